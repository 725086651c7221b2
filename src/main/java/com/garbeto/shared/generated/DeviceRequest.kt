/*
 * DeviceRequest is an immutable pbandk protobuf message carrying four fields: device identifier,
 * SDK version enum, priority and stream id. The companion's descriptor maps each property to its
 * field number, wire type and JSON name. pbandk's generic encoding, size and merge logic reads
 * that mapping. Decoding and merging are delegated to the generated unmarshalImpl and
 * protoMergeImpl helpers.
 */
package com.garbeto.shared.generated

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

/**
 * Defaults match proto3 zero values, so a field left unset on the wire yields an empty string, 0,
 * or the enum entry for number 0.
 */
data class DeviceRequest(
    val deviceIdentifier: kotlin.String = "",
    val sdkVersion: com.garbeto.shared.generated.SdkVersion = com.garbeto.shared.generated.SdkVersion.fromValue(0),
    val priority: kotlin.Int = 0,
    val streamId: kotlin.String = "",
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    /**
     * Delegates to protoMergeImpl to combine this message with other and return a new instance;
     * the receiver is not changed.
     */
    override operator fun plus(other: Message?): com.garbeto.shared.generated.DeviceRequest = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<com.garbeto.shared.generated.DeviceRequest>
        get() = Companion.descriptor

    /**
     * Caching with lazy is sound only because every property is a val, so the encoded size cannot
     * change after construction.
     */
    override val protoSize: kotlin.Int by lazy { super.protoSize }

    companion object Companion : Message.Companion<com.garbeto.shared.generated.DeviceRequest> {
        /**
         * Built lazily once, giving callers one shared all-defaults instance.
         */
        val defaultInstance: com.garbeto.shared.generated.DeviceRequest by lazy { DeviceRequest() }

        override fun unmarshal(u: MessageUnmarshaller): com.garbeto.shared.generated.DeviceRequest =
            com.garbeto.shared.generated.DeviceRequest.unmarshalImpl(u)

        /**
         * Lazy initialisation lets each FieldDescriptor point back through this::descriptor
         * without reading a half-built value.
         */
        override val descriptor: MessageDescriptor<com.garbeto.shared.generated.DeviceRequest> by lazy {
            // Field numbers 1 to 4 are the wire identity, so changing one breaks decoding of data
            // encoded earlier.
            MessageDescriptor(
                messageClass = com.garbeto.shared.generated.DeviceRequest::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "device_identifier",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "deviceIdentifier",
                        value = com.garbeto.shared.generated.DeviceRequest::deviceIdentifier
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "sdk_version",
                        number = 2,
                        type = FieldDescriptor.Type.Enum(
                            enumCompanion = com.garbeto.shared.generated.SdkVersion.Companion
                        ),
                        jsonName = "sdkVersion",
                        value = com.garbeto.shared.generated.DeviceRequest::sdkVersion
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "priority",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "priority",
                        value = com.garbeto.shared.generated.DeviceRequest::priority
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "stream_id",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "streamId",
                        value = com.garbeto.shared.generated.DeviceRequest::streamId
                    )
                )
            )
        }
    }
}
