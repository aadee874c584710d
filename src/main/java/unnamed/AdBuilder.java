/*
 * Fluent setters for context and ad unit id return the builder; build yields an AdResult.
 */
package unnamed;

import android.content.Context;

public interface AdBuilder {
    public AdBuilder setContext(Context context);

    public AdBuilder setAdUnitId(String adUnitId);

    public AdResult build();
}
