/*
 * Contract for a repository that loads refund state into an observable LiveData once fetchData is
 * called.
 */
package com.application.zomato.red.screens.cancelmembership.repo

import androidx.lifecycle.MutableLiveData
import com.application.zomato.red.screens.cancelmembership.data.RefundMembershipResponse
import com.zomato.commons.network.Resource

interface RefundMembershipRepository {
    val liveData: MutableLiveData<Resource<RefundMembershipResponse>>
    fun fetchData()
}
