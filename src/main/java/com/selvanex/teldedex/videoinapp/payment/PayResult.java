/*
 * Parcelable outcome of one payment: a success flag, status code, message, raw pay data, a refresh
 * flag and an extras Bundle. Handlers build it, and PayHandler sets the refresh flag from the
 * request's needLogin before dispatch. Only refresh can change after construction; extras stays
 * mutable through getExtras.
 */
package com.selvanex.teldedex.videoinapp.payment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PayResult implements Parcelable {
    /**
     * 状态码
     */
    private final int code;

    /**
     * 状态码对应的文案
     */
    private final String message;

    /**
     * 是否成功
     */
    private final boolean success;

    /**
     * 支付数据
     */
    private final String payData;

    /**
     * 是否需要刷新
     */
    private boolean refresh = true;

    /**
     * 附加数据
     */
    private Bundle extras;

    /**
     * 获取支付数据
     *
     * @return 支付数据
     */
    public String getPayData(){
        return payData;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    /**
     * Uses -1 as the status code when the caller has none to give.
     */
    public PayResult(boolean success, String payData, String message) {
        this(success, -1, payData, message);
    }

    public PayResult(boolean success, int code, String payData, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.payData = payData;
        this.extras = new Bundle();
    }

    /**
     * The read order mirrors writeToParcel exactly: code, message, success, payData, refresh, then
     * extras.
     */
    public PayResult(Parcel source) {
        code = source.readInt();
        message = source.readString();
        success = source.readByte() != 0;
        payData = source.readString();
        refresh = source.readByte() != 0;
        extras = source.readBundle(getClass().getClassLoader());
    }

    public boolean isRefresh() {
        return refresh;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public Bundle getExtras() {
        return extras;
    }

    /**
     * The Creator is declared raw, so the overrides return Object. The values they build are still
     * PayResult instances, which the helper methods create.
     */
    public static final Creator<PayResult> CREATOR = new Creator() {
        public PayResult createPayResult(Parcel parcel) {
            return new PayResult(parcel);
        }

        public PayResult[] newPayResultArray(int i) {
            return new PayResult[i];
        }

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return createPayResult(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return newPayResultArray(i);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(payData);
        dest.writeByte((byte) (refresh ? 1 : 0));
        dest.writeBundle(extras);
    }

    /**
     * payData is left out of this text, while all other fields appear.
     */
    @Override
    public String toString() {
        return "PayResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", success=" + success +
                ", refresh=" + refresh +
                ", extra=" + extras +
                '}';
    }
}
