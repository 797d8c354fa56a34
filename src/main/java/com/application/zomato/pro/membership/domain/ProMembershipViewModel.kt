package com.application.zomato.pro.membership.domain

import androidx.lifecycle.MutableLiveData
import com.application.zomato.pro.membership.data.ProMembershipPageModel

/***
 * Exposed interface which will control the flow
 * of execution with regards to the non-ui modules of the page
 * such as data handling, business logic, that sort
 *
 * All the output or processed data will be exposed in form of live data
 */
interface ProMembershipViewModel {
    val extraParams: Map<String, String>
    val pageType: String
    /**
     * Exposed as MutableLiveData, so holders of this interface can also set the page state.
     */
    val pageState : MutableLiveData<ProMembershipPageModel>
    fun handleAction(action: ProMembershipAction)
    fun handleResult(result : ProMembershipResult)
    /**
     * Receives failures, including coroutine exceptions routed by ProMembershipExceptionHandler.
     */
    fun handleError(error : ProMembershipFailure)
}
