/*
 * Pins how plus merges two generated messages: a oneof with the same case on both sides merges its
 * contents while a different case replaces it, nested messages merge, scalars come from the
 * argument, repeated fields append, unknown fields combine, and a null or foreign argument returns
 * the receiver itself.
 */
package com.garbeto.shared.generated

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertSame
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray

class MergeTest {
    /**
     * Encodes a DeviceRequest and decodes it as a ConnectionRequest, so the fields
     * ConnectionRequest does not declare come back as its unknownFields.
     */
    private fun unknownFields(message: DeviceRequest) = ConnectionRequest.decodeFromByteArray(message.encodeToByteArray()).unknownFields

    @Test
    fun sameOneofCaseMergesAndAnotherCaseReplaces() {
        val left = DeviceUpdateWrapper(1.0, DeviceUpdateWrapper.Update.ImuUpdate(Imu(acceleration = Vec3d(1f, 2f, 3f))))
        val right = DeviceUpdateWrapper(2.0, DeviceUpdateWrapper.Update.ImuUpdate(Imu(gyro = Vec3d(z = 4f))))
        // The timestamp comes from right, while the two ImuUpdate payloads merge, so acceleration
        // from left and gyro from right both survive.
        assertEquals(DeviceUpdateWrapper(2.0, DeviceUpdateWrapper.Update.ImuUpdate(Imu(Vec3d(1f, 2f, 3f), Vec3d(z = 4f)))), left + right)

        val quaternion = DeviceUpdateWrapper(update = DeviceUpdateWrapper.Update.QuaternionUpdate(Quaternion(w = 1f)))
        assertEquals(quaternion.update, (left + quaternion).update)
        // An argument that sets only a timestamp has no update case, so the receiver's update is
        // kept.
        assertEquals(left.update, (left + DeviceUpdateWrapper(timestamp = 3.0)).update)

        val locked = DeviceUpdateWrapper(update = DeviceUpdateWrapper.Update.LockStateUpdate(DeviceLockState.LOCKED))
        assertEquals(quaternion.update, (locked + quaternion).update)

        val success = GenericResponse(GenericResponse.Response.Success(GenericSuccess()))
        val failure = GenericResponse(GenericResponse.Response.Failure(GenericFailure()))
        assertEquals(failure, success + failure)

        val connected = ConnectionUpdateWrapper(ConnectionUpdateWrapper.Update.ConnectedDevice(ConnectedDevice("a", "Left")))
        val failed = ConnectionUpdateWrapper(ConnectionUpdateWrapper.Update.ScanStopped(ConnectionFailedReason.BLE_DISABLED))
        assertEquals(failed, connected + failed)
        assertEquals(connected, failed + connected)

        val scanned = ScanUpdateWrapper(ScanUpdateWrapper.Update.ScannedDevice(ScannedDevice("b", rssi = -40)))
        val rescanned = ScanUpdateWrapper(ScanUpdateWrapper.Update.ScannedDevice(ScannedDevice("b", rssi = -55)))
        // Same case with a payload of scalars only: the argument's rssi -55 replaces -40.
        assertEquals(rescanned, scanned + rescanned)
    }

    @Test
    fun nestedMessagesMergeAndScalarsComeFromTheArgument() {
        val left = FullDeviceUpdate(lockState = DeviceLockState.LOCKED, imu = Imu(acceleration = Vec3d(x = 1f)), deviceState = DeviceState(90))
        val right = FullDeviceUpdate(imu = Imu(gyro = Vec3d(y = 2f)), quaternion = Quaternion(w = 1f))
        // lockState falls back to its default because the argument's default value is taken,
        // deviceState 90 is kept because right has none, and the two imu halves merge.
        assertEquals(
            FullDeviceUpdate(imu = Imu(Vec3d(x = 1f), Vec3d(y = 2f)), quaternion = Quaternion(w = 1f), deviceState = DeviceState(90)),
            left + right
        )
        // Scalars are copied even when the argument's are zero, so x 1 and z 3 become 0.
        assertEquals(Vec3d(y = 5f), Vec3d(1f, 2f, 3f) + Vec3d(y = 5f))
    }

    @Test
    fun hapticQueuesConcatenateInsideARequest() {
        val a = HapticCommand(intensity = 1)
        val b = HapticCommand(intensity = 2)
        val c = HapticCommand(intensity = 3)
        fun command(vararg queue: HapticCommand) = ClientCommand(ClientCommand.Command.HapticRequest(HapticRequest(HapticRequest.Command.HapticQueue(HapticQueue(queue.toList())))))
        // The queues sit two oneof levels deep, yet the merge reaches them and appends c, a after
        // a, b.
        assertEquals(command(a, b, c, a), command(a, b) + command(c, a))

        val ramp = HapticRequest(HapticRequest.Command.HapticRamp(HapticRamp(300)))
        assertEquals(ramp, HapticRequest(HapticRequest.Command.HapticOn(HapticOn(10))) + ramp)
    }

    @Test
    fun unknownFieldsCombine() {
        val left = ConnectionRequest("x", unknownFields = unknownFields(DeviceRequest(priority = 1)))
        val right = ConnectionRequest("y", unknownFields = unknownFields(DeviceRequest(streamId = "s")))
        val merged = left + right
        assertEquals("y", merged.deviceIdentifier)
        // Decoding the merged bytes as DeviceRequest shows priority from left and streamId from
        // right both kept next to the argument's identifier.
        assertEquals(DeviceRequest("y", priority = 1, streamId = "s"), DeviceRequest.decodeFromByteArray(merged.encodeToByteArray()))
    }

    @Test
    fun nullOrForeignArgumentReturnsTheReceiver() {
        val update = DeviceUpdateWrapper(5.0, DeviceUpdateWrapper.Update.DeviceStateUpdate(DeviceState(40)))
        assertSame(update, update + null)
        assertSame(update, update + ScanUpdateWrapper())
        val queue = HapticQueue(listOf(HapticCommand(timeOn = 1)))
        assertSame(queue, queue + HapticCommand())
    }
}
