/*
 * Mutable data holder for one video label: an id, a name, an ordering number and a selectable
 * flag, with the name exposed as the XyFlowTagInfo tag title.
 */
package com.selvanex.teldedex.app.school.api.model;

import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;

public final class VideoLabelInfo implements com.selvanex.mobile.platform.school.api.model.XyFlowTagInfo {
    /**
     * The defaults keep every field non-null from the start: an empty name, zero id and order
     * number, and an unselected flag.
     */
    private String name ="";
    private Number id = (Number) 0;

    private Number orderNo = (Number) 0;

    /**
     * Observers watch this field instance, so after setSelectedField replaces it, anyone still
     * holding the old field no longer sees changes made here.
     */
    private ObservableField<Boolean> isSelectedField = new ObservableField<>(Boolean.FALSE);

    public VideoLabelInfo() {
        super();
    }

    public final Number getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final Number getOrderNo() {
        return this.orderNo;
    }

    /**
     * Returns the same value as getName, which is how the label takes part in the XyFlowTagInfo
     * interface.
     */
    public String getTagTitle() {
        return this.name;
    }


    public final ObservableField<Boolean> isSelectedField() {
        return this.isSelectedField;
    }

    public final void setId(Number id) {
        // Each setter throws NullPointerException on null, so the fields stay non-null after
        // construction.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setOrderNo(Number orderNo) {
        Intrinsics.checkNotNullParameter(orderNo, "<set-?>");
        this.orderNo = orderNo;
    }

    public final void setSelectedField(ObservableField<Boolean> isSelectedField) {
        Intrinsics.checkNotNullParameter(isSelectedField, "<set-?>");
        this.isSelectedField = isSelectedField;
    }
}
