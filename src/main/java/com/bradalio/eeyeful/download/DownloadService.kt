/*
 * Defines a download contract: implementations supply wrapTasks and observeProgress, and combined
 * progress is built on top of them. Each task subclass copies the tag, url and target file of the
 * task it wraps, so a progress event can be matched to its task by tag alone. downloadWithProgress
 * subscribes to averaged progress for the task tags, then starts wrapTasks, and ends its stream
 * when wrapTasks succeeds or fails.
 */
package com.bradalio.eeyeful.download

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable
import java.io.File
import java.io.IOException

interface DownloadService {
    open class DownloadTask(val tag: String, val url: String, val downloadTo: File) {
        constructor(target: DownloadTask) : this(target.tag, target.url, target.downloadTo)
    }

    class DownloadException(message: String? = null, cause: Throwable? = null) : IOException(message, cause)

    class FailedTask(val task: DownloadTask, val error: DownloadException) : DownloadTask(task)
    open class WrappedTask(val task: DownloadTask) : DownloadTask(task) {
        constructor(target: WrappedTask) : this(target.task)
    }
    class DownloadProgressTask(val task: DownloadTask, val progress: Float) : DownloadTask(task)

    fun wrapTasks(tasks: List<DownloadTask>): Single<List<WrappedTask>>

    fun observeProgress(): Observable<DownloadProgressTask>

    /**
     * Each tag gets its own filtered subscription to observeProgress. combineLatest emits nothing
     * until every tag has reported at least once, then emits the mean of the latest values: tags a
     * and b at 0.5 and 1.0 give 0.75. The cast holds because each source emits
     * DownloadProgressTask.
     */
    fun progressForTags(tags: List<String>): Observable<Float> {
        // 每个 tag 只取自己的进度，合并后求平均值
        return tags.map { tag -> observeProgress().filter { it2 -> it2.tag == tag } }
            .toObservable()
            .toList()
            .flatMapObservable { observables ->
                Observable.combineLatest(observables) { progressValues ->
                    val total = progressValues.map { it as DownloadProgressTask }
                        .map { task -> task.progress }
                        .reduceOrNull { x, y -> x + y }
                    (total ?: 0f) / progressValues.size
                }
            }
    }

    fun downloadWithProgress(tasks: List<DownloadTask>): Observable<Float> {
        return Observable.create<Float> { emitter ->
            val disposables = CompositeDisposable()
            // A subscriber that has already disposed gets nothing, and no download is started.
            if (emitter.isDisposed) {
                return@create
            }

            // Disposing the returned stream also disposes both inner subscriptions below.
            emitter.setCancellable { disposables.dispose() }
            val tags = tasks.map { it.tag }

            // This is subscribed before wrapTasks so that progress is already being listened for
            // when the tasks start.
            progressForTags(tags)
                .subscribeBy(onNext = { progress ->
                    if (!emitter.isDisposed) {
                        emitter.onNext(progress)
                    }
                })
                .addTo(disposables)

            wrapTasks(tasks)
                .subscribeBy(
                    onError = { e ->
                        if (!emitter.isDisposed) {
                            emitter.onError(e)
                        }

                        disposables.dispose()
                    },
                    onSuccess = {
                        if (!emitter.isDisposed) {
                            // The progress source never completes the stream itself. The stream
                            // ends only here or on error, and both inner subscriptions are then
                            // dropped.
                            emitter.onComplete()
                        }

                        disposables.dispose()
                    })
                .addTo(disposables)
        }
    }
}
