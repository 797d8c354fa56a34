/*
 * Catches uncaught coroutine failures, wraps each in MediaPlayerANRException and logs it through
 * ResourceHelper instead of letting it propagate.
 */
package com.zomato.crystal.view

import com.zomato.crystal.data.ResourceHelper
import com.zomato.crystal.util.MediaPlayerANRException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The caller supplies the context key; OrderPlacedAnimatorListener passes
 * CoroutineExceptionHandler's companion key.
 */
class MediaPlayerExceptionHandler(key: CoroutineContext.Key<CoroutineExceptionHandler>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ResourceHelper.logThrowable(MediaPlayerANRException(exception))
    }
}
