/*
 * Builds an immutable set by appending elements to the inherited element array while also filling
 * an open-addressed hash table that rejects duplicates and sums their hash codes. When the current
 * size needs a bigger table than the one held, the table is dropped, and from then on elements are
 * only appended, leaving them to ImmutableSets.construct at build time. build returns the empty
 * set for zero elements and a singleton for one. It reuses the table when its length still matches
 * the size and constructs from scratch otherwise, then marks the builder built and clears the
 * table.
 */
package unnamed;

import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class HashSetBuilder<E> extends SetBuilder<E>
{
    @NullableDecl
    public Object[] table;
    public int hashSum;

    public HashSetBuilder(int size)
    {
        super(size);
        table = new Object[ImmutableSets.chooseTableSize(size)];
    }

    public final HashSetBuilder<E> addElement(E element)
    {
        // Throws NullPointerException for a null element before anything is stored.
        element.getClass();
        if (table != null)
        {
            // The size here is the count before this element, so the table is kept only while it
            // is at least as large as that size requires.
            int expectedTableSize = ImmutableSets.chooseTableSize(size);
            int tableLength = table.length;
            if (expectedTableSize <= tableLength)
            {
                int mask = tableLength - 1;
                int hashCode = element.hashCode();
                int i = Hashing.smear(hashCode);
                while (true)
                {
                    // Linear probing: the mask wraps the index, so with length 8 a smeared hash of
                    // 13 gives slot 5, then 6, 7 and 0 while slots hold other elements.
                    int index = i & mask;
                    Object o = table[index];
                    if (o == null)
                    {
                        table[index] = element;
                        // Only distinct elements add to hashSum, which RegularSet receives in
                        // build.
                        hashSum += hashCode;
                        super.appendElement(element);
                        return this;
                    }
                    else if (o.equals(element))
                    {
                        // An equal element is ignored, so size does not grow.
                        return this;
                    }
                    i = index + 1;
                }
            }
        }
        // Once null, the table stays null, and later adds skip hashing and go straight to the
        // array.
        table = null;
        super.appendElement(element);
        return this;
    }

    public final HashSetBuilder<E> addAll(Iterable<? extends E> elements)
    {
        // With a table, each element must be hashed; without one, a bulk append is enough.
        if (table != null)
        {
            for (E element : elements)
            {
                addElement(element);
            }
        }
        else
        {
            super.addAllElements(elements);
        }
        return this;
    }

    public final ImmutableSets<E> build()
    {
        ImmutableSets uv;
        switch (size)
        {
            case 0:
                uv = (ImmutableSets<E>) RegularSet.EMPTY;
                return uv;
            case 1:
                Object singleElem = elements[0];
                uv = new SingletonSet<>(singleElem);
                return uv;
        }
        // The table is reused only if its length is still the one chosen for the final size.
        if (table != null && ImmutableSets.chooseTableSize(size) == table.length)
        {
            // The backing array is trimmed to size when shouldCopy asks for it.
            Object[] interElems = ImmutableSets.shouldCopy(size, elements.length) ? Arrays.copyOf(elements, size) : elements;
            uv = new RegularSet<>(interElems, hashSum, table, table.length - 1, size);
        }
        else
        {
            uv = ImmutableSets.construct(size, elements);
            // Keeps the builder's size in line with the set that construct returned.
            size = uv.size();
        }
        built = true;
        table = null;
        return uv;
    }

    @Override
    public final CollectionBuilder add(Object element)
    {
        // Unchecked cast, so a wrongly typed element is caught only by later use.
        addElement((E) element);
        return this;
    }
}
