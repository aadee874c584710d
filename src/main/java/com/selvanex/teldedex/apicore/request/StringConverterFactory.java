package com.selvanex.teldedex.apicore.request;

import android.util.Log;

import g.f_2;
import g.n;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import vi.c.ab;
import vi.c.c;
import vi.c.e_2;

/**
 * Handles only String values, in both directions; for any other type both a methods return null.
 */
public class StringConverterFactory extends f_2.a_2 {
    /**
     * Every String request body built here is labelled text/plain.
     */
    private static final ab TEXT_MEDIA_TYPE = ab.b("text/plain");

    public static ab getTextMediaType() {
        return TEXT_MEDIA_TYPE;
    }

    @Override
    public f_2<e_2, String> a(Type type, Annotation[] annotations, n retrofit) {
        if (String.class.equals(type)) {
            return new f_2<e_2, String>() {
                public String readBody(e_2 body) throws IOException {
                    String string = body.g();
                    // Logs the body's class and its full content on every response.
                    Log.d("CommonAPI", "value = " + body.getClass().getName());
                    Log.d("CommonAPI", "value = " + string);
                    return string;
                }

                @Override
                public String convert(e_2 value) throws IOException {
                    return readBody(value);
                }
            };
        }
        return null;
    }

    @Override
    public f_2<?, c> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, n retrofit) {
        if (String.class.equals(type)) {
            return new f_2<String, c>() {
                public c createBody(String content) throws IOException {
                    return c.a(StringConverterFactory.getTextMediaType(), content);
                }

                @Override
                public c convert(String value) throws IOException {
                    return createBody(value);
                }
            };
        }
        return null;
    }
}
