/*
 * A protobuf message, built on pbandk, that holds at most one of three connection updates in a
 * oneof: a connected device, a reason the scan stopped, or a disconnected device. The single
 * `update` field stores whichever case is set, and the three typed getters read it back. The
 * companion's descriptor maps field numbers 1 to 3 onto those getters, so the library's
 * marshalling and size code reads the values through them. Unmarshalling and `plus` delegate to
 * `unmarshalImpl` and `protoMergeImpl`.
 */
package com.garbeto.shared.generated

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

data class ConnectionUpdateWrapper(
    val update: Update<*>? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {
    /**
     * Each getter yields null when `update` is null or holds another case, so at most one of the
     * three is non-null at a time.
     */
    val connectedDevice: ConnectedDevice?
        get() = (update as? Update.ConnectedDevice)?.value
    val scanStopped: ConnectionFailedReason?
        get() = (update as? Update.ScanStopped)?.value
    val disconnectedDevice: DisconnectedDevice?
        get() = (update as? Update.DisconnectedDevice)?.value

    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed on first access and then reused for this instance.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<ConnectionUpdateWrapper> {
        /**
         * Holds no oneof case (`update` is null) and no unknown fields.
         */
        val defaultInstance by lazy { ConnectionUpdateWrapper() }

        override fun unmarshal(u: MessageUnmarshaller) = ConnectionUpdateWrapper.unmarshalImpl(u)

        override val descriptor: MessageDescriptor<ConnectionUpdateWrapper> by lazy {
            MessageDescriptor(
                messageClass = ConnectionUpdateWrapper::class,
                messageCompanion = this, fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "connected_device",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = ConnectedDevice.Companion),
                        jsonName = "connectedDevice",
                        value = ConnectionUpdateWrapper::connectedDevice,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "scan_stopped",
                        number = 2,
                        type = FieldDescriptor.Type.Enum(enumCompanion = ConnectionFailedReason.Companion, hasPresence = true),
                        jsonName = "scanStopped",
                        value = ConnectionUpdateWrapper::scanStopped,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "disconnected_device",
                        number = 3,
                        type = FieldDescriptor.Type.Message(messageCompanion = DisconnectedDevice.Companion),
                        jsonName = "disconnectedDevice",
                        value = ConnectionUpdateWrapper::disconnectedDevice,
                        oneofMember = true
                    )
                )
            )
        }
    }

    /**
     * Each subclass wraps one payload type, and its class tells which of fields 1 to 3 is set.
     */
    sealed class Update<V>(value: V) : Message.OneOf<V>(value) {
        class ConnectedDevice(connectedDevice: com.garbeto.shared.generated.ConnectedDevice) : Update<com.garbeto.shared.generated.ConnectedDevice>(connectedDevice)
        /**
         * With no argument, the case holds the enum entry for wire value 0.
         */
        class ScanStopped(scanStopped: ConnectionFailedReason = ConnectionFailedReason.fromValue(0)) : Update<ConnectionFailedReason>(scanStopped)
        class DisconnectedDevice(disconnectedDevice: com.garbeto.shared.generated.DisconnectedDevice) : Update<com.garbeto.shared.generated.DisconnectedDevice>(disconnectedDevice)
    }
}
