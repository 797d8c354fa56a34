/*
 * Routes taps from many different snippet views, view holders and fragments through one
 * View.OnClickListener, picking the behaviour by the integer clickType given at construction and
 * applying it to the paired target. Most branches read the target's currently bound data. Some
 * first report the click through ResourceHelper.logger's trackingProvider. They then pass data or
 * a click action to the target's interaction or listener when one is set. The rest act on the
 * target directly: expanding, toggling, clearing text, revealing an input field, dismissing a
 * dialog or finishing an activity. The dispatcher keeps no state besides its two constructor
 * values, so each click re-reads the target's properties and sees whatever data is bound at that
 * moment.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type3

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetType35View
import com.zomato.ui.lib.organisms.snippets.inforail.type9.InfoRailType9Actions
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetView
import com.zomato.ui.lib.organisms.snippets.planwidget.type2.PlanWidgetSnippetType2ViewHolder
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ZV2ResCardType11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoView11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.organisms.snippets.savings.type2.ZSavingSnippetType2
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetView
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetType2View
import com.zomato.ui.lib.organisms.snippets.textbox.FormFieldTextBox
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonType3View
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetType6View
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3LayoutChangeListener
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6View
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineType1View
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType1VH
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetType4View
import com.zomato.ui.lib.snippets.PhoneNumberView
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType30Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH
import payments.zomato.molecules.alertboxtype2.AlertBoxType2Fragment
import payments.zomato.paymentkit.autopay.AutoPayBottomSheetFragment

/**
 * Shared click listener; [clickType] selects which snippet's click handling runs on [target].
 */
