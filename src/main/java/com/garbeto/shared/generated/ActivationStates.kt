/*
 * Defines an immutable pbandk message that holds three ActivationState fields: index, thumb and
 * watch check. Merging, unmarshalling and size are handed to the library's generic
 * implementations, which work from the companion's descriptor. Each FieldDescriptor links a proto
 * name, a field number and a JSON name to a property getter, which the library uses to read
 * values.
 */
package com.garbeto.shared.generated

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

/**
 * Each field defaults to fromValue(0), which is NONE. unknownFields keeps field tags that the
 * descriptor does not list.
 */
public data class ActivationStates(public val index: ActivationState = ActivationState.fromValue(0), public val thumb: ActivationState = ActivationState.fromValue(0), public val watchCheck: ActivationState = ActivationState.fromValue(0), override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    /**
     * Merges another message into this one through the library's descriptor-driven protoMergeImpl.
     */
    override operator fun plus(other: Message?): com.garbeto.shared.generated.ActivationStates = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<com.garbeto.shared.generated.ActivationStates> get() = Companion.descriptor
    /**
     * Computed once, on first access. This works because every property is a val.
     */
    override val protoSize: Int by lazy { super<Message>.protoSize }

    public companion object : Message.Companion<com.garbeto.shared.generated.ActivationStates> {
        val defaultInstance: com.garbeto.shared.generated.ActivationStates by lazy { ActivationStates() }
        override fun unmarshal(u: MessageUnmarshaller): com.garbeto.shared.generated.ActivationStates = unmarshalImpl(u)
        /**
         * Gives field numbers 1 to 3 with their proto names. For example, watch_check maps to the
         * JSON name watchCheck and to the property watchCheck.
         */
        override val descriptor: MessageDescriptor<com.garbeto.shared.generated.ActivationStates> by lazy {
            MessageDescriptor(
                messageClass = com.garbeto.shared.generated.ActivationStates::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "index",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(com.garbeto.shared.generated.ActivationState.Companion),
                        jsonName = "index",
                        value = com.garbeto.shared.generated.ActivationStates::index
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "thumb",
                        number = 2,
                        type = FieldDescriptor.Type.Enum(com.garbeto.shared.generated.ActivationState.Companion),
                        jsonName = "thumb",
                        value = com.garbeto.shared.generated.ActivationStates::thumb
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "watch_check",
                        number = 3,
                        type = FieldDescriptor.Type.Enum(com.garbeto.shared.generated.ActivationState.Companion),
                        jsonName = "watchCheck",
                        value = com.garbeto.shared.generated.ActivationStates::watchCheck
                    )
                )
            )
        }
    }
}
