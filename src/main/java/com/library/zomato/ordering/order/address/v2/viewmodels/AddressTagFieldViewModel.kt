/*
 * Shows an address tag field as a row of tag items in its own adapter. setItem receives an
 * AddressTagField and fills the adapter in one of two ways: when the selected tag is a default
 * one, it lists only the default tags as editable text items; otherwise it lists every tag, with
 * non-default tags as selectable items and default ones as text items. Those items call back
 * through the two interfaces this class implements, and it forwards the calls to the outer
 * interaction. Text callbacks go up only while the selected tag is a default one.
 */
package com.library.zomato.ordering.order.address.v2.viewmodels

import androidx.lifecycle.LifecycleOwner
import com.application.zomato.R
import com.library.zomato.ordering.order.address.v2.models.AddressField
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.AddressTagField
import com.library.zomato.ordering.order.address.v2.models.AddressTagWithSelection
import com.library.zomato.ordering.order.address.v2.models.AddressTagWithText
import com.library.zomato.ordering.order.address.v2.rv.renderers.AddressTagWithSelectionRenderer
import com.library.zomato.ordering.order.address.v2.rv.renderers.AddressTagWithTextRenderer
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

/**
 * lifecycleOwner is used only to build the renderers; interaction receives every forwarded
 * callback.
 */
class AddressTagFieldViewModel(val interaction: AddressTagFieldInteraction, lifecycleOwner: LifecycleOwner) :
    RecyclerItemViewModel<Any?>(),
        AddressTextFieldViewModel.AddressTextFieldInteraction, AddressTagItem.AddressTagInteraction {
    /**
     * Implemented by the screen-level contracts, which receive the tag and text events collected
     * from the items.
     */
    interface AddressTagFieldInteraction {
        fun onTagChanged(addressTag: AddressTag, selected : Boolean)
        fun onStartedAddingTag(addressTag: AddressTag, text: String)
        fun onDefaultTagValueChanged(addressTag: AddressTag?, text: String)
        fun onEndAddingTag(addressTag: AddressTag, text: String)
        fun onTagClickedWhileDisabled()
    }

    val selectionEvent = SingleEventLiveData<Int>()

    /**
     * Built once in init with both renderers; each setItem swaps its items in place.
     */
    val tagAdapter: UniversalAdapter

    /**
     * Null until setItem runs, and the callbacks reach it through safe calls, so they do nothing
     * before binding.
     */
    var tagField : AddressTagField? = null
    /**
     * A single instance that is shared by every text item the adapter shows, so they all edit and
     * read the same text. It starts with empty text and the hint disabled, and setItem overwrites
     * its text with the field's tagText.
     */
    val addressField : AddressField

     init {
        // Both arguments to the text-item renderer are this instance, so the renderer gets the tag
        // interaction and the text interaction from one object.
        val renderers = arrayListOf<ScalableViewRenderer<out UniversalRvData, *>>(
            AddressTagWithSelectionRenderer(this, lifecycleOwner),
            AddressTagWithTextRenderer(this, this@AddressTagFieldViewModel, lifecycleOwner)
        )
         tagAdapter = UniversalAdapter(renderers)

        val tagText = ResourceHelper.getString(R.string.ordersdk_save_as)
        addressField = AddressField(identifier = "", text = "", hint = tagText, hintEnabled = false)
    }

    /**
     * True until a field is bound. Each non-null setItem sets it to false when the selected tag is
     * a default one and to true otherwise; a null item leaves it unchanged.
     */
    var showAllTags = true

    /**
     * A null item leaves the adapter contents and showAllTags as they were, but still calls
     * notifyChange.
     */
    override fun setItem(item: Any?) {
        // A non-null item of another type throws ClassCastException at this cast.
        tagField = item as AddressTagField?
        tagField?.let { tagField ->
            addressField.text = tagField.tagText
            // With the default tag selected only the editable default tags are shown, otherwise every tag is listed
            showAllTags = if(tagField.selectedAddressTag.value?.default == true){
                // Example: tags Home and Work (non-default) and Other (default) with Other
                // selected give one text item, Other, and showAllTags becomes false.
                tagAdapter.replaceItems(tagField.list.filter { it.default }.map {
                    // Every item gets the field's selectedAddressTag holder, so all items read and
                    // change one shared selection.
                    AddressTagWithText(it, tagField.selectedAddressTag, tagField.tagsEnabled, addressField, tagField.shouldHideKeyboardOnUnSelection)
                })
                false
            }
            else {
                // Example: with Home selected in the same list, the adapter gets three items, two
                // selectable ones and one text item for Other, and showAllTags becomes true.
                tagAdapter.replaceItems(tagField.list.map {
                    if(!it.default){
                        AddressTagWithSelection(it, tagField.selectedAddressTag, tagField.tagsEnabled)
                    } else {
                        AddressTagWithText(it, tagField.selectedAddressTag, tagField.tagsEnabled,
                            addressField, tagField.shouldHideKeyboardOnUnSelection)
                    }
                })
                true
            }
        }
        // Tells data binding to re-read this model, including the new showAllTags value.
        this.notifyChange()
    }

    /**
     * identifier and oldText are dropped. The change goes up only when a tag is selected and it is
     * a default one; otherwise the typed text is not reported.
     */
    override fun onTextChanged2(identifier: String, text: String, oldText: String) {
        tagField?.selectedAddressTag?.value?.let { tag ->
            if(tag.default){
                interaction.onDefaultTagValueChanged(tag, text)
            }
        }
    }

    /**
     * Same filter as onTextChanged2: it is forwarded only while a default tag is selected.
     */
    override fun onStartedAddingTag2(identifier: String, text: String) {
        tagField?.selectedAddressTag?.value?.let { tag ->
        if(tag.default){
            interaction.onStartedAddingTag(tag, text)
        }
        }

    }

    /**
     * Also forwarded only while a default tag is selected, so ending an edit after switching to a
     * non-default tag reports nothing.
     */
    override fun onEndAddingTag2(identifier: String, text: String) {
        tagField?.selectedAddressTag?.value?.let { tag ->
            if(tag.default){
                interaction.onEndAddingTag(tag, text)
            }
        }
    }

    /**
     * This path from the text item and onTagClickedWhileDisabled from a tag item both end in the
     * same outer call.
     */
    override fun onTagClickedWhileDisabled2(identifier: String) {
        interaction.onTagClickedWhileDisabled()
    }

    /**
     * Forwarded unchanged, with no check against the current selection.
     */
    override fun onTagChanged2(addressTag: AddressTag, selected: Boolean) {
        interaction.onTagChanged(addressTag,selected)
    }

    override fun onTagClickedWhileDisabled() {
        interaction.onTagClickedWhileDisabled()
    }

}
