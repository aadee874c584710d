package com.selvanex.teldedex.editorx.board.kit.text.model;

import com.selvanex.mobile.engine.model.EffectDataModel;

/**
 * A text effect of a kit template as one row of the kit text list, with whether the row is chosen.
 */
public class EffectDataModelWrapper {

    private EffectDataModel effectDataModel;
    private boolean choose;

    public EffectDataModel getEffectDataModel() {
        return effectDataModel;
    }

    public void setEffectDataModel(EffectDataModel effectDataModel) {
        this.effectDataModel = effectDataModel;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
