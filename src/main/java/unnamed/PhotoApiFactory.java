/*
 * Builds a PhotoApi through PhotoApi.Companion.create on each invoke; the shared INSTANCE, set in
 * the static block, serves as the fragment's lazy initializer.
 */
package unnamed;

import vi.a.e.a.Function0;
import vi.a.e.b.Lambda;

final public class PhotoApiFactory extends Lambda implements Function0 {

    public static final PhotoApiFactory INSTANCE;

    public final PhotoApi create() {
        return PhotoApi.Companion.create();
    }

    @Override
    public Object invoke() {
        return this.create();
    }

    static {
        PhotoApiFactory instance = new PhotoApiFactory();
        INSTANCE = instance;
    }

    public PhotoApiFactory() {
        super(0);
    }

}
