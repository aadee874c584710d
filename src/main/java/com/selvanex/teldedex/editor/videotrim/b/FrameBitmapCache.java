/*
 * Keeps a ring of same-sized bitmaps that hold thumbnails for a sliding window of frame indices.
 * The ring is circular and doubly linked, and the node made in the constructor is both the entry
 * point for appendFrame and an ordinary slot; head and tail mark where the current window begins
 * and ends. Callers grow the ring with appendFrame and move the window with updateWindow, which
 * reassigns indices to nodes and copies a nearby ready image into them. They then ask
 * getFirstReadyIndex or findFrameAfter for indices still lacking an image and deliver decoded
 * frames through fillFromQBitmap or fillFromBitmap. The ready flag on each node separates filled
 * slots from empty ones, and the lookups each walk at most one lap of the ring.
 */
package com.selvanex.teldedex.editor.videotrim.b;

import teldedex.utils.QAndroidBitmapFactory;
import teldedex.utils.QBitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.selvanex.teldedex.common.LogUtils2;
import com.selvanex.teldedex.log.AppLogger;

public class FrameBitmapCache {
    public int anchor;
    /**
     * Largest gap between indices that findReadyBitmap still accepts; 2 by default.
     */
    public int tolerance;
    /**
     * When set, the next updateWindow that recomputes moves head to the node after tail and fills
     * forward, then clears the flag.
     */
    public boolean pendingReset;
    private int width;
    private int height;
    private Bitmap.Config config;
    /**
     * head and tail mark the first and last nodes of the current window; both start at sentinel
     * and only updateWindow moves them.
     */
    private FrameNode head;
    private FrameNode tail;
    /**
     * Counts the sentinel too, so it starts at 1 and appendFrame adds one each time.
     */
    private int nodeCount;
    /**
     * Set to true in the constructor; while set, appended nodes get no bitmap until a fill method
     * allocates one.
     */
    private boolean lazyAlloc;
    /**
     * Added to window positions to form frame indices; 0 from the constructor.
     */
    private int baseOffset;
    /**
     * Entry point of the ring; it also holds a bitmap and takes part in the window like any other
     * node.
     */
    private FrameNode sentinel;
    /**
     * Last window given to updateWindow; windowEnd starts at -1, so the first call with an end of
     * 0 or more counts as growth and fills the ring.
     */
    private int windowStart;
    private int windowEnd;
    /**
     * Direction of the last window move; decides whether updateWindow anchors on head and fills
     * forward, or anchors on tail and fills backward.
     */
    private boolean scrollForward;
    /**
     * Set by invalidate so the next updateWindow recomputes even when the window did not grow.
     */
    private boolean invalidated;
    /**
     * Distance between the frame indices given to neighbouring nodes; 1 by default.
     */
    private int frameStep;

    /**
     * One slot in the ring: index -1 means no frame is assigned, and ready means bitmap holds an
     * image for index or for a frame within tolerance of it.
     */
    public class FrameNode {
        final FrameBitmapCache owner;
        Bitmap bitmap;
        boolean ready;
        FrameNode prev;
        FrameNode next;
        int index;

        public FrameNode() {
            this.owner = FrameBitmapCache.this;
            this.bitmap = null;
            this.index = -1;
            this.ready = false;
        }
    }

    /**
     * Returns null instead of throwing when createBitmap throws an Exception, for example for a
     * zero width or height.
     */
    private Bitmap allocBitmap() {
        try {
            return Bitmap.createBitmap(this.width, this.height, this.config);
        } catch (Exception e) {
            LogUtils2.error("error", "error " + e.getMessage());
            return null;
        }
    }

    public void setFrameStep(int frameStep) {
        this.frameStep = frameStep;
    }

