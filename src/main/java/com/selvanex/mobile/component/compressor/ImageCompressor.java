/*
 * Decodes one image source, optionally with a reduced sample size, rotates it when
 * CompressStrategy reports a rotation, re-encodes it at the given quality and writes it to the
 * output file. The constructor reads only the image dimensions, so calculateSampleSize can choose
 * a sample size before any pixels are loaded.
 */
package com.selvanex.mobile.component.compressor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Transform bitmap partner
 */
class ImageCompressor {
    private boolean usePng;
    private boolean downSample;
    private int quality;

    private int width;
    private int height;

    private File outputFile;
    private VipModuleImpl source;

    public ImageCompressor(VipModuleImpl source, File output, boolean usePng, int quality, boolean downSample) throws IOException {
        this.outputFile = output;
        this.source = source;
        this.usePng = usePng;
        this.quality = quality;
        this.downSample = downSample;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding returns no bitmap and only fills outWidth and outHeight.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeStream(source.openStream(), null, options);
        width = options.outWidth;
        height = options.outHeight;
    }

    /**
     * Rounds odd sides up to even, then picks the sample size by aspect ratio. For example,
     * 3000x4000 gives scale 0.75 and a long side of 4000, so the result is 2. 1080x1920 gives
     * exactly 0.5625, so 1920/1280 gives 1. 1000x3000 gives scale 0.333, so ceil(3000/3840) gives
     * 1.
     */
    private int calculateSampleSize() {
        width = (width % 2 == 1) ? width + 1 : width;
        height = (height % 2 == 1) ? height + 1 : height;

        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        float scale = (float) shortSide / longSide;

        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide > 4990 && longSide < 10240) {
                return 4;
            } else {
                // Integer division by 1280, with a quotient of 0 raised to 1 so the sample size
                // never drops below 1.
                return longSide / 1280 == 0 ? 1 : longSide / 1280;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            return longSide / 1280 == 0 ? 1 : longSide / 1280;
        } else {
            return (int) Math.ceil(longSide / (1280.0 / scale));
        }
    }

    private Bitmap rotateBitmap(Bitmap src, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The true flag enables bilinear filtering while rotating the full bitmap.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    public File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Without downSample the image is decoded at full resolution.
        options.inSampleSize = downSample ? calculateSampleSize() : 1;

        Bitmap tagBitmap = BitmapFactory.decodeStream(source.openStream(), null, options);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        CompressStrategy strategy = CompressStrategy.SINGLE;
        // Orientation is read from a separately opened stream, not from the one already decoded.
        if (strategy.needRotate(source.openStream())) {
            tagBitmap = rotateBitmap(tagBitmap, strategy.getRotation(source.openStream()));
        }
        // Encodes into memory first, so the bitmap can be recycled to free its pixels before the
        // file is written.
        tagBitmap.compress(usePng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, stream);
        tagBitmap.recycle();

        // Creates or overwrites outputFile; try-with-resources closes the stream even if the write
        // fails.
        try (FileOutputStream fos = new FileOutputStream(outputFile)) {
            fos.write(stream.toByteArray());
            fos.flush();
            fos.close();
        }
        stream.close();

        return outputFile;
    }
}
