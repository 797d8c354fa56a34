/*
 * Combines the callback interfaces of the restaurant page's view holders, view renderers and
 * snippet views into one type, so a single object implementing it can be passed to each of them as
 * their listener. It declares just one member of its own, onActionCardButtonClicked. That member's
 * default body forwards all six arguments unchanged, in the same order, to onCardAction, which is
 * inherited from one of the parent interfaces. A class implementing this hub must implement every
 * abstract method of all its parents.
 */
package com.application.zomato.newRestaurant.interactions

import com.application.zomato.newRestaurant.listeners.RestaurantInteractionListener
import com.application.zomato.newRestaurant.viewholders.CardStackViewHolder
import com.application.zomato.newRestaurant.viewholders.DiningDetailsInteraction
import com.application.zomato.newRestaurant.viewholders.ReviewPhotoUploadProgressViewHolder
import com.application.zomato.newRestaurant.viewholders.RestaurantRatingViewHolder
import com.application.zomato.newRestaurant.viewholders.ResEventItemVH
import com.application.zomato.newRestaurant.viewmodel.ReviewTagsPillViewModel
import com.application.zomato.newRestaurant.viewrenderers.ActionItemListener
import com.library.zomato.ordering.restaurant.viewholder.CoreFeaturesViewHolder
import com.library.zomato.ordering.restaurant.viewholder.RestaurantBasicInfoViewHolder
import com.zomato.ui.atomiclib.utils.recyclerview.ActionItemClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemView
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetType33Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetType4Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextType5ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetType8Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetType9Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ImageTextSnippetType27View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextType1Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ImageTextSnippetType10Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.ImageTextType23Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextType30ButtonListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type43.ZV2ImageTextSnippetType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.V2ImageTextSnippetActionListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextSnippetType70View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetType15ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type28.V3ImageTextSnippetType28View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3Type32Interaction
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailSnippetType10
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3View
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import com.zomato.ui.lib.organisms.snippets.interactions.DeeplinkInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.TitleInteraction
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultiLineTextSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetType2View
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonSnippetType5View
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoSelectiveControlsType1VR
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetType4View
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ZTextViewItemViewHolder

/**
 * Where two parents declare the same signature, one implementation covers both, and Kotlin
 * requires an explicit override when more than one parent gives that method a default body. Two
 * different ActionItemListener interfaces are inherited: the imported one from viewrenderers and
 * the v2type51 one. The v2type51 one is written with its full package because the simple names
 * clash. Overriding onActionCardButtonClicked replaces the forwarding, so that tap reaches
 * onCardAction only if the override calls it.
 */
interface RestaurantInteractionHub : RestaurantInteractionListener, ActionItemClickListener,
    RestaurantInteraction,
    ImageTextType5ClickListener,
    ImageTextSnippetType4Interaction,
    ImageTextSnippetType8Interaction,
    ImageTextSnippetInteraction,
    VideoSnippetType4View.Interaction,
    ImageTextSnippetType33Interaction,
    ZV2ImageTextSnippetType43.Interaction,
    VideoSelectiveControlsType1VR.VideoSelectiveControlsTracker,
    ZTextViewItemViewHolder.ZTextViewInteractionListener, DeeplinkInteraction,
    ZImageTextSnippetType13.ImageTextClickListener,
    ResEventItemVH.EventInteractionListener,
    TextButtonSnippetType5View.Interaction,
    RestaurantBasicInfoViewHolder.RestaurantBasicInfoListener,
    CoreFeaturesViewHolder.CoreFeaturesListener,
    CardStackViewHolder.CardActionListener,
    ActionListener,
    V2ImageTextType1Listener,
    ReviewTagsPillViewModel.ReviewTagListener,
    RestaurantRatingViewHolder.RatingInteraction,
    TagLayoutItemView.TagLayoutItemInteraction,
    ReviewPhotoUploadProgressViewHolder.UploadActionListener,
    ImageTextSnippetListener,
    V3Type32Interaction,
    ImageTextSnippetType10Interaction,
    TitleInteraction,
    DiningDetailsInteraction,
    ImageTextType30ButtonListener,
    ImageTextType23Interaction,
    InfoRailType3View.InfoRailType3Interaction,
    ActionItemListener,
    V3ImageTextSnippetType28View.Interaction,
    com.zomato.ui.lib.organisms.snippets.imagetext.v2type51.ActionItemListener,
    V2ImageTextSnippetActionListener,
    ImageTextSnippetType27View.ImageTextSnippetType27Interaction,
    ImageTextSnippetType70View.ZV2ImageTextSnippetType70Interaction,
    ImageTextSnippetType9Interaction,
    MultiLineTextSnippetType5.Interaction,
    InfoRailSnippetType10.InfoRailType10Interaction,
    InfoRailType4View.Interaction,
    TabularSnippetType2View.TabularSnippetInteraction,
    V3ImageTextSnippetType15ClickListener {

    /**
     * An action card's button tap (ActionCardViewHolder): the same six values as a card action,
     * handled by onCardAction.
     */
    fun onActionCardButtonClicked(
        type: String?,
        extras: android.os.Bundle?,
        additionalActionCardData: com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData?,
        trackingId: String?,
        clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData?,
        actionCardData: com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseActionCardData?
    ) = onCardAction(type, extras, additionalActionCardData, trackingId, clickAction, actionCardData)
}
