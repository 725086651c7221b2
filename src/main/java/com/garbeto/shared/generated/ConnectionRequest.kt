/*
 * Holds a pbandk protobuf message carrying a device identifier and an SDK version. The companion's
 * descriptor lists both fields with their wire numbers and JSON names for pbandk's generic
 * encoding, merging and sizing. Decoding goes through unmarshalImpl and merging through
 * protoMergeImpl. Fields that the descriptor does not list are kept in unknownFields.
 */
package com.garbeto.shared.generated

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

public data class ConnectionRequest(
    val deviceIdentifier: String = "",
    val sdkVersion: SdkVersion = SdkVersion.fromValue(0),
    public override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    public override operator fun plus(other: Message?): ConnectionRequest = protoMergeImpl(other)

    public override val descriptor: MessageDescriptor<ConnectionRequest>
        get() = Companion.descriptor

    /**
     * The size is computed on first read and then cached, which holds because every property is a
     * val.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<ConnectionRequest> {
        public val defaultInstance: ConnectionRequest by lazy { ConnectionRequest() }

        public override fun unmarshal(u: MessageUnmarshaller): ConnectionRequest = ConnectionRequest.unmarshalImpl(u)

        /**
         * Each field takes a reference to this property rather than its value, since the
         * descriptor is still being built. The numbers 1 and 2 are the wire tags.
         */
        public override val descriptor: MessageDescriptor<ConnectionRequest> by lazy { MessageDescriptor(
            messageClass = ConnectionRequest::class,
            messageCompanion = this,
            fields = listOf(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "device_identifier",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.String(),
                    jsonName = "deviceIdentifier",
                    value = ConnectionRequest::deviceIdentifier
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "sdk_version",
                    number = 2,
                    type = FieldDescriptor.Type.Enum(enumCompanion = SdkVersion.Companion),
                    jsonName = "sdkVersion",
                    value = ConnectionRequest::sdkVersion
                )
            )
        ) }
    }
}
