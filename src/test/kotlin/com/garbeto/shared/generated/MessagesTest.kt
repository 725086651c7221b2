/*
 * Round-trip and wire-format tests for the generated device, scan, connection, request, response
 * and haptic messages and their enums. assertRoundTrip is the shared check: it encodes, compares
 * protoSize with the byte count and decodes through the given companion, expecting an equal
 * message. Other cases pin exact hex for chosen encodings, show that proto3 zero scalars are left
 * out while oneof cases are still written, cover orDefault and default instances, and show that
 * enums keep unknown numbers, reject unknown names and that unknown fields survive re-encoding.
 */
package com.garbeto.shared.generated

import java.util.HexFormat
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals
import kotlin.test.assertTrue
import pbandk.Message
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray

class MessagesTest {
    /**
     * HexFormat.of() formats lowercase with no separators, and the expected strings below depend
     * on that.
     */
    private val hex = HexFormat.of()

    private fun <T : Message> assertRoundTrip(companion: Message.Companion<T>, message: T) {
        val bytes = message.encodeToByteArray()
        // Compares the cached protoSize with the real length, which catches a size that disagrees
        // with the bytes written.
        assertEquals(message.protoSize, bytes.size)
        // Data-class equality compares every property, unknownFields included, so any field lost
        // or altered on the way fails here.
        assertEquals(message, companion.decodeFromByteArray(bytes))
    }

    @Test
    fun deviceUpdatesRoundTripInEveryCase() {
        val imu = Imu(acceleration = Vec3d(1f, -2f, 3f), gyro = Vec3d(z = 0.5f))
        val full = FullDeviceUpdate(
            lockState = DeviceLockState.LOCKED,
            activations = ActivationStates(index = ActivationState.HOLD, watchCheck = ActivationState.HOLD),
            imu = imu,
            quaternion = Quaternion(w = 1f, pitch = 0.25f, roll = -0.5f),
            handPosition = HandPosition.DOWN,
            deviceState = DeviceState(battery = 87)
        )
        // Each listed update case is wrapped with the same timestamp 1234.5, so each of those
        // oneof branches is encoded and decoded once.
        listOf(
            DeviceUpdateWrapper.Update.FullDeviceUpdate(full),
            DeviceUpdateWrapper.Update.LockStateUpdate(DeviceLockState.LOCKED),
            DeviceUpdateWrapper.Update.ActivationsUpdate(ActivationStates(thumb = ActivationState.HOLD)),
            DeviceUpdateWrapper.Update.ImuUpdate(imu),
            DeviceUpdateWrapper.Update.QuaternionUpdate(Quaternion(x = 0.5f, yaw = 90f)),
            DeviceUpdateWrapper.Update.HandPositionUpdate(HandPosition.NEUTRAL),
            DeviceUpdateWrapper.Update.GestureEvent(GestureEvent(ImuGesture.UNKNOWN_GESTURE)),
            DeviceUpdateWrapper.Update.DeviceStateUpdate(DeviceState(battery = 12)),
            DeviceUpdateWrapper.Update.DeviceClosed(DeviceClosedEvent())
        ).forEach { assertRoundTrip(DeviceUpdateWrapper, DeviceUpdateWrapper(timestamp = 1234.5, update = it)) }
    }

    @Test
    fun deviceUpdateReadsTheProtobufWireFormat() {
        // Decodes fixed bytes rather than ones this encoder just produced, so the decoder is
        // checked against a stored encoding.
        val decoded = DeviceUpdateWrapper.decodeFromByteArray(hex.parseHex("09000000000000f83f2a070a050d0000803f"))
        assertEquals(DeviceUpdateWrapper(timestamp = 1.5, update = DeviceUpdateWrapper.Update.ImuUpdate(Imu(acceleration = Vec3d(x = 1f)))), decoded)
        // imuUpdate is the nullable accessor for the ImuUpdate case, read here through the safe
        // call.
        assertEquals(Vec3d(x = 1f), decoded.imuUpdate?.acceleration)
    }

