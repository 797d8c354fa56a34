/*
 * ProMembershipResult lists the outcomes passed to the view model's handleResult.
 */
package com.application.zomato.pro.membership.domain

import com.application.zomato.red.data.ActivationResponse
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1

/***
 * Sealed class wrapper for the expected results
 */
sealed class ProMembershipResult {
    /**
     * ResponseResult pairs the activation response with the form that submitted the code, so that
     * form can be updated.
     */
    class ResponseResult(val response : ActivationResponse, val formData: ZFormSnippetDataType1?) : ProMembershipResult()
    /**
     * ItemsResult carries the list items ready to display.
     */
    class ItemsResult(val list : List<UniversalRvData>) : ProMembershipResult()
}
