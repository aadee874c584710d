/*
 * Text view that acts as a button: each tap opens the video editor through AppFunction and then
 * posts the string event reload_data on the default EventBus. It casts its context to Activity, so
 * it must be inflated with an Activity context, or a tap throws ClassCastException.
 */
package com.solletor.videomakermaster;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.selvanex.teldedex.app.function.AppFunction;

import org.greenrobot.eventbus.EventBus;

public class ViewCreatDraft extends AppCompatTextView implements View.OnClickListener{
    public ViewCreatDraft(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClickListener();
    }

    public final void initClickListener() {
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        AppFunction.INSTANCE.openEditorVideo((Activity) getContext());
        EventBus.getDefault().post("reload_data");
    }
}
