/*
 * Stores an ExtraHelpActivity and an int position given to its constructor, and the shown code
 * only keeps them in final fields.
 */
package com.selvanex.teldedex.app.activity;

class ExtraHelpActivity$9 {
    final ExtraHelpActivity val$activity;
    final int val$position;

    public ExtraHelpActivity$9(ExtraHelpActivity extraHelpActivity, int i) {
        this.val$activity = extraHelpActivity;
        this.val$position = i;
    }
}
