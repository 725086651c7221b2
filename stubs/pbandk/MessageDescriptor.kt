// A small replacement for the pbandk protobuf runtime, which no registry here serves: the
// descriptors that the messages build, and how each field type is written and read.
package pbandk

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.WireFormat
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1

class MessageDescriptor<T : Message>(
    val messageClass: KClass<T>,
    val messageCompanion: Message.Companion<T>,
    val fields: List<FieldDescriptor<T, *>>
) {
    /**
     * The fields keyed by number, in number order: built once here, not on every encode and
     * decode.
     */
    internal val fieldsByNumber = fields.sortedBy { it.number }.associateBy { it.number }
}

class FieldDescriptor<M : Message, V>(
    val messageDescriptor: () -> MessageDescriptor<M>,
    val name: String,
    val number: Int,
    val type: Type,
    val value: KProperty1<M, V>,
    val oneofMember: Boolean = false,
    val jsonName: String
) {
    /**
     * Proto3: a null value is left out, and so is a zero value unless the field is a oneof member
     * or has presence.
     */
    internal fun write(output: CodedOutputStream, message: Message) {
        @Suppress("UNCHECKED_CAST")
        val fieldValue = (value as KProperty1<Message, V>).get(message) ?: return
        if (oneofMember || !type.isDefault(fieldValue)) type.write(output, number, fieldValue)
    }

    sealed class Type(internal val wireType: Int) {
        internal open fun isDefault(value: Any) = false
        internal abstract fun write(output: CodedOutputStream, number: Int, value: Any)
        internal abstract fun read(input: CodedInputStream): Any

        sealed class Primitive(private val zero: Any, wireType: Int) : Type(wireType) {
            override fun isDefault(value: Any) = value == zero

            class Double : Primitive(0.0, WireFormat.WIRETYPE_FIXED64) {
                override fun write(output: CodedOutputStream, number: Int, value: Any) = output.writeDouble(number, value as kotlin.Double)
                override fun read(input: CodedInputStream): Any = input.readDouble()
            }

            class Float : Primitive(0.0f, WireFormat.WIRETYPE_FIXED32) {
                override fun write(output: CodedOutputStream, number: Int, value: Any) = output.writeFloat(number, value as kotlin.Float)
                override fun read(input: CodedInputStream): Any = input.readFloat()
            }

            class Int32 : Primitive(0, WireFormat.WIRETYPE_VARINT) {
                override fun write(output: CodedOutputStream, number: Int, value: Any) = output.writeInt32(number, value as Int)
                override fun read(input: CodedInputStream): Any = input.readInt32()
            }

            class Bool : Primitive(false, WireFormat.WIRETYPE_VARINT) {
                override fun write(output: CodedOutputStream, number: Int, value: Any) = output.writeBool(number, value as Boolean)
                override fun read(input: CodedInputStream): Any = input.readBool()
            }

            class String : Primitive("", WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                override fun write(output: CodedOutputStream, number: Int, value: Any) = output.writeString(number, value as kotlin.String)
                override fun read(input: CodedInputStream): Any = input.readStringRequireUtf8()
            }
        }

        class Message<T : pbandk.Message>(val messageCompanion: pbandk.Message.Companion<T>) : Type(WireFormat.WIRETYPE_LENGTH_DELIMITED) {
            override fun write(output: CodedOutputStream, number: Int, value: Any) {
                value as pbandk.Message
                output.writeTag(number, WireFormat.WIRETYPE_LENGTH_DELIMITED)
                output.writeUInt32NoTag(value.protoSize)
                value.writeTo(output)
            }

            override fun read(input: CodedInputStream): Any {
                val limit = input.pushLimit(input.readRawVarint32())
                return messageCompanion.unmarshal(MessageUnmarshaller(input)).also { input.popLimit(limit) }
            }
        }

        class Enum<T : pbandk.Message.Enum>(val enumCompanion: pbandk.Message.Enum.Companion<T>, val hasPresence: Boolean = false) : Type(WireFormat.WIRETYPE_VARINT) {
            override fun isDefault(value: Any) = !hasPresence && (value as pbandk.Message.Enum).value == 0
            override fun write(output: CodedOutputStream, number: Int, value: Any) = output.writeEnum(number, (value as pbandk.Message.Enum).value)
            override fun read(input: CodedInputStream): Any = enumCompanion.fromValue(input.readEnum())
        }

        /**
         * Each element is its own entry on the wire, and each entry read is handed on as a
         * Sequence of one element.
         */
        class Repeated<T>(val valueType: Type) : Type(valueType.wireType) {
            override fun write(output: CodedOutputStream, number: Int, value: Any) = (value as List<*>).forEach { valueType.write(output, number, it!!) }
            /**
             * Its wire type is that of one element, so a packed repeated number or bool field,
             * which arrives as a single length-delimited entry, fails the wire-type match in
             * readMessage and is kept as an unknown field instead; pbandk's Repeated takes a
             * packed flag, and protobuf parsers accept both packed and unpacked entries for such
             * fields.
             */
            override fun read(input: CodedInputStream): Any = sequenceOf(valueType.read(input))
        }
    }
}
