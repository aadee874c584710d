/*
 * Keeps a timeline drag position stuck to nearby snap points until the drag clearly moves away.
 * computeSnap tests one edge, and computeDualSnap tests two edges a fixed distance apart.
 * setSnapPoints and setCurrentPosition build the candidate set, and setSensitivity scales the
 * capture window. Both compute methods share the snapping flags and snapTarget between calls, so
 * each call continues the state left by the one before it. A short vibration marks every new
 * capture.
 */
package com.selvanex.teldedex.supertimeline.view;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import com.selvanex.teldedex.supertimeline.util.DensityUtil;

import java.util.HashSet;

class MagnetSnapper {
    /**
     * True while the left or right snap is holding the result at snapTarget; at most one of the
     * two is set at a time.
     */
    private boolean snappingLeft;
    private boolean snappingRight;
    /**
     * Set once setSnapPoints has been called, so setCurrentPosition knows there is a base set to
     * rebuild from.
     */
    private boolean hasSnapPoints;
    /**
     * Used only by computeDualSnap: true when the target was found for position, and false when it
     * was found for basePosition.
     */
    private boolean snappedToFirstEdge;
    /**
     * Six dp in pixels. The capture window is threshold × sensitivity, and the speed gates are
     * threshold/20 and threshold/10.
     */
    private final float threshold;
    /**
     * While this stays 0, the capture window has zero width. The test "point > position and point
     * <= position" then never holds, so nothing snaps until setSensitivity is called.
     */
    private float sensitivity = 0;
    /**
     * Always baseSnapPoints plus currentPosition, rebuilt by setSnapPoints and setCurrentPosition.
     */
    private HashSet<Long> snapPoints = new HashSet<>();
    private HashSet<Long> baseSnapPoints = new HashSet<>();
    private long currentPosition;
    private long snapTarget;
    private Vibrator vibrator;

    /**
     * Example with threshold 18 px and sensitivity 2: the window is 36 px and the capture speed is
     * above 0.9. At position 100 and basePosition 90, moving right captures a point at 120, and
     * calls keep returning 120 while snapping lasts.
     */
    public long computeSnap(float speed, long position, long basePosition) {
        if (!snappingLeft && !snappingRight) {
            // Very slow moves never start a capture.
            if (Math.abs(speed) > threshold / 20f) {
                if (speed > 0) {
                    long snapRight = (long) (position + threshold * sensitivity);
                    // HashSet order is unsorted, and the loop stops at the first match in
                    // iteration order.
                    for (Long point : snapPoints) {
                        // Points behind basePosition in the direction of travel are ignored, as is
                        // the point at position itself.
                        if (point >= basePosition && point <= snapRight) {
                            if (point > position) {
                                snapTarget = point;
                                snappingRight = true;
                                snappingLeft = false;
                                vibrate();
                                break;
                            }
                        }
                    }

                } else if (speed < 0) {
                    long snapLeft = (long) (position - threshold * sensitivity);
                    for (Long point : snapPoints) {
                        if (point <= basePosition && point >= snapLeft) {
                            if (point < position) {
                                snapTarget = point;
                                snappingLeft = true;
                                snappingRight = false;
                                vibrate();
                                break;
                            }
                        }
                    }
                }
            }
        } else if (Math.abs(speed) > threshold / 10f) {
            if (snappingRight) {
                // Release happens on reversal, or once the drag has passed the target.
                if (speed < 0 || position > snapTarget) {
                    snappingRight = false;
                }
            }
            if (snappingLeft) {
                if (speed > 0 || position < snapTarget) {
                    snappingLeft = false;
                }
            }
        }
        if (snappingLeft || snappingRight) {
            return this.snapTarget;
        } else {
            return position;
        }
    }

