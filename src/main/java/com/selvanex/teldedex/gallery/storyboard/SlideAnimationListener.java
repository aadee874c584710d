/*
 * Listener attached to each slide animation in ClipDragGridView. Any slide start raises the grid's
 * animating flag, which pauses new slides. Only the end whose animation matches the recorded last
 * name moves the item in the adapter from the drag position to the target. It then makes the
 * target the new drag and pressed position and lowers the flag.
 */
package com.selvanex.teldedex.gallery.storyboard;

import android.view.animation.Animation;

class SlideAnimationListener implements Animation.AnimationListener {
    final ClipDragGridView gridView;
    final StoryBoardBaseAdapter adapter;


    public SlideAnimationListener(ClipDragGridView gridView, StoryBoardBaseAdapter adapter) {
        this.gridView = gridView;
        this.adapter = adapter;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        ClipDragGridView.setAnimating(this.gridView, true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Ends of other slides change nothing.
        if (animation.toString().equalsIgnoreCase(ClipDragGridView.getLastAnimationName(gridView))) {
            this.adapter.moveItem(ClipDragGridView.getDragPosition(this.gridView), ClipDragGridView.getTargetPosition(this.gridView));
            ClipDragGridView.setPressedPosition(this.gridView, ClipDragGridView.getTargetPosition(this.gridView));
            ClipDragGridView.setDragPosition(this.gridView, ClipDragGridView.getTargetPosition(this.gridView));
            ClipDragGridView.setAnimating(this.gridView, false);
        }
    }

}
