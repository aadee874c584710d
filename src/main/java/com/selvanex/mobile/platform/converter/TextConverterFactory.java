/*
 * Retrofit converter factory limited to String: response bodies are read whole into a String, and
 * String request arguments become text/plain bodies. For any other type both methods return null,
 * which tells Retrofit to try the next registered factory.
 */
package com.selvanex.mobile.platform.converter;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class TextConverterFactory extends Converter.Factory {

    /**
     * Parsed once and shared; with no charset given, OkHttp encodes request strings as UTF-8.
     */
    private static final MediaType textMediaType = MediaType.parse("text/plain");

    @Override
    public Converter<ResponseBody, String> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only a plain String type matches; any other Type, generic ones included, falls through
        // to null.
        if (String.class.equals(type)) {
            return new Converter<ResponseBody, String>() {
                public String toText(ResponseBody value) throws IOException {
                    // string() reads the entire body into memory and closes it, so a large
                    // response costs its full size.
                    return value.string();
                }

                @Override
                public String convert(ResponseBody value) throws IOException {
                    return toText(value);
                }
            };
        }
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new Converter<String, RequestBody>() {
                @Override
                public RequestBody convert(String value) throws IOException {
                    return toRequestBody(value);
                }

                public RequestBody toRequestBody(String value) throws IOException {
                    return RequestBody.create(getTextMediaType(), value);
                }
            };
        }
        return null;
    }

    public static MediaType getTextMediaType() {
        return textMediaType;
    }
}
