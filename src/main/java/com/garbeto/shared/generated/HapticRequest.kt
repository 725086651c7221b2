/*
 * Models a protobuf message that carries at most one haptic command, chosen from five alternatives
 * held in a oneof. The Command sealed class stores the chosen alternative, and the five typed
 * getters unwrap it, returning null for every alternative that is not the one set. The companion
 * supplies the descriptor that maps field numbers 1 to 5 onto those getters, along with the
 * unmarshal entry point and a default instance that pbandk uses to read, write and merge the
 * message. unknownFields maps field numbers to fields the descriptor does not declare.
 */
package com.garbeto.shared.generated

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

/**
 * command defaults to null, meaning no alternative is set; both parameters have defaults, so
 * HapticRequest() holds the same values as defaultInstance.
 */
data class HapticRequest(
    val command: Command<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * The size is computed on first access and then cached, which holds only because every
     * property is a val and the encoded size cannot change after construction.
     */
    override val protoSize by lazy { super.protoSize }
    override val descriptor: MessageDescriptor<HapticRequest> get() = Companion.descriptor

    /**
     * The private constructor means only the five nested classes can be Command values, so a when
     * over command can be exhaustive; each one wraps the generated message of the same name.
     */
    sealed class Command<V> private constructor(value: V) : Message.OneOf<V>(value) {
        class HapticOn(hapticOn: com.garbeto.shared.generated.HapticOn) : Command<com.garbeto.shared.generated.HapticOn>(hapticOn)
        class HapticOff(hapticOff: com.garbeto.shared.generated.HapticOff) : Command<com.garbeto.shared.generated.HapticOff>(hapticOff)
        class HapticBursts(hapticBursts: com.garbeto.shared.generated.HapticBursts) : Command<com.garbeto.shared.generated.HapticBursts>(hapticBursts)
        class HapticRamp(hapticRamp: com.garbeto.shared.generated.HapticRamp) : Command<com.garbeto.shared.generated.HapticRamp>(hapticRamp)
        class HapticQueue(hapticQueue: com.garbeto.shared.generated.HapticQueue) : Command<com.garbeto.shared.generated.HapticQueue>(hapticQueue)
    }

    /**
     * Each getter casts command to its variant and yields null on a mismatch; for example, with
     * command = Command.HapticRamp(r), hapticRamp returns r while the other four return null.
     */
    val hapticOn: HapticOn? get() = (command as? Command.HapticOn)?.value
    val hapticOff: HapticOff? get() = (command as? Command.HapticOff)?.value
    val hapticBursts: HapticBursts? get() = (command as? Command.HapticBursts)?.value
    val hapticRamp: HapticRamp? get() = (command as? Command.HapticRamp)?.value
    val hapticQueue: HapticQueue? get() = (command as? Command.HapticQueue)?.value

    companion object : Message.Companion<HapticRequest> {
        /**
         * Built on first use, with command null and unknownFields empty.
         */
        val defaultInstance by lazy { HapticRequest() }
        override fun unmarshal(u: MessageUnmarshaller) = unmarshalImpl(u)

        /**
         * Built lazily, once, with each field referring back through this::descriptor; oneofMember
         * = true marks all five fields as alternatives stored in the single command property.
         */
        override val descriptor: MessageDescriptor<HapticRequest> by lazy {
            MessageDescriptor<HapticRequest>(
                messageClass = HapticRequest::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "haptic_on",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = HapticOn),
                        jsonName = "hapticOn",
                        value = HapticRequest::hapticOn,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "haptic_off",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = HapticOff),
                        jsonName = "hapticOff",
                        value = HapticRequest::hapticOff,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "haptic_bursts",
                        number = 3,
                        type = FieldDescriptor.Type.Message(messageCompanion = HapticBursts),
                        jsonName = "hapticBursts",
                        value = HapticRequest::hapticBursts,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "haptic_ramp",
                        number = 4,
                        type = FieldDescriptor.Type.Message(messageCompanion = HapticRamp),
                        jsonName = "hapticRamp",
                        value = HapticRequest::hapticRamp,
                        oneofMember = true
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "haptic_queue",
                        number = 5,
                        type = FieldDescriptor.Type.Message(messageCompanion = HapticQueue),
                        jsonName = "hapticQueue",
                        value = HapticRequest::hapticQueue,
                        oneofMember = true
                    )
                )
            )
        }
    }
}
