/*
 * Defines a protobuf message, built on pbandk, that carries one enum field, `reason`, as field
 * number 1. pbandk's generic encoding, decoding, merging and sizing code all work from the
 * descriptor below. Wire fields the descriptor does not list are kept in `unknownFields`.
 */
package com.garbeto.shared.generated

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDescriptor
import pbandk.MessageUnmarshaller
import pbandk.UnknownField

public data class ScanStopped(
    public val reason: ScanStoppedReason = ScanStoppedReason.fromValue(0),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    public override operator fun plus(other: Message?): ScanStopped = protoMergeImpl(other)

    override val descriptor: MessageDescriptor<ScanStopped>
        get() = ScanStopped.descriptor
    /**
     * Both properties are vals, so the size is computed once on first access and stays valid for
     * this instance.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<ScanStopped> {
        public val defaultInstance: ScanStopped by lazy { ScanStopped() }
        public override fun unmarshal(u: MessageUnmarshaller): ScanStopped = unmarshalImpl(u)
        /**
         * The `value` getter lets generic code read `reason`. `messageDescriptor` is passed as a
         * reference so that the field can reach this descriptor while it is still being built.
         */
        override val descriptor: MessageDescriptor<ScanStopped> by lazy {
            MessageDescriptor(
                messageClass = ScanStopped::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = ScanStopped.Companion::descriptor,
                        name = "reason",
                        number = 1,
                        type = FieldDescriptor.Type.Enum(enumCompanion = ScanStoppedReason.Companion),
                        jsonName = "reason",
                        value = ScanStopped::reason
                    )
                )
            )
        }
    }
}
