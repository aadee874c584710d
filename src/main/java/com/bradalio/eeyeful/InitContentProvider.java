/*
 * Uses the content-provider startup hook to store the application context in
 * ContextHolder.appContext. The platform creates providers before Application.onCreate runs, so
 * that field is set early in process start. It serves no data: every data method only checks that
 * uri is non-null and returns null or -1.
 */
package com.bradalio.eeyeful;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import unnamed.ContextHolder;

import kotlin.jvm.internal.Intrinsics;

public final class InitContentProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        Context ctx = getContext();
        // Throws NullPointerException if the provider has no context yet.
        Intrinsics.checkNotNullExpressionValue(ctx, "context");
        ContextHolder.appContext = ctx.getApplicationContext();
        // Returning true reports that the provider loaded.
        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return -1;
    }

    @Override
    public String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return -1;
    }
}
