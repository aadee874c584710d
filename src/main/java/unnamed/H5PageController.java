/*
 * Builds the page's content view around the host's web view and reacts to bridge events for it.
 * Construction inflates the layout and hands the web view and pullAdapter to the pull container,
 * so webHost must be set before it runs. handleBridgeEvent reacts to page start, progress and
 * finish (progress bar, refresh end, provider label) and always returns false. handleEvent handles
 * menu, title, pull, toolbar and close events, forwarding them to the bridge or dispatching
 * h5PageBack, h5PageClose or h5PageReload to the host, and returns true for those. The
 * pullDownEnabled, pullRefreshing and showProgress flags are written by handleEvent and read by
 * handleBridgeEvent and pullAdapter.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

public class H5PageController implements PaymentEventListener {

	public WebHost webHost;
	public View contentView;
	public View headerView;
	public TextView providerText;
	public ProgressView progressBar;
	public PullContainer pullContainer;

	public boolean pullDownEnabled;
	public boolean pullRefreshing;
	public boolean showProgress;

	public H5PageController(WebHost host) {
		webHost = host;
		pullDownEnabled = true;
		pullRefreshing = false;
		showProgress = false;
		// initViews runs last because it reads webHost and pullRefreshing, both set just above.
		initViews();
	}

	@Override
	public boolean handleBridgeEvent(BridgeEvent event) {
		String eventName = event.getAction();
		JSONObject data = event.getParams();

		// Back events take an empty branch here so they reach the false return; handleEvent is
		// where they are acted on.
		if ("h5PagePhysicalBack".equals(eventName) || "h5ToolbarBack".equals(eventName)) {
			// back events are not handled here
		} else if ("h5PageStarted".equals(eventName)) {
			// The bar appears on page start only if a showProgressBar event has turned
			// showProgress on; it starts off.
			if (showProgress) {
				progressBar.setVisibility(View.VISIBLE);
			}
		} else if ("h5PageFinished".equals(eventName)) {
			onPageFinished(data);
		} else if ("h5PageProgress".equals(eventName)) {
			int progress = JsonUtils2.getInt(data, "progress");
			progressBar.updateProgress(progress);
		}
		return false;
	}

	@Override
	public void registerEvents(EventRegistry registry) {
		registry.register("h5PageStarted");
		registry.register("h5PageProgress");
		registry.register("h5PageFinished");
		registry.register("h5PagePhysicalBack");
		registry.register("h5ToolbarBack");
		registry.register("h5ToolbarClose");
		registry.register("h5ToolbarReload");
		registry.register("optionMenu");
		registry.register("titleClick");
		registry.register("subtitleClick");
		registry.register("closeWebview");
		registry.register("pullRefresh");
		registry.register("canPullDown");
		registry.register("showProgressBar");
	}

	@Override
	public boolean handleEvent(BridgeEvent event) {
		String eventName = event.getAction();
		JSONObject data = event.getParams();

		if ("titleClick".equals(eventName)
				|| "optionMenu".equals(eventName)
				|| "subtitleClick".equals(eventName)) {
			webHost.getBridge().sendEvent(eventName, null, null);
		} else if ("pullRefresh".equals(eventName)) {
			// A missing pullRefresh key reads as false; the provider label is hidden while
			// refreshing, then the container updates its pull state.
			pullRefreshing = JsonUtils2.getBoolean(data, "pullRefresh", false);
			updateProviderVisibility();
			pullContainer.updatePullState();
		} else if ("canPullDown".equals(eventName)) {
			// An absent key reads as true, matching the value set in the constructor.
			pullDownEnabled = JsonUtils2.getBoolean(data, "canPullDown", true);
		} else if ("closeWebview".equals(eventName)
				|| "h5PagePhysicalBack".equals(eventName)
				|| "h5ToolbarBack".equals(eventName)) {
			// Page and toolbar back events become h5PageBack, while closeWebview becomes
			// h5PageClose.
			if ("h5PagePhysicalBack".equals(eventName)
					|| "h5ToolbarBack".equals(eventName)) {
				webHost.dispatchEvent("h5PageBack", null);
			} else {
				webHost.dispatchEvent("h5PageClose", null);
			}
		} else if ("h5ToolbarClose".equals(eventName)) {
			webHost.dispatchEvent("h5PageClose", null);
		} else if ("h5ToolbarReload".equals(eventName)) {
			webHost.dispatchEvent("h5PageReload", null);
		} else if ("showProgressBar".equals(eventName)) {
			// Turning it off hides the bar at once; turning it on only takes effect at the next
			// h5PageStarted.
			showProgress = JsonUtils2.getBoolean(data, "showProgress", false);
			if (!showProgress) {
				progressBar.setVisibility(View.GONE);
			}
		} else {
			return false;
		}
		return true;
	}

	public View getContentView() {
		return contentView;
	}

	@Override
	public void release() {
		this.webHost = null;
	}

	public final void onPageFinished(JSONObject data) {
		progressBar.setVisibility(View.GONE);
		// finishRefresh is posted through JsonUtils2.postDelayed with 800 rather than run in this
		// call, while the progress bar is hidden at once.
		JsonUtils2.postDelayed(new Runnable() {
			@Override
			public void run() {
				pullContainer.finishRefresh();
			}
		}, 800);

		String providerName = UrlHelper.getProviderName(webHost.getUrl());
		headerView.setBackgroundColor(AppResources.getResources().getColor(ColorResources.h5Provider));
		// With no provider name from the URL the label is set to empty text; otherwise it shows
		// the h5_provider string formatted with that name.
		if (!TextUtils.isEmpty(providerName)) {
			String string = AppResources.getResources().getString(AppStringIds.h5_provider, providerName);
			providerText.setText(string);
		} else {
			providerText.setText("");
		}
	}

	public final void initViews() {
		UiContainer container = webHost.getUiContainer();
		LayoutInflater inflater = LayoutInflater.from(container.getContext());
		contentView = inflater.inflate(LayoutIds2.h5_web_content, null);
		headerView = contentView.findViewById(ViewIds.h5_web_content);
		providerText = (TextView) contentView.findViewById(ViewIds.tv_h5_provider);
		progressBar = (ProgressView) contentView.findViewById(ViewIds.pb_h5_progress);
		pullContainer = (PullContainer) contentView.findViewById(ViewIds.pc_h5_container);

		// The host's web view becomes the pull container's content, and pullAdapter supplies the
		// pull flags and header.
		pullContainer.setContentView(webHost.getWebView());
		pullContainer.setPullAdapter(pullAdapter);

		// pullRefreshing is false at construction, so the provider label starts visible.
		updateProviderVisibility();
	}

	public final void updateProviderVisibility() {
		if (pullRefreshing) {
			providerText.setVisibility(View.GONE);
		} else {
			providerText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Field initializers run before the constructor body, so pullAdapter already exists when
	 * initViews hands it to the container; it reads the controller's flags live on each call.
	 */
	public PullAdapter pullAdapter = new PullAdapter() {

		public PullHeaderView header;

		@Override
		public boolean canPullDown() {
			return pullDownEnabled;
		}

		@Override
		public boolean isPullRefreshing() {
			return pullRefreshing;
		}

		@Override
		public View getHeaderView() {
			// The header is inflated once, on first request, against pullContainer without
			// attaching it, and reused afterwards.
			if (header == null) {
				UiContainer uiContainer = webHost.getUiContainer();
				header = (PullHeaderView) LayoutInflater.from(uiContainer.getContext()).inflate(
						LayoutIds2.h5_pull_header, pullContainer, false);
			}
			return header;
		}

		@Override
		public void onRefresh() {
			// A refresh dispatches h5PageReload only once getHeaderView has created the header.
			if (header != null) {
				header.showRefreshing();
				webHost.dispatchEvent("h5PageReload", null);
			}
		}

		@Override
		public void onRefreshFinished() {
			if (header != null) {
				header.showFinished();
			}
		}
	};
}
