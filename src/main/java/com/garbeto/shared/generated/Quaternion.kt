/*
 * Defines a protobuf message of seven float fields, numbered 1 to 7, on the pbandk runtime. The
 * companion builds one descriptor lazily. It records each field's name, number, float type, JSON
 * name and property getter. Every instance returns that shared descriptor. Merging and decoding
 * are handed to protoMergeImpl and unmarshalImpl. The encoded size is worked out once per instance
 * and then cached.
 */
package com.garbeto.shared.generated

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

/**
 * Every field defaults to 0f, so Quaternion() equals defaultInstance. unknownFields is keyed by
 * field number and holds entries that the descriptor below does not list.
 */
data class Quaternion(
    val w: Float = 0f,
    val x: Float = 0f,
    val y: Float = 0f,
    val z: Float = 0f,
    val pitch: Float = 0f,
    val yaw: Float = 0f,
    val roll: Float = 0f,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * The other message may be null; all merge logic lives in protoMergeImpl.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * This only forwards to the companion's lazy descriptor, so all instances share one descriptor
     * object.
     */
    override val descriptor: MessageDescriptor<com.garbeto.shared.generated.Quaternion>
        get() = com.garbeto.shared.generated.Quaternion.Companion.descriptor
    /**
     * The size from the Message default is computed on first access and kept. Every constructor
     * property is val, and copy() builds a new instance with its own cache, so an edited copy gets
     * its size recomputed.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<com.garbeto.shared.generated.Quaternion> {
        /**
         * It is built on first use and then reused. It equals any Quaternion made with no
         * arguments.
         */
        val defaultInstance by lazy { Quaternion() }
        override fun unmarshal(u: MessageUnmarshaller) = com.garbeto.shared.generated.Quaternion.Companion.unmarshalImpl(u)
        /**
         * Each FieldDescriptor points back through the property reference Companion::descriptor.
         * No descriptor value is needed while this list is built. The numbers 1 to 7 fix the wire
         * format, so changing one breaks compatibility with data already encoded. Each name and
         * jsonName pair should stay equal to the Kotlin property that value references.
         */
        override val descriptor: MessageDescriptor<com.garbeto.shared.generated.Quaternion> by lazy {
            MessageDescriptor(
                messageClass = com.garbeto.shared.generated.Quaternion::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = com.garbeto.shared.generated.Quaternion.Companion::descriptor,
                        name = "w",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "w",
                        value = com.garbeto.shared.generated.Quaternion::w
                    ),
                    FieldDescriptor(
                        messageDescriptor = com.garbeto.shared.generated.Quaternion.Companion::descriptor,
                        name = "x",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "x",
                        value = com.garbeto.shared.generated.Quaternion::x
                    ),
                    FieldDescriptor(
                        messageDescriptor = com.garbeto.shared.generated.Quaternion.Companion::descriptor,
                        name = "y",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "y",
                        value = com.garbeto.shared.generated.Quaternion::y
                    ),
                    FieldDescriptor(
                        messageDescriptor = com.garbeto.shared.generated.Quaternion.Companion::descriptor,
                        name = "z",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "z",
                        value = com.garbeto.shared.generated.Quaternion::z
                    ),
                    FieldDescriptor(
                        messageDescriptor = com.garbeto.shared.generated.Quaternion.Companion::descriptor,
                        name = "pitch",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "pitch",
                        value = com.garbeto.shared.generated.Quaternion::pitch
                    ),
                    FieldDescriptor(
                        messageDescriptor = com.garbeto.shared.generated.Quaternion.Companion::descriptor,
                        name = "yaw",
                        number = 6,
                        type = FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "yaw",
                        value = com.garbeto.shared.generated.Quaternion::yaw
                    ),
                    FieldDescriptor(
                        messageDescriptor = com.garbeto.shared.generated.Quaternion.Companion::descriptor,
                        name = "roll",
                        number = 7,
                        type = FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "roll",
                        value = com.garbeto.shared.generated.Quaternion::roll
                    )
                )
            )
        }
    }
}
