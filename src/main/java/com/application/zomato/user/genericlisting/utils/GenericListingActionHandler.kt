/*
 * Funnels the generic listing page's snippet callbacks into one path: each callback except the
 * video playback one either picks the ActionItemData out of its snippet's data or takes the one it
 * is given, and passes it to handleActionItem. There a null action is dropped and the view model
 * gets the first chance; a true result ends the call. Only after that is the action resolved
 * against the activity, and only if the activity still exists and is not finishing or destroyed.
 * The handler keeps no state beyond the activity and the view model it was built with.
 */
package com.application.zomato.user.genericlisting.utils

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.user.genericlisting.viewmodel.GenericListingViewModelImpl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetActions
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetNActions
import com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type.ActionSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13ClickListener
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSnippetType7
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

/**
 * Click handler of the generic listing page, shared by its snippet renderers. Every tap ends in
 * [handleActionItem]: the page's own actions (dismiss, open listing, alerts, toasts, document
 * delete) go to the view model, any other action is resolved against the activity.
 */
class GenericListingActionHandler(
    private val activity: FragmentActivity?,
    private val viewModel: GenericListingViewModelImpl
) : RestaurantInteraction,
    ZImageTextSnippetType13.ImageTextClickListener,
    ImageTextSnippetClickListener,
    ZTextSnippetType9.Interaction,
    ZVideoSnippetType7.PlaybackStateListener,
    CounterSnippetActions.CounterSnippetInteraction,
    TextSnippetType13ClickListener,
    TextSnippetType15View.TextSnippetType15Interaction,
    HeaderSnippetNActions.HeaderSnippetNInteraction,
    TextSnippetType11View.RatingInfoInteraction,
    ActionSnippetView.Interaction {

    /**
     * Order matters: the view model is asked before the activity is checked, so page-level actions
     * still run when the activity is null or finishing.
     */
    fun handleActionItem(action: ActionItemData?) {
        val actionItem = action ?: return
        // A true result means the view model consumed the action; false sends it on to
        // resolveActionItem.
        if (viewModel.handleAction(actionItem)) return
        // Actions the page does not handle itself need a live activity to open from.
        val context = activity ?: return
        // Taps that arrive while the activity is finishing or destroyed are dropped without a
        // trace.
        if (context.isFinishing || context.isDestroyed) return
        resolveActionItem(context, actionItem, null)
    }

    /** The card's action; the secondary (image) action is used when the card has none. */
    override fun onRestaurantClick(item: ZResCardBaseData?, actionItem1: ActionItemData?, actionItem2: ActionItemData?) {
        // With both actions null nothing happens; with only actionItem2 set, that one runs.
        handleActionItem(actionItem1 ?: actionItem2)
    }

    override fun OnImageTextSnippetClicked13(itemData: ImageTextSnippetDataType13) {
        // itemData is non-null here, so only a missing clickAction ends in the null check.
        handleActionItem(itemData.clickAction)
    }

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?) {
        // A null data and a data without a clickAction both end as a null action and are ignored.
        handleActionItem(data?.clickAction)
    }

    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, value: Int) {
        // The new rating value is not passed on; any rating change runs the snippet's clickAction.
        handleActionItem(data?.clickAction)
    }

    /** The video snippet plays on its own; the page does not react to its state. */
    override fun onPlaybackStateChanged(
        thumbnailView: ImageView,
        playerView: PlayerView,
        data: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        state: Int
    ) {
    }

    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?) {
        // The button's own clickAction, not the counter's data, decides what runs.
        handleActionItem(buttonData?.clickAction)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        handleActionItem(data?.clickAction)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        handleActionItem(data?.clickAction)
    }

    /**
     * Null when the snippet has no right button, and then ignored.
     */
    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        handleActionItem(data?.rightButtonData?.clickAction)
    }

    /**
     * The title button hands over its action directly.
     */
    override fun onTextSnippetType15TitleButtonClicked(actionItemData: ActionItemData?) {
        handleActionItem(actionItemData)
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2) {
        handleActionItem(data.clickAction)
    }

    override fun onRatingInfoClicked(data: ActionItemData?) {
        handleActionItem(data)
    }

    override fun onActionSnippetClicked(clickAction: ActionItemData?) {
        handleActionItem(clickAction)
    }
}
