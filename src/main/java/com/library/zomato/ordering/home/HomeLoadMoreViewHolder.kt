/*
 * Gives the adapter's load-more row its loading and error states on a single NitroOverlay. The
 * payload object handed in picks the look: ShimmerPayload shows a shimmer, other payloads a
 * progress bar, and FilterErrorPayload gets its own error view. Tapping an error overlay hands the
 * same payload back to the adapter's LoadMoreListener through one of two click listeners, so that
 * payload must be enough to repeat the request.
 */
package com.library.zomato.ordering.home

import android.content.Context
import android.text.TextUtils
import com.application.zomato.R
import com.zomato.android.zcommons.nocontentview.NoContentViewResources
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.LoadMoreViewHolder

class HomeLoadMoreViewHolder(
    context: Context,
    val provider: UniversalAdapter.LoadMoreListener
) : LoadMoreViewHolder(NitroOverlay<NitroOverlayData>(context, 3)) {

    /**
     * The overlay built in the constructor is the item view, so this cast always holds.
     */
    val overlay = itemView as NitroOverlay<NitroOverlayData>

    /**
     * Puts back a fresh overlay state, which drops any error data or colours from an earlier
     * showError.
     */
    override fun reset() {
        overlay.setItem(NitroOverlayData().apply {
            sizeType = 3
            progressBarType = 0
        })
    }

    /**
     * The errorMessage argument is used only when the holder is not a FilterErrorPayload; a filter
     * error takes its text from the payload.
     */
    override fun showError(holder: Any?, errorMessage: String?) {
        if (holder is FilterErrorPayload) {
            val errorMessage = holder.errorMessage
            overlay.setOverlayType(1)
            // getData may return null, and in that case a null item is passed on without any of
            // these changes.
            val data = overlay.getData()?.apply {
                val noContentViewData = NoContentViewState().apply {
                    refreshButtonText = errorMessage.orEmpty()
                    // Without a connection the view type shows that state, even when a message is
                    // present. A blank message picks a second type. Otherwise the message becomes
                    // the title over the empty icon.
                    if (!NetworkUtils.isNetworkConnected()) {
                        type = 0
                    } else if (TextUtils.isEmpty(errorMessage)) {
                        type = 1
                    } else {
                        type = -1
                        drawableRes = NoContentViewResources.emptyIcon
                        title = errorMessage.orEmpty()
                    }
                }
                setNoContentViewData(noContentViewData)
                sizeType = 1
                (holder as? PayloadLoadingView)?.backgroundColor?.let {
                    setBackgroundColor(it)
                }
            }
            overlay.setItem(data)
            // A tap reissues the load with the same filter payload.
            overlay.setOverlayClickInterface(HomeOverlayClickListener(this, holder))
        } else {
            overlay.setOverlayType(1)
            val data = overlay.getData()?.apply {
                // This changes the existing no-content data in place rather than building a new
                // one, so earlier fields stay.
                getNoContentViewData().apply {
                    refreshButtonText = errorMessage.orEmpty()
                }
                // return@apply only skips the colour; apply still yields the data, so setItem
                // below gets the updated item.
                setBackgroundColor((holder as? PayloadLoadingView)?.backgroundColor ?: return@apply)
            }
            overlay.setItem(data)
            (holder as? PayloadLoadingView)?.apply {
                messageColor?.let {
                    overlay.setMessageColor(it)
                }
                refreshButtonColor?.let {
                    overlay.setRefreshButtonColor(it)
                }
            }
            // A tap asks the adapter to load more with the same holder, so a retry repeats the
            // failed request.
            overlay.setOverlayClickInterface(HomeOverlayRetryListener(this, holder))
        }

    }

    override fun showLoading(holder: Any?) {
        // Only ShimmerPayload gets the shimmer layout; any other holder, null included, gets the
        // progress bar.
        if (holder is ShimmerPayload) {
            overlay.setItem(NitroOverlayData().apply {
                overlayType = 3
                shimmerLayoutID = R.layout.shimmer_home_order
                (holder as PayloadLoadingView).backgroundColor?.let {
                    setBackgroundColor(it)
                }

            })
        } else {
            overlay.setItem(NitroOverlayData().apply {
                overlayType = 2
                progressBarType = 0
                (holder as? PayloadLoadingView)?.backgroundColor?.let {
                    setBackgroundColor(it)
                }
            })
        }
    }

    /**
     * Sealed base for the payloads this holder knows. Every colour is optional, and a null colour
     * keeps the overlay's own.
     */
    sealed class PayloadLoadingView(
        open val backgroundColor: Int? = null,
        open val messageColor: Int? = null,
        open val refreshButtonColor: Int? = null
    )

    class ShimmerPayload(override var backgroundColor: Int?) : PayloadLoadingView(backgroundColor) {
        constructor() : this(null)
    }

    class ProgressPayload(override var backgroundColor: Int?) : PayloadLoadingView(backgroundColor) {
        constructor() : this(null)
    }

    /**
     * Only this payload sets message and refresh-button colours, which the non-filter error path
     * applies.
     */
    class FullPayload(
        title: String? = null,
        override var backgroundColor: Int? = null,
        override val messageColor: Int? = null,
        override val refreshButtonColor: Int? = null
    ) : PayloadLoadingView()

    /**
     * Carries its message inside the payload, so the load-more request that follows can show the
     * filter error.
     */
    class FilterErrorPayload(val errorMessage: String? = null) : PayloadLoadingView()
}
