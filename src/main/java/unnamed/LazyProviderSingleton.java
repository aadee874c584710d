/*
 * A shared supplier of one FeatureFlagsImpl, created when INSTANCE is built and wrapped in a
 * memoizing supplier. Its static helpers query the flags through that singleton.
 */
package unnamed;

public final class LazyProviderSingleton implements TypedSupplier<FeatureFlags> {
    public static final LazyProviderSingleton INSTANCE = new LazyProviderSingleton();
    public final TypedSupplier<FeatureFlags> provider;

    public LazyProviderSingleton() {
        TypedSupplier instanceSupplier = SupplierUtils.ofInstance(new FeatureFlagsImpl());
        this.provider = SupplierUtils.memoize(instanceSupplier);
    }

    /**
     * Returns true unless checkFlag throws.
     */
    public static boolean checkPreconditions() {
        INSTANCE.get().checkFlag();
        return true;
    }

    public static boolean isAvailable() {
        return INSTANCE.get().isEnabled();
    }

    @Override // unnamed.TypedSupplier
    public final FeatureFlags get() {
        return this.provider.get();
    }
}
