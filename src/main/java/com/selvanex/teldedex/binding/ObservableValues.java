package com.selvanex.teldedex.binding;

import unnamed.ValueHolder;

public class ObservableValues {
  /**
   * A null value gives false or 0 instead of failing on unboxing.
   */
  public static boolean unboxBoolean(ValueHolder<Boolean> field) {
    return Boolean.TRUE.equals(field.getValue());
  }

  public static int unboxInt(ValueHolder<Integer> field) {
    Integer res = field.getValue();
    return (res != null) ? res.intValue() : 0;
  }
}
