/*
 * A protobuf message that pairs a timestamp with at most one of nine kinds of device update, held
 * in the single `update` oneof slot. Each payload is wrapped in a subclass of `Update`. The typed
 * getters cast `update` to the matching subclass and yield its value or null. The companion's
 * descriptor uses those getters as the value accessors for fields 2 to 10, so encoding reads the
 * oneof through them. Decoding enters through `Companion.unmarshal`, and merging goes through
 * `plus`.
 */
package com.garbeto.shared.generated

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller

/**
 * Every property is a `val` with a default, so `DeviceUpdateWrapper()` is the empty message:
 * timestamp 0.0, no update and no unknown fields. `unknownFields` keeps field numbers that this
 * message does not declare, keyed by number.
 */
data class DeviceUpdateWrapper(
    val timestamp: Double = 0.0,
    val update: Update<*>? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {
    /**
     * Because `Update` is sealed, the slot can only hold one of these nine wrappers, and setting
     * `update` to one replaces any other. The type parameter records the payload type, which
     * `value` then returns.
     */
    sealed class Update<V>(value: V) : Message.OneOf<V>(value) {
        class FullDeviceUpdate(fullDeviceUpdate: com.garbeto.shared.generated.FullDeviceUpdate) :
            Update<com.garbeto.shared.generated.FullDeviceUpdate>(fullDeviceUpdate)

        /**
         * The default `fromValue(0)` gives the enum's zero entry. Since the field is a oneof
         * member with `hasPresence = true`, a zero lock state still counts as set and is distinct
         * from `update` being null.
         */
        class LockStateUpdate(lockStateUpdate: DeviceLockState = DeviceLockState.fromValue(0)) :
            Update<DeviceLockState>(lockStateUpdate)

        class ActivationsUpdate(activationsUpdate: ActivationStates) :
            Update<ActivationStates>(activationsUpdate)

        class ImuUpdate(imuUpdate: Imu) :
            Update<Imu>(imuUpdate)

        class QuaternionUpdate(quaternionUpdate: Quaternion) :
            Update<Quaternion>(quaternionUpdate)

        /**
         * As with the lock state, the default `fromValue(0)` gives the zero enum entry, and
         * presence tracking keeps it distinct from an absent update.
         */
        class HandPositionUpdate(handPositionUpdate: HandPosition = HandPosition.fromValue(0)) :
            Update<HandPosition>(handPositionUpdate)

        class GestureEvent(gestureEvent: com.garbeto.shared.generated.GestureEvent) :
            Update<com.garbeto.shared.generated.GestureEvent>(gestureEvent)

        class DeviceStateUpdate(deviceStateUpdate: DeviceState) :
            Update<DeviceState>(deviceStateUpdate)

        class DeviceClosed(deviceClosed: com.garbeto.shared.generated.DeviceClosedEvent) :
            Update<com.garbeto.shared.generated.DeviceClosedEvent>(deviceClosed)
    }

    // Convenience getters
    val fullDeviceUpdate: com.garbeto.shared.generated.FullDeviceUpdate?
        get() = ((this.update as? DeviceUpdateWrapper.Update.FullDeviceUpdate)?.value)

    /**
     * Each getter uses a safe cast, so at most one of them is non-null at a time. For example,
     * with `update = Update.ImuUpdate(imu)`, `imuUpdate` returns `imu` and the other eight getters
     * return null.
     */
    val lockStateUpdate: DeviceLockState?
        get() = ((this.update as? DeviceUpdateWrapper.Update.LockStateUpdate)?.value)

    val activationsUpdate: ActivationStates?
        get() = ((this.update as? DeviceUpdateWrapper.Update.ActivationsUpdate)?.value)

    val imuUpdate: Imu?
        get() = ((this.update as? DeviceUpdateWrapper.Update.ImuUpdate)?.value)

    val quaternionUpdate: Quaternion?
        get() = ((this.update as? DeviceUpdateWrapper.Update.QuaternionUpdate)?.value)

    val handPositionUpdate: HandPosition?
        get() = ((this.update as? DeviceUpdateWrapper.Update.HandPositionUpdate)?.value)

    val gestureEvent: com.garbeto.shared.generated.GestureEvent?
        get() = ((this.update as? DeviceUpdateWrapper.Update.GestureEvent)?.value)

    val deviceStateUpdate: DeviceState?
        get() = ((this.update as? DeviceUpdateWrapper.Update.DeviceStateUpdate)?.value)

    val deviceClosed: com.garbeto.shared.generated.DeviceClosedEvent?
        get() = ((this.update as? DeviceUpdateWrapper.Update.DeviceClosed)?.value)

    /**
     * Merging is delegated to `protoMergeImpl` with the other message, which may be null.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * The size comes from the `Message` default implementation and is cached on first access. This
     * holds because every property is a `val`, so an instance's encoded size is not recomputed.
     */
    override val protoSize by lazy { super.protoSize }
    /**
     * Every instance returns the single descriptor held by the companion, rather than building its
     * own.
     */
    override val descriptor get() = Companion.descriptor

    /**
     * The companion is the `Message.Companion` that the message-typed fields of other messages use
     * to decode and describe this type.
     */
    companion object : Message.Companion<DeviceUpdateWrapper> {
        /**
         * Built on first use and then shared, so callers that need an empty message reuse one
         * object.
         */
        val defaultInstance by lazy { DeviceUpdateWrapper() }

        /**
         * Decoding is delegated to `unmarshalImpl`, which reads from the given unmarshaller.
         */
        override fun unmarshal(u: MessageUnmarshaller) = DeviceUpdateWrapper.unmarshalImpl(u)

        /**
         * The descriptor is lazy because each field points back to it through `this::descriptor`.
         * Passing a property reference instead of the value lets the field list be built before
         * the descriptor itself exists.
         */
        override val descriptor: MessageDescriptor<DeviceUpdateWrapper> by lazy {
            // Field 1 is the plain double timestamp. Fields 2 to 10 carry `oneofMember = true` and
            // read through the nullable getters, so only the member that is currently set has a
            // value. `name` is the protobuf field name and `jsonName` is its camel-case JSON key.
            // The two enum members declare `hasPresence = true`, while the other seven are
            // message-typed.
            MessageDescriptor(
                messageClass = DeviceUpdateWrapper::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "timestamp",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "timestamp",
                        value = DeviceUpdateWrapper::timestamp
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "full_device_update",
                        number = 2,
                        type = FieldDescriptor.Type.Message(com.garbeto.shared.generated.FullDeviceUpdate.Companion),
                        jsonName = "fullDeviceUpdate",
                        value = DeviceUpdateWrapper::fullDeviceUpdate,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "lock_state_update",
                        number = 3,
                        type = FieldDescriptor.Type.Enum(DeviceLockState.Companion, hasPresence = true),
                        jsonName = "lockStateUpdate",
                        value = DeviceUpdateWrapper::lockStateUpdate,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "activations_update",
                        number = 4,
                        type = FieldDescriptor.Type.Message(ActivationStates.Companion),
                        jsonName = "activationsUpdate",
                        value = DeviceUpdateWrapper::activationsUpdate,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "imu_update",
                        number = 5,
                        type = FieldDescriptor.Type.Message(Imu.Companion),
                        jsonName = "imuUpdate",
                        value = DeviceUpdateWrapper::imuUpdate,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "quaternion_update",
                        number = 6,
                        type = FieldDescriptor.Type.Message(Quaternion.Companion),
                        jsonName = "quaternionUpdate",
                        value = DeviceUpdateWrapper::quaternionUpdate,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "hand_position_update",
                        number = 7,
                        type = FieldDescriptor.Type.Enum(HandPosition.Companion, hasPresence = true),
                        jsonName = "handPositionUpdate",
                        value = DeviceUpdateWrapper::handPositionUpdate,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "gesture_event",
                        number = 8,
                        type = FieldDescriptor.Type.Message(com.garbeto.shared.generated.GestureEvent.Companion),
                        jsonName = "gestureEvent",
                        value = DeviceUpdateWrapper::gestureEvent,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "device_state_update",
                        number = 9,
                        type = FieldDescriptor.Type.Message(DeviceState.Companion),
                        jsonName = "deviceStateUpdate",
                        value = DeviceUpdateWrapper::deviceStateUpdate,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "device_closed",
                        number = 10,
                        type = FieldDescriptor.Type.Message(com.garbeto.shared.generated.DeviceClosedEvent.Companion),
                        jsonName = "deviceClosed",
                        value = DeviceUpdateWrapper::deviceClosed,
                        oneofMember = true
                    )
                )
            )
        }
    }
}
