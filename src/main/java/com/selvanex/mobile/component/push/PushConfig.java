/*
 * Settings that PushConfigBuilder fills and PushManager.init reads once: an enable flag, client
 * parameters for each created channel, an optional silence window and four optional listeners. The
 * builder's setters return the builder for chaining. build() copies every builder field into a new
 * PushConfig through the builder's static getters, so later builder changes do not alter a config
 * that is already built.
 */
package com.selvanex.mobile.component.push;

public class PushConfig {
	
    /**
     * When false, PushManager.init marks the manager disabled, and tag reports then carry only
     * NONE_TAGS markers.
     */
    public boolean pushEnabled;
    /**
     * Passed to every channel created in init through onConfigChanged; null skips that call.
     */
    public ClientParam clientParams;
    /**
     * Its hours and minutes go to PushManager2.setSilenceTime; null means init sets no window.
     */
    public SilenceTime silenceTime;

	/**
	 * Init installs each listener below in PushManager2 only when it is non-null.
	 */
	public PushCallback pushCallback;
    public MessageListener messageListener;
    public PushListener receiverListener;
    public EventListener eventListener;
	/**
	 * Copied into PushManager; when true, reportDeviceTags never adds the BRAND alias.
	 */
	public boolean brandTagDisabled;
	
	private PushConfig(PushConfigBuilder builder) {
		this.pushEnabled = PushConfigBuilder.getPushEnabled(builder);
		this.clientParams = PushConfigBuilder.getClientParams(builder);
		this.silenceTime = PushConfigBuilder.getSilenceTime(builder);
        this.pushCallback = PushConfigBuilder.getPushCallback(builder);
        this.messageListener = PushConfigBuilder.getMessageListener(builder);
        this.receiverListener = PushConfigBuilder.getReceiverListener(builder);
        this.eventListener = PushConfigBuilder.getEventListener(builder);
		this.brandTagDisabled = PushConfigBuilder.getBrandTagDisabled(builder);
    }

	
    public static final class PushConfigBuilder {
        /**
         * Defaults to false, so push stays disabled unless setPushEnabled(true) is called.
         */
        private boolean pushEnabled = false;
        private ClientParam clientParams;
        private SilenceTime silenceTime;
        private PushCallback pushCallback;
        private MessageListener messageListener;
        private PushListener receiverListener;
        private EventListener eventListener;
		private boolean brandTagDisabled = false;

		public PushConfigBuilder setPushCallback(PushCallback pushCallback) {
            this.pushCallback = pushCallback;
            return this;
        }

        public PushConfigBuilder setEventListener(EventListener eventListener) {
            this.eventListener = eventListener;
            return this;
        }

        public PushConfigBuilder setClientParams(ClientParam clientParams) {
            this.clientParams = clientParams;
            return this;
        }

        public PushConfigBuilder setSilenceTime(SilenceTime silenceTime) {
            this.silenceTime = silenceTime;
            return this;
        }

        public PushConfigBuilder setMessageListener(MessageListener messageListener) {
            this.messageListener = messageListener;
            return this;
        }

        public PushConfigBuilder setReceiverListener(PushListener receiverListener) {
            this.receiverListener = receiverListener;
            return this;
        }

        public PushConfigBuilder setPushEnabled(boolean pushEnabled) {
            this.pushEnabled = pushEnabled;
            return this;
        }


		/**
		 * Static reads used by the private PushConfig constructor to copy the builder's private
		 * fields.
		 */
		public static boolean getPushEnabled(PushConfigBuilder builder) {
            return builder.pushEnabled;
		}

        public static ClientParam getClientParams(PushConfigBuilder builder) {
            return builder.clientParams;
		}


        public static SilenceTime getSilenceTime(PushConfigBuilder builder) {
            return builder.silenceTime;
		}

        public static PushCallback getPushCallback(PushConfigBuilder builder) {
            return builder.pushCallback;
        }

        public static MessageListener getMessageListener(PushConfigBuilder builder) {
            return builder.messageListener;
        }

        public static PushListener getReceiverListener(PushConfigBuilder builder) {
            return builder.receiverListener;
        }

        public static EventListener getEventListener(PushConfigBuilder builder) {
            return builder.eventListener;
        }

        public static boolean getBrandTagDisabled(PushConfigBuilder builder) {
            return builder.brandTagDisabled;
        }

        /**
         * Each call makes a new config from the current builder values, so the builder can be
         * reused.
         */
        public PushConfig build() {
            return new PushConfig(this);
        }

    }

    public static class ClientParam {
        
        public int appVersion;
        public int flags;
        public int platform;
        public int channelId;
        public int appId;
        
        /**
         * The argument order is platform, appId, appVersion, channelId, flags, which differs from
         * the field declaration order; callers must match it.
         */
        public ClientParam(int buidler_platform, int buidler_appId, int buidler_appVersion, int buidler_channelId, int buidler_flags) {
            this.platform = buidler_platform;
            this.appId = buidler_appId;
            this.appVersion = buidler_appVersion;
            this.channelId = buidler_channelId;
            this.flags = buidler_flags;
        }
    }

    public static class SilenceTime {
       
        public int endMinute;
        public int endHour;
        public int startMinute;
        public int startHour;

        /**
         * Start hour and minute come before end hour and minute, the same order setSilenceTime
         * receives them in in init.
         */
        public SilenceTime(int buidler_startHour, int buidler_startMinute, int buidler_endHour, int buidler_endMinute) {
            this.startHour = buidler_startHour;
            this.startMinute = buidler_startMinute;
            this.endHour = buidler_endHour;
            this.endMinute = buidler_endMinute;
        }
    }
}
