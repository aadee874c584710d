/*
 * Carries three optional Boolean flags (focused, selected, status), where null means that aspect
 * was not set. Instances are made through the fluent Builder: each setter returns the builder for
 * chaining, and build() copies the builder's current values into a new instance, so later builder
 * calls do not change a payload already built.
 */
package com.selvanex.teldedex.picker.adapter;

public class ChangePayload {
    private Boolean focused;
    private Boolean selected;
    private Boolean status;

    public static class Builder {
        private Boolean focused;
        private Boolean selected;
        private Boolean status;

        public Builder withStatus(Boolean bool) {
            this.status = bool;
            return this;
        }

        public Builder withSelected(Boolean bool) {
            this.selected = bool;
            return this;
        }

        public Builder withFocused(Boolean bool) {
            this.focused = bool;
            return this;
        }

        public ChangePayload build() {
            return new ChangePayload(this);
        }
    }

    public Boolean getStatus() {
        return this.status;
    }

    public Boolean getSelected() {
        return this.selected;
    }

    public Boolean getFocused() {
        return this.focused;
    }

    public ChangePayload(Builder builder) {
        this.selected = builder.selected;
        this.focused = builder.focused;
        this.status = builder.status;
    }
}
