/*
 * Proto3 message holding a single int32 intensity as field 1, used as the on case of
 * HapticRequest.Command, with pbandk plumbing to encode, decode and merge it. The companion builds
 * its descriptor lazily, and unmarshal rebuilds an instance while decoding.
 */
package com.garbeto.shared.generated

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

/**
 * Intensity 0 is the proto3 default, so HapticOn(0) writes no bytes of its own.
 */
data class HapticOn(
    val intensity: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): HapticOn = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<HapticOn> {
        val defaultInstance by lazy { HapticOn() }
        override fun unmarshal(u: MessageUnmarshaller): HapticOn = HapticOn.unmarshalImpl(u)

        override val descriptor: MessageDescriptor<HapticOn> by lazy {
            MessageDescriptor(
                messageClass = HapticOn::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "intensity",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "intensity",
                        value = HapticOn::intensity
                    )
                )
            )
        }
    }
}
