/*
 * Drives a ZPL landing screen by watching the repository's resource stream through a mediator and
 * turning its loading, success and error statuses into a loading flag, page data, a bottom button
 * and a retry overlay. Snippet callbacks arrive as overridden methods and become single values
 * pushed into LiveData fields for the view to observe. Other interactions go to the supplied
 * BaseSnippetInteractionProvider by delegation. Click handlers write selectedItemId and
 * retainedPositionItemId, and the next successful load reads the retained id. Nothing loads until
 * fetchLandingPageApiData is called.
 */
package com.application.zomato.zpl

import android.view.View

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData


class ZPLViewModelImpl(
    val repo: ZPLDataSource,
    snippetInteractionProvider: BaseSnippetInteractionProvider,
    val initModel: ZPLFragment.InitModel?
) : ViewModel(),
    ZPLViewModel,
    BaseSnippetInteractionProvider by snippetInteractionProvider {
    /**
     * The selected type 38 item, set by item clicks or setSelectedTeamId; on the next item click
     * it is emitted so the view can clear it.
     */
    override var selectedItemId: String? = null
        private set

    private val updateButtonState: MutableLiveData<ButtonData> = MutableLiveData()

    override fun getUpdateButtonState(): MutableLiveData<ButtonData> = updateButtonState

    /**
     * Receives the previous selection's id before each type 38 click is handled.
     */
    override var deselectItemIdLD: MutableLiveData<String> = MutableLiveData()

    override val enableButtonLD: MutableLiveData<Boolean> = MutableLiveData()

    override val loadingStateLD: MutableLiveData<Boolean> = MutableLiveData()

    override val overlayLD: MutableLiveData<NitroOverlayData> = MutableLiveData()

    override val predictTeamLD: MutableLiveData<Pair<ButtonData, String?>> = MutableLiveData()

    /**
     * Replaced on every successful load, so it becomes null when a response has no bottom
     * container button.
     */
    override var buttonData: ButtonData? = null

    override val locationSearchSource: LocationSearchSource get() = super<ZPLViewModel>.locationSearchSource

    override val onV2Type71ButtonClick: MutableLiveData<ActionItemData> = MutableLiveData()

    private val KEY_PREDICTION = "prediction"

    /**
     * Fed only by repo.liveData. Repo values are handled only while this mediator has an active
     * observer, and the latest one is delivered when an observer attaches.
     */
    private val landingPageApiDataLD = MediatorLiveData<ZPLApiData?>()

    init {
        landingPageApiDataLD.addSource(repo.liveData) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingStateLD.value = false
                    // Runs before the value is published, so the prediction rail already carries
                    // the retained item id when observers render it.
                    updatePositionForInfoRail8(it.data?.response?.results)
                    landingPageApiDataLD.value = it.data
                    buttonData = it
                        .data
                        ?.response
                        ?.zplBottomContainerData
                        ?.buttonData
                }
                Resource.Status.LOADING -> {
                    loadingStateLD.value = true
                }
                Resource.Status.ERROR -> {
                    loadingStateLD.value = false
                    // The retry reruns the same fetch, and its LOADING and result statuses come
                    // back through this observer.
                    overlayLD.value = getOverlayDataForError { fetchLandingPageApiData() }
                }
                else -> {}
            }
        }
    }

    /**
     * The two branches differ only in ncvType: 1 when the device is online and 0 when it is
     * offline; both retry with the given lambda.
     */
    private fun getOverlayDataForError(clickListener: () -> Unit) =
        NitroOverlayData().apply {
            if (NetworkUtils.isNetworkConnected()) {
                ncvType = 1
                ncvRefreshClickListener = RefreshClickListener { clickListener() }
            } else {
                ncvType = 0
                ncvRefreshClickListener = RefreshClickListener { clickListener() }
            }
            sizeType = 5
            overlayType = 1
        }

    // Hands the last chosen item to the prediction rail so it keeps its scroll position.
    private fun updatePositionForInfoRail8(data: List<SnippetResponseData>?) {
        // Mutates the response's snippet objects in place. A null list does nothing, and a
        // matching snippet whose data is not a SnippetItemListResponse is skipped.
        data?.forEach { snippet ->
            if (snippet.layoutData?.snippetType == "info_rail_type_8" && snippet.id == KEY_PREDICTION) {
                (snippet.snippetData as? SnippetItemListResponse<*>)?.retainedPositionId = retainedPositionItemId
            }
        }
    }

    /**
     * Passes initModel, which may be null; results arrive only through repo.liveData.
     */
    override fun fetchLandingPageApiData() {
        repo.fetchData(initModel)
    }

    override fun getLandingPageApiDataLD(): MediatorLiveData<ZPLApiData?> = landingPageApiDataLD

    /**
     * Set when an InfoRailType8 item is tapped and reapplied to the prediction rail on the next
     * successful load.
     */
    override var retainedPositionItemId: String? = null

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem?) {
        when (val itemData = item?.itemData) {
            is InfoRailType8Data -> {
                retainedPositionItemId = itemData.id
                // Takes the first state whose type equals currentState, case-sensitive. If none
                // matches, or it has no bottom button, no event is sent, but the retained id has
                // already been updated.
                val stateData = itemData.states
                    ?.firstOrNull { itemData.currentState.equals(it.type, ignoreCase = false) }
                    ?.infoRailType8SnippetStateData
                if (stateData != null && stateData.infoRailType8BottomContainer?.buttonData != null) {
                    predictTeamLD.value =
                        Pair(stateData.infoRailType8BottomContainer?.buttonData!!, stateData.currentSelectedItemPostBack)
                }
            }
            else -> {
                // A type whose data is of another class fails the safe cast and gives null, as
                // does an unknown type, so nothing is tracked or dispatched.
                val actionData: ActionItemData? =
                    when (item?.type) {
                        "type_19" -> {
                            (itemData as? ImageTextSnippetDataType19)?.clickAction
                        }
                        "type_16" -> {
                            (itemData as? ImageTextSnippetDataType16)?.clickAction
                        }
                        "type_12" -> {
                            (itemData as? ImageTextSnippetDataType12)?.clickAction
                        }
                        "type_31" -> {
                            (itemData as? ImageTextSnippetDataType31)?.actionitemData
                        }
                        "type_32" -> {
                            (itemData as? ImageTextSnippetDataType32)?.clickAction
                        }
                        "media_image_1" -> {
                            (itemData as? MediaSnippetType1Data)?.clickAction
                        }
                        else -> null
                    }

                // Tracking happens only when an action exists, and before the action is
                // dispatched.
                actionData?.let { action ->
                    com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(itemData as? AtomicTrackingInteraction)
                    handleClickActionEvent(action)
                }
            }
        }
    }

    /**
     * A null button is ignored; the post-back may be null.
     */
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, currentSelectedItemPostBack: String?) {
        if (buttonData != null) {
            predictTeamLD.value = Pair(buttonData, currentSelectedItemPostBack)
        }
    }

    override fun onV2ImageTextSnippetType38ItemClicked(baseSnippetData: V2ImageTextSnippetDataType38?) {
        // The old id is emitted first whatever the new item's state. Example: with A selected,
        // tapping a selected B emits A and then stores B. An item whose isSelected is false or
        // null clears the selection and disables the button.
        selectedItemId?.let { deselectItemIdLD.value = it }
        if (baseSnippetData != null && baseSnippetData.isSelected == true) {
            selectedItemId = baseSnippetData.id
            enableButtonLD.value = true
            val clickAction = baseSnippetData.clickAction
            // A null actionType gives false here. If actionData is not a ButtonData, null is
            // posted.
            if (clickAction?.actionType.equals("update_action_button", false)) {
                updateButtonState.value = clickAction?.actionData as? ButtonData
            }
        } else {
            selectedItemId = null
            enableButtonLD.value = false
        }
    }

    /**
     * A null action is ignored, so observers only see real clicks.
     */
    override fun onV2Type71ButtonClick(clickAction: ActionItemData?) {
        if (clickAction != null) {
            onV2Type71ButtonClick.value = clickAction
        }
    }

    /**
     * Sets the selection without emitting a deselect or button event.
     */
    override fun setSelectedTeamId(id: String?) {
        selectedItemId = id
    }

    /**
     * Holds the constructor arguments for ViewModelProvider. It ignores modelClass and always
     * builds a ZPLViewModelImpl, cast to the requested type unchecked.
     */
    class ViewModelFactory(
        private val repo: ZPLDataSource,
        private val snippetInteractionProvider: BaseSnippetInteractionProvider,
        private val initModel: ZPLFragment.InitModel?
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ZPLViewModelImpl(repo, snippetInteractionProvider, initModel) as T
        }
    }
}
