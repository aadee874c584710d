/*
 * Immutable set holding exactly one element. Its hash code is computed from the element on first
 * use and then cached, with 0 meaning not yet computed.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonSet<E> extends ImmutableSets<E> {
    public final transient E element;
    public transient int cachedHashCode;

    public SingletonSet(E element) {
	// Calling getClass dereferences the element, so a null element throws NullPointerException
	// here.
	element.getClass();
        this.element = (E)element;
    }
    /**
     * Takes a hash code the caller has already computed, to skip computing it later. This
     * constructor does no null check on the element.
     */
    public SingletonSet(E element, int hashCode) {
        this.element = element;
        this.cachedHashCode = hashCode;
    }
    @Override
    public final UnmodifiableIterator<E> unmodifiableIterator() {
        return new SingletonIterator(this.element);
    }
    protected boolean isHashCodeFast() {
        throw new AbstractMethodError();
    }
    @Override
    public final boolean contains(Object target) {
        return this.element.equals(target);
    }
    @Override
    public final Iterator<E> iterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final boolean isPartialView() {
        return (this.cachedHashCode != 0);
    }
    @Override
    public final int hashCode() {
        // An element whose hash code is 0 is hashed again on every call, because 0 also marks the
        // empty cache.
        int code = this.cachedHashCode;
        if (code == 0) {
          code = this.element.hashCode();
          this.cachedHashCode = code;
        } 
        return code;
      }
    
    @Override
    public final int size() {
        return 1;
      }
    
    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        // Writes the single element at offset and returns offset + 1 as the next free slot. The
        // caller must provide room at that index.
        dst[offset] = this.element;
        return offset + 1;
      }
    
    @Override
    public final ImmutableList<E> asList() {
        return ImmutableList.of(this.element);
      }
    
    @Override
    public final String toString() {
        String elementToString = this.element.toString();
        // Preallocates room for the two brackets plus the element text. For example, "a" gives
        // "[a]".
        StringBuilder result = new StringBuilder(2 + String.valueOf(elementToString).length());
        result.append('[').append(elementToString).append(']');
        return result.toString();
      }
}
