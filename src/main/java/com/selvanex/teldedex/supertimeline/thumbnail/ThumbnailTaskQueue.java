/*
 * Serves as the work queue of ThumbnailThreadPool and keeps pending tasks in an ArrayList sorted
 * by their natural order, so the head is always the first task in that order. Every structural
 * change happens under one ReentrantLock, and count mirrors items.size(), so size and the fast
 * paths of peek and poll can read it without locking. An insert replaces an equal task, trims the
 * list to 127 before adding so at most 128 remain, then re-sorts and wakes a waiting consumer
 * through notEmpty. Inserts never block, so put and the timed offer return at once.
 */
package com.selvanex.teldedex.supertimeline.thumbnail;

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

/**
 * 线程池任务队列，插入时去重并排序，保持 task 有序，最多保留 128 个 task
 */
class ThumbnailTaskQueue extends AbstractQueue<ThumbnailTask> implements Serializable, BlockingQueue<ThumbnailTask> {

    /**
     * Kept sorted by enqueue; index 0 is the next task handed out.
     */
    private ArrayList<ThumbnailTask> items;
    /**
     * Must equal items.size() after every locked operation; each add or remove updates both
     * together.
     */
    private final AtomicInteger count;
    private final ReentrantLock lock;
    /**
     * Signalled on each enqueue and, in the poll methods, when tasks remain after one is taken, to
     * wake a consumer blocked in take or a timed poll.
     */
    private final Condition notEmpty;

    public ThumbnailTaskQueue() {
        this.items = new ArrayList<>();
        this.count = new AtomicInteger();
        this.lock = new ReentrantLock();
        this.notEmpty = this.lock.newCondition();
    }


    public void addTask(ThumbnailTask task) {
        enqueue(task);
    }

    /**
     * Drops queued load tasks whose key equals key; a null or empty key does nothing. The index
     * advances only when nothing is removed, because a removal shifts the next item into slot i.
     * For example, with keys [a, a, b] and key a, i stays at 0 for both removals, then b at index
     * 0 is kept.
     */
    public void removeByKey(String key) {

        if (key == null || key.equals("")) {
            return;
        }
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            int i = 0;
            while (i < count.get()) {
                ThumbnailTask task = items.get(i);
                if (task instanceof ThumbnailCache.ThumbnailLoadTask && ((ThumbnailCache.ThumbnailLoadTask) task).getKey().equals(key)) {
                    items.remove(i);
                    count.getAndDecrement();
                } else {
                    i++;
                }

            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Walks the list the same way as removeByKey but drops every ThumbnailLoadTask and leaves
     * other task types queued.
     */
    public void removeCreateTasks() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            int i = 0;
            while (i < count.get()) {
                ThumbnailTask task = items.get(i);
                if (task instanceof ThumbnailCache.ThumbnailLoadTask) {
                    items.remove(i);
                    count.getAndDecrement();
                } else {
                    i++;
                }
            }
        } finally {
            lock.unlock();
        }
    }

