/*
 * Shared, stateless click listener for the bar background; each click reaches a no-op, so the tap
 * is swallowed.
 */
package com.selvanex.teldedex.editorx.board.clip.widget;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
  public static final  EmptyClickListener INSTANCE = new EmptyClickListener();

  public EmptyClickListener() {}

  @Override
  public void onClick(View view) {
    BaseActionBottomBar.onBarClick(view);
  }
}
