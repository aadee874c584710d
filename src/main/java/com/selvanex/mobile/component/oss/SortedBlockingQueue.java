/*
 * Holds UploadTask items in an ArrayList that is re-sorted after every insert. One ReentrantLock
 * guards the list, and an AtomicInteger count mirrors its size so that size and the empty checks
 * can read it without locking. Inserts never wait: when 20 items are held, items are dropped from
 * the end of the sort order before the new one goes in, and each insert signals notEmpty for
 * blockingTake and timedPoll. Serialization writes the elements followed by a null terminator, and
 * readObject re-adds them one by one. Iteration runs over a toArray snapshot, and the iterator's
 * remove delegates back to the queue's remove.
 */
package com.selvanex.mobile.component.oss;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractQueue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

// Blocking queue of at most 20 upload tasks, kept in sorted order.
class SortedBlockingQueue extends AbstractQueue implements Serializable, BlockingQueue {
    private static final long serialVersionUID = 3072246696301008977L;
    /**
     * Kept in sorted order with the head at index 0, the item that poll, take and peek return
     * next; it is changed only while the lock is held.
     */
    private ArrayList<UploadTask> items;
    /**
     * Mirrors items.size() and is changed only under the lock, but size, remainingCapacity and the
     * fast empty checks in pollNonBlocking and peekItem read it without the lock.
     */
    private final AtomicInteger count = new AtomicInteger();
    private final ReentrantLock lock = new ReentrantLock();
    /**
     * Signalled by addItem and passed on by timedPoll and pollNonBlocking; blockingTake and
     * timedPoll wait on it while the queue is empty.
     */
    private final Condition notEmpty = this.lock.newCondition();

    // Iterates over a snapshot of the queue taken at creation time.
    public final class SnapshotIterator implements Iterator {
        /**
         * Copy taken by toArray when the iterator is created, so adds and removals made later are
         * not seen.
         */
        final Object[] array;
        int cursor;
        final SortedBlockingQueue owner = SortedBlockingQueue.this;
        /**
         * -1 means remove has no element to act on, either before the first next or right after a
         * remove.
         */
        int lastReturned = -1;

        public SnapshotIterator(Object[] objArr) {
            this.array = objArr;
        }

        public UploadTask nextItem() {
            int i = this.cursor;
            Object[] objArr = this.array;
            if (i >= objArr.length) {
                throw new NoSuchElementException();
            }
            this.lastReturned = i;
            this.cursor = i + 1;
            return (UploadTask) objArr[i];
        }

        @Override
        public boolean hasNext() {
            return this.cursor < this.array.length;
        }

        @Override
        public Object next() {
            return nextItem();
        }

        @Override
        public void remove() {
            int i = this.lastReturned;
            if (i >= 0) {
                // Removes an equal element from the live queue; if that element was already taken,
                // the queue is left unchanged.
                this.owner.remove(this.array[i]);
                this.lastReturned = -1;
                return;
            }
            throw new IllegalStateException();
        }
    }

