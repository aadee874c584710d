/*
 * Maps the twenty-four referenced views of the extra help layout onto the abstract binding:
 * fourteen Button, four EditText, four CheckBox and two TextView. The static table gives each id a
 * slot, and mapBindings fills a 25-slot array from the RelativeLayout root. The constructor casts
 * each slot and passes it in the order the parent constructor takes. There are no variables or
 * observed fields, so mDirtyFlags, locked on the instance, is the only state that changes after
 * construction.
 */
package com.galribex.videomaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.movisvideo.videomaker.videoeffect.pro.R;

import androidx.databinding.DataBindingComponent;

public class ActivityExtraHelpBindingImpl extends ActivityExtraHelpBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final RelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots run from 1 to 24, with 0 left for the root. The slot is the array index the
        // constructor reads; for example, R.id.edittext_snsflag at slot 1 is cast to EditText.
        sparseIntArray.put(R.id.edittext_snsflag, 1);
        sViewsWithIds.put(R.id.btn_snsflag_apply, 2);
        sViewsWithIds.put(R.id.device_deactive, 3);
        sViewsWithIds.put(R.id.edittext_appkey, 4);
        sViewsWithIds.put(R.id.btn_apply_appkey, 5);
        sViewsWithIds.put(R.id.btn_cursp, 6);
        sViewsWithIds.put(R.id.btn_getsp, 7);
        sViewsWithIds.put(R.id.btn_mediacheck, 8);
        sViewsWithIds.put(R.id.btn_apply_abtest_value, 9);
        sViewsWithIds.put(R.id.editTextABTest, 10);
        sViewsWithIds.put(R.id.btn_apk_info, 11);
        sViewsWithIds.put(R.id.btn_update_quality_param, 12);
        sViewsWithIds.put(R.id.setConfigParam, 13);
        sViewsWithIds.put(R.id.btn_export_key_path, 14);
        sViewsWithIds.put(R.id.btn_monitor_setting, 15);
        sViewsWithIds.put(R.id.btn_copy_db, 16);
        sViewsWithIds.put(R.id.et_set_younger_time, 17);
        sViewsWithIds.put(R.id.btn_set_younger_time, 18);
        sViewsWithIds.put(R.id.logger_event_to_web, 19);
        sViewsWithIds.put(R.id.logger_event_to_web_hint, 20);
        sViewsWithIds.put(R.id.ad_log_cb, 21);
        sViewsWithIds.put(R.id.faker_google_channel_cb, 22);
        sViewsWithIds.put(R.id.force_show_logo_watermark_cb, 23);
        sViewsWithIds.put(R.id.txtview_appstate, 24);
    }

    public ActivityExtraHelpBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 25 is the root slot plus 24 ids, and it must stay one above the highest slot
        // in the table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 25, null, sViewsWithIds));
    }

    public ActivityExtraHelpBindingImpl(DataBindingComponent bindingComponent, View view, Object[] array) {
        // Argument order is not slot order. The first view argument is array[21], the CheckBox for
        // R.id.ad_log_cb, and array[13], for R.id.setConfigParam, is cast to Button near the end.
        // With fourteen Buttons in the list, a misplaced index of the same type still compiles.
        super(bindingComponent, view, 0, (CheckBox) array[21], (Button) array[11], (Button) array[9], (Button) array[5], (Button) array[16], (Button) array[6], (Button) array[14], (Button) array[7], (Button) array[8], (Button) array[15], (Button) array[18], (Button) array[2], (Button) array[12], (Button) array[3], (EditText) array[10], (EditText) array[4], (EditText) array[1], (EditText) array[17], (CheckBox) array[22], (CheckBox) array[23], (CheckBox) array[19], (TextView) array[20], (Button) array[13], (TextView) array[24]);
        this.mDirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) array[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        // Sets mDirtyFlags to 1 and requests a rebind, replacing the -1 set above.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
