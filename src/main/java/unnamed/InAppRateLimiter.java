/*
 * Counts events per limiter key in a RateLimitsProto kept in storage and cached in memory,
 * starting a fresh window when a counter outlives its time to live. checkLimit records one event
 * by incrementing and writing the counter, and updates the cache only after the write completes;
 * isRateLimited only reads.
 */
package unnamed;

import com.google.firebase.inappmessaging.model.RateLimit;

public class InAppRateLimiter {

  public final ProtoStorage storage;
  public final Clock clock;

  public static final RateLimitsProto emptyState = RateLimitsProto.getDefaultInstance();

  public Maybe<RateLimitsProto> cachedState = Maybe.empty();

  public InAppRateLimiter(ProtoStorage storage, Clock clock) {
    this.storage = storage;
    this.clock = clock;
  }

  public final LimitCounter createEmptyCounter() {
    return LimitCounter.newBuilder().setValue(0L).setStartTimeEpoch(clock.now()).build();
  }

  /**
   * The test is strictly greater: with start 1000, now 61001 and a 60000 ms time to live, 60001 >
   * 60000, so the counter is stale.
   */
  public final boolean isStale(LimitCounter limitCounter, RateLimit rateLimit) {
    return clock.now() - limitCounter.getStartTimeEpoch() > rateLimit.timeToLiveMillis();
  }

  public static LimitCounter buildIncremented(LimitCounter counter) {
    // Built from the given counter, so its start time carries over and only the value rises by
    // one.
    return LimitCounter.newBuilder(counter).clearValue().setValue(counter.getValue() + 1L).build();
  }

  public final Maybe<RateLimitsProto> getCachedState() {
    // Fall back to storage when nothing is cached; keep what was read, forget the cache on failure.
    return cachedState
        .switchIfEmpty(storage.read(RateLimitsProto.parser()).doOnSuccess(storedLimits -> setCachedState(storedLimits)))
        .doOnError(throwable -> clearCachedState());
  }

  public final void setCachedState(RateLimitsProto events) {
    this.cachedState = Maybe.just(events);
  }

  public final void clearCachedState() {
    this.cachedState = Maybe.empty();
  }

  public Completable checkLimit(RateLimit rateLimitProto) {
    // Load the current state.
    return getCachedState().defaultIfEmpty(InAppRateLimiter.emptyState).flatMapCompletable(storedLimits ->
        Observable.just(storedLimits.getLimitsOrDefault(rateLimitProto.limiterKey(), createEmptyCounter()))
            .filter(counter -> !isStale(counter, rateLimitProto))
            .switchIfEmpty(Observable.just(createEmptyCounter()))
            .map(counter -> {
              LimitCounter incremented = buildIncremented(counter);
              return RateLimitsProto.newBuilder(storedLimits).putLimits(rateLimitProto.limiterKey(), incremented).build();
            })
            .flatMapCompletable(updatedLimits -> storage.write(updatedLimits).doOnComplete(() -> setCachedState(updatedLimits))));
  }

  /**
   * Example: with limit 3 and a counter at 3 that is not stale, the filter drops it, the Maybe is
   * empty and the result is true.
   */
  public Single<Boolean> isRateLimited(RateLimit rateLimitProto) {
    // Limited when no counter is stale or still below the limit.
    return getCachedState().switchIfEmpty(
        Maybe.just(RateLimitsProto.getDefaultInstance())).map(
        storedLimits -> storedLimits.getLimitsOrDefault(rateLimitProto.limiterKey(), createEmptyCounter())).filter(
        counter -> isStale(counter, rateLimitProto) || counter.getValue() < rateLimitProto.limit()).isEmpty();
  }
}
