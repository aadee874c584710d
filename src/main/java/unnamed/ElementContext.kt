/*
 * Lets an element that is its own context key answer get and minusKey lookups. A lookup matches
 * either the companion Key itself or a BaseContextKey that accepts the element's key and can cast
 * the element.
 */
package unnamed

interface ElementContext : ExecutionContext.Element {
    companion object Key : ExecutionContext.Key<ElementContext>

    object ElementContextHelper {

        // Matches the key directly or through a polymorphic base key.
        @JvmStatic
        inline fun <E : ExecutionContext.Element> get(element: ElementContext, key: ExecutionContext.Key<E>): E? {
            if (key is BaseContextKey) {
                if (!key.isSubKey(element.key)) return null
                val expect = key.tryCast(element)
                return if (expect is ExecutionContext.Element) expect as E else null
            }
            // A plain key matches only by identity with the companion object; any other key yields
            // null.
            return if (ElementContext === key) element as E else null
        }
        @JvmStatic
        fun minusKey(
            element: ElementContext,
            key: ExecutionContext.Key<*>
        ): ExecutionContext {
            // Removing the element leaves EmptyExecutionContext when the key matches as in get;
            // otherwise the element comes back unchanged.
            if (key is BaseContextKey) {
                return if (key.isSubKey(element.key) && key.tryCast(element) != null) {
                    EmptyExecutionContext
                } else {
                    element
                }
            }
            return if (ElementContext === key) {
                EmptyExecutionContext
            } else {
                element
            }
        }
    }
}
