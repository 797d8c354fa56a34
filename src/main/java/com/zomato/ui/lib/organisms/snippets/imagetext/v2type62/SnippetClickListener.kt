/*
 * Routes taps from many unrelated snippet views to their interaction callbacks through one
 * View.OnClickListener. The constructor takes the view or view holder as target and an integer
 * clickType. onClick switches on that integer, casts target to the class that the branch expects,
 * and forwards that view's bound data to its interaction. Many branches also log a click through
 * the tracking provider first. The integer and the target's class must agree; a mismatch throws
 * ClassCastException on the first tap. Apart from the two constructor fields, nothing is kept
 * between clicks.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type62

import android.view.HapticFeedbackConstants
import android.view.View
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.ZV3ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextSnippetType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.inforail.type7.InfoRailType7View
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.DeliveryInstructionsV2View
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetType7View
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.V2ResCardCarouselView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardType8View
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetType1View
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetView
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetType2View
import com.zomato.ui.lib.organisms.snippets.textbox.FormFieldTextBox
import com.zomato.ui.lib.organisms.snippets.textbutton.type4.TextButtonSnippetType4View
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetType6View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1ViewHolder

/**
 * Shared click listener for several snippet views; [clickType] selects which
 * snippet [target] is and which of its click handlers runs.
 */
