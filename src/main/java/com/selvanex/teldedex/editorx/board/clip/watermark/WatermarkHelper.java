/*
 * Resolves watermark image files on disk and tracks whether the user has a custom one. Bundled
 * watermarks are rendered from drawables into the template folder on first request and reused
 * afterwards. A custom image is copied there under a timestamped vms_cus_watermark name. The
 * recorded choice and the custom path are persisted in AdConfigStore under watermark_record and
 * custom_watermark_path, and the static initializer rebuilds hasCustomWatermark and recordedPath
 * from the folders at class load. getWatermarkPath combines the recorded choice with purchase
 * state to pick what to apply.
 */
package com.selvanex.teldedex.editorx.board.clip.watermark;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.selvanex.teldedex.common.Analytics;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.module.ad.config.AdConfigStore;
import com.selvanex.teldedex.module.iap.IapStateAccess;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;
import com.selvanex.teldedex.utils.ClickGuard;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import unnamed.EditorDrawableIds;

public class WatermarkHelper {

    private static final String userWatermarkDir = LorvovioPathConfig.getInstance().rootPath + "xywatermarks/.pictures/";
    private static final String templateDir = LorvovioPathConfig.getInstance().rootPath + "Templates/Watermark/";

    public enum WatermarkSource {
        AUTO, CUSTOM, XY_LOGO, vms_VIDEO, XY, Logo, NULL1, NULL2;
    }
    /**
     * Set by the static scan, setRecordedPath or copyFileTo and never cleared;
     * getCustomWatermarkPath returns null while it is false.
     */
    private static boolean hasCustomWatermark = false;
    /**
     * Initialized before the static block runs, so the block's user-folder scan can overwrite it.
     */
    private static String recordedPath = AdConfigStore.getInstance().getString("watermark_record", "");
    static {
        File customDir = new File(templateDir);
        if (!customDir.exists()) {
            hasCustomWatermark = false;
        } else {
            File[] files = customDir.listFiles();
            if (files != null) {
                String cusWaterPath = "";
                for (File file : files) {
                    if (file.getName().contains("vms_cus_watermark")) {
                        hasCustomWatermark = true;
                        cusWaterPath = file.getAbsolutePath();
                    }
                }
                AdConfigStore.getInstance().putString("custom_watermark_path", cusWaterPath);
            }
        }
        // Falls back to the user picture folder only when that folder holds more than one entry,
        // taking the last listed one.
        if(!hasCustomWatermark){
            File userDir = new File(userWatermarkDir);
            if(userDir.exists()){
                File[] files = userDir.listFiles();
                if(files!=null&&files.length>1){
                    hasCustomWatermark = true;
                    recordedPath = files[files.length-1].getAbsolutePath();
                    AdConfigStore.getInstance().putString("custom_watermark_path",recordedPath);
                }
            }
        }
    }

    /**
     * Only vms_VIDEO, XY_LOGO and AUTO have a drawable; every other source yields null. AUTO picks
     * the same drawable as vms_VIDEO unless ClickGuard.isChineseLocale(), in which case it picks the
     * XY_LOGO one, matching the file name chosen in getSourceWatermarkPath.
     */
    private static Bitmap createWatermarkBitmap(WatermarkSource pic, Resources resources) {
        int resId = 0;
        switch (pic) {
            case Logo:
            case XY:
                return null;
            case vms_VIDEO:
                resId = EditorDrawableIds.editorxIconWatermarkEnglishDefault;
                break;
            case XY_LOGO:
                resId = EditorDrawableIds.editorxIconWatermarkDefault;
                break;
            case AUTO:
                if (!ClickGuard.isChineseLocale()) {
                    resId = EditorDrawableIds.editorxIconWatermarkEnglishDefault;
                } else {
                    resId = EditorDrawableIds.editorxIconWatermarkDefault;
                }
                break;
            default:
                break;
        }
        // The decoded resource is copied to a mutable ARGB_8888 bitmap because a Canvas can only
        // draw into a mutable bitmap.
        if(resId!=0) {
            Bitmap bitmap =
                    BitmapFactory.decodeResource(resources, resId).copy(Bitmap.Config.ARGB_8888, true);
            Paint paint = new Paint();
            paint.setColor(Color.TRANSPARENT);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawRect(0f, 0f, bitmap.getWidth(), bitmap.getHeight(), paint);
            canvas.drawBitmap(bitmap, 0, 0, paint);
            return bitmap;
        }
        return null;
    }


