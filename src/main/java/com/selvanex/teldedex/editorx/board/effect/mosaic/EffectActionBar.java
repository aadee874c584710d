/*
 * Wires six buttons inside a given view to one click handler and turns each click into one call on
 * an EffectActionListener: close, add mosaic, replace, copy, key frame or delete. The constructor
 * finds and binds the buttons at once, but the listener only arrives later through
 * setEffectListener, and clicks before that are dropped. updateIcon separately switches the key
 * frame button between its add, delete and disabled looks.
 */
package com.selvanex.teldedex.editorx.board.effect.mosaic;

import android.view.View;

import com.selvanex.teldedex.editorx.board.effect.ui.SimpleIconTextView;
import com.selvanex.teldedex.module.iap.business.bbbb.IapProductType;

import unnamed.EditorDrawableIds;
import unnamed.ViewIds;

public class EffectActionBar implements View.OnClickListener {

    private BoardListener listener;
    private EffectActionListener effectListener;
    private View view;

    private View btnOptionOne;
    private View btnOptionTwo;
    private View btnOptionThree;
    private View btnOptionFour;
    private View btnOptionSix;

    private SimpleIconTextView btnVip;

    /**
     * Status 1 and 2 enable the key frame button with the add or delete icon, and 3 disables it;
     * any other value leaves the button as it is.
     */
    public void updateIcon(int status) {
        switch (status) {
            case 1:
                btnVip.setEnabled(true);
                // key frame add
                btnVip.setImageViewRes(EditorDrawableIds.editorxIconKeyframeAdd);
                break;
            case 2:
                btnVip.setEnabled(true);
                // key frame delete.
                btnVip.setImageViewRes(EditorDrawableIds.editorxIconKeyframeDelete);
                break;
            case 3:
                btnVip.setEnabled(false);
                // key frame disable
                btnVip.setImageViewRes(EditorDrawableIds.editorxIcoEffectKeyDisable);
                break;
        }
    }

    public void setEffectListener(EffectActionListener effectListener) {
        this.effectListener = effectListener;
    }

    /**
     * initViews must run before bindClicks, because bindClicks reads the fields it fills; the view
     * must contain all six ids or binding fails on a null field.
     */
    public EffectActionBar(View view, BoardListener listener) {
        this.view = view;
        this.listener = listener;
        initViews();
        bindClicks();
    }

    private void initViews() {
        btnOptionOne = view.findViewById(ViewIds.layoutBackId);
        btnOptionTwo = view.findViewById(ViewIds.sitvAdd);
        btnOptionThree = view.findViewById(ViewIds.sitvEditId);
        btnOptionFour = view.findViewById(ViewIds.sitvCopyId);
        btnVip = view.findViewById(ViewIds.sitvKeyframeId);
        btnOptionSix = view.findViewById(ViewIds.sitvDeleteId);

        // Marks the key frame button as gated by the KEY_FRAME purchase product.
        btnVip.setVipShow(IapProductType.KEY_FRAME);
    }

    private void bindClicks() {
        btnOptionOne.setOnClickListener(this);
        btnOptionTwo.setOnClickListener(this);
        btnOptionThree.setOnClickListener(this);
        btnOptionFour.setOnClickListener(this);
        btnVip.setOnClickListener(this);
        btnOptionSix.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (effectListener == null) {
            return;
        }
        // Buttons are matched against the clicked view, so a view outside these six produces no
        // callback.
        if (v.equals(btnOptionOne)) {
            effectListener.onClose();
        } else if (v.equals(btnOptionTwo)) {
            effectListener.onAddMosaic();
        } else if (v.equals(btnOptionThree)) {
            effectListener.onReplace();
        } else if (v.equals(btnOptionFour)) {
            effectListener.onCopy();
        } else if (v.equals(btnVip)) {
            effectListener.onKeyFrame();
        } else if (v.equals(btnOptionSix)) {
            effectListener.onDelete();
        }
    }

}
