/*
 * Defines a protobuf message with one enum field, sdk_version at field number 1, on the pbandk
 * runtime. The companion's lazily built descriptor ties that field to its wire number, JSON name
 * and enum companion. unmarshal and plus pass decoding and merging to unmarshalImpl and
 * protoMergeImpl.
 */
package com.garbeto.shared.generated

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

data class GenericRequest(
    val sdkVersion: SdkVersion = SdkVersion.fromValue(0),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): GenericRequest = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is cached on first access, which holds because every property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<GenericRequest> {
        /**
         * Built on first use and then shared, rather than allocated per call.
         */
        val defaultInstance by lazy { GenericRequest() }
        override fun unmarshal(u: MessageUnmarshaller): GenericRequest = GenericRequest.unmarshalImpl(u)

        override val descriptor: MessageDescriptor<GenericRequest> by lazy {
            // this::descriptor is passed as a reference, not a value, so the field can point back
            // at a descriptor still being built in this lazy block.
            MessageDescriptor(
                messageClass = GenericRequest::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "sdk_version",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(enumCompanion = SdkVersion.Companion),
                        value = GenericRequest::sdkVersion,
                        jsonName = "sdkVersion"
                    )
                )
            )
        }
    }
}
