/*
 * Ordered list of HapticCommand steps sent as one haptic request, with pbandk plumbing to encode,
 * decode and merge it. Its descriptor marks field 1 as repeated messages typed by
 * HapticCommand.Companion, which is how decoding knows to build a HapticCommand for each entry.
 */
package com.garbeto.shared.generated

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

/**
 * The commands run in list order; each one is its own entry on the wire.
 */
data class HapticQueue(
    val queue: List<HapticCommand> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * MergeTest shows that merging appends the argument's commands after this one's, so [a, b] +
     * [c, a] gives [a, b, c, a]; an argument that is not a HapticQueue returns this instance
     * unchanged.
     */
    override operator fun plus(other: Message?): HapticQueue = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<HapticQueue> {
        val defaultInstance by lazy { HapticQueue() }
        override fun unmarshal(u: MessageUnmarshaller): HapticQueue = HapticQueue.unmarshalImpl(u)

        override val descriptor: MessageDescriptor<HapticQueue> by lazy {
            MessageDescriptor(
                messageClass = HapticQueue::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "queue",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated<HapticCommand>(valueType = FieldDescriptor.Type.Message(messageCompanion = HapticCommand.Companion)),
                        jsonName = "queue",
                        value = HapticQueue::queue
                    )
                )
            )
        }
    }
}
