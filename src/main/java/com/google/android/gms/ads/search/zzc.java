/*
 * Fluent builder that forwards extras into one shared AdRequestBuilder and keeps one extra string;
 * zza, zzb and zzc add network, adapter or custom-event extras, zzd sets the string, and each
 * returns this so calls can be chained before the static accessors read both values out.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import unnamed.AdRequestBuilder;

public final class zzc {

  public String b;
  public final AdRequestBuilder a = new AdRequestBuilder();

  public final zzc zza(NetworkExtras networkExtras) {
    a.addNetworkExtras(networkExtras);
    return this;
  }

  public static String a(zzc builder) {
    return builder.b;
  }

  public static AdRequestBuilder b(zzc builder) {
    return builder.a;
  }

  public final zzc zzb(Class<? extends MediationAdapter> adapter, Bundle extras) {
    a.addNetworkExtrasBundle(adapter, extras);
    return this;
  }

  public final zzc zzc(Class<? extends CustomEvent> adapter, Bundle extras) {
    a.addCustomEventExtrasBundle(adapter, extras);
    return this;
  }

  /**
   * Overwrites any earlier value, so the last call before reading wins; null is stored as given.
   */
  public final zzc zzd(String value) {
    b = value;
    return this;
  }

}
