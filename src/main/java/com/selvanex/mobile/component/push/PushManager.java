/*
 * Starts push once per process and publishes device tags. init registers channels 1, 6 and 2 plus
 * the detected vendor's channel with PushManager2. It copies the config's flags, silence window
 * and listeners into PushManager2, installs a readiness callback, and then sets
 * PushManager2.enabled, which isInitialized exposes to NotifyOpenActivity. reportDeviceTags builds
 * tag and alias sets from locale, country, app key and device or user ids, applies them, and sends
 * them with the token through TokenReporter. The readiness callback resends TokenReporter's last
 * request when a channel becomes ready with a token.
 */
package com.selvanex.mobile.component.push;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.selvanex.mobile.component.push.base.PushChannel;
import com.selvanex.mobile.component.push.base.PushStorage;
import com.selvanex.mobile.component.push.log.Logger;
import com.selvanex.mobile.component.push.meizu.MeizuPushClient;
import com.selvanex.mobile.component.push.mi.XMPushClient;
import com.selvanex.mobile.component.push.oppo.OppoPushClient;
import com.selvanex.mobile.component.push.vivo.VivoPushClient;
import com.selvanex.mobile.platform.push.fcm.FcmPushProvider;
import com.selvanex.mobile.platform.push.getui.GeTuiClient;
import com.selvanex.mobile.platform.push.huawei.HuaweiPushProvider;
import com.selvanex.mobile.platform.push.jiguang.JpushPushProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

public class PushManager {
    /**
     * Set at the start of init and never cleared, so any later init call returns at once, even
     * when the first one failed partway.
     */
    private static boolean initialized = false;
    private static boolean reserved = false;
    /**
     * Copied from the config in init and read by reportDeviceTags.
     */
    private static boolean brandTagDisabled;

    public static void init(Context context, PushConfig config) {
        synchronized (PushManager.class) {
			// A null config returns before the flag is set, so a later call with a real config
			// still initializes.
			if (config == null || initialized) {
                return;
            }
            initialized = true;
            PushStorage.init(context);
            ArrayList arrayList = new ArrayList();
            arrayList.add(Integer.valueOf(1));
            arrayList.add(Integer.valueOf(6));
            arrayList.add(Integer.valueOf(2));
			// The vendor ids returned are 7, 9, 8 or 4, none of which repeats 1, 6 or 2; -1 adds
			// no vendor channel.
			int detectVendor = VendorDetector.detectVendor();
			if (detectVendor != -1) {
				arrayList.add(Integer.valueOf(detectVendor));
			}
		   Iterator it = arrayList.iterator();
		   while (it.hasNext()) {
				int intValue = ((Integer) it.next()).intValue();
				try {
					// A channel already registered for the id is kept. A class that is unknown,
					// fails to construct or reports itself unavailable gives null and is skipped.
					if (PushManager2.getInstance().getChannel(intValue) == null) {
						PushChannel channel = VendorDetector.createClient(context, getClientClass(intValue), config.clientParams);
						if (channel != null) {
							PushManager2.getInstance().registerChannel(intValue, channel);
						}
					}
				} catch (Throwable th) {
					// A failure on one channel is logged and the loop goes on with the rest.
					Logger.e(th.getMessage());
				}
			}
            PushManager2.getInstance().setDisabled(!config.pushEnabled);
			brandTagDisabled = config.brandTagDisabled;
            if (config.silenceTime != null) {
				PushManager2.getInstance().setSilenceTime(context, config.silenceTime.startHour, config.silenceTime.startMinute, config.silenceTime.endHour, config.silenceTime.endMinute);
			}
			
            if (config.pushCallback != null) {
                PushManager2.getInstance().setDeviceListener(config.pushCallback);
			}
			if (config.messageListener != null) {
				PushManager2.getInstance().setPushCallback(config.messageListener);
			}
			if (config.receiverListener != null) {
				PushManager2.getInstance().setPushListener(config.receiverListener);
			}
			if (config.eventListener != null) {
				PushManager2.getInstance().setEventReporter(config.eventListener);
			}
			
           
            registerStateCallback(context);
            // Set last, so isInitialized turns true only after channels and listeners are in
            // place.
            PushManager2.enabled = true;
        }
    }

