/*
 * Wraps one deferred UI update as a Runnable: the caller picks an actionType code, a target and
 * one integer, and run() later dispatches on the code. The integer means something different in
 * each branch: a list position, a pager page, a cart index, a right margin, a height cap or a
 * rating. Code 0 also starts a background rating upload.
 */
package com.application.zomato.newRestaurant.domain.presenters

import android.os.AsyncTask
import android.view.View
import android.view.ViewGroup
import com.application.zomato.upload.UploadManager
import com.library.zomato.ordering.db.SavedCart
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import payments.zomato.ui.android.utils.KeyboardUtils
import payments.zomato.wallet.commons.utils.ZWalletUtil

/**
 * Each branch casts target with an unchecked cast, so a target of the wrong type for its
 * actionType throws ClassCastException when run.
 */
class DeferredUiAction(
    val target: Any,
    val intArg: Int,
    val actionType: Int,
) : Runnable {

    /**
     * Builds the cart-change action: actionType is fixed at 3 and the index becomes intArg.
     */
    constructor(index: Int, savedCart: SavedCart) : this(
        target = savedCart,
        intArg = index,
        actionType = 3,
    )

    // actionType selects which deferred UI update is applied to target
    override fun run() {
        when (actionType) {
            0 -> runRateRestaurant()
            1 -> (target as UniversalAdapter).removeAt(intArg)
            2 -> {
                val edvFragment = target as EDVFragment
                // Moves the pager and tabs only when another page is showing; the tooltip below is
                // hidden either way.
                if (edvFragment.viewPager.currentItem != intArg) {
                    edvFragment.viewPager.setCurrentItem(intArg, true)
                    edvFragment.tabLayout.smoothScrollToPosition(intArg)
                }
                edvFragment.tooltip?.view?.visibility = View.GONE
            }
            3 -> {
                val cart = target as SavedCart
                OrderingUtils.savedCartListener?.onCartItemChanged(intArg, cart.identifier)
            }
            4 -> {
                val snippet = target as ZImageTextSnippetType10
                val imageContainer = snippet.imageContainer
                // A null container, or params that are not margin params, make this null, so
                // nothing changes; otherwise only the right margin is replaced.
                val params = imageContainer?.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    params.setMargins(
                        params.leftMargin,
                        params.topMargin,
                        intArg,
                        params.bottomMargin,
                    )
                    // Assigning the params back makes the view apply the edited margins.
                    snippet.imageContainer?.layoutParams = params
                }
            }
            else -> {
                // Caps the view's height at intArg
                val view = target as View
                val height = view.height
                // E.g. height 900 with intArg 600 sets both peek and view height to 600; height
                // 400 keeps both at 400.
                if (height > intArg) {
                    ZWalletUtil.setBottomSheetPeekHeight(intArg, view)
                    KeyboardUtils.setViewHeight(intArg, view)
                } else {
                    KeyboardUtils.setViewHeight(height, view)
                    ZWalletUtil.setBottomSheetPeekHeight(height, view)
                }
            }
        }
    }

    private fun runRateRestaurant() {
        val adapter = target as RestaurantAdapterInteractionImpl
        adapter.getPageRepository()?.metaDataHolder?.rating = intArg
        adapter.interactions?.scrollToSection(intArg)

        // Example: intArg 4 stores rating 4, then uploads 1 as rating and 8.0 as the value; intArg
        // 0 uploads 0 and 0.0. The upload is skipped when there is no page repository.
        val rating = if (intArg == 0) 0 else 1
        adapter.getPageRepository()?.let { repository ->
            val resId = repository.resId
            UploadManager.RateRestaurantTask().executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR,
                resId,
                rating,
                (intArg * 2).toDouble(),
                "0",
                "0",
                false,
            )
        }
    }
}
