/*
 * Defines a pbandk protobuf message with no declared fields. An instance carries only the unknown
 * fields it was built with, and the companion object supplies decoding and the descriptor.
 */
package com.garbeto.shared.generated

import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

data class GenericFailure(
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val protoSize by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor
    companion object : Message.Companion<GenericFailure> {
        /**
         * The default instance is created on first use and shared.
         */
        val defaultInstance by lazy { GenericFailure() }
        override fun unmarshal(u: MessageUnmarshaller) = GenericFailure.unmarshalImpl(u)
        override val descriptor: MessageDescriptor<GenericFailure> by lazy {
            MessageDescriptor<GenericFailure>(
                messageClass = GenericFailure::class,
                messageCompanion = this,
                fields = listOf()
            )
        }
    }
}
