/*
 * Wraps an activity as a function that returns that activity's ViewModelStore on each call.
 */
package com.bradalio.gallery.eeyeful

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
