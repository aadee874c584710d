/*
 * Starts the system camera or image picker for a caller and closes itself when a result returns.
 * onCreate reads a CropOption and a mode from the intent, then sets the FileProvider authority and
 * the file locations through initPaths. Mode 1 launches the camera with imageFile as its output
 * target, and mode 2 launches the gallery picker. onActivityResult closes the activity for its
 * known request codes.
 */
package com.bradalio.component.syscamera.request;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import com.bradalio.component.syscamera.R;

import java.io.File;

import unnamed.CameraFileHelper;

public class SysCameraProxyActivity extends Activity {

    public File imageFile;
    public File cropFile;
    public String authority;
    public CropOption cropOption;

    /**
     * Gives the camera a writable URI for imageFile. From API 24 it is a FileProvider content URI
     * with read and write grants; below that it is a plain file URI. Any exception leaves launched
     * false, so the activity finishes instead of staying open. Examples are an authority with no
     * matching provider or no app that handles the intent.
     */
    public void launchCamera() {
        boolean launched = false;
        if (imageFile == null) {
            return;
        }
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri fileUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri = FileProvider.getUriForFile(this, this.authority, imageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Log.d("vmsSysCamera", "camera above N = " + fileUri.getPath());
            } else {
                fileUri = Uri.fromFile(imageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                Log.d("vmsSysCamera", "camera below N = " + fileUri.getPath());
            }
            startActivityForResult(intent, 2048);
            launched = true;
        } catch (Exception ex) {
            // no camera could be started; the activity finishes below
        }
        if (!launched) {
            finish();
        }
    }

    /**
     * If no app can handle the pick intent, the exception closes the activity.
     */
    public void launchGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        try {
            startActivityForResult(intent, 2049);
        } catch (Exception ex) {
            finish();
        }
    }

    public final void initPaths() {
        // getUriForFile in launchCamera succeeds only if a provider with this authority, the
        // package name plus ".provider", covers imageFile's path.
        this.authority = getPackageName() + ".provider";
        this.imageFile = new File(CameraFileHelper.getImageFilePath(this));
        this.cropFile = new File(CameraFileHelper.getCropFilePath(this));
        CameraFileHelper.init(this);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.cam_activity_alpha, R.anim.cam_activity_alpha_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("vmsSysCamera", "onActivityResult resultCode = " + resultCode + "，CAMERA_REQUEST_CODE = " + requestCode);
        // 2048 is the camera code and 2049 the gallery code from the launch methods. Any result
        // for them, success or cancel, just closes the activity. Other codes are ignored.
        switch (requestCode) {
            case 2050:
                finish();
                break;
            case 2049:
                finish();
                break;
            case 2048:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        cropOption = getIntent().getParcelableExtra("parcelable_crop_option");
        initPaths();
        final int modeType = getIntent().getIntExtra("extra_key_mode", 0);

        // A mode other than 1 or 2 launches nothing, and the activity stays open.
        switch (modeType) {
            case 1:
                launchCamera();
                break;
            case 2:
                launchGallery();
                break;
            default:
        }
    }
}
