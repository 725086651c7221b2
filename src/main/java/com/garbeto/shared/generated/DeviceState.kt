/*
 * Defines a pbandk protobuf message with one int32 field, battery, at field number 1. The
 * companion object provides decoding, a lazily created default instance and a lazily built
 * descriptor, and the instance's descriptor getter forwards to that descriptor.
 */
package com.garbeto.shared.generated

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

data class DeviceState(
    val battery: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * The size is computed on first access and cached per instance, which holds because every
     * property is a val.
     */
    override val protoSize by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor
    companion object : Message.Companion<DeviceState> {
        val defaultInstance by lazy { DeviceState() }
        override fun unmarshal(u: MessageUnmarshaller) = DeviceState.unmarshalImpl(u)
        override val descriptor: MessageDescriptor<DeviceState> by lazy {
            MessageDescriptor<DeviceState>(
                messageClass = DeviceState::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "battery",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "battery",
                        value = DeviceState::battery
                    )
                )
            )
        }
    }
}
