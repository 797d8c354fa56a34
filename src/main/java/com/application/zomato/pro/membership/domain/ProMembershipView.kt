package com.application.zomato.pro.membership.domain

import androidx.lifecycle.LiveData
import com.application.zomato.pro.membership.data.ProMembershipPageModel
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1

/***
 * This interface is the centralized location from which
 * to handle all the UI specific output events of the page.
 *
 * These events will be one-off in nature
 */
interface ProMembershipView {

    val pageModel : LiveData<ProMembershipPageModel>
    /**
     * These SingleEventLiveData values are one-off events, unlike pageModel, which holds the
     * current page state.
     */
    val planSelectEvent: SingleEventLiveData<ProMembershipPlanParams>
    val thankYouEvent: SingleEventLiveData<ProMembershipThankYouData>
    /**
     * Unit payload: only the occurrence matters.
     */
    val retryEvent: SingleEventLiveData<Unit>
    fun showCopySnippet(data: ZShareSnippetDataType1)
    fun showShareSnippet(data: ZShareSnippetDataType1)
    /**
     * Applies the code typed into the form; type may be null.
     */
    fun handleFormActionButtonClicked(type: ZFormSnippetDataType1?, inputFieldText: CharSequence)
    fun loadPage(setData: Boolean)
}