    @Test
    fun scanUpdatesRoundTrip() {
        assertRoundTrip(ScanUpdateWrapper, ScanUpdateWrapper(ScanUpdateWrapper.Update.ScannedDevice(ScannedDevice("id-1", "Left", -61, true))))
        assertRoundTrip(ScanUpdateWrapper, ScanUpdateWrapper(ScanUpdateWrapper.Update.ScanStopped(ScanStopped(ScanStoppedReason.SCAN_ENDED))))
        // Fixed bytes for a ScanStopped case decode to SCAN_BLE_DISABLED.
        assertEquals(ScanStoppedReason.SCAN_BLE_DISABLED, ScanUpdateWrapper.decodeFromByteArray(hex.parseHex("12020801")).scanStopped?.reason)
    }

    @Test
    fun connectionUpdatesKeepAZeroFailureReason() {
        // CONNECTION_ERROR is held directly as the enum value of the ScanStopped case, not wrapped
        // in a message.
        val failed = ConnectionUpdateWrapper(ConnectionUpdateWrapper.Update.ScanStopped(ConnectionFailedReason.CONNECTION_ERROR))
        // Even with a zero reason the oneof case is written, so the result is two bytes rather
        // than an empty array, and decoding gets the case back.
        assertEquals("1000", hex.formatHex(failed.encodeToByteArray()))
        assertEquals(ConnectionFailedReason.CONNECTION_ERROR, ConnectionUpdateWrapper.decodeFromByteArray(failed.encodeToByteArray()).scanStopped)
        assertRoundTrip(ConnectionUpdateWrapper, ConnectionUpdateWrapper(ConnectionUpdateWrapper.Update.ConnectedDevice(ConnectedDevice("id-2", "Right", "1.4.0", "B"))))
        assertRoundTrip(ConnectionUpdateWrapper, ConnectionUpdateWrapper(ConnectionUpdateWrapper.Update.DisconnectedDevice(DisconnectedDevice())))
    }

    @Test
    fun requestsAndResponsesRoundTrip() {
        assertRoundTrip(ConnectionRequest, ConnectionRequest("id-3", SdkVersion.UNKNOWN_SDK_VERSION))
        assertRoundTrip(DeviceRequest, DeviceRequest("id-4", SdkVersion.UNKNOWN_SDK_VERSION, priority = -2, streamId = "imu"))
        // SdkVersion.fromValue(7) yields UNRECOGNIZED(7), and the round trip shows an unknown enum
        // number is written and read back unchanged.
        assertRoundTrip(GenericRequest, GenericRequest(SdkVersion.fromValue(7)))
        assertRoundTrip(GenericResponse, GenericResponse(GenericResponse.Response.Success(GenericSuccess())))
        assertRoundTrip(GenericResponse, GenericResponse(GenericResponse.Response.Failure(GenericFailure())))
        // Fixed bytes for an empty Failure case decode to GenericFailure(), so an empty message
        // still selects its case.
        assertEquals(GenericFailure(), GenericResponse.decodeFromByteArray(hex.parseHex("1200")).failure)
    }

    @Test
    fun hapticCommandsRoundTrip() {
        // The second command leaves override and timeOff at their defaults, so its entry omits
        // them but still counts as a list element.
        val queue = HapticQueue(listOf(HapticCommand(override = true, intensity = 40, timeOn = 100, timeOff = 50), HapticCommand(intensity = 90, timeOn = 20)))
        listOf(
            HapticRequest.Command.HapticOn(HapticOn(intensity = 70)),
            HapticRequest.Command.HapticOff(HapticOff()),
            HapticRequest.Command.HapticBursts(HapticBursts(intensity = 80, durationMs = 120, numBursts = 3)),
            HapticRequest.Command.HapticRamp(HapticRamp(durationMs = 500)),
            HapticRequest.Command.HapticQueue(queue)
        ).forEach { assertRoundTrip(ClientCommand, ClientCommand(ClientCommand.Command.HapticRequest(HapticRequest(it)))) }
        // Reaches the same list through hapticRequest?.hapticQueue?.queue, checking the accessor
        // chain across two nested oneofs.
        assertEquals(queue.queue, ClientCommand.decodeFromByteArray(ClientCommand(ClientCommand.Command.HapticRequest(HapticRequest(HapticRequest.Command.HapticQueue(queue)))).encodeToByteArray()).hapticRequest?.hapticQueue?.queue)
        assertRoundTrip(HapticPulse, HapticPulse(intensity = 55, durationMs = 250))
        assertEquals("0a081a06085010781803", hex.formatHex(ClientCommand(ClientCommand.Command.HapticRequest(HapticRequest(HapticRequest.Command.HapticBursts(HapticBursts(80, 120, 3))))).encodeToByteArray()))
    }

