package com.library.zomato.ordering.home.repo

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.SnippetClickHandler
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.PopupMenuItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.media.MediaTypeProvider
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.PagerCardData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import org.json.JSONObject

open class SnippetInteractionProvider(val fragment: Fragment?) : BaseSnippetInteractionProvider {

    /**
     * requireActivity() throws if the fragment is not attached when this provider is built. A null
     * fragment leaves the reference holding null. Holding the activity weakly keeps this provider
     * from keeping it alive.
     */
    private val activityWeakReference: WeakReference<FragmentActivity?> =
        WeakReference(fragment?.requireActivity())

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
        SnippetClickHandler.handleClick(this, data?.bottomButton?.clickAction)
    }

    override fun onInfoRailType3Clicked(
        data: ActionItemData?,
        interactionType: AtomicTrackingInteraction?
    ) {
        SnippetClickHandler.handleClick(this, data)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        SnippetClickHandler.handleClick(this, actionItemData)
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        SnippetClickHandler.handleClick(this, data?.buttonData?.clickAction)
    }

    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?) {
        SnippetClickHandler.handleClick(this, data?.clickAction)
    }

    override fun onInfoRailType8ButtonClick(data: ButtonData?, id: String?) {
        SnippetClickHandler.handleClick(this, data?.clickAction)
    }

    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        SnippetClickHandler.handleClick(this, data?.clickAction)
    }

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?) {
        SnippetClickHandler.handleClick(this, buttonData?.clickAction)
        // The tap is tracked after the click action has been dispatched.
        UIKitDataTrackerProviderImpl.trackAll(buttonData, "tap", null, null, null)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        // Only image_text_snippet_type_1 items dispatch a click. Items of other types are ignored
        // here.
        if (item.type == "image_text_snippet_type_1") {
            SnippetClickHandler.handleClick(
                this,
                (item.itemData as? ImageTextSnippetDataType1)?.clickAction
            )
        }
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
    }

    override fun onMultiImageClicked(actionItemData: ActionItemData?) {
        SnippetClickHandler.handleClick(
            this,
            actionItemData
        )
    }

    override fun onMultilineButtonClicked(
        data: ActionItemData?,
        postId: MultilineTextSnippetDataType1?
    ) {
        runOnActivity {
            handleActionItemData(it, data)
        }
    }

    override fun onMultilineTextSnippetType7Button1Click(
        data: MultilineTextSnippetDataType7?
    ) {
        SnippetClickHandler.handleClick(
            this,
            data?.bottomContainerData?.button1Data?.clickAction
        )
    }

    override fun onMultilineTextSnippetType7Button2Click(
        data: MultilineTextSnippetDataType7?
    ) {
        SnippetClickHandler.handleClick(
            this,
            data?.bottomContainerData?.button2Data?.clickAction
        )
    }

    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) {
        SnippetClickHandler.handleClick(this, data?.clickAction)
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        runOnActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        runOnActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        SnippetClickHandler.handleClick(this, data?.clickAction)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, isMuted: Boolean) {
        // The mute choice goes to VideoPreferences without the snippet, so it applies regardless
        // of which card was toggled.
        VideoPreferences.setMuted(isMuted)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        runOnActivity {
            handleActionItemData(it, data?.clickAction)

        }
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(
        actionItemData: ActionItemData?
    ) {
        runOnActivity {
            handleActionItemData(it, actionItemData)
        }
    }

    override fun onOrderHistoryType1SnippetStatusClicked(
        data: ZOrderHistorySnippetType1Data?
    ) {
        runOnActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(
        data: ZOrderHistorySnippetType1Data?
    ) {
        runOnActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
        SnippetClickHandler.handleClick(this, actionItemData)

    }

    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
        newRating: Int
    ) {
        SnippetClickHandler.handleClick(this, actionItemData)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        SnippetClickHandler.handleClick(this, data?.clickAction)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(
        data: OrderHistorySnippetType2Data?
    ) {
        // The top container's own action wins. The snippet-level action is used only when the
        // container has none.
        val clickAction = data?.topContainer?.clickAction ?: data?.clickAction
        SnippetClickHandler.handleClick(this, clickAction)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
        SnippetClickHandler.handleClick(this, actionItemData)
    }

    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        // Picks the action configured for the widget's current state. It is null when stateConfig
        // has no entry for that state.
        val clickAction = data?.let { data.stateConfig?.get(it.state) }?.clickAction
        SnippetClickHandler.handleClick(this, clickAction)
    }

    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        snippetData: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    ) {
    }

    fun onPopupMenuItemClicked(
        item: PopupMenuItemData?,
        removeSnippetId: String?,
        adapter: UniversalAdapter,
        rv: RecyclerView?
    ) {
        UIKitDataTrackerProviderImpl.trackAll(item, "tap", null, null, null)

        // -1 marks that no adapter position was found. The same mutable holder is passed to
        // PopupMenuClickHandler, so the handler sees any position set below.
        val posToUpdate = Ref.IntRef().apply {
            element = -1
        }

        val apiCallActionData = item?.actionItemData?.actionData as? ApiCallActionData

        if (apiCallActionData != null) {
            // find stops at the first match and bumps index before each test. So after a hit,
            // index is one past the match, and dec() turns it into a zero-based position. For
            // example, a match on the third item leaves index at 3, which gives position 2. No
            // match gives a null position.
            var index = 0
            val positionToRemove =
                (adapter.items.find {
                    index += 1
                    it is Identifiable && it.id == removeSnippetId
                }).takeIf { it != null }?.let { index.dec() }

            if (positionToRemove != null) {
                posToUpdate.element = positionToRemove

                val snippetToBeUpdated = getItemAt(positionToRemove, adapter.items) as? PagerCardData

                if (snippetToBeUpdated != null) {
                    // Attach the id and type of the carousel card currently shown to the API payload
                    val customData = apiCallActionData.customData
                    // Any existing customData is parsed and kept. Only the "id" and "type" keys
                    // are overwritten.
                    val jsonObject =
                        if (customData != null) JSONObject(customData) else JSONObject()

                    // When the carousel list is absent, the count falls back to 1.
                    val numCards = snippetToBeUpdated.carouselData?.data?.size ?: 1

                    // rem folds the selected-page counter into the list range. For example, page 7
                    // with 3 cards gives index 1. A null page uses the first card.
                    val currentCardIndex =
                        snippetToBeUpdated.currentSelectedPage?.rem(numCards) ?: 0

                    val currentCard =
                        getItemAt(currentCardIndex, snippetToBeUpdated.carouselData?.data)

                    val currentMedia = currentCard?.itemData as? MediaTypeProvider
                    val currentId = currentMedia?.id
                    val currentType = currentMedia?.type

                    // org.json removes a key when it is put with a null value. So a card without
                    // media data drops "id" and "type" instead of sending nulls.
                    jsonObject.put("id", currentId)
                    jsonObject.put("type", currentType)
                    // The action data is changed in place before handleClick below, so the API
                    // call dispatched there carries the card id and type.
                    apiCallActionData.customData = jsonObject.toString()
                }
            }
        }

        // This runs for every popup item, including ones without an API call or a matching
        // snippet. In those cases posToUpdate stays -1.
        SnippetClickHandler.handleClick(
            this,
            item?.actionItemData,
            null,
            PopupMenuClickHandler(
                rv,
                posToUpdate,
                adapter
            )
        )
    }

    override fun onPromoClicked(orderPromo: MenuPromoV2Data) {
        SnippetClickHandler.handleClick(this, orderPromo.tagData?.clickAction)
    }

    override fun onPromoViewed(orderPromo: MenuPromoV4Data) {
        // A missing restaurant id is tracked as -1. Impressions are always recorded with the
        // delivery order type.
        MenuTrackingImpl.trackPromoImpression(
            orderPromo.resId ?: -1,
            OrderType.DELIVERY,
            orderPromo.index,
            orderPromo.promo
        )
    }


    override fun onProviderCleared() {
        // After clearing, the weak reference returns null for the activity.
        activityWeakReference.clear()
    }
}
