/*
 * Callable that, on each call, wraps the source's current value in a new ResultValue.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
  public final ResultSource source;

  public ResultCallable(ResultSource source) {
    this.source = source;
  }

  @Override
  public final Object call() {
    ResultSource source = this.source;
    return new ResultValue(source.value);
  }
}
