/*
 * A mutable holder of nullable sizing, position and flag settings, filled through Builder and read
 * through getters. Builder writes into one LayoutParams it owns, and build returns that same
 * object, so later builder calls still change it. Each pixel size is its factor times its base,
 * truncated toward zero.
 */
package unnamed;

public class LayoutParams {
    /**
     * Scale that getPixelWidth multiplies by widthBase.
     */
    public Float widthFactor;
    /**
     * Scale that getPixelHeight multiplies by heightBase.
     */
    public Float heightFactor;
    public Boolean looping;
    public Boolean muted;
    public Boolean visible;
    public Float positionX;
    public Float positionY;
    public Integer widthBase;
    public Integer heightBase;
    public Integer startX;
    public Integer endX;
    public Integer duration;
    public Integer speed;

    public Integer getDuration() {
        return duration;
    }

    public Integer getEndX() {
        return endX;
    }

    public Integer getStartX() {
        return startX;
    }

    public Float getHeightFactor() {
        return heightFactor;
    }

    public Integer getHeightBase() {
        return heightBase;
    }

    public Float getWidthFactor() {
        return widthFactor;
    }

    public Integer getWidthBase() {
        return widthBase;
    }

    public Boolean getLooping() {
        return looping;
    }

    public Boolean getVisible() {
        return visible;
    }

    public Boolean getMuted() {
        return muted;
    }

    /**
     * Each call starts a fresh LayoutParams with every field null.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Both values are unboxed, so a null factor or base throws NullPointerException; for example,
     * factor 0.5 and base 375 give 187.5, which is cast to 187.
     */
    public int getPixelHeight() {
        return (int)(getHeightFactor() * getHeightBase());
    }

    /**
     * Width follows the same rule: factor 1.5 with base 101 is 151.5, which is cast to 151.
     */
    public int getPixelWidth() {
        return (int)(getWidthFactor() * getWidthBase());
    }

    public static class Builder {
        /**
         * The single instance that every setter mutates; build hands it out without copying.
         */
        public final LayoutParams config = new LayoutParams();

        public Builder muted(Boolean muted) {
            config.muted = muted;
            return this;
        }

        public Builder visible(Boolean visible) {
            config.visible = visible;
            return this;
        }

        public Builder looping(Boolean looping) {
            config.looping = looping;
            return this;
        }

        public Builder positionX(Float positionX) {
            config.positionX = positionX;
            return this;
        }

        public Builder positionY(Float positionY) {
            config.positionY = positionY;
            return this;
        }

        public Builder widthBase(Integer widthBase) {
            config.widthBase = widthBase;
            return this;
        }

        public Builder heightBase(Integer heightBase) {
            config.heightBase = heightBase;
            return this;
        }

        public Builder widthFactor(Float widthFactor) {
            config.widthFactor = widthFactor;
            return this;
        }

        public Builder heightFactor(Float heightFactor) {
            config.heightFactor = heightFactor;
            return this;
        }

        public Builder startX(Integer startX) {
            config.startX = startX;
            return this;
        }

        public Builder endX(Integer endX) {
            config.endX = endX;
            return this;
        }

        public Builder speed(Integer speed) {
            config.speed = speed;
            return this;
        }

        public Builder duration(Integer duration) {
            config.duration = duration;
            return this;
        }

        /**
         * Returns the shared config, so building twice from one Builder yields the same object.
         */
        public LayoutParams build() {
            return config;
        }
    }

    public Integer getSpeed() {
        return speed;
    }
}
