/*
 * Proto3 message pairing an int32 intensity with a duration in milliseconds as fields 1 and 2,
 * with pbandk plumbing to encode, decode and merge it. Its companion supplies a lazily built
 * descriptor and the unmarshal entry point, which is what lets the companion be passed to
 * decodeFromByteArray as in the round-trip test.
 */
package com.garbeto.shared.generated

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

/**
 * durationMs is a plain int32, so nothing holds it to positive values; under the protobuf varint
 * rules a negative number encodes as ten bytes.
 */
data class HapticPulse(
    val intensity: Int = 0,
    val durationMs: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): HapticPulse = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Cached per instance; assertRoundTrip checks that it equals the encoded length, for example
     * with intensity 55 and duration 250.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<HapticPulse> {
        val defaultInstance by lazy { HapticPulse() }
        override fun unmarshal(u: MessageUnmarshaller): HapticPulse = HapticPulse.unmarshalImpl(u)

        override val descriptor: MessageDescriptor<HapticPulse> by lazy {
            MessageDescriptor(
                messageClass = HapticPulse::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "intensity",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "intensity",
                        value = HapticPulse::intensity
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "duration_ms",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "durationMs",
                        value = HapticPulse::durationMs
                    )
                )
            )
        }
    }
}
