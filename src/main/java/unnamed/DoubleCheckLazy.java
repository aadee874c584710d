package unnamed;

public class DoubleCheckLazy<T> implements Callback<T> {

    public static final Object UNINITIALIZED = new Object();

    public volatile Callback<T> provider;

    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckLazy(Callback<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        Object _instance = instance;
        if (_instance == UNINITIALIZED) {
            synchronized (this) {
                _instance = instance;
                if (_instance == UNINITIALIZED) {
                    Callback<T> _provider = provider;
                    _instance = _provider.get();
                    instance = _instance;
                    // Null out the reference to the provider. We are never going to need it again, so we can make it eligible
                    // for GC.
                    provider = null;
                }
            }
        }
        // noinspection unchecked
        return (T) _instance;
    }
}
