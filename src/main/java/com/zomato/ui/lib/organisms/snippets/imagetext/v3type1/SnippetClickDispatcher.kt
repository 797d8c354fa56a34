/*
 * Routes one View.OnClickListener to one of many snippet views or view holders, choosing the
 * branch by an integer id fixed at construction. Each branch casts the stored target to the
 * concrete type for that id and reads that target's current data. It then forwards the data to the
 * target's interaction or listener, and some branches also report the click to the tracking
 * provider reached through ResourceHelper.logger. The dispatcher keeps no state besides the target
 * and the id, so everything it passes on is read from the target at click time.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

import android.view.View
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetType2Actions
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetType24View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type3.V3ImageTextSnippetType3View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetType38View
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5View
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.AudioInstructionPillView
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetType2Actions
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetType7View
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3Actions
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ZV2ResCardType11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3View
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetType1View
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetType2View
import com.zomato.ui.lib.organisms.snippets.textbox.FormFieldTextBox
import com.zomato.ui.lib.organisms.snippets.textbutton.type4.TextButtonSnippetType4View
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetType6View
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineType1View
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType1VH
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.VideoShowcaseVH
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3View
import com.zomato.ui.lib.utils.rv.viewrenderer.TextListingViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HeaderViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH

/**
 * Click listener shared by several snippets; [actionId] selects which handler runs on [target].
 */
