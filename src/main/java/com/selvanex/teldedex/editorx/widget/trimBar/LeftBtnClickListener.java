/*
 * In mode 0, TrimBarView attaches this to the left button with the leftClick function, and each
 * click calls that function without using the view.
 */
package com.selvanex.teldedex.editorx.widget.trimBar;

import android.view.View;

final class LeftBtnClickListener implements android.view.View.OnClickListener {
    final kotlin.jvm.functions.Function0 callback;

    public LeftBtnClickListener(kotlin.jvm.functions.Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        callback.invoke();
    }
}
