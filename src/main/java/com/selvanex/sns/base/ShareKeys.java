/*
 * Supplies the IDs, keys and secrets used by share integrations from a lazily created singleton.
 * Most getters read their value from the application's manifest meta-data through MetaDataReader,
 * falling back to a fixed default when the entry is missing, and cache it in a field so later
 * calls skip the lookup. Two values are read in encoded form and pass through decrypt, which hands
 * them to KeyCipher.view with the class key. Loading runs under a lock on the class object; only
 * the program-type getter rechecks after locking, so for the others concurrent first calls may
 * each read the manifest and store the same value.
 */
package com.selvanex.sns.base;

import android.content.Context;
import android.text.TextUtils;

/**
 * 管理所有的第三方相关的key
 */
public class ShareKeys {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ShareKeys instance;
    // cipher key placeholder
    private static final byte[] key = new byte[]{
        0,0,0,0,
        0,0,0,0
    };
    /**
     * volatile makes a value cached under the lock visible to threads that read it without
     * locking.
     */
    private volatile String qqAppKey;
    private volatile String wechatAppKey;
    private volatile String wechatAppSecret;
    private volatile String wechatProgramId; //微信小程序原始id
    /**
     * Stays 0 when the manifest entry is missing or not all digits; a separate loaded flag marks
     * completion because an int has no unset value.
     */
    private volatile int wechatProgramType = 0;
    private volatile boolean wechatProgramTypeLoaded = false;
    private String sinaAppKey;
    private String googleClientId;

    private String fabricApiKey;
    private String fabricSecret;
    private String  lineChannelId;

    // get args from AndroidManifest
    private String  douyinClientKey;
    private String  tiktokClientKey;

    public static ShareKeys getInstance(){
        if(instance == null){
            synchronized (ShareKeys.class){
                if(instance == null){
                    instance = new ShareKeys();
                }
            }
        }
        return instance;
    }

    /**
     * A fixed value; no manifest lookup takes place.
     */
    public String getKitId(){
        return "YOUR_FABRIC_KIT_ID";
    }

    public String getFabricSecret(Context context){
        if(this.fabricSecret == null){
            synchronized (ShareKeys.class){
                String key = "io.fabric.auth.Secret";
                String defaultKey = "YOUR_FABRIC_SECRET";
                this.fabricSecret = MetaDataReader.getMetaDataString(context,key,defaultKey);
            }
        }
        return this.fabricSecret;
    }

    public String getLineChannelId(Context context){
        if(this.lineChannelId == null){
            synchronized (ShareKeys.class){
                String key = "jp.line.sdk.ChannelId";
                String defaultKey = "";
                this.lineChannelId = MetaDataReader.getMetaDataString(context,key,defaultKey);
            }
        }
        return this.lineChannelId;
    }

    /**
     * The key bytes are turned into a String with the platform default charset before being passed
     * with the input to KeyCipher.view.
     */
    public static String decrypt(String input){
        String value = KeyCipher.view(new String(key),input);
        return value;
    }

    /**
     * Private so the only instance comes from getInstance.
     */
    private ShareKeys(){
    }

    public String getDouyinClientKey(Context context) {
        if(this.douyinClientKey == null){
            synchronized (ShareKeys.class){
                String key = "DOUYIN_CLIENT_KEY";
                String defaultKey = "YOUR_DOUYIN_CLIENT_KEY";
                this.douyinClientKey = MetaDataReader.getMetaDataString(context,key,defaultKey);
            }
        }
        return this.douyinClientKey;
    }

    public String getTiktokClientKey(Context context) {
        if(this.tiktokClientKey == null){
            synchronized (ShareKeys.class){
                String key = "TIKTOK_CLIENT_KEY";
                String defaultKey = "YOUR_TIKTOK_CLIENT_KEY";
                this.tiktokClientKey =  MetaDataReader.getMetaDataString(context,key,defaultKey);
            }
        }
        // An empty manifest value stays cached; this check runs on every call and returns the
        // fallback without overwriting the field.
        if(TextUtils.isEmpty(this.tiktokClientKey)){
            return "YOUR_TIKTOK_CLIENT_KEY";
        }
        return this.tiktokClientKey;
    }

