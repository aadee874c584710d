/*
 * Holds EngineTask objects in an ArrayList guarded by one ReentrantLock, with an AtomicInteger
 * count that mirrors the list size. Because count is atomic, size, remainingCapacity and the empty
 * checks in pollItem and peekItem can read it without taking the lock. Every insertion path
 * (offer, put, addItem, offerWithTimeout and the inherited add) ends in enqueue, which never waits
 * for space: it replaces an equal task and evicts from the tail instead. Removal paths take from
 * index 0, and the blocking ones wait on the notEmpty condition that enqueue signals. Iteration
 * works over a snapshot taken under the lock, and serialization writes the elements followed by a
 * null terminator.
 */
package com.selvanex.mobile.engine.work;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractQueue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

class BoundedBlockingQueue extends AbstractQueue<EngineTask> implements Serializable, BlockingQueue<EngineTask> {

    private static final long serialVersionUID = 3072246696301008977L;

    private final ReentrantLock lock;

    private final Condition notEmpty;

    /**
     * Every mutator keeps this equal to items.size() while it holds the lock.
     */
    private final AtomicInteger count = new AtomicInteger();

    /**
     * Index 0 is the oldest task and the next to be taken; new tasks are appended at the end. Only
     * readObject reassigns this field, so it cannot be final.
     */
    private ArrayList<EngineTask> items;

    public BoundedBlockingQueue() {
        lock = new ReentrantLock();
        notEmpty = lock.newCondition();
        items = new ArrayList<>();
    }

    @Override
    public int drainTo(Collection<? super EngineTask> c, int maxElements) {
        Objects.requireNonNull(c);
        // Draining the queue into itself is refused, as the BlockingQueue contract requires.
        if (c == this)
            throw new IllegalArgumentException();
        if (maxElements <= 0)
            return 0;
        ReentrantLock takeLock = lock;
        takeLock.lock();
        int vmCount = 0;
        try {
            // Example: with maxElements 3 and 5 tasks queued, the 3 oldest move to c in order, 2
            // stay and 3 is returned. A limit above the count simply drains everything.
            int n = Math.min(maxElements, count.get());
            for (int i = 0; i < n; i++) {
                c.add(items.remove(0));
            }
            count.getAndAdd(-n);
            vmCount = n;
        } finally {
            takeLock.unlock();
        }
        return vmCount;
    }

    @Override
    public boolean offer(EngineTask runnable) {
        return enqueue(runnable);
    }

    @Override
    public boolean offer(EngineTask runnable, long timeout, TimeUnit unit) {
        return offerWithTimeout(runnable, timeout, unit);
    }

    @Override
    public EngineTask poll() {
        return pollItem();
    }

    @Override
    public EngineTask take() throws InterruptedException {
        return takeItem();
    }

    @Override
    public EngineTask poll(long timeout, TimeUnit unit) throws InterruptedException {
        return pollWithTimeout(timeout, unit);
    }

    @Override
    public EngineTask peek() {
        return peekItem();
    }

    @Override
    public void put(EngineTask runnable) throws InterruptedException {
        addItem(runnable);
    }

    @Override
    public int remainingCapacity() {
        // Uses the same fixed 1024 as enqueue, so 1000 queued tasks gives 24. Since enqueue evicts
        // rather than rejects, a result of 0 does not make offers fail.
        return 1024 - count.get();
    }

