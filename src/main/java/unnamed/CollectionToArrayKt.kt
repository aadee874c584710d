/*
 * Copies a collection into an array in iteration order. The array grows by about half when the
 * iterator yields more than collection.size and is trimmed when it yields fewer. An empty
 * collection gives a shared empty array, or, for the typed overload, the caller's array with slot
 * 0 set to null.
 */
package unnamed

internal val EMPTY_ARRAY = arrayOfNulls<Any>(0)

fun toArray(collection: Collection<*>):Array<Any?> {
	val size = collection.size
	if (size != 0) run {
		val iterator = collection.iterator()
		// return@run leaves the block and falls through to the empty-array result.
		if (!iterator.hasNext()) return@run
		var os = arrayOfNulls<Any>(size)
		var i = 0
		while (true) {
			os!![i++] = iterator.next()
			if (i < os!!.size) {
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
	return EMPTY_ARRAY
}

fun <T> toArray(collection: Collection<*>, array : Array<T?>?): Array<T?> {
	if (array == null) throw NullPointerException()
	val size = collection.size
	if (size == 0) {
		if (java.lang.reflect.Array.getLength(array as Any?) > 0) {
			array[0] = null
		}
	} else {
		val iterator = collection.iterator()
		if (!iterator.hasNext()){
			if (java.lang.reflect.Array.getLength(array as Any?) > 0) {
				array[0] = null
			}
		}else {
			// Reuses the caller's array when it has room. Otherwise reflection creates an array
			// with the same component type and exactly size slots.
			var os = (if (size <= java.lang.reflect.Array.getLength(array as Any?)) array else java.lang.reflect.Array.newInstance(array.javaClass.getComponentType(), size)) as Array<T?>
			var i = 0
			while (true) {
				os!![i++] = iterator.next() as T?
				if (i < os!!.size) {
					if (!iterator.hasNext()) break
					continue
				}
				if (!iterator.hasNext()) return os
				// the collection grew while iterating: enlarge by about half
				val newArrayLen = (i * 3 + 1).ushr(1)
				// Example: at i = 10 the new length is (31)>>>1 = 15. The unsigned shift keeps the
				// result positive even when i*3+1 overflows Int.
				os = os.copyOf(if (newArrayLen > i) newArrayLen else if (i < 2147483645) 2147483645 else throw OutOfMemoryError())
			}
			return if (os === array) {
				array[i] = null
				array as Array<T?>
			} else os.copyOf(i)
		}
	}
	return array
}
