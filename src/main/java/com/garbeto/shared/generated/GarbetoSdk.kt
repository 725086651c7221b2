/*
 * Gives each message type of the device protocol three pbandk helpers: orDefault swaps null for
 * the type's shared default instance, protoMergeImpl folds a second message into the receiver, and
 * unmarshalImpl rebuilds a message from a MessageUnmarshaller. Every decoder works the same way.
 * Locals start at field defaults, readMessage hands each decoded field number and value to a
 * lambda that overwrites the matching local, and the constructor runs once at the end. Merging
 * copies the incoming message, so its scalars win. Nested message fields, same-case oneof values
 * and the repeated haptic queue are combined with the receiver's.
 */
package com.garbeto.shared.generated

import pbandk.MessageUnmarshaller

// Extensions for Vec3d
fun Vec3d?.orDefault(): Vec3d = this ?: Vec3d.defaultInstance

/**
 * The copy is taken of plus, not of the receiver, so x, y and z all come from plus, and only the
 * unknown fields keep both sides, receiver's first. Example: merging (1, 2, 3) with (4, 5, 6)
 * gives (4, 5, 6). When plus is null or another message type, the as? cast yields null and the
 * elvis returns the receiver unchanged.
 */
internal fun Vec3d.protoMergeImpl(plus: pbandk.Message?): Vec3d = (plus as? Vec3d)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

/**
 * Must be called only through pbandk's decoding path, since it relies on readMessage to walk the
 * encoded fields and to collect the ones this type does not know.
 */
internal fun Vec3d.Companion.unmarshalImpl(u: MessageUnmarshaller): Vec3d {
    // Starting at 0.0F means a field missing from the input decodes as zero, so an absent
    // coordinate and an explicit zero produce the same Vec3d.
    var _x = 0.0F
    var _y = 0.0F
    var _z = 0.0F
    // readMessage calls the lambda once per decoded field, in wire order. Field numbers without a
    // branch fall through the when untouched, and readMessage's return value, the unknown fields,
    // is passed on to the constructor.
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            // The as cast throws ClassCastException if the unmarshaller delivers a value of
            // another type for this number. A field seen twice keeps its last value: x = 1.5 then
            // x = 2.5 decodes as 2.5.
            1 -> _x = value as Float
            2 -> _y = value as Float
            3 -> _z = value as Float
        }
    }

            // Built only after readMessage has consumed the whole message, so every field reflects
            // the last occurrence read.
            return Vec3d(
                x = _x,
                y = _y,
                z = _z,
                unknownFields = unknownFields
            )
        }

// Extensions for Imu
fun Imu?.orDefault(): Imu = this ?: Imu.defaultInstance

/**
 * Arguments to copy are evaluated in this function's scope, so acceleration and gyro here are the
 * receiver's. A receiver field that is present is combined with plus's through plus, and a null
 * one takes plus's value directly. Example: receiver (acceleration A, gyro null) merged with (B,
 * G) gives (A + B, G).
 */
internal fun Imu.protoMergeImpl(plus: pbandk.Message?): Imu = (plus as? Imu)?.copy(
    acceleration = acceleration?.plus(plus.acceleration) ?: plus.acceleration,
    gyro = gyro?.plus(plus.gyro) ?: plus.gyro,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun Imu.Companion.unmarshalImpl(u: MessageUnmarshaller): Imu {
    // Null, not a default instance, marks an absent nested message, which is what lets the merge
    // above tell a missing field from a present one.
    var _acceleration: Vec3d? = null
    var _gyro: Vec3d? = null
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            // A second occurrence of field 1 replaces the earlier Vec3d outright. Decoding does
            // not merge repeated nested messages the way protoMergeImpl does.
            1 -> _acceleration = value as Vec3d
            2 -> _gyro = value as Vec3d
        }
    }

            return Imu(
                acceleration = _acceleration,
                gyro = _gyro,
                unknownFields = unknownFields
            )
        }

// Extensions for Quaternion
fun Quaternion?.orDefault(): Quaternion = this ?: Quaternion.defaultInstance

/**
 * All seven float fields are taken from plus as they stand, including zeros, so merging a message
 * whose fields are all 0.0F overwrites every value of the receiver.
 */
internal fun Quaternion.protoMergeImpl(plus: pbandk.Message?): Quaternion = (plus as? Quaternion)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

/**
 * Decodes seven independent float fields. Nothing here checks or derives any of them from the
 * others, so pitch, yaw and roll are stored exactly as received alongside w, x, y and z.
 */
