/*
 * Resolves the content URI of the backup table once through double-checked locking on the class,
 * and deletes every row of that table through a ContentResolver.
 */
package com.selvanex.teldedex.provider;

import android.content.ContentResolver;
import android.net.Uri;

import com.selvanex.teldedex.datacenter.DataCenterUris;

public class BackupTable {
  private static Uri uri;
  
  private static Uri getUri() {
    if (uri == null)
      synchronized (BackupTable.class) {
        if (uri == null)
          uri = DataCenterUris.getContentUri("Inside_Backup");
      } 
    return uri;
  }

  public static void clear(ContentResolver cr) {
    cr.delete(getUri(), 
      null, null);
  }
}
