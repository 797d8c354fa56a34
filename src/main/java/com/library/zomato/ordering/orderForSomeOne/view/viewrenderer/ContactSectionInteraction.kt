/*
 * Callbacks for a contact row: selecting or deleting a contact item, and verifying a primary
 * number from its action data.
 */
package com.library.zomato.ordering.orderForSomeOne.view.viewrenderer

import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.data.VerifyPrimaryNumberActionData

interface ContactSectionInteraction {
    fun onContactSelected(item: ContactSectionItem?)
    fun onContactDeleted(item: ContactSectionItem?)
    fun onVerifyPrimaryNumber(data: VerifyPrimaryNumberActionData)
}
