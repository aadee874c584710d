package com.selvanex.teldedex.apicore;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.JsonObject;

public class EmptyJsonConverterFactory extends retrofit2.Converter.Factory {

    /**
     * The returned converter is typed Object. When value.contentLength() returns 0 it yields an empty
     * JsonObject whatever type was requested; any other value goes to the delegate.
     */
    @Override
    public retrofit2.Converter<okhttp3.ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, retrofit2.Retrofit retrofit) {
        final retrofit2.Converter<okhttp3.ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new retrofit2.Converter<okhttp3.ResponseBody, Object>() {

            public Object convertOrEmpty(okhttp3.ResponseBody value) throws IOException {
                if (value.contentLength() == 0) {
                    return new JsonObject();
                } else {
                    return delegate.convert(value);
                }
            }

            @Override
            public Object convert(okhttp3.ResponseBody value) throws IOException {
                return convertOrEmpty(value);
            }
        };
    }
}
