/*
 * A lazily created singleton holds an ordered list of start parameters, each with a key, a second
 * key, a type and a default value. appendParams runs every parameter over a Bundle. After that,
 * applyPullDownDefaults switches pull-down and pull-refresh off for URLs with a non-file scheme
 * and a host. removeParam deletes both keys of the first parameter that matches a name. The
 * constructor fills the list.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;

public class H5ParamsRegistry {
  public static H5ParamsRegistry instance;
  
  public List<BundleParam> params;
  
  public final void applyPullDownDefaults(Bundle startParams) {
    String url = JsonUtils2.getString(startParams, "url");
    Uri uri = UriUtils.parseUrl(url);
    if (uri == null || TextUtils.isEmpty(uri.getScheme()))
      return; 
    String scheme = uri.getScheme();
    if (TextUtils.equals("file", scheme))
      return; 
    if (TextUtils.isEmpty(uri.getHost()))
      return; 
    UriUtils.checkRemoteUri(uri);
    JsonUtils2.putBoolean(startParams, "canPullDown", false);
    JsonUtils2.putBoolean(startParams, "pullRefresh", false);
  }
  
  /**
   * The second null check inside the lock stops a thread that waited on the lock from constructing
   * a second registry.
   */
  public static H5ParamsRegistry getInstance() {
    if (instance == null)
      synchronized (H5ParamsRegistry.class) {
        if (instance == null)
          instance = new H5ParamsRegistry(); 
      }  
    return instance;
  }
  
  /**
   * appendParams applies entries in this order. backBehavior is the only entry with a non-empty
   * second key, "bb"; all others pass an empty string.
   */
  public final void initParams() {
    this.params.add(new BundleParam("url", "", ParamType.STRING, ""));
    this.params.add(new BundleParam("defaultTitle", "", ParamType.STRING, ""));
    this.params.add(new BundleParam("showTitleBar", "", ParamType.BOOLEAN, Boolean.TRUE));
    this.params.add(new BundleParam("showToolBar", "", ParamType.BOOLEAN, Boolean.FALSE));
    this.params.add(new BundleParam("showLoading", "", ParamType.BOOLEAN, Boolean.FALSE));
    this.params.add(new BundleParam("closeButtonText", "", ParamType.STRING, ""));
    this.params.add(new BundleParam("ssoLoginEnabled", "", ParamType.BOOLEAN, Boolean.TRUE));
    this.params.add(new BundleParam("safePayEnabled", "", ParamType.BOOLEAN, Boolean.TRUE));
    this.params.add(new BundleParam("safePayContext", "", ParamType.STRING, ""));
    this.params.add(new BundleParam("readTitle", "", ParamType.BOOLEAN, Boolean.TRUE));
    this.params.add(new BundleParam("bizScenario", "", ParamType.STRING, ""));
    this.params.add(new BundleParam("antiPhishing", "", ParamType.BOOLEAN, Boolean.TRUE));
    this.params.add(new BundleParam("backBehavior", "bb", ParamType.STRING, "back"));
    this.params.add(new BundleParam("pullRefresh", "", ParamType.BOOLEAN, Boolean.FALSE));
    this.params.add(new BundleParam("CCBPlugin", "", ParamType.BOOLEAN, Boolean.FALSE));
    this.params.add(new BundleParam("showProgress", "", ParamType.BOOLEAN, Boolean.FALSE));
    this.params.add(new BundleParam("smartToolBar", "", ParamType.BOOLEAN, Boolean.FALSE));
    this.params.add(new BundleParam("enableProxy", "", ParamType.BOOLEAN, Boolean.FALSE));
    this.params.add(new BundleParam("canPullDown", "", ParamType.BOOLEAN, Boolean.TRUE));
    this.params.add(new BundleParam("transparentTitleBar", "", ParamType.STRING, ""));
    this.params.add(new BundleParam("titleColor", "", ParamType.STRING, ""));
    this.params.add(new BundleParam("optionPic", "", ParamType.STRING, ""));
    this.params.add(new BundleParam("statusBarImmersive", "", ParamType.BOOLEAN, Boolean.FALSE));
    this.params.add(new BundleParam("canRefresh", "", ParamType.BOOLEAN, Boolean.FALSE));
    this.params.add(new BundleParam("isSupportLandscape", "", ParamType.BOOLEAN, Boolean.TRUE));
  }
  
  /**
   * param.apply may return a different Bundle, so the result is reassigned and later parameters
   * act on it. A null bundle is returned as null. The copy flag is passed unchanged to every
   * parameter.
   */
  public Bundle appendParams(Bundle startParams, boolean copy) {
    if (startParams == null)
      return startParams; 
    for (BundleParam param : this.params)
      startParams = param.apply(startParams, copy); 
    // Runs after the defaults so that its false values override canPullDown's default of true for
    // remote URLs.
    applyPullDownDefaults(startParams);
    return startParams;
  }
  
  /**
   * The name may be either the key or the second key, and both forms are removed. The loop stops
   * at the first matching parameter, so later duplicates are left in place.
   */
  public void removeParam(Bundle startParams, String name) {
    if (startParams == null || TextUtils.isEmpty(name))
      return; 
    for (BundleParam param : this.params) {
      String key = param.getKey();
      String shortKey = param.getLegacyKey();
      if (name.equals(key) || name.equals(shortKey)) {
        startParams.remove(key);
        startParams.remove(shortKey);
        break;
      } 
    } 
  }
  
  /**
   * The field has no initializer, so params is null here and every construction builds and fills a
   * new list.
   */
  public H5ParamsRegistry() {
    if (this.params == null) {
      this.params = new LinkedList<>();
      initParams();
    } 
  }
}
