package com.selvanex.rescue.model;

import com.selvanex.rescue.core.Column;
import com.selvanex.rescue.core.RowModel;

/**
 * A timing record of a key path (a named step of the app): when it was recorded, in
 * milliseconds; KeyPathPerformanceDao selects rows by create_time and orders them by key_path.
 */
public class KeyPathPerformanceModel extends RowModel {
    @Column(name = "key_path")
    public String keyPath;

    @Column(name = "create_time")
    public long createTime;
}