class SnippetClickListener(private val target: Any, private val clickType: Int) : View.OnClickListener {
	/**
	 * Only branch 16 uses the clicked view, for haptic feedback; every other branch reads its
	 * state from target.
	 */
	override fun onClick(view: View) {
		when (clickType) {
			0 -> {
				(target as V2ImageTextSnippetView).apply {
					// Tracking is skipped when snippetData is null, but the interaction below is
					// still called, with null.
					snippetData?.let {
						// Logs the snippet's buttonData rather than the snippet itself, because
						// the tap belongs to the button.
						ResourceHelper.logger?.getTrackingProvider()?.trackClick(it.buttonData)
					}
					interaction?.v2ImageTextSnippetType62ButtonClick(snippetData)
				}
			}
			1 -> {
				(target as ZV2ImageTextSnippetType79).apply {
					interaction?.onV2ImageTextSnippetType79Clicked(data)
				}
			}
			2 -> {
				(target as ZV3ImageTextSnippetType10).apply {
					// Only the left container's click action is forwarded, and it may be null.
					interaction?.onZV3ImageTextSnippetType10Clicked(
						data?.leftContainer?.clickAction
					)
				}
			}
			3 -> {
				(target as com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetType26View).apply {
					// The tracking call runs even when bottomButton is null; the secondary action
					// fires only when a click action exists.
					ResourceHelper.logger?.getTrackingProvider()?.trackClick(snippetData?.bottomButton)
					snippetData?.bottomButton?.clickAction?.let { interaction?.onSecondaryClickAction(
						it
					) }
				}
			}
			4 -> {
				(target as com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextSnippetType29View).apply {
					// Delegates to the view's own handler with the bottom container's second
					// button; a null button is passed through as is.
					handleBottomButtonClick(snippetData?.bottomContainer?.button2)
				}
			}
			5 -> {
				(target as V3ImageTextSnippetType1View).apply {
					// Tracks whatever data is currently bound to footerRightButtonView, while the
					// callback receives the snippet's whole data.
					ResourceHelper.logger?.getTrackingProvider()?.trackClick(
						footerRightButtonView.currentData
					)
					data?.let { interaction?.onRightButtonClicked(it) }
				}
			}
			6 -> {
				(target as V3ImageTextSnippetView).apply {
					ResourceHelper.logger?.getTrackingProvider()?.trackClick(snippetData)
					interaction?.onV3ImageTextSnippetType21Clicked(snippetData, false)
				}
			}
			7 -> {
				(target as com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetType24View).apply {
					data?.let { interaction?.onV3ImageTextSnippetType24RightButtonClick(it) }
				}
			}
			8 -> {
				(target as com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.ImageTextSnippetType30View).apply {
					data?.let {
						interaction?.apply {
							onV3ImageTextSnippetType30Clicked(it, true)
						}
					}
				}
			}
			9 -> {
				(target as com.zomato.ui.lib.organisms.snippets.imagetext.v3type4.V3ImageTextSnippetType4View).apply {
					interaction?.apply {
						snippetData?.clickAction
						onClick()
					}
				}
			}
			10 -> {
				(target as InfoRailType7View).apply {
					// Forwards the button data even when it is null, leaving the null case to the
					// interaction.
					interaction?.onInfoType7ButtonClicked(data?.button)
				}
			}
			11 -> {
				(target as DeliveryInstructionsV2View).apply {
					// The view's own header handler runs before the interaction is told about the
					// right icon, so the view state changes before the listener reacts.
					onHeaderClicked()
					interaction?.onRightIconClicked(instructionsData)
				}
			}
			12 -> {
				(target as MultilineTextSnippetType7View).apply {
					// This path logs a trackEvent named "tap" instead of trackClick, and only when
					// button2 data exists; the callback below runs either way.
					snippetData?.bottomContainerData?.button2Data?.let {
						ResourceHelper.logger?.getTrackingProvider()?.trackEvent(it, "tap")
					}
					interaction?.onMultilineTextSnippetType7Button2Click(snippetData)
				}
			}
			13 -> {
				(target as OrderHistorySnippetType2View).apply {
					ResourceHelper.logger?.getTrackingProvider()?.trackClick(data)
					interaction?.onOrderHistoryType2SnippetClicked(data)
				}
			}
			14 -> {
				(target as V2ResCardCarouselView).apply {
					dispatchRestaurantClick(false)
				}
			}
			15 -> {
				(target as ZV2ResCardType12).apply {
					// A null cardData makes the tap do nothing; a present card may still forward a
					// null right-button action.
					cardData?.let {
						interaction?.onZV2ResType12RightButtonClicked(
							it.ratingContainerData?.rightButton?.clickAction
						)
					}
				}
			}
			16 -> {
				(target as ResCardV2Type3View).apply {
					// Haptic feedback fires before the callback. The callback is reached only if
					// restaurantInteraction implements ResCardActionListener; otherwise the tap
					// gives feedback alone.
					view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
					(restaurantInteraction as? ResCardV2Type3View.ResCardActionListener)?.onTopRightCircularIconClicked(
						currentData?.id,
						circularIconView,
						currentData?.circularIconData
					)
				}
			}
			17 -> {
				(target as V2RestaurantCardType8View).apply {
					interaction?.onV2ResCardType8Clicked(currentData?.clickAction)
				}
			}
			18 -> {
				(target as ScratchCardSnippetType1View).apply {
					// A card with its own click action is handled by the scratch card callback alone
					if (currentData?.clickAction != null) {
						// If the card has a click action but no interaction is set, control falls
						// through to the type-40 path below. The return exits onClick so that only
						// one callback runs.
						interaction?.let {
							it.onScratchCardSnippetType1Clicked(currentData)
							return
						}
					}
					(interaction as? com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetType40Interaction)?.onZV2ImageTextSnippetType40Clicked(
						scratchView,
						currentData?.data
					)
				}
			}
			19 -> {
				(target as SnackbarSnippetView).apply {
					interaction?.onSecondaryAction(currentData)
				}
			}
			20 -> {
				(target as TabularSnippetType2View).apply {
					// The item is found in two steps, index 1 of items and then index 2 within
					// that entry, and the lookup is repeated below for tracking. Here the callback
					// runs before tracking, the reverse of most branches.
					interaction?.onMultiImageClicked(
						currentData?.items?.let { getItemAt(1, it) }?.let { getItemAt(2, it) }?.actionItemData
					)
					ResourceHelper.logger?.getTrackingProvider()?.trackClick(
						currentData?.items?.let { getItemAt(1, it) }?.let { getItemAt(2, it) }
					)
				}
			}
			21 -> {
				(target as FormFieldTextBox).apply {
					// Nothing happens when the field has no right button or the button has no
					// click action.
					fieldData?.rightButton?.clickAction?.let {
						interaction?.handleClickAction(it)
					}
				}
			}
			22 -> {
				(target as TextButtonSnippetType4View).apply {
					// The icon is tracked and its click action is forwarded, so a missing icon
					// yields a null action.
					ResourceHelper.logger?.getTrackingProvider()?.trackClick(snippetData?.icon)
					interaction?.onTextButtonType4ButtonClicked(
						snippetData?.icon?.clickAction
					)
				}
			}
			23 -> {
				(target as TextButtonSnippetType6View).apply {
					ResourceHelper.logger?.getTrackingProvider()?.trackClick(
						data?.titleData?.suffixIcon
					)
					interaction?.onZTextButtonSnippetType6TitleClicked(
						data?.titleData?.suffixIcon?.clickAction
					)
				}
			}
			24 -> {
				(target as TextSnippetType15View).apply {
					interaction?.onTextSnippetType15Clicked(currentData)
				}
			}
			25 -> {
				(target as TextSnippetType4).apply {
					// Tracking data is built from the top-right button's tracking list through the
					// BaseTrackingData factory, not taken from the snippet directly.
					ResourceHelper.logger?.getTrackingProvider()?.trackClick(
						BaseTrackingData.getBaseTrackingDataObject(
							snippetData?.topRightButtonData?.trackingDataList
						)
					)
					// The whole snippet data goes to updateSnippet, so the interaction decides how
					// the snippet changes after the tap.
					interaction?.updateSnippet(snippetData)
				}
			}
			26 -> {
				(target as ZTickerSnippetType2).apply {
					interaction?.onZTickerSnippetType2Click(snippetData)
				}
			}
			27 -> {
				(target as com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData.TransactionTopImageView).apply {
					interaction?.onAction(transactionData?.bottomButtonData?.clickAction)
				}
			}
			28 -> {
				(target as ZVideoTextSnippetType2).apply {
					// Passes the video's current seekbar state along with the snippet; without a
					// view model the state is null.
					interaction?.onVideoSelected(snippetData, videoViewModel?.getSeekbarState())
				}
			}
			else -> {
				(target as ViewPagerSnippetType1ViewHolder).apply {
					// Any clickType outside 0 to 28, negatives included, is treated as a view
					// pager holder, so other views must not reach this branch.
					clickListener?.onZViewPagerSnippetType1ItemClicked(item?.clickAction)
				}
			}
		}
	}
}