internal fun Quaternion.Companion.unmarshalImpl(u: MessageUnmarshaller): Quaternion {
    var _w = 0.0F
    var _x = 0.0F
    var _y = 0.0F
    var _z = 0.0F
    var _pitch = 0.0F
    var _yaw = 0.0F
    var _roll = 0.0F
    // Unlisted numbers above 7 are left for readMessage to keep as unknown fields.
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> _w = value as Float
            2 -> _x = value as Float
            3 -> _y = value as Float
            4 -> _z = value as Float
            5 -> _pitch = value as Float
            6 -> _yaw = value as Float
            7 -> _roll = value as Float
        }
    }

            return Quaternion(
                w = _w,
                x = _x,
                y = _y,
                z = _z,
                pitch = _pitch,
                yaw = _yaw,
                roll = _roll,
                unknownFields = unknownFields
            )
        }

// Extensions for GestureEvent
fun GestureEvent?.orDefault(): GestureEvent = this ?: GestureEvent.defaultInstance

/**
 * The gesture comes from plus even when plus holds the enum value for 0, so a default-valued plus
 * still resets the receiver's gesture.
 */
internal fun GestureEvent.protoMergeImpl(plus: pbandk.Message?): GestureEvent = (plus as? GestureEvent)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun GestureEvent.Companion.unmarshalImpl(u: MessageUnmarshaller): GestureEvent {
    // fromValue(0) supplies the enum's zero entry, which is the value kept when the input has no
    // field 1.
    var _gesture = ImuGesture.fromValue(0)
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> _gesture = value as ImuGesture
        }
    }

            return GestureEvent(
                gesture = _gesture,
                unknownFields = unknownFields
            )
        }

// Extensions for ActivationStates
fun ActivationStates?.orDefault(): ActivationStates = this ?: ActivationStates.defaultInstance

/**
 * Each of the three activation states is taken from plus. Only the unknown fields of both messages
 * are kept.
 */
internal fun ActivationStates.protoMergeImpl(plus: pbandk.Message?): ActivationStates = (plus as? ActivationStates)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun ActivationStates.Companion.unmarshalImpl(u: MessageUnmarshaller): ActivationStates {
    // All three states default to the zero enum entry, so a message with no fields decodes as
    // three zero states.
    var _index = ActivationState.fromValue(0)
    var _thumb = ActivationState.fromValue(0)
    var _watchCheck = ActivationState.fromValue(0)
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> _index = value as ActivationState
            2 -> _thumb = value as ActivationState
            3 -> _watchCheck = value as ActivationState
        }
    }

            return ActivationStates(
                index = _index,
                thumb = _thumb,
                watchCheck = _watchCheck,
                unknownFields = unknownFields
            )
        }

// Extensions for DeviceState
fun DeviceState?.orDefault(): DeviceState = this ?: DeviceState.defaultInstance

/**
 * Battery is a plain Int, so the merge result carries plus's battery value.
 */
internal fun DeviceState.protoMergeImpl(plus: pbandk.Message?): DeviceState = (plus as? DeviceState)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun DeviceState.Companion.unmarshalImpl(u: MessageUnmarshaller): DeviceState {
    // An absent battery field decodes as 0, indistinguishable from a reported 0.
    var _battery = 0
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> _battery = value as Int
        }
    }

            return DeviceState(
                battery = _battery,
                unknownFields = unknownFields
            )
        }

// Extensions for FullDeviceUpdate
fun FullDeviceUpdate?.orDefault(): FullDeviceUpdate = this ?: FullDeviceUpdate.defaultInstance

/**
 * The four nested fields (activations, imu, quaternion, deviceState) are combined with plus. The
 * two enum fields, lockState and handPosition, are not named here, so the copy keeps plus's
 * values. Example: receiver imu I1 with quaternion null, merged with imu I2 and quaternion Q,
 * gives imu I1 + I2 and quaternion Q.
 */
internal fun FullDeviceUpdate.protoMergeImpl(plus: pbandk.Message?): FullDeviceUpdate = (plus as? FullDeviceUpdate)?.copy(
    activations = activations?.plus(plus.activations) ?: plus.activations,
    imu = imu?.plus(plus.imu) ?: plus.imu,
    quaternion = quaternion?.plus(plus.quaternion) ?: plus.quaternion,
    deviceState = deviceState?.plus(plus.deviceState) ?: plus.deviceState,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

/**
 * Mixes two kinds of defaults: enums start at their zero entry, while the four nested messages
 * start as null until their field appears.
 */
internal fun FullDeviceUpdate.Companion.unmarshalImpl(u: MessageUnmarshaller): FullDeviceUpdate {
    var _lockState = DeviceLockState.fromValue(0)
    var _activations: ActivationStates? = null
    var _imu: Imu? = null
    var _quaternion: Quaternion? = null
    var _handPosition = HandPosition.fromValue(0)
    var _deviceState: DeviceState? = null
    // Fields 1 and 5 carry enums, and fields 2, 3, 4 and 6 carry nested messages. The casts must
    // match what the unmarshaller produced for each number.
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> _lockState = value as DeviceLockState
            2 -> _activations = value as ActivationStates
            3 -> _imu = value as Imu
            4 -> _quaternion = value as Quaternion
            5 -> _handPosition = value as HandPosition
            6 -> _deviceState = value as DeviceState
        }
    }

            return FullDeviceUpdate(
                lockState = _lockState,
                activations = _activations,
                imu = _imu,
                quaternion = _quaternion,
                handPosition = _handPosition,
                deviceState = _deviceState,
                unknownFields = unknownFields
            )
        }

