/*
 * Forwards a call only when more than skipMs has passed since the last accepted call.
 */
package com.calvizo.calvizoCommonsKit.utils

import kotlin.jvm.internal.Ref

internal class ThrottleFirstLambda<T>(
    private val lastTimeStamp: Ref.LongRef,
    private val skipMs: Long,
    private val destinationFunction: (T?) -> Unit
) :
    Function1<T?, Unit> {
    override fun invoke(value: T?) {
        val currentTime: Long = System.currentTimeMillis()

        // With skipMs 500 and a last accept at 1000, a call at 1500 is dropped and a call at 1501
        // passes.
        if (currentTime - lastTimeStamp.element > skipMs) {
            lastTimeStamp.element = currentTime
            destinationFunction(value)
        }
    }
}
