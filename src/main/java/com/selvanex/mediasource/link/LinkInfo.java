package com.selvanex.mediasource.link;

import com.selvanex.mediasource.link.report.LinkType;

import kotlin.jvm.internal.Intrinsics;

public final class LinkInfo {
    private String extraStr;
    private String todoCode;
    private String todoContent;
    private String vcmId;
    private LinkType linkType;

    public final String getVcmId() {
        return this.vcmId;
    }

    public final String getTodoCode() {
        return this.todoCode;
    }

    public final void setTodoCode(String todoCode) {
        this.todoCode = todoCode;
    }

    public final String getTodoContent() {
        return this.todoContent;
    }

    public final void setTodoContent(String todoContent) {
        this.todoContent = todoContent;
    }

    public final String getExtraStr() {
        return this.extraStr;
    }

    public final void setExtraStr(String extraStr) {
        this.extraStr = extraStr;
    }

    public LinkInfo(LinkType linkType) {
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        this.linkType = linkType;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Unset fields print as the text null, because string concatenation turns a null reference
        // into that word.
        sb.append("linkType = " + this.linkType);
        sb.append(", vcmId = " + this.vcmId);
        sb.append(", todoCode = " + this.todoCode);
        sb.append(", todoContent = " + this.todoContent);
        sb.append(", extraStr = " + this.extraStr);
        return sb.toString();
    }
}
