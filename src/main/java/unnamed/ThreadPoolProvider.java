/*
 * Builds executor services on fixed-size thread pools with an unbounded queue, wrapped so callers
 * cannot reconfigure them.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolProvider implements ExecutorProvider {

	public ThreadPoolProvider(ExecutorConfig config) {
		
	}

	@Override
	public final ExecutorService createThreadPool(int threads, ThreadFactory factory, int keepAliveTime) {
        // Core and maximum size are both threads, so the pool never grows beyond that; extra tasks
        // wait in the unbounded queue instead of being rejected.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(threads, threads, keepAliveTime, TimeUnit.SECONDS, new LinkedBlockingQueue(), factory);
        // Idle threads exit after keepAliveTime seconds, so an unused pool holds none.
        executor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(executor);
	}

	@Override
	public final ExecutorService createSingleThreadExecutor(ThreadFactory factory, int keepAliveTime) {
        return createThreadPool(1, factory, 1);
	}

	@Override
	public final ExecutorService createDefaultExecutor(int keepAliveTime) {
        return createThreadPool(1, Executors.defaultThreadFactory(), 2);
	}

}