// Extensions for DeviceClosedEvent
fun DeviceClosedEvent?.orDefault(): DeviceClosedEvent = this ?: DeviceClosedEvent.defaultInstance

internal fun DeviceClosedEvent.protoMergeImpl(plus: pbandk.Message?): DeviceClosedEvent = (plus as? DeviceClosedEvent)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun DeviceClosedEvent.Companion.unmarshalImpl(u: MessageUnmarshaller): DeviceClosedEvent {
    // The lambda ignores every field, because this message declares none. Anything present on the
    // wire ends up only in the returned unknown fields.
    val unknownFields = u.readMessage(this) { _, _ -> }

            return DeviceClosedEvent(
                unknownFields = unknownFields
            )
        }

// Extensions for DeviceUpdateWrapper
fun DeviceUpdateWrapper?.orDefault(): DeviceUpdateWrapper = this ?: DeviceUpdateWrapper.defaultInstance

/**
 * The oneof is merged case by case. If receiver and plus both hold the same message case
 * (FullDeviceUpdate, ActivationsUpdate, ImuUpdate, QuaternionUpdate, GestureEvent,
 * DeviceStateUpdate or DeviceClosed), their values are combined with plus. Otherwise plus's case
 * wins if set, else the receiver's stays. LockStateUpdate and HandPositionUpdate hold enums and
 * always take that fallback. Example: receiver ImuUpdate(a) merged with QuaternionUpdate(q) gives
 * QuaternionUpdate(q). The timestamp comes from plus.
 */
internal fun DeviceUpdateWrapper.protoMergeImpl(plus: pbandk.Message?): DeviceUpdateWrapper = (plus as? DeviceUpdateWrapper)?.copy(
    update = (update as? DeviceUpdateWrapper.Update.FullDeviceUpdate)?.let { left -> (plus.update as? DeviceUpdateWrapper.Update.FullDeviceUpdate)?.let { right -> DeviceUpdateWrapper.Update.FullDeviceUpdate(left.value + right.value) } } ?: (update as? DeviceUpdateWrapper.Update.ActivationsUpdate)?.let { left -> (plus.update as? DeviceUpdateWrapper.Update.ActivationsUpdate)?.let { right -> DeviceUpdateWrapper.Update.ActivationsUpdate(left.value + right.value) } } ?: (update as? DeviceUpdateWrapper.Update.ImuUpdate)?.let { left -> (plus.update as? DeviceUpdateWrapper.Update.ImuUpdate)?.let { right -> DeviceUpdateWrapper.Update.ImuUpdate(left.value + right.value) } } ?: (update as? DeviceUpdateWrapper.Update.QuaternionUpdate)?.let { left -> (plus.update as? DeviceUpdateWrapper.Update.QuaternionUpdate)?.let { right -> DeviceUpdateWrapper.Update.QuaternionUpdate(left.value + right.value) } } ?: (update as? DeviceUpdateWrapper.Update.GestureEvent)?.let { left -> (plus.update as? DeviceUpdateWrapper.Update.GestureEvent)?.let { right -> DeviceUpdateWrapper.Update.GestureEvent(left.value + right.value) } } ?: (update as? DeviceUpdateWrapper.Update.DeviceStateUpdate)?.let { left -> (plus.update as? DeviceUpdateWrapper.Update.DeviceStateUpdate)?.let { right -> DeviceUpdateWrapper.Update.DeviceStateUpdate(left.value + right.value) } } ?: (update as? DeviceUpdateWrapper.Update.DeviceClosed)?.let { left -> (plus.update as? DeviceUpdateWrapper.Update.DeviceClosed)?.let { right -> DeviceUpdateWrapper.Update.DeviceClosed(left.value + right.value) } } ?: plus.update ?: update,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun DeviceUpdateWrapper.Companion.unmarshalImpl(u: MessageUnmarshaller): DeviceUpdateWrapper {
    // The timestamp is a Double, defaulting to 0.0 when field 1 is missing.
    var _timestamp = 0.0
    // Holds at most one payload. Null means no oneof field was present, and the star projection
    // lets any case be stored.
    var _update: DeviceUpdateWrapper.Update<*>? = null
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> _timestamp = value as Double
            // Fields 2 to 10 all write the same local, so if several oneof fields appear, only the
            // last one read survives. A later ImuUpdate after a FullDeviceUpdate leaves just the
            // ImuUpdate.
            2 -> _update = DeviceUpdateWrapper.Update.FullDeviceUpdate(value as FullDeviceUpdate)
            // Fields 3 and 7 wrap enum values rather than messages, which is why protoMergeImpl
            // never combines these two cases.
            3 -> _update = DeviceUpdateWrapper.Update.LockStateUpdate(value as DeviceLockState)
            4 -> _update = DeviceUpdateWrapper.Update.ActivationsUpdate(value as ActivationStates)
            5 -> _update = DeviceUpdateWrapper.Update.ImuUpdate(value as Imu)
            6 -> _update = DeviceUpdateWrapper.Update.QuaternionUpdate(value as Quaternion)
            7 -> _update = DeviceUpdateWrapper.Update.HandPositionUpdate(value as HandPosition)
            8 -> _update = DeviceUpdateWrapper.Update.GestureEvent(value as com.garbeto.shared.generated.GestureEvent)
            9 -> _update = DeviceUpdateWrapper.Update.DeviceStateUpdate(value as DeviceState)
            10 -> _update = DeviceUpdateWrapper.Update.DeviceClosed(value as DeviceClosedEvent)
        }
    }

            return DeviceUpdateWrapper(
                timestamp = _timestamp,
                update = _update,
                unknownFields = unknownFields
            )
        }

