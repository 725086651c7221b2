/*
 * One step of a haptic queue: an override flag plus int32 intensity, on-time and off-time, with
 * pbandk plumbing to encode, decode and merge it. HapticQueue holds these as its repeated field 1,
 * so the numbers 1 to 4 in the companion descriptor fix how each queued step is laid out on the
 * wire. Decoding goes through unmarshal, and the descriptor is built only on first access.
 */
package com.garbeto.shared.generated

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

/**
 * With every field at its default the message has no bytes of its own, yet as a queue entry it
 * still takes a slot, so two default commands decode as a list of two.
 */
data class HapticCommand(
    val override: Boolean = false,
    val intensity: Int = 0,
    val timeOn: Int = 0,
    val timeOff: Int = 0,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): HapticCommand = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<HapticCommand> {
        val defaultInstance by lazy { HapticCommand() }
        override fun unmarshal(u: MessageUnmarshaller): HapticCommand = HapticCommand.unmarshalImpl(u)

        /**
         * messageDescriptor gets this::descriptor as a reference rather than a value, because
         * reading descriptor inside its own lazy initializer would re-enter it.
         */
        override val descriptor: MessageDescriptor<HapticCommand> by lazy {
            MessageDescriptor(
                messageClass = HapticCommand::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "override",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "override",
                        value = HapticCommand::override
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "intensity",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "intensity",
                        value = HapticCommand::intensity
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "time_on",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "timeOn",
                        value = HapticCommand::timeOn
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "time_off",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "timeOff",
                        value = HapticCommand::timeOff
                    )
                )
            )
        }
    }
}
