/*
 * Holds a protobuf message that declares no fields. Its descriptor's field list is empty, so an
 * instance carries only unknown fields kept from decoding. Merging goes to protoMergeImpl,
 * decoding to unmarshalImpl, and sizing to the inherited default.
 */
package com.garbeto.shared.generated

import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

data class DeviceClosedEvent(
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): DeviceClosedEvent = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<DeviceClosedEvent> get() = Companion.descriptor
    /**
     * Computed on first access and then cached; this works because every property is a val and
     * cannot change afterwards.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<DeviceClosedEvent> {
        override val descriptor: MessageDescriptor<DeviceClosedEvent> by lazy {
            MessageDescriptor(
                DeviceClosedEvent::class,
                this,
                emptyList()
            )
        }

        override fun unmarshal(u: MessageUnmarshaller): DeviceClosedEvent = unmarshalImpl(u)

        val defaultInstance: DeviceClosedEvent by lazy { DeviceClosedEvent() }
    }
}