// Extensions for DeviceRequest
fun DeviceRequest?.orDefault(): DeviceRequest = this ?: DeviceRequest.defaultInstance

internal fun DeviceRequest.protoMergeImpl(plus: pbandk.Message?): DeviceRequest = (plus as? DeviceRequest)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

/**
 * Two string fields, an enum and an Int, all starting at their empty or zero defaults.
 */
internal fun DeviceRequest.Companion.unmarshalImpl(u: MessageUnmarshaller): DeviceRequest {
    var _deviceIdentifier = ""
    var _sdkVersion = SdkVersion.fromValue(0)
    var _priority = 0
    var _streamId = ""
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> _deviceIdentifier = value as String
            // The SDK version arrives as an enum value, and numbers it does not define are
            // whatever fromValue produces for them.
            2 -> _sdkVersion = value as SdkVersion
            3 -> _priority = value as Int
            4 -> _streamId = value as String
        }
    }

            // Built with the last value read for each of the four fields.
            return DeviceRequest(
                deviceIdentifier = _deviceIdentifier,
                sdkVersion = _sdkVersion,
                priority = _priority,
                streamId = _streamId,
                unknownFields = unknownFields
            )
        }

// Extensions for GenericRequest
fun GenericRequest?.orDefault(): GenericRequest = this ?: GenericRequest.defaultInstance

/**
 * The SDK version is taken from plus.
 */
internal fun GenericRequest.protoMergeImpl(plus: pbandk.Message?): GenericRequest = (plus as? GenericRequest)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun GenericRequest.Companion.unmarshalImpl(u: MessageUnmarshaller): GenericRequest {
    var _sdkVersion = SdkVersion.fromValue(0)
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> _sdkVersion = value as SdkVersion
        }
    }

            return GenericRequest(
                sdkVersion = _sdkVersion,
                unknownFields = unknownFields
            )
        }

// Extensions for ScannedDevice
fun ScannedDevice?.orDefault(): ScannedDevice = this ?: ScannedDevice.defaultInstance

/**
 * All four scanned-device fields come from plus. Merging two scan results therefore yields plus's
 * identifier, name, rssi and connection flag.
 */
internal fun ScannedDevice.protoMergeImpl(plus: pbandk.Message?): ScannedDevice = (plus as? ScannedDevice)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun ScannedDevice.Companion.unmarshalImpl(u: MessageUnmarshaller): ScannedDevice {
    var _deviceIdentifier = ""
    var _deviceName = ""
    var _rssi = 0
    // False is what a missing field 4 decodes to.
    var _alreadyConnected = false
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> _deviceIdentifier = value as String
            2 -> _deviceName = value as String
            // rssi is stored as received, with no range check.
            3 -> _rssi = value as Int
            4 -> _alreadyConnected = value as Boolean
        }
    }

            return ScannedDevice(
                deviceIdentifier = _deviceIdentifier,
                deviceName = _deviceName,
                rssi = _rssi,
                alreadyConnected = _alreadyConnected,
                unknownFields = unknownFields
            )
        }

// Extensions for ScanStopped
fun ScanStopped?.orDefault(): ScanStopped = this ?: ScanStopped.defaultInstance

/**
 * The stop reason is an enum taken from plus.
 */
