/*
 * Carries a selection order as a RecyclerView change payload, built through Builder; a null order
 * makes MediaAdapter skip the update.
 */
package com.bradalio.gallery.media.adapter;

public class OrderPayload {

    private Integer order;

    private OrderPayload(Builder builder) {
        order = builder.order;
    }

    public Integer getOrder() {
        return order;
    }

    public static final class Builder {

        private Integer order;

        public Builder setOrder(Integer order) {
            this.order = order;
            return this;
        }

        public OrderPayload build() {
            return new OrderPayload(this);
        }
    }
}
