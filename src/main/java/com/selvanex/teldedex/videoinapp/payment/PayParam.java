/*
 * Parcelable set of values describing one payment request, usually assembled with PayParamBuilder
 * and handed to a PayHandler. Most fields are fixed after construction, apart from the extras
 * Bundle, which callers can fill through getExtras. writeToParcel and the Parcel constructor must
 * list the fields in the same order.
 */
package com.selvanex.teldedex.videoinapp.payment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支付参数
 */
public class PayParam implements Parcelable {
    /**
     * 商品ID
     */
    private final String productId;
    private String orderId;
    /**
     * 描述
     */
    private String description;
    /**
     * 回调地址
     */
    private String returnUrl;
    /**
     * 金额
     */
    private int amount;
    /**
     * 商户ID
     */
    private String merchantId;
    /**
     * 签名
     */
    private String sign;

    private String payload;

    /**
     * 异步通知地址
     */
    private String notifyUrl;

    /**
     * 场景
     */
    private String scene;

    /**
     * PayHandler reads this to decide whether results it dispatches ask for a refresh.
     */
    private boolean needLogin;

    /**
     * Created empty by the value constructor; the same instance is returned by getExtras, so
     * entries added there are written out with the parcel.
     */
    private Bundle extras;

    public Bundle getExtras() {
        return extras;
    }

    public String getPayload() {
        return payload;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * needLogin starts as true unless changed. No setter assigns merchantId, so build always
     * passes it as null.
     */
    public static class PayParamBuilder {
        private boolean needLogin = true;
        private String productId;
        private String orderId;
        private String description;
        private String returnUrl;
        private int amount;
        private String merchantId;
        private String sign;
        private String payload;
        private String notifyUrl;
        private String scene;

        public PayParamBuilder setAmount(int amount) {
            this.amount = amount;
            return this;
        }

        public PayParamBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public PayParamBuilder setNeedLogin(boolean needLogin) {
            this.needLogin = needLogin;
            return this;
        }

        /**
         * Arguments are passed in the constructor's order, with orderId before productId, which is
         * the reverse of the builder constructor's order.
         */
        public PayParam build() {
            return new PayParam(orderId, productId, description, returnUrl, amount, merchantId, sign, payload,
                                notifyUrl, scene, needLogin);
        }

        /**
         * orderId and productId are the only values the builder takes up front; every other field
         * keeps its default unless its setter is called.
         */
        public PayParamBuilder(String orderId, String productId) {
            this.orderId = orderId;
            this.productId = productId;
        }

        public PayParamBuilder setReturnUrl(String returnUrl) {
            this.returnUrl = returnUrl;
            return this;
        }

        public PayParamBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public PayParamBuilder setPayload(String payload) {
            this.payload = payload;
            return this;
        }

        public PayParamBuilder setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
            return this;
        }

        public PayParamBuilder setScene(String scene) {
            this.scene = scene;
            return this;
        }
    }

    /**
     * Parameter order matters because orderId and productId are both Strings and the compiler
     * cannot catch them being swapped.
     */
    public PayParam(String orderId, String productId, String description, String returnUrl,
                     int amount, String merchantId, String sign, String payload, String notifyUrl, String scene, boolean needLogin) {
        this.orderId = orderId;
        this.productId = productId;
        this.description = description;
        this.returnUrl = returnUrl;
        this.amount = amount;
        this.merchantId = merchantId;
        this.sign = sign;
        this.payload = payload;
        this.notifyUrl = notifyUrl;
        this.scene = scene;
        this.needLogin = needLogin;
        this.extras = new Bundle();
    }

    /**
     * Android looks up this public static field to rebuild instances from a Parcel; both overrides
     * delegate to the helper methods above them.
     */
    public final static Creator<PayParam> CREATOR = new Creator<PayParam>() {
        public PayParam createPayParam(Parcel source) {
            return new PayParam(source);
        }

        public PayParam[] newPayParamArray(int size) {
            return new PayParam[size];
        }

        @Override
        public PayParam createFromParcel(Parcel source) {
            return createPayParam(source);
        }

        @Override
        public PayParam[] newArray(int size) {
            return newPayParamArray(size);
        }
    };

    /**
     * Reads fields in exactly the sequence writeToParcel writes them, so adding or reordering a
     * field requires changing both methods together.
     */
    public PayParam(Parcel source) {
        orderId = source.readString();
        productId = source.readString();
        description = source.readString();
        returnUrl = source.readString();
        amount = source.readInt();
        merchantId = source.readString();
        sign = source.readString();
        payload = source.readString();
        notifyUrl = source.readString();
        scene = source.readString();
        // The boolean travels as a byte, where any non-zero value reads back as true.
        needLogin = source.readByte() != 0;
        // PayParam's own class loader is used to unmarshal whatever values the extras Bundle
        // carries.
        extras = source.readBundle(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the wire layout that the Parcel constructor reads back.
        dest.writeString(orderId);
        dest.writeString(productId);
        dest.writeString(description);
        dest.writeString(returnUrl);
        dest.writeInt(amount);
        dest.writeString(merchantId);
        dest.writeString(sign);
        dest.writeString(payload);
        dest.writeString(notifyUrl);
        dest.writeString(scene);
        dest.writeByte((byte) (this.needLogin ? 1 : 0));
        dest.writeBundle(extras);
    }
}
