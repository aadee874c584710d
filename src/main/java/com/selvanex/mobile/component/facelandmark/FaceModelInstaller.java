/*
 * Extracts four face model files from the app's assets into the AI root path plus face. This
 * happens when the stored model version differs from the bundled one or the directory is missing.
 * The version is recorded only after all copies succeed. It also loads the face native library.
 */
package com.selvanex.mobile.component.facelandmark;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.selvanex.mobile.component.common.AIPathUtils;
import com.selvanex.mobile.component.common.AIPreferences;
import com.selvanex.mobile.component.common.FileUtils;
import com.selvanex.mobile.component.common._QAIBaseManager;

import java.io.File;

/**
 * Handles face model file extraction and native library loading.
 */
class FaceModelInstaller {

    private static boolean copyModelAsset(AssetManager assets, String assetPath, String targetDir) {
        if (TextUtils.isEmpty(assetPath)) {
            return false;
        }
        String targetPath = assetPath.replace("assets_android://engine/ai/face", targetDir);
        File targetFile = new File(targetPath);
        FileUtils.createMultilevelDirectory(targetFile.getParent());
        return FileUtils.copyFileFromAssets(assetPath.substring(17), targetPath, assets);
    }

    public static void loadNativeLibrary() {
        // Any Throwable, including a failed native link, is printed and swallowed, so
        // initialisation continues.
        try {
            _QAIBaseManager.loadLibrary("XYFaceLandmarkJni");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static String prepareModelPath(Context context) {
        String modelDir = new StringBuilder()
                .append(AIPathUtils.getAIRootPath(context))
                .append("face")
                .toString();
        // Raising this constant forces the models to be extracted again on the next start, because
        // it no longer matches the stored value.
        int assetVersion = 2;
        int cachedVersion = AIPreferences.getInstance().getInt("face_model_version", 0);
        // The old directory is deleted first, so files from a previous version do not remain.
        if (cachedVersion != assetVersion || !new File(modelDir).exists()) {
            FileUtils.deleteDirectory(modelDir);
            AssetManager assets = context.getAssets();
            // Copies stop at the first failure; the version then stays unrecorded, so the next
            // call deletes the directory and tries again.
            if (copyModelAsset(assets, "assets_android://engine/ai/face/align.xymodel", modelDir)
                    && copyModelAsset(assets, "assets_android://engine/ai/face/det1.xymodel", modelDir)
                    && copyModelAsset(assets, "assets_android://engine/ai/face/det2.xymodel", modelDir)
                    && copyModelAsset(assets, "assets_android://engine/ai/face/det3.xymodel", modelDir)) {
                AIPreferences.getInstance().putInt("face_model_version", assetVersion);
            }
        }
        return modelDir;
    }
}
