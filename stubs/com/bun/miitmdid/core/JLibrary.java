// Stand-in for the MSA OAID SDK's loader (vendor only): there is nothing native to load.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
