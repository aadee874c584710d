package com.selvanex.teldedex.apicore;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import unnamed.JsonObject;

public class EmptyJsonConverterFactory extends g.f_2.a_2 {

    /**
     * The returned converter is typed Object. When value.a() returns 0 it yields an empty
     * JsonObject whatever type was requested; any other value goes to the delegate.
     */
    @Override
    public g.f_2<vi.c.e_2, ?> a(Type type, Annotation[] annotations, g.n retrofit) {
        final g.f_2<vi.c.e_2, ?> delegate = retrofit.a(this, type, annotations);
        return new g.f_2<vi.c.e_2, Object>() {

            public Object convertOrEmpty(vi.c.e_2 value) throws IOException {
                if (value.a() == 0) {
                    return new JsonObject();
                } else {
                    return delegate.convert(value);
                }
            }

            @Override
            public Object convert(vi.c.e_2 value) throws IOException {
                return convertOrEmpty(value);
            }
        };
    }
}
