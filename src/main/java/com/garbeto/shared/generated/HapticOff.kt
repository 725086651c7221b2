/*
 * Empty proto3 message selecting the off case of HapticRequest.Command, with pbandk plumbing to
 * encode, decode and merge it.
 */
package com.garbeto.shared.generated

import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

/**
 * Declares no fields, so unknownFields is the only state it holds.
 */
data class HapticOff(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): HapticOff = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<HapticOff> {
        val defaultInstance by lazy { HapticOff() }
        override fun unmarshal(u: MessageUnmarshaller): HapticOff = HapticOff.unmarshalImpl(u)
        override val descriptor: MessageDescriptor<HapticOff> by lazy {
            // With no declared fields, any field met while decoding ends up in unknownFields; set
            // as a oneof case it is still written as an empty entry.
            MessageDescriptor(
                messageClass = HapticOff::class,
                messageCompanion = this,
                fields = emptyList()
            )
        }
    }
}
