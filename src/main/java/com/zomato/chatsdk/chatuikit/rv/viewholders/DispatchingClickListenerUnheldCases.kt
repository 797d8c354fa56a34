// Id 17 of DispatchingClickListener: the edition card upgrade submit tap. No screen builds this
// listener with id 17, and it needs the upgrade view model's submitButtonData and postCardUpgrade,
// which the source does not have, so this case stays outside the build. DispatchingClickListener
// does not call this function; the branch's lines stand here as they stood in its when (between
// ids 16 and 18).
package com.zomato.chatsdk.chatuikit.rv.viewholders

import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.upgrade.EditionCardUpgradeFragment

internal fun DispatchingClickListener.onUnheldCardUpgradeSubmitClicked() {
    when (actionId) {
            17 -> with(target as EditionCardUpgradeFragment) {
                (if (this.isAdded) this else null)?.let {
                    val activity = it.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
                    if (activity != null) {
                        val clickAction = viewModel.submitButtonData?.clickAction
                        if (clickAction != null) {
                            EditionDialogHelper.verificationListener?.performAction(
                                activity,
                                clickAction,
                                true
                            )
                        } else {
                            // The upgrade is posted directly only when the submit button carries
                            // no clickAction.
                            viewModel.postCardUpgrade()
                        }
                    }
                }
            }
    }
}
