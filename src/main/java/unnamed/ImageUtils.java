/*
 * Static helpers that decode image files into reduced, rotated bitmaps and save resized copies.
 * compressImage returns the source path when the image's pixel area fits the preset from
 * getTargetSize and reuse is allowed; otherwise it decodes through decodeBitmap and
 * decodeThumbnail and writes the result under a numbered name from createUniqueFile.
 * decodeThumbnail reads bounds, samples with calculateInSampleSize, decodes, center-crops, scales,
 * then rotates by the EXIF angle from getImageRotation. cacheDir is shared static state filled by
 * the first successful getCacheDir call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import com.selvanex.mobile.component.utils.DirectoryUtils;
import com.bradalio.gallery.model.GSzie;
import com.bradalio.gallery.model.MediaModel;
import com.selvanex.mobile.engine.geometry.MediaTypeUtils;
import com.selvanex.teldedex.common.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Set by the first getCacheDir call that finds a storage path and a config, then reused;
     * nothing here resets it.
     */
    public static String cacheDir;
    public static final GSzie sizeHd = new GSzie(1920, 1080);
    public static final GSzie sizeMid = new GSzie(1080, 720);
    public static final GSzie sizeSmall = new GSzie(640, 480);

    /**
     * 计算图片样本大小
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight, boolean ratioMatch) {
        // Uses the dimensions left in options by a bounds-only decode and returns the smaller side
        // ratio, which can be 0 (for instance when the image already fits); BitmapFactory treats 0
        // as 1. Example: 4000x3000 with both requests 0 becomes 640x480, swapped to 480x640 below,
        // so 3000/480 and 4000/640 both give 6.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 0;
        // A requested side of 0 falls back to the small preset, capped by the image's own side.
        if (reqWidth == 0) {
            reqWidth = Math.min(sizeSmall.width, width);
        }
        if (reqHeight == 0) {
            reqHeight = Math.min(sizeSmall.height, height);
        }
        // The requested sides are exchanged when the image's height > width test disagrees with
        // the request's reqWidth > reqHeight test; height is then divided by reqWidth and width by
        // reqHeight.
        if ((height > width) != (reqWidth > reqHeight)) {
            int temp = reqWidth;
            reqWidth = reqHeight;
            reqHeight = temp;
        }
        if (height > reqWidth || width > reqHeight) {
            int heightRatio = 0;
            int widthRatio = 0;
            if (ratioMatch) {
                heightRatio = Math.round(((float) height / (float) reqWidth));
                widthRatio = Math.round(((float) width / (float) reqHeight));
            } else {
                heightRatio = height / reqWidth;
                widthRatio = width / reqHeight;
            }
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        return inSampleSize;
    }

    /**
     * Only the 90, 180 and 270 rotation tags give an angle; a null interface, a missing tag read
     * as -1 or any other orientation gives 0.
     */
    public static int getExifRotation(ExifInterface exifInterface) {
        if (exifInterface != null) {
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            if (orientation != -1) {
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    return 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    return 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    return 270;
                }
            }
        }
        return 0;
    }

    public static int getImageRotation(String imagePath) {
        int degree = 0;
        if (imagePath == null) {
            return 0;
        }
        // Video paths skip EXIF and give 0, as does a file whose ExifInterface fails to open,
        // since the null interface reaches getExifRotation.
        if (!isVideoFile(imagePath)) {
            ExifInterface exifInterface = null;
            try {
                exifInterface = new ExifInterface(imagePath);
            } catch (IOException e) {
            }
            return getExifRotation(exifInterface);
        }
        return degree;
    }

    /**
     * 解码缩略图
     */
    public static Bitmap decodeThumbnail(String file, int reqWidth, int reqHeight, boolean ratioMatch) {
        Bitmap result = null;
        // The class lock makes concurrent callers decode one image at a time; the sample size
        // below always uses truncating ratios, whatever ratioMatch was passed.
        synchronized (ImageUtils.class) {
            try {
                int imageDegree = getImageRotation(file);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file, options);
                int inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight, false);
                options.inJustDecodeBounds = false;
                options.inSampleSize = inSampleSize;
                Bitmap temp = BitmapFactory.decodeFile(file, options);
                Bitmap scaled = null;
                if (temp != null) {
                    int oWidth = temp.getWidth();
                    int oHeight = temp.getHeight();
                    // The request is swapped when height is at least 10/9 of width: 1000x1200
                    // gives 10800 >= 10000 and swaps, while 1000x1100 gives 9900 and does not.
                    if (oHeight * 9 >= oWidth * 10) {
                        int temp2 = reqWidth;
                        reqWidth = reqHeight;
                        reqHeight = temp2;
                    }
                    int cropWidth = oWidth;
                    int cropHeight = oHeight;
                    // With ratioMatch the whole bitmap is kept, each side rounded down to a
                    // multiple of 4, and that becomes the target size, so 1023x767 gives 1020x764.
                    if (ratioMatch) {
                        cropWidth = (oWidth >> 2) << 2;
                        cropHeight = (oHeight >> 2) << 2;
                        reqWidth = cropWidth;
                        reqHeight = cropHeight;
                    } else {
                        // Otherwise aspect ratios are compared by cross-multiplying and the
                        // relatively longer side is cut, rounded down to a multiple of 4: a
                        // 1000x500 bitmap with a 640x480 request gives 320000 < 480000, so width
                        // becomes 320000/480 = 666, then 664, and the centered crop starts at x =
                        // 168.
                        int targeH = reqWidth * oHeight;
                        int targeH2 = reqHeight * oWidth;
                        if (targeH >= targeH2) {
                            cropHeight = ((targeH2 / reqWidth) >> 2) << 2;
                        } else {
                            cropWidth = ((targeH / reqHeight) >> 2) << 2;
                        }
                    }
                    int cropWidth2 = Math.min(oWidth, cropWidth);
                    int cropHeight2 = Math.min(oHeight, cropHeight);
                    Bitmap cropped = Bitmap.createBitmap(temp, ((oWidth - cropWidth2) / 2 >> 2) << 2,
                            ((oHeight - cropHeight2) / 2 >> 2) << 2, cropWidth2, cropHeight2);
                    scaled = Bitmap.createScaledBitmap(cropped, reqWidth, reqHeight, false);
                    // Bitmap.createScaledBitmap and createBitmap may return their source
                    // unchanged, so an intermediate is recycled only when it is not carried
                    // forward; nulling cropped lets the next check still free temp.
                    if (scaled != cropped) {
                        cropped.recycle();
                        cropped = null;
                    }
                    if (cropped != temp) {
                        if (!temp.isRecycled()) {
                            temp.recycle();
                        }
                    }
                }
                // Only a non-empty bitmap is rotated, its sides first rounded down to multiples of
                // 4; a failure while rotating recycles scaled and returns null.
                if (scaled != null && scaled.getHeight() > 0 && scaled.getWidth() > 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate((float) imageDegree);
                    Bitmap rotate_result;
                    try {
                        rotate_result = Bitmap.createBitmap(scaled, 0, 0, (scaled.getWidth() >> 2) << 2,
                                (scaled.getHeight() >> 2) << 2, matrix, true);
                    } catch (Throwable th) {
                        scaled.recycle();
                        return null;
                    }
                    if (scaled != rotate_result) {
                        scaled.recycle();
                    }
                    result = rotate_result;
                }
            } catch (Throwable th1) {
                // Any Throwable, out-of-memory errors included, is logged and null is returned.
                th1.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 解码Bitmap
     */
    public static Bitmap decodeBitmap(String path, GSzie gSzie) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // With ratioMatch true the size only steers sampling; the result keeps the decoded extent
        // rounded to multiples of 4, rotated by the EXIF angle.
        return decodeThumbnail(path, gSzie.width, gSzie.height, true);
    }

    public static String getCacheDir() {
        // Primary storage is tried before secondary; the first non-null path, with a config
        // present, gets the config's cache directory name appended and is cached. Otherwise null
        // is returned and nothing is cached.
        if (!TextUtils.isEmpty(cacheDir)) {
            return cacheDir;
        } else {
            String paths[] = {StoragePathUtils.getPrimaryStoragePath(), StoragePathUtils.getSecondaryStoragePath()};
            for (int i = 0; i < paths.length; i++) {
                String path = paths[i];
                if (path != null && AppManager.getInstance().getConfig() != null) {
                    cacheDir = paths[i] + AppManager.getInstance().getConfig().getCacheDirName();
                    return cacheDir;
                }
            }
        }
        return null;
    }

    public static String buildFileName(MediaModel mediaModel) {
        String fileName = FileUtils.getFileName(mediaModel.getFilePath());
        // An empty name becomes vms_Media_ plus the current milliseconds; then source type 0 keeps
        // the name, 2 appends .gif and any other type appends .jpg.
        if (TextUtils.isEmpty(fileName)) {
            fileName = "vms_Media_" + System.currentTimeMillis();
        }
        if (0 == mediaModel.getSourceType()) {
            fileName = fileName + "";
        } else {
            if (mediaModel.getSourceType() == 2) {
                fileName += ".gif";
            } else {
                fileName += ".jpg";
            }
        }
        return fileName;
    }

    /**
     * 针对重命名处理
     */
    public static String createUniqueFile(String versionPath, String filePath, String ext) {
        // A path without '.' gives null. The base name lies between the last '/' and the last '.',
        // and ext defaults to the original extension with its dot: /v/ with /a/pic.png and .jpg
        // tries /v/pic_1.jpg, /v/pic_2.jpg and so on until no regular file has the name;
        // versionPath needs its own trailing separator.
        int fileNameIndex = filePath.lastIndexOf('.');
        if (fileNameIndex < 0) {
            return null;
        }

        String fileName = filePath.substring(filePath.lastIndexOf('/') + 1, fileNameIndex);
        if (ext == null) {
            ext = filePath.substring(fileNameIndex);
        }

        File file;
        int index = 0;
        do {
            file = new File(versionPath + fileName + "_" + (++index) + ext);
        } while (file.isFile() && file.exists());

        return file.getAbsolutePath();
    }

    /**
     * 压缩成缩略图
     *
     * @param originalPath 原文件路径
     * @return 缩略图文件路径
     */
    public static String compressImage(String originalPath, String versionPath, boolean canUseOriginal) {
        // Null comes back for a null versionPath, a missing source, a path without an extension, a
        // failed decode or any exception.
        if (versionPath == null) {
            return null;
        }
        FileOutputStream fos = null;
        String fileName;
        try {
            if (!new File(originalPath).exists()) {
                return null;
            }

            boolean isGif = 301 == MediaTypeUtils.GetFileMediaType(originalPath);
            // Example: at config level 0 the preset is 1080x720 = 777,600 pixels, so a 1200x700
            // image (840,000) is recompressed although its width fits.
            if (!isOversized(originalPath) && (!isGif || canUseOriginal)) {
                //没有超过最大图片尺寸,且为非GIF文件或允许使用原图时,可以使用原图
                return originalPath;
            }
            // The .jpg name goes only to a file flagged isGif without canUseOriginal, matching the
            // JPEG branch below; all others get .png.
            fileName = createUniqueFile(versionPath, originalPath, (isGif && !canUseOriginal) ? ".jpg" : ".png");
            if (fileName == null)
                return null;
            Bitmap bitmap = decodeBitmap(originalPath, getTargetSize());
            if (bitmap == null) return null;
            if (!DirectoryUtils.isDirectoryExisted(versionPath)) {
                DirectoryUtils.createMultilevelDirectory(versionPath);
            }
            File file = new File(fileName);
            if (file.exists()) {
                file.delete();
            }
            fos = new FileOutputStream(new File(fileName));
            if (!isGif || canUseOriginal) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                int iRotation = getImageRotation(originalPath);
                ExifInterface exifInterface = new ExifInterface(fileName);
                exifInterface.setAttribute(ExifInterface.TAG_MODEL, "" + iRotation);
                exifInterface.saveAttributes();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return fileName;
    }

    /**
     * 根据配置确定缩略图尺寸
     */
    public static GSzie getTargetSize() {
        // Level 0 gives sizeMid, 1 gives sizeHd and any other value sizeSmall; the config is read
        // without a null check.
        int index = AppManager.getInstance().getConfig().getImageSizeLevel();
        for (int i = 0; i < 2; i++) {
            if (index == i) {
                switch (i) {
                    case 0:
                        return ImageUtils.sizeMid;
                    case 1:
                        return ImageUtils.sizeHd;
                }
            }
        }
        return ImageUtils.sizeSmall;
    }

    public static boolean isVideoFile(String filePath) {
        if (filePath == null) {
            return false;
        }
        return MediaTypeUtils.IsVideoFileType(MediaTypeUtils.GetFileMediaType(filePath));
    }

    public static boolean isGifFile(String path) {
        return (path != null && path.toLowerCase().contains(".gif"));
    }

    /**
     * Compares pixel area, not each side, after a header-only decode.
     */
    public static boolean isOversized(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        //只读取图像尺寸
        BitmapFactory.decodeFile(filePath, options);
        int height = options.outHeight;
        int width = options.outWidth;
        GSzie size = getTargetSize();
        return width * height > size.width * size.height;
    }
}
