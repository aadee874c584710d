/*
 * Emits the single value true to each subscriber and never completes.
 */
package com.selvanex.teldedex.editor.studio

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal object BooleanTrueSource : ObservableOnSubscribe<Boolean> {
	override fun subscribe(emitter: ObservableEmitter<Boolean>) {
		emitter.onNext(true)
	}
}
