/*
 * Inertial reading made of two optional Vec3d vectors, acceleration as field 1 and gyro as field
 * 2, with pbandk plumbing to encode, decode and merge it. It appears both as the imu field of
 * FullDeviceUpdate and as the ImuUpdate case of DeviceUpdateWrapper. The field types point at
 * Vec3d.Companion, so decoding builds the nested vectors.
 */
package com.garbeto.shared.generated

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

/**
 * Both vectors are null when absent, as proto3 message fields are.
 */
data class Imu(
    val acceleration: Vec3d? = null,
    val gyro: Vec3d? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override val protoSize by lazy { super.protoSize }

    /**
     * A vector that is absent in the argument is kept from this instance, so Imu(acceleration = a)
     * + Imu(gyro = g) holds both, as MergeTest checks.
     */
    override operator fun plus(other: Message?): Imu = protoMergeImpl(other)

    override val descriptor get() = Companion.descriptor

    companion object : Message.Companion<Imu> {
        /**
         * Imu() counts as present where null does not: FullDeviceUpdate(imu = Imu()) still writes
         * an empty imu entry.
         */
        val defaultInstance by lazy { Imu() }

        override fun unmarshal(u: MessageUnmarshaller): Imu = Imu.unmarshalImpl(u)

        override val descriptor: MessageDescriptor<Imu> by lazy {
            MessageDescriptor(
                messageClass = Imu::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "acceleration",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = Vec3d.Companion),
                        jsonName = "acceleration",
                        value = Imu::acceleration
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "gyro",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = Vec3d.Companion),
                        jsonName = "gyro",
                        value = Imu::gyro
                    )
                )
            )
        }
    }
}
