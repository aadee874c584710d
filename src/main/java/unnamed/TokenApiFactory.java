/*
 * Builds a TokenApi through TokenApi.Companion.create on each invoke; the shared INSTANCE lets the
 * fragment create its token client lazily.
 */
package unnamed;

import vi.a.e.a.Function0;
import vi.a.e.b.Lambda;

final public class TokenApiFactory extends Lambda implements Function0 {

    public static final TokenApiFactory INSTANCE = new TokenApiFactory();

    public final TokenApi create() {
        return TokenApi.Companion.create();
    }

    @Override
    public Object invoke() {
        return this.create();
    }

    public TokenApiFactory() {
        super(0);
    }

}
