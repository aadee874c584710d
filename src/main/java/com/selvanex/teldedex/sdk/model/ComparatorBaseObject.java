/*
 * Orders BaseObject instances by ascending mOrderNum; null sorts before any non-null object and
 * two nulls compare equal.
 */
package com.selvanex.teldedex.sdk.model;

import java.util.Comparator;

public class ComparatorBaseObject implements Comparator<BaseObject>
{
    public int compare(BaseObject baseObject, BaseObject t1)
    {
        if (baseObject != null) {
            if (t1 != null) {
                if (baseObject.mOrderNum > t1.mOrderNum)
                    return 1;
                else if (baseObject.mOrderNum < t1.mOrderNum)
                    return -1;
                else
                    return 0;
            } else {
                return 1;
            }
        }

        // Reached only when baseObject is null: a non-null second argument sorts after it.
        if (t1 != null)
            return -1;
        else
            return 0;
    }
}