    public FrameBitmapCache(int width, int height, Bitmap.Config config) {
        this.anchor = -1;
        this.tolerance = 2;
        this.pendingReset = false;
        this.frameStep = 1;
        this.lazyAlloc = true;
        this.baseOffset = 0;
        this.windowStart = 0;
        this.windowEnd = -1;
        this.invalidated = false;
        // The first node links to itself in both directions, forming a one-node ring that
        // appendFrame extends.
        this.sentinel = new FrameNode();
        this.sentinel.next = this.sentinel;
        this.sentinel.prev = this.sentinel;
        this.width = width;
        this.height = height;
        this.config = Bitmap.Config.ARGB_8888;
        this.nodeCount = 1;
        this.head = this.sentinel;
        this.tail = this.sentinel;
        // Only this first node gets a bitmap up front.
        this.sentinel.bitmap = allocBitmap();
    }

    /**
     * Walks the whole ring to reach the last node, then links the new node between it and
     * sentinel, so each append takes time linear in the ring size. The new node takes frameIndex
     * but is not ready, and head and tail do not move.
     */
    public void appendFrame(int frameIndex) {
        FrameNode frameNode = this.sentinel;
        while (frameNode.next != this.sentinel) {
            frameNode = frameNode.next;
        }
        FrameNode frameNode2 = new FrameNode();
        frameNode2.index = frameIndex;
        frameNode2.next = frameNode.next;
        this.sentinel.prev = frameNode2;
        frameNode.next = frameNode2;
        frameNode2.prev = frameNode;
        try {
            if (!this.lazyAlloc) {
                frameNode2.bitmap = allocBitmap();
            }
        } catch (Throwable th) {
            LogUtils2.error("error", "error " + th.getMessage());
        }
        this.nodeCount++;
    }

    /**
     * Returns the first ready bitmap whose index is within tolerance of frameIndex. With tolerance
     * 2, frameIndex = 10 matches 8 to 12. Unassigned nodes (index -1) never match.
     */
    public Bitmap findReadyBitmap(int frameIndex) {
        // Starts at sentinel rather than head, so it returns the first match in ring order, which
        // is not necessarily the closest index.
        for (FrameNode frameNode = this.sentinel; frameNode != null; frameNode = frameNode.next) {
            if (frameNode.index >= 0 && Math.abs(frameNode.index - frameIndex) <= this.tolerance && frameNode.ready) {
                if (!frameNode.bitmap.isRecycled()) {
                    return frameNode.bitmap;
                }
            }
            if (frameNode.next == this.sentinel) {
                break;
            }
        }
        return null;
    }

    /**
     * Ignores frameIndex and returns any ready, unrecycled bitmap.
     */
    public Bitmap findAnyBitmap(int frameIndex) {
        for (FrameNode frameNode = this.sentinel; frameNode != null; frameNode = frameNode.next) {
            if (frameNode.index >= 0 && frameNode.ready) {
                if (!frameNode.bitmap.isRecycled()) {
                    return frameNode.bitmap;
                }
            }
            if (frameNode.next == this.sentinel) {
                break;
            }
        }
        return null;
    }

    /**
     * Returns the index of the first node from head whose ready flag is clear, which is -1 for an
     * unassigned node; it also returns -1 when every node is ready.
     */
    public int getFirstReadyIndex() {
        for (FrameNode frameNode = this.head; frameNode != null; frameNode = frameNode.next) {
            if (!frameNode.ready) {
                return frameNode.index;
            }
            if (frameNode.next == this.head) {
                break;
            }
        }
        return -1;
    }

