/*
 * Binds one location search result row. setItem stores the item, calls notifyChange, then passes
 * the item to the attached Listener. ItemBindingListener is that listener: it applies the row's
 * share-button notice, background colour, tags and edit action to the generated binding. A
 * listener must be assigned before setItem for these view updates to happen. Whenever a listener
 * is set, the value passed to setItem must be non-null.
 */
package com.library.zomato.ordering.location.search.recyclerview.viewmodel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.databinding.LocationItemLocationBinding
import com.library.zomato.ordering.location.search.recyclerview.ActionClickListener
import com.library.zomato.ordering.location.search.recyclerview.LocationSearchAdapter
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults

class LocationItemViewModel : RecyclerItemViewModel<Any?>() {

    var item: LocationItemData? = null

    var clickListener: View.OnClickListener? = null

    var listener: Listener? = null

    override fun setItem(data: Any?) {
        item = data as LocationItemData?
        notifyChange()
        // With a listener set, item!! throws NullPointerException if setItem received null. With
        // no listener, the call is skipped entirely.
        listener?.onItemSet(item!!)
    }

    interface Listener {
        fun onItemSet(data: LocationItemData)
    }

    // Applies the item's share-button notification, background colour, tags and edit action to its bound row.
    class ItemBindingListener(
        private val binding: LocationItemLocationBinding,
        private val viewModel: LocationItemViewModel,
        private val parent: RecyclerView,
        private val adapter: LocationSearchAdapter
    ) : Listener {

        override fun onItemSet(data: LocationItemData) {
            if (data.shouldNotifyShareButtonPosition)
                // Posting moves the adapter call to a later turn of the main thread's message
                // queue, so it runs only after the current binding has returned.
                binding.btnShare.post {
                    adapter.notifyShareButtonPosition(binding)
                }

            // Reads the stored item rather than data; the two are the same object when called from
            // setItem. If the colour does not resolve, the background is left as it was, which on
            // a recycled row can be the previous item's colour.
            viewModel.item?.bgColor?.let { bgColor ->
                binding.parent.context.resolveColorData(bgColor)?.let { color ->
                    binding.parent.setBackgroundColor(color)
                }
            }

            val tag1Data = viewModel.item?.tag1
            if (tag1Data != null) {
                binding.tagfl.visibility = View.VISIBLE
                val tagColorData = tag1Data.tagColorData
                // Only a coloured tag whose type is not exactly "white" is drawn by the tag view.
                // A missing colour or a white type falls back to plain markdown text in tag1tv.
                // The comparison is case-sensitive, so "White" takes the tag-view path.
                if (tagColorData != null && !tagColorData.type.equals("white", false)) {
                    binding.tag1tv.visibility = View.GONE
                    binding.tag1.visibility = View.VISIBLE
                    binding.tag1.setTagData(tag1Data)
                    binding.tag1.setBackgroundColorOrGradient(tag1Data)
                } else {
                    binding.tag1.visibility = View.GONE
                    binding.tag1tv.visibility = View.VISIBLE
                    binding.tag1tv.setMarkdownTextDataWithDefaults(ZTextData.create(type = 12, textData = tag1Data.tagText))
                }
            } else {
                binding.tagfl.visibility = View.GONE
            }

            val tag2Data = viewModel.item?.tag2
            if (tag2Data != null) {
                binding.tag2.visibility = View.VISIBLE
                binding.tag2.setTagData(tag2Data)
                binding.tag2.setBackgroundColorOrGradient(tag2Data)
            } else {
                binding.tag2.visibility = View.GONE
            }

            // An address id of 0 marks a location that is not a saved address
            val isSavedLocation = data.zomatoLocation?.addressId != 0
            // A null zomatoLocation also counts as saved, because null != 0 is true; the flag
            // picks the content description shown here.
            binding.edit.contentDescription = ResourceHelper.getString(
                if (isSavedLocation) R.string.accessibility_location_address_action else R.string.accessibility_location_saved_action
            )
            // A new ActionClickListener replaces the previous one on every bind, so a recycled
            // edit button acts on the current view model and flag.
            binding.edit.setOnClickListener(ActionClickListener(binding, viewModel, parent, isSavedLocation, adapter))
        }
    }
}
