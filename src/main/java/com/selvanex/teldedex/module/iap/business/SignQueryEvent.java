package com.selvanex.teldedex.module.iap.business;

/**
 * Posted when the sign query page has a result, so the page that started the purchase can close.
 */
public class SignQueryEvent {
}
