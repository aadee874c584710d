/*
 * Reports editor interactions as analytics events, one static method per event. Each method takes
 * the application context from VideoMasterBaseApplication, builds a new HashMap of string
 * parameters from its arguments, hands the event name and map to Analytics.recordEvent, and in
 * most methods writes a debug line under the "EventTrace" log tag. The class has no fields and no
 * map is reused across calls, so methods can be called in any order and from any caller without
 * shared state between them. Non-string arguments are turned into text with String.valueOf before
 * being stored, since every parameter map holds String values only.
 */
package com.selvanex.teldedex.editorx.board.effect;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.selvanex.teldedex.VideoMasterBaseApplication;
import com.selvanex.teldedex.common.Analytics;

import java.util.HashMap;

/**
 * Stateless holder of static event helpers; callers never create an instance, they call the
 * methods directly.
 */
public class EditorEventRecorder {

    /**
     * Records a parameterless event by passing a new empty map, so the event carries its name
     * only.
     */
    public static void recordTextSizeSlide() {
        Analytics.recordEvent(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(), "VE_Title_Size_Slide", new HashMap<String, String>());
        Log.d("EventTrace", "recordTextSizeSlide() called ");
    }

    /**
     * Like recordTextSizeSlide, sends a fixed event name with an empty map and no per-call data.
     */
    public static void recordAddTextSecond() {
        Analytics.recordEvent(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(), "Click_Title_Add_Button", new HashMap<String, String>());
        Log.d("EventTrace", "recordAddTextSecond() called");
    }

    /**
     * Sends a fixed event with an empty parameter map; recordVipPopClick records the matching
     * click result with a "result" parameter.
     */
    public static void recordVipPopDialog() {
        Analytics.recordEvent(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(), "VE_SpeechText_VipPop_Show", new HashMap<String, String>());
        Log.d("EventTrace", "recordVipPopDialog() called");
    }

    /**
     * Takes no argument; the "from" value is always the same fixed literal, so every call produces
     * an identical event.
     */
    public static void becomeVipByStt() {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("from", "语音识别");
        Analytics.recordEvent(mContext , "VE_SpeechText_vip_Pop_Show" , mParam);
        Log.d("EventTrace","becomeVipByStt() called");
    }

