/*
 * Models a protobuf reply as a oneof that carries either a GenericSuccess (field 1) or a
 * GenericFailure (field 2), or neither when response is null. The sealed Response class holds
 * whichever branch is set, and the success and failure getters unwrap it. The descriptor marks
 * both fields as oneof members and reads them through those getters, so at most one yields a
 * non-null value.
 */
package com.garbeto.shared.generated

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

data class GenericResponse(
    val response: Response<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Only one Response instance can be held, so setting one branch replaces the other. For
     * example, Response.Failure(f) makes success null and failure f.
     */
    sealed class Response<V>(value: V) : Message.OneOf<V>(value) {
        class Success(success: GenericSuccess) : GenericResponse.Response<GenericSuccess>(success)
        class Failure(failure: GenericFailure) : GenericResponse.Response<GenericFailure>(failure)
    }

    /**
     * as? gives null when response is null or holds the other branch, so neither getter throws.
     */
    val success: GenericSuccess? get() = (this.response as? Response.Success)?.value
    val failure: GenericFailure? get() = (this.response as? Response.Failure)?.value
    override operator fun plus(other: Message?): GenericResponse = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<GenericResponse> {
        val defaultInstance by lazy { GenericResponse() }
        override fun unmarshal(u: MessageUnmarshaller): GenericResponse = GenericResponse.unmarshalImpl(u)

        override val descriptor: MessageDescriptor<GenericResponse> by lazy {
            // Both fields read values through the getters above rather than through the response
            // property directly, which lets each field number see only its own branch.
            MessageDescriptor(
                messageClass = GenericResponse::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "success",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = GenericSuccess.Companion),
                        value = GenericResponse::success,
                        oneofMember = true,
                        jsonName = "success"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "failure",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = GenericFailure.Companion),
                        value = GenericResponse::failure,
                        oneofMember = true,
                        jsonName = "failure"
                    )
                )
            )
        }
    }
}
