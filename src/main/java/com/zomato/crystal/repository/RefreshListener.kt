/*
 * Used by refreshTab; a successful response posts true to the repository's orderStatusLiveData,
 * and postValue lets this run off the main thread.
 */
package com.zomato.crystal.repository

import com.zomato.commons.network.ResponseCallback

class RefreshListener(private val repository: CrystalRepositoryImpl): ResponseCallback<Any?> {
    override fun onSuccess(data: Any?) {
        val result = data as Void?
        repository.orderStatusLiveData.postValue(true)
    }

    override fun onFailure(t: Throwable?) {

    }
}