    public String getQqAppKey(Context context) {
        if(this.qqAppKey == null) {
            synchronized (ShareKeys.class) {
                String key = "QQ_APP_KEY";
                String defaultKey = "YOUR_QQ_APP_KEY";
                this.qqAppKey = MetaDataReader.getMetaDataString(context,key,defaultKey);
            }
        }
        return this.qqAppKey;
    }

    public String getWechatAppKey(Context context) {
        if(this.wechatAppKey == null){
            synchronized (ShareKeys.class) {
                String key = "WECHAT_APP_KEY";
                String defaultKey = "UH+ftqmyMuhjoZeAMAFsMufC1EnifDL";
                String originKey = MetaDataReader.getMetaDataString(context,key,defaultKey);
                // The default goes through decrypt as well, so a manifest entry must be in the
                // same encoded form as the built-in default.
                this.wechatAppKey = decrypt(originKey);
            }
        }
        return wechatAppKey;
    }

    public String getWechatAppSecret(Context context){
        if(this.wechatAppSecret == null){
            synchronized (ShareKeys.class){
                String key = "WECHAT_APP_SECRET";
                String defaultKey = "dxIAqJovodWFZe/CcECg42zu9pzsjZK+9qJfszQ+IZJ2X4Z/qpEdtg==";
                String originKey =  MetaDataReader.getMetaDataString(context,key,defaultKey);
                // Decoded the same way as the app key, from the manifest entry or the built-in
                // default.
                this.wechatAppSecret = decrypt(originKey);
            }
        }
        return this.wechatAppSecret;
    }

    public String getWechatProgramId(Context context){
        if(this.wechatProgramId == null){
            synchronized (ShareKeys.class){
                String key = "WECHAT_APP_PROGRAM_ID";
                String defaultId = "YOUR_WECHAT_PROGRAM_ID";
                this.wechatProgramId =  MetaDataReader.getMetaDataString(context,key,defaultId);
            }
        }
        return this.wechatProgramId;
    }

    public int getWechatProgramType(Context context){
        if(!this.wechatProgramTypeLoaded){
            synchronized (ShareKeys.class) {
                // Rechecked under the lock so a thread that waited on it does not read and parse
                // the entry again.
                if(!this.wechatProgramTypeLoaded) {
                    String key = "WECHAT_APP_PROGRAM_TYPE";
                    String defaultType = "";
                    String type = MetaDataReader.getMetaDataString(context, key, defaultType);
                    // isDigitsOnly rejects signs and spaces, so "2" becomes 2 while "-1" or " 2"
                    // leaves 0; a digit string beyond int range makes Integer.valueOf throw
                    // NumberFormatException, which is not caught here.
                    if (!TextUtils.isEmpty(type) && TextUtils.isDigitsOnly(type)) {
                        this.wechatProgramType = Integer.valueOf(type);
                    }
                    // Written after the type, so a thread that sees the flag set through the
                    // volatile field also sees the parsed value.
                    this.wechatProgramTypeLoaded = true;
                }
            }
        }
        return this.wechatProgramType;
    }

    public String getSinaAppKey(Context context) {
        if(this.sinaAppKey == null){
            synchronized (ShareKeys.class){
                String key = "SINA_APP_KEY";
                String defaultKey = "YOUR_SINA_APP_KEY";
                this.sinaAppKey = MetaDataReader.getMetaDataString(context,key,defaultKey);
            }
        }
        return this.sinaAppKey;
    }

    public String getGoogleClientId(Context context){
        if(this.googleClientId == null){
            synchronized (ShareKeys.class){
                String googleClientIdKey = "google_server_client_id";
                String defaultKey = "YOUR_GOOGLE_SERVER_CLIENT_ID";
                this.googleClientId = MetaDataReader.getMetaDataString(context,googleClientIdKey,defaultKey);
            }
        }
        return this.googleClientId;
    }

    public String getFabricApiKey(Context context) {
        if(this.fabricApiKey == null){
            synchronized (ShareKeys.class){
                String key = "io.fabric.auth.ApiKey";
                String defaultKey = "YOUR_FABRIC_API_KEY";
                this.fabricApiKey = MetaDataReader.getMetaDataString(context,key,defaultKey);
            }
        }
        return this.fabricApiKey;
    }
}