    @Override
    public boolean remove(Object o) {
        if (o == null) {
            return false;
        }
        boolean removed;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // ArrayList.remove(Object) drops only the first equal element, so count falls by at
            // most one.
            removed = items.remove(o);
            if (removed) {
                count.getAndDecrement();
            }
        } finally {
            lock.unlock();
        }
        return removed;
    }

    @Override
    public int drainTo(Collection<? super EngineTask> c) {
        return drainTo(c, Integer.MAX_VALUE);
    }

    public void addItem(EngineTask t) {
        enqueue(t);
    }

    @Override
    public Object[] toArray() {
        Object[] a;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // The array is sized from count, which matches items.size() while the lock is held.
            a = new Object[count.get()];
            int k = 0;
            for (EngineTask e : items) {
                a[k++] = e;
            }
        } finally {
            lock.unlock();
        }
        return a;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T[] toArray(T[] a) {
        T[] array;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            int n = count.get();
            if (a.length < n) {
                a = (T[])Array.newInstance
                        (a.getClass().getComponentType(), n);
            }
            int k = 0;
            for (EngineTask e : items) {
                a[k++] = (T)e;
            }
            // When the caller's array is longer than needed, the slot after the last task is set
            // to null, as the Collection.toArray contract requires. For example, a length-5 array
            // holding 3 tasks gets a[3] set to null.
            if (a.length > k) {
                a[k] = null;
            }
            array = a;
        } finally {
            lock.unlock();
        }
        return array;
    }

    /**
     * timeout and unit are not consulted. The call returns as soon as enqueue does, because
     * enqueue makes room by eviction rather than by waiting.
     */
    public boolean offerWithTimeout(EngineTask runnable, long timeout, TimeUnit unit) {
        return enqueue(runnable);
    }

    // Replaces an equal task already queued and drops tasks from the tail once the queue holds 1024.
    public boolean enqueue(EngineTask e) {
        // A null task is rejected by returning false, not by throwing.
        if (e == null) {
            return false;
        }
        ReentrantLock lock = this.lock;
        AtomicInteger count = this.count;
        lock.lock();
        try {
            // Only the first equal task is removed. The break also stops the for-each loop from
            // going on over a list it has just changed.
            for (EngineTask item : items) {
                if (item.equals(e)) {
                    items.remove(item);
                    count.getAndDecrement();
                    break;
                }
            }
            // Example: with 1024 tasks queued and no equal task, index 1023 (the newest queued
            // task) is removed and count drops to 1023. The append below then brings it back to
            // 1024.
            while (count.get() >= 1024) {
                items.remove(count.get() - 1);
                count.getAndDecrement();
            }
            items.add(e);
            count.getAndIncrement();
            // Wakes one thread waiting in takeItem or pollWithTimeout. Condition.signal requires
            // the lock to be held, which it is here.
            notEmpty.signal();
        } finally {
            lock.unlock();
        }
        return true;
    }

    private void readObject(ObjectInputStream s)
            throws IOException, ClassNotFoundException {

        // defaultReadObject restores the fields, including items. Count and items are then reset,
        // so the queue is rebuilt only from the element stream that follows.
        s.defaultReadObject();
        ReentrantLock lock = this.lock;
        lock.lock();
        count.set(0);
        items = new ArrayList<>();
        lock.unlock();
        // Reads tasks until the null written by writeObject. Each task goes through add, then
        // offer and enqueue, so the equality replacement and the 1024 cap apply again.
        for (;;) {
            EngineTask item = (EngineTask)s.readObject();
            if (item == null)
                break;
            add(item);
        }
    }

    private void writeObject(ObjectOutputStream s) throws IOException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            s.defaultWriteObject();

            int n = count.get();
            for (int i = 0; i < n; i++) {
                s.writeObject(items.get(i));
            }
            // This null tells readObject's loop that no more tasks follow.
            s.writeObject(null);
        } finally {
            lock.unlock();
        }
    }



    public EngineTask pollWithTimeout(long timeout, TimeUnit unit) throws InterruptedException {
        // nanos holds the wait time still left. awaitNanos returns the remainder after each
        // wakeup, so a spurious or lost wakeup loops and waits only for what is left, and a
        // non-positive value returns null.
        long nanos = unit.toNanos(timeout);
        final AtomicInteger count = this.count;
        ReentrantLock lock = this.lock;
        lock.lockInterruptibly();
        try {
            for (;;) {
                if (count.get() == 0) {
                    if (nanos <= 0)
                        return null;
                    nanos = notEmpty.awaitNanos(nanos);
                } else {
                    EngineTask x = items.remove(0);
                    // getAndDecrement returns the old count, so a value above 1 means tasks remain
                    // and another waiter is signalled to take the next one.
                    if (count.getAndDecrement() > 1) {
                        notEmpty.signal();
                    }
                    return x;
                }
            }
        } finally {
            lock.unlock();
        }
    }

    public EngineTask takeItem() throws InterruptedException {
        final AtomicInteger count = this.count;
        final ReentrantLock lock = this.lock;
        lock.lockInterruptibly();
        try {
            // A while loop is needed because await can return spuriously, or after another taker
            // has emptied the queue.
            while (count.get() == 0) {
                notEmpty.await();
            }
            EngineTask item = items.remove(0);
            count.getAndDecrement();
            return item;
        } finally {
            lock.unlock();
        }
    }

    public EngineTask pollItem() {
        final AtomicInteger count = this.count;
        // Returns null on an empty queue without locking. Count is checked again under the lock,
        // because another thread may take the last task in between.
        if (count.get() == 0)
            return null;
        EngineTask item = null;
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (count.get() > 0) {
                item = items.remove(0);
                if (count.getAndDecrement() > 1) {
                    notEmpty.signal();
                }
            }
        } finally {
            lock.unlock();
        }
        return item;

    }

    public EngineTask peekItem() {
        final AtomicInteger count = this.count;
        if (count.get() == 0)
            return null;
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Returns the head without removing it, after the same double check that pollItem
            // uses.
            return count.get() > 0 ? items.get(0) : null;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void clear() {
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            items.clear();
            count.getAndSet(0);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean contains(Object o) {
        // Null is never stored, so a null argument gives false without locking.
        if (o == null) return false;
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return items.contains(o);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public int size() {
        return count.get();
    }

    @Override
    public Iterator<EngineTask> iterator() {
        // Iterates over a copy taken under the lock, so later changes to the queue are not seen
        // and never disturb the iteration.
        return new ArrayIterator(toArray());
    }

    public final class ArrayIterator implements Iterator<EngineTask> {

        final BoundedBlockingQueue queue = BoundedBlockingQueue.this;

        final Object[] array;

        int cursor;
        /**
         * Index of the element last returned by next, or -1 when there is nothing to remove.
         */
        int lastReturned = -1;

        public ArrayIterator(Object[] array) {
            this.array = array;
        }

        public EngineTask nextItem() {
            int i = cursor;
            if (i >= array.length)
                throw new NoSuchElementException();
            lastReturned = i;
            cursor = i + 1;
            return (EngineTask)array[i];
        }

        @Override
        public boolean hasNext() {
            return cursor < array.length;
        }

        @Override
        public EngineTask next() {
            return nextItem();
        }

        @Override
        public void remove() {
            int i = lastReturned;
            if (i < 0)
                throw new IllegalStateException();
            // Removes the first equal task from the live queue, and changes nothing if it has
            // already been taken. Resetting lastReturned makes a second remove without a call to
            // next throw IllegalStateException.
            queue.remove(array[i]);
            lastReturned = -1;
        }
    }

}
