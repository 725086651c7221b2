/*
 * Scan result for one device: identifier and name strings, an int32 rssi and an already-connected
 * flag as fields 1 to 4, with pbandk plumbing to encode, decode and merge it. It reaches clients
 * as the ScannedDevice case of ScanUpdateWrapper. The companion's descriptor, built on first
 * access, maps each property to its number and wire type, and unmarshal rebuilds an instance while
 * decoding.
 */
package com.garbeto.shared.generated

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

/**
 * Field 3 is an int32 here but a string in ConnectedDevice, so decoding a ConnectedDevice's bytes
 * as ScannedDevice leaves rssi at 0 and keeps that field in unknownFields, from which it
 * re-encodes unchanged.
 */
data class ScannedDevice(
    val deviceIdentifier: String = "",
    val deviceName: String = "",
    val rssi: Int = 0,
    val alreadyConnected: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * MergeTest merges two entries for identifier b and shows that the argument's scalars win, so
     * rssi -40 followed by -55 yields -55.
     */
    override operator fun plus(other: Message?): ScannedDevice = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<ScannedDevice> {
        val defaultInstance by lazy { ScannedDevice() }
        override fun unmarshal(u: MessageUnmarshaller): ScannedDevice = ScannedDevice.unmarshalImpl(u)

        override val descriptor: MessageDescriptor<ScannedDevice> by lazy {
            MessageDescriptor(
                messageClass = ScannedDevice::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "device_identifier",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "deviceIdentifier",
                        value = ScannedDevice::deviceIdentifier
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "device_name",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "deviceName",
                        value = ScannedDevice::deviceName
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "rssi",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "rssi",
                        value = ScannedDevice::rssi
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "already_connected",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "alreadyConnected",
                        value = ScannedDevice::alreadyConnected
                    )
                )
            )
        }
    }
}
