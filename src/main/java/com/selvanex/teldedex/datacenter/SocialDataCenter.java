package com.selvanex.teldedex.datacenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.selvanex.teldedex.event.EventDispatcher;

public class SocialDataCenter
  extends BaseDataCenter
{
  private static SocialDataCenter instance;
  
  public static SocialDataCenter getInstance()
  {
    // Locking on the class gives concurrent first callers one shared instance.
    synchronized (SocialDataCenter.class)
    {
      if (instance == null) {
        instance = new SocialDataCenter();
      }
      return instance;
    }
  }
  
  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    synchronized (this) {}
  }
  
  @Override
  public void onShareResult(Context paramContext, String paramString, Object paramObject, int paramInt1, int paramInt2, Intent paramIntent, EventDispatcher paramEventDispatcher)
  {
    synchronized (this)
    {
      // A result type of 0 or a null method is dropped without dispatching anything.
      if (paramInt1 == 0) {
        return;
      }
      if (paramString == null) {
        return;
      }
      Bundle localBundle;
      if (paramIntent != null) {
        localBundle = paramIntent.getExtras();
      } else {
        localBundle = null;
      }
      // A result with no Intent or no extras still gets a fresh Bundle carrying social_method.
      if (localBundle == null) {
        localBundle = new Bundle();
      }
      localBundle.putString("social_method", paramString);
      BaseDataCenter.fillExtras(localBundle, paramString, paramInt2, 0L, 0L);
      // Interaction results with an error code are routed through the interaction action first
      if ((65536 == paramInt1) && (
        (paramInt2 != 0) && 
        (ActionRouter.tryHandle(paramContext, "com.videomaster.videoaction.INTERACTION", paramString, paramInt2, null)))) {
        // This runs only when tryHandle returns true; dispatchResult below still runs either way.
        BaseDataCenter.notifyInteraction(paramContext, paramString, paramInt2, 0L, 0L);
      }
      // Every result type except 131072 carries ServiceErrorCode, so those results are dispatched
      // without it.
      if (131072 != paramInt1) {
        localBundle.putInt("ServiceErrorCode", paramInt2);
      }
      dispatchResult(paramContext, paramString, paramInt1, localBundle, paramEventDispatcher);
      return;
    }
  }
}
