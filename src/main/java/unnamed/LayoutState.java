/*
 * Holds a layout type together with pending and locked markers and two scroll edge flags. Changing
 * the type through setType clears both markers, while the edge flags keep their values.
 */
package unnamed;

public class LayoutState
{
    public LayoutType type;
    public boolean pending = false;
    public boolean locked = false;
    /** Where the owning timeline's scroll stands; kept by the timeline as it scrolls. */
    public boolean atLeftEdge = true;
    /**
     * Both edge flags start true, as if there were no room to scroll either way.
     */
    public boolean atRightEdge = true;

    public static enum LayoutType
    {
        Block, Sort, MusicLeft, MusicRight, MusicCenter, Null, StickerLeft, StickerRight, StickerCenter;

        /**
         * Lists the constants in declaration order, matching the order values() returns.
         */
        public static final LayoutType[] VALUES = {Block, Sort, MusicLeft, MusicRight, MusicCenter, Null, StickerLeft, StickerRight, StickerCenter};

    }

    public LayoutState(LayoutType type)
    {
        setType(type);
    }

    public LayoutType getType()
    {
        return type;
    }

    /**
     * Resets pending and locked so a new type never inherits the previous type's markers; the
     * constructor goes through here as well.
     */
    public void setType(LayoutType type)
    {
        this.type = type;
        pending = false;
        locked = false;
    }

    public boolean isPending()
    {
        return pending;
    }

    public boolean isLocked()
    {
        return locked;
    }

    public boolean isAtLeftEdge()
    {
        return atLeftEdge;
    }

    public boolean isAtRightEdge()
    {
        return atRightEdge;
    }

}
