/*
 * Adapts one display entry to RxJava's Single.create: on each subscription it hands the stored
 * entry and the emitter to IapDelegate.subscribeDisplayData, which builds and emits the JSON.
 */
package com.selvanex.teldedex.app.iaputils;

import com.selvanex.teldedex.app.operation.OperationDataCenter;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

class DisplayDataSubscriber implements SingleOnSubscribe {
    private final OperationDataCenter.DisplayData dataModel;

    public DisplayDataSubscriber(OperationDataCenter.DisplayData displayData) {
        this.dataModel = displayData;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        IapDelegate.subscribeDisplayData(this.dataModel, emitter);
    }
}
