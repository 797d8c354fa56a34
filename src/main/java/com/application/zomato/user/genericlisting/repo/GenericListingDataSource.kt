/*
 * Contract for a source that exposes listing and action LiveData and loads data when fetchData is
 * called.
 */
package com.application.zomato.user.genericlisting.repo

import androidx.lifecycle.MutableLiveData

interface GenericListingDataSource {
    fun getActionLiveData(): MutableLiveData<*>
    fun getListingLiveData(): MutableLiveData<*>
    fun fetchData()
}
