package com.selvanex.rescue.core;

import java.util.List;

/**
 * Receives the outcome of a write: cmd 1 insert, 2 update, 3 replace, with the models written
 * and those that failed.
 */
public interface WriteCallback {
    <T extends DbModel> void onWriteResult(int cmd, Class<T> modelClass, List<T> okModels, List<T> errModels);
}
