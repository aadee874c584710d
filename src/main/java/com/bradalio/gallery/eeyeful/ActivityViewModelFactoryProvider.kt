/*
 * Wraps an activity as a function that returns its default ViewModelProvider.Factory on each call.
 */
package com.bradalio.gallery.eeyeful

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