    public SortedBlockingQueue() {
        this.items = new ArrayList<>();
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        // The default fields, including the serialized list and the count, are read first and then
        // replaced, because the elements are rebuilt from the stream that follows.
        objectInputStream.defaultReadObject();
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        this.count.set(0);
        this.items = new ArrayList<>();
        reentrantLock.unlock();
        // Reads elements until the null that writeObject writes last; each one goes through add
        // and so addItem, which re-sorts and applies the 20-item cap.
        while (true) {
            UploadTask uploadTask = (UploadTask) objectInputStream.readObject();
            if (uploadTask != null) {
                add(uploadTask);
            } else {
                return;
            }
        }
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        ReentrantLock reentrantLock = this.lock;
        // Holding the lock keeps count and items consistent while they are written.
        reentrantLock.lock();
        try {
            objectOutputStream.defaultWriteObject();
            int size = this.count.get();
            for (int i = 0; i < size; i++) {
                objectOutputStream.writeObject(this.items.get(i));
            }
            // Null terminator that readObject stops on.
            objectOutputStream.writeObject(null);
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public boolean offer(Object o) {
        return addItem((UploadTask) o);
    }

    @Override
    public boolean offer(Object o, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return offerWithTimeout((UploadTask) o, timeout, timeUnit);
    }

    @Override
    public Object poll() {
        return pollNonBlocking();
    }

    @Override
    public Object peek() {
        return peekItem();
    }

    @Override
    public void put(Object o) throws InterruptedException {
        putItem((UploadTask) o);
    }

    @Override
    public int remainingCapacity() {
        // addItem never lets count pass 20, so this stays between 0 and 20.
        return 20 - this.count.get();
    }

    @Override
    public Object take() throws InterruptedException {
        return blockingTake();
    }

    @Override
    public Object poll(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return timedPoll(timeout, timeUnit);
    }

    @Override
    public int drainTo(Collection collection) {
        // Integer.MAX_VALUE as the limit means every current item is moved.
        return drainTo(collection, Integer.MAX_VALUE);
    }

    @Override
    public int size() {
        return this.count.get();
    }

    @Override
    public Object[] toArray() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // Sized from count while the lock is held, so it matches items exactly; elements come
            // out in sorted order.
            Object[] objArr = new Object[this.count.get()];
            Iterator<UploadTask> it = this.items.iterator();
            int i = 0;
            while (it.hasNext()) {
                objArr[i] = it.next();
                i++;
            }
            return objArr;
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Never waits: addItem makes room by dropping items when 20 are held.
     */
    public void putItem(UploadTask uploadTask) {
        addItem(uploadTask);
    }

    @Override
    public int drainTo(Collection collection, int i) {
        // A null target throws NullPointerException, and draining the queue into itself throws
        // IllegalArgumentException.
        Objects.requireNonNull(collection);
        if (collection != this) {
            int n = 0;
            // A non-positive limit moves nothing and skips locking.
            if (i <= 0) {
                return 0;
            }
            ReentrantLock reentrantLock = this.lock;
            reentrantLock.lock();
            try {
                // For example, a limit of 5 with 3 items moves all 3 from the head, in order, and
                // returns 3; a limit of 2 moves the first 2.
                int min = Math.min(i, this.count.get());
                while (n < min) {
                    collection.add(this.items.remove(0));
                    this.count.getAndDecrement();
                    n++;
                }
                return min;
            } finally {
                reentrantLock.unlock();
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public Object[] toArray(Object[] array) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            int size = this.count.get();
            if (array.length < size) {
                // An array that is too small is replaced by a new one with the same component type
                // and the exact size.
                array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
            }
            Iterator<UploadTask> it = this.items.iterator();
            int i = 0;
            while (it.hasNext()) {
                array[i] = it.next();
                i++;
            }
            // Following the Collection.toArray contract, a larger array gets null right after the
            // last element; for example, length 5 with 3 items sets index 3 to null.
            if (array.length > i) {
                array[i] = null;
            }
            return array;
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * The timeout is ignored, because addItem never waits: a full queue drops items instead of
     * refusing the new one.
     */
    public boolean offerWithTimeout(UploadTask uploadTask, long timeout, TimeUnit timeUnit) {
        return addItem(uploadTask);
    }

    public UploadTask blockingTake() throws InterruptedException {
        ReentrantLock reentrantLock = this.lock;
        AtomicInteger atomicInteger = this.count;
        // Interruptible, so a thread waiting here can be interrupted and receive
        // InterruptedException.
        reentrantLock.lockInterruptibly();
        try {
            // The loop rechecks after every wakeup, because await can return while no item is
            // present.
            while (atomicInteger.get() == 0) {
                this.notEmpty.await();
            }
            UploadTask remove = this.items.remove(0);
            atomicInteger.getAndDecrement();
            return remove;
        } finally {
            reentrantLock.unlock();
        }
    }

    public UploadTask timedPoll(long timeout, TimeUnit timeUnit) throws InterruptedException {
        long nanos = timeUnit.toNanos(timeout);
        AtomicInteger atomicInteger = this.count;
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lockInterruptibly();
        try {
            while (atomicInteger.get() == 0) {
                // Returns null once the wait budget is used up; awaitNanos returns the time still
                // left.
                if (nanos <= 0) {
                    return null;
                }
                nanos = this.notEmpty.awaitNanos(nanos);
            }
            UploadTask remove = this.items.remove(0);
            // getAndDecrement returns the count before removal, and a value above 1 means items
            // remain, so another waiting taker is woken; for example, 3 before leaves 2, and the
            // signal is sent.
            if (atomicInteger.getAndDecrement() > 1) {
                this.notEmpty.signal();
            }
            return remove;
        } finally {
            reentrantLock.unlock();
        }
    }

    public UploadTask pollNonBlocking() {
        AtomicInteger atomicInteger = this.count;
        // Unlocked fast path for an empty queue.
        if (atomicInteger.get() == 0) {
            return null;
        }
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // Rechecked under the lock, because another thread may have taken the last item after
            // the unlocked check.
            if (atomicInteger.get() > 0) {
                UploadTask remove = this.items.remove(0);
                if (atomicInteger.getAndDecrement() > 1) {
                    this.notEmpty.signal();
                }
                return remove;
            }
            return null;
        } finally {
            reentrantLock.unlock();
        }
    }

    public UploadTask peekItem() {
        if (this.count.get() == 0) {
            return null;
        }
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.count.get() > 0) {
                // Returns the head, the first item in sort order, without removing it.
                return this.items.get(0);
            }
            return null;
        } finally {
            reentrantLock.unlock();
        }
    }

    public boolean addItem(UploadTask uploadTask) {
        // Null is refused with false; when called through AbstractQueue.add, that becomes an
        // IllegalStateException.
        if (uploadTask == null) {
            return false;
        }
        ReentrantLock reentrantLock = this.lock;
        AtomicInteger atomicInteger = this.count;
        reentrantLock.lock();
        try {
            // When full, drop items from the end before inserting.
            while (atomicInteger.get() >= 20) {
                // Removes index count - 1, the last item in the current sort order; with 20 held,
                // index 19 goes and count drops to 19.
                this.items.remove(atomicInteger.get() - 1);
                atomicInteger.getAndDecrement();
            }
            // The new item is appended and the whole list is then sorted, so it lands in its
            // ordered place; if it sorts last, it is the next item to be dropped.
            this.items.add(uploadTask);
            Collections.sort(this.items);
            atomicInteger.getAndIncrement();
            // Wakes one thread waiting in blockingTake or timedPoll.
            this.notEmpty.signal();
            return true;
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public void clear() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.items.clear();
            this.count.getAndSet(0);
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public boolean contains(Object obj) {
        // Null is never stored, so the answer is false without locking.
        if (obj == null) {
            return false;
        }
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            return this.items.contains(obj);
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public Iterator<UploadTask> iterator() {
        // The snapshot from toArray means changes made during iteration throw no
        // ConcurrentModificationException.
        return new SnapshotIterator(toArray());
    }

    @Override
    public boolean remove(Object obj) {
        if (obj == null) {
            return false;
        }
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // Removes the first equal element; count is decremented only when something was
            // removed.
            if (this.items.remove(obj)) {
                this.count.getAndDecrement();
                return true;
            }
            return false;
        } finally {
            reentrantLock.unlock();
        }
    }
}
