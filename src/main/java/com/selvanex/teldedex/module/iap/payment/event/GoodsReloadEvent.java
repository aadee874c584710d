package com.selvanex.teldedex.module.iap.payment.event;

/**
 * Posted on the EventBus after the goods store was refilled.
 */
public class GoodsReloadEvent {
}