    public ThumbnailTask takeBlocking() throws InterruptedException {

        AtomicInteger count = this.count;
        ReentrantLock lock = this.lock;
        lock.lockInterruptibly();
        try {
            // The loop guards against spurious wakeups; lockInterruptibly and await both throw
            // InterruptedException if the waiting thread is interrupted.
            while (count.get() == 0) {
                this.notEmpty.await();
            }
            ThumbnailTask task = this.items.remove(0);
            count.getAndDecrement();
            return task;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Waits up to the timeout for a task; a null return after the timeout lets the pool's idle
     * worker end.
     */
    public ThumbnailTask pollTimeout(long timeout, TimeUnit unit) throws InterruptedException {
        long nanos = unit.toNanos(timeout);
        AtomicInteger count = this.count;
        ReentrantLock lock = this.lock;
        lock.lockInterruptibly();
        try {
            while (true) {
                boolean hasMore = true;
                if (count.get() != 0) {
                    ThumbnailTask task = this.items.remove(0);
                    // getAndDecrement returns the count before the removal, so a value of 2 or
                    // more means tasks are left and another waiter is woken.
                    if (count.getAndDecrement() <= 1) {
                        hasMore = false;
                    }
                    if (hasMore) {
                        this.notEmpty.signal();
                    }
                    return task;
                } else if (nanos <= 0) {
                    return null;
                } else {
                    // awaitNanos returns the time still left, so repeated wakeups shorten the wait
                    // rather than restart it; for example, a 60 s wait woken after 20 s resumes
                    // with about 40 s.
                    nanos = this.notEmpty.awaitNanos(nanos);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    public ThumbnailTask peekHead(){

        // The unlocked read skips locking when the queue is empty; the locked recheck handles a
        // task taken in between.
        int i = this.count.get();
        if (i == 0)
            return null;
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            ThumbnailTask task = (this.count.get() > 0) ? this.items.get(0) : null;
            return task;
        } finally {
            lock.unlock();
        }
    }

    public ThumbnailTask pollNonBlocking(){
        ThumbnailTask task = null;
        AtomicInteger count = this.count;
        int i = count.get();
        if (i == 0)
            return null;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (count.get() > 0) {
                task = this.items.remove(0);
                i = count.getAndDecrement();
                if (i > 1)
                    this.notEmpty.signal();
            }
            return task;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public ThumbnailTask poll(long timeout, TimeUnit unit) throws InterruptedException {
        return pollTimeout(timeout, unit);
    }

    @Override
    public void put(ThumbnailTask task) throws InterruptedException {
        addTask(task);
    }

    @Override
    public boolean offer(ThumbnailTask task) {
        return enqueue(task);
    }

    @Override
    public boolean offer(ThumbnailTask task, long timeout, TimeUnit unit) throws InterruptedException {
        return offerTimeout(task, timeout, unit);
    }

    @Override
    public ThumbnailTask take() throws InterruptedException {
        return  takeBlocking();
    }

    @Override
    public int remainingCapacity() {
        // Capacity is measured against the same cap of 128 that enqueue enforces; for example, 100
        // queued tasks give 28.
        return (128 - this.count.get());
    }

    @Override
    public ThumbnailTask poll() {
        return pollNonBlocking();
    }

    @Override
    public boolean remove(Object obj) {
        ReentrantLock lock = this.lock;
        if (!Objects.nonNull(obj))
            return false;
        lock.lock();
        try {
            if (items.remove(obj)) {
                count.getAndDecrement();
            }
        } finally {
            lock.unlock();
        }

        return true;
    }

    @Override
    public boolean contains(Object o) {
        if (!Objects.nonNull(o))
            return false;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return this.items.contains(o);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public int drainTo(Collection<? super ThumbnailTask> c) {
        return drainTo(c, Integer.MAX_VALUE);
    }

    @Override
    public int drainTo(Collection<? super ThumbnailTask> c, int maxElements) {
        if (!Objects.nonNull(c))
            throw new NullPointerException();
        if (c == this)
            throw new IllegalArgumentException();
        if (maxElements <= 0)
            return 0;
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            int poll = Math.min(maxElements, count.get());
            for (int i = 0; i < poll; i++) {
                c.add(items.remove(0));
                count.getAndDecrement();
            }
            return poll;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public ThumbnailTask peek() {
        return peekHead();
    }

    @Override
    public int size() {
        return count.get();
    }

    @Override
    public void clear() {

        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            items.clear();
            // Resetting count together with the list keeps the two in step.
            count.getAndSet(0);
        } finally {
            lock.unlock();
        }
    }

    public Iterator<ThumbnailTask> iterator() {
        // Iterates over a copy taken under the lock, so it never sees later changes and cannot
        // throw ConcurrentModificationException.
        return new SnapshotIterator(toArray());
    }

    public Object[] toArray() {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            Object[] q = new Object[count.get()];
            int i = 0;
            Iterator<ThumbnailTask> it = items.iterator();
            while (it.hasNext()) {
                q[i++] = it.next();
            }
            return q;
        } finally {
            lock.unlock();
        }
    }

    public <T> T[] toArray(T[] a){
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            int size = this.count.get();
            if (a.length < size)
                a = (T[]) Array.newInstance(a.getClass().getComponentType(), size);
            int k = 0;

            Iterator<ThumbnailTask> it = this.items.iterator();
            while (it.hasNext())
                a[k++] = (T)it.next();
            if (a.length > k)
                a[k] = null;
            return a;
        } finally {
            lock.unlock();
        }
    }

    public boolean enqueue(ThumbnailTask task) {

        if (task == null)
            return false;
        ReentrantLock lock = this.lock;
        AtomicInteger count = this.count;
        lock.lock();
        try {

            // 检查是否存在，存在删除旧的，加入新的
            for (ThumbnailTask item : items) {

                if (item.equals(task)){
                    this.items.remove(item);
                    count.getAndDecrement();
                    break;
                }
            }

            // Drops the last-sorted task until fewer than 128 remain, so the new task always fits;
            // for example, with 128 queued, index 127 goes and the add restores 128.
            while(count.get() >= 128){
                this.items.remove(count.get()-1);
                count.getAndDecrement();
            }

            this.items.add(task);

            // ThumbnailTask's natural ordering decides the head; sorting after each insert keeps
            // index 0 correct for take and poll.
            Collections.sort(this.items);

            count.getAndIncrement();
            // Called while the lock is held, as Condition.signal requires.
            this.notEmpty.signal();
        } finally {
            lock.unlock();
        }
        return true;
    }

    /**
     * Never waits; the timeout and unit are ignored because enqueue always makes room.
     */
    public boolean offerTimeout(ThumbnailTask task, long timeout, TimeUnit unit) {
        return enqueue(task);
    }


    /**
     * Walks a fixed array taken from toArray; remove deletes the last returned task from the live
     * queue by equals.
     */
    public final class SnapshotIterator implements Iterator<ThumbnailTask> {
        int cursor;
        int lastReturned = -1;
        final Object[] snapshot;

        /**
         * Constructs an iterator over the given array that will return
         * elements in the same order.
         *
         * @param snapshot the array
         */
        public SnapshotIterator(Object[] snapshot) {
            this.snapshot = snapshot;
        }

        public boolean hasNext() {
            return this.cursor < this.snapshot.length;
        }

        @SuppressWarnings("unchecked")
        public ThumbnailTask next() {
            int i = this.cursor;
            if (i >= this.snapshot.length)
                throw new NoSuchElementException();
            lastReturned = i;
            cursor = i + 1;
            return (ThumbnailTask) this.snapshot[i];
        }

        public void remove() {
            int lastRet = lastReturned;
            if (lastRet < 0)
                throw new IllegalStateException();
            ThumbnailTaskQueue.this.remove(snapshot[lastRet]);
            // Reset so that a second remove without a call to next throws IllegalStateException.
            lastReturned = -1;
        }
    }


}
