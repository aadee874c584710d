/*
 * Creates a Typeface from a single font family by calling Typeface's non-public
 * createFromFamiliesWithDefault. That method is looked up by reflection, with a String and two int
 * parameters after the family array.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.core.graphics.TypefaceCompatApi26Impl;

public class TypefaceCreatorApi28 extends TypefaceCompatApi26Impl {

    @Override
    public Typeface createFromFamiliesWithDefault(Object family) {
        try {
            // The parameter is an array of the font-family class, which is known only at runtime,
            // so a one-element array of that type is built to hold the family.
            final Object familyArray = Array.newInstance(mFontFamily, 1);
            Array.set(familyArray, 0, family);
            // The method is static, so the receiver is null. sans-serif, -1 and -1 fill the
            // remaining arguments, and reflection failures become a RuntimeException.
            return (Typeface) mCreateFromFamiliesWithDefault.invoke(
                    null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Method obtainCreateFromFamiliesWithDefaultMethod(Class<?> fontFamily) throws NoSuchMethodException {
        final Object array = Array.newInstance(fontFamily, 1);
        final Method m =
                Typeface.class.getDeclaredMethod(
                        "createFromFamiliesWithDefault",
                        array.getClass(),
                        String.class,
                        int.class,
                        int.class);
        m.setAccessible(true);
        return m;
    }
}
