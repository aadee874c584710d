/*
 * Downloads one URL into savePath by splitting it into fixed-size byte ranges, each fetched by its
 * own DownloadThread into savePath.partN and joined once every range is on disk. start launches a
 * thread at offset 0 before the size is known. When that thread reports the total through event 4,
 * the code decides how many segments exist, which part files already hold data to resume from, and
 * whether the first thread is kept as segment 0. Each thread reports back through handleEvent,
 * which updates the shared PartTracker and forwards events to the listener inherited from
 * DownloadTask. When no tracker slot holds a thread any more, the byte count is checked against
 * the total and the parts are merged, followed by event 2 on success or event 3 otherwise.
 */
package com.selvanex.teldedex.download;

import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.common.LogUtils2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Downloads a file in segments, each written to its own part file; the parts are
 * merged into the target file once all of them are complete.
 */

public class SegmentedDownloader extends DownloadTask implements DownloadThread.DownloadListener {
    DownloadThread singleThread = null; // Thread that downloads from the start of the file
    DownloadThread[] segmentThreads = null;
    /**
     * Per-segment state, created when event 4 arrives and null before that, which is why events 1,
     * 2, 3 and 5 check it first.
     */
    PartTracker tracker = null;

    /**
     * Fixed segment length of 4 MiB; totals up to this size use a single segment.
     */
    private static final long SEGMENT_SIZE = 4 * 1024 * 1024L;

