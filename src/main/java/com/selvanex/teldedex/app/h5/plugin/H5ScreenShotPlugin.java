/*
 * Captures the H5 container view as a bitmap, writes it to the app image directory on a background
 * thread, registers it with the media store and then replies to the page with a "success" flag.
 * handleAction draws the view and builds the path. saveScreenShot runs the save on an RxJava io
 * scheduler and switches to the main thread for the reply. saveBitmap does the file write,
 * choosing the format from the path. The page is answered once either way: success true after a
 * completed save, or the prefilled false when any step throws.
 */
package com.selvanex.teldedex.app.h5.plugin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.selvanex.teldedex.app.media.MediaStoreHelper;
import com.selvanex.teldedex.common.AppLog;
import com.selvanex.teldedex.common.LorvovioPathConfig;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.H5Action;
import unnamed.H5CallContext;
import unnamed.H5EventArgs;
import unnamed.H5Plugin;
import unnamed.ViewIds;

@H5Action(value = "screenShotCallBack")
public class H5ScreenShotPlugin implements H5Plugin {

    @Override
    public void handleEvent(H5EventArgs arg) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean onInterceptAction(H5CallContext ctx) throws JSONException {
        return false;
    }

    @Override
    public boolean handleAction(final H5CallContext call) throws JSONException {
        String action = call.getAction();
        // Other action names skip this block and still return true without a response.
        if ("screenShotCallBack".equalsIgnoreCase(action)) {
            final JSONObject ret = new JSONObject();
            // Prefilled with false so the error path can reply with this same object unchanged.
            ret.put("success", false);
            View h5View = call.getActivity().findViewById(ViewIds.pc_h5_container);
            // The bitmap matches the view's current laid-out size in ARGB_8888, which uses 4 bytes
            // per pixel.
            Bitmap bitmap = Bitmap.createBitmap(
                    h5View.getWidth(),
                    h5View.getHeight(), Bitmap.Config.ARGB_8888);
            //使用Canvas，调用控件本身内建的draw(Canvas)方法来进行图片的生成
            Canvas canvas = new Canvas(bitmap);
            h5View.draw(canvas);
            final long time = System.currentTimeMillis();
            // The name embeds the timestamp, e.g. time 12345 gives imageDir +
            // "h5screenshot12345.PNG"; the same time is passed to the media store entry.
            final String path = LorvovioPathConfig.getInstance().imageDir + "h5screenshot" + time + ".PNG";
            saveScreenShot(call, bitmap, path, ret, time);
        }
        return true;
    }

    public static void saveScreenShot(
            final H5CallContext call, final Bitmap bitmap,
            final String path, final JSONObject ret, final long time) {
        // just(TRUE) emits one item, so doOnNext runs once on an io thread; any exception thrown
        // there, including the IOException below, skips onNext and reaches onError on the main
        // thread.
        Observable.just(Boolean.TRUE).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).doOnNext(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // A failure to open or close the file becomes an error, so the page receives
                // success false.
                if (!saveBitmap(bitmap, path)) {
                    throw new IOException("saveBitmap failed: " + path);
                }
                MediaStoreHelper.addToMediaStore(call.getActivity().getApplicationContext(), path, time);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Boolean value) {
                handleResult(value);
            }

            @Override
            public void onError(Throwable e) {
                AppLog.log("HybridScreenShotPlugin dev createAndSaveBitmap onError error msg = " + e.getMessage());
                call.respond(ret);
            }

            @Override
            public void onComplete() {

            }

            public void handleResult(Boolean aBoolean) {
                try {
                    ret.put("success", true);
                } catch (Exception _e) {
                    // "success" stays false
                } finally {
                    // Responding in finally means the page gets an answer even if the put above
                    // throws; the media scan broadcast follows only while the activity is still
                    // running.
                    call.respond(ret);
                    if (!call.getActivity().isFinishing()) {
                        Uri data = Uri.parse("file://" + path);
                        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        scanIntent.setData(data);
                        call.getActivity().sendBroadcast(scanIntent);
                    }
                }
            }
        });
    }

    public static boolean saveBitmap(Bitmap mBitmap, String path) {

        File file = new File(path);
        file.setLastModified(System.currentTimeMillis());

        OutputStream os = null;

        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
        } catch (FileNotFoundException e) {
            // If the file cannot be opened, for instance because its directory does not exist, the
            // method returns false and nothing is written.
            return false;
        }

        Bitmap.CompressFormat fmt = Bitmap.CompressFormat.JPEG;
        // This is a case-insensitive search for ".PNG" anywhere in the path: "a.png" and "a.PNG"
        // give PNG, while "a.jpg" gives JPEG.
        if (path.toUpperCase(Locale.US).lastIndexOf(".PNG") != -1) {
            fmt = Bitmap.CompressFormat.PNG;
        }
        // Quality 100 is the highest JPEG setting; PNG is lossless and ignores it.
        mBitmap.compress(fmt, 100, os);

        try {
            // Closing flushes the buffered stream, so a failure here counts as a failed save.
            os.close();
        } catch (IOException e) {
            return false;
        }
        return true;
    }
}
