package com.selvanex.teldedex.app.iaputils;

import com.selvanex.teldedex.app.operation.OperationDataCenter;

import d.d.ab;
import d.d.b_2;

/**
 * Holds one display record and builds its JSON for every emitter passed to subscribe.
 */
class DisplayDataSubscriber implements b_2 {
    private final OperationDataCenter.DisplayData dataModel;

    public DisplayDataSubscriber(OperationDataCenter.DisplayData displayData) {
        this.dataModel = displayData;
    }

    @Override
    public void subscribe(ab emitter) {
        IapDelegate.subscribeDisplayData(this.dataModel, emitter);
    }
}
