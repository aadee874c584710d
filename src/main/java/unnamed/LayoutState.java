package unnamed;

public class LayoutState
{
    public LayoutType type;
    public boolean pending = false;
    public boolean locked = false;

    public static enum LayoutType
    {
        Block, Sort, MusicLeft, MusicRight, MusicCenter, Null, StickerLeft, StickerRight, StickerCenter;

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

}