    private static String getRecordedPath() {
        return recordedPath;
    }

    /**
     * Reads the persisted custom path, falling back to recordedPath. A system or empty path
     * becomes an empty string, and null is returned while no custom watermark is known.
     */
    public static String getCustomWatermarkPath() {
        String path = AdConfigStore.getInstance().getString("custom_watermark_path", "");
        if (TextUtils.isEmpty(path)) {
            path = recordedPath;
        }
        String customPath = isSystemWatermark(path) ? "" : path;
        return !hasCustomWatermark ? null : customPath;
    }

    /**
     * With no recorded path, it gives null if the permanent watermark item is bought and the
     * default otherwise. A recorded system path is returned as is. A recorded custom path is
     * returned only with the custom purchase; otherwise the default is used.
     */
    public static String getWatermarkPath(Context ctx) {
        boolean hasPermanentWatermark =
                IapStateAccess.getVipState().isGoodsPurchased(IapProductType.WATER_MARK.getId());
        boolean hasCustomPermanentWatermark =
                IapStateAccess.getVipState().isGoodsPurchased(IapProductType.USER_WATER_MARK.getId());
        String path = getRecordedPath();
        if (TextUtils.isEmpty(path)) {
            return hasPermanentWatermark ? null : getDefaultWatermarkPath(ctx);
        }
        if (isSystemWatermark(path)) return path;
        return hasCustomPermanentWatermark ? path : getDefaultWatermarkPath(ctx);
    }

    public static String getDefaultWatermarkPath(Context ctx){
        return getSourceWatermarkPath(WatermarkSource.AUTO,ctx);
    }

    /**
     * Persists under the key recordedPath is loaded from. The custom flag is raised only for a
     * non-empty path outside the bundled names, since isSystemWatermark counts an empty path as
     * system.
     */
    public static void setRecordedPath(String path) {
        recordedPath = path;
        if(!hasCustomWatermark&&!isSystemWatermark(path)){
            hasCustomWatermark = true;
        }
        AdConfigStore.getInstance().putString("watermark_record",path);
    }

    /**
     * Picks the bundled file name; AUTO follows the locale the same way as createWatermarkBitmap.
     * NULL1 and NULL2 get ".png", which resolves to an empty result because they have no drawable.
     * Logo and XY resolve only when their file is already in the folder.
     */
    public static String getSourceWatermarkPath(WatermarkSource type, Context context) {
        String typeDescription;
        switch (type) {
            case Logo:
                typeDescription = "vms_only_logo";
                break;
            case XY:
                typeDescription = "vms_without_logo";
                break;
            case XY_LOGO:
                typeDescription = "vms_with_logo";
                break;
            case vms_VIDEO:
                typeDescription = "vmsvideo";
                break;
            case AUTO:
                if (!ClickGuard.isChineseLocale()) {
                    typeDescription = "vmsvideo";
                } else {
                    typeDescription = "vms_with_logo";
                }
                break;
            default:
                typeDescription = "";
        }
        return resolveWatermarkPath(typeDescription + ".png", "", type, context);
    }

    /**
     * The timestamp gives each custom import a new name containing vms_cus_watermark, which
     * isWatermark and getTypeOfPath match.
     */
    public static String createCustomWatermarkPath(String filePath, Context context) {
        return resolveWatermarkPath("vms_cus_watermark_" + System.currentTimeMillis() + ".png", filePath, WatermarkSource.CUSTOM, context);
    }