internal fun ScanStopped.protoMergeImpl(plus: pbandk.Message?): ScanStopped = (plus as? ScanStopped)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun ScanStopped.Companion.unmarshalImpl(u: MessageUnmarshaller): ScanStopped {
    var _reason = ScanStoppedReason.fromValue(0)
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> _reason = value as ScanStoppedReason
        }
    }

            return ScanStopped(
                reason = _reason,
                unknownFields = unknownFields
            )
        }

// Extensions for ScanUpdateWrapper
fun ScanUpdateWrapper?.orDefault(): ScanUpdateWrapper = this ?: ScanUpdateWrapper.defaultInstance

/**
 * Same pattern as the device wrapper: two ScannedDevice cases or two ScanStopped cases are
 * combined with plus. Otherwise plus's case wins, and the receiver's case is kept only when plus
 * has none.
 */
internal fun ScanUpdateWrapper.protoMergeImpl(plus: pbandk.Message?): ScanUpdateWrapper = (plus as? ScanUpdateWrapper)?.copy(
    update = (update as? ScanUpdateWrapper.Update.ScannedDevice)?.let { left -> (plus.update as? ScanUpdateWrapper.Update.ScannedDevice)?.let { right -> ScanUpdateWrapper.Update.ScannedDevice(left.value + right.value) } } ?: (update as? ScanUpdateWrapper.Update.ScanStopped)?.let { left -> (plus.update as? ScanUpdateWrapper.Update.ScanStopped)?.let { right -> ScanUpdateWrapper.Update.ScanStopped(left.value + right.value) } } ?: plus.update ?: update,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun ScanUpdateWrapper.Companion.unmarshalImpl(u: MessageUnmarshaller): ScanUpdateWrapper {
    // Stays null when neither field 1 nor field 2 is present, so callers of the decoded wrapper
    // see no update at all.
    var _update: ScanUpdateWrapper.Update<*>? = null
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            // Fields 1 and 2 share the local, so the last of them read decides the case.
            1 -> _update = ScanUpdateWrapper.Update.ScannedDevice(value as ScannedDevice)
            2 -> _update = ScanUpdateWrapper.Update.ScanStopped(value as ScanStopped)
        }
    }

            return ScanUpdateWrapper(
                update = _update,
                unknownFields = unknownFields
            )
        }

// Extensions for DisconnectedDevice
fun DisconnectedDevice?.orDefault(): DisconnectedDevice = this ?: DisconnectedDevice.defaultInstance

internal fun DisconnectedDevice.protoMergeImpl(plus: pbandk.Message?): DisconnectedDevice = (plus as? DisconnectedDevice)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun DisconnectedDevice.Companion.unmarshalImpl(u: MessageUnmarshaller): DisconnectedDevice {
    // Declares no fields. Any input is preserved only as unknown fields.
    val unknownFields = u.readMessage(this) { _, _ -> }

            return DisconnectedDevice(
                unknownFields = unknownFields
            )
        }

// Extensions for ConnectedDevice
fun ConnectedDevice?.orDefault(): ConnectedDevice = this ?: ConnectedDevice.defaultInstance

/**
 * Every string field comes from plus.
 */
internal fun ConnectedDevice.protoMergeImpl(plus: pbandk.Message?): ConnectedDevice = (plus as? ConnectedDevice)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun ConnectedDevice.Companion.unmarshalImpl(u: MessageUnmarshaller): ConnectedDevice {
    // All four strings default to the empty string when their field is absent.
    var _deviceIdentifier = ""
    var _deviceName = ""
    var _firmwareVersion = ""
    var _hardwareVersion = ""
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> _deviceIdentifier = value as String
            2 -> _deviceName = value as String
            3 -> _firmwareVersion = value as String
            4 -> _hardwareVersion = value as String
        }
    }

            return ConnectedDevice(
                deviceIdentifier = _deviceIdentifier,
                deviceName = _deviceName,
                firmwareVersion = _firmwareVersion,
                hardwareVersion = _hardwareVersion,
                unknownFields = unknownFields
            )
        }

// Extensions for ConnectionRequest
fun ConnectionRequest?.orDefault(): ConnectionRequest = this ?: ConnectionRequest.defaultInstance

/**
 * Device identifier and SDK version both come from plus.
 */
internal fun ConnectionRequest.protoMergeImpl(plus: pbandk.Message?): ConnectionRequest = (plus as? ConnectionRequest)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun ConnectionRequest.Companion.unmarshalImpl(u: MessageUnmarshaller): ConnectionRequest {
    var _deviceIdentifier = ""
    var _sdkVersion = SdkVersion.fromValue(0)
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> _deviceIdentifier = value as String
            2 -> _sdkVersion = value as SdkVersion
        }
    }

            return ConnectionRequest(
                deviceIdentifier = _deviceIdentifier,
                sdkVersion = _sdkVersion,
                unknownFields = unknownFields
            )
        }

