package com.selvanex.teldedex.event;

/**
 * Posted on the EventBus when the project database has changed (a scan added or removed
 * projects); project lists reload.
 */
public class ProjectRefreshEvent {
}
