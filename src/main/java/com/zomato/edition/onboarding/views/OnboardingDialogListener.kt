/*
 * Handles a button press in an onboarding alert dialog by picking the positive or negative action.
 * If the fragment is added and its activity is alive, it hides the dialog, records a click and
 * runs the button's click action through the verification listener.
 */
package com.zomato.edition.onboarding.views

import android.view.View
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.models.EditionAlertDialogData
import com.zomato.library.editiontsp.misc.views.EditionDialogView

class OnboardingDialogListener(val fragment: EditionOnboardingFragment) : EditionDialogView.DialogInteraction {
    override fun onDialogAction(dialog: EditionDialogView,
                                data: EditionAlertDialogData?,
                                isPositive: Boolean) {
        val button = if (isPositive) data?.positiveAction else data?.negativeAction
        if (button == null) {
            return
        }
        // A missing action or a finishing or destroyed activity returns before the dialog is
        // hidden, so the dialog stays visible.
        val activity = fragment.takeIf { it.isAdded }?.activity
            ?: return
        if (activity.isFinishing or activity.isDestroyed) {
            return
        }
        dialog.visibility = View.GONE
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(button)

        button.clickAction?.let { action ->
            EditionDialogHelper.verificationListener?.performAction(activity, action, true)
        }

    }
}