    @Test
    fun zeroScalarsAreLeftOutButOneofEnumsAndEmptyMessagesAreKept() {
        // A zero timestamp with no update case gives an empty encoding.
        assertEquals(0, DeviceUpdateWrapper(timestamp = 0.0).encodeToByteArray().size)
        assertEquals(0, Quaternion().encodeToByteArray().size)
        // An enum oneof case is written even where a plain scalar would be left out, so the output
        // is not empty, unlike the zero timestamp above.
        assertEquals("1800", hex.formatHex(DeviceUpdateWrapper(update = DeviceUpdateWrapper.Update.LockStateUpdate(DeviceLockState.UNLOCKED)).encodeToByteArray()))
        // HandPositionUpdate() with no argument still selects the case, so its default value is
        // written too.
        assertEquals("3800", hex.formatHex(DeviceUpdateWrapper(update = DeviceUpdateWrapper.Update.HandPositionUpdate()).encodeToByteArray()))
        assertEquals("5200", hex.formatHex(DeviceUpdateWrapper(update = DeviceUpdateWrapper.Update.DeviceClosed(DeviceClosedEvent())).encodeToByteArray()))
        // A set but empty nested Imu is written, because presence of a message field is tracked by
        // null, not by its content.
        assertEquals("1a00", hex.formatHex(FullDeviceUpdate(imu = Imu()).encodeToByteArray()))
        assertEquals(DeviceLockState.UNLOCKED, DeviceUpdateWrapper.decodeFromByteArray(hex.parseHex("1800")).lockStateUpdate)
    }

    @Test
    fun orDefaultGivesTheDefaultInstanceOfEveryType() {
        // orDefault maps null to the companion's defaultInstance, and there is one line for each
        // listed type, so each of those extensions is covered.
        assertEquals(Vec3d.defaultInstance, (null as Vec3d?).orDefault())
        assertEquals(Imu.defaultInstance, (null as Imu?).orDefault())
        assertEquals(Quaternion.defaultInstance, (null as Quaternion?).orDefault())
        assertEquals(GestureEvent.defaultInstance, (null as GestureEvent?).orDefault())
        assertEquals(ActivationStates.defaultInstance, (null as ActivationStates?).orDefault())
        assertEquals(DeviceState.defaultInstance, (null as DeviceState?).orDefault())
        assertEquals(FullDeviceUpdate.defaultInstance, (null as FullDeviceUpdate?).orDefault())
        assertEquals(DeviceClosedEvent.defaultInstance, (null as DeviceClosedEvent?).orDefault())
        assertEquals(DeviceUpdateWrapper.defaultInstance, (null as DeviceUpdateWrapper?).orDefault())
        assertEquals(DeviceRequest.defaultInstance, (null as DeviceRequest?).orDefault())
        assertEquals(GenericRequest.defaultInstance, (null as GenericRequest?).orDefault())
        assertEquals(ScannedDevice.defaultInstance, (null as ScannedDevice?).orDefault())
        assertEquals(ScanStopped.defaultInstance, (null as ScanStopped?).orDefault())
        assertEquals(ScanUpdateWrapper.defaultInstance, (null as ScanUpdateWrapper?).orDefault())
        assertEquals(DisconnectedDevice.defaultInstance, (null as DisconnectedDevice?).orDefault())
        assertEquals(ConnectedDevice.defaultInstance, (null as ConnectedDevice?).orDefault())
        assertEquals(ConnectionRequest.defaultInstance, (null as ConnectionRequest?).orDefault())
        assertEquals(ConnectionUpdateWrapper.defaultInstance, (null as ConnectionUpdateWrapper?).orDefault())
        assertEquals(HapticOn.defaultInstance, (null as HapticOn?).orDefault())
        assertEquals(HapticOff.defaultInstance, (null as HapticOff?).orDefault())
        assertEquals(HapticPulse.defaultInstance, (null as HapticPulse?).orDefault())
        assertEquals(HapticBursts.defaultInstance, (null as HapticBursts?).orDefault())
        assertEquals(HapticRamp.defaultInstance, (null as HapticRamp?).orDefault())
        assertEquals(HapticCommand.defaultInstance, (null as HapticCommand?).orDefault())
        assertEquals(HapticQueue.defaultInstance, (null as HapticQueue?).orDefault())
        assertEquals(HapticRequest.defaultInstance, (null as HapticRequest?).orDefault())
        assertEquals(ClientCommand.defaultInstance, (null as ClientCommand?).orDefault())
        assertEquals(GenericSuccess.defaultInstance, (null as GenericSuccess?).orDefault())
        assertEquals(GenericFailure.defaultInstance, (null as GenericFailure?).orDefault())
        assertEquals(GenericResponse.defaultInstance, (null as GenericResponse?).orDefault())
        // defaultInstance equals a construction with no arguments, so orDefault() and Type() give
        // equal values for these types.
        assertEquals(Quaternion(), Quaternion.defaultInstance)
        assertEquals(FullDeviceUpdate(), FullDeviceUpdate.defaultInstance)
    }

