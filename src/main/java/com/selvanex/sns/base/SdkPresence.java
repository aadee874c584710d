/*
 * Decides whether a share type can be used by checking that a class from its SDK can be loaded.
 * getSdkClassName maps numeric share types to class names, and isSdkAvailable tries Class.forName
 * on that name, treating a ClassNotFoundException as absent.
 */
package com.selvanex.sns.base;

public class SdkPresence {

    /**
     * Checks whether the SDK class for the given share type is on the classpath;
     * share types without a known SDK class count as available.
     */
    public static boolean isSdkAvailable(int shareType) {
       String className = getSdkClassName(shareType);
       if(className == null)return true;
       boolean isAvailable = true;
       try {
         // Class.forName also initializes the class, so its static initializers run on the first
         // check.
         Class.forName(className);
       } catch (ClassNotFoundException e) {
         isAvailable = false;
         e.printStackTrace();
       }
       return isAvailable;
    }

    private static String getSdkClassName(int shareType){
        String className = null;
        // Several types share one class (6, 7 and 47; 10 and 11); any unlisted type, such as 2,
        // returns null and so counts as available.
        switch (shareType){
            case 6:
            case 7:
            case 47:
                className = "com.tencent.mm.opensdk.openapi.WXAPIFactory";
                break;
            case 10:
            case 11:
                className = "com.tencent.tauth.Tencent";
                break;

            case 1:
                className = "com.sina.weibo.sdk.WbSdk";
                break;

            case 28:
                className = "com.facebook.share.widget.ShareDialog";
                break;

            case 38:
                className = "com.linecorp.linesdk.api.LineApiClient";
                break;
        }

        return className;
    }
}
