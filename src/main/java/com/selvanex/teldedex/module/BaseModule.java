package com.selvanex.teldedex.module;

/**
 * The common type of the module contracts (such as IapProductManager) that a module hands to the
 * app; the contracts declare their own members.
 */
public interface BaseModule {
}