    @Test
    fun enumsKeepUnknownNumbersAndRejectUnknownNames() {
        // 9 matches no constant, so fromValue returns UNRECOGNIZED(9) instead of failing.
        val unknown = HandPosition.fromValue(9)
        assertTrue(unknown is HandPosition.UNRECOGNIZED)
        assertEquals(HandPosition.fromValue(9), unknown)
        assertNotEquals<HandPosition>(HandPosition.UP, unknown)
        // Equality ignores the subclass: UNRECOGNIZED(3) equals SCAN_ENDED because both carry
        // value 3.
        assertEquals<Any>(ScanStoppedReason.SCAN_ENDED, ScanStoppedReason.UNRECOGNIZED(3))
        assertEquals(ScanStoppedReason.SCAN_ENDED, ScanStoppedReason.fromValue(3))
        assertTrue(ScanStoppedReason.fromValue(2) is ScanStoppedReason.UNRECOGNIZED)
        assertEquals(DeviceLockState.LOCKED, DeviceLockState.fromName("LOCKED"))
        assertFailsWith<IllegalArgumentException> { ConnectionFailedReason.fromName("TIMEOUT") }
        // fromName searches only the named constants, so even the string UNRECOGNIZED is rejected.
        assertFailsWith<IllegalArgumentException> { SdkVersion.fromName("UNRECOGNIZED") }
        assertEquals(ActivationState.UNRECOGNIZED(5), DeviceUpdateWrapper.decodeFromByteArray(hex.parseHex("22020805")).activationsUpdate?.index)
        assertEquals("0808", hex.formatHex(ScanStopped(ScanStoppedReason.fromValue(8)).encodeToByteArray()))
    }

    @Test
    fun unknownFieldsSurviveDecodeAndReencode() {
        // DeviceRequest shares its identifier field with ConnectionRequest, but priority and
        // streamId come back as ConnectionRequest's unknown fields 3 and 4.
        val request = DeviceRequest("id-5", priority = 3, streamId = "quat")
        val bytes = request.encodeToByteArray()
        val partial = ConnectionRequest.decodeFromByteArray(bytes)
        assertEquals("id-5", partial.deviceIdentifier)
        assertEquals(setOf(3, 4), partial.unknownFields.keys)
        // Re-encoding the partial message reproduces the original bytes exactly, unknown fields
        // included.
        assertContentEquals(bytes, partial.encodeToByteArray())
        assertEquals(request, DeviceRequest.decodeFromByteArray(partial.encodeToByteArray()))

        // Field 3 is a string in ConnectedDevice and an int32 in ScannedDevice: kept, not read.
        val device = ConnectedDevice("id-6", "Left", firmwareVersion = "2.0")
        val scanned = ScannedDevice.decodeFromByteArray(device.encodeToByteArray())
        // rssi stays 0 because the string in field 3 does not match the int32 that ScannedDevice
        // expects there.
        assertEquals(0, scanned.rssi)
        assertEquals(device, ConnectedDevice.decodeFromByteArray(scanned.encodeToByteArray()))
    }
}
