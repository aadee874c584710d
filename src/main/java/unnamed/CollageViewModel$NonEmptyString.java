/*
 * Maps text to true when it has at least one character.
 */
package unnamed;

public final class CollageViewModel$NonEmptyString<T, R> implements io.reactivex.functions.Function {
    public static final CollageViewModel$NonEmptyString INSTANCE = new CollageViewModel$NonEmptyString<>();

    public final Boolean transform(String text) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
        // The string "" gives false, while any other string, including whitespace, gives true.
        return Boolean.valueOf(text.length() > 0);
    }

    @Override
    public Object apply(Object value) {
        return transform((String) value);
    }
}
