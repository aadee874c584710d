/*
 * Gives access to the publish table through a ContentResolver. It resolves the content URI once
 * under a class lock, then clears all rows, deletes the row whose _id matches, or queries the
 * three stored thumbnail and poster columns for one _id.
 */
package com.selvanex.teldedex.provider;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.selvanex.teldedex.datacenter.DataCenterUris;

public class PublishTable {
  private static Uri uri;
  
  private static Uri getUri() {
    if (uri == null)
      synchronized (PublishTable.class) {
        if (uri == null)
          uri = DataCenterUris.getContentUri("Publish");
      } 
    return uri;
  }

  public static void clear(ContentResolver cr) {
    cr.delete(getUri(), 
      null, null);
  }
  
  /**
   * Returns the resolver's cursor unchanged; the caller must close it, and it may be empty when no
   * row has that _id.
   */
  public static Cursor queryThumbnails(ContentResolver cr, String id) {
    return cr.query(getUri(), new String[] {
        "video_thumbnail_local_url", "video_thumbnail_big", "video_poster_local_url"
      }, 
      "_id = ?", new String[] { id }, null);
  }
  
  public static void deleteById(ContentResolver cr, String id) {
    cr.delete(getUri(), 
      "_id = ? ", new String[] { id });
  }
}
