/*
 * Reads LiveData values as primitives, mapping a null value to false or 0 instead of failing on
 * unboxing.
 */
package com.selvanex.teldedex.binding;

import androidx.lifecycle.LiveData;

public class ObservableValues {
  public static boolean unboxBoolean(LiveData<Boolean> field) {
    return Boolean.TRUE.equals(field.getValue());
  }

  public static int unboxInt(LiveData<Integer> field) {
    Integer res = field.getValue();
    return (res != null) ? res.intValue() : 0;
  }
}
