/*
 * Routes a click to one of several unrelated owners chosen by clickId. The target is cast to the
 * type that id expects, and then that type's overlay, reload, retry or refresh method runs.
 */
package com.application.zomato.newRestaurant.editorialReview.viewModel

import android.view.View
import com.application.zomato.red.webview.GoldWebViewFragment
import com.application.zomato.user.profile.viewModel.FeedListFragmentViewModel
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseApiVMImpl
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetViewModel
import com.zomato.ui.atomiclib.data.interfaces.OnViewClickListener
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickListener
import payments.zomato.wallet.userdetails.domainComponents.ZWalletUserDetailsVMImpl

class ViewClickListener constructor(private val target: Any, private val clickId: Int) :
    OnViewClickListener, SnippetClickListener {
    override fun onClick(v: View) {
        // A target that doesn't match its clickId throws ClassCastException. Any id outside 0–5
        // falls through to the wallet branch, so clickId 9 refreshes a ZWalletUserDetailsVMImpl.
        when (clickId) {
            0 -> (target as EditorialReviewViewModel).onOverlayClick(target.overlayData)
            1 -> (target as GoldWebViewFragment).reload()
            2 -> (target as FeedListFragmentViewModel).updateOverlayState(target.overlayData)
            3 -> (target as BaseApiVMImpl<*>).onRetry()
            // Sets both LiveData values to true with setValue, which must run on the main thread.
            4 -> with(target as CrystalFragmentV2VMImpl) {
                isVisibleLiveData.value = true
                ncvVisibleLiveData.value = true
            }
            5 -> target as UserSnippetViewModel<*> // no action
            else -> (target as ZWalletUserDetailsVMImpl).refresh()
        }
    }
}
