package com.selvanex.teldedex.editor.studio

import d.d.ObservableEmitter
import d.d.ObservableOnSubscribe

/**
 * Emits a single true and never completes or errors.
 */
internal object BooleanTrueSource : ObservableOnSubscribe<Boolean> {
	override fun subscribe(emitter: ObservableEmitter<Boolean>) {
		emitter.onNext(true)
	}
}
