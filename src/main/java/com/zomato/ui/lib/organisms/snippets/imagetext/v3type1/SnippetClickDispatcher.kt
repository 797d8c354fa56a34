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
    override fun onClick(v: View) {
    // actionId must match the runtime type of target. Each branch casts without checking, so a
    // mismatched pair throws ClassCastException on click. Every id other than 0 to 28 falls
    // through to the TitleVH branch.
    when(actionId) { 
                                0 -> { val obj = (target as V3ImageTextSnippetType1View); 
                        val value = obj.interaction
                        obj.data?.let { d -> value?.onSnippetClicked(d) }
                        return  }              
				1 -> { val obj = (target as V3ImageTextSnippetType2Actions)
                        val value = obj.interaction
                        value?.let { it.onItemClicked(obj.item) }
                        return  }              
				2 -> { val obj = (target as V3ImageTextSnippetType24View)
                        val value = obj.data
                        // The callback runs only when both data and interaction are non-null. A
                        // click before data is bound does nothing.
                        value?.let { data -> val value_ = obj.interaction
                            value_?.let { it.onV3ImageTextSnippetType24LeftButtonClick(data) } }
                        return  }              
				3 -> { val obj = (target as V3ImageTextSnippetType3View)
                        // Tracking fires before the interaction callback here, and in branches 8,
                        // 17, 18, 19 and 21. Branches 5, 15 and 20 track after it.
                        ResourceHelper.logger?.getTrackingProvider()
    ?.let { it.trackClick(obj.snippetData?.rightButton) }
                        val value = obj.interaction
                        value?.let { it.onButtonTapped(obj.snippetData?.rightButton) }
                        return  }              
				4 -> { val obj = (target as V3ImageTextSnippetType38View)
                        val value = obj.interaction
                        value?.let { it.onV3ImageTextSnippetType38Clicked(obj.currentData) }
                        return  }              
				5 -> { val obj = (target as InfoRailType5View)
                        val value = obj.interaction
                        value?.let { it.onInfoRailType5ButtonClicked(obj.data) }
                        ResourceHelper.logger?.getTrackingProvider()
    ?.let { it.trackClick(obj.data?.buttonData) }
                        return  }              
				6 -> { val obj = (target as AudioInstructionPillView)
                        // onPillTapped runs before togglePlayPause on every tap.
                        obj.onPillTapped()
                        obj.togglePlayPause()
                        return  }              
				7 -> { val obj = (target as MultilineTextSnippetType2Actions)
                        val value = obj.interaction
                        value?.let { it.onMultilineType2SnippetClick(obj.currentData) }
                        return  }              
				8 -> { val obj = (target as MultilineTextSnippetType7View)
                        obj.snippetData
    ?.bottomContainerData
    ?.button1Data
    ?.let { buttonData -> ResourceHelper.logger?.getTrackingProvider()?.let { it.trackEvent(buttonData, "tap") } }
                        val value = obj.interaction
                        value?.let { it.onMultilineTextSnippetType7Button1Click(obj.snippetData) }
                        return  }              
				9 -> { val obj = (target as PlanWidgetSnippetType3Actions)
                        val value = obj.interaction
                        // This is the only branch that forwards the clicked view to its handler.
                        value?.let { it.onPlanWidgetSnippetType3Click(v, obj.data) }
                        return  }              
				10 -> { val obj = (target as ZV2ResCardType11)
                        val subtitles = obj.currentData?.expandableContainerData?.expandableSubtitles
                        // Exactly one subtitle makes the card act as a restaurant click. A null or
                        // empty list, or two or more subtitles, runs the expand animation instead.
                        val boolean = if (subtitles != null && subtitles.size == 1) true else false
                        if (boolean) {
        val mInteraction = obj.interaction
        if (mInteraction != null) {
            val currentData = obj.currentData
            // The second argument is always null here, and the secondary click action is the one
            // sent on.
            mInteraction.onRestaurantClick(currentData, null, currentData?.secondaryClickAction)
        }
    } else {
        obj.animateExpand()
    }
                        return  }              
				11 -> { val obj = (target as ZV2ResCardType12)
                        val value = obj.cardData
                        // The callback needs non-null cardData. It receives only the right
                        // button's click action, which may itself be null.
                        value?.let { cardData -> val value_ = obj.interaction
                            value_?.let { it.onZV2ResType12RightButtonClicked(cardData.ratingContainerData?.rightButton?.clickAction) } }
                        return  }              
				12 -> { val obj = (target as ResCardV2Type3View)
                        val listener = obj.restaurantInteraction
                        // This is a safe cast. If restaurantInteraction is not a
                        // ResCardActionListener, the click does nothing.
                        val actionListener = listener as? ResCardV2Type3View.ResCardActionListener
                        actionListener?.onTopRightButtonClicked(obj.currentData?.topRightButton)
                        return  }              
				13 -> { val obj = (target as ScratchCardSnippetType1View)
                        val value = obj.interaction
                        value?.let { it.onScratchCardSnippetType1ButtonClicked(obj.currentData) }
                        return  }              
				14 -> { val obj = (target as SnackbarSnippetType3)
                        val value = obj.interaction
                        value?.let { it.onActionClick(obj.currentData?.clickAction, obj.currentData) }
                        return  }              
				15 -> { val obj = (target as TabularSnippetType2View)
                        val value = obj.interaction
                        // Index 1 is used at both levels, so this reads the second row and then
                        // the second item in that row. Tracking below recomputes the same lookup.
                        value?.let { it.onSingleImageClicked(obj.currentData?.items?.let { items -> getItemAt(1, items) }?.let { row -> getItemAt(1, row) }?.actionItemData) }
                        ResourceHelper.logger?.getTrackingProvider()
    ?.let { it.trackClick(obj.currentData?.items?.let { items -> getItemAt(1, items) }?.let { row -> getItemAt(1, row) }) }
                        return  }              
				16 -> { val obj = (target as FormFieldTextBox)
                        val value = obj.fieldData?.iconData
                        // Nothing happens unless iconData, its clickAction and interaction are all
                        // non-null.
                        value?.let { iconData -> val clickAction = iconData.clickAction
					clickAction?.let { action -> val value_ = obj.interaction
                            value_?.let { it.handleClickAction(action)  } }}
                        return  }              
				17 -> { val obj = (target as TextButtonSnippetType4View)
                        ResourceHelper.logger?.getTrackingProvider()
    ?.let { it.trackClick(obj.snippetData?.rightButton2) }
                        val value = obj.interaction
                        value?.let { it.onTextButtonType4Clicked(obj.snippetData?.rightButton2?.clickAction) }
                        return  }              
				18 -> { val obj = (target as TextButtonSnippetType6View)
                        ResourceHelper.logger?.getTrackingProvider()
    ?.let { it.trackClick(obj.data?.bottomContainer?.leftButtonData) }
                        val value = obj.interaction
                        value?.let { it.onZTextButtonSnippetType6LeftButtonClicked(obj.data?.bottomContainer?.leftButtonData?.clickAction) }
                        return  }              
				19 -> { val obj = (target as TextFieldSnippetType3View)
                        ResourceHelper.logger?.getTrackingProvider()
    ?.let { it.trackClick(obj.data) }
                        // The field is cleared and its end icon reset first. Then pending
                        // callbacks on the debounce handler are dropped, so that only the runnable
                        // posted below stays queued.
                        obj.textInputField.text?.clear()
                        obj.textInputLayout.endIconMode = 0
                        obj.debounceHandler.removeCallbacksAndMessages(null)
                        // A zero delay still queues the runnable on the handler, so it runs after
                        // onClick returns, not inline.
                        // The current snippet data is passed along with the new (empty) text.
                        obj.debounceHandler.postDelayed({ obj.data?.let { obj.interaction?.onTextChanged("", it) } }, 0L)
                        return  }              
				20 -> { val obj = (target as TextSnippetType15View)
                        val value = obj.interaction
                        value?.let { it.onTextSnippetType15RightButtonClicked(obj.currentData) }
                        val rightButtonData = obj.currentData?.rightButtonData
                        // Tracking is skipped when there is no right button or it disables click
                        // tracking. The interaction callback above runs either way.
                        val boolean = if (!(rightButtonData == null || rightButtonData.disableClickTracking())) true else false
                        if (boolean) {
    ResourceHelper.logger?.getTrackingProvider()
    ?.let { it.trackClick(obj.currentData?.rightButtonData) }
}
                        return  }              
				21 -> { val obj = (target as TextSnippetType4)
                        ResourceHelper.logger?.getTrackingProvider()
    ?.let { it.trackClick(obj.snippetData?.rightButtonData) }
                        val value = obj.interaction
                        value?.let { it.clearSnippet(obj.snippetData) }
                        return  }              
				22 -> { val obj = (target as TimelineType1View)
                        obj.toggleExpanded()
                        return  }              
				23 -> { val obj = (target as TipsSnippetType1VH)
                        val button = obj.checkBox
                        // The box is flipped from its current state, so repeated taps alternate
                        // it.
                        button.setChecked(!button.isChecked)
                        return  }              
				24 -> { val obj = (target as ZVideoTextSnippetType2)
                        val value = obj.interaction
                        // Tracking pairs are sent before the button click action, and both go
                        // through the same interaction.
                        value?.let { it.trackEventsPair(obj.snippetData?.trackingDataList, obj.snippetData?.cleverTapTrackingDataList) }
                        val buttonValue = obj.interaction
                        buttonValue?.let { it.onButtonClicked(obj.snippetData?.button?.clickAction) }
                        return  }              
				25 -> { val obj = (target as VideoShowcaseVH)
                        obj.onShowcaseClicked()
                        return  }              
				26 -> { val obj = (target as ViewPagerSnippetType3View)
                        val value = obj.interaction
                        value?.let { it.onViewPageSnippetType3ButtonClick(obj.itemData?.button?.clickAction) }
                        return  }              
				27 -> { val obj = (target as TextListingViewRenderer.TextListingViewHolder)
                        val listingData = obj.listingData
                        // onItemClick is skipped when listingData is null, even if a clickListener
                        // is set.
                        listingData?.let { data -> val value = obj.clickListener
                            value?.let { it.onItemClick(data) } }
                        return  }              
				28 -> { val obj = (target as HeaderViewHolder)
                        // interaction is called without a null check here, unlike the other
                        // branches.
                        obj.interaction.onBackClicked()
                        return  }              
										else -> { val obj = (target as TitleVH)
                        val titleData = obj.currentData
                        // handleButtonClick runs only when currentData is bound.
                        titleData?.let { obj.handleButtonClick(it) }
                        return  }              
			}  }
}
