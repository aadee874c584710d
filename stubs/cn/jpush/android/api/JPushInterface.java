// Stand-in for the JPush SDK (not served by the registry): there is no JPush service on this machine, so push stays stopped, no registration id is issued and alias/tag requests go nowhere.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class JPushInterface {

    /** JPush accepts tags of letters, digits and _-@#: up to 40 characters. */
    private static final Pattern VALID_TAG = Pattern.compile("^[\\p{L}\\p{N}_\\-@#:]{1,40}$");

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** Push never runs without the JPush service. */
    public static boolean isPushStopped(Context context) {
        return true;
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    /** The tags JPush would accept, in their order. */
    public static Set<String> filterValidTags(Set<String> tags) {
        Set<String> valid = new LinkedHashSet<>();
        for (String tag : tags) {
            if (tag != null && VALID_TAG.matcher(tag).matches()) {
                valid.add(tag);
            }
        }
        return valid;
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void reportNotificationOpened(Context context, String msgId) {
    }

    public static void setSilenceTime(Context context, int startHour, int startMinute, int endHour, int endMinute) {
    }
}