// Extensions for ConnectionUpdateWrapper
fun ConnectionUpdateWrapper?.orDefault(): ConnectionUpdateWrapper = this ?: ConnectionUpdateWrapper.defaultInstance

/**
 * Only ConnectedDevice and DisconnectedDevice cases are combined when both sides match. The
 * ScanStopped case holds a ConnectionFailedReason enum, so it always falls back to plus's case, or
 * the receiver's if plus has none.
 */
internal fun ConnectionUpdateWrapper.protoMergeImpl(plus: pbandk.Message?): ConnectionUpdateWrapper = (plus as? ConnectionUpdateWrapper)?.copy(
    update = (update as? ConnectionUpdateWrapper.Update.ConnectedDevice)?.let { left -> (plus.update as? ConnectionUpdateWrapper.Update.ConnectedDevice)?.let { right -> ConnectionUpdateWrapper.Update.ConnectedDevice(left.value + right.value) } } ?: (update as? ConnectionUpdateWrapper.Update.DisconnectedDevice)?.let { left -> (plus.update as? ConnectionUpdateWrapper.Update.DisconnectedDevice)?.let { right -> ConnectionUpdateWrapper.Update.DisconnectedDevice(left.value + right.value) } } ?: plus.update ?: update,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun ConnectionUpdateWrapper.Companion.unmarshalImpl(u: MessageUnmarshaller): ConnectionUpdateWrapper {
    // Null until one of fields 1 to 3 is read. A later field replaces whatever case an earlier one
    // set.
    var _update: ConnectionUpdateWrapper.Update<*>? = null
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> _update = ConnectionUpdateWrapper.Update.ConnectedDevice(value as ConnectedDevice)
            // Field 2 carries a ConnectionFailedReason enum, stored in the case named ScanStopped.
            2 -> _update = ConnectionUpdateWrapper.Update.ScanStopped(value as ConnectionFailedReason)
            3 -> _update = ConnectionUpdateWrapper.Update.DisconnectedDevice(value as DisconnectedDevice)
        }
    }

            return ConnectionUpdateWrapper(
                update = _update,
                unknownFields = unknownFields
            )
        }

// Extensions for HapticOn
fun HapticOn?.orDefault(): HapticOn = this ?: HapticOn.defaultInstance

/**
 * Intensity comes from plus.
 */
internal fun HapticOn.protoMergeImpl(plus: pbandk.Message?): HapticOn = (plus as? HapticOn)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

/**
 * Intensity is read as an Int with no range applied here.
 */
internal fun HapticOn.Companion.unmarshalImpl(u: MessageUnmarshaller): HapticOn {
    var _intensity = 0
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> _intensity = value as Int
        }
    }

            return HapticOn(
                intensity = _intensity,
                unknownFields = unknownFields
            )
        }

// Extensions for HapticOff
fun HapticOff?.orDefault(): HapticOff = this ?: HapticOff.defaultInstance

internal fun HapticOff.protoMergeImpl(plus: pbandk.Message?): HapticOff = (plus as? HapticOff)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun HapticOff.Companion.unmarshalImpl(u: MessageUnmarshaller): HapticOff {
    // No declared fields, so every field read goes to the unknown fields.
    val unknownFields = u.readMessage(this) { _, _ -> }

            return HapticOff(
                unknownFields = unknownFields
            )
        }

// Extensions for HapticPulse
fun HapticPulse?.orDefault(): HapticPulse = this ?: HapticPulse.defaultInstance

/**
 * Both intensity and duration come from plus.
 */
internal fun HapticPulse.protoMergeImpl(plus: pbandk.Message?): HapticPulse = (plus as? HapticPulse)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun HapticPulse.Companion.unmarshalImpl(u: MessageUnmarshaller): HapticPulse {
    // Both values default to 0 when absent.
    var _intensity = 0
    var _durationMs = 0
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> _intensity = value as Int
            2 -> _durationMs = value as Int
        }
    }

            return HapticPulse(
                intensity = _intensity,
                durationMs = _durationMs,
                unknownFields = unknownFields
            )
        }

// Extensions for HapticBursts
fun HapticBursts?.orDefault(): HapticBursts = this ?: HapticBursts.defaultInstance

/**
 * Intensity, duration and burst count are all taken from plus.
 */
internal fun HapticBursts.protoMergeImpl(plus: pbandk.Message?): HapticBursts = (plus as? HapticBursts)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun HapticBursts.Companion.unmarshalImpl(u: MessageUnmarshaller): HapticBursts {
    var _intensity = 0
    var _durationMs = 0
    // A missing field 3 gives a burst count of 0.
    var _numBursts = 0
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> _intensity = value as Int
            2 -> _durationMs = value as Int
            3 -> _numBursts = value as Int
        }
    }

            return HapticBursts(
                intensity = _intensity,
                durationMs = _durationMs,
                numBursts = _numBursts,
                unknownFields = unknownFields
            )
        }

