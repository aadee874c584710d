/*
 * Builds the subtitle customization panel of the editor, where four tabs switch between a
 * three-column font grid and the text-color, outline and shadow panels, and each control reports
 * its changes through SubtitleCallback. After FontFileLoader finishes scanning font files, the
 * font list is built in a fixed order: an add-font entry, the system-font entry, fonts found under
 * the project's fonts folder, and then the font templates from TemplateMgr. A template font that
 * is not yet on disk is queued on EffectDownloader, which reports back through the EffectListener
 * methods here; those methods rescan the files and apply the font if it is still the selected one.
 * All color bars and seek bars share one floating circle indicator taken from the host's main
 * view, so setBoardHost must run before they react or before showTopCircleValue and
 * setStrokeProgress are used. Style-dependent checks run on an RxJava io thread, and their
 * subscriptions are disposed in release or when the view detaches.
 */
package com.selvanex.teldedex.editorx.board.effect.subtitle2;

import teldedex.utils.LogUtils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvanex.teldedex.common.LorvovioPathConfig;
import com.selvanex.teldedex.common.ScreenMetrics;
import com.selvanex.teldedex.common.ToastUtils;
import com.selvanex.teldedex.common.FileUtils;
import com.selvanex.teldedex.utils.DimenUtils;
import com.selvanex.teldedex.editorx.board.effect.EditorEventRecorder;
import com.selvanex.teldedex.editorx.board.effect.download.DownloadState;
import com.selvanex.teldedex.editorx.board.effect.download.EffectDownloader;
import com.selvanex.teldedex.editorx.board.effect.download.EffectListener;
import com.selvanex.teldedex.editorx.board.effect.item.EffectItem;
import com.selvanex.teldedex.editorx.board.effect.subtitle.SubtitleEffectBoard;
import com.selvanex.teldedex.editorx.board.effect.subtitle.tabview.font.loader.FontFileLoader;
import com.selvanex.teldedex.editorx.board.effect.subtitle2.widget.TabIndicatorView;
import com.selvanex.teldedex.editorx.board.effect.ui.FilterableRecyclerAdapter;
import com.selvanex.teldedex.editorx.controller.progress.BottomController;
import com.selvanex.teldedex.editorx.controller.vip.VipController;
import com.selvanex.teldedex.editorx.widget.seekbar.CircleShadowView;
import com.selvanex.teldedex.editorx.widget.seekbar.ColorBarBgView;
import com.selvanex.teldedex.editorx.widget.seekbar.VHSeekBar;
import com.selvanex.teldedex.log.AppLogger;
import com.selvanex.teldedex.sdk.model.editor.StoryBoardItemInfo;
import com.selvanex.teldedex.supertimeline.util.ColorUtils;
import com.selvanex.teldedex.template.font.FontFileScanner;
import com.selvanex.teldedex.templatex.TemplateMgr;
import com.selvanex.teldedex.templatex.TemplateType;
import com.selvanex.teldedex.templatex.datacenter.DataCallback;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;
import com.selvanex.teldedex.templatex.entity.TemplateMode;
import com.selvanex.teldedex.templatex.latest.LatestData;
import com.selvanex.teldedex.ui.view.TextSeekBar;
import com.selvanex.mobile.engine.clip.util.BubbleTextUtil;
import com.selvanex.mobile.engine.model.SubtitleFontModel;
import com.selvanex.mobile.engine.project.EngineProject;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.EditorDrawableIds;
import unnamed.ViewIds;
import unnamed.LayoutIds2;
import unnamed.AppStringIds;
import unnamed.ClickBinder;

public class SubtitleCustomizeView extends FrameLayout implements EffectListener {

    /**
     * Grid of font items; its adapter index matches the positions in systemFontItems.
     */
    private RecyclerView fontRecyclerView;
    private FontAdapter3 fontAdapter;
    private ColorBarBgView textColorBar;
    private ColorBarBgView strokeColorBar;
    private ColorBarBgView shadowColorBar;
    private VHSeekBar strokeSeekBar;
    private VHSeekBar shadowSeekBar;
    private VHSeekBar opacitySeekBar;
    private TextView shadowColorText;
    private TextView textColorText;
    private TextView strokeColorText;
    private TextView shadowValueText;
    private TextView strokeValueText;
    private TextView opacityValueText;
    private ImageView shadowNoneIcon;
    private ImageView strokeNoneIcon;
    /**
     * Tab headers and content panels are package-private; applyTabMode keeps exactly one tab
     * chosen and one panel visible.
     */
    TabIndicatorView fontTab;
    TabIndicatorView textTab;
    TabIndicatorView outlineTab;
    TabIndicatorView shadowTab;
    View textPanel;
    View outlinePanel;
    View shadowPanel;
    private ImageView alignLeftIcon;
    private ImageView alignCenterIcon;
    private ImageView alignRightIcon;
    private ImageView alignJustifyIcon;
    private List<EffectItem> fontItems;
    private CircleShadowView topCircleView;
    /**
     * Downloads template fonts and reports progress, completion and failure back to this view,
     * which is attached as its listener.
     */
    private EffectDownloader presenter;
    /**
     * Cell size for font items, worked out once in initViews from the screen width.
     */
    private int itemWidth;
    private int itemHeight;
    private SubtitleCallback callback;

    /**
     * Style path whose alignment support was checked last, so the same path is not checked twice;
     * starts empty and is never set to an empty path.
     */
    private String currentStylePath = "";
    private EffectBoardHost editorView;
    private FontFileLoader fontLoader = new FontFileLoader();
    private EngineProject projectSession;
    private VipController vipController;
    /**
     * Holds the alignment-check subscriptions; it is created lazily in updateStylePreview and set
     * to null once disposed.
     */
    private CompositeDisposable disposable;
    private SubtitleFontModel fontModel;

