/*
 * Handles the action button on type 3 image-text snippets. A redeem-sheet action opens the redeem
 * bottom sheet directly, and every other action goes to the shared verification listener with the
 * host activity.
 */
package com.zomato.library.editiontsp.reward

import android.os.Bundle
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.models.EditionImageTextSnippetType3Data
import com.zomato.library.editiontsp.misc.viewholders.EditionImageTextSnippetType3View
import com.zomato.library.editiontsp.redeem.EditionRedeemBottomSheet

class RewardSnippetClickListener(
    val fragment: EditionRewardFragment
) : EditionImageTextSnippetType3View.OnSnippetInteractionListener {

    override fun onSnippetAction(data: EditionImageTextSnippetType3Data) {
        val actionType = data.buttonData?.clickAction?.actionType
        // Exact, case-sensitive match. This branch always returns, so a redeem action never
        // reaches the verification listener, even when the activity is missing.
        if (actionType == "edition_redeem_sheet") {
            val activity = fragment.activity ?: return
            val supportFragmentManager = activity.supportFragmentManager
            // The sheet gets an empty argument bundle and is shown under the tag
            // EditionRedeemSheet.
            val bundle = Bundle()
            val editionRedeemBottomSheet = EditionRedeemBottomSheet()
            editionRedeemBottomSheet.arguments = bundle
            editionRedeemBottomSheet.show(supportFragmentManager, "EditionRedeemSheet")
            return
        }
        val verificationListener = EditionDialogHelper.verificationListener ?: return
        val activity = fragment.activity ?: return
        val clickAction = data.buttonData?.clickAction ?: return
        verificationListener.performAction(activity, clickAction, true)
    }
}
