/*
 * Proto3 message with one int32 duration in milliseconds as field 1, used as the ramp case of
 * HapticRequest.Command, with pbandk plumbing to encode, decode and merge it. The descriptor is
 * built on first access, and unmarshal rebuilds the message while decoding.
 */
package com.garbeto.shared.generated

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

/**
 * When a HapticRequest holding HapticOn is merged with one holding HapticRamp, the ramp replaces
 * the other case outright, as MergeTest checks.
 */
data class HapticRamp(
    val durationMs: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): HapticRamp = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<HapticRamp> {
        val defaultInstance by lazy { HapticRamp() }
        override fun unmarshal(u: MessageUnmarshaller): HapticRamp = HapticRamp.unmarshalImpl(u)

        override val descriptor: MessageDescriptor<HapticRamp> by lazy {
            MessageDescriptor(
                messageClass = HapticRamp::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "duration_ms",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "durationMs",
                        value = HapticRamp::durationMs
                    )
                )
            )
        }
    }
}
