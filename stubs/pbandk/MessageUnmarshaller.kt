// A small replacement for the pbandk protobuf runtime, which no registry here serves: reads one
// message's fields and keeps those it does not know.
package pbandk

import com.google.protobuf.CodedInputStream
import com.google.protobuf.UnknownFieldSet
import com.google.protobuf.WireFormat

class MessageUnmarshaller internal constructor(private val input: CodedInputStream) {
    /**
     * Hands each known field's value to fieldFn and returns the fields that the descriptor does
     * not list, or that arrive with another wire type.
     */
    fun <T : Message> readMessage(messageCompanion: Message.Companion<T>, fieldFn: (Int, Any) -> Unit): Map<Int, UnknownField> {
        val fields = messageCompanion.descriptor.fieldsByNumber
        val unknownFields = UnknownFieldSet.newBuilder()
        while (true) {
            val tag = input.readTag()
            if (tag == 0) break
            val field = fields[WireFormat.getTagFieldNumber(tag)]
            if (field != null && field.type.wireType == WireFormat.getTagWireType(tag)) {
                fieldFn(field.number, field.type.read(input))
            } else if (!unknownFields.mergeFieldFrom(tag, input)) {
                break
            }
        }
        return unknownFields.build().asMap().mapValues { (fieldNum, field) -> UnknownField(fieldNum, field) }
    }
}
