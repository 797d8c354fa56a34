// Kind 14 of ClickDispatcher: the edition redeem tap. No screen builds this listener with kind 14,
// and it needs the redeem view model's onRedeemClicked and the adapter's selectedItem, which the
// source does not have, so this case stays outside the build. ClickDispatcher does not call this
// function; the case's lines stand here as they stood in its when (between kinds 13 and 15).
package com.zomato.chatsdk.activities

internal fun ClickDispatcher.onUnheldRedeemClicked() {
            val f = target as com.zomato.library.editiontsp.redeem.EditionRedeemFragment
            f.viewModel.onRedeemClicked(f.adapter.selectedItem)
}
