/*
 * Renders HorizontalContainerData as a nested horizontal list. createViewHolder inflates the row
 * and hands every holder the same renderer list. bindView attaches a horizontal layout manager and
 * the holder's adapter, then replaces all items. rebindView applies insert and remove payloads to
 * the adapter one by one and copies the adapter's list back into the data, so a later full bind
 * shows the same items. Recycling a holder clears its adapter.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.horizontalContainerVR

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class HorizontalContainerViewRenderer(
    val rendererList: List<@JvmSuppressWildcards ScalableViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
) : ScalableViewRenderer<HorizontalContainerData, RecyclerView.ViewHolder>(
    HorizontalContainerData::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val holderView =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_horizontal_container,
                parent,
                false
            )
        return HorizontalContainerViewHolder(holderView, rendererList)
    }

    override fun bindView(
        data: HorizontalContainerData,
        holder: RecyclerView.ViewHolder?
    ) {
        super.bindView(data, holder)
        (holder as? HorizontalContainerViewHolder)?.apply {
            // A new layout manager is created on each bind and replaces any earlier one.
            recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = adapter
            // A null list is bound as empty, which clears the row.
            adapter.replaceItems(data.horizontalListItems ?: mutableListOf())
        }
    }

    override fun rebindView(
        data: HorizontalContainerData,
        holder: RecyclerView.ViewHolder?,
        payloadList: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloadList)
        // Payloads run in list order, so each index refers to the list after the earlier payloads.
        // For example, inserting at 0 and then removing at 0 takes out the new item.
        payloadList.forEach {
            // Payload types other than these two are ignored here.
            when (it) {
                is HorizontalContainerPayload.ItemInsertPayload -> {
                    (holder as? HorizontalContainerViewHolder)?.apply {
                        val item = it.item
                        // With no index the item is appended: with 3 items it goes in at index 3.
                        val indexToInsert = it.index ?: adapter.itemCount
                        adapter.addItem(indexToInsert, item)
                        val newItems: MutableList<UniversalRvData>? = adapter.items

                        // Writes the adapter's list back into the data. If horizontalListItems is
                        // null, nothing is stored and the data stays null.
                        if (newItems != null) {
                            data.horizontalListItems?.apply {
                                clear()
                                addAll(newItems)
                            }
                        }
                    }
                }
                is HorizontalContainerPayload.ItemRemovePayload -> {
                    (holder as? HorizontalContainerViewHolder)?.apply {
                        // The payload index is passed straight to the adapter, with no range check
                        // here.
                        val indexToInsert = it.index
                        adapter.removeAt(indexToInsert)
                        val removedItems: MutableList<UniversalRvData>? = adapter.items
                        if (removedItems != null) {
                            // Copies the list back in the same way as for inserts, so data and
                            // adapter stay in step.
                            data.horizontalListItems?.apply {
                                clear()
                                addAll(removedItems)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun recyclerViewHolder(holder: RecyclerView.ViewHolder?) {
        super.recyclerViewHolder(holder)
        holder?.itemView?.let { itemView ->
            (holder as? HorizontalContainerViewHolder)?.apply {
                // A recycled holder keeps none of its old items until it is bound again.
                adapter.clearItems()
            }
        }
    }

    /**
     * Payloads a caller can send to change a row's items without a full rebind.
     */
    sealed class HorizontalContainerPayload {

        /**
         * A null index means the item is appended at the end.
         */
        class ItemInsertPayload(
            val item: UniversalRvData,
            val index: Int? = null
        ) : HorizontalContainerPayload()

        class ItemRemovePayload(
            val index: Int
        ) : HorizontalContainerPayload()

    }

}
