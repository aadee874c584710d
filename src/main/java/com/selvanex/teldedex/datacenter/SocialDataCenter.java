/*
 * Singleton that turns a share result into a Bundle of extras and hands it to dispatchResult,
 * skipping results of type 0 or with no method name; both callbacks lock the shared instance, so
 * results are handled one at a time.
 */
package com.selvanex.teldedex.datacenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.selvanex.teldedex.event.EventDispatcher;

public class SocialDataCenter
  extends BaseDataCenter
{
  private static SocialDataCenter instance;
  
  /**
   * Lazily creates the instance, locking on the class so two threads cannot each build one.
   */
  public static SocialDataCenter getInstance()
  {
    synchronized (SocialDataCenter.class)
    {
      if (instance == null) {
        instance = new SocialDataCenter();
      }
      return instance;
    }
  }
  
  @Override
  public void onReceive(Context context, Intent intent)
  {
    // Only takes the instance lock; nothing else happens.
    synchronized (this) {}
  }
  
  @Override
  public void onShareResult(Context context, String method, Object result, int type, int errorCode, Intent intent, EventDispatcher dispatcher)
  {
    synchronized (this)
    {
      if (type == 0) {
        return;
      }
      if (method == null) {
        return;
      }
      Bundle extras;
      if (intent != null) {
        extras = intent.getExtras();
      } else {
        extras = null;
      }
      // Covers both a null intent and an intent without extras, so the puts below always have a
      // bundle.
      if (extras == null) {
        extras = new Bundle();
      }
      extras.putString("social_method", method);
      BaseDataCenter.fillExtras(extras, method, errorCode, 0L, 0L);
      // Interaction results with an error code are routed through the interaction action first
      if ((65536 == type) && (
        (errorCode != 0) && 
        (ActionRouter.tryHandle(context, "com.videomaster.videoaction.INTERACTION", method, errorCode, null)))) {
        BaseDataCenter.notifyInteraction(context, method, errorCode, 0L, 0L);
      }
      // Type 131072 leaves ServiceErrorCode unset; type 65536 with errorCode 5 gets 5.
      if (131072 != type) {
        extras.putInt("ServiceErrorCode", errorCode);
      }
      dispatchResult(context, method, type, extras, dispatcher);
      return;
    }
  }
}
