/*
 * Holds one protobuf message with six fields (two enums and four optional nested messages) plus
 * any fields the decoder did not recognize. The companion object builds a single descriptor that
 * ties each Kotlin property to its wire number, proto name and JSON name, and pbandk reads it for
 * encoding and JSON. Decoding enters through the companion's unmarshal, and merging goes through
 * plus.
 */
package com.garbeto.shared.generated

/**
 * Enum fields default to fromValue(0), protobuf's zero default, while message fields default to
 * null to mean absent; unknownFields is keyed by field number so unrecognized fields are carried
 * along rather than dropped.
 */
public data class FullDeviceUpdate(
    val lockState: DeviceLockState = DeviceLockState.fromValue(0),
    val activations: ActivationStates? = null,
    val imu: Imu? = null,
    val quaternion: Quaternion? = null,
    val handPosition: HandPosition = HandPosition.fromValue(0),
    val deviceState: DeviceState? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging is delegated to protoMergeImpl; the parameter is nullable, so a null other can be
     * passed.
     */
    public override operator fun plus(other: pbandk.Message?): FullDeviceUpdate = protoMergeImpl(other)
    /**
     * The encoded size is computed once on first access and cached, which holds only because every
     * constructor property is a val and cannot change afterward.
     */
    public override val protoSize: Int by lazy { super.protoSize }
    /**
     * Each instance returns the companion's descriptor, so all instances share one descriptor
     * object.
     */
    public override val descriptor: pbandk.MessageDescriptor<FullDeviceUpdate>
        get() = Companion.descriptor
    public companion object : pbandk.Message.Companion<FullDeviceUpdate> {
        /**
         * Built lazily with every field at its default: zero enums, null messages and no unknown
         * fields.
         */
        public val defaultInstance: FullDeviceUpdate by lazy { FullDeviceUpdate() }
        public override fun unmarshal(u: pbandk.MessageUnmarshaller): FullDeviceUpdate = FullDeviceUpdate.unmarshalImpl(u)
        /**
         * Each FieldDescriptor receives this::descriptor as a property reference rather than a
         * value, so the list can be built while this lazy descriptor is still initializing.
         */
        public override val descriptor: pbandk.MessageDescriptor<FullDeviceUpdate> by lazy {
            // Field numbers 1 to 6 are the wire tags; changing one breaks decoding of data that
            // was encoded with the old number.
            pbandk.MessageDescriptor(
                messageClass = FullDeviceUpdate::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "lock_state",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Enum(
                            enumCompanion = DeviceLockState
                        ),
                        jsonName = "lockState",
                        value = FullDeviceUpdate::lockState
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "activations",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Message(
                            messageCompanion = ActivationStates
                        ),
                        jsonName = "activations",
                        value = FullDeviceUpdate::activations
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "imu",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Message(
                            messageCompanion = Imu
                        ),
                        jsonName = "imu",
                        value = FullDeviceUpdate::imu
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "quaternion",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Message(
                            messageCompanion = Quaternion
                        ),
                        jsonName = "quaternion",
                        value = FullDeviceUpdate::quaternion
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "hand_position",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Enum(
                            enumCompanion = HandPosition
                        ),
                        jsonName = "handPosition",
                        value = FullDeviceUpdate::handPosition
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "device_state",
                        number = 6,
                        type = pbandk.FieldDescriptor.Type.Message(
                            messageCompanion = DeviceState
                        ),
                        jsonName = "deviceState",
                        value = FullDeviceUpdate::deviceState
                    )
                )
            )
        }
    }
}
