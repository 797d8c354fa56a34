package com.application.zomato.newRestaurant.domain.presenters

import com.application.zomato.newRestaurant.interactions.RestaurantActions
import com.application.zomato.newRestaurant.interactions.RestaurantInteractionHub
import com.application.zomato.newRestaurant.models.data.v14.ImageTextSnippetType4ExtraData
import com.application.zomato.newRestaurant.models.data.v14.ImageTextSnippetType5ExtraData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData
import com.application.zomato.newRestaurant.repository.RestaurantPageRepository
import com.application.zomato.newRestaurant.tracking.RestaurantTracker
import com.application.zomato.newRestaurant.uiHelpers.RestaurantKnowMoreUiConstants
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.ui.android.zvideo.SneakPeekTracker
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.zdatakit.restaurantModals.RestaurantMenu as ZRestaurantMenu

/**
 * Routes snippet taps on the restaurant page to trackers, presenters or handleAction. Methods that
 * receive a null snippet, or a snippet without a click action, mostly pass null on to
 * handleAction.
 */
class RestaurantAdapterInteractionImpl(
    val hubDelegate: RestaurantActions? = null,
    val lazyDelegate: Lazy<RestaurantPageRepository?>
) : RestaurantInteractionHub, CarouselGalleryView.CarouselInteraction {

    /**
     * The call-tap event is always sent first. The contact page opens only if the header's call
     * action carries RestaurantContactNextPageData. Otherwise the tap produces nothing beyond the
     * event.
     */
    override fun onBasicInfoCallTriggered() {
        RestaurantTracker.sendEvent(
            "ResCallButtonTapped",
            resId.toString(),
            hubDelegate?.resId ?: ""
        )

        // Holds the header item of the "RES_INFO" section, or null when the section or the header
        // item is absent.
        val seperator = restaurant
            ?.findSection("RES_INFO")
            ?.sectionItems
            ?.find {
                BaseRestaurantSectionItemData.SectionItemTypes.TYPE_RES_HEADER
                    .type == it?.type
            } as? RestaurantHeaderData

        // This is a var because it is assigned inside the lambda below.
        var data: RestaurantContactNextPageData? = null

        seperator?.data?.let { headerExtraData ->
            headerExtraData.callData?.clickAction?.actionData?.let {
                data = it as? RestaurantContactNextPageData
            }
        }

        data?.let { onContactNextPage(it) }
    }

    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        onButtonClicked(type?.button?.clickAction)
    }

    override fun onButtonClicked(data: ActionItemData?) {
        handleAction(data)
    }

    override fun onCarouselBottomRightTagClicked(
        actionItemData: ActionItemData?,
        data: ZCarouselGalleryRvData?,
        trackingInteraction: AtomicTrackingInteraction?
    ) {
        kotlin.jvm.internal.t.j?.trackingProvider?.trackClick(trackingInteraction)
        onButtonClicked(actionItemData)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        data: ActionItemData?,
        item: UniversalRvData?
    ) {
        handleAction(data)
    }

    override fun onCarouselGalleryItemClicked(item: CarouselGalleryItem) {
        // Type 31 exposes its action as actionitemData, not clickAction. An unknown type, or data
        // of another class, gives null, and then neither the click tracking nor the action fires.
        when (item.type) {
            "type_16" -> {
                (item.data as? ImageTextSnippetDataType16)?.clickAction
            }
            "type_19" -> {
                (item.data as? ImageTextSnippetDataType19)?.clickAction
            }
            "type_32" -> {
                (item.data as? ImageTextSnippetDataType32)?.clickAction
            }
            "media_image_1" -> {
                (item.data as? MediaSnippetType1Data)?.clickAction
            }
            "type_31" -> {
                (item.data as? ImageTextSnippetDataType31)?.actionitemData
            }
            else -> {
                null
            }
        }?.let { actionItemData ->
            kotlin.jvm.internal.t.j?.trackingProvider?.trackClick(
                item.data as? AtomicTrackingInteraction)
            onButtonClicked(actionItemData)
        }
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo?) {
        timingsPresenter?.openFullScreenVideo(data, playbackInfo)
        SneakPeekTracker.instance.trackScreenMode(
            resId, 3, data.url ?: "")
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        onButtonClicked(data.clickAction)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        // Only deeplink actions are followed. Any other action data gives a null url.
        fireDeeplink((type?.clickAction?.actionData as? DeeplinkActionData)?.url)
    }

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {
        onButtonClicked(type?.clickAction)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        onButtonClicked(type?.clickAction)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        val mExtraData = type?.extraData as ImageTextSnippetType4ExtraData
        // VALUE_TWO builds the scanned menu image list. VALUE_ONE opens the photo gallery. Every
        // other item type falls back to the snippet's own clickAction.
        when (mExtraData.itemType) {
            RestaurantKnowMoreUiConstants.VALUE_TWO -> {
                val imageArray = ArrayList<String>()

                type?.let { _ ->

                    restaurantRepository?.let { repository ->

                        repository.getSectionItems("RES_IMAGE_MENU")?.let { list ->

                            val sectionData = list
                                .find {
                                    BaseRestaurantSectionItemData.SectionItemTypes.TYPE_IMAGE_MENU
                                        .type == it?.type
                                } as? RestaurantSectionMultipleItemData


                            // A missing itemPosition falls back to entry 0.
                            val position = mExtraData.itemPosition?: 0

                            sectionData?.data?.let {

                                val zRestaurantMenuContainers: MutableList<ZRestaurantMenu.Container>? =
                                    if (it[position].label!= null) {
                                        val label = CommonExtensions.getSafely(position, it)?.label!!
                                        // Containers come from the first entry whose label
                                        // matches. With duplicate labels, an earlier entry's
                                        // images win over the tapped one.
                                        sectionData.data?.find { it.label?.contentEquals(label) == true }?.menuContainers
                                    }
                                    else {
                                        null
                                    }

                                // Containers without a menu url are skipped, so menuImages can be
                                // empty while the buttons are still shown.
                                zRestaurantMenuContainers?.forEach { container ->
                                    container.restaurantMenu?.url?.let { url ->
                                        imageArray.add(url)
                                    }
                                }

                                //calling tracking
                                if(sectionData.data?.get(position)?.bottomButton!=null){
                                    // The last argument records whether the tapped entry has a
                                    // bottom button. The position is sent as a string, for example
                                    // itemPosition 2 gives "2", and a missing one gives "0".
                                    RestaurantTracker.trackScannedMenus(repository.resId.toString(),type.titleData?.text?:"",(mExtraData.itemPosition ?: 0).toString(),true)
                                }
                                else{
                                    RestaurantTracker.trackScannedMenus(repository.resId.toString(),type.titleData?.text?:"",(mExtraData.itemPosition ?: 0).toString(),false)
                                }

                                val menuImages = imageArray.toTypedArray()

                                // An empty title is passed when the snippet has no title text.
                                val title = type.titleData?.text ?: ""

                                val bottomButton: ButtonData? = sectionData.data?.get(position)?.bottomButton

                                restaurant

                                restaurantPresenter?.showButtons(menuImages, title, bottomButton)
                            }
                        }
                    }
                }
            }
            RestaurantKnowMoreUiConstants.VALUE_ONE -> {
                restaurantRepository?.let { repository ->
                    hubDelegate?.restaurantDetails?.openPhotoGallery(
                        repository.resId,
                        repository.restaurant?.metaData?.name ?: "",
                        repository.restaurant?.metaData?.location?.address ?: "",
                        mExtraData.itemPosition ?: 0,
                        "display_photo_category=${type?.identificationData?.id}"
                    )
                }
            }
            else -> onButtonClicked(type?.clickAction)
        }
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        // A null snippet sends neither the event nor the action.
        type?.let {
            // Empty when the extra data is not ImageTextSnippetType5ExtraData or has no position.
            // Position 3 is sent as "3".
            val position = (it.extraData as? ImageTextSnippetType5ExtraData)?.itemPosition?.toString()
                ?: ""
            RestaurantTracker.sendEvent("ResFeaturesInTapped",
                resId.toString(), it.titleData?.text ?: "", position)
            onButtonClicked(it.clickAction)
        }
    }

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        // Uses rightButton, whereas onBottomButtonClicked uses the button of the same data type.
        onButtonClicked(type?.rightButton?.clickAction)
    }
}
