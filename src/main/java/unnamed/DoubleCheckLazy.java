package unnamed;

import com.google.firebase.inject.Provider;

public class DoubleCheckLazy<T> implements Provider<T> {

    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> provider;

    public volatile Object instance = UNINITIALIZED;

    public DoubleCheckLazy(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        Object _instance = instance;
        if (_instance == UNINITIALIZED) {
            synchronized (this) {
                _instance = instance;
                if (_instance == UNINITIALIZED) {
                    Provider<T> _provider = provider;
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
