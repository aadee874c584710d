/*
 * In mode 0, TrimBarView attaches this to the left cursor button with the rightClick function, and
 * each click calls that function without using the view.
 */
package com.selvanex.teldedex.editorx.widget.trimBar;

import android.view.View;

final class LeftCursorClickListener implements android.view.View.OnClickListener {
    final kotlin.jvm.functions.Function0 callback;

    public LeftCursorClickListener(kotlin.jvm.functions.Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        callback.invoke();
    }
}
