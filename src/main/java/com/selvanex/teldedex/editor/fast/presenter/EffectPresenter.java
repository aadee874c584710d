/*
 * Collects the effects under a tapped preview point and offers them in a picker dialog. The entry
 * point is the preview-tap callback of the fine-tuning listener it hands out, which loads items
 * and then refreshes; every other callback of that listener does nothing. init must run before a
 * tap, because the lookups read the storyboard and display size from the host presenter. Items are
 * rebuilt on each tap, extra effects first and then main effects, each group ordered by descending
 * layer id.
 */
package com.selvanex.teldedex.editor.fast.presenter;

import teldedex.engine.storyboard.QStoryboard;

import android.content.Context;
import android.graphics.Point;

import com.selvanex.teldedex.common.MSize;
import com.selvanex.teldedex.common.mvp.BasePresenter;
import com.selvanex.teldedex.common.mvp.BaseView;
import com.selvanex.teldedex.common.recycleviewutil.EffectItem;
import com.selvanex.teldedex.editor.base.EditorPresenter;
import com.selvanex.teldedex.editor.common.EditorConfig;
import com.selvanex.teldedex.editor.effects.adapter.EffectItemListener;
import com.selvanex.teldedex.editor.effects.adapter.EffectPickerDialog;
import com.selvanex.teldedex.editor.effects.adapter.EffectThumbItem;
import com.selvanex.teldedex.editor.effects.adapter.TextBubbleItem;
import com.selvanex.teldedex.editor.finetune.FineTuningItem;
import com.selvanex.teldedex.editor.finetune.FineTuningListener;
import com.selvanex.teldedex.editor.finetune.FineTuningListenerAdapter;
import com.selvanex.mobile.engine.entity.VeMSize;
import com.selvanex.mobile.engine.model.EffectDataModel;
import com.selvanex.mobile.engine.clip.util.EffectUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EffectPresenter extends BasePresenter implements EffectItemListener {
    private EditorPresenter host;

    /**
     * Rebuilt on every tap and handed as a whole to the picker dialog.
     */
    private List<EffectItem> items = new ArrayList();
    private List<EffectDataModel> extraEffects = new ArrayList();
    private List<EffectDataModel> mainEffects = new ArrayList();
    private EffectPickerDialog pickerDialog;
    private Context context;

    /**
     * Despite the name, each value is passed to queryEffects as a group id for the main effects.
     */
    private int[] groupSizes = {20, 8, 6};

    public FineTuningListener getFineTuningListener() {
        return new FineTuningListenerAdapter() {
            @Override
            public int onTuningChange(int value) {
                return 0;
            }


            @Override
            public void onTuningStart() {

            }


            @Override
            public void onTuningItemSelected(FineTuningItem item) {

            }

            @Override
            public void onTuningEnd(int value) {

            }

            @Override
            public boolean onPreviewTap(Point point) {
                // The tap point is used to load items, and the panel is shown from the same fresh
                // list. Returning false reports the tap as not consumed.
                loadEffectsAt(EffectPresenter.this, point);
                refresh(EffectPresenter.this);
                return false;
            }

            @Override
            public int getTuningValue() {
                return 0;
            }

            @Override
            public void onTuningCancel() {

            }

            @Override
            public boolean isTuningActive() {
                return false;
            }
        };
    }

    public void bindView(FastPreviewView content) {
        // This calls the base attachView directly. Calling this class's attachView instead would
        // loop back here without end.
        super.attachView(content);
    }

    @Override
    public void attachView(BaseView mvpView) {
        // The view is cast to FastPreviewView, so attaching any other view type throws.
        bindView((FastPreviewView) mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public class LayerComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            EffectDataModel editor1 = (EffectDataModel) o1;
            EffectDataModel editor2 = (EffectDataModel) o2;
            // The arguments are swapped to give descending order. Layer ids 5 and 2 sort as 5,
            // then 2.
            return Float.compare(editor2.effectLayerId, editor1.effectLayerId);
        }
    }

    private ArrayList<EffectDataModel> queryEffects(QStoryboard storyboard, MSize size, Point point, int initTime, int groupId) {
        ArrayList<EffectDataModel> effectList = new ArrayList<>();
        // The list is always returned empty; the lookups below do not fill it.
        if (storyboard != null) {
            if (size != null) {
                VeMSize simpleSize1 = null;
                if (host.getScaledDisplaySize() != null)
                    simpleSize1 = new VeMSize(host.getScaledDisplaySize().width, host.getScaledDisplaySize().height);

                VeMSize simpleSize = new VeMSize(size.width, size.height);
                EffectUtils.getEffectList(host.getStoryboard(), groupId).size();

            }
        }

        return effectList;
    }

    /**
     * Must be called before any tap; host is read on every load.
     */
    public void init(Context context, EditorPresenter surfaceSource) {
        this.context = context;
        host = surfaceSource;
    }

    private void loadEffects(Point point) {
        // All three lists are cleared first, so results from an earlier tap never carry over.
        items.clear();
        mainEffects.clear();
        extraEffects.clear();

        int initTime = EditorConfig.getInstance().getPlayerInitTime();
        for (int groupId : groupSizes) {
            ArrayList<EffectDataModel> effects = queryEffects(host.getStoryboard(),
                    host.getScaledDisplaySize(), point, initTime, groupId);
            mainEffects.addAll(effects);
        }

        // Group 3 fills the extra list, which is kept apart from the main groups.
        extraEffects.addAll(queryEffects(host.getStoryboard(),
                host.getScaledDisplaySize(), point, initTime, 3));

        LayerComparator comparator = new LayerComparator();
        Collections.sort(mainEffects, comparator);
        Collections.sort(extraEffects, comparator);

        // Extra effects become text-bubble items and are added to the list first, so they come
        // before the thumbnail items.
        if (extraEffects.size() > 0) {
            for (int index = 0; index < extraEffects.size(); index++) {
                TextBubbleItem effectItem = new TextBubbleItem(context, extraEffects.get(index));
                effectItem.setListener(this);
                items.add(effectItem);
            }
        }

        if (mainEffects.size() > 0) {
            for (int index = 0; index < mainEffects.size(); index++) {
                EffectThumbItem effectThumbItem = new EffectThumbItem(context, mainEffects.get(index));
                effectThumbItem.setListener(this);
                items.add(effectThumbItem);
            }
        }
    }

    public static void refresh(EffectPresenter presenter) {
        presenter.showEffectPanel();
    }


    public static void loadEffectsAt(EffectPresenter controller, Point point) {
        controller.loadEffects(point);
    }

    private void showEffectPanel() {
        // Nothing is shown when no view is attached or its host activity is finishing.
        if (getMvpView() != null && !((FastPreviewView) getMvpView()).getHostActivity().isFinishing()) {
            if (items.size() == 1) {
                int groupId = ((EffectDataModel) items.get(0).getItemData()).groupId;
            } else if (items.size() > 1) {
                // The dialog is made once and reused; each refresh gives it the current items
                // before showing it.
                if (pickerDialog == null)
                    pickerDialog = new EffectPickerDialog(((FastPreviewView) getMvpView()).getHostActivity());
                pickerDialog.setItems(items);
                pickerDialog.showPicker();
            }
        }
    }


}
