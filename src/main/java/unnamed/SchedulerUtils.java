/*
 * RxJava helpers that subscribe on the I/O scheduler and deliver results on the Android main
 * thread.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerUtils {

    public static ObservableSource applyIoMainSchedulers(Observable source) {
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> schedulerTransformer() {
        // One shared transformer serves every type T, so the cast is unchecked.
        return SchedulerTransformer.INSTANCE;
    }

    public static ObservableSource applySchedulersDefault(Observable source) {
        // Same as applyIoMainSchedulers.
        return applyIoMainSchedulers(source);
    }
}
