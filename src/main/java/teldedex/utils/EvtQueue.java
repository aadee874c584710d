/*
 * Holds two independent blocking FIFO queues of integer event codes: post feeds take, and notify
 * feeds takeNotified. Each pair has its own lock and condition, so traffic on one queue never
 * blocks the other. Consumers wait until a code arrives, while producers only hold the lock
 * briefly.
 */
package teldedex.utils;

import java.util.ArrayDeque;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

class EvtQueue {
    public class Evt {
        public int code;

        public Evt(int code) { this.code = code; }
    }

    private final Lock lock = new ReentrantLock();
    private final Condition queueNotEmpty = lock.newCondition();
    private final Lock notifyLock = new ReentrantLock();
    private final Condition notifyNotEmpty = notifyLock.newCondition();

    private ArrayDeque<Evt> m_events = new ArrayDeque<Evt>();
    private ArrayDeque<Evt> m_notifiedEvents = new ArrayDeque<Evt>();

    public void post(int code) {
        this.lock.lock();
        this.m_events.add(new Evt(code));
        // signalAll wakes every waiting taker, but each rechecks emptiness in its loop, so only
        // one of them removes a given event.
        this.queueNotEmpty.signalAll();
        this.lock.unlock();
    }

    public int take() {
        this.lock.lock();
        boolean interrupted = false;
        try {
            // The loop guards against spurious wakeups and against another taker having removed
            // the event first.
            while (this.m_events.isEmpty()) {
                try {
                    queueNotEmpty.await();
                } catch (InterruptedException ie) {
                    // An interrupt does not end the wait; the flag is restored in finally, after
                    // unlocking, once an event has been taken.
                    interrupted = true;
                }
            }
            Evt e = this.m_events.remove();
            return e.code;
        } finally {
            this.lock.unlock();
            if (interrupted)
                Thread.currentThread().interrupt();
        }
    }

    public int takeNotified() {
        this.notifyLock.lock();
        boolean interrupted = false;
        try {
            while (this.m_notifiedEvents.isEmpty()) {
                try {
                    notifyNotEmpty.await();
                } catch (InterruptedException ie) {
                    interrupted = true;
                }
            }
            Evt e = this.m_notifiedEvents.remove();
            return e.code;
        } finally {
            this.notifyLock.unlock();
            if (interrupted)
                Thread.currentThread().interrupt();
        }
    }

    /**
     * Fills the second queue read by takeNotified; it shares no state with post and take.
     */
    public void notify(int code) {
        this.notifyLock.lock();
        this.m_notifiedEvents.add(new Evt(code));
        this.notifyNotEmpty.signalAll();
        this.notifyLock.unlock();
    }
}
