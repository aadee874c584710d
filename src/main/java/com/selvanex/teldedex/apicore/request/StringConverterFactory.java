/*
 * Lets Retrofit turn response bodies into Strings and turn String arguments into text/plain
 * request bodies, using one anonymous converter per direction.
 */
package com.selvanex.teldedex.apicore.request;

import android.util.Log;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Handles only String values, in both directions; for any other type both converter methods return null.
 */
public class StringConverterFactory extends Converter.Factory {
    /**
     * The media type names no charset.
     */
    private static final MediaType TEXT_MEDIA_TYPE = MediaType.parse("text/plain");

    public static MediaType getTextMediaType() {
        return TEXT_MEDIA_TYPE;
    }

    @Override
    public Converter<ResponseBody, String> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new Converter<ResponseBody, String>() {
                public String readBody(ResponseBody body) throws IOException {
                    // body.string() reads and consumes the whole body, so the text is kept in a
                    // local and both the log and the return use that copy.
                    String string = body.string();
                    Log.d("CommonAPI", "value = " + body.getClass().getName());
                    // Logs the full response text at debug level for every String response.
                    Log.d("CommonAPI", "value = " + string);
                    return string;
                }

                @Override
                public String convert(ResponseBody value) throws IOException {
                    return readBody(value);
                }
            };
        }
        // Returning null tells Retrofit this factory declines the type, so it moves on to the next
        // registered converter factory.
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new Converter<String, RequestBody>() {
                public RequestBody createBody(String content) throws IOException {
                    // Because the media type carries no charset, OkHttp encodes the string as
                    // UTF-8.
                    return RequestBody.create(StringConverterFactory.getTextMediaType(), content);
                }

                @Override
                public RequestBody convert(String value) throws IOException {
                    return createBody(value);
                }
            };
        }
        return null;
    }
}
