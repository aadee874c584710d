package com.selvanex.teldedex.app.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.movisvideo.videomaker.videoeffect.pro.R;
import com.selvanex.teldedex.EventActivity;
import com.selvanex.teldedex.permission.PermissionHelper;

import unnamed.AppStringIds;

/**
 * The permission settings screen: one row each for the app's storage, camera and microphone
 * permissions, saying whether it is allowed. A row whose permission is missing asks for it; an
 * allowed one opens the app's system settings, where it can be taken back. The rows, their order and
 * these actions are this build's choice, after the permission strings the first commit names.
 */
public class SettingPermissionAct extends EventActivity {
    private static final int[] LABELS = {AppStringIds.PERMISSION_STORAGE, AppStringIds.PERMISSION_CAMERA, AppStringIds.PERMISSION_MIC};

    private final String[][] permissions = {PermissionHelper.storagePermissions(),
            {Manifest.permission.CAMERA}, {Manifest.permission.RECORD_AUDIO}};
    private final TextView[] rows = new TextView[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_permission_act);
        rows[0] = findViewById(R.id.setting_permission_storage);
        rows[1] = findViewById(R.id.setting_permission_camera);
        rows[2] = findViewById(R.id.setting_permission_mic);
        rows[0].setOnClickListener(new PermissionFirstClickListener(this));
        rows[1].setOnClickListener(new PermissionSecondClickListener(this));
        rows[2].setOnClickListener(new PermissionThirdClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshRows();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
        super.onRequestPermissionsResult(requestCode, names, results);
        refreshRows();
    }

    static void handleFirstClick(SettingPermissionAct activity, View view) {
        activity.onRowClick(0);
    }

    static void handleSecondClick(SettingPermissionAct activity, View view) {
        activity.onRowClick(1);
    }

    static void handleThirdClick(SettingPermissionAct activity, View view) {
        activity.onRowClick(2);
    }

    private void onRowClick(int row) {
        if (isAllowed(row)) {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getPackageName(), null)));
        } else {
            ActivityCompat.requestPermissions(this, permissions[row], row);
        }
    }

    private boolean isAllowed(int row) {
        for (String permission : permissions[row]) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void refreshRows() {
        for (int i = 0; i < rows.length; i++) {
            rows[i].setText(getString(LABELS[i]) + ": "
                    + getString(isAllowed(i) ? AppStringIds.PERMISSION_ALLOW : AppStringIds.PERMISSION_DENY));
        }
    }
}
