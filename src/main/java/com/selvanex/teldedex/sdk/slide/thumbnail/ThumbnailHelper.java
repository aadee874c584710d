/*
 * Static helpers for storyboard clips and image files: reading EXIF orientation and dates,
 * classifying a path as image or video, finding the first real clip and its display size, deriving
 * an output size, and building and saving cropped thumbnails. getClipAt hides a leading cover
 * clip, so getClipSize, and getOutputSize through it, always work on the first clip after any
 * cover. createThumbnail combines getExifRotation and getFileMediaType to decode, rotate, crop and
 * scale a file into a bitmap of the target size. No state is kept between calls; failures show up
 * as null results or silent returns with a printed stack trace.
 */
package com.selvanex.teldedex.sdk.slide.thumbnail;

import teldedex.engine.base.QVideoInfo;
import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QSceneClip;
import teldedex.engine.cover.QCover;
import teldedex.engine.storyboard.QStoryboard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.text.TextUtils;

import com.selvanex.mobile.engine.clip.util.CoverSubtitleUtil;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.geometry.FileUtils;
import com.selvanex.mobile.engine.geometry.MediaTypeUtils;
import com.selvanex.mobile.engine.geometry.SizeUtils;

import unnamed.ImageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ThumbnailHelper {
    /**
     * Maps the EXIF orientation tag to clockwise degrees: 3 gives 180, 6 gives 90 and 8 gives 270;
     * an unreadable file, a missing tag or any other value gives 0.
     */
    public static int getExifRotation(String path) {
        int rotation;
        int attributeInt;
        ExifInterface exifInterface;
        try {
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
            exifInterface = null;
        }
        if (exifInterface == null || (attributeInt = exifInterface.getAttributeInt("Orientation", -1)) == -1) {
            rotation = 0;
        } else if (attributeInt != 3) {
            if (attributeInt == 6) {
                rotation = 90;
            } else if (attributeInt != 8) {
                rotation = 0;
            } else {
                rotation = 270;
            }
        } else {
            rotation = 180;
        }
        return rotation;
    }

    /**
     * Returns 0 for an empty path or a type that is neither image nor video, 1 for an image and 2
     * for a video, as MediaTypeUtils decides from the path.
     */
    public static int getFileMediaType(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        int mediaType = MediaTypeUtils.GetFileMediaType(path);
        if (MediaTypeUtils.IsImageFileType(mediaType)) {
            return 1;
        }
        if (!MediaTypeUtils.IsVideoFileType(mediaType)) {
            return 0;
        }
        return 2;
    }

    /**
     * index counts a cover as position 0 when the storyboard has one, so the storyboard's own clip
     * index is one less; with a cover, index 1 reads clip 0 and index 0 returns null. Out-of-range
     * indexes and a null storyboard also give null.
     */
    public static QClip getClipAt(QStoryboard storyboard, int index) {
        if (storyboard == null) {
            return null;
        }
        if (CoverSubtitleUtil.hasCover(storyboard)) {
            index--;
        }
        if (index < 0 || index >= storyboard.getClipCount()) {
            return null;
        }
        return storyboard.getClip(index);
    }

    public static VeMSize getClipSize(QStoryboard storyboard) {
        VeMSize size;
        QClip clip;
        boolean failed;
        int rotation;
        // Both branches end up asking for the storyboard's clip 0, the first clip after any cover,
        // because getClipAt subtracts one when a cover exists.
        if (CoverSubtitleUtil.hasCover(storyboard)) {
            clip = getClipAt(storyboard, 1);
            size = null;
        } else {
            size = null;
            clip = getClipAt(storyboard, 0);
        }
        if (clip != null) {
            // Scene clips and covers are treated as unrotated, and their rotation property is not
            // read.
            if ((clip instanceof QSceneClip) || (clip instanceof QCover)) {
                rotation = 0;
                failed = false;
            } else {
                try {
                    rotation = (Integer) clip.getProperty(QClip.PROP_CLIP_ROTATION);
                    // Normalises the angle: -90 becomes (-90 % 360) + 360 = 270 and 450 becomes
                    // 90; values from 0 to 360 are kept as they are.
                    if (rotation < 0) {
                        rotation = (rotation % 360) + 360;
                    } else if (rotation > 360) {
                        rotation %= 360;
                    }
                    failed = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    failed = true;
                    rotation = 0;
                }
            }
            // Size stays null when the clip has no source info, and null is also returned when no
            // clip is found.
            QVideoInfo videoInfo = (QVideoInfo) clip.getProperty(QClip.PROP_CLIP_SOURCE_INFO);
            if (videoInfo != null) {
                size = new VeMSize(videoInfo.get(3), videoInfo.get(4));
            }
            // A rotated clip reports its size before rotation, so swap the sides
            if (size != null && !failed && (rotation == 90 || rotation == 270)) {
                int height = size.height;
                size.height = size.width;
                size.width = height;
            }
        }
        return size;
    }

    public static Bitmap createThumbnail(String path, int targetWidth, int targetHeight, int extraRotation) {
        if (!FileUtils.isFileExisted(path)) {
            return null;
        }
        try {
            // The first decode reads only the bounds, so ImageUtils.calculateInSampleSize can
            // choose a downsampling factor from the real dimensions before the full decode.
            int orientation = getExifRotation(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sampleSize = ImageUtils.calculateInSampleSize(options, targetWidth, targetHeight, false);
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            // Images are decoded with the sample size; videos get a frame thumbnail from
            // ThumbnailUtils, which does not use the sample size; any other type returns null.
            Bitmap decoded = getFileMediaType(path) == 1 ? BitmapFactory.decodeFile(path, options) : getFileMediaType(path) == 2 ? ThumbnailUtils.createVideoThumbnail(path, 1) : null;
            if (decoded == null) {
                return null;
            }
            Matrix matrix = new Matrix();
            // Applies the EXIF rotation and the caller's extra rotation in one transform.
            matrix.postRotate(orientation + extraRotation);
            Bitmap rotated;
            try {
                // Width and height are rounded down to multiples of 4 before rotating, so 1082
                // becomes 1080. If this fails, the decoded bitmap is freed and the method ends up
                // returning null.
                rotated = Bitmap.createBitmap(decoded, 0, 0, (decoded.getWidth() >> 2) << 2, (decoded.getHeight() >> 2) << 2, matrix, true);
            } catch (Throwable unused) {
                decoded.recycle();
                rotated = null;
            }
            // createBitmap can return the source itself, so the decoded bitmap is freed only when
            // a new one was made.
            if (rotated != null && decoded != rotated) {
                decoded.recycle();
            }
            if (rotated != null) {
                int width = rotated.getWidth();
                int height = rotated.getHeight();
                int cropX;
                int cropY;
                // Crop to the target aspect ratio, keeping offsets and sizes multiples of 4
                if (width * targetHeight > targetWidth * height) {
                    cropX = ((int) ((width - (targetWidth / (((float) targetHeight) / height))) * 0.5f) >> 2) << 2;
                    width = ((width - (cropX * 2)) >> 2) << 2;
                    cropY = 0;
                } else {
                    // Taller sources are cropped at top and bottom in the same way, with the roles
                    // of width and height swapped.
                    cropY = ((int) ((height - (targetHeight / (((float) targetWidth) / width))) * 0.5f) >> 2) << 2;
                    height = ((height - (cropY * 2)) >> 2) << 2;
                    cropX = 0;
                }
                Bitmap cropped = Bitmap.createBitmap(rotated, cropX, cropY, width, height);
                Bitmap scaled = Bitmap.createScaledBitmap(cropped, targetWidth, targetHeight, false);
                // Each intermediate bitmap is freed only when a later step produced a new object.
                // The isRecycled check covers the case where cropped was the rotated bitmap and
                // has just been freed.
                if (scaled != cropped) {
                    cropped.recycle();
                    cropped = null;
                }
                if (cropped != rotated && !rotated.isRecycled()) {
                    rotated.recycle();
                }
                return scaled;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when the storyboard is null or getClipSize finds no size; otherwise it starts
     * from the clip size aligned by SizeUtils.alignSizeTo16.
     */
    public static VeMSize getOutputSize(QStoryboard storyboard) {
        if (storyboard == null) {
            return null;
        }
        VeMSize clipSize = getClipSize(storyboard);
        if (clipSize != null) {
            VeMSize alignSizeTo16 = SizeUtils.alignSizeTo16(clipSize);
            // Orientation is decided on the aligned size, and a square counts as portrait.
            boolean landscape = alignSizeTo16.width > alignSizeTo16.height;
            VeMSize squareMaxSize = SizeUtils.getSquareMaxSize();
            int maxWidth = squareMaxSize.width;
            int maxHeight = squareMaxSize.height;
            int width = alignSizeTo16.width;
            int height = alignSizeTo16.height;
            // Fit into the maximum size when the area or either side (by orientation) exceeds it
            boolean needsFit = !(width * height <= maxWidth * maxHeight
                    && (landscape ? width <= maxWidth && height <= maxHeight : height <= maxWidth && width <= maxHeight));
            if (needsFit) {
                // Portrait sizes are transposed before fitting and back afterwards, so
                // fitSizeToBounds sees the longer side as the width, matching the landscape
                // maximum.
                if (!landscape) {
                    alignSizeTo16 = new VeMSize(alignSizeTo16.height, alignSizeTo16.width);
                }
                alignSizeTo16 = SizeUtils.fitSizeToBounds(alignSizeTo16, squareMaxSize);
                if (!landscape) {
                    alignSizeTo16 = new VeMSize(alignSizeTo16.height, alignSizeTo16.width);
                }
            }
            // With the feature flag set, one side is enlarged to the maximum size's aspect ratio
            // in the same orientation. With a 16x9 aspect, 1000x720 gives scaledWidth = 720 * 16 /
            // 9 = 1280, which is not below 1000, so the result is 1280x720. 1600x720 instead keeps
            // 1600 and sets the height to 1600 * 9 / 16 = 900. Integer division truncates.
            if (CoverSubtitleUtil.hasFeatureFlag(storyboard)) {
                VeMSize aspectSize = new VeMSize(landscape ? squareMaxSize.width : squareMaxSize.height, landscape ? squareMaxSize.height : squareMaxSize.width);
                int outWidth = alignSizeTo16.width;
                int outHeight = alignSizeTo16.height;
                int scaledWidth = outHeight * aspectSize.width / aspectSize.height;
                if (scaledWidth < outWidth) {
                    outHeight = outWidth * aspectSize.height / aspectSize.width;
                } else {
                    outWidth = scaledWidth;
                }
                alignSizeTo16 = new VeMSize(outWidth, outHeight);
            }
            return alignSizeTo16;
        }
        return clipSize;
    }

    public static void saveBitmap(String path, Bitmap bitmap) {
        // Uses a compression quality of 85.
        saveBitmap(path, bitmap, 85);
    }

    /**
     * Does nothing for a null path or bitmap, and returns silently when the file can't be created
     * or opened.
     */
    public static void saveBitmap(String path, Bitmap bitmap, int quality) {
        if (path == null || bitmap == null) {
            return;
        }
        File file = new File(path);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        FileOutputStream fileOutputStream;
        try {
            fileOutputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e4) {
            e4.printStackTrace();
            return;
        }
        // The extension check ignores case and uses Locale.US, so locale-specific upper-casing
        // can't change the suffix; anything other than .png is written as JPEG.
        Bitmap.CompressFormat compressFormat = path.toUpperCase(Locale.US).endsWith(".PNG") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        bitmap.compress(compressFormat, quality, fileOutputStream);
        try {
            fileOutputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fileOutputStream.close();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Parses the colon-separated EXIF date-time layout; text that doesn't match gives null.
     */
    public static Date parseExifDate(String value) {
        Date date;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
        try {
            date = simpleDateFormat.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }
}
