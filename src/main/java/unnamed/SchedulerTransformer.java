package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * The transformer SchedulerUtils.schedulerTransformer hands out: the upstream is subscribed on the
 * io scheduler and observed on the main thread.
 */
public final class SchedulerTransformer implements ObservableTransformer {
    public static final SchedulerTransformer INSTANCE = new SchedulerTransformer();

    @Override
    public ObservableSource apply(Observable upstream) {
        return SchedulerUtils.applyIoMainSchedulers(upstream);
    }
}
