/*
 * Lazy iterator skeleton: subclasses produce elements in computeNext and signal exhaustion by
 * calling endOfData, while hasNext and next share state and nextValue so each element is computed
 * once and handed out once.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class AbstractIterator<T> implements Iterator<T> {
	public int state = 2; // initial state
	@NullableDecl public T nextValue;

	public abstract T computeNext();

	@NullableDecl
	public final T endOfData() {
		state = 3; // end state
		return null;
	}

	@Override
	public final boolean hasNext() {
		switch (state) {
			case 4:
				throw new IllegalStateException();
			case 1:
				return true;
			case 3:
				return false;
			default:
		}
		// Setting 4 before computeNext means a nested hasNext call, or any later call after
		// computeNext threw, reaches the IllegalStateException above.
		state = 4; // guards against reentrant calls and failed computations
		this.nextValue = computeNext();
		if (state != 3) {
			state = 1; // ready
			return true;
		}
		return false;
	}

	@Override
	public final T next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		state = 2; // consume this value
		T result = nextValue;
		nextValue = null;
		return result;
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException();
	}

}
