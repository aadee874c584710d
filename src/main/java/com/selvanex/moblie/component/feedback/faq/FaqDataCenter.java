/*
 * Process-wide store for FAQ entries, reached through companion.getInstance(), which builds the
 * one instance lazily under a lock. fetchFaqList sends the user's language and country with two
 * model codes to the FAQ configuration endpoint. It then turns the reply into a two-group
 * expandable list for the adapter and, as a side effect, refills dataMap keyed by config id.
 * getFaqInfoJson reads that map, so it has entry data only after a fetch has succeeded.
 */
package com.selvanex.moblie.component.feedback.faq;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.selvanex.moblie.component.feedback.FeedbackCore;
import com.selvanex.moblie.component.feedback.config.FeedbackConfig;
import com.selvanex.moblie.component.feedbackapi.FeedbackApiClient;
import com.selvanex.moblie.component.feedbackapi.model.FAQResult;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AppStringIds;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class FaqDataCenter {

    public static final FaqDataCenter.Companion companion = new FaqDataCenter.Companion((DefaultConstructorMarker) null);

    /**
     * SYNCHRONIZED mode makes concurrent first calls to getInstance() share one instance.
     */
    private static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, DataCenterInitializer.instance);

    /**
     * Insertion-ordered map from config id to FAQ entry. It is cleared and refilled on each
     * successful fetch and read by getFaqInfoJson.
     */
    private Map<Integer, FAQResult.FAQInfo> dataMap = new LinkedHashMap<>();

    private FaqDataCenter() {
    }

    /**
     * Returns a Single that, once subscribed, makes the request on the IO scheduler and emits just
     * the two group headers, with the entries held inside them as sub-items. The JSON body is
     * built at call time, so a failure there is thrown to the caller instead of reaching the
     * Single's error path.
     */
    public final Single<List<MultiItemEntity>> fetchFaqList(final Context ctx) {
        try {
            JSONObject place = new JSONObject();
            FeedbackConfig userInfo = FeedbackCore.Companion.getInstance().getUserInfo();
            place.put("lang", userInfo.getLanguage());
            place.put("country", userInfo.getCountry());
            // Both group codes go out in one comma-separated field; the groups built below match
            // reply entries against these same two codes.
            place.put("modelCode", "62006,62007");
            Single<List<MultiItemEntity>> single = FeedbackApiClient.INSTANCE.queryConfiguration(place).subscribeOn(Schedulers.io()).map(new Function<FAQResult, List<MultiItemEntity>>() {
                public final List<MultiItemEntity> buildFaqList(FAQResult it) {
                    if (!it.success) {
                        // Thrown inside map, so it reaches subscribers as the Single's onError
                        // with the message request failed.
                        throw sneakyThrow(new Throwable("request failed"));
                    } else {
                        List<MultiItemEntity> list = new ArrayList<>();
                        // The 62007 group is added first and so sits at position 0, the position
                        // UserFaqAct expands.
                        FaqGroup questionGroup = new FaqGroup();
                        String str = ctx.getString(AppStringIds.qv_faq_title_question);
                        questionGroup.setTitle(str);
                        questionGroup.setModelCode("62007");
                        FaqGroup courseGroup = new FaqGroup();
                        list.add(questionGroup);
                        str = ctx.getString(AppStringIds.qv_faq_title_course);
                        courseGroup.setTitle(str);
                        String subtitle = ctx.getString(AppStringIds.qv_faq_title_course_subtitle);
                        courseGroup.setSubtitle(subtitle);
                        courseGroup.setModelCode("62006");
                        list.add(courseGroup);
                        // Cleared only after a successful reply, so a failed request leaves the
                        // previous map intact. Entries whose model code matches neither group
                        // still go into the map but into no group. A repeated config id overwrites
                        // its map entry yet still adds a second list item.
                        FaqDataCenter.this.getDataMap().clear();
                        int i = 0;
                        for (int count = it.getData().size(); i < count; ++i) {
                            FAQResult.FAQInfo faqInfo = it.getData().get(i);
                            FaqDataCenter.this.getDataMap().put(faqInfo.getVcmConfigId(), faqInfo);
                            FaqItem item = new FaqItem();
                            item.setTitle(faqInfo.getConfigTitle());
                            item.setModelCode(faqInfo.getModelCode());
                            item.setConfigId(faqInfo.getVcmConfigId());
                            if (TextUtils.equals(faqInfo.getModelCode(), questionGroup.getModelCode())) {
                                questionGroup.addSubItem(item);
                            } else if (TextUtils.equals(faqInfo.getModelCode(), courseGroup.getModelCode())) {
                                courseGroup.addSubItem(item);
                            }
                        }

                        // Marks the first and last child of each non-empty group. With three
                        // children, index 0 is first and index 2 is last. With a single child, the
                        // same item gets both flags.
                        if (questionGroup.hasSubItem()) {
                            questionGroup.getSubItem(0).setFirst(true);
                            questionGroup.getSubItem(questionGroup.getSubItems().size() - 1).setLast(true);
                        }

                        if (courseGroup.hasSubItem()) {
                            courseGroup.getSubItem(0).setFirst(true);
                            courseGroup.getSubItem(courseGroup.getSubItems().size() - 1).setLast(true);
                        }

                        return list;
                    }
                }

                @Override
                public List<MultiItemEntity> apply(FAQResult it) {
                    return this.buildFaqList(it);
                }
            });
            return single;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Lets DataCenterInitializer build the instance even though the no-argument constructor is
     * private.
     */
    public FaqDataCenter(DefaultConstructorMarker constructorMarker) {
        this();
    }

    public final String getFaqInfoJson(int configId) {
        // An id with no entry gives Gson's serialisation of null, the text null, not an exception.
        return new Gson().toJson(dataMap.get(configId));
    }

    public final Map<Integer, FAQResult.FAQInfo> getDataMap() {
        return dataMap;
    }

    // Rethrows any throwable (including checked ones) without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    public static final class Companion {
        static final KProperty[] instanceDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FaqDataCenter.Companion.class), "instance", "getInstance()Lcom/selvanex/moblie/component/feedback/faq/FaqDataCenter;"))};

        public final FaqDataCenter getInstance() {
            Lazy lazy = FaqDataCenter.lazyInstance;
            KProperty property = instanceDelegates[0];
            // The first call creates the instance through DataCenterInitializer; later calls
            // return the same object.
            return (FaqDataCenter) lazy.getValue();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
