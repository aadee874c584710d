package com.selvanex.rescue.core;

/** Receives the number of rows a delete removed from the table of modelClass. */
public interface DeleteCallback {
    <T extends DbModel> void onDeleteResult(Class<T> modelClass, int deletedRows);
}
