/*
 * Links a source task to the ResultTask taskSource. When the source completes, a
 * ContinuationRunner holding this continuation and the task is posted to the executor. The
 * success, failure and cancel callbacks copy their outcome into taskSource as a result, an
 * exception or a cancellation. The static accessors expose resultListener and taskSource outside
 * the class.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskContinuation<TResult, TContinuationResult> implements SuccessCallback<TContinuationResult>, FailureCallback, CancelCallback, ContinuationCompletionListener {
    public final Executor executor;
    public final SuccessTransform resultListener;
    public final ResultTask taskSource;

    public TaskContinuation(Executor executor, SuccessTransform resultListener, ResultTask taskSource) {
        this.executor = executor;
        this.resultListener = resultListener;
        this.taskSource = taskSource;
    }

    public static SuccessTransform resultListenerOf(TaskContinuation continuation) {
        return continuation.resultListener;
    }

    public static ResultTask taskSourceOf(TaskContinuation continuation) {
        return continuation.taskSource;
    }

    @Override
    public final void onComplete(Task task) {
        this.executor.execute(new ContinuationRunner(this, task));
    }

    @Override
    public final void onCanceled() {
        this.taskSource.setCanceled();
    }

    @Override
    public final void onFailure(Exception e) {
        this.taskSource.setException(e);
    }

    @Override
    public final void onSuccess(TContinuationResult trans) {
        this.taskSource.setResult(trans);
    }

    /**
     * Cancelling through this object is unsupported and always throws.
     */
    @Override
    public final void cancel() {
        throw new UnsupportedOperationException();
    }
}
