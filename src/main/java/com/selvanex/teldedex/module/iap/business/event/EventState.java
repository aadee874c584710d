package com.selvanex.teldedex.module.iap.business.event;

/**
 * Where the purchase page was opened from and for which premium item; shared by the pages of one
 * purchase journey.
 */
public final class EventState {
    /** Name of the function the user came from; "" when unknown, "more" from the more menu. */
    public static String lastFrom = "";
    /** Title of the premium item the page was opened for. */
    public static String currentTitle = "";
    /** Premium item type the page was opened for, -1 for none. */
    public static int itemType = -1;
    /** Whether the page was opened from the export's premium check; the page reports it back. */
    public static boolean vipExport;
    /** Set when an export went ahead without needing any premium item. */
    public static boolean noVipRequired;
    /** Set when the page was opened from a duration-limit tip (the GIF editor's unlock button). */
    public static boolean showDurationTip;

    private EventState() {
    }

    public static void setItemType(int type) {
        itemType = type;
    }
}
