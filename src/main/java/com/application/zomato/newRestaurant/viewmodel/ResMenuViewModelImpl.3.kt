package com.application.zomato.newRestaurant.viewmodel

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.application.zomato.data.UpdateBottomButtonsData
import com.application.zomato.newRestaurant.repository.MenuResSharedModelImpl
import com.application.zomato.newRestaurant.tracking.TrackingHelper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.BookmarkHelper
import com.library.zomato.ordering.home.BookmarkListenerAdapter
import com.library.zomato.ordering.home.BookmarkStateListener
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.utils.ApiCallHelper
import com.zomato.commons.common.Event
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.NudgeInfoData
import java.lang.ref.WeakReference

/**
 * Most snippet callbacks are forwarded unchanged to snippetInteractionProvider. View-facing calls
 * go through a weak reference to interaction, so they are silently dropped once that referent has
 * been cleared.
 */
class ResMenuViewModelImpl(
    override val repo: MenuResSharedModelImpl,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val interaction: WeakReference<ResMenuInteraction>,
    private val bookmarkUploadCallbackHandler: BookmarkListenerAdapter
) :
    ViewModel(),
    ResMenuViewModel,
    BaseSnippetInteractionProvider,
    BookmarkStateListener {

    override val currentPhotoChanged: MutableLiveData<Int> = MutableLiveData()
    override val openIndividualPhotoEvent: MutableLiveData<Event<Bundle>> = MutableLiveData()

    override val snippetUpdateLD: MutableLiveData<UniversalRvData> = MutableLiveData()

    override val bottomButtonUpdateLD: MutableLiveData<BottomButtons> = MutableLiveData()

    override fun setSelectedTabId(id: String) {
        repo.selectedTab = id
    }

    override fun onNudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) {
        interaction.get()?.showNudge(anchorView, nudgeInfoData)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    override fun refresh(json: String?) {
        // Starts empty so that a parse failure still leads to a fetch, just without params.
        var params = HashMap<String, Any?>()
        try {
            // Gson returns null for a null json, and casting that null to a non-null map throws.
            // The catch then leaves params as the empty map.
            @Suppress("UNCHECKED_CAST")
            params = ZomatoNetworkHelper.getGson().fromJson(json, HashMap::class.java) as HashMap<String, Any?>
            // The postback params are kept on the repo instead of being sent with the other params
            if (params.containsKey("master_postback_params")) {
                // The key is removed after being stored, so the postback value is not also sent
                // among the regular params.
                repo.masterPostbackParams = params["master_postback_params"] as String?
                params.remove("master_postback_params")
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
        // Runs on every path, including after a logged parse failure.
        repo.fetchMasterData(params, null)
    }

    override fun onToggleInteracted(
        toggleButtonData: ToggleButtonData?,
        sourceId: String
    ) {
        // Bookmarking is attempted only while a legacy session is active. Otherwise the view is
        // asked to retry, and a null toggleButtonData does nothing at all.
        if (SpannableTextUtils.isLegacySessionActive()) {
            toggleButtonData?.let {
                BookmarkHelper.onToggleClicked(
                    it,
                    sourceId,
                    this,
                    bookmarkUploadCallbackHandler
                )
            }
        } else {
            interaction.get()?.onRetry()
        }
    }

    override fun onPhotoClicked(bundle: Bundle) {
        TrackingHelper.sendJumboEvent(
            "image_viewer",
            "shopfront",
            tap = "tapped_banner_image"
        )
        openIndividualPhotoEvent.value = Event(bundle)
    }

    override fun updateRestaurantBookmarkState(
        isBookmarked: Boolean,
        resId: String,
        payload: Any?,
        sourceId: String
    ) {
        interaction.get()?.sendTrackingEvent(resId, payload, sourceId, isBookmarked)
    }

    override fun blockRefresh(shouldBlockRefresh: Boolean) {
        snippetInteractionProvider.blockRefresh(shouldBlockRefresh)
    }

    override fun handleAccordionSnippetType3Tap(zAccordionSnippetDataType3: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(zAccordionSnippetDataType3)
    }

    override fun checkCrystalOfferCollisions(headerData: CrystalOfferSnippetData?) {
        snippetInteractionProvider.checkCrystalOfferCollisions(headerData)
    }

    override fun handleAccordionSnippetType5Tap(zAccordionSnippetDataType5: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(zAccordionSnippetDataType5)
    }

    override fun handleAccordionSnippetType7Tap(zAccordionSnippetDataType7: AccordionSnippetDataType7?) {
        snippetInteractionProvider.handleAccordionSnippetType7Tap(zAccordionSnippetDataType7)
    }

    override fun changeZInputType4BottomButtonState(enabled: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(enabled)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    override fun fireAction(actionData: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(actionData, trackingData)
    }

    override val locationSearchSource: LocationSearchSource?
        get() = snippetInteractionProvider.locationSearchSource

    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        videoSnippetDataType7: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    ) {
        snippetInteractionProvider.onPlaybackStateChanged(
            bgImage,
            view,
            videoSnippetDataType7,
            player,
            mediaSource,
            playbackState
        )
    }

    /**
     * Tracking runs before the view is notified, and it is skipped when no provider is registered.
     */
    override fun onResCardType4SnippetClicked(itemData: V2RestaurantCardDataType4?) {
        // Click tracking through the globally registered UI kit provider, if any
        kotlin.jvm.internal.t.j?.atomicTrackingProvider?.trackClick(itemData)
        interaction.get()?.onRestaurantCardClicked(itemData)
    }

    override fun onRatingViewClicked(data: ActionItemData) {
        interaction.get()?.onActionItemSelected(data)
    }

    override fun onRightBlockClicked(data: ActionItemData) {
        interaction.get()?.onActionItemTapped(data)
    }

    override fun onTrailingBlockClicked(data: ActionItemData) {
        interaction.get()?.onActionItemLongPressed(data)
    }

    override fun onBottomButtonClicked(bottomButtons: BottomButtons?) {
        // A missing button or click action is still passed on, as null.
        handleActionItem(bottomButtons?.actionButtonData?.clickAction, null)
    }

    override fun onZV2ResType12TopContainerClicked(data: ActionItemData?) {
        interaction.get()?.handleClickAction(data)
    }

    override fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData?) {
        interaction.get()?.handleClickAction(data)
    }

    override fun onZV2ResType12BottomContainerClicked(data: ActionItemData?) {
        interaction.get()?.handleClickAction(data)
    }

    override fun onZV2ResType12RightButtonClicked(data: ActionItemData?) {
        interaction.get()?.handleClickAction(data)
    }

    override fun onZV2ResType12SubtitleClicked(data: ActionItemData?) {
        interaction.get()?.handleClickAction(data)
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        interaction.get()?.onTextButtonSnippetType5Clicked(data)
    }


    /**
     * Calls the API, then applies at most one resulting action: a snippet update, a bottom button
     * update, or a generic snippet click, checked in that order.
     */
    fun triggerApiCallAction(
        actionData: ApiCallActionData,
        rvData: UniversalRvData?
    ) {

        ApiCallHelper.callApi(
            actionData,
            object : ResponseCallback<Any> {

                override fun onSuccess(response: Any) {
                    // A TypeToken keeps the generic type information that Gson needs for the
                    // target model.
                    val type = object : TypeToken<APICallMultiActionResponse>() {}.type
                    val apiResponse: APICallMultiActionResponse? = try {
                        val gson = ZomatoNetworkHelper.getGson()
                        // The untyped response is round-tripped through a JSON tree to get the
                        // typed model. If that conversion fails, the error is logged and
                        // apiResponse is null, so no action is taken.
                        gson.fromJson(gson.toJsonTree(response).l(), type)
                    } catch (e: Exception) {
                        CrashReporter.logException(e)
                        null
                    }

                    // A non-null success list wins even when it is empty, which then yields no
                    // action. The failure list is read only when the success list is null, and
                    // only the first action of either list is used.
                    val action = (apiResponse?.successActionList ?: apiResponse?.failureActionList)
                        ?.firstOrNull()

                    // Snippet updates are keyed by rvData's id. If rvData is not Identifiable, the
                    // id passed on is null.
                    if (action?.actionData is UpdateSnippetActionData) {
                        triggerSnippetUpdateAction(
                            action.actionData as UpdateSnippetActionData,
                            (rvData as? Identifiable)?.id
                        )
                    } else if (action?.actionData is UpdateBottomButtonsData) {
                        val bottomButton = (action.actionData as UpdateBottomButtonsData).bottomButtons
                        // A bottom button update with no buttons is ignored.
                        bottomButton?.let {
                            triggerBottomButtonUpdateAction(it)
                        }
                    } else {
                        action?.let {
                            this@ResMenuViewModelImpl.handleSnippetClick(it)
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {
                    // Any transport failure is reported against the originating rvData, with no
                    // error details passed on.
                    handleAPICallActionFailure(rvData, null)
                }

            },
            true,
            null,
            null,
            null,
            true
        )

    }

    fun triggerBottomButtonUpdateAction(data: BottomButtons) {
        // Setting value directly requires the caller to be on the main thread.
        bottomButtonUpdateLD.value = data
    }

    fun triggerSnippetUpdateAction(
        action: UpdateSnippetActionData,
        snippetId: String?
    ) {
        // String?.equals treats two nulls as equal. So with a null snippetId, the first item whose
        // id is null, or which is not Identifiable, is picked.
        val updatedUI =
            (action.data?.snippetData as? SnippetItemListResponse)?.itemList?.firstOrNull {
                (it as? Identifiable)?.id.equals(
                    snippetId
                )
            }

        // Only this snippet type is restyled before display; every other type is shown as the
        // response sent it.
        if (updatedUI is V2ImageTextSnippetDataType32) {
            updatedUI.topRadius = MenuCartUIHelper.extraSpacing.toFloat()
            updatedUI.layoutConfigData = LayoutConfigData(
                R.dimen.sushi_spacing_pico,
                0,
                R.dimen.sushi_spacing_pico,
                R.dimen.sushi_spacing_pico,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base
            )
        }

        updatedUI?.let {
            updateUiSnippet(it, action.data)
        }

    }

    fun updateUiSnippet(
        universalRvData: UniversalRvData,
        updatedSnippetData: SnippetResponseData?
    ) {
        // Keep the cached master response in sync with the updated snippet
        (repo.masterDataLiveData?.value?.data as? MasterApiResponseData)?.let {
            // The cached entry is matched by the updated snippet's own id, not by snippetId, and
            // the same null-equals-null rule applies. The cache is replaced in place only when
            // topSnippets is a MutableList. Otherwise it stays stale, while the LiveData below is
            // still updated.
            val snippetIndex = it.topSnippets?.withIndex()
                ?.firstOrNull { index -> (updatedSnippetData as? Identifiable)?.id.equals((index.value as? Identifiable)?.id) }?.index
            snippetIndex?.let { index ->
                if(updatedSnippetData != null && index != -1){
                    (it.topSnippets as? MutableList)?.set(index,updatedSnippetData)
                }
            }
        }
        // This is emitted whether or not the cached master response was changed.
        snippetUpdateLD.value = universalRvData
    }
}
