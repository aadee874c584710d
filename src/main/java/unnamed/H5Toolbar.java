/*
 * Toolbar for an H5 page. The constructor inflates the layout, finds the back, close, menu and
 * refresh views, and makes itself their click listener. Bridge events either show or hide the
 * whole bar (handleMessage) or update the refresh spinner, the menu and the close button
 * (handlePageEvent). Clicks become named events sent to h5Page. release drops h5Page and
 * menuHelper, after which onClick only logs and returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import org.json.JSONException;

public class H5Toolbar implements View.OnClickListener, PaymentEventListener {

    public H5Page h5Page;

    public View toolbarView;

    public View backButton;

    public View closeButton;

    public ImageView menuButton;

    public View refreshButton;

    public View refreshProgress;

    public ToolbarMenu menuHelper ;

    @Override
    public void handleEvent(EventRegistry registry) {
        // Six action names are registered. handleMessage handles the first two; handlePageEvent
        // handles the other four.
        registry.register("showToolbar");
        registry.register("hideToolbar");
        registry.register("setToolbarMenu");
        registry.register("h5PageStarted");
        registry.register("h5PageFinished");
        registry.register("h5PageShowClose");
    }

    @Override
    public boolean handleMessage(BridgeEvent bridgeEvent) {
        // Returns true only for showToolbar and hideToolbar, and false for any other action.
        String name = bridgeEvent.getAction();
        if("showToolbar".equals(name)){
            showToolbar();
        }
        else if("hideToolbar".equals(name)){
            hideToolbar();
        }
        else
            return false;

        return true;
    }

    public H5Toolbar(H5Page h5Page) {
        this.h5Page = h5Page;
        // Inflating needs the page host's Context; the layout is inflated without a parent.
        LayoutInflater inflater = LayoutInflater.from(h5Page.getHost().getContext());
        toolbarView = inflater.inflate(LayoutIds.h5_tool_bar, null);
        backButton = toolbarView.findViewById(ViewIds.h5_toolbar_back);
        closeButton = toolbarView.findViewById(ViewIds.h5_toolbar_close);
        menuButton = (ImageView) toolbarView.findViewById(ViewIds.h5_toolbar_menu_setting);
        refreshButton = toolbarView.findViewById(ViewIds.h5_toolbar_iv_refresh);
        refreshProgress = toolbarView.findViewById(ViewIds.h5_toolbar_pb_refresh);

        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);

        // INVISIBLE hides the close button but keeps its layout space, unlike GONE.
        closeButton.setVisibility(View.INVISIBLE);
        menuHelper = new ToolbarMenu();
        // This must follow the menuHelper assignment, because updateMenuIcon reads menuHelper.
        updateMenuIcon();
    }

    @Override
    public void release(){
        h5Page = null;
        menuHelper = null;
    }

    /**
     * 处理h5页面事件
     * @return 始终返回false
     */
    @Override
    public boolean handlePageEvent(BridgeEvent bridgeEvent){
        // handled is never changed, so this method returns false even after acting.
        boolean handled = false;
        String name = bridgeEvent.getAction();
        // When the page finishes, the spinner is swapped for the refresh button; page start
        // reverses this.
        if("h5PageFinished".equals(name)) {
            refreshProgress.setVisibility(View.GONE);
            refreshButton.setVisibility(View.VISIBLE);
        }
        else if("h5PageStarted".equals(name)) {
            refreshProgress.setVisibility(View.VISIBLE);
            refreshButton.setVisibility(View.GONE);
        }
        else if("setToolbarMenu".equals(name)){
            try {
                // A JSONException is logged, and the icon below is still refreshed.
                menuHelper.setMenu(bridgeEvent, false);
            }
            catch (JSONException e){
                H5Log.error("", "exception", e);
            }
            updateMenuIcon();
        }
        else if("h5PageShowClose".equals(name)){
            // A missing "show" parameter defaults to false and hides the close button.
            if(JsonUtils2.getBoolean(bridgeEvent.getParams(), "show", false))
                closeButton.setVisibility(View.VISIBLE);
            else
                closeButton.setVisibility(View.INVISIBLE);
        }

        return handled;
    }

    public void showToolbar(){
        toolbarView.setVisibility(View.VISIBLE);
    }

    public void hideToolbar(){
        H5Log.info("", "hideToolBar");
        toolbarView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Guards against clicks after release has cleared h5Page.
        if(h5Page == null || v == null){
            H5Log.warn("", "FATAL ERROR, illegal parameter in onClick() h5page: " + h5Page + "" + v);
            return;
        }

        if(v.equals(backButton))
            h5Page.sendEvent("h5ToolbarBack", null);
        else if(v.equals(closeButton))
            h5Page.sendEvent("h5ToolbarClose", null);
        else if(v.equals(menuButton)) {
            // h5ToolbarMenu is sent before either branch below.
            h5Page.sendEvent("h5ToolbarMenu", null);
            // More than one menu item opens the popup at the menu button; otherwise showFontBar is
            // sent.
            if(menuHelper.getMenuCount() > 1){
                menuHelper.showMenu(menuButton);
            }
            else
                h5Page.sendEvent("showFontBar", null);
        }
        else if(v.equals(refreshButton))
            h5Page.sendEvent("h5ToolbarReload", null);
    }

    public View getView() {
        return toolbarView;
    }

    public final void updateMenuIcon(){
        // The icon follows the same more-than-one-item rule as the click handling in onClick.
        if(menuHelper.getMenuCount() > 1)
            menuButton.setImageResource(EditorDrawableIds.h5_options_selector);
        else
            menuButton.setImageResource(EditorDrawableIds.h5_font_size_selector);
    }
}
