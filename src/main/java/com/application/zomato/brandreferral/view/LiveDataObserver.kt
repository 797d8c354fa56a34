package com.application.zomato.brandreferral.view

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.feedingindia.cartPage.view.ZDonationOptionsData
import com.application.zomato.gold.newgold.history.GenericTabResponse
import com.application.zomato.gold.newgold.history.GoldHistoryFragment
import com.application.zomato.location.share.SaveSharedAddressActivity
import com.application.zomato.zomatoPay.success.ZomatoPaySuccessFragment
import com.application.zomato.zpl.ZPLFragment
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.zomato.android.zcommons.nocontentview.NoContentViewResources
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.molecules.toolbar.ZToolBar

/**
 * Observer shared by several screens; [type] selects the handler and fixes the class [target]
 * must have, so a target paired with the wrong type throws ClassCastException on the first value.
 */
class LiveDataObserver<T>(private val target: Any, private val type: Int) : Observer<T> {

    override fun onChanged(value: T) {
        when (type) {
            2 -> {
                // A donation option was picked: it alone stays selected and the option rows are
                // drawn again. Other changes (the citizenship checkbox) draw themselves.
                if (value is ZDonationOptionsData) {
                    val adapter = (target as FeedingIndiaCartFragment).adapter
                    adapter.items.forEachIndexed { index, item ->
                        if (item is ZDonationOptionsData) {
                            item.isSelected = item == value
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
            6 -> {
                // A page of a gold history tab. The first page fills the list; a later one (asked
                // for by the load-more item) is appended. A failure shows its message in the overlay.
                val fragment = target as GoldHistoryFragment
                val resource = value as Resource<GenericTabResponse>
                val adapter = fragment.adapter
                if (resource.status == Resource.Status.SUCCESS) {
                    fragment.overlay.setOverlayType(0)
                    val rows = SearchSnippetCurator.curateSnippets(resource.data?.result)
                    val laterPage = adapter.hasLoadMoreItem()
                    adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                    if (laterPage) adapter.addAll(rows) else adapter.replaceItems(rows)
                } else if (resource.status == Resource.Status.ERROR) {
                    fragment.overlay.setItem(fragment.overlay.data?.apply {
                        overlayType = 1
                        setNoContentViewData(NoContentViewState().apply {
                            if (TextUtils.isEmpty(resource.message)) {
                                type = 1
                            } else {
                                type = -1
                                drawableRes = NoContentViewResources.emptyIcon
                                title = resource.message.orEmpty()
                            }
                        })
                    })
                }
            }
            7 -> {
                // Fields of the shared address are loading: the shimmer stands in for the list.
                val shimmer = (target as SaveSharedAddressActivity).binding?.shimmerView
                if (value as Boolean? == true) {
                    shimmer?.visibility = View.VISIBLE
                    shimmer?.startShimmer()
                } else {
                    shimmer?.visibility = View.GONE
                    shimmer?.stopShimmer()
                }
            }
            15 -> {
                // The profile toolbar shows the loaded user's name as its title.
                (target as ZToolBar).setTitleString(value as String?)
            }
            16 -> {
                // An order event reloads the payment success page.
                (target as ZomatoPaySuccessFragment).viewModel.repository.fetchData()
            }
            17 -> {
                // The action button is enabled only while a match is selected.
                (target as ZPLFragment).actionButton?.isEnabled = value as Boolean? == true
            }
            20 -> {
                val activity = target as PostOrderPaymentActivity
                if (!activity.isFinishing && !activity.isDestroyed) {
                    Toast.makeText(activity, value as String?, Toast.LENGTH_SHORT).show()
                }
            }
            25 -> {
                // The overlay comes only with a successful page; null leaves the overlay as it is.
                val overlayData = value as NitroOverlayData? ?: return
                @Suppress("UNCHECKED_CAST")
                ((target as FullScreenVideoPlayer0Fragment).binding.nitroOverlay as NitroOverlay<NitroOverlayData>)
                    .setItem(overlayData)
            }
        }
    }
}
