/*
 * Carries out the three actions of the draft popup shown before a review-experience switch, and
 * logs each tap through the view model first. Cancel reverts the radio toggle and keeps the
 * current fragment. Discard either closes the screen when a server review exists or calls
 * UploadManager.saveDraft for the current experience and switches, marking the old fragment for
 * rebuild. Submit syncs tags, shows the draft-saved bar and switches while keeping the old
 * fragment.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.upload.UploadManager
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * From showPopupOrSwitch, experienceType receives the fragment tag and identifier the chosen
 * experience, and both go back to switchFragment in that order.
 */
class WriteReviewPopupHandler(
    val fragment: WriteReviewFragment,
    val dialog: AlertDialog,
    val host: FragmentActivity,
    val experienceType: String,
    val identifier: String
) : ReviewActionCallback {

    override fun onCancel(item: ActionItemData?) {
        fragment.viewModel?.trackDraftBoxEvent("cancel_tapped")
        (host as? WriteReviewActivity)?.let {
            // selectedRadio is the radio just picked, so the other one is rechecked to restore the
            // earlier choice; the skip flag keeps that change from switching fragments.
            it.skipRadioCheck = true
            if (it.selectedRadio!!.id == R.id.dining) {
                it.radioButtons[0]!!.isChecked = false
                it.radioButtons[1]!!.isChecked = true
            } else {
                it.radioButtons[0]!!.isChecked = true
                it.radioButtons[1]!!.isChecked = false
            }
        }
        dialog.dismiss()
    }

    override fun onDiscard(item: ActionItemData?) {
        val hasServerReview = fragment.viewModel?.reviewModel?.serverReview != null
        // With a server review, discarding closes the whole screen without switching.
        if (hasServerReview) {
            fragment.viewModel?.trackDraftBoxEvent("discard_tapped")
            dialog.dismiss()
            host.finish()
        } else {
            fragment.viewModel?.trackDraftBoxEvent("discard_tapped")
            fragment.viewModel?.let {
                UploadManager.saveDraft(
                    it.reviewModel?.resId ?: 0, // resId
                    null,
                    1523,
                    SharedPrefs.getUid().toString(),
                    it.experienceType // ExpType
                )
            }
            dialog.dismiss()
            (host as? WriteReviewActivity)?.switchFragment(experienceType, identifier, true)
        }
    }

    override fun onSubmit(item: ActionItemData?) {
        fragment.viewModel?.trackDraftBoxEvent("submit_tapped")
        dialog.dismiss()
        fragment.syncTagsToViewModel()
        AeroBarHelper.showDraftSavedAeroBar()
        (host as? WriteReviewActivity)?.switchFragment(experienceType, identifier, false)
    }
}
