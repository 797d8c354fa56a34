/*
 * Runs one deferred UI or data action, chosen by actionId, on a target object whose type each
 * action assumes. Each branch casts target with as, so a target of the wrong type throws
 * ClassCastException when run() executes. The actions include playing the dine payment status
 * Lottie, caching a location, auto-advancing a carousel, capping list heights, moving keyboard
 * focus and toggling video controls. Any actionId outside 0 to 28 falls to the last branch and
 * treats target as a BaseVideoVM.
 */
package com.library.zomato.ordering.dine.paymentStatus.view

import android.app.AlertDialog
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.db.SavedCart
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.location.internal.TrimmedLocation
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.menucart.gold.views.GoldCardViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitCarouselVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.order.address.v2.repo.ConfirmLocationRepo
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.library.zomato.ordering.utils.OrderingUtils
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.chatuikit.snippets.ZiaBaseChatBubbleView
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.gamification.trivia.TriviaTrackingUtils
import com.zomato.gamification.trivia.quiz.TriviaQuizProgressView
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout
import com.zomato.ui.android.dialogs.ZBlurDialogFragment
import com.zomato.ui.android.snippets.LocationSnippet
import com.zomato.ui.android.utils.GlobalStateHandler
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ZButtonViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67View
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.ZInputTextType4
import com.zomato.ui.lib.organisms.snippets.textbox.FormFieldTextBox
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM

/**
 * Holds no state besides target and actionId, and both are fixed at construction.
 */
