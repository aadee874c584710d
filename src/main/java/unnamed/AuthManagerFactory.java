/*
 * Supplies a new AuthManager on each invoke, so the fragment's lazy holder can build its auth
 * helper on first use.
 */
package unnamed;

import vi.a.e.a.Function0;
import vi.a.e.b.Lambda;

final public class AuthManagerFactory extends Lambda implements Function0 {

    public static final AuthManagerFactory INSTANCE = new AuthManagerFactory();

    public final AuthManager create() {
        return new AuthManager();
    }

    @Override
    public Object invoke() {
        return this.create();
    }

    public AuthManagerFactory() {
        super(0);
    }

}
