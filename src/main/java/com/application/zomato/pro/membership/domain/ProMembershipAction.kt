package com.application.zomato.pro.membership.domain

import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1

/***
 * Sealed class for possible user actions
 * on the membership page
 */
sealed class ProMembershipAction {
    /**
     * formData may be null.
     */
    class FormUpdateAction(val formData: ZFormSnippetDataType1?) : ProMembershipAction()
    /**
     * These actions carry no data, so they are singletons.
     */
    object RetryAction : ProMembershipAction()
    object DismissAction : ProMembershipAction()
}
