/*
 * Kotlin zero-argument lambda that IapManager's lazy holder runs to build its shared instance.
 * Each invoke call creates a new IapManager.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda implements Function0 {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    public final IapManager create() {
        return new IapManager();
    }

    @Override
    public Object invoke() {
        return create();
    }
}
