/*
 * Declares the editor operations reached as an ARouter IProvider. EditorXRouter wraps every method
 * and supplies its own fallback when no implementation is found.
 */
package com.selvanex.teldedex.router.editorx;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.Single;

public interface EditorXService extends IProvider {
    String getFontTemplateMode();

    Drawable getIapIcon4TemplateCenter(long templateId);

    Single<Boolean> singleNeedIntercept(Activity activity, String key, long id);

    long ttidHexStrToLong(String ttidHex);

    String ttidLongToHex(long ttid);
}