    /**
     * Re-targets the ring at frames start..end, doing nothing unless the window grew on either
     * side or invalidate was called. The direction flag picks the anchor: forward puts head on the
     * node already holding start, or on the node after tail if none does; backward puts tail on
     * the node holding end, or on the node before head. Nodes are then walked from the anchor, and
     * each node whose index differs gets the new index, loses its image, and may receive a copy of
     * a ready neighbour within tolerance.
     */
    public void updateWindow(int start, int end) {
        // A larger end takes precedence, so a window that grows on both sides, such as 5..20 after
        // 10..15, counts as forward.
        if (end > this.windowEnd) {
            this.scrollForward = true;
        } else if (start < this.windowStart) {
            this.scrollForward = false;
        }
        // A window inside the previous one, such as 11..14 after 10..15, passes this test only
        // when invalidated is set.
        if (this.invalidated || this.windowStart > start || this.windowEnd < end) {
            this.invalidated = false;
            this.windowStart = start;
            this.windowEnd = end;
            if (this.pendingReset) {
                this.pendingReset = false;
                this.scrollForward = true;
                this.head = this.tail.next;
            } else {
                FrameNode node;
                if (this.scrollForward) {
                    node = this.head;
                    while (node != null) {
                        if (node.index != start) {
                            node = node.next;
                            if (node != this.head) {
                                continue;
                            }
                            // After a full lap with no match, a head that still holds -1 (no
                            // frames assigned yet) is kept as the anchor.
                            if (node.index == -1) {
                                break;
                            }
                            node = this.tail.next;
                        }
                        this.head = node;
                        break;
                    }
                }
                if (!this.scrollForward) {
                    node = this.tail;
                    while (node != null) {
                        if (node.index != end) {
                            node = node.prev;
                            if (node != this.tail) {
                                continue;
                            }
                            if (node.index == -1) {
                                break;
                            }
                            node = this.head.prev;
                        }
                        this.tail = node;
                        break;
                    }
                }
            }
            if (this.scrollForward) {
                FrameNode node;
                // Example with baseOffset 0 and frameStep 1, window 3..6: four nodes from head get
                // 3, 4, 5 and 6, tail moves to the last of them, and nodes past it keep their old
                // index.
                int frameIndex = this.baseOffset + start;
                for (node = this.head; node != null; node = node.next) {
                    if (frameIndex > this.baseOffset + end) {
                        break;
                    }
                    if (node.index != frameIndex) {
                        // ready is cleared before the lookup so this node's own old image cannot
                        // be taken; a copied neighbour marks the node ready, so the fill methods
                        // will not overwrite it.
                        node.ready = false;

                        Bitmap bitmap = findReadyBitmap(frameIndex);

                        if (bitmap != null && node.bitmap != null) {
                            Canvas canvas = new Canvas(node.bitmap);
                            canvas.drawBitmap(bitmap, 0,0, null);
                            canvas.save();
                            node.ready = true;
                        }
                        node.index = frameIndex;
                        // tail moves only on an exact hit, so with frameStep 2 and window 0..5
                        // (indices 0, 2, 4) it stays where it was; it also stays when that node
                        // already held the end index.
                        if (frameIndex == this.baseOffset + end) {
                            this.tail = node;
                        }
                    }
                    frameIndex += this.frameStep;
                    // A ring shorter than the window stops after one lap, leaving the last frames
                    // of the window unassigned.
                    if (node.next == this.head) {
                        return;
                    }
                }
                return;
            }
            // Mirror of the forward pass, walking prev from tail with falling indices; here head
            // is updated on reaching start whether or not the node changed.
            int frameIndex = this.baseOffset + end;
            FrameNode node = this.tail;
            while (node != null) {
                if (frameIndex < this.baseOffset + start) {
                    return;
                }
                if (node.index != frameIndex) {
                    node.ready = false;
                    Bitmap bitmap = findReadyBitmap(frameIndex);
                    if (bitmap != null && node.bitmap != null) {
                        Canvas canvas = new Canvas(node.bitmap);
                        canvas.drawBitmap(bitmap, 0, 0, null);
                        canvas.save();
                        node.ready = true;
                    }
                    node.index = frameIndex;
                }
                if (frameIndex == this.baseOffset + start) {
                    this.head = node;
                }
                frameIndex -= this.frameStep;
                node = node.prev;
                if (node == this.tail) {
                    return;
                }
            }
        }
    }

