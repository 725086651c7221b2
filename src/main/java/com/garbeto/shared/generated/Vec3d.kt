/*
 * Defines an immutable protobuf message of three floats for the pbandk runtime. Its companion
 * supplies a shared default instance, decoding and a lazily built descriptor. Merging and size
 * calculation go through the pbandk Message interface. The descriptor links each Kotlin property
 * to its field number, wire type and JSON name.
 */
package com.garbeto.shared.generated

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

data class Vec3d(
    val x: Float = 0.0f,
    val y: Float = 0.0f,
    val z: Float = 0.0f,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Computed once on first access, which holds because every property is a val and the size
     * cannot change afterward.
     */
    override val protoSize by lazy { super.protoSize }

    override operator fun plus(other: Message?): Vec3d {
        return protoMergeImpl(other)
    }

    /**
     * Every instance returns the single descriptor built in the companion.
     */
    override val descriptor get() = Companion.descriptor

    companion object : Message.Companion<Vec3d> {
        val defaultInstance by lazy { Vec3d() }

        override fun unmarshal(u: MessageUnmarshaller): Vec3d {
            return Vec3d.unmarshalImpl(u)
        }

        /**
         * Field numbers 1 to 3 map to x, y and z. Each field takes a reference to this property
         * rather than its value, because the value is still being built when the list is made.
         */
        override val descriptor: MessageDescriptor<Vec3d> by lazy {
            MessageDescriptor(
                messageClass = Vec3d::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor<Vec3d, Float?>(
                        messageDescriptor = this::descriptor,
                        name = "x",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "x",
                        value = Vec3d::x
                    ),
                    FieldDescriptor<Vec3d, Float?>(
                        messageDescriptor = this::descriptor,
                        name = "y",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "y",
                        value = Vec3d::y
                    ),
                    FieldDescriptor<Vec3d, Float?>(
                        messageDescriptor = this::descriptor,
                        name = "z",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "z",
                        value = Vec3d::z
                    )
                )
            )
        }

    }

}
