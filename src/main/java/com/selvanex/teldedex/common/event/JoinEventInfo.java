package com.selvanex.teldedex.common.event;

/**
 * A "join" (create) action: its type code (401 = start a new project), extra parameters as a JSON
 * string, and the tag of the activity it belongs to.
 */
public class JoinEventInfo {
    public int type;
    public String extra;
    public String activityTag;
}
