// Kind 11 of ViewClickDispatcher: the timer snippet type 2 button tap. Nothing in the source builds
// ViewClickDispatcher with kind 11, and it needs a ui-lib TimerType2Snippet with interaction and buttonIndex,
// which the source does not hold (TimerSnippetType2View has no buttons and a private interaction), so this case
// stays outside the build. ViewClickDispatcher does not call this function; the case's lines stand here as they
// stood in its when (between kinds 10 and the else branch).
package com.application.zomato.newRestaurant.viewholders

import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionView
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetType2View
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6View
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanActionListener
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.crystal.data.ResourceHelper
import com.zomato.restaurantkit.newRestaurant.adapters.CarouselPagerAdapter
import com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoCarouselViewModel
import com.zomato.ui.android.aerobar.AeroBarData
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.android.aerobar.AeroBarListener
import com.zomato.ui.android.aerobar.AeroBarTracker
import com.zomato.ui.android.aerobar.AeroBarView3
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider.AtomicTrackingHelper
import com.zomato.ui.atomiclib.utils.recyclerview.AlertViewHolder
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.RightContainerData
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerType2Snippet
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.data.BottomSnippetData

/**
 * Handles only decorator 11, the timer snippet button tap. Any other decorator value falls through
 * the when and the tap does nothing.
 */
internal fun ViewClickDispatcher.unheldOnClick(view: android.view.View?) {
        when (decorator) {
            11 -> {
                // This cast, standing as a statement, smart-casts sender to TimerType2Snippet for
                // the rest of the branch, so interaction and buttonIndex can be read directly. A
                // sender of another class throws ClassCastException before any callback or
                // tracking runs.
                sender as TimerType2Snippet
                // firstParam is the action handed to the snippet's interaction, and secondParam is
                // the button that is used only for tracking. Both casts throw if the dispatcher
                // was built with other payloads.
                val actionItemData = firstParam as ActionItemData
                val buttonData = secondParam as ButtonData
                // The snippet's buttonIndex goes with the action so that the listener can tell
                // which button was tapped. With a null interaction no callback happens, but the
                // tap is still tracked below.
                sender.interaction?.onButtonClicked(actionItemData, sender.buttonIndex)
                // Tracking runs only when both the logger and its tracking provider exist;
                // otherwise let skips it without error.
                ResourceHelper.logger?.trackingProvider?.let {
                    // The button data is sent to the provider, and the third argument is passed as
                    // null.
                    AtomicTrackingHelper.track(
                        it,
                        buttonData,
                        null,
                    )
                }
            }
        }
}
