/*
 * Abstract accessor set handing out the scheduler, logger, cache, executor, network, tracker and
 * storage services.
 */
package unnamed;

public abstract class ServiceLocator {
	public abstract Scheduler getScheduler();
	public abstract Logger2 getLogger();
	public abstract Cache getCache();
	public abstract Executor2 getExecutor();
	public abstract Network getNetwork();
	public abstract Tracker getTracker();
	public abstract Storage2 getStorage();
}
