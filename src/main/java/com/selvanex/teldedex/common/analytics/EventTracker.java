/*
 * Builds string-keyed parameter maps for named analytics events and hands each one to one of three
 * Analytics entry points: reportEvent, logEvent with a Context, or logAppEvent, which takes no
 * Context. Each tracking method is static and self-contained. It creates a fresh HashMap per call,
 * fills it from its arguments and reports once, so calls share no state and need no particular
 * order. Two bucketing helpers, durationRange and countRange, turn raw numbers into coarse labels,
 * and countRange feeds trackFollowEnterStatus. Some methods also read device or app state at call
 * time, such as the hour of day, Build fields, notification permission, login status or a keyboard
 * setting, and a few write a line to AppLog before reporting.
 */
package com.selvanex.teldedex.common.analytics;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.app.config.AppConfig;
import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.route.DispatchConstants;
import com.selvanex.teldedex.router.user.UserServiceProxy;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Holds only static helpers, which callers invoke without an instance; every call builds its own
 * local map, so parameters from one call never leak into another.
 */
public class EventTracker {
   private static final String TAG = "e";

   /**
    * Maps a duration onto a fixed label by testing thresholds from smallest to largest and taking
    * the first match. The labels read in seconds and minutes while the thresholds run to 300000,
    * so values are compared on a millisecond scale. Negative input falls into the first bucket.
    */
   public static String durationRange(int duration) {
      // This starting value is replaced in every branch below, so the method always returns one of
      // the nine bucket labels.
      String rangeValue = "null";
      // This first bound is strict but the next two are inclusive, so 9999 gives "<10s" while both
      // 10000 and 20000 give "10s-20s", and 30000 gives "21s-30s".
      if (duration < 10000) {
         rangeValue = "<10s";
      } else if (duration <= 20000) {
         rangeValue = "10s-20s";
      } else if (duration <= 30000) {
         rangeValue = "21s-30s";
      } else if (duration < 60000) {
         // From here on every bound is exclusive again: 59999 still lands in this bucket, and
         // 60000 moves to "1min-2min".
         rangeValue = "31s-50s";
      } else if (duration < 120000) {
         rangeValue = "1min-2min";
      } else if (duration < 180000) {
         rangeValue = "2min-3min";
      } else if (duration < 240000) {
         rangeValue = "3min-4min";
      } else if (duration < 300000) {
         rangeValue = "4min-5min";
      } else {
         // Catches 300000 and above, up to Integer.MAX_VALUE, so very long durations never fall
         // through to "null".
         rangeValue = ">5min";
      }
      return rangeValue;
   }

   // Buckets the count; counts below 10 are reported as-is, non-positive ones as "null".
   private static String countRange(int count) {
      String rangeValue = "null";
      // Tested from the largest bucket down, so each count stops at its first match: 101 gives
      // ">100", 100 gives "51-100", 50 gives "21-50", 20 and 10 give "10-20", and 21 gives
      // "21-50".
      if (count > 100) {
         rangeValue = ">100";
      } else if (count > 50) {
         rangeValue = "51-100";
      } else if (count > 20) {
         rangeValue = "21-50";
      } else if (count >= 10) {
         rangeValue = "10-20";
      } else if (count > 0) {
         // Covers only 1 through 9. Concatenation with an empty string turns 7 into "7".
         rangeValue = count + "";
      }
      return rangeValue;
   }

   public static void trackShareContinuePageEnter() {
      // The map is sent empty, so the event name alone carries the information.
      HashMap<String, String> map = new HashMap<>();
      Analytics.reportEvent("Share_Continue_Page_Enter", map);
   }

