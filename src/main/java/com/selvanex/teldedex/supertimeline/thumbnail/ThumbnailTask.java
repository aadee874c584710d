package com.selvanex.teldedex.supertimeline.thumbnail;

/**
 * A job of the thumbnail pool. The queue takes tasks with a higher priority first and keeps one
 * task per key: two tasks of the same class and key are equal.
 */
public abstract class ThumbnailTask implements Runnable, Comparable<ThumbnailTask> {

    public abstract String getKey();

    public abstract int getPriority();

    @Override
    public int compareTo(ThumbnailTask other) {
        return Integer.compare(other.getPriority(), getPriority());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        String key = getKey();
        return key != null && key.equals(((ThumbnailTask) obj).getKey());
    }

    @Override
    public int hashCode() {
        String key = getKey();
        return key != null ? key.hashCode() : 0;
    }
}
