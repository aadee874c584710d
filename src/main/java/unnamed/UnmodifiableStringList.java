/*
 * A read-only list view over a LazyStringSource. Reads such as get, size, getRaw, the underlying
 * elements and both iterator kinds go straight to the delegate, so later changes to the delegate
 * show through. addBytes and every iterator mutator throw UnsupportedOperationException.
 * AbstractList's own add, set and remove also throw by default.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class UnmodifiableStringList extends AbstractList<String> implements LazyStringSource, RandomAccess {
    public final LazyStringSource delegate;

    public UnmodifiableStringList(LazyStringSource source) {
        this.delegate = source;
    }

    /**
     * Static accessor the anonymous iterators use to reach the delegate.
     */
    public static LazyStringSource getDelegate(UnmodifiableStringList list) {
        return list.delegate;
    }

    @Override // unnamed.LazyStringSource
    public LazyStringSource getUnmodifiableView() {
        // Already read-only, so it returns itself instead of wrapping again.
        return this;
    }

    @Override // unnamed.LazyStringSource
    public Object getRaw(int index) {
        // Returns the delegate's element as stored, while get casts the element to String.
        return this.delegate.getRaw(index);
    }

    @Override // java.util.AbstractList, java.util.Collection, java.lang.Iterable, java.util.List
    public Iterator<String> iterator() {
        return new Iterator<String>() {
            // Taken from the delegate once, when the iterator is created, so it walks the
            // delegate's current contents. Only remove is blocked.
            public Iterator<String> iter = UnmodifiableStringList.getDelegate(UnmodifiableStringList.this).iterator();

            @Override // java.util.Iterator
            public boolean hasNext() {
                return this.iter.hasNext();
            }

            @Override // java.util.Iterator
            public void remove() {
                throw new UnsupportedOperationException();
            }

            @Override // java.util.Iterator
            public String next() {
                return this.iter.next();
            }
        };
    }

    @Override // java.util.AbstractList, java.util.List
    public String get(int index) {
        // Throws ClassCastException if the delegate's element is not a String.
        return (String) this.delegate.get(index);
    }

    @Override // unnamed.LazyStringSource
    public void addBytes(com.google.protobuf.f_2 bytes) {
        // Blocks appending raw bytes, which keeps the view read-only.
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractList, java.util.List
    public ListIterator<String> listIterator(int index) {
        return new ListIterator<String>() {
            public ListIterator<String> iterator;

            {
                // Positions the delegate's list iterator at index, and leaves bounds checking to
                // the delegate.
                this.iterator = UnmodifiableStringList.getDelegate(UnmodifiableStringList.this).listIterator(index);
            }

            @Override // java.util.ListIterator
            public void add(String str) {
                throw new UnsupportedOperationException();
            }

            @Override // java.util.ListIterator, java.util.Iterator
            public boolean hasNext() {
                return this.iterator.hasNext();
            }

            @Override // java.util.ListIterator
            public boolean hasPrevious() {
                return this.iterator.hasPrevious();
            }

            @Override // java.util.ListIterator, java.util.Iterator
            public String next() {
                return this.iterator.next();
            }

            @Override // java.util.ListIterator
            public int nextIndex() {
                return this.iterator.nextIndex();
            }

            @Override // java.util.ListIterator
            public String previous() {
                return this.iterator.previous();
            }

            @Override // java.util.ListIterator
            public int previousIndex() {
                return this.iterator.previousIndex();
            }

            @Override // java.util.ListIterator, java.util.Iterator
            public void remove() {
                throw new UnsupportedOperationException();
            }

            @Override // java.util.ListIterator
            public void set(String str) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override // unnamed.LazyStringSource
    public List<?> getUnderlyingElements() {
        return this.delegate.getUnderlyingElements();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public int size() {
        // Follows the delegate, so the size changes whenever the delegate grows or shrinks.
        return this.delegate.size();
    }
}
