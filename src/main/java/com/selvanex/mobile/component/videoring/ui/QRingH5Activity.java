/*
 * Shows the web page that sets up a video ring for the upload made on the preview screen. onCreate
 * reads VideoRingParams from the "extra_key" extra and finishes at once if it is missing.
 * Otherwise it reports a show event, binds the title bar, then sets up a WebView and loads the URL
 * from buildUrl. buildUrl carries a timestamp, a token from TokenUtil and a signature from
 * SignUtil over the same values. The page closes the screen through the "vrbtClassAndroid" bridge,
 * its title replaces the title bar text, and back steps through web history first.
 */
package com.selvanex.mobile.component.videoring.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.selvanex.mobile.component.videoring.VideoRingLauncher;
import com.selvanex.mobile.platform.httpcore.HttpHost;
import com.selvanex.mobile.component.videoring.util.Logger;
import com.selvanex.mobile.component.videoring.util.SignUtil;
import com.selvanex.mobile.component.videoring.util.TokenUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppStringIds;
import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class QRingH5Activity
  extends QRingBaseActivity
{
  /**
   * Fixed channel and product numbers, sent both as query values and in the signed map.
   */
  private static String channelNo = "61304";
  private static String productNo = "13000001";
  /**
   * Set in onCreate before any view work; buildUrl reads phone, videoName and tid from it.
   */
  private VideoRingParams params;
  private TextView titleView;
  private WebView webView;

    /**
     * Lets chromeClient reach the title view when a page title arrives.
     */
    public static TextView getTitleView(QRingH5Activity activity)
    {
        return activity.titleView;
    }

    /**
     * One timestamp l feeds the token, the ts parameter and the signed map, so all three agree. If
     * the token cannot be made, "token=" is sent empty and the map holds null. videoName and tid
     * go straight into URLEncoder.encode, so they need to be non-null.
     */
    public String buildUrl(VideoRingParams paramVideoRingParams) throws UnsupportedEncodingException
    {
        long l = System.currentTimeMillis();
        String s;
        try {
            s = TokenUtil.createToken(paramVideoRingParams.phone, l);
        } catch (Exception e) {
            e.printStackTrace();
            s = null;
        }

        String host = HttpHost.getConfigured(this);
        StringBuilder sb = new StringBuilder(host != null ? host + "ring" : "https://ring-h5.example");
        sb.append("?appid=");
        sb.append(URLEncoder.encode("YOUR_APP_ID", "utf-8"));
        sb.append("&ts=");
        sb.append(URLEncoder.encode(String.valueOf(l), "utf-8"));
        sb.append("&c_no=");
        sb.append(URLEncoder.encode(channelNo, "utf-8"));
        sb.append("&p_no=");
        sb.append(URLEncoder.encode(productNo, "utf-8"));
        sb.append("&v_name=");
        sb.append(URLEncoder.encode(paramVideoRingParams.videoName, "utf-8"));
        sb.append("&tid=");
        sb.append(URLEncoder.encode(paramVideoRingParams.tid, "utf-8"));
        sb.append("&token=");
        sb.append(s != null ? URLEncoder.encode(s, "utf-8") : "");

        // The map holds the raw, unencoded values under the same keys as the query, and the
        // signature is computed over those.
        Map<String, Object> map = new HashMap<>();
        map.put("appid", "YOUR_APP_ID");
        map.put("ts", String.valueOf(l));
        map.put("c_no", channelNo);
        map.put("p_no", productNo);
        map.put("v_name", paramVideoRingParams.videoName);
        map.put("tid", paramVideoRingParams.tid);
        map.put("token", s);
        // If signing throws, the error is printed and the URL is returned without a sign
        // parameter.
        try {
            String sign = SignUtil.sign(map);
            sb.append("&sign=");
            sb.append(sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

  /**
   * The fixed title shows until the page reports its own title.
   */
  private void initView()
  {
    TextView localTextView = (TextView)findViewById(ViewIds.q_video_title_tv);
    titleView = localTextView;
    localTextView.setText(AppStringIds.q_video_tel_open);
    // The title bar's back closes the page, as the preview's does.
    findViewById(ViewIds.q_video_title_back).setOnClickListener(v -> finish());
  }
  
  /**
   * JavaScript must be on for the page to call the bridge. Both clients are set before loadUrl, so
   * the first load already passes through them.
   */
  private void initWebView()
  {
    WebView localWebView = (WebView)findViewById(ViewIds.q_ring_webview);
    webView = localWebView;
    localWebView.getSettings().setJavaScriptEnabled(true);
    localWebView.getSettings().setDomStorageEnabled(true);
    localWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    localWebView.setWebViewClient(webClient);
    localWebView.setWebChromeClient(chromeClient);

    // The page's scripts reach closeVrbtModel under the name "vrbtClassAndroid".
    localWebView.addJavascriptInterface(new JsInterface(), "vrbtClassAndroid");
    try
    {
      String url = buildUrl(this.params);
      Logger.d("QRingH5Activity", "url=" + url);
      this.webView.loadUrl(url);
    }
    catch (UnsupportedEncodingException e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * Walks back through the WebView's history while it has any; only then does the default back
   * close the screen.
   */
  public void onBackPressed()
  {
    WebView localWebView = this.webView;
    if (localWebView.canGoBack())
    {
      localWebView.goBack();
      return;
    }
    super.onBackPressed();
  }
  
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(LayoutIds2.q_ring_act_h5);
    // QRingPreviewActivity.submitPhone fills this extra with the tid, video name and phone of the
    // upload it started.
    VideoRingParams extra = (VideoRingParams)getIntent().getSerializableExtra("extra_key");
    this.params = extra;
    if (extra == null)
    {
      finish();
      return;
    }
    // The tracker is optional, and the event is skipped when there is no config or no tracker.
    if ((VideoRingLauncher.getConfig() != null) && (VideoRingLauncher.getConfig().tracker != null))
    {
      HashMap<String, String> map = new HashMap<>();
      map.put("phoneNumber", this.params.phone);
      map.put("v_name", this.params.videoName);
      map.put("tid", this.params.tid);
      VideoRingLauncher.getConfig().tracker.trackEvent("Video_Ring_H5_Show", map);
    }
    // The title view must be bound before the page loads, because chromeClient writes the page
    // title into it.
    initView();
    initWebView();
  }
  
  // Called by the H5 page to close this screen
  final class JsInterface
  {
      /**
       * Only methods with this annotation can be called from page script.
       */
      @JavascriptInterface
      public final void closeVrbtModel(String paramString)
      {
          Logger.d("QRingH5Activity", "JavascriptInterface closeVrbtModel=" + paramString);
          finish();
      }

  }

    /**
     * Calls through to the default behaviour except for navigation. Every link the page follows is
     * loaded in this same WebView, and returning true marks the navigation as handled here.
     */
    WebViewClient webClient = new WebViewClient()
    {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            errorResponse.getStatusCode();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };

    WebChromeClient chromeClient = new WebChromeClient()
    {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title replaces the fixed title set in initView.
            getTitleView(QRingH5Activity.this).setText(title);
        }
    };

}
