/*
 * Shows a template package's banner and intro text, and reports whether every template held by
 * TemplateManager is in state 6 or 3. The constructors inflate the package header layout and size
 * the banner to the screen width. bindInfo then fills the banner and text from a
 * TemplatePackageInfo. isAllReady reads the manager's whole template list, not only the templates
 * of the bound package.
 */
package com.selvanex.teldedex.template.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.mobile.component.imageview.loader.ImageLoader;
import com.selvanex.teldedex.sdk.model.template.TemplateInfo;
import com.selvanex.teldedex.template.manager.TemplateManager;
import com.selvanex.teldedex.template.model.TemplatePackageInfo;

import java.util.List;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class TemplatePackHeader extends RelativeLayout implements View.OnClickListener{
    private Context mContext;
    private ImageView bannerView;
    private TextView infoText;

    private Handler mHandler;

    public TemplatePackHeader(Context context) {
        super(context);
        this.mContext = context;
        initUI();
    }

    public TemplatePackHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initUI();
    }

    public TemplatePackHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initUI();
    }

    private void initUI() {
        LayoutInflater.from(mContext).inflate(LayoutIds2.v4_xiaoying_template_package_header_layout, this, true);

        bannerView = (ImageView) findViewById(ViewIds.img_bg);
        infoText = (TextView) findViewById(ViewIds.text_info);

        // Banner spans the screen width with a 9:4 aspect ratio
        RelativeLayout.LayoutParams params = (LayoutParams) bannerView.getLayoutParams();
        params.width = ScreenMetrics.getInstance().screenWidth;
        // Integer math truncates: a 1080 px wide screen gives 1080 * 4 / 9 = 480 px of height.
        params.height = params.width * 4 / 9;
        bannerView.setLayoutParams(params);
    }

    @Override
    public void onClick(View view) {

    }

    public void setHandler(Handler hander) { this.mHandler = hander; }

    public void bindInfo(TemplatePackageInfo info) {
        // An empty or null URL skips loading and leaves whatever image the view already showed.
        // The intro text is set in either case.
        if (!TextUtils.isEmpty(info.strBannerUrl)) {
            ImageLoader.loadImage(bannerView.getContext(), info.strBannerUrl, bannerView);
        }
        infoText.setText(info.strIntro);
    }

    /**
     * Returns false at the first template whose state is neither 6 nor 3, so states 6, 3, 1 give
     * false at the third entry. An empty list returns true.
     */
    public boolean isAllReady() {
        List<TemplateInfo> tpls = TemplateManager.getInstance().getTemplateList();
        for (TemplateInfo info : tpls) {
            int state = info.nState;
            if (state != 6 && state != 3)
                return false;
        }
        return true;
    }
}