class SnippetClickDispatcher(val target: Any, val actionId: Int) : View.OnClickListener {
    /**
     * Every branch returns right after its work, so only one handler runs per click. The id and
     * target must match: each branch uses a hard cast, so a target of the wrong type throws
     * ClassCastException when the user taps, not when the dispatcher is built. In branches that
     * read the interaction through ?.let, a null interaction means the callback is skipped
     * silently.
     */
    override fun onClick(v: View) {
    when(actionId) { 
                                // The callback fires only when both data and interaction are
                                // non-null, and the data is passed already unwrapped.
                                0 -> { val snippet = (target as V3ImageTextSnippetType1View); 
                        val value = snippet.interaction
                        snippet.data?.let { d -> value?.onSnippetClicked(d) }
                        return  }              
				// The item is passed whether or not it is null; only a null interaction skips the
				// call.
				1 -> { val snippet = (target as V3ImageTextSnippetType2Actions)
                        val value = snippet.interaction
                        value?.let { it.onItemClicked(snippet.item) }
                        return  }              
				2 -> { val snippet = (target as V3ImageTextSnippetType24View)
                        val value = snippet.data
                        // The nested lets mean the left-button callback needs both non-null data
                        // and a non-null interaction.
                        value?.let { data -> val value_ = snippet.interaction
                            value_?.let { it.onV3ImageTextSnippetType24LeftButtonClick(data) } }
                        return  }              
				3 -> { val snippet = (target as V3ImageTextSnippetType3View)
                        // The right button is tracked before the tap callback, so the event is
                        // logged even when the interaction is null.
                        ResourceHelper.logger?.getTrackingProvider()
    ?.let { it.trackClick(snippet.snippetData?.rightButton) }
                        val value = snippet.interaction
                        value?.let { it.onButtonTapped(snippet.snippetData?.rightButton) }
                        return  }              
				4 -> { val snippet = (target as V3ImageTextSnippetType38View)
                        val value = snippet.interaction
                        value?.let { it.onV3ImageTextSnippetType38Clicked(snippet.currentData) }
                        return  }              
				5 -> { val snippet = (target as InfoRailType5View)
                        val value = snippet.interaction
                        value?.let { it.onInfoRailType5ButtonClicked(snippet.data) }
                        // Here the order is reversed: the callback runs first and then the button
                        // data is tracked, and tracking runs whether or not the interaction was
                        // null.
                        ResourceHelper.logger?.getTrackingProvider()
    ?.let { it.trackClick(snippet.data?.buttonData) }
                        return  }              
				6 -> { val snippet = (target as AudioInstructionPillView)
                        // Both calls run unconditionally, in this order: tap notification first,
                        // then the play/pause toggle on the same pill.
                        snippet.onPillTapped()
                        snippet.togglePlayPause()
                        return  }              
				7 -> { val snippet = (target as MultilineTextSnippetType2Actions)
                        val value = snippet.interaction
                        value?.let { it.onMultilineType2SnippetClick(snippet.currentData) }
                        return  }              
				8 -> { val snippet = (target as MultilineTextSnippetType7View)
                        // The "tap" event is sent only when snippetData, bottomContainerData and
                        // button1Data are all non-null. The callback below still runs, and may
                        // receive a null snippetData.
                        snippet.snippetData
    ?.bottomContainerData
    ?.button1Data
    ?.let { buttonData -> ResourceHelper.logger?.getTrackingProvider()?.let { it.trackEvent(buttonData, "tap") } }
                        val value = snippet.interaction
                        value?.let { it.onMultilineTextSnippetType7Button1Click(snippet.snippetData) }
                        return  }              
				9 -> { val snippet = (target as PlanWidgetSnippetType3Actions)
                        val value = snippet.interaction
                        // This is the only branch that also passes the clicked view v to the
                        // handler.
                        value?.let { it.onPlanWidgetSnippetType3Click(v, snippet.data) }
                        return  }              
				10 -> { val snippet = (target as ZV2ResCardType11)
                        // Worked example: exactly one subtitle makes the click a restaurant click
                        // using secondaryClickAction and a null middle argument. A null list, an
                        // empty list, or three subtitles makes the card expand instead.
                        val subtitles = snippet.currentData?.expandableContainerData?.expandableSubtitles
                        val boolean = if (subtitles != null && subtitles.size == 1) true else false
                        if (boolean) {
        val mInteraction = snippet.interaction
        if (mInteraction != null) {
            val currentData = snippet.currentData
            // currentData is read again here and may still be null; it is passed as it is.
            mInteraction.onRestaurantClick(currentData, null, currentData?.secondaryClickAction)
        }
    } else {
        snippet.animateExpand()
    }
                        return  }              
				11 -> { val snippet = (target as ZV2ResCardType12)
                        val value = snippet.cardData
                        value?.let { cardData -> val value_ = snippet.interaction
                            // Only the click action of the rating container's right button is
                            // forwarded, and it can be null even when cardData is present.
                            value_?.let { it.onZV2ResType12RightButtonClicked(cardData.ratingContainerData?.rightButton?.clickAction) } }
                        return  }              
				12 -> { val snippet = (target as ResCardV2Type3View)
                        val listener = snippet.restaurantInteraction
                        // This is a safe cast: if restaurantInteraction is not a
                        // ResCardActionListener, the click does nothing.
                        val actionListener = listener as? ResCardV2Type3View.ResCardActionListener
                        actionListener?.onTopRightButtonClicked(snippet.currentData?.topRightButton)
                        return  }              
				13 -> { val snippet = (target as ScratchCardSnippetType1View)
                        val value = snippet.interaction
                        value?.let { it.onScratchCardSnippetType1ButtonClicked(snippet.currentData) }
                        return  }              
				14 -> { val snippet = (target as SnackbarSnippetType3)
                        val value = snippet.interaction
                        // The click action and the full data are passed as two arguments, and both
                        // are null when currentData is null.
                        value?.let { it.onActionClick(snippet.currentData?.clickAction, snippet.currentData) }
                        return  }              
				15 -> { val snippet = (target as TabularSnippetType2View)
                        val value = snippet.interaction
                        // The same lookup runs twice: getItemAt with 1 on items, then with 1 on
                        // the resulting row. This call forwards that element's actionItemData, and
                        // the tracking call below sends the element itself.
                        value?.let { it.onSingleImageClicked(snippet.currentData?.items?.let { items -> getItemAt(1, items) }?.let { row -> getItemAt(1, row) }?.actionItemData) }
                        ResourceHelper.logger?.getTrackingProvider()
    ?.let { it.trackClick(snippet.currentData?.items?.let { items -> getItemAt(1, items) }?.let { row -> getItemAt(1, row) }) }
                        return  }              
				16 -> { val snippet = (target as FormFieldTextBox)
                        val value = snippet.fieldData?.iconData
                        // handleClickAction runs only when the icon data, its click action and the
                        // interaction are all non-null.
                        value?.let { iconData -> val clickAction = iconData.clickAction
					clickAction?.let { action -> val value_ = snippet.interaction
                            value_?.let { it.handleClickAction(action)  } }}
                        return  }              
				17 -> { val snippet = (target as TextButtonSnippetType4View)
                        // Right button 2 is tracked first, and then its click action is forwarded,
                        // possibly null.
                        ResourceHelper.logger?.getTrackingProvider()
    ?.let { it.trackClick(snippet.snippetData?.rightButton2) }
                        val value = snippet.interaction
                        value?.let { it.onTextButtonType4Clicked(snippet.snippetData?.rightButton2?.clickAction) }
                        return  }              
				18 -> { val snippet = (target as TextButtonSnippetType6View)
                        ResourceHelper.logger?.getTrackingProvider()
    ?.let { it.trackClick(snippet.data?.bottomContainer?.leftButtonData) }
                        val value = snippet.interaction
                        value?.let { it.onZTextButtonSnippetType6LeftButtonClicked(snippet.data?.bottomContainer?.leftButtonData?.clickAction) }
                        return  }              
				19 -> { val snippet = (target as TextFieldSnippetType3View)
                        ResourceHelper.logger?.getTrackingProvider()
    ?.let { it.trackClick(snippet.data) }
                        // The field clears its text and sets the end icon mode to 0, which is
                        // END_ICON_NONE in Material's TextInputLayout. It then removes every
                        // pending callback on the debounce handler, so an earlier scheduled
                        // text-change report carrying the old text cannot run after the clear.
                        snippet.textInputField.text?.clear()
                        snippet.textInputLayout.endIconMode = 0
                        snippet.debounceHandler.removeCallbacksAndMessages(null)
                        // A zero delay still queues the runnable on the handler, so it runs after
                        // onClick returns, not inline.
                        // The current snippet data is passed along with the new (empty) text.
                        snippet.debounceHandler.postDelayed({ snippet.data?.let { snippet.interaction?.onTextChanged("", it) } }, 0L)
                        return  }              
				20 -> { val snippet = (target as TextSnippetType15View)
                        val value = snippet.interaction
                        value?.let { it.onTextSnippetType15RightButtonClicked(snippet.currentData) }
                        val rightButtonData = snippet.currentData?.rightButtonData
                        // Worked cases: a null rightButtonData means no tracking. Non-null data
                        // with disableClickTracking() returning true also means no tracking.
                        // Non-null data with it returning false is tracked. The callback above
                        // runs in all three cases.
                        val boolean = if (!(rightButtonData == null || rightButtonData.disableClickTracking())) true else false
                        if (boolean) {
    ResourceHelper.logger?.getTrackingProvider()
    ?.let { it.trackClick(snippet.currentData?.rightButtonData) }
}
                        return  }              
				21 -> { val snippet = (target as TextSnippetType4)
                        // The right button is tracked before clearSnippet receives the current
                        // snippetData.
                        ResourceHelper.logger?.getTrackingProvider()
    ?.let { it.trackClick(snippet.snippetData?.rightButtonData) }
                        val value = snippet.interaction
                        value?.let { it.clearSnippet(snippet.snippetData) }
                        return  }              
				22 -> { val snippet = (target as TimelineType1View)
                        // No data is read here; the click only toggles the expanded state.
                        snippet.toggleExpanded()
                        return  }              
				23 -> { val holder = (target as TipsSnippetType1VH)
                        val button = holder.checkBox
                        // The checkbox flips to the opposite of its current checked state.
                        button.setChecked(!button.isChecked)
                        return  }              
				24 -> { val snippet = (target as ZVideoTextSnippetType2)
                        val value = snippet.interaction
                        // The interaction is read twice. The tracking lists go first, then the
                        // button's click action, and a null interaction skips both.
                        value?.let { it.trackEventsPair(snippet.snippetData?.trackingDataList, snippet.snippetData?.cleverTapTrackingDataList) }
                        val buttonValue = snippet.interaction
                        buttonValue?.let { it.onButtonClicked(snippet.snippetData?.button?.clickAction) }
                        return  }              
				25 -> { val holder = (target as VideoShowcaseVH)
                        // Handling is delegated entirely to the holder.
                        holder.onShowcaseClicked()
                        return  }              
				26 -> { val snippet = (target as ViewPagerSnippetType3View)
                        val value = snippet.interaction
                        // The button click action comes from itemData and may be null.
                        value?.let { it.onViewPageSnippetType3ButtonClick(snippet.itemData?.button?.clickAction) }
                        return  }              
				27 -> { val holder = (target as TextListingViewRenderer.TextListingViewHolder)
                        val listingData = holder.listingData
                        // The item click fires only when both the listing data and the click
                        // listener are present.
                        listingData?.let { data -> val value = holder.clickListener
                            value?.let { it.onItemClick(data) } }
                        return  }              
				28 -> { val holder = (target as HeaderViewHolder)
                        // The back click is forwarded without any data.
                        holder.interaction.onBackClicked()
                        return  }              
										else -> { val holder = (target as TitleVH)
                        val titleData = holder.currentData
                        titleData?.let { holder.handleButtonClick(it) }
                        return  }              
			}  }
}
