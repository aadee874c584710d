/*
 * Uses Gson to turn one member of a JsonObject into the type given by setType, which must be
 * called before parseData. The member is looked up by the integer key written as a decimal string.
 */
package com.selvanex.teldedex.module.iap.business.bbbb.a;

import com.google.gson.Gson;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

public class DataParser<T> {

    private TypeToken<T> type;
    private T data;
    private String key;

    public DataParser(int i) {
        key = i + "";
    }

    public DataParser setType(TypeToken<T> type) {
        this.type = type;
        return this;
    }

    public T getData() {
        return data;
    }

    public DataParser parseData(JsonObject jsonObject) {
        data = new Gson().fromJson(jsonObject.get(key), type.getType());
        return this;
    }
}