    /**
     * Snaps whichever of two edges is closer to a point: position, bounded below by compareLeft,
     * or basePosition, bounded by compareRight. The result is always the new value for position.
     */
    public long computeDualSnap(float speed, long position, long basePosition, long compareLeft, long compareRight) {
        long start = System.currentTimeMillis();
        if (!snappingLeft && !snappingRight) {
            if (Math.abs(speed) > threshold / 20f) {
                if (speed > 0) {
                    long snapRight = (long) (position + threshold * sensitivity);
                    long baseSnapRight = (long) (basePosition + threshold * sensitivity);

                    // -1 means no candidate, so a snap point whose value is -1 is treated as none.
                    long magnetTar1 = -1;
                    long tarDisL1 = -1;
                    long magnetTar2 = -1;
                    long tarDisL2 = -1;

                    // There is no break here, so each edge keeps the last match in set iteration
                    // order.
                    for (Long point : snapPoints) {
                        if (point >= compareLeft && point <= snapRight) {
                            if (point > position) {
                                magnetTar1 = point;
                                tarDisL1 = point - position;
                            }
                        }
                        if (point >= compareRight && point <= baseSnapRight) {
                            if (point > basePosition) {
                                magnetTar2 = point;
                                tarDisL2 = point - basePosition;
                            }
                        }
                    }
                    if (magnetTar1 != -1 && magnetTar2 == -1) {
                        magnetTar2 = magnetTar1;
                        snappedToFirstEdge = true;
                    } else if (magnetTar1 == -1 && magnetTar2 != -1) {
                        snappedToFirstEdge = false;
                    } else if (magnetTar1 != -1 && magnetTar2 != -1) {
                        // On equal distance the second edge wins, because the comparison is
                        // strict.
                        if (Math.abs(tarDisL1) < Math.abs(tarDisL2)) {
                            magnetTar2 = magnetTar1;
                            snappedToFirstEdge = true;
                        } else {
                            snappedToFirstEdge = false;
                        }
                    }
                    if (magnetTar2 != -1) {
                        snapTarget = magnetTar2;
                        snappingRight = true;
                        snappingLeft = false;
                        vibrate();
                    }
                } else if (speed < 0) {
                    long snapLeft = (long) (position - threshold * sensitivity);
                    long baseSnapLeft = (long) (basePosition - threshold * sensitivity);

                    long magnetTar1 = -1;
                    long tarDisR1 = -1;
                    long magnetTar2 = -1;
                    long tarDisR2 = -1;
                    for (Long point : snapPoints) {
                        if (point <= compareLeft && point >= snapLeft) {
                            if (point < position) {
                                magnetTar1 = point;
                                tarDisR1 = point - position;
                            }
                        }
                        if (point <= compareRight && point >= baseSnapLeft) {
                            if (point < basePosition) {
                                magnetTar2 = point;
                                tarDisR2 = point - basePosition;
                            }
                        }
                    }

                    if (magnetTar1 != -1 && magnetTar2 == -1) {
                        magnetTar2 = magnetTar1;
                        snappedToFirstEdge = true;
                    } else if (magnetTar1 == -1 && magnetTar2 != -1) {
                        snappedToFirstEdge = false;
                    } else if (magnetTar1 != -1 && magnetTar2 != -1) {
                        if (Math.abs(tarDisR1) < Math.abs(tarDisR2)) {
                            magnetTar2 = magnetTar1;
                            snappedToFirstEdge = true;

                        } else {
                            snappedToFirstEdge = false;
                        }
                    }
                    if (magnetTar2 != -1) {
                        snapTarget = magnetTar2;
                        snappingRight = false;
                        snappingLeft = true;
                        vibrate();
                    }
                }
            }
        } else if (Math.abs(speed) > threshold / 10f) {
            if (snappingRight) {
                // The past-target test uses whichever edge made the capture.
                if (speed < 0 || (snappedToFirstEdge && position > snapTarget) || (!snappedToFirstEdge && basePosition > snapTarget)) {
                    snappingRight = false;
                }
            }
            if (snappingLeft) {
                if (speed > 0 || (snappedToFirstEdge && position < snapTarget) || (!snappedToFirstEdge && basePosition < snapTarget)) {
                    snappingLeft = false;
                }
            }
        }
        long firstTime = position;
        if (snappingLeft || snappingRight) {
            if (snappedToFirstEdge) {
                firstTime = snapTarget;
            } else {
                // Moves position so that basePosition lands on the target and the gap is kept. For
                // example, position 100, basePosition 300 and target 320 give 120.
                firstTime = snapTarget - (basePosition - position);
            }
        }

        Log.e("MagicKiss", "magicKissPointMove: " + (System.currentTimeMillis() - start));
        return firstTime;
    }

    /**
     * The base set and hasSnapPoints survive, so the next setCurrentPosition refills snapPoints.
     */
    public void reset() {
        snappingLeft = false;
        snappingRight = false;
        snapPoints.clear();
    }

    public void setSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
        if (hasSnapPoints) {
            snapPoints.clear();
            snapPoints.addAll(baseSnapPoints);
            snapPoints.add(currentPosition);
        }
    }

    /**
     * Keeps the caller's set itself as the base, while snapPoints stays a separate set.
     */
    public void setSnapPoints(HashSet<Long> points) {
        hasSnapPoints = true;
        baseSnapPoints = points;
        snapPoints.clear();
        snapPoints.addAll(baseSnapPoints);
        snapPoints.add(currentPosition);
    }

    public MagnetSnapper(Context context) {
        threshold = DensityUtil.dpToPx(context, 6f);
        // The vibrator can be null, and vibrate() checks for that.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Vibrates for 15 ms. Any exception is printed and swallowed, so a snap never fails because of
     * haptics.
     */
    private void vibrate() {
        if (vibrator != null && vibrator.hasVibrator()) {
            try {
                vibrator.vibrate(15);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
