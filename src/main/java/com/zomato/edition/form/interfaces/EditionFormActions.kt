/*
 * Callbacks that a form screen uses to ask its host to request location, handle an action item, or
 * show verification. The form-state observer calls showVerification with the PHONE type. The
 * interface also inherits the members of EditionLocationListener.
 */
package com.zomato.edition.form.interfaces

import com.zomato.edition.location.EditionLocationListener
import com.zomato.edition.misc.helpers.EditionVerificationType
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import com.zomato.library.editiontsp.misc.models.EditionPhoneVerificationModel
import com.zomato.library.editiontsp.misc.models.EditionRequestLocationModel

interface EditionFormActions : EditionLocationListener {
    fun openLocationRequest(
        requestLocationModel: EditionRequestLocationModel
    )

    fun handleActionItem(
        actionItemData: EditionActionItemData
    )

    fun showVerification(
        type: EditionVerificationType,
        verificationModel: EditionPhoneVerificationModel
    )
}
