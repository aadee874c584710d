/*
 * Origin tag stored in each LinkInfo; results of the change report use CHANGE.
 */
package com.selvanex.mediasource.link.report;

public enum LinkType {
    APP_LINK,
    CHANGE
}