    /**
     * Every call logs the template folder as a debug analytics event. Non-custom files are reused
     * if present, otherwise rendered and saved. Any exception along the way yields an empty
     * string.
     */
    private static String resolveWatermarkPath(String watermarkId, String customPath, WatermarkSource watermarkSource, Context context) {
        HashMap<String, String> debugData = new HashMap<>();
        debugData.put("staticContent", templateDir);
        Analytics.logEvent("Debug_WaterMark_Static", debugData);
        try {
            if (TextUtils.isEmpty(watermarkId)) return "";
            File directory = new File(templateDir);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File watermarkFile = new File(templateDir, watermarkId);
            if (watermarkSource != WatermarkSource.CUSTOM) {
                if (watermarkFile.exists()) {
                    return watermarkFile.getAbsolutePath();
                }
                Bitmap bitmap = createWatermarkBitmap(watermarkSource, context.getResources());
                if (bitmap == null) {
                    return "";
                }
                saveBitmap(watermarkFile, bitmap);
                return watermarkFile.getAbsolutePath();
            }else {
                // copyFileTo records the copied file as custom_watermark_path.
                copyFileTo(watermarkFile, customPath);
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    /**
     * The stream is closed in finally even when compression throws.
     */
    private static void saveBitmap(File watermarkFile, Bitmap bitmap) throws IOException {
        watermarkFile.createNewFile();
        FileOutputStream fos = new FileOutputStream(watermarkFile);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } finally {
            fos.close();
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1. The finally block raises the custom flag and
     * stores the target path whether or not the copy succeeded.
     */
    private static void copyFileTo(File targetFile, String sourceFilePath) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            File sourceFile = new File(sourceFilePath);
            fis = new FileInputStream(sourceFile);
            fos = new FileOutputStream(targetFile);
            byte[] buffer = new byte[1024];
            int len = 0;
            while (-1 != (len = fis.read(buffer))) {
                fos.write(buffer, 0, len);
            }
            fis.close();
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            closeQuietly(fis);
            closeQuietly(fos);
            hasCustomWatermark = true;
            AdConfigStore.getInstance().putString("custom_watermark_path", targetFile.getAbsolutePath());
        }
    }

    /**
     * path must be non-null, because contains runs before the empty check. Only the four bundled
     * names inside the template folder match; the same name elsewhere does not.
     */
    public static boolean isSystemWatermark(String path) {
        return path.contains(templateDir + "vmsvideo") ||
                path.contains(templateDir + "vms_with_logo") ||
                path.contains(templateDir + "vms_without_logo") ||
                path.contains(templateDir + "vms_only_logo") || TextUtils.isEmpty(path);
    }

    /** True for a system watermark file or the custom watermark file; false for an empty path. */
    public static boolean isWatermark(String path) {
        return !TextUtils.isEmpty(path) && (isSystemWatermark(path) || path.contains("vms_cus_watermark"));
    }

    /**
     * Custom files and unknown paths give 1. A bundled name anywhere in the path gives 2 when no
     * custom watermark path is available (null or empty) and 3 otherwise; for example,
     * ".../vmsvideo.png" with no custom image gives 2.
     */
    public static int getTypeOfPath(String watermarkPath) {
        int intType = 1;
        if (watermarkPath.contains("vms_cus_watermark")) {
            intType = 1;
        } else if (watermarkPath.contains("vms_with_logo")) {
            intType = TextUtils.isEmpty(WatermarkHelper.getCustomWatermarkPath()) ? 2 : 3;
        } else if (watermarkPath.contains("vmsvideo")) {
            intType = TextUtils.isEmpty(WatermarkHelper.getCustomWatermarkPath()) ? 2 : 3;
        } else if (watermarkPath.contains("vms_without_logo")) {
            intType = TextUtils.isEmpty(WatermarkHelper.getCustomWatermarkPath()) ? 2 : 3;
        } else if (watermarkPath.contains("vms_only_logo")) {
            intType = TextUtils.isEmpty(WatermarkHelper.getCustomWatermarkPath()) ? 2 : 3;
        }
        return intType;
    }
}
