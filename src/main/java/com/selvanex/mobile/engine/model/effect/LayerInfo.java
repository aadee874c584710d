package com.selvanex.mobile.engine.model.effect;

/** An effect group and the layer it sits on. */
public class LayerInfo {
    public int groupId;
    public float layerId;

    public LayerInfo() {
    }

    public LayerInfo(int groupId, float layerId) {
        this.groupId = groupId;
        this.layerId = layerId;
    }
}
