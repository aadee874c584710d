/*
 * Reads one entry from the application's manifest meta-data and returns it as text, or the given
 * default when it is absent or cannot be read.
 */
package com.selvanex.sns.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

/**
 * meta data reader
 */

public class MetaDataReader {

	public static String getMetaDataString(Context context,String key,String defaultValue){
		PackageManager pm=context.getPackageManager();
		Object value=null;
		try {
			ApplicationInfo appInfo=pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

			if(appInfo!=null && appInfo.metaData!=null){
				BaseBundle bundle=appInfo.metaData;
				// The bundle holds whatever type the entry was parsed into, such as an Integer for
				// a numeric value, which String.valueOf below turns into text.
				value=bundle.get(key);
			}
		}catch (Exception e){
			e.printStackTrace();
			value=null;
		}

		return value!=null?String.valueOf(value):defaultValue;
	}
}