    /**
     * Sends the caller's value under "tab"; a null value is stored as a null map value, which
     * HashMap allows, and appears as "null" in the log line.
     */
    public static void recordSubtitleTabChange(String value) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("tab", value);
        Analytics.recordEvent(mContext , "VE_Title_Secondary_tab_Click" , mParam);
        Log.d("EventTrace", "recordSubtitleTabChange() called with: value = [" + value + "]");
    }

    /**
     * Same shape as recordSubtitleTabChange under the "tab" key but with a different event name,
     * so the two tab levels are counted apart.
     */
    public static void recordSubtitleMainTabChange(String value) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("tab", value);
        Analytics.recordEvent(mContext , "VE_Title_Main_tab_Click" , mParam);
        Log.d("EventTrace", "recordSubtitleMainTabChange() called with: value = [" + value + "]");
    }


    /**
     * Sends the caller's name under the key "name"; the argument is passed through unchanged.
     */
    public static void recordPipCutoutSecClick(String name){
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("name", name);
        Analytics.recordEvent(mContext,"VE_PIP_CutoutSec_Click",mParam);
        Log.d("EventTrace", "recordClickImageCut() called with: name = [" + name + "]");
    }


    /**
     * Same "name" parameter as recordPipCutoutSecClick but a different event name.
     */
    public static void recordPipTabClick(String name){
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("name", name);
        Analytics.recordEvent(mContext,"VE_PIP_Tab_Click",mParam);
        Log.d("EventTrace", "recordClickImageCut() called with: name = [" + name + "]");
    }


    /**
     * Sends the argument under the key "from"; recordPopRight later reports the click on the same
     * slider with both "choose" and "from".
     */
    public static void recordEffectRight(String choose) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("from", choose);
        Analytics.recordEvent(mContext , "VE_RightSlider_Pop_Show" , mParam);
        Log.d("EventTrace", "recordEffectRight() called with: choose = [" + choose + "]");
    }

    /**
     * Mirror of recordEffectRight for the left slider: same "from" key, different event name.
     */
    public static void recordEffectLeft(String choose) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("from", choose);
        Analytics.recordEvent(mContext , "VE_LeftSlider_Pop_Show" , mParam);
        Log.d("EventTrace", "recordEffectLeft() called with: choose = [" + choose + "]");
    }

    /**
     * The int is stored as its signed decimal text, so a value such as 0xFFFF0000 becomes "-65536"
     * rather than a hex string.
     */
    public static void recordFilterColor(int color) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("color", String.valueOf(color));
        Analytics.recordEvent(mContext,"VE_PIP_Cutout_ColorPicker_Choose",mParam);
        Log.d("EventTrace", "recordFilterColor() called with: color = [" + color + "]");
    }

    /**
     * The caller's name is stored under "tab", not "name", so the parameter key differs from the
     * argument name.
     */
    public static void recordSubtitleStyle(String name) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("tab", name);
        Analytics.recordEvent(mContext , "VE_Title_Use_Click" , mParam);
        Log.d("EventTrace", "recordSubtitleStyle() called with: name = [" + name + "]");
    }

    /**
     * The argument is stored under the key "feature".
     */
    public static void recordEffectTab(String name) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("feature", name);
        Analytics.recordEvent(mContext , "VE_TextEffect_Click" , mParam);
        Log.d("EventTrace", "recordEffectTab() called with: name = [" + name + "]");
    }

    /**
     * Sends the tab argument under "tab"; recordTextAnimClick reports picks inside that tab.
     */
    public static void recordTextAnimTabClick(String tab) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("tab", tab);
        Analytics.recordEvent(mContext , "VE_Title_Animation_Tab_Click", mParam);
        Log.d("EventTrace", "recordTextAnimTabClick() called with: tab = [" + tab);
    }

    /**
     * Sends two parameters, "choose" and "from", both taken as given; only choose is written to
     * the log line.
     */
    public static void recordPopRight(String choose,String from) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("choose", choose);
        mParam.put("from",from);
        Analytics.recordEvent(mContext , "VE_RightSlider_Pop_Click" , mParam);
        Log.d("EventTrace", "recordPopRight() called with: choose = [" + choose + "]");
    }

    /**
     * Same two keys as recordPopRight but a separate left-slider event name, so left and right
     * clicks are counted apart.
     */
    public static void recordLeftSliderPopClick(String choose,String from) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("choose", choose);
        mParam.put("from",from);
        Analytics.recordEvent(mContext , "VE_LeftSlider_Pop_Click" , mParam);
        Log.d("EventTrace", "recordPopRight() called with: choose = [" + choose + "]");
    }

    /**
     * Both result and reason are passed through as strings; the caller decides their wording.
     */
    public static void recordSpeechResult(String result, String reason) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("result", result);
        mParam.put("reason", reason);
        Analytics.recordEvent(mContext , "VE_SpeechText_Result_State" , mParam);
        Log.d("EventTrace", "recordSpeechResult() called with: result = [" + result + "], reason = [" + reason + "]");
    }

    /**
     * Count arrives already as a String and is stored as is; no numeric conversion happens here.
     */
    public static void recordPipPreviewClick(String ttid,String count){
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("ttid", ttid);
        mParam.put("count", count);
        Analytics.recordEvent(mContext,"Template_PIP_Preview_Click",mParam);
        Log.d("EventTrace", "pipPreviewClick() called with: ttid = [" + ttid + "], count = [" + count + "]");
    }

    /**
     * Stores the ttid and the "from" origin as two separate parameters for the template video-add
     * event.
     */
    public static void recordPipVideoAdd(String ttid,String from){
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("ttid", ttid);
        mParam.put("from", from);
        Analytics.recordEvent(mContext,"Template_PIP_Video_Add",mParam);
        Log.d("EventTrace", "pipVideoAdd() called with: ttid = [" + ttid + "], from = [" + from + "]");
    }

    /**
     * Sends ttid and from under the event name used for the gallery publish click.
     */
    public static void recordSavePublishClick(String ttid, String from) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("ttid", ttid);
        mParam.put("from", from);
        Analytics.recordEvent(mContext,"School_Module_Gallery_Publish_Click",mParam);
        Log.d("EventTrace", "recordSavePublishClick() called with: ttid = [" + ttid + "], from = [" + from + "]");
    }

    /**
     * Single "tab" parameter for the title tab event; the log line labels the value as name.
     */
    public static void recordSubtitleTab(String tab){
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("tab", tab);
        Analytics.recordEvent(mContext,"VE_Title_Tab_Click",mParam);
        Log.d("EventTrace", "recordSubtitleTab() called with: name = [" + tab + "]");
    }

    /**
     * Stores both the ttid and the display name, so one event carries the font's identifier and
     * its name.
     */
    public static void recordTextFontClick(String ttid, String name){
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("ttid", ttid);
        mParam.put("name", name);
        Analytics.recordEvent(mContext,"VE_Title_Fonts_Click",mParam);
        Log.d("EventTrace", "recordTextFontClick() called with: ttid = [" + ttid + "], name = [" + name + "]");
    }

    /**
     * Same ttid/name pair as recordKitSubtitleCheck but under the save-click event name, so
     * opening and saving a text change are separate events.
     */
    public static void recordKitSubtitleChange(String ttid, String name) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("ttid", ttid);
        mParam.put("name", name);
        Analytics.recordEvent(mContext,"Template_Edit_Text_Change_Save_Click",mParam);
        Log.d("EventTrace", "recordKitSubtitleChange() called with: ttid = [" + ttid + "], name = [" + name + "]");
    }

    /**
     * Paired with recordKitSubtitleChange: same two keys, different event name.
     */
    public static void recordKitSubtitleCheck(String ttid, String name) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("ttid", ttid);
        mParam.put("name", name);
        Analytics.recordEvent(mContext,"Template_Edit_Text_Change_Click",mParam);
        Log.d("EventTrace", "recordKitSubCheck() called with: ttid = [" + ttid + "], name = [" + name + "]");
    }

    /**
     * Sends ttid, name and category for an added effect; recordFxInfo uses the same three keys for
     * the click event.
     */
    public static void recordFxChooseInfo(String ttid, String name, String category) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("ttid", ttid);
        mParam.put("name", name);
        mParam.put("category", category);
        Analytics.recordEvent(mContext,"VE_Fx_Add",mParam);
        Log.d("EventTrace", "recordFxChooseInfo() called with: ttid = [" + ttid + "], name = [" + name + "], category = [" + category + "]");
    }

    /**
     * Three string parameters, audio, language and time, are stored exactly as passed; time is
     * already text here.
     */
    public static void recordSpeechStart(String audio, String language, String time) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("audio", audio);
        mParam.put("language", language);
        mParam.put("time", time);
        Analytics.recordEvent(mContext , "VE_SpeechText_Start_Click" , mParam);
        Log.d("EventTrace", "recordSpeechStart() called with: audio = [" + audio + "], language = [" + language + "]");
    }

    /**
     * The VIP flag arrives as a String and is stored under "is_vip" without conversion.
     */
    public static void recordTextAnimClick(String ttid, String isVip) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("ttid", ttid);
        mParam.put("is_vip", isVip);
        Analytics.recordEvent(mContext , "VE_Title_Animation_Click", mParam);
        Log.d("EventTrace", "recordTextAnimClick() called with: ttid = [" + ttid + "], is_vip = [" + isVip);
    }

    /**
     * Same three keys as recordFxInfo and recordStickerInfo, sent under the title click event
     * name.
     */
    public static void recordSubtitleInfo(String ttid, String name, String category) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("ttid", ttid);
        mParam.put("name", name);
        mParam.put("category", category);
        Analytics.recordEvent(mContext , "VE_Title_Click" , mParam);
        Log.d("EventTrace", "recordSubtitleInfo() called with: ttid = [" + ttid + "], name = [" + name + "], category = [" + category + "]");
    }

    /**
     * Click counterpart of recordFxChooseInfo; identical parameter keys, different event name.
     */
    public static void recordFxInfo(String ttid, String name, String category) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("ttid", ttid);
        mParam.put("name", name);
        mParam.put("category", category);
        Analytics.recordEvent(mContext , "VE_Fx_Click" , mParam);
        Log.d("EventTrace", "recordFxInfo() called with: ttid = [" + ttid + "], name = [" + name + "], category = [" + category + "]");
    }

    /**
     * Add counterpart of recordStickerInfo with the same ttid, name and category keys.
     */
    public static void recordStickerChooseInfo(String ttid, String name, String category) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("ttid", ttid);
        mParam.put("name", name);
        mParam.put("category", category);
        Analytics.recordEvent(mContext,"VE_Sticker_Add",mParam);
        Log.d("EventTrace", "recordStickerChooseInfo() called with: ttid = [" + ttid + "], name = [" + name + "], category = [" + category + "]");
    }

    /**
     * The int count is converted with String.valueOf, so 3 is stored as "3", and the type goes
     * under the key "Type" with a capital T; map keys are case-sensitive, so this key is distinct
     * from a lower-case "type".
     */
    public static void recordGalleryAddClick(String ttid, String name, int number, String type) {
        // Unlike the other methods, the whole body is guarded, so any exception thrown while
        // getting the context, building the map or recording the event stops here instead of
        // reaching the caller.
        try {
            Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
            HashMap<String, String> mParam = new HashMap<>();
            mParam.put("ttid",ttid);
            mParam.put("name",name);
            mParam.put("number",String.valueOf(number));
            mParam.put("Type",type);
            Analytics.recordEvent(mContext,"Template_Gallery_Add_Click",mParam);
            Log.d("EventTrace", "recordGalleryAddClick() called with: ttid = [" + ttid + "], name = [" + name + "], number = [" + number + "], type = [" + type + "]");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When more is true the ttid argument is not sent; a fixed literal replaces it, though the log
     * line still shows the ttid passed in.
     */
    public static void recordFontChange(boolean more, String ttid) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        // Example: recordFontChange(false, "42") stores "42", while recordFontChange(true, "42")
        // stores the fixed literal.
        mParam.put("ttid", more ? "更多" : ttid);
        Analytics.recordEvent(mContext , "VE_Title_ChangeFont" , mParam);
        Log.d("EventTrace", "recordFontChange() called with: more = [" + more + "], ttid = [" + ttid + "]");
    }

    /**
     * Click counterpart of recordStickerChooseInfo with the same three keys.
     */
    public static void recordStickerInfo(String ttid, String name, String category) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("ttid", ttid);
        mParam.put("name", name);
        mParam.put("category", category);
        Analytics.recordEvent(mContext , "VE_Sticker_Click" , mParam);
        Log.d("EventTrace", "recordStickerInfo() called with: ttid = [" + ttid + "], name = [" + name + "], category = [" + category + "]");
    }

    /**
     * Sends five parameters: the title's ttid, name and category plus the animation's ttid and VIP
     * flag under "animation_ttid" and "animation_is_vip".
     */
    public static void recordSubtitleChooseInfo(String ttid, String name, String category,String animTtid,String isVip) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("ttid", ttid);
        mParam.put("name", name);
        mParam.put("category", category);
        mParam.put("animation_ttid",animTtid);
        mParam.put("animation_is_vip",isVip);
        Analytics.recordEvent(mContext , "VE_Title_Add" , mParam);
        Log.d("EventTrace", "recordSubtitleChooseInfo() called with: ttid = [" + ttid + "], name = [" + name + "], category = [" + category + "]");
    }


    /**
     * Combines a boolean and two ints into string parameters; the deep argument is sent under the
     * key "accuracy".
     */
    public static void recordInImageCut(boolean state,int color,int deep){
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        // String.valueOf on a boolean yields "true" or "false", so the state parameter is always
        // one of those two strings.
        mParam.put("state", String.valueOf(state));
        mParam.put("color", String.valueOf(color));
        mParam.put("accuracy", String.valueOf(deep));
        Analytics.recordEvent(mContext,"VE_PIP_Cutout_Enter",mParam);
        Log.d("EventTrace", "recordInImageCut() called with: state = [" + state + "], color = [" + color + "], accuracy = [" + deep + "]");
    }

    /**
     * The boolean does not become "true" or "false" here; it selects which of two fixed literals
     * is sent under "how".
     */
    public static void recordKeyframe(boolean icon, String value) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        // True picks the first literal and false the second, so every event carries exactly one of
        // those two values.
        mParam.put("how", icon ? "点击icon" : "自动添加");
        mParam.put("template", value);
        Analytics.recordEvent(mContext , "Keyframe_Add" , mParam);
        Log.d("EventTrace", "recordKeyframe() called with: icon = [" + icon + "], value = [" + value + "]");
    }

    /**
     * Single "name" parameter for the mosaic tab event.
     */
    public static void recordMosaicTabClick(String name) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("name", name);
        Analytics.recordEvent(mContext,"VE_Mosaic_Tab_Click",mParam);
        Log.d("EventTrace", "recordMosaicTabClick() called with: name = [" + name + "]");
    }

    /**
     * Single "name" parameter, same shape as recordMosaicTabClick and recordStickerTabClick, under
     * the effects tab event name.
     */
    public static void recordFxTabClick(String name) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("name", name);
        Analytics.recordEvent(mContext,"VE_Fx_Tab_Click",mParam);
        Log.d("EventTrace", "recordFxTabClick() called with: name = [" + name + "]");
    }

    /**
     * Single "name" parameter for the sticker tab event.
     */
    public static void recordStickerTabClick(String name) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("name", name);
        Analytics.recordEvent(mContext,"VE_Sticker_Tab_Click",mParam);
        Log.d("EventTrace", "recordStickerTabClick() called with: name = [" + name + "]");
    }

    /**
     * Stores the caller's result under "result" for the try-click event.
     */
    public static void recordSpeechDialog(String result) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("result", result);
        Analytics.recordEvent(mContext , "VE_SpeechText_Try_Click" , mParam);
        Log.d("EventTrace", "recordSpeechDialog() called with: result = [" + result + "]");
    }

    /**
     * Time is already a String here and is sent under the key "time" without conversion.
     */
    public static void recordSpeechDuration(String time) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("time", time);
        Analytics.recordEvent(mContext , "VE_SpeechText_DuringTime_Result" , mParam);
        Log.d("EventTrace", "recordSpeechDuration() called with: time = [" + time + "]");
    }

    /**
     * Click counterpart of recordVipPopDialog; the result string tells the outcomes apart.
     */
    public static void recordVipPopClick(String result) {
        Context mContext = VideoMasterBaseApplication.getBaseApplication().getApplicationContext();
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("result", result);
        Analytics.recordEvent(mContext , "VE_SpeechText_VipPop_Click" , mParam);
        Log.d("EventTrace", "recordVipPopClick() called with: result = [" + result + "]");
    }
    /**
     * Records the content left in the subtitle input when it closes; unlike the other methods it
     * writes no log line.
     */
    public static  void  recordCloseSubtitleInput(String content){
        // TextUtils.isEmpty is true for null and for "", so neither records an event; a string of
        // only spaces is not empty and is recorded.
        if (TextUtils.isEmpty(content)){
            return;
        }
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("content",content);
        Analytics.recordEvent(VideoMasterBaseApplication.getBaseApplication().getApplicationContext(), "Subtitle_Close_Input_Content", mParam);
    }
}
