/*
 * Updates the like, play and forward counters of one video card row, matched by puid and pver,
 * through a ContentResolver. The content URI is resolved once under a class lock. Only counters
 * given as non-empty strings are written.
 */
package com.selvanex.teldedex.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;

import com.selvanex.teldedex.datacenter.DataCenterUris;

public class VideoCardTable {
  private static Uri uri;

  private static Uri getUri() {
    if (uri == null)
      synchronized (VideoCardTable.class) {
        if (uri == null)
          uri = DataCenterUris.getContentUri("VideoCard");
      }
    return uri;
  }

  public static void updateCounters(ContentResolver cr, String likes, String plays, String forwards, String puid, String pver) {
    ContentValues cv = new ContentValues();
    // Null or empty counters are skipped so their stored values stay as they are. For example,
    // likes "12", plays "" and forwards null write only likes.
    if (!TextUtils.isEmpty(likes))
      cv.put("likes", likes);
    if (!TextUtils.isEmpty(plays))
      cv.put("plays", plays);
    if (!TextUtils.isEmpty(forwards))
      cv.put("forwards", forwards);
    // When all three counters are empty, no update reaches the resolver at all.
    if (cv.size() > 0)
      cr.update(getUri(), cv, "puid = ? AND pver = ?", new String[] { puid, pver });
  }
}
