// A small replacement for the pbandk protobuf runtime, which no registry here serves: a field that
// a message does not know, kept to be written back as it was read.
package pbandk

import com.google.protobuf.CodedOutputStream
import com.google.protobuf.UnknownFieldSet

data class UnknownField(val fieldNum: Int, val field: UnknownFieldSet.Field) {
    internal fun writeTo(output: CodedOutputStream) = field.writeTo(fieldNum, output)
}
