/*
 * Singleton Transformer that builds a component from a ComponentContainer by delegating to a
 * static lambda helper in RemoteConfigRegistrar.
 */
package unnamed;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class RemoteConfigComponentFactory implements Transformer {

    public static final RemoteConfigComponentFactory INSTANCE = new RemoteConfigComponentFactory();

    /**
     * Returns the shared instance, which holds no state.
     */
    public static Transformer getInstance() {
        return INSTANCE;
    }

    @Override
    public Object transform(ComponentContainer container) {
        return RemoteConfigRegistrar._lambda$getComponents$0(container);
    }

}
