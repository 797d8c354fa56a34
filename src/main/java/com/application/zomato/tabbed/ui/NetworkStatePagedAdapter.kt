package com.application.zomato.tabbed.ui

import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.DiffableItem
import com.zomato.android.zcommons.recyclerview.ItemDiffCallback
import com.zomato.commons.network.LoadState
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder

/**
 * Paged adapter that adds one overlay row after the last item while networkState is neither null
 * nor LOADED. Example: 5 items with LOADING gives 6 rows, and the overlay is at position 5.
 */
abstract class NetworkStatePagedAdapter<ITEM_TYPE : DiffableItem> : PagedListAdapter<ITEM_TYPE, BindingViewHolder<*, *>>(
    @Suppress("UNCHECKED_CAST") (ItemDiffCallback<ITEM_TYPE>() as androidx.recyclerview.widget.DiffUtil.ItemCallback<ITEM_TYPE>)
) {
    @JvmField
    var networkState: LoadState? = null
    val overlayData: NitroOverlayData = NitroOverlayData()
    /**
     * Read once, when the adapter is built. f returns it for the overlay row.
     */
    val loadingViewType = overlayData.type

    override fun onBindViewHolder(holder: BindingViewHolder<*, *>, position: Int) {
        // Only the last position shows the overlay, and only while the extra row is counted by
        // getItemCount().
        val isLoading = networkState != null && networkState != LoadState.LOADED && position == itemCount - 1

        @Suppress("UNCHECKED_CAST")
        val setter = holder as BindingViewHolder<Any?, *>
        if (isLoading) {
            setter.setData(overlayData)
        } else {
            setter.setData(getItemAt(position))
        }
    }

    fun setNetworkState(newNetworkState: LoadState) {
        // With no list, or an empty one, the state is not stored at all, so no overlay row appears
        // until items exist.
        val currentList = this.currentList
        if (currentList == null || currentList.size == 0) {
            return
        }
        val previousState = networkState
        // While the state is neither null nor LOADED, an extra overlay row is shown at the end of the list
        val hadExtraRow = previousState != null && previousState !== LoadState.LOADED
        networkState = newNetworkState

        when (newNetworkState) {
            // The else branch leaves overlayData as it was, but networkState is still updated
            // above.
            LoadState.LOADED -> overlayData.overlayType = 0
            LoadState.LOADING -> overlayData.overlayType = 2
            LoadState.FAILED -> {
                overlayData.overlayType = 1
                overlayData.ncvType = 1
            }
            LoadState.INTERNET_NOT_AVBL -> {
                overlayData.overlayType = 1
                overlayData.ncvType = 0
            }
            LoadState.NO_CONTENT -> {
                overlayData.overlayType = 1
                overlayData.ncvType = 2
            }
            else -> {
            }
        }

        val hasExtraRow = networkState != null && networkState !== LoadState.LOADED
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                // networkState is already LOADED here, so itemCount no longer counts the row. With 5
                // items this passes 5, the old overlay position.
                notifyItemRemoved(itemCount)
            } else {
                // The row is counted now. With 5 items, itemCount here is 6.
                notifyItemInserted(itemCount - 1)
            }
        } else if (hasExtraRow && previousState !== newNetworkState) {
            // The row count is unchanged, but the state moved between two non-LOADED values. The
            // last position is passed so the overlay is bound again.
            notifyItemChanged(itemCount - 1)
        }
    }

    override fun getItemCount(): Int
        = super.getItemCount() + if (networkState != null && networkState !== LoadState.LOADED) 1 else 0

    override fun getItemViewType(position: Int): Int {
        if (networkState != null && networkState !== LoadState.LOADED && position == itemCount - 1) {
            return loadingViewType
        }

        // An empty slot or a missing item gives view type 0.
        return try {
            getItemAt(position)?.getType() ?: 0
        } catch (e: IndexOutOfBoundsException) {
            0
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*, *> {
        return  createViewHolder(parent as RecyclerView, viewType)
    }

    abstract fun createViewHolder(parent: RecyclerView, viewType: Int): BindingViewHolder<*, *>

    /**
     * Returns null for any position outside the list, including the overlay row.
     */
    fun getItemAt(position: Int): ITEM_TYPE? {
        return try {
            // getItem reads the paged list (loading around the position) or the snapshot; with
            // neither list present it throws, and null is returned below.
            getItem(position)
        } catch (e: IndexOutOfBoundsException) {
            null
        }
    }
}
