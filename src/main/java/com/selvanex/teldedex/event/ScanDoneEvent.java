package com.selvanex.teldedex.event;

/**
 * Posted (sticky) on the EventBus when the draft project scan has finished; the project list is
 * then read from ProjectManager.
 */
public class ScanDoneEvent {
}