// Extensions for HapticRamp
fun HapticRamp?.orDefault(): HapticRamp = this ?: HapticRamp.defaultInstance

/**
 * The duration comes from plus.
 */
internal fun HapticRamp.protoMergeImpl(plus: pbandk.Message?): HapticRamp = (plus as? HapticRamp)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun HapticRamp.Companion.unmarshalImpl(u: MessageUnmarshaller): HapticRamp {
    var _durationMs = 0
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> _durationMs = value as Int
        }
    }

            return HapticRamp(
                durationMs = _durationMs,
                unknownFields = unknownFields
            )
        }

// Extensions for HapticCommand
fun HapticCommand?.orDefault(): HapticCommand = this ?: HapticCommand.defaultInstance

/**
 * Every field is a scalar, so the merge yields plus's override flag, intensity and on/off times.
 */
internal fun HapticCommand.protoMergeImpl(plus: pbandk.Message?): HapticCommand = (plus as? HapticCommand)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun HapticCommand.Companion.unmarshalImpl(u: MessageUnmarshaller): HapticCommand {
    // The boolean and the three Ints start at false and 0, matching an empty message.
    var _override = false
    var _intensity = 0
    var _timeOn = 0
    var _timeOff = 0
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> _override = value as Boolean
            2 -> _intensity = value as Int
            3 -> _timeOn = value as Int
            4 -> _timeOff = value as Int
        }
    }

            return HapticCommand(
                override = _override,
                intensity = _intensity,
                timeOn = _timeOn,
                timeOff = _timeOff,
                unknownFields = unknownFields
            )
        }

// Extensions for HapticQueue
fun HapticQueue?.orDefault(): HapticQueue = this ?: HapticQueue.defaultInstance

/**
 * The queue is concatenated, receiver's entries first and then plus's. Merging [a, b] with [c]
 * gives [a, b, c].
 */
internal fun HapticQueue.protoMergeImpl(plus: pbandk.Message?): HapticQueue = (plus as? HapticQueue)?.copy(
    queue = queue + plus.queue,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun HapticQueue.Companion.unmarshalImpl(u: MessageUnmarshaller): HapticQueue {
    // Created only when field 1 first appears, so a message with no queue entries never allocates
    // a builder.
    var _queue: pbandk.ListWithSize.Builder<HapticCommand>? = null
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            // Each occurrence of field 1 delivers a sequence of commands. Appending to one shared
            // builder keeps entries from separate chunks in wire order: chunks [a, b] then [c]
            // give [a, b, c].
            1 -> _queue = (_queue ?: pbandk.ListWithSize.Builder()).apply { this += (value as kotlin.sequences.Sequence<HapticCommand>) }
        }
    }

            // fixed turns the accumulated builder, possibly null when no entry was read, into the
            // list stored in the message.
            return HapticQueue(
                queue = pbandk.ListWithSize.Builder.fixed(_queue),
                unknownFields = unknownFields
            )
        }

// Extensions for HapticRequest
fun HapticRequest?.orDefault(): HapticRequest = this ?: HapticRequest.defaultInstance

/**
 * When both sides hold the same command case among HapticOn, HapticOff, HapticBursts, HapticRamp
 * and HapticQueue, the values are combined with plus. For two HapticQueue commands, that appends
 * plus's queue to the receiver's. Mixed cases resolve to plus's command, or the receiver's when
 * plus has none.
 */
internal fun HapticRequest.protoMergeImpl(plus: pbandk.Message?): HapticRequest = (plus as? HapticRequest)?.copy(
    command = (command as? HapticRequest.Command.HapticOn)?.let { left -> (plus.command as? HapticRequest.Command.HapticOn)?.let { right -> HapticRequest.Command.HapticOn(left.value + right.value) } } ?: (command as? HapticRequest.Command.HapticOff)?.let { left -> (plus.command as? HapticRequest.Command.HapticOff)?.let { right -> HapticRequest.Command.HapticOff(left.value + right.value) } } ?: (command as? HapticRequest.Command.HapticBursts)?.let { left -> (plus.command as? HapticRequest.Command.HapticBursts)?.let { right -> HapticRequest.Command.HapticBursts(left.value + right.value) } } ?: (command as? HapticRequest.Command.HapticRamp)?.let { left -> (plus.command as? HapticRequest.Command.HapticRamp)?.let { right -> HapticRequest.Command.HapticRamp(left.value + right.value) } } ?: (command as? HapticRequest.Command.HapticQueue)?.let { left -> (plus.command as? HapticRequest.Command.HapticQueue)?.let { right -> HapticRequest.Command.HapticQueue(left.value + right.value) } } ?: plus.command ?: command,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun HapticRequest.Companion.unmarshalImpl(u: MessageUnmarshaller): HapticRequest {
    // Null when no command field is present. Fields 1 to 5 each replace the previous command.
    var _command: HapticRequest.Command<*>? = null
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> _command = HapticRequest.Command.HapticOn(value as HapticOn)
            2 -> _command = HapticRequest.Command.HapticOff(value as HapticOff)
            3 -> _command = HapticRequest.Command.HapticBursts(value as HapticBursts)
            4 -> _command = HapticRequest.Command.HapticRamp(value as HapticRamp)
            5 -> _command = HapticRequest.Command.HapticQueue(value as HapticQueue)
        }
    }

            return HapticRequest(
                command = _command,
                unknownFields = unknownFields
            )
        }