    @Override
    public long handleEvent(int id, int arg1, long arg2, long arg3, Object obj) {
        switch (arg1) {
            case 1: {
                // Progress of a segment
                if (null != tracker) {
                    synchronized (tracker) {
                        // arg2 holds the newly received bytes; the tracker lock is kept across the
                        // listener call so a concurrent getTotalBytes, which takes the same lock,
                        // cannot run in between.
                        tracker.addBytes(id, arg2);
                        notifyListener(1, 0, 0, this);
                    }
                }
                break;
            }
            case 4: {
                bytesTotal = arg2;
                notifyListener(4, (int) arg2, 0, this);

                int segmentCount;
                long segmentSize;
                if (bytesTotal <= SEGMENT_SIZE) {
                    segmentCount = 1;
                    // Dividing by one leaves segmentSize equal to the total, so a zero total
                    // yields one zero-length segment.
                    segmentSize = bytesTotal / segmentCount;
                } else {
                    // Example: a 10 MiB total gives (10 + 4 - 1) / 4 = 3 segments of 4 MiB at
                    // offsets 0, 4 and 8 MiB, and the last length below is 10 - 8 = 2 MiB.
                    segmentCount = (int) ((bytesTotal + SEGMENT_SIZE - 1) / SEGMENT_SIZE); // Round up with int div
                    segmentSize = SEGMENT_SIZE;
                }
                // The last segment takes the remainder. For example, a 3 MiB total gives one
                // segment with a 3 MiB segment size and a last length of 3 MiB.
                long lastSegmentSize = bytesTotal - segmentSize * (segmentCount - 1);

                boolean doSingle = false;
                long totalBytes = 0; // Bytes already present in the part files

                // The tracker is built and every segment thread registered under this lock;
                // mergeParts and notifyListener lock the same object.
                synchronized (this) {
                    tracker = new PartTracker(segmentCount);

                    for (int index = 0; index < segmentCount; ++index) {
                        String segmentPath = savePath + ".part" + index;

                        File partFile = new File(segmentPath);
                        // File.length returns 0 for a missing file, so a fresh download and a
                        // resume go through the same path.
                        long fileSize = partFile.length();
                        long expectSize = (index == segmentCount - 1) ? lastSegmentSize : segmentSize;
                        if (fileSize>expectSize){
                            //缓存文件大小大于当前分段大小 说明可能有问题
                            //延用旧的缓存大小为 0开始下载
                            partFile.delete();
                            fileSize =0;
                        }

                        // An empty part0 gets no new thread. The single thread started by start
                        // already writes part0 from offset 0, so it is adopted as segment 0 below.
                        if (0 == index && 0 == fileSize) {
                            doSingle = true;
                        } else {
                            // Only bytes kept from earlier runs are counted here; if they add up
                            // to the total, no thread is started and the merge happens below.
                            totalBytes += fileSize;

                            long remaining = expectSize - fileSize; // 本次需下载的分段长度 需要提交下载范围
                            tracker.setLimit(index, remaining);
                            if (remaining != 0) {
                                // Resume example with a 10 MiB total: part1 already holding 1 MiB
                                // gets a thread starting at 1 * 4 + 1 = 5 MiB for the remaining 3
                                // MiB, with base offset 1 MiB so progress counts from there. index
                                // * segmentSize is computed in long arithmetic because segmentSize
                                // is long.
                                DownloadThread thread = new DownloadThread(index, url, segmentPath,
                                        index * segmentSize + fileSize, remaining, this);
                                // The slot is filled before start, so even a thread that finishes
                                // at once finds itself registered when its finish event clears the
                                // slot.
                                tracker.setThread(index, thread, false);
                                tracker.setBaseOffset(index, fileSize);
                                thread.start();
                            } else {
                                //录制当前缓存分段范围   这部分不下载
                                tracker.setBaseOffset(index, fileSize);
                            }
                        }
                    }
                    if(doSingle) {
                        // The adopted thread is limited to the first segment's length, which
                        // equals the total when there is only one segment, and that length is
                        // returned as this event's result.
                        long singleLen = (bytesTotal > segmentSize) ? segmentSize : bytesTotal;
                        tracker.setLimit(0, singleLen);
                        tracker.setBaseOffset(0, 0);
                        tracker.setThread(0, singleThread, false);
                        // Returning here skips the merge check, which cannot pass while part0 is
                        // empty and the total is positive.
                        return singleLen;
                    } else {
                        // Part0 already holds data, so the first thread is not adopted as segment
                        // 0 and the event returns 0 instead of a length.
                        singleThread = null;
                    }
                    if (bytesTotal>0) {
                        // Every part already holds its full range, so no thread was started and
                        // the parts are merged right away.
                        if (totalBytes == bytesTotal) {
                            if (mergeParts()) {
                                notifyListener(2, 0, 0, this);
                            } else {
                                notifyListener(3, 1, 0, this);
                            }
                        }
                    }
                }
                return 0;
            }
            // Codes 3 and 5 end a segment with status arg2. The listener hears of it only once no
            // slot holds a thread, so one failing segment stays silent while others run; with no
            // tracker yet, the report goes out at once.
            case 3:
            case 5: {
                boolean notify = false;
                if (null != tracker) {
                    tracker.setThread(id, null, false);
                    tracker.setStatus(id, (int) arg2);
                    // getFinishedCount is the number of slots still holding a thread, so zero
                    // means this was the last running segment.
                    if (0 == tracker.getFinishedCount()) {
                        notify = true;
                    }
                } else {
                    notify = true;
                }
                if (notify) {
                    if (obj instanceof Throwable) {
                        // The Throwable is stored only on the call that reports; errors from
                        // segments that ended while others still ran are not kept.
                        error = (Throwable) obj;
                    }
                    notifyListener(arg1, (int)arg2, (int)arg3, this);
                }
                break;
            }
            case 2: {
                // A segment finished
                if (null != tracker) {
                    tracker.setThread(id, null, false);
                    if (0 == tracker.getFinishedCount()) {
                        // A short byte count means some segment ended without its full range, for
                        // example after a 3 or 5 event from another segment, and it is reported as
                        // event 3 with arg 1 like a failed merge.
                        if (getBytesDownloaded() == bytesTotal && mergeParts()) {
                            notifyListener(2, 0, 0, this);
                        } else {
                            notifyListener(3, 1, 0, this);
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
        return 0;
    }
    /**
     * Forwards an event to the inherited listener with id 0 and logs its code; the lock keeps
     * listener calls from different download threads from overlapping.
     */
    private void notifyListener(int arg1, int arg2, int arg3, Object obj) {
        synchronized (this) {
            if (null != listener){
                listener.handleEvent(0, arg1, arg2, arg3, obj);
            }
            String tag = SegmentedDownloader.class.getSimpleName();
            LogUtils2.log(tag,"notifyUp event:"+arg1);
        }
    }
    public SegmentedDownloader(String url, String savePath, long timeoutMs){
        super(url, savePath, timeoutMs);
    }

    // Joins the part files into the target file; true on success, false on an error
    private boolean mergeParts() {
        synchronized (this) {
            // A single part is moved rather than copied, and success is whatever
            // FileUtils.moveFile returns.
            if (1 == tracker.getSegmentCount()) {
                // There is only one segment, rename it
                return FileUtils.moveFile(savePath + ".part0", savePath);
            }
            File fout = new File(savePath);
            BufferedOutputStream outputStream = null;
            BufferedInputStream partStream = null;
            try {
                // Opening with append false truncates any existing target, so a failed earlier
                // merge leaves no stale bytes at its front.
                outputStream = new BufferedOutputStream(new FileOutputStream(fout, false));
                byte[] buffer = new byte[32 * 1024];
                for (int index = 0; index < tracker.getSegmentCount(); ++index) {
                    String segmentPath = savePath + ".part" + index;
                    File partFile = new File(segmentPath);
                    // Each part is copied up to its length on disk at this moment, not its
                    // expected range length; both callers compare the byte total before merging.
                    long fileSize = partFile.length();
                    partStream = new BufferedInputStream(new FileInputStream(partFile));
                    long totalRead = 0;
                    while (totalRead < fileSize) {
                        int bytesRead = partStream.read(buffer);
                        if (bytesRead <= 0) {
                            // The part file ended before its expected length
                            try {
                                outputStream.close();
                                partStream.close();
                            }
                            catch(IOException ex2) {}
                            fout.delete();
                            return false;
                        }
                        outputStream.write(buffer, 0, bytesRead);
                        totalRead += bytesRead;
                    }
                    partStream.close();
                }
                outputStream.close();
            }
            catch(IOException ex) {
                try {
                    if (null != outputStream) {
                        outputStream.close();
                    }
                    if (partStream != null) {
                        partStream.close();
                    }
                }
                catch(IOException ex2) {}
                fout.delete();
                return false;
            }
            catch(Throwable ex) {
                try {
                    if (null != outputStream) {
                        outputStream.close();
                    }
                    if (partStream != null) {
                        partStream.close();
                    }
                }
                catch(IOException ex2) {}
                fout.delete();
                throw ex;
            }
            // Parts are deleted only after the target has been fully written and closed.
            for (int index = 0; index < tracker.getSegmentCount(); ++index) {
                String segmentPath = savePath + ".part" + index;
                File partFile = new File(segmentPath);
                partFile.delete();
            }
            return true;
        }
    }

    private boolean startSingleThread() {
        String segmentPath = savePath + ".part0";
        // Starts at offset 0 with length -1 into part0 before any total is known; event 4 later
        // decides whether this thread stays on as segment 0.
        singleThread = new DownloadThread(0, url, segmentPath, 0, -1, this);
        singleThread.start();
        return true;
    }

    /**
     * Per-segment counters indexed by segment id, each guarded by the tracker's own lock. A
     * segment's progress is its base offset, the bytes on disk when its thread started, plus the
     * bytes reported since. After cancel sets aborted, every setter returns without change.
     */
    public class PartTracker {
        private final SegmentedDownloader owner;
        public int count = 0;
        public Thread[] threads;
        /**
         * Counts slots that currently hold a thread: setThread raises it when a thread is stored
         * and lowers it when one is replaced or cleared.
         */
        private int finished = 0;
        private final long[] baseOffsets;
        private final long[] limits;
        private final long[] startTimes;
        private final long[] lastUpdateTimes;
        private final int[] statuses;
        private final long[] bytesRead;
        /**
         * Set by cancel; from then on all updates are ignored.
         */
        private boolean aborted = false;

        public long getTotalBytes() {
            synchronized (this) {
                // If the list has been disposed, return 0
                if (null == baseOffsets) {
                    return 0;
                }
                long totalBytes = 0;
                for (int index = 0; index < count; ++index) {
                    totalBytes += getSegmentProgress(index);
                }
                return totalBytes;
            }
        }

        public int getFinishedCount() {
            synchronized (this) {
                return finished;
            }
        }

        public long getTotalSpeed() {
            synchronized (this) {
                long totalSpeed = 0;
                for (int index = 0; index < count; ++index) {
                    totalSpeed += getSegmentSpeed(index);
                }
                if (count != 0) {
                    return totalSpeed;
                }
                return 0;
            }
        }

        public long getSegmentSpeed(int index) {
            synchronized (this) {
                if (null == bytesRead || index < 0 || index >= count) {
                    return 0;
                }
                long msElapsed = lastUpdateTimes[index] - startTimes[index];
                if (msElapsed <= 0) {
                    msElapsed = 1;
                }
                // Average rate from tracker creation to the last update; for example 2,000,000
                // bytes over 4,000 ms gives 500,000 bytes per second, and elapsed time is at least
                // 1 ms so the division never hits zero.
                return bytesRead[index] * 1000 / msElapsed;
            }
        }

        public long getSegmentProgress(int index) {
            synchronized (this) {
                if (null == baseOffsets || index < 0 || index >= count) {
                    return 0;
                }
                // For example, a resumed part with 1 MiB on disk that has since received 512 KiB
                // reports 1.5 MiB.
                return baseOffsets[index] + bytesRead[index];
            }
        }

        public void setBaseOffset(int index, long offset) {
            synchronized (this) {
                if (aborted) {
                    return;
                }
                if (null == baseOffsets || index < 0 || index >= count) {
                    return;
                }
                baseOffsets[index] = offset;
            }
        }

        public void setStatus(int index, int status) {
            synchronized (this) {
                if (aborted) {
                    return;
                }
                if (null == statuses || index < 0 || index >= count) {
                    return;
                }
                statuses[index] = status;
            }
        }

        public long setLimit(int index, long limit) {
            synchronized (this) {
                if (aborted) {
                    return 0;
                }
                if (null == baseOffsets || index < 0 || index >= count) {
                    return 0;
                }
                limits[index] = limit;
                return limit;
            }
        }

        public void addBytes(int index, long received) {
            synchronized (this) {
                if (aborted) {
                    return;
                }
                if (null == bytesRead || index < 0 || index >= count) {
                    return;
                }
                bytesRead[index] = (bytesRead[index] + received);
                // The update time ends the interval that getSegmentSpeed divides by.
                lastUpdateTimes[index] = System.currentTimeMillis();
            }
        }

        public void setThread(int index, Thread thread, boolean interrupt) {
            synchronized (this) {
                if (aborted) {
                    return;
                }
                if (null == threads || index < 0 || index >= count) {
                    return;
                }
                Thread old = threads[index];
                threads[index] = thread;
                // Swapping one thread for another leaves the count unchanged, and clearing an
                // empty slot changes nothing, so a repeated finish event for one segment cannot
                // push the count below zero.
                if (null != old) {
                    // An interrupt is sent only when requested and when the old thread has not
                    // already been interrupted.
                    if (interrupt && !old.isInterrupted()) {
                        try {
                            old.interrupt();
                        } catch (Exception ex) {
                        }
                    }
                    --finished;
                }
                lastUpdateTimes[index] = System.currentTimeMillis();
                if (null != thread) {
                    ++finished;
                }
            }
        }

        public PartTracker(int segmentCount) {
            // A non-positive count is raised to one so the arrays are never empty.
            if (segmentCount<=0){
                segmentCount=1;
            }
            owner =  SegmentedDownloader.this;
            count   = segmentCount;
            threads = new Thread[segmentCount];
            baseOffsets = new long[segmentCount];
            limits = new long[segmentCount];
            startTimes = new long[segmentCount];
            lastUpdateTimes = new long[segmentCount];
            statuses = new int[segmentCount];
            bytesRead = new long[segmentCount];
            for (int index = 0; index < segmentCount; ++index) {
                threads[index] = null;
                baseOffsets[index] = 0;
                startTimes[index] = System.currentTimeMillis();
                lastUpdateTimes[index] = System.currentTimeMillis();
                // Default limit until setLimit overwrites it in event 4.
                limits[index] = 128 * 1024 * 1024 - 1;
                statuses[index] = 0;
                bytesRead[index] = 0;
            }
        }

        public int getSegmentCount() {
            return count;
        }

        /**
         * Interrupts each registered thread and clears its slot before setting aborted, since
         * setThread ignores every call once aborted is true.
         */
        public void cancel() {
            synchronized (this) {
                for (int i = 0; i < count && i < threads.length; ++i) {
                    Thread thread = threads[i];
                    if (null != thread) {
                        thread.interrupt();
                    }
                    setThread(i, null, true);
                }
                threads = null;
                aborted = true;
            }
        }
    }

    @Override
    public long getBytesDownloaded() {
        // The inherited counter is refreshed from the tracker on each call and reads 0 before
        // event 4.
        bytesDownloaded = null != tracker ? tracker.getTotalBytes() : 0;
        return super.getBytesDownloaded();
    }

    @Override
    public long getBytesPerSecond() {
        // Refreshed from the tracker the same way, and 0 before event 4.
        bytesPerSecond = null != tracker ? tracker.getTotalSpeed() : 0;
        return super.getBytesPerSecond();
    }

    @Override
    public boolean start() {
        // Only the offset-0 thread starts here; segment threads follow once it reports the total
        // through event 4.
        return startSingleThread();
    }

    @Override
    public boolean cancel() {
        // The tracker is cancelled first, then the start thread is interrupted; that thread is
        // still referenced only when it was adopted or event 4 has not arrived yet. Exceptions are
        // swallowed and true is always returned.
        try {
            if (null != tracker) {
                tracker.cancel();
            }

            if (null != singleThread) {
                singleThread.interrupt();
            }

        } catch (Exception ex) {
        }
        return true;
    }
}
