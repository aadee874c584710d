package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.selvanex.mobile.platform.school.api.model.XyFlowTagInfo;
import com.selvanex.teldedex.xyui.RoundedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tags, one per item's getTagTitle(); a tap selects the tag and reports it.
 * Subclasses make the tag views and draw the selection.
 */
public abstract class TagAdapter extends LinearLayout {
    protected final List<RoundedTextView> tagViews = new ArrayList<>();
    protected int selectedIndex;
    private List<? extends XyFlowTagInfo> data;
    private OnTagChooseListener chooseListener;

    public interface OnTagChooseListener {
        void onTagChosen(int position, XyFlowTagInfo info);
    }

    public TagAdapter(Context context) {
        this(context, null);
    }

    public TagAdapter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public abstract void selectTag(int pos);

    public abstract RoundedTextView getTagView();

    public void setChooseListener(OnTagChooseListener listener) {
        chooseListener = listener;
    }

    public List<? extends XyFlowTagInfo> getData() {
        return data;
    }

    /** Shows these tags at once. */
    public void setData(List<? extends XyFlowTagInfo> list) {
        setTags(list);
        build();
    }

    /** The tags the next build() shows. */
    public void setTags(List<? extends XyFlowTagInfo> list) {
        data = list;
    }

    /** Rebuilds the row from the tags; the first tag starts selected. */
    public void build() {
        List<? extends XyFlowTagInfo> list = data;
        removeAllViews();
        tagViews.clear();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            RoundedTextView tag = getTagView();
            tag.setText(list.get(i).getTagTitle());
            final int position = i;
            tag.setOnClickListener(v -> {
                selectTag(position);
                if (chooseListener != null) {
                    chooseListener.onTagChosen(position, list.get(position));
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = (int) (8 * getResources().getDisplayMetrics().density);
            addView(tag, params);
            tagViews.add(tag);
        }
        if (!list.isEmpty()) {
            selectTag(0);
        }
    }
}
