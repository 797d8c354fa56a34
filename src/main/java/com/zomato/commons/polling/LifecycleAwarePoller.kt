package com.zomato.commons.polling

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs doWork repeatedly: polling goes on while shouldContinuePolling(result) holds, waiting
 * nextIntervalDelayInMillis(result) between runs (null waits nothing). The callback hears once,
 * when polling ends: onSuccess gets the result that ended it, or a failed run reports onFailure.
 * Intermediate results reach only shouldContinuePolling (and whatever doWork itself posts).
 *
 * Given a LifecycleOwner, polling pauses while the owner is stopped (onPollerReStarted gets the
 * last result when it resumes) and ends when the owner is destroyed. Results and failures are
 * delivered on the main thread; doWork runs on the IO dispatcher.
 */
abstract class LifecycleAwarePoller : LifecycleEventObserver {

    interface Callback {
        fun onSuccess(data: Any?) {}
        fun onFailure(e: Exception?) {}
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var pollJob: Job? = null
    private var callback: Callback? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var lastResult: Any? = null
    private var isRunning = false
    private var isPaused = false

    abstract suspend fun doWork(): Any?

    abstract fun nextIntervalDelayInMillis(data: Any?): Long?

    abstract fun shouldContinuePolling(data: Any?): Boolean

    /** Called when explicitStart begins a new run. */
    open fun onPollerStarted() {}

    /** Called when a paused run resumes, with the last result it had. */
    open fun onPollerReStarted(entity: Any?) {}

    fun explicitStart(lifecycleOwner: LifecycleOwner? = null, callback: Callback? = null, delayInMillis: Long = 0L) {
        explicitStop()
        this.callback = callback
        this.lifecycleOwner = lifecycleOwner
        lastResult = null
        isRunning = true
        isPaused = false
        lifecycleOwner?.lifecycle?.addObserver(this)
        onPollerStarted()
        launchLoop(delayInMillis)
    }

    fun explicitStop() {
        isRunning = false
        isPaused = false
        pollJob?.cancel()
        pollJob = null
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = null
        callback = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> if (isRunning && !isPaused) {
                isPaused = true
                pollJob?.cancel()
                pollJob = null
            }
            Lifecycle.Event.ON_START -> if (isRunning && isPaused) {
                isPaused = false
                onPollerReStarted(lastResult)
                launchLoop(0L)
            }
            Lifecycle.Event.ON_DESTROY -> explicitStop()
            else -> Unit
        }
    }

    private fun launchLoop(initialDelayInMillis: Long) {
        pollJob?.cancel()
        pollJob = scope.launch {
            if (initialDelayInMillis > 0) delay(initialDelayInMillis)
            while (isRunning) {
                val result = try {
                    withContext(Dispatchers.IO) { doWork() }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    val failedCallback = callback
                    explicitStop()
                    failedCallback?.onFailure(e)
                    return@launch
                }
                lastResult = result
                if (!isRunning) break
                if (!shouldContinuePolling(result)) {
                    val finalCallback = callback
                    explicitStop()
                    finalCallback?.onSuccess(result)
                    return@launch
                }
                delay(nextIntervalDelayInMillis(result) ?: 0L)
            }
            if (!isPaused) isRunning = false
        }
    }
}