    /**
     * Backing list for the font grid, rebuilt in loadFontTemplates: index 0 is the add-font
     * placeholder, index 1 is the system font, then local fonts, then template fonts.
     */
    private List<EffectItem> systemFontItems = new ArrayList<>();

    /**
     * Binds an alignment icon through ClickBinder with a listener that holds both this view and
     * the icon.
     */
    private void setAlignClick(View view) {
        ClickBinder.bindClick(new CustomizeCallbackListener(this,view),view);
    }

    /**
     * Everything that needs no host is wired here; the color bars and seek bars stay inert until
     * setBoardHost supplies the indicator.
     */
    public SubtitleCustomizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /** The board closes: the running preview work stops. */
    public void release() {
        // Setting the field to null after dispose lets updateStylePreview build a fresh
        // CompositeDisposable, because a disposed composite would immediately dispose any
        // subscription added to it.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Does the same cleanup as release, so a pending alignment check cannot touch the icons after
     * the view leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Inflates the layout into this view, finds the children, builds the font grid and starts the
     * file scan that in turn triggers template loading.
     */
    private void initViews(Context context) {
        //视图
        View view = LayoutInflater.from(context).inflate(LayoutIds2.editorxEffectSubtitleCustomizeView, this, true);
        fontRecyclerView = view.findViewById(ViewIds.rvFontId);
        fontTab = view.findViewById(ViewIds.tvTypeface);
        textTab = view.findViewById(ViewIds.tvText);
        outlineTab = view.findViewById(ViewIds.tvStrokeId);
        shadowTab = view.findViewById(ViewIds.tvShadow);
        textPanel = view.findViewById(ViewIds.clInnerTextId);
        outlinePanel = view.findViewById(ViewIds.clInnerStrokeId);
        shadowPanel = view.findViewById(ViewIds.clInnerShadowId);
        alignLeftIcon = view.findViewById(ViewIds.ivAlignLeft);
        alignCenterIcon = view.findViewById(ViewIds.ivAlignCenter);
        alignRightIcon = view.findViewById(ViewIds.ivAlignRight);
        alignJustifyIcon = view.findViewById(ViewIds.ivAlignTop);


        strokeNoneIcon = view.findViewById(ViewIds.strokeColorNoneId);
        shadowNoneIcon = view.findViewById(ViewIds.shadowColorNone);


        textColorBar = view.findViewById(ViewIds.colorbarTextColorId);
        strokeColorBar = view.findViewById(ViewIds.colorbarStrokeColorId);
        shadowColorBar = view.findViewById(ViewIds.colorbarShadowColorId);

        strokeSeekBar = view.findViewById(ViewIds.seekFontStroke);
        shadowSeekBar = view.findViewById(ViewIds.seekFontAlpha);
        opacitySeekBar = view.findViewById(ViewIds.seekFontShadow);

        shadowColorText = view.findViewById(ViewIds.shadowColor);
        textColorText = view.findViewById(ViewIds.tvColor);
        strokeColorText = view.findViewById(ViewIds.strokeColorId);

        shadowValueText = view.findViewById(ViewIds.tvAlphaProgress);
        strokeValueText = view.findViewById(ViewIds.tvStrokeProgressId);
        opacityValueText = view.findViewById(ViewIds.tvShadowProgress);



        // Listeners are bound only after every view reference above has been found, since they use
        // those fields.
        bindClickListeners();

        // Three columns; the decoration spacing uses the same 25dp and 12dp values as the width
        // formula below, so cells fit the row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        fontRecyclerView.setLayoutManager(gridLayoutManager);
        fontRecyclerView.addItemDecoration(new FilterableRecyclerAdapter.ItemSpaceDecoration(DimenUtils.dpToPixel(getContext(), 12)
                , TextSeekBar.dp2px(getContext(), 25f)
                , TextSeekBar.dp2px(getContext(), 12f)));

        int screenWidth = ScreenMetrics.getInstance().screenWidth;
        // Cell width is the screen width minus two 25dp and two 12dp margins, divided by three.
        // For example, with 1080 px and a density of 3: (1080 - 150 - 72) / 3 = 286, and the
        // height is 286 * 4 / 10 = 114 after integer division.
        int w = (screenWidth - TextSeekBar.dp2px(getContext(), 25f) * 2 - TextSeekBar.dp2px(getContext(), 12f) * 2) / 3;
        int h = w * 4 / 10;
        this.itemWidth = w;
        this.itemHeight = h;

        // The adapter starts empty and is filled by setNewData once the font templates have loaded
        // or failed.
        fontAdapter = new FontAdapter3(getContext(), new ArrayList<>(), fontLoader, itemWidth, itemHeight);
        fontAdapter.setSelectListener(fontItemListener);
        fontRecyclerView.setAdapter(fontAdapter);
        presenter = new EffectDownloader(context, 1000);
        presenter.attachView(this);

        // Local fonts are collected before the scan starts, because both template callbacks append
        // fontItems to the list.
        fontItems = buildLocalFontItems();
        //系统字体信息检测
        fontLoader.loadFontFiles(new FontFileLoader.FontLoadListener() {
            @Override
            public void onLoadFinished(boolean success) {
                loadFontTemplates();
            }
        });

        // The panel opens on the font tab, which also records a tab-change event.
        applyTabMode(0);
    }

    /**
     * Each tab gets its own listener object that receives this view; each alignment icon goes
     * through setAlignClick.
     */
    private void bindClickListeners() {
        fontTab.setOnClickListener(new CustomizeFirstClickListener(this));
        textTab.setOnClickListener(new CustomizeSecondClickListener(this));
        outlineTab.setOnClickListener(new CustomizeThirdClickListener(this));
        shadowTab.setOnClickListener(new CustomizeFourthClickListener(this));
        setAlignClick(alignLeftIcon);
        setAlignClick(alignCenterIcon);
        setAlignClick(alignRightIcon);
        setAlignClick(alignJustifyIcon);

        // 当点击描边颜色 none图标时候
        ClickBinder.bindClick(new ClickBinder.ClickListener() {
            @Override
            public void onViewClick(Object tag) {
                onClick((View) tag);
            }

            public void onClick(View v) {
                if (callback != null) {
                    strokeNoneIcon.setSelected(true);
                    strokeColorBar.setThumbEnable(false);
                    callback.setStrokeColor(0, false, true);
                    strokeColorText.setText("None");
                }

            }
        }, strokeNoneIcon);
        // 当点击阴影色none图标时候
        ClickBinder.bindClick(new ClickBinder.ClickListener() {
            @Override
            public void onViewClick(Object tag) {
                onClick((View) tag);
            }

            public void onClick(View v) {
                notifyCallbackFlag(false);
                shadowNoneIcon.setSelected(true);
                shadowColorBar.setThumbEnable(false);
                shadowColorText.setText("None");
            }
        }, shadowNoneIcon);
    }


    /**
     * Must be called before the color bars and seek bars respond, because bindColorBars needs the
     * host to find the shared indicator.
     */
    public void setBoardHost(EffectBoardHost editorView, VipController vipController) {
        this.editorView = editorView;
        this.vipController = vipController;
        bindColorBars();
    }


    /**
     * The indicator comes only from a SubtitleOpView2 main view; without it the method returns
     * early, and no bar or seek-bar callback is installed.
     */
    private void bindColorBars() {
        if (editorView.getMainView() instanceof SubtitleOpView2) {
            topCircleView = ((SubtitleOpView2) editorView.getMainView()).getTopCircleView();
        }
       if (topCircleView == null){
           return;
       }
        // The indicator's parent is passed as the container in which each bar shows the indicator.
        textColorBar.bindIndicator(topCircleView, (ViewGroup) topCircleView.getParent());
        textColorBar.setCallback(new ColorBarBgView.ColorCallback() {
            @Override
            public void onColorPreview(ColorBarBgView offBarTouch, int currColor) {
                if (topCircleView == null) {
                    return;
                }
                topCircleView.setText("");
                topCircleView.setBgColor(currColor);
                textColorText.setText(ColorUtils.formatColor(currColor));
                if (callback != null && offBarTouch != null) {
                    callback.setTextColor(currColor, false, false);
                }

            }

            @Override
            public void onColorSelected(int currColor) {
                if (topCircleView == null || textColorText == null) {
                    return;
                }
                if (topCircleView == null) {
                    return;
                }
                topCircleView.setText("");
                topCircleView.setBgColor(currColor);
                textColorText.setText(ColorUtils.formatColor(currColor));
                topCircleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        topCircleView.setVisibility(GONE);
                    }
                }, 100);
                if (callback != null) {
                    callback.setTextColor(currColor, false, true);
                }

            }

            @Override
            public void onThumbMoved(float fOffData, int currOffHueIndex, int currColor) {

            }

            @Override
            public void onTouchDown() {
                if (topCircleView != null) {
                    topCircleView.setText("");
                    topCircleView.setVisibility(VISIBLE);
                }
                if (callback != null) {
                    callback.setTextColor(-1, true, false);
                }
            }
        });
        strokeColorBar.bindIndicator(topCircleView, (ViewGroup) topCircleView.getParent());
        strokeColorBar.setCallback(new ColorBarBgView.ColorCallback() {
            @Override
            public void onColorPreview(ColorBarBgView offBarTouch, int currColor) {
                // Unlike the text bar, a stroke preview also clears the none icon, so a dragged
                // color replaces the no-outline choice.
                if (topCircleView == null || strokeNoneIcon == null) {
                    return;
                }
                topCircleView.setText("");
                topCircleView.setBgColor(currColor);
                strokeColorText.setText(ColorUtils.formatColor(currColor));
                if (callback != null && offBarTouch != null) {

                    strokeNoneIcon.setSelected(false);
                    callback.setStrokeColor(currColor, false, false);
                }
            }

            // The final stroke color is sent with the last-action flag, and the indicator is
            // hidden after 100 ms, just as for the text color.
            @Override
            public void onColorSelected(int currColor) {
                if (topCircleView == null || strokeColorText == null) {
                    return;
                }
                topCircleView.setText("");
                topCircleView.setBgColor(currColor);
                strokeColorText.setText(ColorUtils.formatColor(currColor));
                topCircleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        topCircleView.setVisibility(GONE);
                    }
                }, 100);
                if (callback != null) {

                    callback.setStrokeColor(currColor, false, true);
                }

            }

            @Override
            public void onThumbMoved(float fOffData, int currOffHueIndex, int currColor) {

            }

            @Override
            public void onTouchDown() {
                if (topCircleView != null) {
                    topCircleView.setText("");
                    topCircleView.setVisibility(VISIBLE);
                }
                if (callback != null) {
                    callback.setStrokeColor(-1, true, false);
                }
            }
        });
        shadowColorBar.bindIndicator(topCircleView, (ViewGroup) topCircleView.getParent());
        shadowColorBar.setCallback(new ColorBarBgView.ColorCallback() {
            @Override
            public void onColorPreview(ColorBarBgView offBarTouch, int currColor) {
                // A shadow preview likewise clears the shadow none icon once a real touch drives
                // it.
                if (topCircleView == null || shadowNoneIcon == null) {
                    return;
                }
                topCircleView.setText("");
                topCircleView.setBgColor(currColor);
                shadowColorText.setText(ColorUtils.formatColor(currColor));
                if (callback != null && offBarTouch != null) {
                    shadowNoneIcon.setSelected(false);
                    callback.setShadowColor(currColor, false, false);

                }
            }

            // The final shadow color goes to setShadowColor as the last action.
            @Override
            public void onColorSelected(int currColor) {
                if (topCircleView == null||shadowColorText== null) {
                    return;
                }
                topCircleView.setText("");
                topCircleView.setBgColor(currColor);
                shadowColorText.setText(ColorUtils.formatColor(currColor));
                topCircleView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        topCircleView.setVisibility(GONE);
                    }
                }, 100);
                if (callback != null) {

                    callback.setShadowColor(currColor, false, true);
                }

            }

            @Override
            public void onThumbMoved(float fOffData, int currOffHueIndex, int currColor) {

            }

            @Override
            public void onTouchDown() {
                if (topCircleView != null) {
                    topCircleView.setText("");
                    topCircleView.setVisibility(VISIBLE);
                }
                if (callback != null) {
                    callback.setShadowColor(-1, true, false);
                }
            }
        });
        // The three seek bars share the same indicator; their listener fields are already set when
        // this runs, because field initializers run before the constructor body.
        strokeSeekBar.bindIndicator(topCircleView, (ViewGroup) topCircleView.getParent());
        strokeSeekBar.setCallback(strokeListener);
        shadowSeekBar.bindIndicator(topCircleView, (ViewGroup) topCircleView.getParent());
        shadowSeekBar.setCallback(shadowListener);
        opacitySeekBar.bindIndicator(topCircleView, (ViewGroup) topCircleView.getParent());
        opacitySeekBar.setCallback(opacityListener);
    }

    /**
     * Downloaded items are applied at once; others are queued, and onDownloadCompleted applies
     * them later if they are still selected.
     */
    private void applyFontItem(EffectItem item,int position){
        if(item.isCompleted()){
            setCustomFontPath(item);
            if( callback != null) {
                // Local and system items have no template info, and their title holds the font
                // path; the system entry's title is mapped to an empty path. Template items use
                // getSubtitle as the path.
                if(item.getTemplateInfo()==null){
                    callback.applyFont( "SYSTEM_ID".equals(item.getTitle())?"":item.getTitle(),toLatestData(item));
                    // The chosen path lets the adapter highlight the matching cell.
                    fontAdapter.setChoosePath(item.getTitle());
                }else{
                    callback.applyFont( item.getSubtitle(),toLatestData(item));
                    fontAdapter.setChoosePath(item.getSubtitle());
                }

            }
            // The position is stored even when no callback is set, so the grid still shows the
            // selection.
            fontAdapter.setPosition(position);
        }else {
            // The adapter is passed in so that progress and completion events can name the row to
            // redraw.
            presenter.queueDownload(item, position, fontAdapter, 100000, "");
        }
    }

    /**
     * Builds the recent-use record for a font: a Local record whose title value serves as both
     * file path and code, or a record built from the template info with its code and getSubtitle
     * path.
     */
    private LatestData toLatestData(EffectItem effectItem){
        LatestData latestData;
        QETemplateInfo templateInfo = effectItem.getTemplateInfo();
        if(templateInfo==null){
            latestData = new LatestData(TemplateMode.Local);
            latestData.filePath = effectItem.getTitle();
            latestData.templateCode = effectItem.getTitle();
            latestData.title = effectItem.getTag();
        }else{
            latestData = new LatestData(effectItem.getTemplateInfo());
            latestData.templateCode = templateInfo.templateCode;
            latestData.filePath = effectItem.getSubtitle();
        }
        return latestData;
    }


    /**
     * Passes the item's getSubtitle value to the subtitle controller as its kit font path; this
     * runs before applyFont.
     */
    private void setCustomFontPath(EffectItem item) {
        if (item != null && callback.getSubtitleController() != null) {
            callback.getSubtitleController().setKitFontPath(item.getSubtitle());
        }
    }

    /**
     * Forwards a font-visibility flag; it is a no-op until setCallBack has been called.
     */
    private void notifyCallbackFlag(boolean flag) {
        if (callback != null) {
            callback.setFontVisible(flag);
        }
    }

    /**
     * Modes 0 to 3 select the font, text, outline and shadow tabs. Any other value returns early,
     * so nothing changes and no event is recorded.
     */
    private void applyTabMode( int mode) {
        String str = "";
        switch (mode) {
            case 0:
                fontTab.setChooseMode(true);
                textTab.setChooseMode(false);
                outlineTab.setChooseMode(false);
                shadowTab.setChooseMode(false);
                fontRecyclerView.setVisibility(View.VISIBLE);
                textPanel.setVisibility(View.GONE);
                outlinePanel.setVisibility(View.GONE);
                shadowPanel.setVisibility(View.GONE);
                str = "字体";
                break;
            case 1:
                fontTab.setChooseMode(false);
                textTab.setChooseMode(true);
                outlineTab.setChooseMode(false);
                shadowTab.setChooseMode(false);
                fontRecyclerView.setVisibility(GONE);
                textPanel.setVisibility(VISIBLE);
                outlinePanel.setVisibility(GONE);
                shadowPanel.setVisibility(GONE);
                str = "文本";
                break;
            case 2:
                fontTab.setChooseMode(false);
                textTab.setChooseMode(false);
                outlineTab.setChooseMode(true);
                shadowTab.setChooseMode(false);
                fontRecyclerView.setVisibility(GONE);
                textPanel.setVisibility(GONE);
                outlinePanel.setVisibility(View.VISIBLE);
                shadowPanel.setVisibility(View.GONE);
                str = "描边";
                break;
            case 3:
                fontTab.setChooseMode(false);
                textTab.setChooseMode(false);
                outlineTab.setChooseMode(false);
                shadowTab.setChooseMode(true);
                fontRecyclerView.setVisibility(GONE);
                textPanel.setVisibility(GONE);
                outlinePanel.setVisibility(GONE);
                shadowPanel.setVisibility(View.VISIBLE);
                str = "阴影";
                break;
            default:
               return;
        }
        // The label string chosen by the switch is recorded as the tab-change event.
        EditorEventRecorder.recordSubtitleTabChange(str);
    }

    /**
     * Storing the project allows updateStylePreview to run its check, which needs both the project
     * and a host.
     */
    public void setQeWorkSpace(EngineProject projectSession) {
        this.projectSession = projectSession;
        updateStylePreview();

    }

    /**
     * Checks whether the selected subtitle style supports the fourth alignment icon and dims that
     * icon if it does not.
     */
    public void updateStylePreview() {
        if (editorView == null||editorView.getDataModel() == null||editorView.getDataModel().getScaleRotateViewState()==null||projectSession == null) {
            return;
        }
        String effectPath = editorView.getDataModel().getScaleRotateViewState().mStylePath;
        if (TextUtils.isEmpty(effectPath)) {
            return;
        }
        // Repeated calls for the same style do nothing, so each new style path is checked once.
        if(effectPath.equals(currentStylePath)){
            LogUtils.d("initAlignView", "effectPath = mCurrentEffectPath");
            return;
        }
        // The path is stored before the async check runs; if the check fails, onError changes
        // nothing and the same path is not checked again.
        currentStylePath = effectPath;

        if (disposable == null) {
            disposable = new CompositeDisposable();
        }
        // The boolean from just is ignored; the map only moves the template-version check onto the
        // io thread, and the result is delivered on the main thread.
        Single.just(true)
                .subscribeOn(Schedulers.io())
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean path) throws Exception {
                        return BubbleTextUtil.isTemplateVersionSupported(effectPath);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(Boolean canAlign) {
                        // An alpha of exactly 0.3 marks the icon as unsupported; onAlignIconClick
                        // tests for that value to refuse the click. A supported style restores
                        // full alpha but leaves the background as it was.
                        alignJustifyIcon.setAlpha(canAlign ? 1f : 0.3f);
                        if (!canAlign) {
                            alignJustifyIcon.setBackgroundResource(EditorDrawableIds.editorxShapeSubtitleFontAlignUnchoose);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Highlights the cell whose path matches and redraws the whole grid.
     */
    public void setFontPath(String fontPath){
        fontAdapter.setChoosePath(fontPath);
        fontAdapter.notifyDataSetChanged();
    }


    /**
     * Maps an alignment flag to its icon: 1 is left, 32 is center, 2 is right and 4 is the fourth
     * icon. Any other value, such as 0 or 128, falls back to center. These are the same values
     * toAlignStatus returns for those icons.
     */
    public void setAlignStatus( int alignState) {
        View checkedView;
        if (alignState == 1) {
            checkedView = alignLeftIcon;
        } else if (alignState == 32) {
            checkedView = alignCenterIcon;
        } else if (alignState == 2) {
            checkedView = alignRightIcon;
        } else if (alignState == 4) {
            checkedView = alignJustifyIcon;
        } else {
            checkedView = alignCenterIcon;//默认显示中间对齐
        }
        selectAlignIcon(checkedView);
    }

    private void onFontTabClick(View v) {
        applyTabMode(0);
    }

    private void onTextTabClick(View v) {
        applyTabMode(1);
    }

    private void onOutlineTabClick(View v) {
        applyTabMode( 2);
    }

    private void onShadowTabClick(View v) {
        applyTabMode(3);
    }

    /**
     * The font files are rescanned before the item is marked completed, so a later hasFontFile or
     * resolvePath sees the new file.
     */
    @Override
    public void onDownloadCompleted(DownloadState item, int position, BaseQuickAdapter adapter) {
        fontLoader.loadFontFiles(new FontFileLoader.FontLoadListener() {
            @Override
            public void onLoadFinished(boolean success) {
                // Marking the item completed first matters: applyFontItem then takes the apply
                // branch instead of queuing the download again.
                item.setCompleted(true);
                EffectItem effectItem = (EffectItem) item;
                // The font is applied only if the user has not picked another font since the
                // download started; otherwise the item is just marked completed. The cast and
                // getTemplateInfo call assume a template font, the only kind that is downloaded.
                if(!TextUtils.isEmpty(fontAdapter.getSelectedCode())) {
                    if(fontAdapter.getSelectedCode().equals(((EffectItem) item).getTemplateInfo().templateCode)){
                        refreshFontAdapter();
                        applyFontItem(effectItem, position);
                    }
                }
            }
        });
    }

    @Override
    public void onDownloadStart(DownloadState item, int position, BaseQuickAdapter adapter) {

    }

    /**
     * Clearing the completed flag means the next tap on this cell queues the download again.
     */
    @Override
    public void onDownloadFailed(DownloadState item, int position, BaseQuickAdapter adapter) {
        item.setCompleted(false);
        fontAdapter.notifyItemChanged(position);
    }

    /**
     * Each progress tick redraws only the affected row.
     */
    @Override
    public void onProgress(int progress, int position, DownloadState item, BaseQuickAdapter adapter) {
        fontAdapter.notifyItemChanged(position);
    }

    /**
     * v is the clicked view and selectedAlignView is the icon to highlight and translate into an
     * align flag.
     */
    private void onAlignIconClick(View v, View selectedAlignView) {
        // A dimmed icon (alpha 0.3, set by updateStylePreview) shows a toast and keeps the current
        // selection.
        if (v.getAlpha() == 0.3f) {
            ToastUtils.show(getContext(), AppStringIds.strSubtitleTextAliginNoSupportVerText);
            return;
        }
        selectAlignIcon(selectedAlignView);
        if (callback != null) {
            callback.onAlignChanged(toAlignStatus( selectedAlignView));
        }
    }

    /**
     * Requests the merged font template data, a map of groups that each map template codes to
     * their info, and rebuilds systemFontItems from it.
     */
    private void loadFontTemplates() {
        TemplateMgr.getTemplateRepository().loadMergeDetail(TemplateType.FONT, new DataCallback<LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>>>() {
            @Override
            public void onSuccess(DataSource source, LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>> data) {
                populateFonts(source, data);
            }

            // The first two entries must stay at index 0 and 1, because fontItemListener treats
            // those positions as the add-font and system-font actions.
            void populateFonts(DataCallback.DataSource source, LinkedHashMap<String, LinkedHashMap<String, QETemplateInfo>> data) {
                systemFontItems.clear();
                systemFontItems.add(new EffectItem());
                EffectItem item = new EffectItem();
                item.setCompleted(true);
                item.setTag(getContext().getString(AppStringIds.strEditorTextFontSystem));
                item.setTitle("SYSTEM_ID");
                systemFontItems.add(item);
                systemFontItems.addAll(fontItems);
                // Groups are added in the map's insertion order, so the grid follows the order of
                // the repository data.
                for (LinkedHashMap<String, QETemplateInfo> group : data.values()) {

                    addTemplateFonts(group);
                }
                fontAdapter.setNewData(systemFontItems);
            }

            private void addTemplateFonts(LinkedHashMap<String, QETemplateInfo> fonts) {
                // Empty or null groups add nothing.
                if (fonts == null || fonts.size() == 0) {
                    return;
                }
                for (QETemplateInfo qETemplateInfo : fonts.values()) {
                    EffectItem fontItem = new EffectItem();
                    fontItem.setTemplateInfo(qETemplateInfo);
                    // The last path segment of the download URL serves as the font file name. For
                    // example, a URL ending in /fonts/a.ttf gives a.ttf, which is looked up among
                    // the scanned files.
                    String path = Uri.parse(qETemplateInfo.downUrl).getLastPathSegment();
                    boolean custom = fontLoader.hasFontFile(path);
                    fontItem.setCompleted(custom);
                    if (fontItem.isCompleted()) {
                        String filePath = fontLoader.resolvePath(path);
                        fontItem.setPath(filePath);
                    }

                    systemFontItems.add(fontItem);
                }
            }

            // On failure the grid still gets the placeholder, the system font and the local fonts,
            // just without templates.
            @Override
            public void onError(int errorCode, String msg) {
                systemFontItems.clear();
                systemFontItems.add(new EffectItem());
                EffectItem item = new EffectItem();
                item.setCompleted(true);
                item.setTag(getContext().getString(AppStringIds.strEditorTextFontSystem));
                item.setTitle("SYSTEM_ID");
                systemFontItems.add(item);
                systemFontItems.addAll(fontItems);
                fontAdapter.setNewData(systemFontItems);


            }


        });
    }

    /**
     * Scans the fonts folder under the app root path and turns each font file into an
     * already-completed item, with the file path as its title and the font name as its tag. A
     * missing root folder gives an empty list.
     */
    private List<EffectItem> buildLocalFontItems() {
        ArrayList<StoryBoardItemInfo> localFontList = new ArrayList<>();
        String projectFolder = LorvovioPathConfig.getInstance().rootPath;
        ArrayList<StoryBoardItemInfo> fileList = null;
        if (FileUtils.isFileExisted(projectFolder)) {
            // The root path is joined with no separator added, so it must already end with one.
            String fontsPath = projectFolder + "fonts/";
            fileList = FontFileScanner.toStoryBoardItems(FontFileScanner.listFontFiles(fontsPath), false);
        }
        if( fileList!=null){
            localFontList.addAll(fileList);
        }
        List<EffectItem> fontItems = new ArrayList<>();
        for (StoryBoardItemInfo storyBoardItemInfo:localFontList) {
            EffectItem fontItem = new EffectItem();
            fontItem.setTag(storyBoardItemInfo.mFontName);
            fontItem.setTitle(storyBoardItemInfo.mFontPath);
            fontItem.setCompleted(true);
            fontItems.add(fontItem);
        }
        return fontItems;
    }


    /**
     * Rescans the font files and then redraws every cell, so download state shown in the grid
     * matches the disk.
     */
    public void refreshFontAdapter() {
        fontLoader.loadFontFiles(new FontFileLoader.FontLoadListener() {
            @Override
            public void onLoadFinished(boolean success) {
                fontAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Requires setQeWorkSpace to have been called first, because it uses projectSession directly.
     */
    public void openFontMore() {
        this.projectSession.getUiController().showView("FONT_MORE_VIEW");
    }

    /**
     * Handles font grid taps by position, following the list layout built in loadFontTemplates.
     */
    private final  FontAdapter3.OnSelectListener fontItemListener = new FontAdapter3.OnSelectListener() {
        @Override
        public void onSelect(int i) {

            if (i == 0) {
                EditorEventRecorder.recordTextFontClick("", "添加字体");
                try {
                    // The context is cast to FragmentActivity inside the try, so a non-activity
                    // context is only logged and no dialog appears.
                    new SubtitleDialog((FragmentActivity) getContext()).show();
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
            } else   if (i == 1) {
                EditorEventRecorder.recordTextFontClick("", "系统字体");
                EffectItem item = systemFontItems.get(i);
                applyFontItem(item, i);
            } else {
                // Local and template fonts both go through applyFontItem, but only template fonts
                // record the change and click events, keyed by template code.
                EffectItem item = systemFontItems.get(i);
                applyFontItem(item, i);
                if( item.getTemplateInfo() != null)
                {
                    EditorEventRecorder.recordFontChange(false, item.getTemplateInfo().templateCode);
                    EditorEventRecorder.recordTextFontClick(item.getTemplateInfo().templateCode, item.getTag() );
                }
            }
        }
    };


    /**
     * Drives the outline width: the start signals the callback, drags send live values, and the
     * stop sends the final value with the last-action flag.
     */
    private final VHSeekBar.OnSeekListener strokeListener = new VHSeekBar.OnSeekListener() {
        @Override
        public void onStart(int progress) {
            if (topCircleView != null) {
                topCircleView.setVisibility(VISIBLE);
                topCircleView.setText(String.valueOf(progress));
                // While dragging, the indicator shows the numeric value on a fixed dark background
                // instead of a color.
                topCircleView.setBgColor(0xff121212);
            }
            if (callback != null) {
                callback.setStrokeWidth(0xffffffff, true, false);
            }
        }

        @Override
        public void onProgressChanged(VHSeekBar seekBar, int progress) {
            if (topCircleView == null || strokeValueText == null) {
                return;
            }
            topCircleView.setText(String.valueOf(progress));

            if (callback != null && seekBar != null) {
                callback.setStrokeWidth(progress, false, false);
                // The label is updated only when a callback exists, and it shows the value out of
                // 100, for example 40/100.
                strokeValueText.setText(progress + "/100");
            }
        }

        @Override
        public void onStop(int progress) {
            if (topCircleView == null || strokeValueText == null) {
                return;
            }
            strokeValueText.setText(progress + "/100");
            topCircleView.setText(String.valueOf(progress));
            // The indicator stays visible for 100 ms after release before it is hidden.
            topCircleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    topCircleView.setVisibility(GONE);
                }
            }, 100);
            if (callback != null) {

                callback.setStrokeWidth(progress, false, true);
            }
        }
    };
    /**
     * Shadow slider: the callback receives the value inverted. For example, progress 30 sends 70
     * and progress 100 sends 0, while the label still shows 30/100.
     */
    private final VHSeekBar.OnSeekListener shadowListener = new VHSeekBar.OnSeekListener() {
        @Override
        public void onStart(int progress) {
            if (topCircleView != null) {
                topCircleView.setVisibility(VISIBLE);
                topCircleView.setText(String.valueOf(progress));
                topCircleView.setBgColor(0xff121212);
            }
            if (callback != null) {
                callback.setShadowBlur(0xffffffff, true, false);
            }
        }

        @Override
        public void onProgressChanged(VHSeekBar seekBar, int progress) {


            if (topCircleView == null || shadowValueText == null) {
                return;
            }
            topCircleView.setText(String.valueOf(progress));
            if (callback != null && seekBar != null) {

                callback.setShadowBlur(100 - progress, false, false);
                shadowValueText.setText(progress + "/100");
            }
        }

        @Override
        public void onStop(int progress) {
            if (topCircleView == null || shadowValueText == null) {
                return;
            }
            topCircleView.setText(String.valueOf(progress));
            topCircleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    topCircleView.setVisibility(GONE);
                }
            }, 100);
            shadowValueText.setText(progress + "/100");
            if (callback != null) {

                callback.setShadowBlur(100 - progress, false, true);
            }

        }
    };
    /**
     * Opacity slider: the progress goes to setOpacity unchanged, and its label is shown as a value
     * out of 100.
     */
    private final  VHSeekBar.OnSeekListener opacityListener = new VHSeekBar.OnSeekListener() {

        @Override
        public void onStart(int progress) {
            if (topCircleView != null) {
                topCircleView.setVisibility(VISIBLE);
                topCircleView.setText(String.valueOf(progress));
                topCircleView.setBgColor(0xff121212);
            }
            if (callback != null) {
                callback.setOpacity(0xffffffff, true, false);
            }
        }

        @Override
        public void onProgressChanged(VHSeekBar seekBar, int progress) {


            if (topCircleView == null || shadowValueText == null) {
                return;
            }
            topCircleView.setText(String.valueOf(progress));
            if (callback != null && seekBar != null) {

                callback.setOpacity(progress, false, false);
                opacityValueText.setText(progress + "/100");
            }
        }

        @Override
        public void onStop(int progress) {
            if (topCircleView == null || opacityValueText == null) {
                return;
            }
            opacityValueText.setText(progress + "/100");
            topCircleView.setText(String.valueOf(progress));
            topCircleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    topCircleView.setVisibility(GONE);
                }
            }, 100);
            if (callback != null) {

                callback.setOpacity(progress, false, true);
            }
        }
    };

    /**
     * The id argument is not used; only the value is shown. This needs the indicator that
     * setBoardHost provides.
     */
    public void showTopCircleValue(int id, int value) {
        topCircleView.setText(String.valueOf(value));
    }

    /**
     * All four icons are reset to the unchosen shape before the chosen one is highlighted, so
     * exactly one looks selected. This also replaces the dimmed icon's background.
     */
    private void selectAlignIcon(View v) {
        alignLeftIcon.setBackgroundResource(EditorDrawableIds.editorxShapeSubtitleFontAlignUnchoose);
        alignCenterIcon.setBackgroundResource(EditorDrawableIds.editorxShapeSubtitleFontAlignUnchoose);
        alignRightIcon.setBackgroundResource(EditorDrawableIds.editorxShapeSubtitleFontAlignUnchoose);
        alignJustifyIcon.setBackgroundResource(EditorDrawableIds.editorxShapeSubtitleFontAlignUnchoose);
            v.setBackgroundResource(EditorDrawableIds.editorxShapeSubtitleFontAlignChoose);
    }

    /**
     * Syncs the controls from the current subtitle values. A color of 0 selects the matching none
     * icon, and shadowWidth fills the stroke bar and its label.
     */
    public void updateStyleValues(int textColor, int strokeColor, int shadowColor, int shadowBlur, int shadowWidth, int opacity) {
        strokeNoneIcon.setSelected(strokeColor == 0);
        shadowNoneIcon.setSelected(shadowColor == 0);
        textColorBar.setCurrColor(textColor);
        strokeColorBar.setCurrColor(strokeColor);
        shadowColorBar.setCurrColor(shadowColor);

        textColorText.setText(ColorUtils.formatColor(textColor));
        strokeColorText.setText(ColorUtils.formatColor(strokeColor));
        shadowColorText.setText(ColorUtils.formatColor(shadowColor));

        shadowValueText.setText(shadowBlur + "/100");
        strokeValueText.setText(shadowWidth + "/100");
        opacityValueText.setText(opacity + "/100");

        shadowSeekBar.setProgress(shadowBlur);
        strokeSeekBar.setProgress(shadowWidth);
       opacitySeekBar.setProgress(opacity);
    }

    /**
     * Reflects the shadow none state without notifying the callback.
     */
    public void setShadowStatus(boolean none) {
        shadowNoneIcon.setSelected(none);
    }

    /**
     * Needs the indicator from setBoardHost, because it writes to topCircleView without a null
     * check.
     */
    public void setStrokeProgress(int progress) {
        strokeSeekBar.setProgress(progress);
        topCircleView.setBgColor(0xff121212);
        topCircleView.setText(String.valueOf(progress));
    }


    // Maps an alignment icon to the align flag passed to the callback
    private int toAlignStatus(View unableAlign) {
        // For example, the center icon gives 32, which setAlignStatus maps back to the center
        // icon; an unknown view gives 0.
        int alignState;
        if (unableAlign.getId() == ViewIds.ivAlignLeft) {
            alignState = 1;
        } else if(unableAlign.getId() == ViewIds.ivAlignCenter){
            alignState
                    = 32;
        } else if(unableAlign.getId() == ViewIds.ivAlignRight){
            alignState = 2;
        } else if(unableAlign.getId() == ViewIds.ivAlignTop){
            alignState = 4;
        } else if(unableAlign.getId() == ViewIds.ivAlignBottom){
            alignState = 128;
        } else {
            alignState
                    = 0;
        }
        return alignState;
    }

    /**
     * Delegates to the host, so it needs setBoardHost to have run first.
     */
    public BottomController getMiniMiniProgressBarHelper() {
        return this.editorView.getMiniMiniProgressBarHelper();
    }

    public void setSubtitleFontModel(SubtitleFontModel subtitleFontModel) {
        this.fontModel = subtitleFontModel;
    }

    /**
     * Until a callback is set, most controls update only their own widgets and report nothing.
     */
    public void setCallBack(SubtitleCallback callback) {
        this.callback = callback;
    }

    /**
     * In the color and value methods, the boolean after the value is true only when a touch
     * starts, and lastAction is true only for the final value of a gesture or a none choice.
     */
    public interface SubtitleCallback {
        SubtitleEffectBoard getSubtitleController();

        void applyFont(String fontPath, LatestData latestData);

        void setTextColor(int color, boolean none, boolean lastAction);

        void setStrokeColor(int color, boolean none, boolean lastAction);

        void setStrokeWidth(int width, boolean none, boolean lastAction);

        void setShadowColor(int color, boolean none, boolean lastAction);

        void setShadowBlur(int blur, boolean none, boolean lastAction);

        void setOpacity(int opacity, boolean none, boolean lastAction);

        void onAlignChanged(int alignState);

        void setFontVisible(boolean visible);
    }

    /**
     * Package-level static entry points that let the click-listener classes in this package reach
     * the private handlers of a given view.
     */
    static void handleAlignClick(SubtitleCustomizeView view, View v, View selectedAlignView) {
        view.onAlignIconClick(v, selectedAlignView);
    }

    static void handleFontTab(SubtitleCustomizeView view, View v) {
        view.onFontTabClick(v);
    }

    static void handleTextTab(SubtitleCustomizeView view, View v) {
        view.onTextTabClick(v);
    }

    static void handleOutlineTab(SubtitleCustomizeView view, View v) {
        view.onOutlineTabClick(v);
    }

    static void handleShadowTab(SubtitleCustomizeView view, View v) {
        view.onShadowTabClick(v);
    }
}
