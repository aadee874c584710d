package com.selvanex.mobile.platform.converter;

import g.f_2;
import g.n;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import vi.c.ab;
import vi.c.c;
import vi.c.e_2;

public class TextConverterFactory extends f_2.a_2 {

    /**
     * Built once and shared by every request body this factory creates.
     */
    private static final ab textMediaType = ab.b("text/plain");

    /**
     * Handles only String response types and returns null for every other type.
     */
    @Override
    public f_2<e_2, String> a(Type type, Annotation[] annotations, n retrofit) {
        if (String.class.equals(type)) {
            return new f_2<e_2, String>() {
                public String toText(e_2 value) throws IOException {
                    return value.g();
                }

                @Override
                public String convert(e_2 value) throws IOException {
                    return toText(value);
                }
            };
        }
        return null;
    }

    /**
     * A String becomes a text/plain body; other types get null.
     */
    @Override
    public f_2<?, c> a(Type type, Annotation[] annotations, Annotation[] methodAnnotations, n retrofit) {
        if (String.class.equals(type)) {
            return new f_2<String, c>() {
                @Override
                public c convert(String value) throws IOException {
                    return toRequestBody(value);
                }

                public c toRequestBody(String value) throws IOException {
                    return c.a(getTextMediaType(), value);
                }
            };
        }
        return null;
    }

    public static ab getTextMediaType() {
        return textMediaType;
    }
}
