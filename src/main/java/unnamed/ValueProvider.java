package unnamed;

/**
 * 対象が提供する目的の値を取得します。
 *
 * @param <T> 値の型
 */
public interface ValueProvider<T> {
  /** 値を取得します。 */
  T get();
}
