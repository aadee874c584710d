/*
 * Carries change flags as a RecyclerView partial-update payload: the nested builder collects
 * optional focus and data flags, and build copies them into a new payload. A flag left unset stays
 * null, which SlideshowAdapter reads as "this aspect did not change".
 */
package com.selvanex.teldedex.editor.slideshow.adapter;

public class SlideNodePayload {
    private Boolean focusChanged;
    private Boolean dataChanged;

    private SlideNodePayload(SlideNodePayloadBuilder builder) {
        this.focusChanged = builder.focusChanged;
        this.dataChanged = builder.dataChanged;
    }

    public Boolean getFocusChanged() {
        return focusChanged;
    }

    public Boolean getDataChanged() {
        return dataChanged;
    }

    public static final class SlideNodePayloadBuilder {
        private Boolean focusChanged;
        private Boolean dataChanged;

        public SlideNodePayloadBuilder() {

        }

        public SlideNodePayloadBuilder setFocusChanged(Boolean focusChanged) {
            this.focusChanged = focusChanged;
            return this;
        }

        public SlideNodePayloadBuilder setDataChanged(Boolean dataChanged) {
            this.dataChanged = dataChanged;
            return this;
        }

        /**
         * Each call makes a new payload from the builder's current flags, so one builder can be
         * reused after more setters.
         */
        public SlideNodePayload build() {
            return new SlideNodePayload(this);
        }
    }
}
