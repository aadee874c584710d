/*
 * Turns ad requests into AbstractAdLoader futures. canHandle accepts a request only when its ad
 * unit has a format and the fetcher also accepts it. handle runs on the executor: it wraps the
 * request in a FetchRequest and gives a FallbackFetch a supplier that calls fetcher.fetch, limits
 * it to config.timeout seconds on the scheduler and maps failures through TimeoutMapper. It then
 * waits for the client factory's result on that same task.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class RequestLoaderFactory implements AdRequestHandler<AbstractAdLoader>
{
    public final ClientFactory clientFactory;
    public final ConfigFetcher fetcher;
    public final CacheStore cacheStore;
    public final ScheduledExecutorService scheduler;
    public final TaskExecutor executor;

    @Override
    public final boolean canHandle(AdRequest2 request, AdConfig config)
    {
        // The format check comes first, so the fetcher is asked only about requests with a format.
        return request.adRequest.adUnitId.getFormat() != null && fetcher.canHandle(request, config);
    }

    @Override
    public final AdFuture<AbstractAdLoader> handle(AdRequest2 request, AdConfig config)
    {
        return executor.submit(() ->
        {
            var fetchRequest = new FetchRequest(request, config, null);
            // The supplier is lazy: nothing is fetched and no timeout starts until FallbackFetch
            // calls it.
            FallbackFetch fetch = new FallbackFetch(request.adRequest.adUnitId.getFormat(), () -> FutureUtils.catching(FutureUtils.withTimeout(fetcher.fetch(request, config), config.timeout, TimeUnit.SECONDS, scheduler), new TimeoutMapper(this), executor));
            // get blocks this executor task until the loader is ready and passes on its failure.
            return clientFactory.create(fetchRequest, fetch).get();
        });
    }

    public RequestLoaderFactory(ClientFactory clientFactory, ConfigFetcher fetcher, CacheStore cacheStore, ScheduledExecutorService scheduler, TaskExecutor executor)
    {
        this.clientFactory = clientFactory;
        this.fetcher = fetcher;
        this.cacheStore = cacheStore;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    public static ClientFactory getClientFactory(RequestLoaderFactory factory)
    {
        return factory.clientFactory;
    }

    public static CacheStore getCacheStore(RequestLoaderFactory factory)
    {
        return factory.cacheStore;
    }
}
