/*
 * Immutable proto3 message carrying three int32 burst settings, with pbandk plumbing to encode,
 * decode and merge it. The companion's lazily built descriptor assigns field numbers 1 to 3, and
 * pbandk reads it to serialise the data-class properties, while unmarshal rebuilds an instance
 * from a MessageUnmarshaller. Instances travel inside a ClientCommand wrapped in
 * HapticRequest.Command.HapticBursts.
 */
package com.garbeto.shared.generated

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

/**
 * The all-zero defaults are the proto3 defaults, so a field left at 0 writes no bytes and decodes
 * back to 0.
 */
data class HapticBursts(
    val intensity: Int = 0,
    val durationMs: Int = 0,
    val numBursts: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): HapticBursts = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed once per instance and then cached; the cached value stays right because every
     * property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<HapticBursts> {
        val defaultInstance by lazy { HapticBursts() }
        override fun unmarshal(u: MessageUnmarshaller): HapticBursts = HapticBursts.unmarshalImpl(u)

        override val descriptor: MessageDescriptor<HapticBursts> by lazy {
            MessageDescriptor(
                messageClass = HapticBursts::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "intensity",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "intensity",
                        value = HapticBursts::intensity
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "duration_ms",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "durationMs",
                        value = HapticBursts::durationMs
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "num_bursts",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "numBursts",
                        value = HapticBursts::numBursts
                    )
                )
            )
        }
    }
}
