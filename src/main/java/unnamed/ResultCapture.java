/*
 * Keeps the latest Disposable passed to accept in result, replacing any earlier one.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ResultCapture implements Consumer<Disposable> {

    public Disposable result;

    @Override
    public void accept(Disposable disposable) throws Exception {
        result = disposable;
    }

}