   public static void trackShareSnapchat() {
      HashMap<String, String> eventMap = new HashMap<>();
      // No Context is passed in, so the application instance from VideoMasterBaseApplication
      // supplies the one logEvent needs.
      Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication(), "Video_Share_Snapchat", eventMap);
   }

   public static void trackDeviceLanguage() {
      HashMap<String, String> params = new HashMap<>();
      // Locale.toString() yields the language_COUNTRY form, for example "en_US", read from the
      // current default locale on each call.
      params.put("language", Locale.getDefault().toString());
      Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication(), "Device_Language", params);
   }

   public static void trackExploreRecommendGroupPlay(Context context, String name) {
      HashMap<String, String> map = new HashMap<>();
      map.put("name", name);
      // logAppEvent takes no Context, so only the name goes into the report.
      Analytics.logAppEvent("Explore_Recommend_Group_Play", map);
   }

   public static void trackHomeRefreshOperation(Context context, String result) {
      HashMap<String, String> map = new HashMap<>();
      map.put("result", result);
      Analytics.logEvent(context, "Home_refresh_Operation", map);
   }

   public static void trackExportCourseClick() {
      HashMap<String, String> map = new HashMap<>();
      Analytics.reportEvent("Export_Page_Course_Click", map);
   }

   public static void trackExportExitClick() {
      HashMap<String, String> map = new HashMap<>();
      Analytics.reportEvent("Export_Page_Exit_Click", map);
   }

   public static void trackRecShareClick(int from, String puid) {
      HashMap<String, String> map = new HashMap<>();
      // DispatchConstants.getFromName converts the numeric source code into the string stored
      // under "from". The same conversion is used by the other REC_ and Rec_ events and by
      // trackUserFollow.
      map.put("from", DispatchConstants.getFromName(from));
      map.put("puid", puid);
      Analytics.logAppEvent("REC_Share_Click", map);
   }

   public static void trackExploreGroupRecommendShow(Context context, String name) {
      // HOUR_OF_DAY gives 0 to 23 in the device's default time zone. It is stored as text under
      // the key "time period", with a space.
      int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
      HashMap<String, String> map = new HashMap<>();
      map.put("time period", hour + "");
      map.put("title", name);
      Analytics.logEvent(context, "Explore_Group_Recommend_Show", map);
   }

   public static void trackExploreHashtagListClick(Context context, String name) {
      HashMap<String, String> map = new HashMap<>();
      map.put("name", name);
      Analytics.logAppEvent("Explore_Hashtag_List_Click", map);
   }

   public static void trackUserShare(Context context, String which, String sns) {
      HashMap<String, String> map = new HashMap<>();
      map.put("which", which);
      map.put("SNS", sns);
      // Note the upper-case key "SNS", whereas the other share events use lower-case "sns".
      Analytics.logEvent(context, "Video_User_Share_New", map);
   }

   public static void trackRecommendUserClick(String click, String reason) {
      HashMap<String, String> map = new HashMap<>();
      map.put("click", click);
      map.put("reason", reason);
      Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication(), "Recommend_User_Click", map);
   }

   public static void trackRecCommentClick(int from, String puid) {
      HashMap<String, String> map = new HashMap<>();
      map.put("from", DispatchConstants.getFromName(from));
      map.put("puid", puid);
      Analytics.logAppEvent("REC_Comment_Click", map);
   }

   public static void trackRecCommentDetailClick(int from, String puid) {
      HashMap<String, String> map = new HashMap<>();
      map.put("from", DispatchConstants.getFromName(from));
      map.put("puid", puid);
      Analytics.logAppEvent("REC_Comment_Detail_Click", map);
   }

   public static void trackExploreGroupRecommendClick(Context context, String clickTitle) {
      // Uses the same hour and "time period" key as the show event, so show and click reports can
      // be compared by hour.
      int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
      HashMap<String, String> map = new HashMap<>();
      map.put("time period", hour + "");
      map.put("title", clickTitle);
      Analytics.logEvent(context, "Explore_Group_Recommend_Click", map);
   }

   public static void trackUserRecommendClick(Context context, String target, String from) {
      HashMap<String, String> map = new HashMap<>();
      map.put("target", target);
      map.put("from", from);
      Analytics.logEvent(context, "User_Recommend_Click", map);
   }

   public static void trackVideoComment(Context context, String from, String action) {
      HashMap<String, String> map = new HashMap<>();
      map.put("from", from);
      map.put("action", action);
      Analytics.logEvent(context, "Video_Comment_V5", map);
   }

   public static void trackHashtagTextEnter(String name, String from) {
      HashMap<String, String> map = new HashMap<>();
      map.put("name", name);
      map.put("from", from);
      Analytics.logAppEvent("Hashtag_Text_Enter_V5", map);
   }

   public static void trackSearchRecommendSelect(Context context) {
      HashMap<String, String> map = new HashMap<>();
      // Sends an empty map, so only the event name is recorded.
      Analytics.logAppEvent("Search_Recommend_Select", map);
   }

   public static void trackNotificationPermissionStatus(Context context) {
      // areNotificationsEnabled reflects the app-level notification setting as it stands now, so
      // each report is a snapshot taken at call time.
      NotificationManagerCompat manager = NotificationManagerCompat.from(context);
      String status = manager.areNotificationsEnabled() ? "on" : "off";
      HashMap<String, String> map = new HashMap<>();
      map.put("status", status);
      map.put("Device_Brand", Build.BRAND);
      map.put("System_Model", Build.MODEL);
      // Concatenating with an empty string guarantees a String value. A null RELEASE would be
      // stored as the text "null".
      map.put("System_Version", Build.VERSION.RELEASE + "");
      Analytics.logAppEvent("Permission_Notification_Status", map);
   }

   public static void trackHotOperationShow(Context context, String title, int order) {
      HashMap<String, String> operationMap = new HashMap<>();
      operationMap.put("name", title);
      // The int position is converted to decimal text, so an order of 3 is sent as "3".
      operationMap.put("order", order + "");
      Analytics.logAppEvent("Hot_Operation_Show", operationMap);
   }

   public static void trackShareTagRecommendSelect(String type) {
      HashMap<String, String> map = new HashMap<>();
      map.put("Type", type);
      Analytics.logAppEvent("Share_Tag_Recommend_Select", map);
   }

   public static void trackNotificationDisabled(String typeId) {
      String disableModel = Build.MODEL;
      // Writes the device model to the local log as well as sending it, so the value can be
      // matched against the reported event.
      AppLog.log("recordNotificationDisable : " + disableModel);
      HashMap<String, String> map = new HashMap<>();
      map.put("Msg_ID", typeId);
      map.put("Device_Brand", Build.BRAND);
      map.put("System_Model", disableModel);
      map.put("System_Version", Build.VERSION.RELEASE + "");
      Analytics.logAppEvent("Dev_Event_Notification_Disable", map);
   }

   public static void trackLoginRecommendFollow(Context context, int count, boolean b, String target) {
      HashMap<String, String> map = new HashMap<>();
      // The flag picks exactly one key. When true only "choose" is sent with the target; otherwise
      // only "count" is sent. For example, b=false with count 3 gives {count:"3"}.
      if (b) {
         map.put("choose", target);
      } else {
         map.put("count", count + "");
      }
      Analytics.logEvent(context, "Login_Recommend_Follow_New", map);
   }

   public static void trackCommunityChatEnter(Context context, String from) {
      HashMap<String, String> map = new HashMap<>();
      map.put("from", from);
      Analytics.logEvent(context, "Community_Chat_Enter_V5", map);
   }

   public static void trackUnlockMaterialRate(Context context, String choose, String result) {
      HashMap<String, String> map = new HashMap<>();
      // TextUtils.isEmpty treats null and "" alike, so each key is added only when it has content.
      // If both are empty, the event is still logged with an empty map.
      if (!TextUtils.isEmpty(choose)) {
         map.put("choose", choose);
      }
      if (!TextUtils.isEmpty(result)) {
         map.put("result", result);
      }
      Analytics.logEvent(context, "Unlock_Material_Rate", map);
   }

   public static void trackExploreTopicLike(String id, String tag) {
      HashMap<String, String> map = new HashMap<>();
      map.put("tag", tag);
      map.put("id", id);
      Analytics.logAppEvent("Explore_Topic_Like", map);
   }

   public static void trackExploreTopicPlay(String id, String tag) {
      HashMap<String, String> map = new HashMap<>();
      map.put("tag", tag);
      map.put("id", id);
      Analytics.logAppEvent("Explore_Topic_Play", map);
   }

   public static void trackUserFollow(Context context, int from, boolean b, boolean action) {
      HashMap<String, String> map = new HashMap<>();
      // true is recorded as "follow" and false as "unfollow".
      String actionResult = action ? "follow" : "unfollow";
      map.put("action", actionResult);
      map.put("name", DispatchConstants.getFromName(from));
      // The first boolean records whether the follow came from a guide, as "guide" or "no_guide".
      map.put("status", b ? "guide" : "no_guide");
      // Login state is read from UserServiceProxy at the moment of the call, not when the follow
      // started.
      map.put("login", UserServiceProxy.isLogin() ? "yes" : "no");
      Analytics.logEvent(context, "User_Follow_V5", map);
   }

   public static void trackHotOperationClick(Context context, String title, int order) {
      HashMap<String, String> operationMap = new HashMap<>();
      operationMap.put("name", title);
      operationMap.put("order", order + "");
      Analytics.logAppEvent("Hot_Operation_Click", operationMap);
   }

   public static void trackRecHotScroll(String direction) {
      HashMap<String, String> map = new HashMap<>();
      map.put("direction", direction);
      Analytics.logAppEvent("REC_Hot_Scroll", map);
   }

   public static void trackCommentLike(Context context, String action) {
      HashMap<String, String> map = new HashMap<>();
      map.put("Action", action);
      Analytics.logEvent(context, "Comment_Like", map);
   }

   public static void trackActivityEnterShow(Context context, String title, int number, String id) {
      HashMap<String, String> map = new HashMap<>();
      map.put("title", title);
      map.put("number", number + "");
      map.put("id", id);
      Analytics.logEvent(context, "Activity_Enter_V5_Show", map);
   }

   public static void trackExploreTopicForward(String id, String tag) {
      HashMap<String, String> map = new HashMap<>();
      map.put("tag", tag);
      map.put("id", id);
      Analytics.logAppEvent("Explore_Topic_Forward", map);
   }

   public static void trackFollowEnterStatus(Context context, String isSuccess, int count) {
      HashMap<String, String> map = new HashMap<>();
      map.put("Status", isSuccess);
      // The raw count is bucketed: 0 gives "null", 7 gives "7", 15 gives "10-20" and 150 gives
      // ">100".
      map.put("Number", countRange(count));
      Analytics.logEvent(context, "Follow_Enter_Status", map);
   }

   public static void trackMessageEnter(Context context, String direction, String from) {
      HashMap<String, String> map = new HashMap<>();
      map.put("Direction", direction);
      map.put("From", from);
      Analytics.logEvent(context, "Message_Enter", map);
   }

   /**
    * Records the result of a template list request. The int error code and theme type are turned
    * into decimal text beside the caller's status and api code strings.
    */
   public static void trackTemplateListServerResult(
         Context context,
         String key,
         int errorCode,
         int themeType,
         String status,
         String apiCode) {
      HashMap<String, String> params = new HashMap<>();
      params.put("tcid", key);
      params.put("themeType", themeType + "");
      params.put("errorcode", errorCode + "");
      params.put("result", status);
      params.put("api_code", apiCode);
      Analytics.logEvent(context, "Dev_Template_List_Server_Result", params);
   }

   public static void trackVideoShare(Context context, String from, String sns, String todoCode) {
      HashMap<String, String> map = new HashMap<>();
      map.put("from", from);
      map.put("sns", sns);
      if (!TextUtils.isEmpty(todoCode)) {
         map.put("todoCodeFromString", todoCode);
      }
      Analytics.logEvent(context, "Video_Share_V5", map);
   }

   /**
    * The booleans are sent as "yes" or "no" and the counts as decimal text, giving one flat record
    * of the interest-selection screen.
    */
   public static void trackLoginInterestSelect(Context context, String interest, int interestTotal,
                                               int userTotal, boolean scroll, boolean scrollToBottom, int userDataNumber) {
      HashMap<String, String> params = new HashMap<>();
      params.put("interest", interest);
      params.put("interest_total", interestTotal + "");
      params.put("user_total", userTotal + "");
      params.put("scroll", scroll ? "yes" : "no");
      params.put("scroll_to_bottom", scrollToBottom ? "yes" : "no");
      params.put("user_data_number", userDataNumber + "");
      Analytics.logEvent(context, "Login_Interest_Select", params);
   }

   public static void trackExploreSingleRecommend(Context context, boolean b, String title) {
      int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
      HashMap<String, String> map = new HashMap<>();
      // The flag chooses between show keys and click keys, so a report carries either the show
      // pair or the click pair, never both, each with the current hour.
      if (b) {
         map.put("show time period", hour + "");
         map.put("show", title);
      } else {
         map.put("click time period", hour + "");
         map.put("click", title);
      }
      Analytics.logEvent(context, "Explore_Single_Recommend", map);
   }

   public static void trackActivityEnter(Context context, String title, int number, String from) {
      HashMap<String, String> map = new HashMap<>();
      map.put("title", title);
      map.put("number", number + "");
      map.put("from", from);
      Analytics.logEvent(context, "Activity_Enter_V5", map);
   }

   public static void trackExportDescribeClick(String from) {
      HashMap<String, String> eventKeyValuePair = new HashMap<>();
      if (!TextUtils.isEmpty(from)) {
         eventKeyValuePair.put("from", from);
      }
      Analytics.reportEvent("Export_Page_Describe_Click", eventKeyValuePair);
   }

   /**
    * A single helper serves two events. isShow picks the event name and the key set, for example
    * isShow=false, title "A", order 2 gives Explore_Banner_Click {title:"A", order:"2"}.
    */
   public static void trackExploreBanner(
         Context context,
         String title,
         int order,
         boolean isShow) {
      HashMap<String, String> params = new HashMap<>();
      String eventId = "Explore_Banner_Click";
      if (isShow) {
         // Only the show variant records the hour of day; click reports carry the title and order
         // alone.
         int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
         params.put("show time period", hour + "");
         params.put("show", title);
         params.put("show order", order + "");
         // The name is switched here from the click default to the show event, so the choice of
         // event always matches the keys filled in.
         eventId = "Explore_Banner_V5";
      } else {
         params.put("title", title);
         params.put("order", order + "");
      }
      Analytics.logEvent(context, eventId, params);
   }

   public static void trackExploreTopicFollow(String id, String tag) {
      HashMap<String, String> map = new HashMap<>();
      map.put("tag", tag);
      map.put("id", id);
      Analytics.logAppEvent("Explore_Topic_Follow", map);
   }

   public static void trackHomeEdit(Context context, String name, String configName) {
      HashMap<String, String> map = new HashMap<>();
      map.put("name", name);
      map.put("configname", configName);
      Analytics.logEvent(context, "Home_Edit_V6", map);
      // After the event is logged, the name alone is also passed to
      // AnalyticsTracker.recordHomeEdit. configName goes only to the logged event.
      AnalyticsTracker.recordHomeEdit(name);
   }

   public static void trackUserBadgeClick(String level, String position, String title) {
      HashMap<String, String> map = new HashMap<>();
      map.put("Level", level);
      map.put("position", position);
      map.put("title", title);
      Analytics.logEvent(VideoMasterBaseApplication.getBaseApplication(), "User_Badge_Click", map);
   }

   public static void trackTopCardClick(Context context, String target, String title, String from) {
      HashMap<String, String> map = new HashMap<>();
      map.put("target", target);
      map.put("title", title);
      map.put("from", from);
      Analytics.logEvent(context, "Top_Card_Click", map);
   }

   /**
    * The event name comes from the caller, so one helper serves several share events with the same
    * three keys. String.valueOf renders snsType as decimal text.
    */
   public static void trackPuidShareClick(String eventName, String puid, String sns, int snsType) {
      HashMap<String, String> map = new HashMap<>();
      map.put("puid", puid);
      map.put("click_snstype", String.valueOf(snsType));
      map.put("sns", sns);
      Analytics.reportEvent(eventName, map);
   }

   public static void trackVideoShareV7(
         Context context,
         String from,
         String sns,
         String puidDigest,
         String ttid,
         String type) {
      HashMap<String, String> params = new HashMap<>();
      params.put("from", from);
      params.put("sns", sns);
      params.put("type", type);
      // The digest and ttid are optional and added only when non-empty, while from, sns and type
      // are always present, even if null.
      if (!TextUtils.isEmpty(puidDigest)) {
         params.put("puiddigest", puidDigest);
      }
      if (!TextUtils.isEmpty(ttid)) {
         params.put("ttid", ttid);
      }
      Analytics.logEvent(context, "Video_Share_V7", params);
   }

   public static void trackVideoLike(Context context, String from, boolean b) {
      HashMap<String, String> map = new HashMap<>();
      map.put("from", from);
      // This empty starting value is overwritten in both branches: true is sent as "like" and
      // false as "cancel like".
      String result = "";
      if (b) {
         result = "like";
      } else {
         result = "cancel like";
      }
      map.put("action", result);
      Analytics.logEvent(context, "Video_Like_V5", map);
   }

   public static void trackActivityDetailView(Context context, boolean b) {
      HashMap<String, String> map = new HashMap<>();
      // The flag records whether the detail view was scrolled, as "yes" or "no".
      map.put("scroll", b ? "yes" : "no");
      Analytics.logEvent(context, "Activity_Detail_View_V5", map);
   }

   public static void trackExploreGroupRecommend(Context context, boolean b, String title) {
      int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
      HashMap<String, String> map = new HashMap<>();
      // Same show/click split as trackExploreSingleRecommend but under a different event name.
      // Each report carries one pair of keys plus the hour.
      if (b) {
         map.put("show time period", hour + "");
         map.put("show", title);
      } else {
         map.put("click time period", hour + "");
         map.put("click", title);
      }
      Analytics.logEvent(context, "Explore_Group_Recommend", map);
   }

   public static void trackPublishTitleStatus(Context context, boolean value2, boolean value) {
      HashMap<String, String> map = new HashMap<>();
      // The first boolean is the emptiness flag and the second the login flag, so callers must
      // pass them in that order. Swapping them would silently mislabel both fields.
      map.put("isempty", value2 ? "empty" : "notempty");
      map.put("islogin_status", value ? "login" : "not_login");
      Analytics.logEvent(context, "Publish_Title_Status", map);
   }

   public static void trackCommunityPublishKeyboard(String action) {
      String Status;
      // The keyboard setting is read from the AppConfig singleton on every call, so the reported
      // status follows the setting at the moment of the action.
      boolean p = AppConfig.getInstance().isKeyboardPopUp();
      if (p) {
         Status = "pop up";
      } else {
         Status = "silent";
      }
      HashMap<String, String> params = new HashMap<>();
      params.put("Action", action);
      params.put("Status", Status);
      Analytics.logAppEvent("Community_Publish_keyboard_test", params);
   }

   public static void trackExploreTopicComment(String id, String tag) {
      HashMap<String, String> map = new HashMap<>();
      map.put("tag", tag);
      map.put("id", id);
      Analytics.logAppEvent("Explore_Topic_Comment", map);
   }

   public static void trackTemplateVideoShareSuccess(String sns, String ttid, String type) {
      HashMap<String, String> eventKeyValuePair = new HashMap<>();
      eventKeyValuePair.put("sns", sns);
      if (!TextUtils.isEmpty(ttid)) {
         eventKeyValuePair.put("ttid", ttid);
      }
      if (!TextUtils.isEmpty(type)) {
         eventKeyValuePair.put("type", type);
      }
      // The ttid and type keys are optional and included only when non-empty; sns is always sent.
      Analytics.reportEvent("Template_Video_Share_Success", eventKeyValuePair);
   }

   public static void trackRecVideoDisplay(String puid, String status, String traceId, int from) {
      HashMap<String, String> params = new HashMap<>();
      params.put("puid", puid);
      // The status argument is stored under the key "type", matching the key used by the category
      // variant of this event.
      params.put("type", status);
      params.put("trace_id", traceId);
      params.put("from", DispatchConstants.getFromName(from));
      Analytics.logAppEvent("Rec_Video_Display", params);
   }

   /**
    * Reports the same Rec_Video_Display event as trackRecVideoDisplay but can fold category
    * details into it.
    */
   public static void trackRecVideoDisplayWithCategory(
         String puid,
         String type,
         String traceId,
         int categoryId,
         String categoryName,
         int from) {
      HashMap<String, String> params = new HashMap<>();
      params.put("puid", puid);
      params.put("type", type);
      // A positive category id is appended to the trace id after a pipe: trace "abc" with id 12
      // gives "abc|12". An id of 0 or less leaves the trace id unchanged.
      if (categoryId > 0) {
         params.put("trace_id", traceId + "|" + categoryId);
      } else {
         params.put("trace_id", traceId);
      }
      params.put("from", DispatchConstants.getFromName(from));
      // The category keys depend on the name, not the id. For example, name "Music" with id 0
      // sends CategoryID "0" while trace_id gets no suffix.
      if (!TextUtils.isEmpty(categoryName)) {
         params.put("CategoryID", categoryId + "");
         params.put("CategoryName", categoryName);
      }
      Analytics.logAppEvent("Rec_Video_Display", params);
   }

   public static void trackAnrReport(String uniqueKey, String ossUrl, boolean isCrash) {
      HashMap<String, String> params = new HashMap<>();
      params.put("unique_key", uniqueKey);
      params.put("ossUrl", ossUrl);
      // String.valueOf sends the flag as "true" or "false".
      params.put("isCrash", String.valueOf(isCrash));
      Analytics.logAppEvent("dev_xAnr", params);
   }

   public static void trackHomeStudioClick(Context context, String label) {
      HashMap<String, String> map = new HashMap<>();
      map.put("which", label);
      Analytics.logEvent(context, "Home_Studio_Click", map);
   }

   public static void trackHotCategoryClick(Context context, String name) {
      HashMap<String, String> map = new HashMap<>();
      map.put("name", name);
      Analytics.logEvent(context, "Hot_Category_Click", map);
   }

   public static void trackLoginRecommendFollowClick(Context context, String which) {
      HashMap<String, String> map = new HashMap<>();
      map.put("which", which);
      Analytics.logEvent(context, "Login_Recommend_Follow", map);
   }

   public static void trackMessageFriendsClick(Context context, String click) {
      HashMap<String, String> map = new HashMap<>();
      map.put("click", click);
      Analytics.logEvent(context, "Message_Friends", map);
   }

   public static void trackPrivateAccountSwitch(Context context, String finalStatus) {
      HashMap<String, String> map = new HashMap<>();
      map.put("FinalStatus", finalStatus);
      Analytics.logEvent(context, "Private_Account_Switch", map);
   }

   public static void trackPushReceiveForeground(Context context, String typeFromString) {
      HashMap<String, String> map = new HashMap<>();
      map.put("todocode", typeFromString);
      Analytics.logEvent(context, "Push_Receive_Foreground", map);
   }

   public static void trackAddHashtagEnter(Context context, String from) {
      HashMap<String, String> map = new HashMap<>();
      map.put("from", from);
      Analytics.logEvent(context, "Share_Add_Hashtag_Enter", map);
   }

   public static void trackAddHashtagQuit(Context context, String event) {
      HashMap<String, String> map = new HashMap<>();
      map.put("event", event);
      Analytics.logEvent(context, "Share_Add_Hashtag_Quit", map);
   }

   public static void trackStudioEnter(Context context, String from) {
      HashMap<String, String> map = new HashMap<>();
      map.put("from", from);
      // Reported through logAppEvent, which takes no Context, like trackUsersStudioEnter below.
      Analytics.logAppEvent("Studio_Enter", map);
   }

   public static void trackTopDetailClick(Context context, String click) {
      HashMap<String, String> map = new HashMap<>();
      // The click argument is stored under the key "follow".
      map.put("follow", click);
      Analytics.logEvent(context, "Top_Detail_Click", map);
   }

   public static void trackUserBlackList(Context context, String from) {
      HashMap<String, String> map = new HashMap<>();
      map.put("from", from);
      Analytics.logEvent(context, "User_BlackList", map);
   }

   public static void trackUsersStudioEnter(Context context, String from) {
      HashMap<String, String> map = new HashMap<>();
      map.put("from", from);
      Analytics.logAppEvent("Users_Studio_Enter", map);
   }

   public static void trackAtListEnter(Context context, String from) {
      // The source is written to the local log before reporting, so it appears there even if the
      // analytics call does nothing.
      AppLog.log("recordAtListEnter from : " + from);
      HashMap<String, String> map = new HashMap<>();
      map.put("from", from);
      Analytics.logEvent(context, "At_List_Enter", map);
   }

   public static void trackAtListExit(Context context, String operation) {
      // Logs the exit operation locally first, mirroring trackAtListEnter, then reports it under
      // "operation".
      AppLog.log("recordAtListExit operation : " + operation);
      HashMap<String, String> map = new HashMap<>();
      map.put("operation", operation);
      Analytics.logEvent(context, "At_List_Exit", map);
   }

   public static void trackAutoplaySwitchStatus(Context context, String status) {
      // The status is logged locally and then sent under the capitalised key "Status".
      AppLog.log("recordAutoplaySwitchStatus status : " + status);
      HashMap<String, String> map = new HashMap<>();
      map.put("Status", status);
      Analytics.logEvent(context, "Autoplay_Switch_Status", map);
   }
}
