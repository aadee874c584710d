package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A plain title bar: a back button on the left that closes the page's activity and a title.
 * Subclasses style the views.
 */
public class TitleBarBase implements TitleBar {
    public final RelativeLayout rootLayout;
    public final ImageView backButton;
    public final TextView tvTitle;

    public TitleBarBase(final Context context) {
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        rootLayout = new RelativeLayout(context);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        backButton = new ImageView(context);
        backButton.setId(IdRes.titleBarLeftBtn);
        backButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page the bar is placed in, which may not be the context it was built with.
                Context page = v.getRootView().findViewById(android.R.id.content).getContext();
                if (page instanceof Activity) {
                    ((Activity) page).onBackPressed();
                }
            }
        });
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(height, height);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rootLayout.addView(backButton, backParams);
        tvTitle = new TextView(context);
        tvTitle.setSingleLine(true);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootLayout.addView(tvTitle, titleParams);
    }

    @Override
    public View getView() {
        return rootLayout;
    }
}
