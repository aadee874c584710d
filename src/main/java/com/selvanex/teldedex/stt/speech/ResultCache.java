/*
 * Bounded LinkedHashMap: each insertion that pushes it past 500 entries drops the eldest entry, so
 * it stays at 500.
 */
package com.selvanex.teldedex.stt.speech;

import java.util.LinkedHashMap;
import java.util.Map;

//创建一个LinkedHashMap的子类来重写removeEldestEntry方法，控制大小
public class ResultCache<K, V> extends LinkedHashMap<K, V> {

  public ResultCache(int initialCapacity, float loadFactor, boolean accessOrder) {
    super(initialCapacity, loadFactor, accessOrder);
  }

  public ResultCache() {
  }

  /**
   * With accessOrder true, the eldest entry is the least recently accessed one; otherwise it is
   * the oldest inserted.
   */
  @Override
  public boolean removeEldestEntry(Map.Entry<K, V> entry) {
    return size() > 500;
  }
}
