/*
 * Provides an unbounded FIFO queue on a growable ring array, where head is the next read slot and
 * tail the next write slot.
 */
package unnamed

// Circular buffer whose capacity stays a power of two, so indices wrap with a mask.
open class RingQueue<T : Any> {
    var elements: Array<Any?> = arrayOfNulls<Any>(16)
    var head: Int = 0
    var tail: Int = 0

    @Suppress("NOTHING_TO_INLINE")
    inline fun add(element: T) {
        elements[tail] = element
        // With 16 slots, tail 15 wraps to 0. If the wrap makes tail equal head, the array is full
        // and grows at once, so head equal to tail always means empty.
        tail = (elements.size - 1) and (tail + 1)
        if (tail == head) grow()
    }

    fun grow() {
        val oldCapacity = elements.size
        val newCapacity = oldCapacity shl 1
        val array = arrayOfNulls<Any?>(newCapacity)
        // Unrolls the ring into order. For capacity 16 and head 5, slots 5–15 move to 0–10 and
        // slots 0–4 to 11–15; tail becomes 16.
        elements.copyInto(array, destinationOffset = 0, startIndex = head, endIndex = oldCapacity)
        elements.copyInto(
            array,
            destinationOffset = oldCapacity - head,
            startIndex = 0,
            endIndex = head
        )
        elements = array
        head = 0
        tail = oldCapacity
    }

    @Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
    inline fun poll(): T? {
        if (head == tail) return null
        // Clearing the slot drops the queue's reference to the polled element.
        val element = elements[head].also { elements[head] = null }
        head = (head + 1) and (elements.size - 1)
        return element as T
    }

    inline fun isEmpty() = tail == head
}
