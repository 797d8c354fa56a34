/*
 * Tracks which filter keys a filter dialog has selected during one session and tells a
 * FilterStateListener about each change. The constructor reads the dialog's containers once. It
 * records the keys applied at opening, tags each item with its container's modelID, and groups
 * SELECTED copies of applied checkbox items by that modelID. After that, onItemSelected and
 * onCheckBoxChanged change appliedKeys, the per-modal text in textStore and the filtersByModelId
 * buckets, then notify the listener. initialKeys is never mutated here, so hasChanges and the
 * removed-key sets always compare against the opening state.
 */
package com.library.zomato.ordering.searchv14.filterv14.interfaces

import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class FilterStateManager(
    private val filterDialogObject: SearchData.FilterDialogObject,
    val listener: FilterStateListener? = null
) : FilterItemListener<FilterObject.FilterItem>, FilterItemListener2<FilterObject.FilterItem>, SessionKeysProvider {
    
    /**
     * Callbacks fired from the selection methods. Every call goes through the nullable listener,
     * so without one the state still changes but nothing is notified.
     */
    interface FilterStateListener {
        fun onHasChangesChanged(hasChanges: Boolean)
        fun onItemSelected(item: FilterObject.FilterItem)
        fun onAutoApply(appliedKeys: HashSet<String>, initialKeys: HashSet<String>, selectedTexts: HashMap<String, TextData>)
        fun onFilterStateChanged()
        fun onSelectionUpdated()
        fun onFilterItemAdded(item: FilterObject.FilterItem)
        fun onFilterItemDeselected(item: FilterObject.FilterItem)
        fun onFilterItemRemoved(item: FilterObject.FilterItem)
    }
    
    /**
     * Maps a modal key (an item's parentModalMapKey) to the selectedtextData of the item most
     * recently selected in that modal.
     */
    val textStore = SelectedTextStore()
    /**
     * Keys applied at opening, split by their container's filterType. These sets are filled only
     * in init and do not follow later selections.
     */
    val sliderKeys: HashSet<String> = HashSet()
    val ratingSliderKeys: HashSet<String> = HashSet()
    val discountSliderKeys: HashSet<String> = HashSet()
    /**
     * Keys whose items have isDefaultApplied set, collected in init from both top-level and
     * sectional items.
     */
    private val defaultAppliedKeys: HashSet<String> = HashSet()
    
    /**
     * Keys applied when the dialog opened, held in a set separate from appliedKeys.
     */
    override val initialKeys: HashSet<String>
    
    /**
     * Keys selected right now. The set starts equal to initialKeys and is changed by
     * onItemSelected and onCheckBoxChanged.
     */
    override val appliedKeys: HashSet<String>
    
    /**
     * Per modelID, the SELECTED-type copies of checked checkbox items, so the originals keep their
     * own type. A modal with nothing checked has no entry.
     */
    var filtersByModelId: HashMap<String, ArrayList<FilterObject.FilterItem>> = HashMap()
    
    init {
        val tempAppliedKeys = LinkedHashSet<String>()
        
        // Initialize from container list
        filterDialogObject.filterContainerList?.forEach { container ->
            container.filterItemList?.filter { it.isApplied }?.forEach { item ->
                item.key?.let { key ->
                    tempAppliedKeys.add(key)
                    // filterType is compared ignoring case. Since the three type strings differ, a
                    // key lands in at most one of the three slider sets.
                    if ("rating_slider".equals(container.filterType, ignoreCase = true))
                        ratingSliderKeys.add(key)
                    if ("slider".equals(container.filterType, ignoreCase = true))
                        sliderKeys.add(key)
                    if ("discount_slider".equals(container.filterType, ignoreCase = true)) {
                        discountSliderKeys.add(key)
                    }
                }
            }
            
            // Items inside sections are classified by the enclosing container's filterType, not by
            // anything on the section.
            container.sectionalFilterList?.forEach { section ->
                section.filterItemList?.filter { it.isApplied }?.forEach { item ->
                    item.key?.let { key ->
                        tempAppliedKeys.add(key)
                        if ("rating_slider".equals(container.filterType, ignoreCase = true))
                            ratingSliderKeys.add(key)
                        if ("slider".equals(container.filterType, ignoreCase = true))
                            sliderKeys.add(key)
                        if ("discount_slider".equals(container.filterType, ignoreCase = true)) {
                            discountSliderKeys.add(key)
                        }
                    }
                }
            }
        }
        
        // Both are fresh copies, so appliedKeys can change freely while initialKeys keeps the
        // opening state.
        initialKeys = HashSet<String>(tempAppliedKeys)
        appliedKeys = HashSet<String>(initialKeys)
        
        // This second pass covers every item, applied or not. Each item gets its container's
        // modelID as parentModalMapKey, which cacheSelectedText, removeSelectedText and
        // onCheckBoxChanged later use to find its modal. The pass runs before the copying pass, so
        // the originals are tagged before they are copied.
        filterDialogObject.filterContainerList?.forEach { container ->
            container.filterItemList?.forEach { item ->
                item.parentModalMapKey = container.modelID
                item.key?.let { key ->
                    if (item.isDefaultApplied) {
                        defaultAppliedKeys.add(key)
                    }
                }
            }
            
            container.sectionalFilterList?.forEach { section ->
                section.filterItemList?.forEach { item ->
                    item.parentModalMapKey = container.modelID
                    item.key?.let { key ->
                        if (item.isDefaultApplied) {
                            defaultAppliedKeys.add(key)
                        }
                    }
                }
            }
        }
        
        filtersByModelId = HashMap()
        if (filterDialogObject != null) {
            filterDialogObject.filterContainerList?.forEach { container ->
                val modelId = container.modelID
                var itemsByModal: ArrayList<FilterObject.FilterItem> = ArrayList()
                
                // Only applied items in containers whose filterType is checkbox get a SELECTED
                // copy. A copy that fails comes back null and is skipped.
                container.filterItemList?.filter { it.isApplied }?.forEach { item ->
                    item.key?.let { key ->
                        if ("checkbox".equals(container.filterType, ignoreCase = true)) {
                            val copyOfItem =
                                FilterItemCopier.copyItemWithDisplayType(item, FilterObject.FilterDisplayType.SELECTED)
                            copyOfItem?.let { itemsByModal.add(it) }
                        }
                    }
                    
                    // A non-empty list is stored only when the container has a modelID, so items
                    // of a container without one get no bucket.
                    if (!itemsByModal.isNullOrEmpty() && modelId != null) {
                        filtersByModelId[modelId] = itemsByModal
                    }
                }
                
                container.sectionalFilterList?.forEach { section ->
                    itemsByModal = ArrayList()
                    section.filterItemList?.filter { it.isApplied }?.forEach { item ->
                        item.key?.let { key ->
                            if ("checkbox".equals(container.filterType, ignoreCase = true)) {
                                val copyOfItem = FilterItemCopier.copyItemWithDisplayType(
                                    item,
                                    FilterObject.FilterDisplayType.SELECTED
                                )
                                copyOfItem?.let { itemsByModal.add(it) }
                            }
                        }
                    }
                    
                    if (!itemsByModal.isNullOrEmpty() && modelId != null) {
                        val existingItems = filtersByModelId[modelId] ?: ArrayList()
                        existingItems.addAll(itemsByModal)
                        filtersByModelId[modelId] = existingItems
                    }
                }
            }
        }
    }
    
    /**
     * Forwards the tap to the listener only and leaves appliedKeys alone.
     */
    override fun onFilterItemSelected(item: FilterObject.FilterItem) {
        listener?.onItemSelected(item)
    }
    
    /**
     * Does nothing when the key is null or already in the requested state, so repeated calls with
     * the same isSelected have no effect. The listener is notified before the text store is
     * updated.
     */
    override fun onItemSelected(item: FilterObject.FilterItem, isSelected: Boolean) {
        item.key?.let { key ->
            if (appliedKeys.contains(key) != isSelected) {
                if (isSelected) {
                    appliedKeys.add(key)
                    notifyListenerSelectionChanged()
                    cacheSelectedText(item)
                } else {
                    appliedKeys.remove(key)
                    notifyListenerSelectionChanged()
                    removeSelectedText(item)
                }
                
                // Auto-apply fires only when the selection differs from the opening one, exactly
                // one key is selected, and isAutoApplyRadioFilter accepts the containers. For
                // example, opening with {x}, deselecting x and then selecting y leaves {y}. The
                // listener then gets applied {y}, removed {x} and the text map.
                if (hasChanges() && appliedKeys.size == 1 &&
                    FilterObject.FilterContainer.FilterContainerType.isAutoApplyRadioFilter(filterDialogObject.filterContainerList)
                ) {
                    // The removed keys are computed on a copy, so initialKeys is not changed.
                    val temp = HashSet<String>(initialKeys)
                    temp.removeAll(appliedKeys)
                    listener?.onAutoApply(appliedKeys, temp, textStore.selectedTexts)
                }
            }
        }
    }
    
    /**
     * Overwrites any text already stored for the modal, so the last selected item's text wins.
     * Items with no modal key or no text are ignored.
     */
    private fun cacheSelectedText(item: FilterObject.FilterItem) {
        val modalKey = item.parentModalMapKey
        val textData = item.selectedtextData
        if (!modalKey.isNullOrBlank() && textData != null) {
            textStore.selectedTexts[modalKey] = textData
        }
    }
    
    /**
     * Returns 0 for a modal that has no bucket.
     */
    fun getItemCountForModal(modalKey: String): Int {
        return filtersByModelId[modalKey]?.size ?: 0
    }
    
    /**
     * True when the two sets differ. Different sizes are a change on their own; equal sizes need a
     * content check. For example, opening {a,b} and now {a,c} leaves {b} as initial minus applied,
     * so the result is true.
     */
    fun hasChanges(): Boolean {
        return if (appliedKeys.size == initialKeys.size) {
            !initialKeys.subtract(appliedKeys).isEmpty()
        } else {
            true
        }
    }
    
    /**
     * Removes the modal's text only if it equals (==) this item's text, so deselecting one item
     * does not clear text cached by another item of the same modal.
     */
    private fun removeSelectedText(item: FilterObject.FilterItem) {
        val modalKey = item.parentModalMapKey
        val textData = item.selectedtextData
        if (!modalKey.isNullOrBlank() && textData != null) {
            if (textData == textStore.selectedTexts[modalKey]) {
                textStore.selectedTexts.remove(modalKey)
            }
        }
    }
    
    /**
     * Sends onSelectionUpdated first, then the freshly computed hasChanges.
     */
    fun notifyListenerSelectionChanged() {
        listener?.onSelectionUpdated()
        listener?.onHasChangesChanged(hasChanges())
    }
    
    /**
     * Unlike onItemSelected, this does not check that the state really changed. Each call adds or
     * removes the key, notifies, updates the text and the modal bucket, and ends with
     * onFilterStateChanged. A null key skips only the appliedKeys step.
     */
    override fun onCheckBoxChanged(isChecked: Boolean, item: FilterObject.FilterItem) {
        if (isChecked) {
            item.key?.let { key ->
                appliedKeys.add(key)
                notifyListenerSelectionChanged()
            }
        } else {
            item.key?.let { key ->
                appliedKeys.remove(key)
                notifyListenerSelectionChanged()
            }
        }
        
        if (isChecked) {
            cacheSelectedText(item)
        } else {
            removeSelectedText(item)
        }
        
        if (isChecked) {
            // A checked item's SELECTED copy is appended to its modal's bucket, and the bucket is
            // created if missing. The listener receives the copy, not the original. If copying
            // fails, nothing is added or reported.
            item.parentModalMapKey?.let { modalKey ->
                val itemsByModal = filtersByModelId[modalKey] ?: ArrayList()
                val copyOfItem =
                    FilterItemCopier.copyItemWithDisplayType(item, FilterObject.FilterDisplayType.SELECTED)
                copyOfItem?.let { newItem ->
                    itemsByModal.add(newItem)
                    filtersByModelId[newItem.parentModalMapKey!!] = itemsByModal
                    listener?.onFilterItemAdded(newItem)
                }
            }
        } else {
            // Removes the first copy with the same key. The bucket is dropped when it empties, so
            // getItemCountForModal falls back to 0. The listener gets the original item.
            item.parentModalMapKey?.let { modalKey ->
                val itemsByModal = filtersByModelId[modalKey]
                val selectedItem = itemsByModal?.find { it.key == item.key }
                itemsByModal?.let { list ->
                    selectedItem?.let {
                        list.remove(it)
                        if (list.isNullOrEmpty()) {
                            filtersByModelId.remove(modalKey)
                        } else {
                            filtersByModelId[modalKey] = list
                        }
                        listener?.onFilterItemRemoved(item)
                    }
                }
            }
            
            // When the unchecked item is itself a SELECTED copy, it is set back to DEFAULT and
            // reported as deselected.
            if (item.type == FilterObject.FilterDisplayType.SELECTED) {
                item.type = FilterObject.FilterDisplayType.DEFAULT
                listener?.onFilterItemDeselected(item)
            }
        }
        listener?.onFilterStateChanged()
    }
    
    companion object FilterItemCopier {
        /**
         * Deep-copies the item by writing and reading it through Java serialization, so the copy
         * is a separate object from the original. Only the copy's type is then set. Any failure,
         * such as a field that is not Serializable, is logged to CrashReporter and yields null.
         */
        fun copyItemWithDisplayType(
            item: FilterObject.FilterItem,
            displayType: FilterObject.FilterDisplayType
        ): FilterObject.FilterItem? {
            return try {
                val byteArrayOutputStream = ByteArrayOutputStream()
                val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
                objectOutputStream.writeObject(item)
                val inputStream = ByteArrayInputStream(byteArrayOutputStream.toByteArray())
                val objectInputStream = ObjectInputStream(inputStream)
                val copiedItem = objectInputStream.readObject() as FilterObject.FilterItem
                copiedItem.type = displayType
                copiedItem
            } catch (e: Exception) {
                CrashReporter.logException(e)
                null
            }
        }
    }
}