    /**
     * Forwards channel, type and action unchanged to PushManager2.reportPushEvent.
     */
    public static void registerAlias(int channel, String type, int action) {
        PushManager2.getInstance().reportPushEvent(channel, type, action);
    }

    public static void reportDeviceTags(Context context, PushConfig2 config) {
        // Without a device id nothing is applied or reported.
        if (TextUtils.isEmpty(config.duid)) {
            return;
        }
        addAppTags(config);
        addDeviceTags(config);
        // Aliases receive every tag collected so far, so app tags are sent both as tags and as
        // aliases.
        config.aliases.addAll(config.tags);
        int detectVendor = VendorDetector.detectVendor();
        if (detectVendor != -1) {
            PushChannel channel = PushManager2.getInstance().getChannel(detectVendor);
            if (channel != null) {
                String token = channel.getToken(context);
                // BRAND is added unless the token is an empty string or brand tags are disabled;
                // when no client is registered, it is added only for vendor 7.
                if ((token == null || !TextUtils.isEmpty(token)) && !brandTagDisabled) {
                    config.aliases.add("BRAND");
                }
            } else if (detectVendor == 7 && !brandTagDisabled) {
                config.aliases.add("BRAND");
            }
        }
        // The user id takes precedence: duid "42" with auid "7" gives alias "AUID7", and with an
        // empty auid gives "DUID42".
        String alias="DUID" + config.duid;
        String userAlias = "";
        if (!TextUtils.isEmpty(config.auid)) {
            userAlias = "AUID" + config.auid;
        }
        if (!TextUtils.isEmpty(userAlias)) {
            alias = userAlias;
        }
        // When push is disabled, both sets are replaced by the single NONE_TAGS marker and the
        // alias gets a NONE_ prefix, e.g. "NONE_DUID42".
        if (PushManager2.getInstance().isDisabled()) {
            alias = "NONE_" + alias;
            config.aliases = new LinkedHashSet();
            config.aliases.add("NONE_TAGS");
            config.tags = new LinkedHashSet();
            config.tags.add("NONE_TAGS");
        }
        // Added after the aliases were copied and applied, so the package name appears only in the
        // tags TokenReporter sends.
        config.tags.add(context.getPackageName());
        PushManager2.getInstance().applyTags(context, alias, config.aliases);
        TokenReporter.reportTokenAndTags(context, config);
    }

    
   /**
    * Creates the alias set if absent and adds device id tags, plus user id tags when an auid is
    * set.
    */
   private static void addDeviceTags(PushConfig2 config) {
       if (config.aliases == null) {
            config.aliases = new LinkedHashSet();
       }
	
       Locale defaultLocale = Locale.getDefault();
       String normalizedLocale = defaultLocale.toString();
       // Locale strings with a script or variant are cut to language and country, so "zh_CN_#Hans"
       // gives "zh_CN" while "en_US" stays as it is.
       String[] localeParts = normalizedLocale.split("_");
       if (localeParts.length > 2) {
           normalizedLocale = localeParts[0] + "_" + localeParts[1];
       }
       String deviceTag = "DUID" + config.duid;
	   config.aliases.add(deviceTag);
       // For duid "42" in en_US this adds "DUID42" and "DUID42_en_US".
       config.aliases.add(deviceTag + "_" + normalizedLocale);
        if (!TextUtils.isEmpty(config.auid)) {
            
             String userTag = "AUID" + config.auid;
            config.aliases.add(userTag);
            config.aliases.add(userTag + "_" + normalizedLocale);
        }
        
    }

    
  private static void addAppTags(PushConfig2 config) {
       if (config.tags == null) {
            config.tags = new LinkedHashSet();
        }
	
        Locale defaultLocale = Locale.getDefault();
        String normalizedLocale = defaultLocale.toString();
        String[] localeParts = normalizedLocale.split("_");
       if (localeParts.length > 2) {
            normalizedLocale = localeParts[0] + "_" + localeParts[1];
       }
        config.tags.add(normalizedLocale);
       // With country "US" and language "en", the block below adds "US" and "en_US"; an empty
       // country adds neither.
       String region = config.country;
        String language = defaultLocale.getLanguage();
       if (!TextUtils.isEmpty(region)) {
            // 区域
            config.tags.add(region);
           String languageRegion = language + "_" + region;
            config.tags.add(languageRegion);
        }
        
        config.tags.add("Android");
		// appkey
		if (!TextUtils.isEmpty(config.appkey) && config.appkey.length() == 8) {
			// Only eight-character keys qualify: "AB123456" adds "AB123456", "PLTA", "AB1234" and
			// "CHANNEL_56", while keys of other lengths add none of these.
			config.tags.add(config.appkey);
			// appkey_platform
			String appkeyPlatform = "PLT" + config.appkey.substring(0, 1);
			config.tags.add(appkeyPlatform);
			String appkeyLine = config.appkey.substring(0, 6);
			config.tags.add(appkeyLine);
			// appkey_channel
			String appkeyChannel = "CHANNEL_" + config.appkey.substring(6);
			config.tags.add(appkeyChannel);
		}
     }



