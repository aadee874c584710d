package unnamed;

public final class ActivityResultHostActivity$StringResolver<T, R> implements d.d.d.g_2 {
    public static final ActivityResultHostActivity$StringResolver INSTANCE = new ActivityResultHostActivity$StringResolver<>();

    /**
     * Resolves a string resource id through the application's resources, not through an activity
     * context.
     */
    public final String transform(Integer num) {
        vi.a.e.b.k.d(num, "it");
        String string = BaseAppExtensionsKt.getApp().getResources().getString(num.intValue());
        vi.a.e.b.k.b(string, "app.resources.getString(this)");
        return string;
    }

    @Override
    public Object apply(Object value) {
        return transform((Integer) value);
    }
}
