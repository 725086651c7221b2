// A small replacement for the pbandk protobuf runtime, which no registry here serves. It holds only
// the members that this project's messages call; protobuf-java does the wire format.
package pbandk

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream

interface Message {
    val unknownFields: Map<Int, UnknownField>
    val descriptor: MessageDescriptor<*>

    /**
     * The encoded size in bytes. Messages cache it through super.protoSize.
     */
    val protoSize: Int get() = encodeToByteArray().size

    operator fun plus(other: Message?): Message

    interface Companion<T : Message> {
        val descriptor: MessageDescriptor<T>
        fun unmarshal(u: MessageUnmarshaller): T
    }

    /**
     * One case of a oneof: it equals another wrapper of the same case that holds an equal value.
     */
    abstract class OneOf<V>(val value: V) {
        override fun equals(other: Any?) = other != null && other.javaClass == javaClass && (other as OneOf<*>).value == value
        override fun hashCode() = 31 * javaClass.hashCode() + value.hashCode()
        override fun toString() = "${javaClass.simpleName}(value=$value)"
    }

    interface Enum {
        val value: Int
        val name: String?

        interface Companion<T : Enum> {
            fun fromValue(value: Int): T
            fun fromName(name: String): T
        }
    }
}

fun Message.encodeToByteArray(): ByteArray {
    val bytes = ByteArrayOutputStream()
    val output = CodedOutputStream.newInstance(bytes)
    writeTo(output)
    output.flush()
    return bytes.toByteArray()
}

fun <T : Message> Message.Companion<T>.decodeFromByteArray(arr: ByteArray): T =
    unmarshal(MessageUnmarshaller(CodedInputStream.newInstance(arr)))

/**
 * Known fields go out in number order, then the unknown fields as they were read.
 */
internal fun Message.writeTo(output: CodedOutputStream) {
    descriptor.fieldsByNumber.values.forEach { it.write(output, this) }
    unknownFields.values.forEach { it.writeTo(output) }
}