    /**
     * Returns the first node from head with an index above frameIndex that is not ready, or -1.
     */
    public int findFrameAfter(int frameIndex) {
        FrameNode frameNode = this.head;
        while (frameNode != null) {
            if (frameNode.index <= frameIndex || frameNode.ready) {
                if (frameNode.next == this.head) {
                    break;
                }
                frameNode = frameNode.next;
            } else {
                return frameNode.index;
            }
        }
        return -1;
    }

    /**
     * Without clear, this only forces the next updateWindow to recompute; with clear, every node
     * also loses its ready flag and has its pixels erased to transparent, so all slots need
     * refilling.
     */
    public void invalidate(boolean clear) {
        this.invalidated = true;
        if (clear) {
            for (FrameNode frameNode = this.head; frameNode != null; frameNode = frameNode.next) {
                frameNode.ready = false;
                if (frameNode.bitmap != null) {
                    if (!frameNode.bitmap.isRecycled()) {
                        frameNode.bitmap.eraseColor(0);
                    }
                }
                if (frameNode.next == this.head) {
                    return;
                }
            }
        }
    }

    /**
     * Fills only the node that holds frameIndex and is not ready, allocating its bitmap on first
     * use; returns false when there is no such node, for example when the frame left the window or
     * already has an image.
     */
    public boolean fillFromQBitmap(int frameIndex, QBitmap qBitmap) {
        for (FrameNode frameNode = this.head; frameNode != null; frameNode = frameNode.next) {
            if (frameNode.index != frameIndex || frameNode.ready) {
                if (frameNode.next == this.head) {
                    break;
                }
            } else {
                if (frameNode.bitmap == null || frameNode.bitmap.isRecycled()) {
                    frameNode.bitmap = allocBitmap();
                }
                QAndroidBitmapFactory.transformQBitmapIntoBitmap(qBitmap, frameNode.bitmap);
                frameNode.ready = true;
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same node lookup as fillFromQBitmap, but copies by drawing the source onto the
     * node's bitmap at 0,0.
     */
    public boolean fillFromBitmap(int frameIndex, Bitmap bitmap) {
        for (FrameNode frameNode = this.head; frameNode != null; frameNode = frameNode.next) {
            if (frameNode.index != frameIndex || frameNode.ready) {
                if (frameNode.next == this.head) {
                    break;
                }
            } else {
                if (frameNode.bitmap == null || frameNode.bitmap.isRecycled()) {
                    frameNode.bitmap = allocBitmap();
                }
                try {
                    if (!(frameNode.bitmap == null || frameNode.bitmap.isRecycled())) {
                        if (!(bitmap == null || bitmap.isRecycled())) {
                            Canvas canvas = new Canvas(frameNode.bitmap);
                            canvas.drawBitmap(bitmap, 0,0, null);
                            canvas.save();
                            frameNode.ready = true;
                        }
                    }
                } catch (NullPointerException e) {
                    AppLogger.logException(e);
                }
                // true comes back once the node is found, even when no copy took place because
                // either bitmap was missing or recycled; the node then stays not ready.
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the bitmap of the node at the window's start, whether or not it is ready.
     */
    public Bitmap getCurrentBitmap() {
        return this.head == null ? null : this.head.bitmap;
    }

    /**
     * Drops every node's bitmap reference, but does not recycle the bitmaps or reset ready flags
     * or indices.
     */
    public void clearBitmaps() {
        for (FrameNode frameNode = this.sentinel; frameNode != null; frameNode = frameNode.next) {
            if (frameNode.bitmap != null) {
                frameNode.bitmap = null;
            }
            if (frameNode.next == this.sentinel) {
                return;
            }
        }
    }

    public int getBaseOffset() {
        return this.baseOffset;
    }

    public int getNodeCount() {
        return this.nodeCount;
    }
}
