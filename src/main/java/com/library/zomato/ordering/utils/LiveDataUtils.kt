package com.library.zomato.ordering.utils

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A live data that follows this one: every value this one takes is passed through mapper and the
 * result is set on the returned live data (which is only active while observed).
 */
@JvmName("mediateLiveDataOf")
fun <X, Y> LiveData<X>.mediateLiveData(mapper: Function<in X, out Y>): MediatorLiveData<Y> {
    val result = MediatorLiveData<Y>()
    result.addSource(this) { value -> result.value = mapper.apply(value) }
    return result
}

/** source.mediateLiveData(mapper). */
fun <X, Y> mediateLiveData(source: LiveData<X>, mapper: Function<in X, out Y>): MediatorLiveData<Y> =
    source.mediateLiveData(mapper)

/** The same as mediateLiveData. */
fun <X, Y> LiveData<X>.mediate(mapper: Function<in X, out Y>): MediatorLiveData<Y> = mediateLiveData(mapper)

object LiveDataUtils {
    /** A live data holding mapper's result for each value of source. */
    @JvmStatic
    fun <X, Y> map(source: LiveData<X>, mapper: Function<in X, out Y>): MediatorLiveData<Y> =
        source.mediateLiveData(mapper)
}