	/**
	 * Reads PushManager2.enabled rather than the initialized field, so it stays false while init
	 * is still running.
	 */
	public static boolean isInitialized() {
		return PushManager2.enabled;
	}


	 public static void reportDefaultToken(Context context) {
		 // Skips when push is already disabled or init has not run.
		 if (PushManager2.getInstance().isDisabled() || !initialized) {
			 return;
		 }
		 // Disables push before the placeholder config is built; when isDisabled reports it, the
		 // alias becomes "NONE_DUID" and both sets hold only NONE_TAGS.
		 PushManager2.getInstance().setDisabled(true);
		 PushConfig2 config = (new PushConfig2.ConfigBuilder("0", "10000000", "", "", null)).build();
		 String mainTag = "DUID";
		 if (PushManager2.getInstance().isDisabled()) {
			 mainTag = "NONE_" + mainTag;
			 config.aliases = new LinkedHashSet();
			 config.aliases.add("NONE_TAGS");
			 config.tags = new LinkedHashSet();
			 config.tags.add("NONE_TAGS");
		 }
		 PushManager2.getInstance().applyTags(context, mainTag, config.aliases);
		 TokenReporter.reportTokenAndTags(context, config);
	 }

	 private static void registerStateCallback(Context context) {
		 // An existing notify listener is left in place.
		 if (PushManager2.getInstance().getNotifyListener() == null) {
			 // The listener keeps the application context rather than the caller's context.
			 final Context applicationContext = context.getApplicationContext();
			 PushManager2.getInstance().setNotifyListener(new NotifyListener() {

				 final Context appContext = applicationContext;

				 @Override
				 public void onChannelReady(int channel) {
					 PushChannel client = PushManager2.getInstance().getChannel(channel);
					// Resends the last recorded request only when one exists and the ready channel
					// is registered with a non-empty token.
					if(TokenReporter.lastRequest !=null && client !=null && !TextUtils.isEmpty(client.getToken(this.appContext))){
						TokenReporter.reportTokenAndTags(this.appContext, TokenReporter.lastRequest);
					 }
					 
				 }
			 });
		 }
	 }

	 public static Observable<List<PushRegisterInfo>> getRegisterInfos(Context context) {
		 return PushManager2.getInstance().fetchTokens(context);
	 }

	 /**
	  * Maps channel ids to client classes; any other id gives null, which createClient turns into
	  * no channel.
	  */
	 private static Class getClientClass(int channel) {
		 if (channel == 1) {
			 return JpushPushProvider.class;
		 }
		 if (channel == 6) {
			 return FcmPushProvider.class;
		 }
		 if (channel == 4) {
			 return XMPushClient.class;
		 }
		 if (channel == 2) {
			 return GeTuiClient.class;
		 }
		 if (channel == 7) {
			 return HuaweiPushProvider.class;
		 }
		 if (channel == 8) {
			 return OppoPushClient.class;
		 }
		 if (channel == 9) {
			 return VivoPushClient.class;
		 }
		 if (channel == 10) {
			 return MeizuPushClient.class;
		 }
		 return null;
	 }
 
 
     
    /**
     * Lifecycle and open events below are forwarded unchanged to PushManager2.
     */
    public static void onActivityPause(Activity activity) {
       PushManager2.getInstance().onActivityPause(activity);
    }


    public static void onActivityResume(Activity activity) {
         PushManager2.getInstance().onActivityResume(activity);
    }


	public static void reportNotificationOpened(Context context, String extras) {
		PushManager2.getInstance().reportNotificationOpened(context, extras);
	}

}