class SnippetClickDispatcher(
    val target: Any,
    val clickType: Int,
) : View.OnClickListener {
    /**
     * Every branch starts with a hard `as` cast of target. A target whose type does not match
     * clickType therefore throws ClassCastException on tap, before any tracking or callback runs.
     */
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                val self = target as V3ImageTextSnippetType3View
                val snippetData = self.snippetData
                // ResourceHelper.logger and its trackingProvider are both nullable. If either is
                // missing, only the tracking call is skipped and the interaction call below still
                // runs; when present, tracking is issued before the callback.
                val eventTracker = ResourceHelper.logger?.trackingProvider
                if (eventTracker != null) {
                    // When snippetData is null, trackClick receives null here, and onButtonTapped
                    // below also receives null.
                    eventTracker.trackClick(snippetData?.rightButton2)
                }
                val interaction = self.interaction
                if (interaction != null) {
                    interaction.onButtonTapped(snippetData?.rightButton2)
                }
            }
            1 -> {
                val self = target as V3ImageTextSnippetType35View
                val currentData = self.currentData
                val interaction = self.interaction
                if (interaction != null) {
                    // currentData is forwarded as read, including null, so the callback handles
                    // unbound views.
                    interaction.onV3ImageTextSnippetType35Clicked(currentData)
                }
            }
            2 -> {
                val self = target as InfoRailType9Actions
                val infoRailData = self.infoRailData
                // bottomButton is read once for tracking, while the callback below re-reads
                // infoRailData?.bottomButton from the same local infoRailData.
                val bottomButton = infoRailData?.bottomButton
                val eventLogger = ResourceHelper.logger
                val trackingProvider = eventLogger?.trackingProvider
                if (trackingProvider != null) {
                    // Tracking reads the provider through ResourceHelper.logger, not ResourceHelper.logger as some
                    // other branches do.
                    trackingProvider.trackClick(bottomButton)
                }
                val interaction = self.interaction
                if (interaction != null) {
                    interaction.onInfoRailType9ButtonClick(infoRailData?.bottomButton)
                }
            }
            3 -> {
                val self = target as MultilineTextSnippetView
                val currentData = self.currentData
                // clickAction becomes null if currentData or bottomButtonData is null, yet it is
                // still passed alongside currentData.
                val clickAction = currentData?.bottomButtonData?.clickAction
                val interaction = self.interaction
                if (interaction != null) {
                    interaction.onMultilineButtonClicked(clickAction, currentData)
                }
            }
            4 -> {
                val self = target as PlanWidgetSnippetType2ViewHolder
                val currentItem = self.currentItem
                // Selection is only reported for a bound item; with a null currentItem the tap
                // does nothing.
                if (currentItem != null) {
                    val callback = self.callback
                    if (callback != null) {
                        callback.onItemSelected(currentItem)
                    }
                }
            }
            5 -> {
                val self = target as ZV2ResCardType11
                // The tap reads no data and calls no callback; the card's own animateExpand
                // handles it.
                self.animateExpand()
            }
            6 -> {
                val self = target as ZV2ResCardVideoView11
                // The as? cast yields null when currentData is not ZV2ResCardVideoData11, which in
                // turn makes hasAudio null.
                val videoCardData = self.currentData as? ZV2ResCardVideoData11
                // hasAudio is a nullable Int. A null from any missing link in this chain fails the
                // check below just like any value other than 1.
                val hasAudio = videoCardData?.videoData?.snippetVideoConfig?.hasAudio
                // Sound can only be toggled for videos that carry audio
                if (hasAudio == 1) {
                    // The new state is the negation of the shared VideoPreferences.muted flag. For
                    // example, muted true gives soundState false, and that same value goes to
                    // setSoundState and to the listener.
                    val soundState = !VideoPreferences.muted
                    self.setSoundState(soundState)
                    // The interaction is cast with as?, so an interaction that is not a
                    // MuteButtonListener gets no callback, even though setSoundState has already
                    // run.
                    val interaction = self.interaction as? ZV2ResCardVideoView11.MuteButtonListener
                    if (interaction != null) {
                        interaction.onMuteButtonClicked(self.currentData as ZV2ResCardVideoData11, soundState)
                    }
                }
            }
            7 -> {
                val self = target as ZV2ResCardType12
                val cardData = self.cardData
                val topContainerData = cardData?.topContainerData
                val clickAction = topContainerData?.clickAction
                // With no clickAction the tap does nothing, unlike branch 8, which forwards a
                // possibly null action.
                if (clickAction != null) {
                    val interaction = self.interaction
                    if (interaction != null) {
                        interaction.onZV2ResType12TopContainerClicked(clickAction)
                    }
                }
            }
            8 -> {
                val self = target as ZSavingSnippetType2
                // The bottom button's clickAction is forwarded even when it or any link before it
                // is null.
                val clickAction = self.snippetData?.bottomButton?.clickAction
                val interaction = self.interaction
                if (interaction != null) {
                    interaction.onZSavingSnippetType2BottomButtonClicked(clickAction)
                }
            }
            9 -> {
                val self = target as SnackbarSnippetView
                val interaction = self.interaction
                if (interaction != null) {
                    interaction.onContainerClick(self.currentData)
                }
            }
            10 -> {
                val self = target as SnackbarSnippetType3
                val currentData = self.currentData
                // The action comes from the icon data, and self.currentData is read again when the
                // callback is made.
                val clickAction = currentData?.iconData?.clickAction
                val interaction = self.interaction
                if (interaction != null) {
                    interaction.onActionClick(clickAction, self.currentData)
                }
            }
            11 -> {
                val self = target as TabularSnippetType2View
                val interaction = self.interaction
                if (interaction != null) {
                    val items = self.currentData?.items
                    // getItemAt is asked for index 1 of items and then index 0 of that row, so the
                    // first item of the second row supplies actionItemData. A null items list or
                    // row leads to null being forwarded.
                    val row: List<TabularSnippetDataType2.TabularSnippetItem>? = if (items != null) getItemAt(1, items) else null
                    val singleImageItem: TabularSnippetDataType2.TabularSnippetItem? = if (row != null) getItemAt(0, row) else null
                    interaction.onSingleImageClicked(singleImageItem?.actionItemData)
                }
                val eventTracker = ResourceHelper.logger?.trackingProvider
                if (eventTracker != null) {
                    // The same lookup is repeated independently for tracking. It runs after the
                    // callback, unlike branches 0, 2 and 14, so it sees the data as it stands once
                    // interaction returns.
                    val items = self.currentData?.items
                    val row: List<TabularSnippetDataType2.TabularSnippetItem>? = if (items != null) getItemAt(1, items) else null
                    val singleImageItem: TabularSnippetDataType2.TabularSnippetItem? = if (row != null) getItemAt(0, row) else null
                    eventTracker.trackClick(singleImageItem)
                }
            }
            12 -> {
                val self = target as FormFieldTextBox
                // The ?. on getText() means nothing is cleared, and nothing fails, when the edit
                // text reports no text object.
                self.editField.getEditText().getText()?.clear()
            }
            13 -> {
                val self = target as TextButtonType3View
                val currentData = self.currentData
                val interaction = self.interaction
                if (interaction != null) {
                    interaction.onTextButtonType3Clicked(currentData?.clickAction)
                }
            }
            14 -> {
                val self = target as TextButtonSnippetType6View
                val data = self.data
                val bottomContainer = data?.bottomContainer
                val rightButtonData = bottomContainer?.rightButtonData
                val eventLogger = ResourceHelper.logger
                // The tracked object and the forwarded clickAction both come from the same
                // rightButtonData read above.
                val trackingProvider = eventLogger?.trackingProvider
                if (trackingProvider != null) {
                    trackingProvider.trackClick(rightButtonData)
                }
                val interaction = self.interaction
                if (interaction != null) {
                    interaction.onZTextButtonSnippetType6RightButtonClicked(rightButtonData?.clickAction)
                }
            }
            15 -> {
                val self = target as TextFieldSnippetType3View
                val trackingProvider = ResourceHelper.logger?.trackingProvider
                if (trackingProvider != null) {
                    // The click is tracked before the button is hidden and the input field is
                    // shown.
                    trackingProvider.trackClick(self.data?.buttonData)
                }
                // Replace the button with the input field and show the keyboard once the field is laid out
                self.button.visibility = View.GONE
                self.textInputLayout.setEndIconMode(0)
                self.textInputLayout.visibility = View.VISIBLE
                self.textInputField.visibility = View.VISIBLE
                val inputField = self.textInputField
                // The field counts as ready only if it has been laid out and no new layout is
                // pending. In that case focus and the keyboard are handled now; otherwise
                // TextFieldSnippetType3LayoutChangeListener, built with the snippet view, is
                // registered on the field instead.
                if (ViewCompat.isLaidOut(inputField) && !inputField.isLayoutRequested) {
                    self.textInputField.requestFocus()
                    // "input_method" is the system service name for the input method manager, and
                    // the result is cast to InputMethodManager directly. SHOW_IMPLICIT requests
                    // the keyboard without forcing it.
                    val inputMethodManager = self.textInputField.context.getSystemService("input_method") as InputMethodManager
                    inputMethodManager.showSoftInput(self.textInputField, InputMethodManager.SHOW_IMPLICIT)
                } else {
                    inputField.addOnLayoutChangeListener(TextFieldSnippetType3LayoutChangeListener(self))
                }
                val interaction = self.interaction
                if (interaction != null) {
                    self.data?.buttonData?.clickAction
                    // onActionClicked takes no arguments, so the callback gets nothing from the
                    // button data.
                    interaction.onActionClicked()
                }
            }
            16 -> {
                val self = target as TextSnippetType13View
                val interaction = self.interaction
                if (interaction != null) {
                    interaction.onTextSnippetType13Clicked(self.currentData)
                }
            }
            17 -> {
                val self = target as TextSnippetType4
                val interaction = self.interaction
                if (interaction != null) {
                    // A tap hands the current snippetData, possibly null, to
                    // interaction.bindSnippet.
                    interaction.bindSnippet(self.snippetData)
                }
            }
            18 -> {
                val self = target as ZTextSnippetType6View
                val clickAction = self.snippetData?.bottomContainer?.rightButtonData?.clickAction
                // Tracking and the callback both depend on a non-null clickAction. Tracking
                // re-reads snippetData to get rightButtonData instead of reusing the chain above.
                if (clickAction != null) {
                    val eventLogger = ResourceHelper.logger
                    val trackingProvider = eventLogger?.trackingProvider
                    if (trackingProvider != null) {
                        val snippetData = self.snippetData
                        val rightButtonData = snippetData?.bottomContainer?.rightButtonData
                        trackingProvider.trackClick(rightButtonData)
                    }
                    val interaction = self.interaction
                    if (interaction != null) {
                        interaction.onZTextSnippetType6ButtonClicked(clickAction)
                    }
                }
            }
            19 -> {
                val self = target as TicketSnippetType3
                val interaction = self.interaction
                if (interaction != null) {
                    interaction.onTicketSnippetType3Click(self.currentData)
                }
            }
            20 -> {
                val self = target as TimelineType1View
                // The timeline view toggles its own expanded state; no data or callback is
                // involved.
                self.toggleExpanded()
            }
            21 -> {
                val self = target as TipsSnippetType1VH
                val interaction = self.interaction
                if (interaction != null) {
                    val tipsSnippetData = self.data
                    // rightButtonData is forwarded even when data is null.
                    interaction.onTipsSnippetType1ResetClick(tipsSnippetData?.rightButtonData)
                }
            }
            22 -> {
                val self = target as ZVideoTextSnippetType2
                val videoData = self.snippetData
                val restaurant = videoData?.restaurant
                val clickAction = restaurant?.clickAction
                // Only an action whose actionData is a DeeplinkActionData with a non-null url
                // proceeds. Any other action type, or a null action, skips both the deeplink and
                // the tracking.
                val url = (clickAction?.actionData as? DeeplinkActionData)?.url
                if (url != null) {
                    val interaction = self.interaction
                    if (interaction != null) {
                        interaction.fireDeeplink(url)
                    }
                    // interaction is read again after fireDeeplink. trackEvents then gets both
                    // tracking lists from a fresh read of snippetData, and either list may be
                    // null.
                    val trackingInteraction = self.interaction
                    if (trackingInteraction != null) {
                        val latestVideoData = self.snippetData
                        trackingInteraction.trackEvents(latestVideoData?.trackingDataList, latestVideoData?.cleverTapTrackingDataList)
                    }
                }
            }
            23 -> {
                val self = target as VideoSnippetType4View
                val interaction = self.interaction
                if (interaction != null) {
                    // The click action is forwarded nullable, as null when data is unset.
                    interaction.onVideoSnippetType4Clicked(self.data?.clickAction)
                }
            }
            24 -> {
                val self = target as PhoneNumberView
                // Same clearing as branch 12, applied to the phone number view's edit field.
                self.editField.getEditText().getText()?.clear()
            }
            25 -> {
                val self = target as ImageTextType30Renderer.ImageTextType30ViewHolder
                val interaction = self.interaction
                if (interaction != null) {
                    interaction.onImageTextType30Click(self.data)
                }
            }
            26 -> {
                val self = target as SectionHeaderViewHolder
                // This holder exposes its callback as listener, not interaction, and receives the
                // holder's data as read.
                val interaction = self.listener
                if (interaction != null) {
                    interaction.onRightActionClicked(self.data)
                }
            }
            27 -> {
                val self = target as TitleVH
                val currentData = self.currentData
                if (currentData != null) {
                    // handleButtonClick is only called with non-null data, so an unbound title
                    // holder ignores taps.
                    self.handleButtonClick(currentData)
                }
            }
            28 -> {
                val self = target as AlertBoxType2Fragment
                // The alert dialog fragment closes itself; no data or tracking is involved.
                self.dismiss()
            }
            else -> {
                // The else branch catches every clickType outside 0 to 28, including negative
                // values, and treats the target as this fragment.
                val self = target as AutoPayBottomSheetFragment
                val activity = self.activity
                if (activity != null) {
                    val notFinishing = !activity.isFinishing
                    // `and` is the non-short-circuit Boolean infix, so both flags are read before
                    // the check. For example, an activity that is finishing but not destroyed
                    // makes notFinishing false, so liveActivity is null and finish is not called
                    // again.
                    val liveActivity = if (!activity.isDestroyed and notFinishing) activity else null
                    if (liveActivity != null) {
                        liveActivity.finish()
                    }
                }
            }
        }
    }
}
