package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.selvanex.mobile.platform.school.api.model.XyFlowTagInfo;
import com.selvanex.teldedex.xyui.RoundedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling row of tags, one per item's getTagTitle(); a tap selects the tag and reports it.
 * Subclasses make the tag views and draw the selection.
 */
public abstract class TagAdapter extends HorizontalScrollView {
    protected final List<RoundedTextView> tagViews = new ArrayList<>();
    protected int selectedIndex;
    private final LinearLayout row;
    private List<? extends XyFlowTagInfo> data;
    private OnChooseListener chooseListener;

    public interface OnChooseListener {
        void onChoose(int position, XyFlowTagInfo info);
    }

    public TagAdapter(Context context) {
        this(context, null);
    }

    public TagAdapter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row);
    }

    public abstract void selectTag(int pos);

    public abstract RoundedTextView getTagView();

    public void setChooseListener(OnChooseListener listener) {
        chooseListener = listener;
    }

    public List<? extends XyFlowTagInfo> getData() {
        return data;
    }

    /** Rebuilds the row; the first tag starts selected. */
    public void setData(List<? extends XyFlowTagInfo> list) {
        data = list;
        row.removeAllViews();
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
                    chooseListener.onChoose(position, list.get(position));
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = (int) (8 * getResources().getDisplayMetrics().density);
            row.addView(tag, params);
            tagViews.add(tag);
        }
        if (!list.isEmpty()) {
            selectTag(0);
        }
    }
}
