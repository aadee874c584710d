/*
 * Inflates a five-tab bottom bar into this LinearLayout, caches the tab TextViews and two text
 * colors, and repaints the highlight only when setFocusTab is called from outside. BoardType
 * events from the default EventBus are not applied to the tabs here. actionChange passes them to
 * the registered TabListener, so that listener's owner decides whether to call setFocusTab. Bus
 * registration follows window attachment, so events arrive only while the bar is attached. The
 * public static ...ClickLambda methods each forward to the matching private handler, which calls
 * the matching VideoMasterApp open method.
 */
package com.selvanex.teldedex.editorx.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvanex.teldedex.VideoMasterApp;
import com.selvanex.teldedex.router.editor.studio.BoardType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.ColorResources;
import androidx.core.content.ContextCompat;
import unnamed.EditorDrawableIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

/**
 * Bottom bar of five text tabs: theme, audio, clip, effect and filter, inflated into this layout.
 * A click only calls into VideoMasterApp. Highlighting changes only through setFocusTab, and BoardType
 * events arrive through EventBus.
 */
public class BoardTabBar extends LinearLayout {

    /**
     * Chains to the two-argument constructor and then the three-argument one, so every constructor
     * path runs initViews.
     */
    public BoardTabBar(Context context) {
        this(context, null);
    }

    public BoardTabBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Target for events forwarded by actionChange. It stays null until setTabListener is called,
     * and events that arrive while it is null are dropped.
     */
    private TabListener tabListener;
    /**
     * The five tab views are assigned in initViews. setFocusTab depends on them being non-null,
     * which holds once construction has finished.
     */
    TextView themeTab;
    TextView audioTab;
    TextView clipTab;
    TextView effectTab;
    TextView filterTab;
    /**
     * Both colors are resolved once in initViews and reused by every setFocusTab call.
     */
    private int normalColor;
    private int selectedColor;

    public BoardTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // With attachToRoot set to true, the inflated views become children of this bar, which is
        // why the findViewById calls below search this view.
        LayoutInflater.from(getContext()).inflate(LayoutIds2.editorxBottomTabViewLayout, this, true);
        themeTab = (TextView) findViewById(ViewIds.tvThemeTab);
        audioTab = (TextView) findViewById(ViewIds.tvAudioTab);
        clipTab = (TextView) findViewById(ViewIds.tvClipTab);
        effectTab = (TextView) findViewById(ViewIds.tvEffectTabId);
        filterTab = (TextView) findViewById(ViewIds.tvFilterTabId);
        themeTab.setOnClickListener(TvFilterTabOnClick.INSTANCE);
        audioTab.setOnClickListener(BBBBBOnclick.INSTANCE);
        clipTab.setOnClickListener(CCCCOnclick.INSTANCE);
        effectTab.setOnClickListener(AAAAOnclick.INSTANCE);
        filterTab.setOnClickListener(TabClickListener.INSTANCE);