// Extensions for ClientCommand
fun ClientCommand?.orDefault(): ClientCommand = this ?: ClientCommand.defaultInstance

/**
 * Only one case exists. Two HapticRequest commands are combined with plus, otherwise plus's
 * command wins if it is set.
 */
internal fun ClientCommand.protoMergeImpl(plus: pbandk.Message?): ClientCommand = (plus as? ClientCommand)?.copy(
    command = (command as? ClientCommand.Command.HapticRequest)?.let { left -> (plus.command as? ClientCommand.Command.HapticRequest)?.let { right -> ClientCommand.Command.HapticRequest(left.value + right.value) } } ?: plus.command ?: command,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

/**
 * Decodes a single oneof field, so field 1 appearing twice keeps only the second HapticRequest.
 */
internal fun ClientCommand.Companion.unmarshalImpl(u: MessageUnmarshaller): ClientCommand {
    var _command: ClientCommand.Command<*>? = null
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            1 -> _command = ClientCommand.Command.HapticRequest(value as HapticRequest)
        }
    }

            return ClientCommand(
                command = _command,
                unknownFields = unknownFields
            )
        }

// Extensions for GenericSuccess
fun GenericSuccess?.orDefault(): GenericSuccess = this ?: GenericSuccess.defaultInstance

internal fun GenericSuccess.protoMergeImpl(plus: pbandk.Message?): GenericSuccess = (plus as? GenericSuccess)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun GenericSuccess.Companion.unmarshalImpl(u: MessageUnmarshaller): GenericSuccess {
    // No declared fields. The message carries only whatever unknown fields were read.
    val unknownFields = u.readMessage(this) { _, _ -> }

            return GenericSuccess(
                unknownFields = unknownFields
            )
        }

// Extensions for GenericFailure
fun GenericFailure?.orDefault(): GenericFailure = this ?: GenericFailure.defaultInstance

internal fun GenericFailure.protoMergeImpl(plus: pbandk.Message?): GenericFailure = (plus as? GenericFailure)?.copy(
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun GenericFailure.Companion.unmarshalImpl(u: MessageUnmarshaller): GenericFailure {
    // Like the success message, everything on the wire lands in the unknown fields.
    val unknownFields = u.readMessage(this) { _, _ -> }

            return GenericFailure(
                unknownFields = unknownFields
            )
        }

// Extensions for GenericResponse
fun GenericResponse?.orDefault(): GenericResponse = this ?: GenericResponse.defaultInstance

/**
 * Success with Success or Failure with Failure is combined with plus. A success merged with a
 * failure, in either order, yields plus's response.
 */
internal fun GenericResponse.protoMergeImpl(plus: pbandk.Message?): GenericResponse = (plus as? GenericResponse)?.copy(
    response = (response as? GenericResponse.Response.Success)?.let { left -> (plus.response as? GenericResponse.Response.Success)?.let { right -> GenericResponse.Response.Success(left.value + right.value) } } ?: (response as? GenericResponse.Response.Failure)?.let { left -> (plus.response as? GenericResponse.Response.Failure)?.let { right -> GenericResponse.Response.Failure(left.value + right.value) } } ?: plus.response ?: response,
    unknownFields = unknownFields + plus.unknownFields
) ?: this

internal fun GenericResponse.Companion.unmarshalImpl(u: MessageUnmarshaller): GenericResponse {
    // Null when the input carries neither field 1 nor field 2.
    var _response: GenericResponse.Response<*>? = null
    val unknownFields = u.readMessage(this) { fieldNum, value ->
        when (fieldNum) {
            // Both fields write the same local, so a Failure read after a Success leaves the
            // response as Failure.
            1 -> _response = GenericResponse.Response.Success(value as GenericSuccess)
            2 -> _response = GenericResponse.Response.Failure(value as GenericFailure)
        }
    }

            return GenericResponse(
                response = _response,
                unknownFields = unknownFields
            )
        }
