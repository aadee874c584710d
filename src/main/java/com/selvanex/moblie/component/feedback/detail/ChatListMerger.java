/*
 * Merges a freshly loaded first page into the existing chat list without dropping any old row.
 * Each old row is swapped for the first remaining new row with the same createTime, or, for a row
 * with createTime 0, the first with equal content; each new row is used at most once. New rows
 * left unmatched go to the front in their own order.
 */
package com.selvanex.moblie.component.feedback.detail;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChatListMerger {
    public static final ChatListMerger INSTANCE = new ChatListMerger();

    private ChatListMerger() {
    }

    public final List<FeedbackDetailItem> mergeLists(List<FeedbackDetailItem> oldList, List<FeedbackDetailItem> newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        List<FeedbackDetailItem> merged = new ArrayList();
        ArrayList remaining = new ArrayList();
        remaining.addAll(newList);
        int size = oldList.size();
        for (int i = 0; i < size; i++) {
            FeedbackDetailItem item = oldList.get(i);
            int remainingSize = remaining.size();
            int j = 0;
            while (true) {
                if (j >= remainingSize) {
                    break;
                }
                FeedbackDetailItem candidate = (FeedbackDetailItem) remaining.get(j);
                // E.g. old [A(10), L(0,"hi")] and new [N(12), X(11,"hi"), A2(10)]: A becomes A2, L
                // becomes X, and N stays unmatched, giving [N, A2, X].
                if (item.getCreateTime() == candidate.getCreateTime() || (item.getCreateTime() == 0 && TextUtils.equals(item.getContent(), candidate.getContent()))) {
                    remaining.remove(j);
                    item = candidate;
                    break;
                } else {
                    j++;
                }
            }
            merged.add(item);
        }
        if (!remaining.isEmpty()) {
            merged.addAll(0, remaining);
        }
        return merged;
    }
}
