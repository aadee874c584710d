/*
 * Keeps the feedback chat list in memory: it loads paged chat logs from FeedbackApiClient, turns
 * them into FeedbackDetailItem rows, merges them with the rows already shown, and posts new
 * messages, media rows and new issues. loadPage is the single read path. Page 1 refreshes the head
 * through ChatListMerger and sets currentItem, while later pages are appended. currentItem, items
 * and pageNo are shared by all methods. addImageVideoItem, addImageFileItem and sendQuestion do
 * nothing until currentItem is set, which a page-1 load or createNewIssue does. Network answers
 * reach ChatDataCallback on the Android main thread, except the issue-status report, whose answer
 * is only logged.
 */
package com.selvanex.moblie.component.feedback.detail;

import android.os.Build;
import android.text.TextUtils;

import com.selvanex.mobile.platform.httpcore.BaseResponse;
import com.selvanex.moblie.component.feedback.FeedbackCore;
import com.selvanex.moblie.component.feedback.config.FeedbackConfig;
import com.selvanex.moblie.component.feedback.file.TimeFormatter;
import com.selvanex.moblie.component.feedbackapi.FeedbackApiClient;
import com.selvanex.moblie.component.feedbackapi.model.HistoryLogResult;
import com.selvanex.moblie.component.feedbackapi.model.NewIssueRequest;
import com.selvanex.moblie.component.feedbackapi.model.NewIssueResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChatHistoryManager {
    /**
     * Starts at 1 because the constructor's own load covers page 1, so the first loadNextPage asks
     * for page 2; handleList only ever raises it.
     */
    private int pageNo;
    /**
     * Put into the request JSON as text, as pageNo is.
     */
    private final String pageSize;
    private ChatDataCallback dataCallback;
    /**
     * Anchor row of the open issue: new messages are posted under its lastUpdate (the issue id),
     * and its timestamp decides the minute split. It is null before the first load, after reset,
     * or when the first page's state is 3 or 4.
     */
    private FeedbackDetailItem currentItem;
    /**
     * Whole list as shown, with local rows inserted at index 0 and later pages appended at the
     * end; null until the first successful load, so local inserts before then reach only the
     * callback.
     */
    private List<FeedbackDetailItem> items;

    public final FeedbackDetailItem getCurrentItem() {
        return this.currentItem;
    }

    /**
     * Builds a local row for an uploaded image or video, makes it currentItem and shows it through
     * the callback; nothing is sent to the server here. Returns null, touching nothing, when there
     * is no currentItem. The row copies currentItem's issue id into lastUpdate and stores the chat
     * log type in replyCount, as convertLogs does for server rows.
     */
    public final FeedbackDetailItem addImageVideoItem(String coverUrl, String videoUrl) {
        try {
            Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");
            if (this.currentItem == null) {
                return null;
            }
            FeedbackDetailItem item = new FeedbackDetailItem(0);
            // Without a video, content and subtitle are the cover URL and the type is 1. With a
            // video, content is a JSON object holding imageUrl and videoUrl, subtitle is the
            // cover, title is the video and the type is 2.
            if (TextUtils.isEmpty(videoUrl)) {
                item.setContent(coverUrl);
                item.setSubtitle(coverUrl);
                item.setReplyCount(1);
            } else {
                JSONObject videoJson = new JSONObject();
                videoJson.put("imageUrl", coverUrl);
                videoJson.put("videoUrl", videoUrl);
                String content = videoJson.toString();
                Intrinsics.checkNotNullExpressionValue(content, "videoJson.toString()");
                item.setContent(content);
                item.setSubtitle(coverUrl);
                if (videoUrl == null) {
                    Intrinsics.throwNpe();
                }
                item.setTitle(videoUrl);
                item.setReplyCount(2);
            }
            item.setTimeStamp(System.currentTimeMillis());
            item.setSelected(false);
            FeedbackDetailItem current = this.currentItem;
            if (current == null) {
                Intrinsics.throwNpe();
            }
            item.setLastUpdate(current.getLastUpdate());
            TimeFormatter timeFormatter = TimeFormatter.Instance;
            FeedbackDetailItem previous = this.currentItem;
            if (previous == null) {
                Intrinsics.throwNpe();
            }
            // Solved is set when the new row falls in a different minute from the previous
            // currentItem, e.g. 10:04:59 then 10:05:01 gives true.
            item.setSolved(!timeFormatter.isSameMinute(previous.getTimeStamp(), item.getTimeStamp()));
            item.setResolved(false);
            // Only the new row keeps liked; it is cleared on the old currentItem and on the list
            // head, which can be different objects when a load set currentItem.
            item.setLiked(true);
            FeedbackDetailItem lastItem = this.currentItem;
            if (lastItem == null) {
                Intrinsics.throwNpe();
            }
            lastItem.setLiked(false);
            Collection<FeedbackDetailItem> collection = this.items;
            if (collection != null && !collection.isEmpty()) {
                List<FeedbackDetailItem> list = this.items;
                if (list == null) {
                    Intrinsics.throwNpe();
                }
                list.get(0).setLiked(false);
            }
            ChatDataCallback callback = this.dataCallback;
            FeedbackDetailItem inserted = this.currentItem;
            if (inserted == null) {
                Intrinsics.throwNpe();
            }
            // The previous current item goes to onItemUpdated(0) before currentItem is replaced;
            // swapping these lines would pass the new item twice.
            callback.onItemUpdated(0, inserted);
            this.currentItem = item;
            this.dataCallback.onItemAdded(item);
            List<FeedbackDetailItem> list2 = this.items;
            if (list2 != null) {
                list2.add(0, item);
            }
            return item;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Same steps as addImageVideoItem, for a file row: content is JSON with imageUrl and fileUrl,
     * subtitle is the cover, title is the file URL and the type is 4. Both URLs must be non-null,
     * and it returns null when there is no currentItem.
     */
    public final FeedbackDetailItem addImageFileItem(String coverUrl, String fileUrl) {
        try {
            Intrinsics.checkNotNullParameter(coverUrl, "coverUrl");
            Intrinsics.checkNotNullParameter(fileUrl, "fileUrl");
            if (this.currentItem == null) {
                return null;
            }
            FeedbackDetailItem item = new FeedbackDetailItem(0);
            JSONObject fileJson = new JSONObject();
            fileJson.put("imageUrl", coverUrl);
            fileJson.put("fileUrl", fileUrl);
            String content = fileJson.toString();
            Intrinsics.checkNotNullExpressionValue(content, "videoJson.toString()");
            item.setContent(content);
            item.setSubtitle(coverUrl);
            item.setTitle(fileUrl);
            item.setReplyCount(4);
            item.setTimeStamp(System.currentTimeMillis());
            item.setSelected(false);
            FeedbackDetailItem current = this.currentItem;
            if (current == null) {
                Intrinsics.throwNpe();
            }
            item.setLastUpdate(current.getLastUpdate());
            TimeFormatter timeFormatter = TimeFormatter.Instance;
            FeedbackDetailItem previous = this.currentItem;
            if (previous == null) {
                Intrinsics.throwNpe();
            }
            item.setSolved(!timeFormatter.isSameMinute(previous.getTimeStamp(), item.getTimeStamp()));
            item.setResolved(false);
            item.setLiked(true);
            FeedbackDetailItem lastItem = this.currentItem;
            if (lastItem == null) {
                Intrinsics.throwNpe();
            }
            lastItem.setLiked(false);
            Collection<FeedbackDetailItem> collection = this.items;
            if (collection != null && !collection.isEmpty()) {
                List<FeedbackDetailItem> list = this.items;
                if (list == null) {
                    Intrinsics.throwNpe();
                }
                list.get(0).setLiked(false);
            }
            ChatDataCallback callback = this.dataCallback;
            FeedbackDetailItem inserted = this.currentItem;
            if (inserted == null) {
                Intrinsics.throwNpe();
            }
            // Same order as in addImageVideoItem: the outgoing currentItem is reported at index 0
            // before it is replaced.
            callback.onItemUpdated(0, inserted);
            this.currentItem = item;
            this.dataCallback.onItemAdded(item);
            List<FeedbackDetailItem> list2 = this.items;
            if (list2 != null) {
                list2.add(0, item);
            }
            return item;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Turns one page of server logs into rows in the same order. Each row gets the log id as
     * createTime, gmtCreate as timestamp, the issue id as lastUpdate and the chat log type as
     * replyCount. Flags mark where each issue's run of logs starts and ends.
     */
    private final List<FeedbackDetailItem> convertLogs(List<HistoryLogResult.HistoryLogInfo> list, int issueState, int completeReason) {
        List<FeedbackDetailItem> result = new ArrayList<>();
        // Seeds the first row's expanded flag, which only states 3 and 4 make true; after the
        // first row, every later issue start is expanded.
        boolean expanded = isSpecialType(issueState);
        long lastIssueId = 0;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            HistoryLogResult.HistoryLogInfo historyLogInfo = list.get(i);
            // Next log in list order, or null for the last one; the issue-end and minute checks
            // below use it.
            HistoryLogResult.HistoryLogInfo nextInfo = i == CollectionsKt.getLastIndex(list) ? null : list.get(i + 1);
            // Logs of type 1 get constructor argument 1, and all others get 0.
            FeedbackDetailItem item = new FeedbackDetailItem(historyLogInfo.getType() == 1 ? 1 : 0);
            item.setCreateTime(historyLogInfo.getId());
            item.setContent(historyLogInfo.getContent());
            int chatLogType = historyLogInfo.getChatLogType();
            // Type 1 copies content into subtitle. Types 2 and 4 parse content as JSON; a parse
            // failure is only logged, leaving title and subtitle unset while content keeps the raw
            // text. Other types set neither.
            if (chatLogType != 1) {
                if (chatLogType == 2) {
                    try {
                        JSONObject videoJson = new JSONObject(historyLogInfo.getContent());
                        String videoUrl = videoJson.optString("videoUrl", "");
                        Intrinsics.checkNotNullExpressionValue(videoUrl, "videoJson.optString(\"videoUrl\", \"\")");
                        item.setTitle(videoUrl);
                        String imageUrl = videoJson.optString("imageUrl", "");
                        Intrinsics.checkNotNullExpressionValue(imageUrl, "videoJson.optString(\"imageUrl\", \"\")");
                        item.setSubtitle(imageUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (chatLogType == 4) {
                    try {
                        JSONObject fileJson = new JSONObject(historyLogInfo.getContent());
                        String imageUrl = fileJson.optString("imageUrl", "");
                        Intrinsics.checkNotNullExpressionValue(imageUrl, "videoJson.optString(\"imageUrl\", \"\")");
                        item.setSubtitle(imageUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                item.setSubtitle(historyLogInfo.getContent());
            }
            item.setTimeStamp(historyLogInfo.getGmtCreate());
            item.setLastUpdate(historyLogInfo.getIssueReportId());
            item.setReplyCount(historyLogInfo.getChatLogType());
            // Runs when the issue id changes. Trace for issue ids 7,7,5,5 in state 1: row 0 gets
            // expanded false, row 2 gets true, and rows 1 and 3 are not set here. A first issue id
            // of 0 equals the starting lastIssueId, so it does not count as a change.
            if (lastIssueId != historyLogInfo.getIssueReportId()) {
                item.setExpanded(i > 0 || expanded);
                expanded = i > 0;
                lastIssueId = historyLogInfo.getIssueReportId();
            }
            // completeReason goes into position only on the first row, and only when that row was
            // marked expanded, i.e. in states 3 and 4.
            if (i == 0 && item.getExpanded()) {
                item.setPosition(completeReason);
            }
            // Selected marks the last row of an issue's run: with ids 7,7,5,5 only row 1 is
            // selected. The final row never is, since it has no next log.
            if (nextInfo != null && nextInfo.getIssueReportId() != historyLogInfo.getIssueReportId()) {
                item.setSelected(true);
            }
            // True for the last row and wherever the next log is in another minute.
            item.setSolved(nextInfo == null || !TimeFormatter.Instance.isSameMinute(historyLogInfo.getGmtCreate(), nextInfo.getGmtCreate()));
            result.add(item);
        }
        return result;
    }

    /**
     * pageNo holds the highest page loaded successfully, so a poll of page 1 does not move it
     * back.
     */
    public final void loadNextPage() {
        loadPage(this.pageNo + 1, false);
    }

    /**
     * Fetches one page of history and hands the resulting full list to onLoadSuccess. Page 1
     * refreshes the head and currentItem; pages above 1 append older logs. isInitial decides
     * whether errors reach onLoadError and is passed on to onLoadSuccess. Called by the
     * constructor, loadNextPage and ChatMsgPollingMgr.
     */
    public final void loadPage(final int page, final boolean isInitial) {
        try {
            JSONObject request = new JSONObject();
            request.put("pageSize", this.pageSize);
            request.put("pageNo", String.valueOf(page));
            ChatHistoryManager manager = this;
            // observeOn comes before map, so the transform and its writes to currentItem and items
            // run on the main thread, the same thread as the callbacks.
            FeedbackApiClient.INSTANCE.getHistoryLog(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Function() {
                public final List<FeedbackDetailItem> transform(HistoryLogResult historyLogResult) throws Exception {
                    Intrinsics.checkNotNullParameter(historyLogResult, "result");
                    // A failed answer becomes an error, so the list is left unchanged.
                    if (!historyLogResult.success) {
                        throw new Exception("requestError");
                    }
                    List<FeedbackDetailItem> merged = new ArrayList<>();
                    List<FeedbackDetailItem> logs = manager.convertLogs(historyLogResult.getData().getChatLogList(), historyLogResult.getData().getIssueState(), historyLogResult.getData().getCompleteReason());
                    // An empty later page ends paging: onLoadMoreEnd is posted to the main thread,
                    // and the thrown error goes to onError, silent unless isInitial was true.
                    // pageNo is not raised, so the next loadNextPage asks for the same page.
                    if (page > 1) {
                        if (logs.isEmpty()) {
                            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public final void run() {
                                    manager.getDataCallback().onLoadMoreEnd();
                                }
                            });
                            throw new Exception("no more data");
                        }
                    }
                    // Page 1 with logs makes the newest row currentItem, unless the state is 3 or
                    // 4, which clears it. An empty page 1 leaves currentItem as it was.
                    if (page == 1) {
                        if (!logs.isEmpty()) {
                            if (!manager.isSpecialType(historyLogResult.getData().getIssueState())) {
                                manager.currentItem = logs.get(0);
                                // Counts rows of view type 0 from the head, including the head,
                                // while they share currentItem's issue id, and stops once a second
                                // is seen. E.g. issue-7 rows of view types 0,1,0 give 2, so
                                // resolved is false; a single one with data type 1 gives resolved
                                // true.
                                int userMessages = 0;
                                for (FeedbackDetailItem log : logs) {
                                    long issueId = log.getLastUpdate();
                                    FeedbackDetailItem current = manager.currentItem;
                                    if (current == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    if (issueId != current.getLastUpdate()) {
                                        break;
                                    }
                                    if (log.getViewType() == 0) {
                                        userMessages++;
                                    }
                                    if (userMessages > 1) {
                                        break;
                                    }
                                }
                                FeedbackDetailItem current = manager.currentItem;
                                if (current == null) {
                                    Intrinsics.throwNpe();
                                }
                                boolean resolved = false;
                                if (userMessages <= 1 && historyLogResult.getData().getType() == 1) {
                                    resolved = true;
                                }
                                current.setResolved(resolved);
                            } else {
                                manager.currentItem = null;
                            }
                            // When the head row's item type is 1, its issue is reported through
                            // reportIssueStatus.
                            if (logs.get(0).getItemType() == 1) {
                                manager.reportIssueStatus(logs.get(0).getLastUpdate());
                            }
                        }
                        List<FeedbackDetailItem> oldItems = manager.items;
                        if (oldItems == null) {
                            oldItems = new ArrayList<>();
                        }
                        // The refreshed page 1 is merged into the whole current list, so older
                        // pages stay and matched rows take the server copy. merged is still empty
                        // here, so the result is exactly this merge.
                        logs = ChatListMerger.INSTANCE.mergeLists(oldItems, logs);
                    } else if (manager.items != null) {
                        List<FeedbackDetailItem> oldItems = manager.items;
                        if (oldItems == null) {
                            Intrinsics.throwNpe();
                        }
                        merged.addAll(oldItems);
                    }
                    merged.addAll(logs);
                    // Flags are recomputed over the whole list on every load, so liked ends on at
                    // most the head row.
                    manager.updateItemFlags(merged, manager.isSpecialType(historyLogResult.getData().getIssueState()));
                    manager.items = merged;
                    return merged;
                }

                @Override
                public Object apply(Object obj) throws Exception {
                    return transform((HistoryLogResult) obj);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    Intrinsics.checkNotNullParameter(disposable, "d");
                }

                @Override
                public void onError(Throwable error) {
                    Intrinsics.checkNotNullParameter(error, "e");
                    error.printStackTrace();
                    // Only an initial load reports errors; poll and paging failures are just
                    // logged.
                    if (isInitial) {
                        manager.getDataCallback().onLoadError(error.getMessage());
                    }
                }

                public void handleList(List<FeedbackDetailItem> list) {
                    Intrinsics.checkNotNullParameter(list, "list");
                    if (page > manager.pageNo) {
                        manager.pageNo = page;
                    }
                    manager.getDataCallback().onLoadSuccess(list, isInitial);
                }

                @Override
                public void onSuccess(Object obj) {
                    handleList((List) obj);
                }
            });
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Posts isNew 2 for the issue without waiting for or using the answer. With no observeOn,
     * these callbacks run on the io thread, and failures are only logged.
     */
    private final void reportIssueStatus(long issueId) throws JSONException {
        JSONObject request = new JSONObject();
        request.put("isNew", 2);
        request.put("issueId", issueId);
        FeedbackApiClient.INSTANCE.updateIssue(request).subscribeOn(Schedulers.io()).subscribe(new SingleObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                Intrinsics.checkNotNullParameter(disposable, "d");
            }

            @Override
            public void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "e");
                error.printStackTrace();
            }

            public void handleResponse(BaseResponse baseResponse) {
                Intrinsics.checkNotNullParameter(baseResponse, "t");
            }

            @Override
            public void onSuccess(Object obj) {
                handleResponse((BaseResponse) obj);
            }
        });
    }

    /**
     * Resends a row. Rows of type 1, 2 or 4 go back to the callback through onResendMedia; any
     * other row is posted under its own issue id with its content and type.
     */
    public final void sendItem(final FeedbackDetailItem item) {
        try {
            Intrinsics.checkNotNullParameter(item, "item");
            if (item.getReplyCount() == 2 || item.getReplyCount() == 1 || item.getReplyCount() == 4) {
                this.dataCallback.onResendMedia(item);
                return;
            }
            JSONObject request = new JSONObject();
            request.put("issueReportId", item.getLastUpdate());
            request.put("content", item.getContent());
            request.put("chatLogType", item.getReplyCount());
            ChatHistoryManager manager = this;
            FeedbackApiClient.INSTANCE.submitFeedback(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    Intrinsics.checkNotNullParameter(disposable, "d");
                }

                @Override
                public void onError(Throwable error) {
                    Intrinsics.checkNotNullParameter(error, "e");
                    error.printStackTrace();
                    // hasImage is the failed-send mark: it is set on error, and on an answer it
                    // mirrors !success, so a good resend clears it before onDataChanged redraws.
                    item.setHasImage(true);
                    manager.getDataCallback().onDataChanged();
                }

                public void handleResponse(BaseResponse baseResponse) {
                    Intrinsics.checkNotNullParameter(baseResponse, "t");
                    item.setHasImage(!baseResponse.success);
                    manager.getDataCallback().onDataChanged();
                }

                @Override
                public void onSuccess(Object obj) {
                    handleResponse((BaseResponse) obj);
                }
            });
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Posts a text message to the open issue; it does nothing without a currentItem or when
     * currentItem is expanded. Unlike the add methods, the new row goes to the head and is shown,
     * but currentItem stays the same, so the minute check and issue id keep using the anchor row.
     */
    public final void sendQuestion(String question) {
        try {
            Intrinsics.checkNotNullParameter(question, "question");
            FeedbackDetailItem current = this.currentItem;
            if (current == null || current.getExpanded()) {
                return;
            }
            FeedbackDetailItem item = new FeedbackDetailItem(0);
            item.setContent(question);
            item.setTimeStamp(System.currentTimeMillis());
            TimeFormatter timeFormatter = TimeFormatter.Instance;
            FeedbackDetailItem previous = this.currentItem;
            if (previous == null) {
                Intrinsics.throwNpe();
            }
            item.setSolved(!timeFormatter.isSameMinute(previous.getTimeStamp(), item.getTimeStamp()));
            item.setLiked(true);
            FeedbackDetailItem issueItem = this.currentItem;
            if (issueItem == null) {
                Intrinsics.throwNpe();
            }
            item.setLastUpdate(issueItem.getLastUpdate());
            item.setViewType(0);
            FeedbackDetailItem lastItem = this.currentItem;
            if (lastItem == null) {
                Intrinsics.throwNpe();
            }
            lastItem.setLiked(false);
            Collection<FeedbackDetailItem> collection = this.items;
            if (collection != null && !collection.isEmpty()) {
                List<FeedbackDetailItem> list = this.items;
                if (list == null) {
                    Intrinsics.throwNpe();
                }
                list.get(0).setLiked(false);
            }
            ChatDataCallback callback = this.dataCallback;
            FeedbackDetailItem inserted = this.currentItem;
            if (inserted == null) {
                Intrinsics.throwNpe();
            }
            // Redraws the old anchor at index 0 before the new row is added, as the add methods
            // do.
            callback.onItemUpdated(0, inserted);
            this.dataCallback.onItemAdded(item);
            List<FeedbackDetailItem> list2 = this.items;
            if (list2 != null) {
                list2.add(0, item);
            }
            // The request carries chatLogType 0 under currentItem's issue id.
            JSONObject request = new JSONObject();
            FeedbackDetailItem reportItem = this.currentItem;
            if (reportItem == null) {
                Intrinsics.throwNpe();
            }
            request.put("issueReportId", reportItem.getLastUpdate());
            request.put("content", question);
            request.put("chatLogType", 0);
            ChatHistoryManager manager = this;
            FeedbackApiClient.INSTANCE.submitFeedback(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    Intrinsics.checkNotNullParameter(disposable, "d");
                }

                @Override
                public void onError(Throwable error) {
                    Intrinsics.checkNotNullParameter(error, "e");
                    error.printStackTrace();
                    item.setHasImage(true);
                    manager.getDataCallback().onDataChanged();
                }

                public void handleResponse(BaseResponse baseResponse) {
                    Intrinsics.checkNotNullParameter(baseResponse, "t");
                    // Only a failed answer changes the row; success leaves it as shown.
                    if (!baseResponse.success) {
                        item.setHasImage(true);
                        manager.getDataCallback().onDataChanged();
                    }
                }

                @Override
                public void onSuccess(Object obj) {
                    handleResponse((BaseResponse) obj);
                }
            });
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The local item becomes currentItem before the server answers. It has no issue id until the
     * server's answer gives it one, and a createTime of 0, so ChatListMerger later replaces it with
     * the server copy by matching content.
     */
    public final void createNewIssue(String question, int issueType, int issueCategory) {
        Intrinsics.checkNotNullParameter(question, "question");
        FeedbackDetailItem item = new FeedbackDetailItem(0);
        item.setContent(question);
        item.setTimeStamp(System.currentTimeMillis());
        // New issue row: selected and solved are set, liked is cleared, and resolved is true when
        // issueType is 1.
        item.setSelected(true);
        item.setLiked(false);
        item.setResolved(issueType == 1);
        item.setSolved(true);
        this.currentItem = item;
        this.dataCallback.onItemAdded(item);
        List<FeedbackDetailItem> list = this.items;
        if (list != null) {
            list.add(0, item);
        }
        // Device and user details from FeedbackCore's config go along with the question; the debug
        // flag is sent as 1 or 0.
        FeedbackConfig userInfo = FeedbackCore.Companion.getInstance().getUserInfo();
        // A null token or user id is sent as an empty string.
        NewIssueRequest request = new NewIssueRequest(question, userInfo.isDebug() ? 1 : 0, issueCategory);
        String release = Build.VERSION.RELEASE;
        Intrinsics.checkNotNullExpressionValue(release, "Build.VERSION.RELEASE");
        request.setSysVer(release);
        String model = Build.MODEL;
        String brand = Build.BRAND;
        // A null brand is replaced by the fixed text shown.
        if (brand == null) {
            brand = "Unknow";
        }
        request.setDeviceType(brand + " " + model);
        String channel = userInfo.getToken();
        request.setChannel(channel == null ? "" : channel);
        String appVersion = userInfo.getUserId();
        request.setAppVersion(appVersion != null ? appVersion : "");
        request.setAuid(userInfo.getMemberId());
        request.setAppKey(String.valueOf(userInfo.getSizeLimit()));
        request.setCountryCode(userInfo.getCountry());
        request.setLang(userInfo.getLanguage());
        FeedbackApiClient.INSTANCE.createIssue(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                Intrinsics.checkNotNullParameter(disposable, "d");
            }

            @Override
            public void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, "e");
                error.printStackTrace();
                // A failed create marks the row unsent, and its lastUpdate is then never filled
                // from the server.
                item.setHasImage(true);
                notifyDataChanged();
            }

            public void handleResponse(BaseResponse baseResponse) {
                Intrinsics.checkNotNullParameter(baseResponse, "t");
                // The new issue's id goes on the local item, which follow-ups post under; a
                // failed answer marks the item as not sent.
                if (baseResponse.success) {
                    item.setLastUpdate(((NewIssueResult) baseResponse).getData());
                } else {
                    item.setHasImage(true);
                    notifyDataChanged();
                }
            }

            @Override
            public void onSuccess(Object obj) {
                handleResponse((BaseResponse) obj);
            }
        });
    }

    /**
     * Redraws, then clears currentItem, so the add methods return null and sendQuestion and
     * polling do nothing until a page-1 load or createNewIssue sets it again.
     */
    public final void reset() {
        notifyDataChanged();
        this.currentItem = null;
    }

    /**
     * Sets liked only on index 0, and only when that row has view type 0, is not selected and the
     * issue is not closed (state 3 or 4); every other row is cleared. E.g. such a head row in
     * state 1 gets true, and the same row in state 4 gets false.
     */
    private final void updateItemFlags(List<FeedbackDetailItem> list, boolean closed) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            FeedbackDetailItem item = list.get(i);
            boolean liked = false;
            if (i == 0 && item.getViewType() == 0 && !closed && !item.getSelected()) {
                liked = true;
            }
            item.setLiked(liked);
        }
    }

    /**
     * States 3 and 4 are treated alike in every check here: they clear currentItem on load, expand
     * the first row and block liked on the head.
     */
    private final boolean isSpecialType(int state) {
        return state == 4 || state == 3;
    }

    /**
     * Starts loading page 1 at once, so the callback can receive onLoadSuccess or onLoadError as
     * soon as the main thread handles the answer; items and currentItem stay null until then.
     */
    public ChatHistoryManager(ChatDataCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "dataCallback");
        this.pageSize = "20";
        this.pageNo = 1;
        this.dataCallback = callback;
        loadPage(1, true);
    }

    public final ChatDataCallback getDataCallback() {
        return this.dataCallback;
    }

    public final void notifyDataChanged() {
        this.dataCallback.onDataChanged();
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so no throws clause is needed,
        // while the original throwable is thrown unchanged; the return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
