package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * A LiveData that view models publish to: setData on the main thread, postData from any thread,
 * post picks whichever fits the calling thread; getData reads the latest value.
 */
public class LiveEvent<T> extends MutableLiveData<T> {

    public LiveEvent() {
        super();
    }

    public LiveEvent(T value) {
        super(value);
    }

    public void setData(T value) {
        setValue(value);
    }

    public void postData(T value) {
        postValue(value);
    }

    /** Sets the value at once on the main thread, otherwise posts it to the main thread. */
    public void post(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    public T getData() {
        return getValue();
    }
}
