package com.galribex.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;

/**
 * Binding for R.layout.activity_extra_help: one final field per view with an id, in the order
 * ActivityExtraHelpBindingImpl passes them.
 */
public abstract class ActivityExtraHelpBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox adLogCb;

    @NonNull
    public final Button btnApkInfo;

    @NonNull
    public final Button btnApplyAbtestValue;

    @NonNull
    public final Button btnApplyAppkey;

    @NonNull
    public final Button btnCopyDb;

    @NonNull
    public final Button btnCursp;

    @NonNull
    public final Button btnExportKeyPath;

    @NonNull
    public final Button btnGetsp;

    @NonNull
    public final Button btnMediacheck;

    @NonNull
    public final Button btnMonitorSetting;

    @NonNull
    public final Button btnSetYoungerTime;

    @NonNull
    public final Button btnSnsflagApply;

    @NonNull
    public final Button btnUpdateQualityParam;

    @NonNull
    public final Button deviceDeactive;

    @NonNull
    public final EditText editTextABTest;

    @NonNull
    public final EditText edittextAppkey;

    @NonNull
    public final EditText edittextSnsflag;

    @NonNull
    public final EditText etSetYoungerTime;

    @NonNull
    public final CheckBox fakerGoogleChannelCb;

    @NonNull
    public final CheckBox forceShowLogoWatermarkCb;

    @NonNull
    public final CheckBox loggerEventToWeb;

    @NonNull
    public final TextView loggerEventToWebHint;

    @NonNull
    public final Button setConfigParam;

    @NonNull
    public final TextView txtviewAppstate;

    public ActivityExtraHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox adLogCb
        , Button btnApkInfo
        , Button btnApplyAbtestValue
        , Button btnApplyAppkey
        , Button btnCopyDb
        , Button btnCursp
        , Button btnExportKeyPath
        , Button btnGetsp
        , Button btnMediacheck
        , Button btnMonitorSetting
        , Button btnSetYoungerTime
        , Button btnSnsflagApply
        , Button btnUpdateQualityParam
        , Button deviceDeactive
        , EditText editTextABTest
        , EditText edittextAppkey
        , EditText edittextSnsflag
        , EditText etSetYoungerTime
        , CheckBox fakerGoogleChannelCb
        , CheckBox forceShowLogoWatermarkCb
        , CheckBox loggerEventToWeb
        , TextView loggerEventToWebHint
        , Button setConfigParam
        , TextView txtviewAppstate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLogCb = adLogCb;
        this.btnApkInfo = btnApkInfo;
        this.btnApplyAbtestValue = btnApplyAbtestValue;
        this.btnApplyAppkey = btnApplyAppkey;
        this.btnCopyDb = btnCopyDb;
        this.btnCursp = btnCursp;
        this.btnExportKeyPath = btnExportKeyPath;
        this.btnGetsp = btnGetsp;
        this.btnMediacheck = btnMediacheck;
        this.btnMonitorSetting = btnMonitorSetting;
        this.btnSetYoungerTime = btnSetYoungerTime;
        this.btnSnsflagApply = btnSnsflagApply;
        this.btnUpdateQualityParam = btnUpdateQualityParam;
        this.deviceDeactive = deviceDeactive;
        this.editTextABTest = editTextABTest;
        this.edittextAppkey = edittextAppkey;
        this.edittextSnsflag = edittextSnsflag;
        this.etSetYoungerTime = etSetYoungerTime;
        this.fakerGoogleChannelCb = fakerGoogleChannelCb;
        this.forceShowLogoWatermarkCb = forceShowLogoWatermarkCb;
        this.loggerEventToWeb = loggerEventToWeb;
        this.loggerEventToWebHint = loggerEventToWebHint;
        this.setConfigParam = setConfigParam;
        this.txtviewAppstate = txtviewAppstate;
    }

    @NonNull
    public static ActivityExtraHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExtraHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExtraHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityExtraHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityExtraHelpBinding>inflateInternal(inflater, R.layout.activity_extra_help, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityExtraHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityExtraHelpBinding>inflateInternal(inflater, R.layout.activity_extra_help, null, false, component);
    }

    @Deprecated
    public static ActivityExtraHelpBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityExtraHelpBinding) bind(component, view, R.layout.activity_extra_help);
    }
}
