/*
 * Copies a collection's elements into an array in iteration order and copes with a collection
 * whose size changes while it is read. Both overloads size the target from collection.size and
 * fill it from one iterator. They grow it by about half when the iterator yields more elements,
 * and trim it to the count actually read when it yields fewer. The typed overload writes into the
 * caller's array when that array is large enough.
 */
package app.util.collection

/**
 * Shared result for an empty collection, so that case allocates no new array.
 */
private val EMPTY_ARRAY = arrayOfNulls<Any>(0)

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var os = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                os[i++] = iterator.next()
                if (i < os.size) {
                    if (!iterator.hasNext()) break
                    continue
                }
                if (!iterator.hasNext()) return os
                // the collection grew while iterating: enlarge by about half
                val newArrayLen = (i * 3 + 1).ushr(1)
                os = os.copyOf(if (newArrayLen > i) newArrayLen else if (i < 2147483645) 2147483645 else throw OutOfMemoryError())
            }
            return os.copyOf(i)
        }
    }
    return EMPTY_ARRAY
}

@Suppress("UNCHECKED_CAST")
fun <T> toArray(collection: Collection<*>, array: Array<T?>?): Array<T?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var os = if (size <= array.size) {
                array
            } else {
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>
            }
            var i = 0
            while (true) {
                os[i++] = iterator.next() as T?
                if (i < os.size) {
                    if (!iterator.hasNext()) break
                    continue
                }
                if (!iterator.hasNext()) return os
                // the collection grew while iterating: enlarge by about half
                val newArrayLen = (i * 3 + 1).ushr(1)
                os = os.copyOf(if (newArrayLen > i) newArrayLen else if (i < 2147483645) 2147483645 else throw OutOfMemoryError())
            }
            // When the caller's array held everything and has room left over, the slot after the
            // last element is set to null.
            return if (os === array) {
                array[i] = null
                array
            } else os.copyOf(i)
        }
        if (array.isNotEmpty()) {
            array[0] = null
        }
    }
    return array
}
