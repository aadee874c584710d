/*
 * Stores kit attributes on engine clips and effects as JSON text inside a user-data property, and
 * reads them back. Each setter serializes with Gson, appends one zero byte and writes the bytes
 * under a fixed property key: 12296 for clips, 4101 for effects. Each getter reads the same key,
 * cuts off the final byte and parses what is left. The getters never return null: a missing
 * property, empty data, empty text, a null parse result or a parse exception each yield a newly
 * constructed default attribute.
 */
package com.selvanex.mobile.engine.kit;

import teldedex.engine.clip.QClip;
import teldedex.engine.clip.QEffect;
import teldedex.engine.clip.QUserData;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Arrays;

public class KitAttributeCodec {
    public static void setClipAttribute(KitClipAttribute attribute, QClip qClip) {
        String value = new Gson().toJson(attribute);
        QUserData qUserData = new QUserData(1);
        // getBytes uses the platform default charset, and the getters decode with new
        // String(byte[]), which uses the same default, so both sides must stay on one encoding.
        byte[] bytes = value.getBytes();
        // stored as a zero-terminated byte array
        byte[] copy = Arrays.copyOf(bytes, bytes.length + 1);
        copy[bytes.length] = (byte) 0;
        qUserData.setUserData(copy);
        // Example: an attribute that serializes to {} gives 2 bytes, stored as 3 bytes with a 0
        // last.
        qClip.setProperty(12296, qUserData);
    }

    public static void setEffectAttribute(KitEffectAttribute attribute, QEffect qEffect) {
        String value = new Gson().toJson(attribute);
        QUserData qUserData = new QUserData(1);
        byte[] bytes = value.getBytes();
        // stored as a zero-terminated byte array
        byte[] copy = Arrays.copyOf(bytes, bytes.length + 1);
        copy[bytes.length] = (byte) 0;
        qUserData.setUserData(copy);
        qEffect.setProperty(4101, qUserData);
    }


    /**
     * The getters cut off the last byte whatever it holds, so data written here without the
     * setter's trailing zero loses its final real character.
     */
    public static KitClipAttribute getClipAttribute(QClip qClip) {
        Object property = qClip.getProperty(12296);
        if (property instanceof QUserData) {
            QUserData qUserData = (QUserData) property;
            // Both the reported length and the array are checked before the copy; a length of 0 or
            // a null array falls through to the default.
            if (qUserData.getUserDataLength() > 0 && qUserData.getUserData() != null) {
                byte[] userData = qUserData.getUserData();
                // drop the trailing zero byte
                String value = new String(Arrays.copyOf(userData, qUserData.dataLen - 1));
                // A stored length of 1, only the terminator, gives an empty string here and so a
                // default attribute; a stored length of 3 for {} gives the 2-byte text {}.
                if (TextUtils.isEmpty(value)) {
                    return new KitClipAttribute();
                }
                try {
                    KitClipAttribute realAttribute = new Gson().fromJson(value, KitClipAttribute.class);
                    // Gson can return null, for example for the JSON literal null, and that also
                    // maps to a default.
                    return realAttribute == null ? new KitClipAttribute() : realAttribute;
                } catch (Exception e) {
                    return new KitClipAttribute();
                }
            }
        }
        return new KitClipAttribute();
    }

    /**
     * Mirrors getClipAttribute for key 4101 and the effect attribute type.
     */
    public static KitEffectAttribute getEffectAttribute(QEffect qEffect) {
        Object property = qEffect.getProperty(4101);
        if (property instanceof QUserData) {
            QUserData qUserData = (QUserData) property;
            if (qUserData.getUserDataLength() > 0 && qUserData.getUserData() != null) {
                byte[] userData = qUserData.getUserData();
                // drop the trailing zero byte
                String value = new String(Arrays.copyOf(userData, qUserData.dataLen - 1));
                if (TextUtils.isEmpty(value)) {
                    return new KitEffectAttribute();
                }
                try {
                    KitEffectAttribute realAttribute = new Gson().fromJson(value, KitEffectAttribute.class);
                    return realAttribute == null ? new KitEffectAttribute() : realAttribute;
                } catch (Exception e) {
                    return new KitEffectAttribute();
                }
            }
        }
        return new KitEffectAttribute();
    }
}
