/*
 * ConnectedDevice is a pbandk protobuf message holding four string fields about a device:
 * identifier, name, firmware version and hardware version. The companion's descriptor maps each
 * property to its proto field name, field number and JSON name. Decoding goes through unmarshal to
 * unmarshalImpl, and plus merges another message through protoMergeImpl.
 */
package com.garbeto.shared.generated

/**
 * Every field defaults to an empty string or an empty map, so ConnectedDevice() with no arguments
 * builds the default message.
 */
data class ConnectedDevice(
    val deviceIdentifier: String = "",
    val deviceName: String = "",
    val firmwareVersion: String = "",
    val hardwareVersion: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<ConnectedDevice> get() = Companion.descriptor
    /**
     * The size is computed on first access and then cached, which works because every property is
     * a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : pbandk.Message.Companion<ConnectedDevice> {
        /**
         * The default instance is created once, on first use.
         */
        val defaultInstance by lazy { ConnectedDevice() }
        override fun unmarshal(u: pbandk.MessageUnmarshaller): ConnectedDevice = ConnectedDevice.unmarshalImpl(u)

        /**
         * The descriptor is built lazily on first use, and each field points back to it through
         * the reference this::descriptor rather than its value.
         */
        override val descriptor: pbandk.MessageDescriptor<ConnectedDevice> by lazy {
            // Field numbers 1 to 4 are the wire tags, name is the proto field name and jsonName is
            // the JSON key.
            pbandk.MessageDescriptor(
                messageClass = ConnectedDevice::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "device_identifier",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "deviceIdentifier",
                        value = ConnectedDevice::deviceIdentifier
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "device_name",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "deviceName",
                        value = ConnectedDevice::deviceName
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "firmware_version",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "firmwareVersion",
                        value = ConnectedDevice::firmwareVersion
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "hardware_version",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(),
                        jsonName = "hardwareVersion",
                        value = ConnectedDevice::hardwareVersion
                    )
                )
            )
        }
    }
}
