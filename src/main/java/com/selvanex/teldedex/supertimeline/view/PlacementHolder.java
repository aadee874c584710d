/*
 * Holds one placement kind for a timeline view together with pinned and hidden flags. Choosing a
 * placement, including through the constructor, always clears both flags, so a new or re-placed
 * holder starts unpinned and visible.
 */
package com.selvanex.teldedex.supertimeline.view;

class PlacementHolder {

    private PlacementType placement;
    private boolean pinned = false;
    private boolean hidden = false;

    public enum PlacementType {
        Block, Sort, MusicLeft, MusicRight, MusicCenter, Null, StickerLeft, StickerRight, StickerCenter;
        /**
         * Lists the nine constants in declaration order.
         */
        private static final PlacementType[] ALL_TYPES = {Block, Sort, MusicLeft, MusicRight, MusicCenter, Null, StickerLeft, StickerRight, StickerCenter};
    }

    public PlacementType getPlacement() {
        return placement;
    }

    public void setPlacement(PlacementType placement) {
        this.placement = placement;
        // Flags belong to the previous placement, so each new placement resets them.
        this.pinned = false;
        this.hidden = false;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public PlacementHolder(PlacementType placement) {
        this.setPlacement(placement);
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
