package com.selvanex.teldedex.common;

import android.os.AsyncTask;

/**
 * Work run off the main thread with its result delivered on the main thread: subclasses do the
 * work in doInBackground and take the result in onPostExecute (onCancelled when cancelled).
 *
 * @param <Params> the type of the arguments given to execute
 * @param <Result> the type of the result
 */
public abstract class BackgroundTask<Params, Result> extends AsyncTask<Params, Void, Result> {
}