        // Colors are read after the views are bound, and setFocusTab is not called during
        // construction, so no tab gets a color until the first explicit setFocusTab.
        normalColor = ContextCompat.getColor(getContext(), ColorResources.appDcolorText2);
        selectedColor = ContextCompat.getColor(getContext(), ColorResources.editorTabSelected);
    }

    /**
     * The view argument is ignored, so the action depends only on which handler runs, not on which
     * bar instance was clicked.
     */
    private static void onThemeTabClicked(View view) {
        VideoMasterApp.openThemeTab();
    }

    private static void onAudioTabClicked(View view) {
        VideoMasterApp.openAudioTab();
    }

    private static void onClipTabClicked(View view) {
        VideoMasterApp.openClipTab();
    }

    private static void onEffectTabClicked(View view) {
        VideoMasterApp.openEffectTab();
    }

    private static void onFilterTabClicked(View view) {
        VideoMasterApp.openFilterTab();
    }

    /**
     * Runs for every BoardType posted on the default bus while attached. It only forwards to
     * tabListener and does not change the highlight itself.
     */
    @Subscribe
    public void actionChange(BoardType boardType) {
        if (this.tabListener != null) {
            this.tabListener.onBoardTypeSelected(boardType);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check avoids registering twice, which EventBus rejects, if the view is
        // attached again without a detach in between.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregistering on detach stops event delivery to an off-screen bar and drops the default
        // bus's reference to it.
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Each known type sets selectedColor and the selected icon on one tab, and normalColor and the
     * plain icon on the other four. For example, AUDIO colors audioTab with selectedColor, gives
     * it audioTabIconSelected, gives the other three the plain icons, then falls through to the
     * filter reset after the chain.
     */
    public void setFocusTab(BoardType boardType) {
        if (boardType == BoardType.THEME) {
            themeTab.setTextColor(selectedColor);
            audioTab.setTextColor(normalColor);
            clipTab.setTextColor(normalColor);
            effectTab.setTextColor(normalColor);
            filterTab.setTextColor(normalColor);
            // The four non-FILTER branches set only four icons each. The filter tab's plain icon
            // is applied once after the chain.
            audioTab.setCompoundDrawablesWithIntrinsicBounds(0, EditorDrawableIds.audioTabIcon, 0, 0);
            effectTab.setCompoundDrawablesWithIntrinsicBounds(0, EditorDrawableIds.effectTabIcon, 0, 0);
            clipTab.setCompoundDrawablesWithIntrinsicBounds(0, EditorDrawableIds.clipTabIcon, 0, 0);
            themeTab.setCompoundDrawablesWithIntrinsicBounds(0, EditorDrawableIds.themeTabIconSelected, 0, 0);
        } else if (boardType == BoardType.AUDIO) {
            themeTab.setTextColor(normalColor);
            audioTab.setTextColor(selectedColor);
            clipTab.setTextColor(normalColor);
            effectTab.setTextColor(normalColor);
            filterTab.setTextColor(normalColor);
            audioTab.setCompoundDrawablesWithIntrinsicBounds(0, EditorDrawableIds.audioTabIconSelected, 0, 0);
            effectTab.setCompoundDrawablesWithIntrinsicBounds(0, EditorDrawableIds.effectTabIcon, 0, 0);
            clipTab.setCompoundDrawablesWithIntrinsicBounds(0, EditorDrawableIds.clipTabIcon, 0, 0);
            themeTab.setCompoundDrawablesWithIntrinsicBounds(0, EditorDrawableIds.themeTabIcon, 0, 0);
        } else if (boardType == BoardType.CLIP) {
            themeTab.setTextColor(normalColor);
            audioTab.setTextColor(normalColor);
            clipTab.setTextColor(selectedColor);
            effectTab.setTextColor(normalColor);
            filterTab.setTextColor(normalColor);
            audioTab.setCompoundDrawablesWithIntrinsicBounds(0, EditorDrawableIds.audioTabIcon, 0, 0);
            effectTab.setCompoundDrawablesWithIntrinsicBounds(0, EditorDrawableIds.effectTabIcon, 0, 0);
            clipTab.setCompoundDrawablesWithIntrinsicBounds(0, EditorDrawableIds.clipTabIconSelected, 0, 0);
            themeTab.setCompoundDrawablesWithIntrinsicBounds(0, EditorDrawableIds.themeTabIcon, 0, 0);
        } else if (boardType == BoardType.EFFECT) {
            themeTab.setTextColor(normalColor);
            audioTab.setTextColor(normalColor);
            clipTab.setTextColor(normalColor);
            effectTab.setTextColor(selectedColor);
            filterTab.setTextColor(normalColor);
            audioTab.setCompoundDrawablesWithIntrinsicBounds(0, EditorDrawableIds.audioTabIcon, 0, 0);
            effectTab.setCompoundDrawablesWithIntrinsicBounds(0, EditorDrawableIds.effectTabIconSelected, 0, 0);
            clipTab.setCompoundDrawablesWithIntrinsicBounds(0, EditorDrawableIds.clipTabIcon, 0, 0);
            themeTab.setCompoundDrawablesWithIntrinsicBounds(0, EditorDrawableIds.themeTabIcon, 0, 0);
        } else if (boardType == BoardType.FILTER) {
            themeTab.setTextColor(normalColor);
            audioTab.setTextColor(normalColor);
            clipTab.setTextColor(normalColor);
            effectTab.setTextColor(normalColor);
            filterTab.setTextColor(selectedColor);
            audioTab.setCompoundDrawablesWithIntrinsicBounds(0, EditorDrawableIds.audioTabIcon, 0, 0);
            effectTab.setCompoundDrawablesWithIntrinsicBounds(0, EditorDrawableIds.effectTabIcon, 0, 0);
            clipTab.setCompoundDrawablesWithIntrinsicBounds(0, EditorDrawableIds.clipTabIcon, 0, 0);
            themeTab.setCompoundDrawablesWithIntrinsicBounds(0, EditorDrawableIds.themeTabIcon, 0, 0);
            // The FILTER branch sets the filter tab's selected icon and returns, so the shared
            // reset below does not overwrite it.
            filterTab.setCompoundDrawablesWithIntrinsicBounds(0, EditorDrawableIds.filterTabIconSelected, 0, 0);
            return;
        } else {
            // Any other value, including null, matches no branch and leaves all colors and icons
            // as they were.
            return;
        }
        // Reached only from the THEME, AUDIO, CLIP and EFFECT branches.
        filterTab.setCompoundDrawablesWithIntrinsicBounds(0, EditorDrawableIds.filterTabIcon, 0, 0);
    }

    /**
     * Replaces any previous listener. Passing null stops forwarding from actionChange.
     */
    public void setTabListener(TabListener tabListener) {
        this.tabListener = tabListener;
    }

    /**
     * Callback for BoardType events received by actionChange. It is called on whatever thread the
     * bus delivers on, since the subscriber sets no thread mode.
     */
    public interface TabListener {
        void onBoardTypeSelected(BoardType boardType);
    }


    /**
     * Each of these public static methods passes the view straight to the private handler of the
     * same tab.
     */
    public static void themeTabClickLambda(View view) {
        onThemeTabClicked(view);
    }

    public static void effectTabClickLambda(View view) {
        onEffectTabClicked(view);
    }

    public static void audioTabClickLambda(View view) {
        onAudioTabClicked(view);
    }

    public static void clipTabClickLambda(View view) {
        onClipTabClicked(view);
    }

    public static void filterTabClickLambda(View view) {
        onFilterTabClicked(view);
    }
}
