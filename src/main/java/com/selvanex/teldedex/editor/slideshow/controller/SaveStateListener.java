/*
 * Adapts the purchase-check callback to the slideshow editor controller by passing each pay-check
 * result, together with the owning controller, to the controller's static handler.
 */
package com.selvanex.teldedex.editor.slideshow.controller;

import unnamed.PurchaseCheck;

class SaveStateListener implements PurchaseCheck.PayCheckCallback {

    private final SlideEditorController owner;

    public SaveStateListener(SlideEditorController owner) {
        this.owner = owner;
    }

    @Override
    public void onPayChecked(boolean isPaySucceed) {
        SlideEditorController.handlePayResult(this.owner, isPaySucceed);
    }

}
