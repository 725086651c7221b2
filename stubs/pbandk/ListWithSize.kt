// A small replacement for the pbandk protobuf runtime, which no registry here serves: the list
// that a decoded repeated field holds.
package pbandk

class ListWithSize<T> private constructor(private val list: List<T>) : List<T> by list {
    override fun equals(other: Any?) = list == other
    override fun hashCode() = list.hashCode()
    override fun toString() = list.toString()

    class Builder<T> {
        private val elements = mutableListOf<T>()

        operator fun plusAssign(elements: Sequence<T>) {
            this.elements += elements
        }

        companion object {
            fun <T> fixed(builder: Builder<T>?): ListWithSize<T> = ListWithSize(builder?.elements.orEmpty())
        }
    }
}
