package com.selvanex.teldedex.router.draft;

/**
 * EventBus event. The drafts changed: draft lists reload.
 */
public class DraftRefreshEvent {
}
