/*
 * Drives a bookmark collection action sheet by exposing LiveData for the overlay, loading, button,
 * text input, private snippet and list state. It also exposes single-shot events for messages,
 * toasts, navigation, refresh and dismissal. A tap on the action builds a form body from the
 * selection state, asks the repository to create a collection, and observes the result through the
 * lifecycle owner. handleResult turns that result into a toast, then a refetch or a navigation
 * with dismissal, or a generic error. One shared overlayData object is changed by showLoading and
 * showNoContentView and posted again each time.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.bookmarks.data.CreateCollectionActionData
import com.application.zomato.bookmarks.data.CreateUserCollectionResponse
import com.application.zomato.bookmarks.repo.BookmarkCollectionRepository2
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.zomato.android.zcommons.nocontentview.NoContentViewResources
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BookmarkCollectionViewModel(
        val curator: BookmarkTextInputFactory,
        val repo: BookmarkCollectionRepository2,
        var owner: LifecycleOwner
) : ViewModel() {

    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val actionButtonLiveData = MutableLiveData<ButtonData>()
    val textInputLiveData = MutableLiveData<BookmarkCollectionTextInputSnippetData>()
    val privateSnippetLiveData = MutableLiveData<BookmarkCollectionPrivateSnippetData>()

    val messageEvent = SingleEventLiveData<String>()
    val submitActionEvent = SingleEventLiveData<ActionItemData>()
    val refreshEvent = SingleEventLiveData<Void>()
    val navigationUrlEvent = SingleEventLiveData<String>()
    val toastEvent = SingleEventLiveData<ToastType2ActionData>()
    val dismissActionEvent = SingleEventLiveData<ActionItemData>()
    /**
     * Holds the selections that updateDoneButtonState compares and that onActionClicked turns into
     * the form body.
     */
    val selectionState = BookmarkCollectionSelections()

    /**
     * Reused for every overlay post, so a later call sees fields set by an earlier one; its retry
     * click shows the loading overlay and asks the repository to fetch again.
     */
    val overlayData = NitroOverlayData().apply {
        overlayType = 3
        sizeType = 1
        shimmerLayoutID = R.layout.bookmarks_bottomsheet_shimmer
        progressBarType = 1
        setNcvRefreshClickListener {
            showLoading()
            repo.fetchData()
        }
    }

    val titleLiveData = MutableLiveData<ZTextData>()
    val snippetsLiveData = MutableLiveData<List<UniversalRvData>>()

    /**
     * The maps differ when their sizes differ or when any postbackParams entry is missing from
     * keyedSelections; e.g. {a=1,b=2} against {a=1,b=3} has equal sizes but leaves b=2 after the
     * subtraction, so isActionDisabled becomes 0.
     */
    fun updateDoneButtonState() {
        // The button stays disabled while the selection equals the initial one
        val hasChanges = selectionState.postbackParams.size != selectionState.keyedSelections.size ||
                (selectionState.postbackParams.entries subtract selectionState.keyedSelections.entries).isNotEmpty()
        val value = actionButtonLiveData.value
        value?.isActionDisabled = if (hasChanges) 0 else 1
        // Assigning the same changed object again makes observers see the new flag.
        actionButtonLiveData.value = value
    }

    /**
     * When actionData is not a CreateCollectionActionData, buildFormBody gets null postback
     * params.
     */
    fun onActionClicked(itemActionData: ActionItemData) {
        val postbackParams = (itemActionData.actionData as? CreateCollectionActionData)?.postBackParams
        val formData = selectionState.buildFormBody(postbackParams)

        repo.createCollection(formData)
        // The observer of an earlier tap is replaced, so each result is handled once.
        repo.collectionResultLiveData.removeObservers(owner)
        repo.collectionResultLiveData.observe(owner) {
            // Only LOADING is handled on its own; SUCCESS and every other status go to
            // handleResult, which shows a generic error toast when data is null.
            when (it.status) {
                Resource.Status.SUCCESS -> handleResult(it.data, itemActionData)
                Resource.Status.LOADING -> {
                    showLoading()
                }
                else -> handleResult(it.data, itemActionData)
            }
        }
    }

    /**
     * Online, a null or empty url gives state type 1, and any other url becomes the title beside
     * the empty icon; offline always gives type 0, whatever the url.
     */
    fun showNoContentView(url: String?) {
        loadingLiveData.value = true
        overlayData.overlayType = 1
        overlayData.sizeType = 1
        overlayData.progressBarType = 1

        overlayLiveData.value = overlayData.apply {
            noContentViewData = if (NetworkUtils.isNetworkConnected()) {
                NoContentViewState().apply {
                    if (TextUtils.isEmpty(url)) {
                        type = 1
                    } else {
                        type = -1
                        drawableRes = NoContentViewResources.emptyIcon
                        title = url ?: ResourceHelper.getString(R.string.nothing_here_yet)
                    }
                }
            } else {
                NoContentViewState().apply {
                    type = 0
                }
            }
        }
    }

    /**
     * Changes only the overlay type, so size and progress settings from earlier calls stay on the
     * shared overlayData.
     */
    fun showLoading() {
        loadingLiveData.value = true
        overlayData.overlayType = 3
        overlayLiveData.value = overlayData
    }

    private fun handleResult(data: CreateUserCollectionResponse?, itemActionData: ActionItemData?) {
        if (data != null) {
            if (!data.message.isNullOrBlank()) {
                toastEvent.postValue(ToastType2ActionData(data.message, data.imageUrl))
            }
            // Any other action string, or null, leaves the sheet as it is after the optional
            // toast.
            when (data.action) {
                "refresh" -> {
                    // Refresh the current action sheet view
                    refreshEvent.value = null
                    showLoading()
                    repo.fetchData()
                }
                "url" -> {
                    // Navigate to the collection page
                    if (!data.data.isNullOrBlank()) {
                        navigationUrlEvent.postValue(data.data)
                    }
                    // The sheet is dismissed on a url action even when no url came back.
                    dismissActionEvent.setValue(itemActionData)
                }
                else -> {
                    // Do nothing
                }
            }
        } else {
            // Show a generic error message
            val err = ResourceHelper.getFormattedString(R.string.error, "Failed to create a collection")
            toastEvent.postValue(ToastType2ActionData(err))
        }
    }

    /**
     * Ignores modelClass and always returns a BookmarkCollectionViewModel built from the three
     * arguments it was given.
     */
    class Factory(
            val curator: BookmarkTextInputFactory,
            val repo: BookmarkCollectionRepository2,
            val owner: LifecycleOwner
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BookmarkCollectionViewModel(curator, repo, owner) as T
        }
    }

}
