/*
 * A doubly linked list whose nodes may carry a string key; elements are appended at the tail and
 * taken from either end. The private link and unlink helpers rewire first, last and size, except
 * in clear and removeAllByKey, which cut the chain themselves. Key lookups walk from the tail
 * toward the head, so the newest node with a key wins. Every field is transient, so default
 * serialization carries none of the elements.
 */
package com.selvanex.mobile.engine.work;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

class LinkedDeque<E> implements Serializable {

    /**
     * Counts linked nodes and is kept in step by each link, unlink, clear and truncation.
     */
    transient int size = 0;
    transient Node<E> first;
    transient Node<E> last;

    public LinkedDeque() {
    }

    private void linkLast(E e) {
        final Node<E> l = last;
        final Node<E> newNode = new Node<>(l, e, null);
        last = newNode;
        // When the list is empty, last is null and the new node becomes both first and last.
        if (l == null)
            first = newNode;
        else
            l.next = newNode;
        size++;
    }

    private void linkKeyedLast(E e, String key) {
        final Node<E> l = last;
        final Node<E> newNode = new Node<>(l, e, null, key);
        last = newNode;
        if (l == null)
            first = newNode;
        else
            l.next = newNode;
        size++;
    }

    private E unlinkFirst(Node<E> f) {
        final E element = f.item;
        final Node<E> next = f.next;
        // Clearing item and next means the detached node holds no reference to the element or to
        // the rest of the chain.
        f.item = null;
        f.next = null;
        first = next;
        if (next == null)
            last = null;
        else
            next.prev = null;
        size--;
        return element;
    }

    private E unlinkLast(Node<E> l) {
        final E element = l.item;
        final Node<E> prev = l.prev;
        l.item = null;
        l.prev = null;
        last = prev;
        if (prev == null)
            first = null;
        else
            prev.next = null;
        size--;
        return element;
    }

    private E unlinkNode(Node<E> e) {
        final E element = e.item;
        final Node<E> next = e.next;
        final Node<E> prev = e.prev;

        // A null prev means e was the head and a null next means e was the tail, so each end
        // pointer is updated to match. Removing the only node sets both first and last to null.
        if (prev == null) {
            first = next;
        } else {
            prev.next = next;
            e.prev = null;
        }

        if (next == null) {
            last = prev;
        } else {
            next.prev = prev;
            e.next = null;
        }

        e.item = null;
        size--;
        return element;
    }

    public void addLast(E e) {
        linkLast(e);
    }

    public void clear() {
        // Every node's links are cleared, so a node still referenced elsewhere does not keep the
        // rest of the chain reachable.
        for (Node<E> x = first; x != null; ) {
            Node<E> next = x.next;
            x.item = null;
            x.next = null;
            x.prev = null;
            x = next;
        }
        first = last = null;
        size = 0;
    }

    public E getFirst() {
        final Node<E> f = first;
        // Throws on an empty deque instead of returning null; pollFirst is the variant that
        // returns null.
        if (f == null)
            throw new NoSuchElementException();
        return f.item;
    }

    public void addKeyedLast(E e, String key) {
        linkKeyedLast(e, key);
    }

    public E getByKey(String key) {
        // TextUtils.isEmpty is true for both null and the empty string, so both throw here instead
        // of returning null.
        if (TextUtils.isEmpty(key)) {
            throw new NoSuchElementException();
        }
        // Searching from the tail returns the most recently added node when keys repeat; null
        // means no node has the key.
        Node<E> w = last;
        while (w != null) {
            if (key.equals(w.key)) {
                return w.item;
            }
            w = w.prev;
        }
        return null;
    }

    public E removeByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            throw new NoSuchElementException();
        }
        Node<E> w = last;
        while (w != null) {
            if (key.equals(w.key)) {
                // Only the newest matching node is unlinked; older nodes with the same key stay in
                // the list.
                return unlinkNode(w);
            }
            w = w.prev;
        }
        return null;
    }

    // Removes every element from the tail back to and including the newest node with the given key.
    public List<E> removeAllByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            throw new NoSuchElementException();
        }
        boolean foundNode = false;
        List<E> list = new ArrayList<>();
        // Example: for A, B(key k), C, D with D last, the walk collects D, C and B, then stops. A
        // becomes last, size drops by 3, and the returned list is in tail-first order.
        Node<E> w = last;
        while (w != null) {
            if (key.equals(w.key)) {
                foundNode = true;
                list.add(w.item);
                break;
            } else {
                list.add(w.item);
                w = w.prev;
            }
        }

        // Setting prev.next to null detaches the whole removed run at once, without unlinking each
        // node on its own.
        if (foundNode) {
            Node<E> prev = w.prev;
            if (prev == null) {
                first = last = null;
            } else {
                prev.next = null;
                last = prev;
            }
            size -= list.size();
            return list;
        }

        // When no node matches, the collected elements are dropped and the deque is left
        // unchanged.
        return new ArrayList<>();
    }

    public E pollFirst() {
        final Node<E> f = first;
        return (f == null) ? null : unlinkFirst(f);
    }

    public E pollLast() {
        final Node<E> l = last;
        return (l == null) ? null : unlinkLast(l);
    }

    public int size() {
        return size;
    }

    public static class Node<E> {
        E item;
        Node<E> next;
        Node<E> prev;
        /**
         * Null for nodes added through addLast.
         */
        String key;

        public Node(Node<E> prev, E element, Node<E> next) {
            this.item = element;
            this.next = next;
            this.prev = prev;
        }

        public Node(Node<E> prev, E element, Node<E> next, String key) {
            this.item = element;
            this.next = next;
            this.prev = prev;
            this.key = key;
        }
    }

}
