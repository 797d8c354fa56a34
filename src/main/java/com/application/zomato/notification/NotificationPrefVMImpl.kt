/*
 * Turns the repository's preference-load and save LiveData into screen state, and tracks which
 * notification toggles differ from their last saved value. The init block wires two
 * MediatorLiveData sources: categoryItems receives a flattened list of separators and category
 * headers from each load, and toastData drives the save loader. toggleStates is shared by every
 * handler: loads seed it, user toggles change only its current half, and clearState sends the
 * current values to the repository. hasChanges is recomputed from toggleStates after each toggle
 * so the UI can tell whether anything is unsaved.
 */
package com.application.zomato.notification

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.notification.data.NotificationPrefsCategoryData
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData

class NotificationPrefVMImpl(
    private val repository: NotificationPrefsRepository,
    private val triggerPage: String?
) : ViewModel(), NotificationPrefsViewModel {

    /**
     * Key is the toggle id. Entries are created only on a successful load, so toggles for ids
     * never loaded are ignored by updateToggle.
     */
    private val toggleStates = HashMap<String, Pair<Boolean, Boolean>>() // Pair<Saved, Current>
    private val hasChanges: MutableLiveData<Boolean?> = MutableLiveData(false)

    override val errorData: MutableLiveData<Int?> = MutableLiveData()
    override val titleData: MutableLiveData<TitleRvData?> = MutableLiveData()
    override val categoryItems: MediatorLiveData<List<UniversalRvData>> = MediatorLiveData()
    override val toastData: MediatorLiveData<Boolean?> = MediatorLiveData()
    override val actionMessage: MutableLiveData<String?> = MutableLiveData()

    /**
     * Always builds a NotificationPrefVMImpl whatever class is requested, so the unchecked cast
     * holds only when this view model type is asked for.
     */
    class Factory(
        private val repository: NotificationPrefsRepository,
        private val triggerPage: String?
    ) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            NotificationPrefVMImpl(repository, triggerPage) as T
    }

    /**
     * With addSource, the repository LiveData is observed only while categoryItems or toastData
     * has an active observer.
     */
    init {
        // Preferences load observer
        categoryItems.addSource(repository.getPreferencesData()) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    JumboLogger.trackUserEvent(
                        "Notifications Settings load",
                        triggerPage,
                        "", "", "passive"
                    )
                    val response = resource.data
                    val responseData = response?.fullResponse
                    if (responseData != null) {
                        titleData.value = responseData.title

                        // Each category adds its top separator, its header, and then its bottom
                        // separator. For example, two categories with both separators give six
                        // items.
                        val listData = ArrayList<UniversalRvData>()
                        responseData.categories?.forEach { cat ->
                            val topSep =
                                cat.topSeparator?.snippetConfigSeparatorType
                            if (topSep != null) {
                                listData.add(topSep)
                            }
                            val headerData = NotificationPrefsCategoryData(
                                cat.title,
                                cat.subtitle,
                                cat.headerToggle,
                                cat.toggleItems, cat.bottomSeparator, cat.topSeparator
                            )
                            listData.add(headerData)
                            // Both halves start from the server's isSelected, with a missing value
                            // treated as false. Toggles without an id are skipped, and a repeated
                            // id keeps the last item's state.
                            headerData.toggleItems?.forEach { item ->
                                val isChecked = item.toggleData?.isSelected ?: false
                                val pair = Pair(isChecked, isChecked)
                                item.toggleData?.id?.let { toggleStates[it] = pair }
                            }

                            val bottomSep =
                                cat.bottomSeparator?.snippetConfigSeparatorType
                            if (bottomSep != null) {
                                listData.add(bottomSep)
                            }
                        }
                        categoryItems.value = listData
                    }
                    // errorData is set to 0 on success even when fullResponse is null and no list
                    // is published.
                    errorData.value = 0
                }
                Resource.Status.LOADING -> {
                    errorData.value = 3
                }
                Resource.Status.ERROR -> {
                    // A null or empty message falls back to the generic string, and the event is
                    // logged before the error state is set.
                    val errorMsg = if (TextUtils.isEmpty(resource.message)) {
                        ResourceHelper.getString(R.string.something_went_wrong_generic)
                    } else resource.message
                    val event = CustomEventMetric.TrackingEvent()
                    event.eventName = "GetNotificationPreferencesFailed"
                    event.errorMessage = errorMsg
                    JumboLogger.logEvent(event.build())
                    errorData.value = 1
                }
                else -> Unit
            }
        }

        // Save result observer
        toastData.addSource(repository.getSaveResult()) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    actionMessage.value = if (TextUtils.isEmpty(resource.data)) {
                        ResourceHelper.getString(R.string.details_saved_successfully)
                    } else resource.data
                    // postValue is used here, so the loader stop is delivered asynchronously,
                    // after the setValue calls around it.
                    toastData.postValue(false) // Stop loader
                    hasChanges.value = false

                    toggleStates.forEach { (id, pair) ->
                        val newSavedState = pair.first
                        toggleStates[id] = Pair(newSavedState, pair.first)
                    }
                }
                Resource.Status.LOADING -> {
                    toastData.value = true
                    // Show loader
                }

                Resource.Status.ERROR -> {
                    // Same fallback as the load error. The resolved text is also shown through
                    // actionMessage.
                    val errorMsg = if (TextUtils.isEmpty(resource.message)) {
                        ResourceHelper.getString(R.string.something_went_wrong_generic)
                    } else resource.message
                    val event = CustomEventMetric.TrackingEvent()
                    event.eventName = "UpdateNotificationPreferencesFailed"
                    event.errorMessage = errorMsg
                    JumboLogger.logEvent(event.build())
                    actionMessage.value = errorMsg
                    toastData.postValue(false)
                    // After a failed save, the changes are flagged as unsaved again.
                    hasChanges.value = true
                }

                else -> Unit
            }
        }
    }

    /**
     * Returns the same LiveData instance as hasChanges, so observers see every dirty-flag update.
     */
    override val hasUnsavedChanges: MutableLiveData<Boolean?> get() = hasChanges

    override fun fetchData() {
        repository.fetchPreferences()
    }

    // --- View Interactions ---
    override fun onGlobalToggleChanged(isChecked: Boolean) {
        // toList copies only the list. The item objects are shared, so the changes below also
        // alter the items already held by categoryItems.
        val currentList = categoryItems.value?.toList()

        currentList?.forEach { item ->
            if (item is NotificationPrefsCategoryData) {
                item.headerToggle?.isSelected = isChecked
                item.toggleItems?.forEach { child ->
                    if (child.toggleData?.isActionDisabled != 1) {
                        child.toggleData?.isSelected = isChecked
                    }
                }
            }
        }

        // Setting a new list instance notifies observers so the view rebinds with the mutated
        // items.
        categoryItems.value = currentList
        // Every child, disabled ones included, is copied into toggleStates from its current
        // isSelected. For example, a child saved as on becomes (true, false) after a global
        // switch-off, which makes the flag dirty.
        categoryItems.value?.forEach { group ->
            if (group is NotificationPrefsCategoryData) {
                group.toggleItems?.forEach { child ->
                    val toggleData = child.toggleData
                    if (toggleData != null) {
                        updateToggle(toggleData.id, toggleData.isSelected ?: false)
                    }
                }
            }
        }
        updateDirtyFlag()
    }

    /**
     * Only the current half changes, so switching a toggle back to its saved value clears the
     * dirty flag.
     */
    override fun onItemToggleChanged(id: String, isChecked: Boolean) {
        updateToggle(id, isChecked)
        updateDirtyFlag()
    }

    /**
     * The payload holds the current value of every known id. Right after savePreferences is
     * called, each pair is set to that value on both halves, before the save result arrives. For
     * example, a:(true,false) sends a=false and becomes a:(false,false).
     */
    override fun clearState() {
        val payload = HashMap<String, Boolean>()
        toggleStates.forEach { (id, pair) ->
            payload[id] = pair.second
        }
        repository.savePreferences(payload)

        payload.forEach { (id, isChecked) ->
            if (toggleStates[id] != null)
                toggleStates[id] = Pair( isChecked,  isChecked)
        }
    }

    // --- Helpers ---
    private fun updateToggle(id: String?, isChecked: Boolean) {
        id?.let {
            // A null id or an id missing from toggleStates returns without any change.
            val oldPair = toggleStates[id] ?: return
            toggleStates[id] = Pair(oldPair.first, isChecked) // Only changing Current
        }
    }

    private fun updateDirtyFlag() {
        // The flag is dirty when any pair's saved and current values differ. An empty map gives
        // false.
        val dirty = toggleStates.any { it.value.first != it.value.second }
        hasChanges.value = dirty
    }
}
