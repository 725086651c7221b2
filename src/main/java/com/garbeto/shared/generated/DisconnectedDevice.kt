/*
 * Defines a pbandk protobuf message whose descriptor has no fields, so an instance holds nothing
 * but its unknown-field map. The companion object provides decoding, a default instance and the
 * shared descriptor.
 */
package com.garbeto.shared.generated

import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

data class DisconnectedDevice(
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * The size is cached after first use, and each instance is immutable.
     */
    override val protoSize by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor
    companion object : Message.Companion<DisconnectedDevice> {
        val defaultInstance by lazy { DisconnectedDevice() }
        override fun unmarshal(u: MessageUnmarshaller) = DisconnectedDevice.unmarshalImpl(u)
        override val descriptor: MessageDescriptor<DisconnectedDevice> by lazy {
            MessageDescriptor<DisconnectedDevice>(
                messageClass = DisconnectedDevice::class,
                messageCompanion = this,
                fields = listOf()
            )
        }
    }
}
