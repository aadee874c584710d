/*
 * Collects string request parameters for a ParamsRepository, then either reports them on the
 * repository's executor or turns them into a query string through its reporter.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RequestBuilder {
    public final ParamsRepository repository;
    /**
     * ConcurrentHashMap rejects null keys and values, so a null gqi, aai or param throws
     * NullPointerException.
     */
    public final Map<String, String> params;

    public RequestBuilder(ParamsRepository repository) {
        this.repository = repository;
        this.params = new ConcurrentHashMap<>();
    }

    public static RequestBuilder mergeDefaults(RequestBuilder builder) {
        // Defaults overwrite keys already set, so call this before the specific setters.
        builder.params.putAll(ParamsRepository.defaultParams(builder.repository));
        return builder;
    }

    public RequestBuilder withGqi(final QueryInfo app) {
        final String gqi = app.gqi;
        params.put("gqi", gqi);
        return this;
    }

    public RequestBuilder withAai(final AdConfig config) {
        params.put("aai", config.aai);
        return this;
    }

    public RequestBuilder addParam(final String name, final String value) {
        params.put(name, value);
        return this;
    }

    public void send() {
        ParamsRepository.executor(repository).execute(() -> ParamsRepository.reporter(repository).report(params));
    }

    public String fetch() {
        return ParamsRepository.reporter(repository).buildQuery(params);
    }
}
