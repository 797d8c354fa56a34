/*
 * Turns an AlertData into a CustomAlertPopupData and passes it to the fragment's showAlertPopup.
 * Texts, the positive action, the image, the overlay animation, the alert id and the background
 * are copied field by field, and the tracking data is extracted from the same source.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CustomAlertPopupData
import com.zomato.ui.atomiclib.data.AlertData

class AlertPopupObserver(val fragment: BaseCartFragment) : (AlertData) -> Unit {
    override fun invoke(data: AlertData) {
        val alertData = CustomAlertPopupData().apply {
            this.header = data.header
            this.title = data.title
            this.subtitle = data.message
            this.subtitle2 = data.subtitle2
            this.actionButton = data.positiveAction
            this.imageData = data.image
            this.defaultTitleFontType = 39
            // The auto-dismiss time is set only when both autoDismissData and its seconds are
            // present, and toInt drops any fraction; otherwise the popup keeps its default.
            data.autoDismissData?.timeInSeconds?.let {
                this.autoDismissTime = it.toInt()
            }
            this.overlayConfettiAnimation = data.overlayAnimation
            this.showingPopupId = data.alertId
            // bgImage wins, and fullBgImage is used only when bgImage is null.
            this.bgImage = data.bgImage ?: data.fullBgImage
            this.bgColor = data.bgColor
            this.extractAndSaveBaseTrackingData(data)
        }
        fragment.showAlertPopup(alertData)
    }
}