class DinePaymentStatusActionRunnable(val target: Any, val actionId: Int) : Runnable
{
	override fun run()
	{
		when ( actionId )
		{
			0 -> {
				var textView : DinePaymentStatusFragment = target as DinePaymentStatusFragment;
 				val lottieView = textView.topContainerLottieView
				// Earlier listeners are cleared first, so running this again does not stack
				// several DinePaymentStatusAnimatorListener instances on the same Lottie view.
				lottieView.removeAllAnimatorListeners()
				lottieView.addAnimatorListener(DinePaymentStatusAnimatorListener(textView))
				lottieView.playAnimation()
			}
			1 -> {
				var textView : ZomatoLocation = target as ZomatoLocation;
 	                	// Set location
				var trackingEvent = CustomEventMetric.TrackingEvent()
				trackingEvent.eventType = "fetch_location_prompt"
				// The payload is the location prompt serialized to JSON with the shared Gson
				// instance.
				trackingEvent.eventPayload = ZomatoNetworkHelper.getGson().toJson(textView.locationPrompt)
				JumboLogger.logEvent(trackingEvent.build())

        			// Copies each listed field of the ZomatoLocation into a TrimmedLocation, and
        			// that copy is what gets cached as JSON below.
        			val locationToSave = TrimmedLocation()
				locationToSave.cityId = textView.cityId
				locationToSave.locationId = textView.locationId
				locationToSave.city = textView.city
				locationToSave.deliverySubzoneAliasId = textView.deliverySubzoneAliasId
				locationToSave.entityId = textView.entityId
				locationToSave.entityName = textView.entityName
				locationToSave.entityNameAlias = textView.entityNameAlias
				locationToSave.entityTitle = textView.entityTitle
				locationToSave.entitySubtitle = textView.entitySubtitle
				locationToSave.entityType = textView.entityType
				locationToSave.locationType = textView.locationType
				locationToSave.entityLatitude = textView.entityLatitude
				locationToSave.entityLongitude = textView.entityLongitude
				locationToSave.userDefinedLatitude = textView.userDefinedLatitude
				locationToSave.userDefinedLongitude = textView.userDefinedLongitude
				locationToSave.locationLatitude = textView.locationLatitude
				locationToSave.locationLongitude = textView.locationLongitude
				locationToSave.isOrderLocation = textView.isOrderLocation
				locationToSave.isGoogleSearchEnabled = textView.isGoogleSearchEnabled
				locationToSave.addressId = textView.addressId
				locationToSave.place = textView.place
				locationToSave.displayTitle = textView.displayTitle
				locationToSave.displaySubtitle = textView.displaySubtitle
				locationToSave.locationAlias = textView.locationAlias
				locationToSave.icon = textView.icon
				locationToSave.distance = textView.distance
				locationToSave.distanceText = textView.distanceText
				locationToSave.lat = textView.lat
				locationToSave.lon = textView.lon
				locationToSave.shouldRefresh = textView.shouldRefresh

        			GlobalStateHandler.isLoggedIn = true
        			// The trimmed location is cached as JSON, and the city id and metric flag are
        			// also stored under their own keys.
        			SharedPrefs.putString("cached_zomato_location_v2", ZomatoNetworkHelper.getGson().toJson(locationToSave))
        
        			// Skipped when cityId is null; otherwise the value is narrowed with toInt()
        			// before it is saved.
        			locationToSave.cityId?.let { SharedPrefs.putInt(it.toInt(), "cached_zomato_city_id") }
        			// Stores the inverse of useMiles as text, so a city that uses miles is saved
        			// as "false".
        			locationToSave.city?.let {
            			SharedPrefs.putString(
                		"cached_zomato_is_metric", (!it.useMiles()).toString()
            			)
			}

			}
			2 -> {
				var textView : FrameLayout = target as FrameLayout;
 				// Shifts the layout right by its own width, then hides it and makes it fully
 				// transparent.
 				textView.translationX = textView.width.toFloat()
      				textView.visibility = View.INVISIBLE
     				textView.alpha = 0f
			}
			3 -> {
				var textView : GoldCardViewHolder = target as GoldCardViewHolder;
     				// With no gold state data, null is passed on to dispatchGoldAction.
     				val stateData = textView.goldStateData?.stateData
				textView.dispatchGoldAction(stateData?.cardData?.clickAction)
			}
			4 -> {
				var textView : SuperHitCarouselVH = target as SuperHitCarouselVH;
 				val viewPager = textView.viewPager
				// Example: with 5 pages and currentItem 4, nextItem is 0; from page 2 it is 3.
				if (viewPager != null) {
					// Wrap around to the first page after the last one
					val nextItem = if (viewPager.currentItem == (viewPager.adapter?.count ?: 0) - 1) {
						0
					} else {
						viewPager.currentItem + 1
					}
					// The indicator is reset and the flag set before the jump, which is not
					// animated.
					// The flagged reset is applied by SuperHitPageChangeListener on the next page
					// selection, which re-attaches the indicator at page 0.
					if (nextItem == 0) {
						textView.pendingReset = true
						viewPager.setCurrentItem(nextItem, false)
					} else {
						viewPager.currentItem = nextItem
					}
				}
			}
			5 -> {
				var textView : CartItemViewHolder = target as CartItemViewHolder;
 				// Does nothing when thumbsupLottie is null.
 				textView.thumbsupLottie?.playAnimation()
			}
			6 -> {
				var textView : MenuFragmentViewModelImpl = target as MenuFragmentViewModelImpl;
 				// The curator is refreshed only when the repository already holds a curator model.
 				if (textView.menuRepository.curatorModel != null) {
					textView.updateCurator("curation_source_page_refresh")
				}
			}
			7 -> {
				var textView : ConfirmLocationRepo = target as ConfirmLocationRepo;
 				// refresh() runs before the lat/lng lookup is started.
 				textView.refresh()
				textView.fetchLocationFromLatLng()
			}
			8 -> {
				var textView : POCFragment = target as POCFragment;
 				val recyclerView = textView.recyclerView
				val topPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
				// The bottom padding equals the footer's measured height, so the last rows can
				// scroll clear of it. If the footer has not been measured yet, the padding is 0.
				recyclerView.setPadding(0, topPadding, 0, textView.footerContainer.measuredHeight)
			}
			9 -> {
				var textView : SearchV14Fragment = target as SearchV14Fragment;
 				// Delegates to the search view model and reads no state of the fragment itself.
 				textView.getSearchViewModel().triggerShowItemWithDelay()
			}
			10 -> {
				var textView : HorizontalPillView = target as HorizontalPillView;
 				// Smoothly scrolls the pill list back to its first item; a missing pillRv is
 				// ignored.
 				textView.findViewById<ZTouchInterceptRecyclerView>(R.id.pillRv)?.smoothScrollToPosition(0)
			}
			11 -> {
				var textView : AlertDialog = target as AlertDialog;
 				// Dismissing is skipped for a dialog that is no longer showing.
 				if (textView.isShowing) {
					textView.dismiss()
				}
			}
			12 -> {
				var textView : SavedCart = target as SavedCart;
 	                	// Notifies the shared listener, if one is set, with this cart's resId. A
 	                	// null identifier falls back to O2_CART.
 	                	OrderingUtils.savedCartListener?.onCartItemChanged(textView.resId, textView.savedCartIdentifier ?: SavedCartIdentifier.O2_CART)
			}
			13 -> {
				var textView : GenericSnippetDialogFragment = target as GenericSnippetDialogFragment;
 				val view = textView.view
				// Limit the list height when the dialog takes more than half the screen
				if ((view?.height ?: 0) > (ViewUtils.getScreenHeight() * 0.5f).toInt()) {
					// Example: on a 2000 px screen, a dialog view taller than 1000 px gets a 600
					// px list with a scrollbar. The footer gets an elevation of
					// sushi_spacing_mini, or 0 when there is no context.
					val layoutParams = textView.recyclerView.layoutParams
					layoutParams?.height = (ViewUtils.getScreenHeight() * 0.3f).toInt()
					textView.recyclerView.layoutParams = layoutParams
					textView.recyclerView.isVerticalScrollBarEnabled = true
					val footerContainer = textView.footerContainer
					val context = textView.context
					footerContainer.elevation = if (context != null) getDimenPixels(R.dimen.sushi_spacing_mini, context).toFloat() else 0f
				}
			}
			14 -> {
				var textView : ZomatoVideoPlayerView = target as ZomatoVideoPlayerView;
 				// The overlay group is hidden only while the video is playing; a paused video
 				// keeps its overlay.
 				if (textView.viewModel.isPlaying()) {
					val overlayView = textView.hideableGroup
					if (overlayView != null) {
						overlayView.visibility = View.GONE
					}
				}
			}
			15 -> {
				var textView : ImagePreviewFragment = target as ImagePreviewFragment;
 				// Jumps straight to the saved position without a page animation.
 				textView.viewPager.setCurrentItem(textView.currentPosition, false)
			}
			16 -> {
				var textView : ZiaBaseChatBubbleView = target as ZiaBaseChatBubbleView;
 	                	// Delegates to the companion runDeferredUpdate with this view.
 	                	ZiaBaseChatBubbleView.runDeferredUpdate(textView)
			}
			17 -> {
				var textView : CrystalFragmentV2 = target as CrystalFragmentV2;
 				// fragment stays null unless the fragment is added, so the activity check below
 				// also covers a detached fragment.
 				var fragment: Fragment? = null
        			if (textView.isAdded){
					fragment = textView
				}
				val activity = fragment?.activity
				// fetchData runs only when the host activity exists and is neither finishing nor
				// destroyed.
				if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
					textView.fetchData()
				}
			}
			18 -> {
				var textView : CrystalTopFragmentV2 = target as CrystalTopFragmentV2;
 				// The "exit_crystal_explorer" tap reloads the map, as RadarMarkerTask's ReloadTimelineTask does.
 				textView.crystalViewModel?.refreshMap()
			}
			19 -> {
				var textView : View = target as View;
 				// Only visibility changes; alpha and translation are left as they are.
 				textView.visibility = View.VISIBLE
			}
			20 -> {
				var textView : TriviaQuizProgressView = target as TriviaQuizProgressView;
 	                	var trackingEvent = CustomEventMetric.TrackingEvent()
        			trackingEvent.eventType = "trivia_low_internet_config_shown"
        			trackingEvent.eventPayload = "lic_source_buffering"
        			JumboLogger.logEvent(trackingEvent.build())
        			// Tracks the low-internet config page, with null as the second argument.
        			TriviaTrackingUtils.trackPageWithVariant(textView.quizProgressData?.videoConfig?.lowInternetConfig, null)
        			// The flag is set before setData, so the re-bind sees it. When
        			// quizProgressData is null, the assignment is skipped and setData receives
        			// null.
        			textView.quizProgressData?.shouldShowLowInternetConfig = true
        			textView.setData(textView.quizProgressData)
			}
			21 -> {
				var textView : WriteReviewFragment = target as WriteReviewFragment;
 				// Passes the fragment's activity, which is null when the fragment is not attached.
 				KeyboardPaddingHelper.hideKeyboardForActivity(textView.activity)
			}
			22 -> {
				var textView : TagInputLayout = target as TagInputLayout;
 				// Simulates a tap on the tag input, which runs its click listener if one is set.
 				textView.performClick()
			}
			23 -> {
				var textView : ZBlurDialogFragment = target as ZBlurDialogFragment;
      				// Caps the list at 60% of the screen height. On a 2000 px screen, a list
      				// measured at 1500 px is set to 1200 px, while one at 900 px keeps its height.
      				val initialRecyclerViewHeight = (ViewUtils.getScreenHeight() * 0.6).toInt()

        			if (textView.rv.measuredHeight > initialRecyclerViewHeight) {
           				var params = textView.rv.layoutParams
            				params.height = initialRecyclerViewHeight
            				textView.rv.layoutParams = params
			}
			}
			24 -> {
				var textView : LocationSnippet = target as LocationSnippet;
 				// Fades out the location tag over 700 ms; a missing tv_location_tag view is
 				// ignored.
 				textView.findViewById<View>(R.id.tv_location_tag)?.let { ViewAnimations.fadeOut(it, 700L, true).start() }
			}
			25 -> {
				var textView : ZButtonViewHolder = target as ZButtonViewHolder;
 				// Clears the pressed state of the inner button.
 				textView.zButton.isPressed = false
			}
			26 -> {
				var textView : V2ImageTextSnippetType67View = target as V2ImageTextSnippetType67View;
 				// Sets the pressed state on the whole snippet view.
 				textView.isPressed = true
			}
			27 -> {
				var textView : ZInputTextType4 = target as ZInputTextType4;
 			// Example: with an animatedView height of 40 px and a translationOffset of 10, the
 			// target translationY is 50 px, reached over 700 ms after a 450 ms delay. A null
 			// animatedView leaves animator null.
 			val animator = textView.animatedView?.animate()
				?.translationY(textView.animatedView?.let { (it.height + textView.translationOffset).toFloat() } ?: 0f)
				?.setDuration(700L)
				?.setStartDelay(450L)
			// Decelerate easing slows the move toward its end.
			animator?.setInterpolator(DecelerateInterpolator())
			}
			28 -> {
				var textView : FormFieldTextBox = target as FormFieldTextBox;
 	                	val inputField = textView.editField
				if (inputField != null) {
					// Focus is requested first, so the input method has a focused EditText to
					// attach to.
					inputField.editText.requestFocus()
					// Looks up the InputMethodManager service from the EditText's context.
					val systemService = inputField.editText.context.getSystemService("input_method")
					(systemService as InputMethodManager).showSoftInput(inputField.editText, 1)
				}
			}
			else -> {
			// Reached by every actionId outside 0 to 28, including negative ones, and hides the
			// video controls of the view model.
			var textView : BaseVideoVM = target as BaseVideoVM;
 			textView.setControlsVisible(false)
			}	
		}
	}
}
