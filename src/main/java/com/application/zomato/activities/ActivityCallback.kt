/*
 * Dispatches a view click to a screen-specific handler chosen by an integer action code. The
 * constructor stores an object and a code, and onClick casts the object to the one type that code
 * expects, then calls that object's methods. The pair must match: a mismatched object throws
 * ClassCastException only when the view is clicked. A code with no branch in the when makes the
 * click do nothing. The branches share no state. Each one reads and changes only the screen object
 * it was given.
 */
package com.application.zomato.activities

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.animations.ScaleAnimationHelper
import com.application.zomato.app.AppNavigator
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.application.zomato.gold.newgold.history.GoldHistoryActivity
import com.application.zomato.location.share.SaveSharedAddressActivity
import com.application.zomato.login.LoginAnalytics
import com.application.zomato.login.v2.EmailOtpFragment
import com.application.zomato.login.v2.EmailSignupFragment
import com.application.zomato.login.v2.NameEvent
import com.application.zomato.login.v2.EmailVerificationFragment
import com.application.zomato.login.v2.LoginActivityV2
import com.application.zomato.login.v2.LoginFragment
import com.application.zomato.login.v2.LoginPageEvent
import com.application.zomato.login.v2.LoginPageEvent2
import com.application.zomato.login.v2.MultiLinkedAccountFragment
import com.application.zomato.loginConsent.LoginConsentActivity
import com.application.zomato.newRestaurant.editorialReview.viewModel.LocationVideoSnippetVM
import com.application.zomato.newRestaurant.interactions.LoadingListener
import com.application.zomato.newRestaurant.view.MenuActivity2
import com.application.zomato.newRestaurant.view.RestaurantFragment
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.newRestaurant.viewholders.LocationViewHolder
import com.application.zomato.newRestaurant.viewmodel.ItemResInfoBarData
import com.application.zomato.newRestaurant.viewmodel.UserRecommendationViewModel
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.review.display.viewmodel.ReviewDisplayViewModel
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.subscription.viewmodel.SubscriptionViewModel
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.location.ConsumerLocationFragment
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.application.zomato.zomatoPay.success.ZomatoPaySuccessActivity
import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartFragment
import com.calvizo.calvizoCommonsKit.ui.customviews.tooltip.TooltipWrapper
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ZV3ImageTextSnippetType19
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.data.BookmarkUserActionButtonData
import com.library.zomato.ordering.data.UserActionButton
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.countrychooser.CountryChooserActivity

/**
 * Holds a strong reference to the given screen or view model for as long as the listener stays
 * attached to a view. Its type is not checked until a click arrives.
 */
class ActivityCallback(val `object`: Any, val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // This when is a statement with no else, so unmatched codes fall through without effect.
        when (actionType) {
            0 -> (`object` as AboutUsActivity).openTermsOfUse()
            1 -> {
                val fragment: FeedingIndiaCartFragment = `object` as FeedingIndiaCartFragment
                // The payment change is skipped when viewModel is null, but the failure view below
                // is hidden either way.
                fragment.viewModel?.onChangePaymentClicked()
                fragment.pgFailure.visibility = View.GONE
            }
            // activity is null once the fragment is detached, and then the click is ignored.
            2 -> (`object` as HomeListGenericHeaderFragment).activity?.onBackPressed()
            3 -> (`object` as GoldHistoryActivity).onBackPressed()
            4 -> (`object` as SaveSharedAddressActivity).viewModel.onCloseButtonClicked()
            5 -> (`object` as EmailOtpFragment).activityViewModel?.resetState()
            6 -> {
                // The text is read at click time, so the submit event carries whatever the field
                // holds at that moment.
                val viewModel = (`object` as EmailSignupFragment).viewModel
                // Idle is set before the submit, so observers see Idle and then the submit, and
                // the submit is left as the current value.
                viewModel.mutableState.value = NameEvent.Idle
                viewModel.mutableState.value = NameEvent.HandleSubmitButtonClicked(viewModel.text)
            }
            7 -> {
                val viewModel = (`object` as EmailVerificationFragment).viewModel
                // Falls back to an empty string when metadata or its userName is missing, so
                // tracking always gets a non-null name.
                val userName = viewModel.metaData?.userName ?: ""
                LoginAnalytics.trackEvent("OpenEmailAppTapped", "email", userName)
                // The fragment opens an email app on Idle.
                viewModel.mutableState.value = LoginPageEvent2.Idle
            }
            8 -> (`object` as LoginFragment).viewModel.onContinueClicked()
            9 -> {
                val viewModel = (`object` as MultiLinkedAccountFragment).viewModel
                // The third argument is passed as null, and "email" goes in the fourth slot.
                LoginAnalytics.trackEvent("link_account_user_selection", "app_login", null, "email")
                viewModel.mutableEvents.value = LoginPageEvent.HandleEmailButtonClick(viewModel.phoneNumber)
            }
            10 -> {
                val activity: LoginConsentActivity = `object` as LoginConsentActivity
                // The spinner is shown and the label cleared before the action runs, so the button
                // reads as busy during it.
                activity.progressBar.visibility = View.VISIBLE
                activity.button.text = ""
                // Resolves the lazily created tracker before the tap is tracked
                activity.tracker
                // Tracking is skipped when the button has no data, yet handleClickAction is still
                // called below, with a null action in that case.
                val currentData = activity.button.currentData
                if (currentData != null) {
                    UIKitDataTrackerProviderImpl.trackAll(currentData, "tap", null, null, null)
                }
                activity.handleClickAction(activity.button.currentData?.clickAction)
            }
            // Codes 11, 16 and the else branch stand in ActivityCallbackUnheldCases.kt (nothing builds
            // ActivityCallback for them).
            12 -> {
                val activity: MenuActivity2 = `object` as MenuActivity2
                // A back press is not sent to an activity that is already finishing.
                if (!activity.isFinishing) {
                    activity.onBackPressed()
                }
            }
            13 -> {
                val fragment: RestaurantFragment = `object` as RestaurantFragment
                // The flag is flipped first, and every step below uses the new value for the icon,
                // the loading state, the direction of the count and the adapter callback.
                fragment.hasPendingUpdate = !fragment.hasPendingUpdate
                fragment.setBookmarkIcon(fragment.hasPendingUpdate)
                val activity = fragment.activity
                // Only activities that implement LoadingListener are told about the loading state.
                if (activity is LoadingListener) {
                    activity.setLoadingState(fragment.hasPendingUpdate)
                }
                // A null or -1 index means the info bar item is not in the list, and then no count
                // update is made.
                val index = fragment.indexOfItemType(ItemResInfoBarData::class)
                val data =
                    fragment.viewModel?.restaurantRepository?.getUserActionButtonData(UserActionButton.TYPE_BOOKMARK)
                val bookmarkData = data as? BookmarkUserActionButtonData
                // Counts from the repository's stored count. With a stored count of 10, the value
                // is 11 when the flag becomes true and 9 when it becomes false. It is null when
                // the data is missing or is not bookmark data.
                var count = if (fragment.hasPendingUpdate) {
                    bookmarkData?.count?.plus(1)
                } else {
                    bookmarkData?.count?.minus(1)
                }
                if (index != null && index != -1 && count != null) {
                    fragment.updateBookmarkCount(count, index, fragment.hasPendingUpdate)
                }
                // Runs even when the count update above was skipped.
                fragment.adapterInteraction?.onBookmarkOrPhotoAction(
                    1,
                    "",
                    fragment.hasPendingUpdate
                )
            }
            14 -> (`object` as TabbedRestaurantActivity).onActionButtonClicked()
            15 -> {
                val fragment = `object` as MediaShowCaseFragment
                // Impression tracking is called with false before the fragment's activity goes
                // back.
                fragment.trackImpression(false)
                fragment.activity?.onBackPressed()
            }
            17 -> {
                val viewModel: UserRecommendationViewModel = `object` as UserRecommendationViewModel
                // The animation plays on every tap, whether or not the device is online.
                viewModel.likeAnimation.animateWithSpring(v)
                // Uses the application context so the toast does not depend on the clicked view's
                // screen.
                val mContext: Context = v.context.applicationContext
                // The listener is notified only when a network is connected. Otherwise only the
                // no-internet toast shows.
                if (NetworkUtils.isNetworkConnected(mContext)) {
                    val id = v.id
                    viewModel.recommendationData.action
                    when (id) {
                        else -> viewModel.listener?.onActionSelected()
                    }

                } else {
                    Toast.makeText(
                        mContext,
                        ResourceHelper.getString(R.string.no_internet_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            18 -> {
                val activity: QrCaptureActivity = `object` as QrCaptureActivity
                // Resets the sheet's vertical offset to 0 before the input is read.
                activity.bottomSheetContainer?.translationY = 0f
                val input = activity.collectInputText()
                // Only input of exactly manualCodeLength characters is submitted. With a length of
                // 6, a 5-character entry plays a press animation on the input container and sends
                // nothing.
                if (input.length == activity.manualCodeLength) {
                    activity.showProgress()
                    activity.viewModel?.onQrScanned(input, false)
                } else {
                    ScaleAnimationHelper(null).animatePress(activity.expandedSheetInputContainer)
                }
            }
            19 -> {
                val viewModel: ReviewDisplayViewModel = `object` as ReviewDisplayViewModel
                // Fetches reviews with false as the only argument.
                viewModel.fetchReviews(false)
            }
            20 -> {
                val fragment: ReviewDisplayFragment = `object` as ReviewDisplayFragment
                // The whole reset is skipped when viewModel is null. Params, filters and tags are
                // cleared before the fetch, so the fetch runs with no filters.
                fragment.viewModel?.let {
                    it.resetPostBackParams()
                    it.clearAllFilters()
                    it.searchableTags.clear()
                    it.fetchReviews(false)
                }
            }
            21 -> {
                val fragment: SubscriptionFragment = `object` as SubscriptionFragment
                val viewModel: SubscriptionViewModel? = fragment.viewModel
                // Tracks the footer button data even when it is null, then resolves that button's
                // click action through the view model.
                UIKitDataTrackerProviderImpl.trackAll(
                    viewModel?.footerContentLD?.value?.buttonData,
                    "tap", null, null, null)
                viewModel?.resolveAction(viewModel.footerContentLD?.value?.buttonData?.clickAction)
            }
            22 -> {
                val fragment: TabsFragment = `object` as TabsFragment
                // Submits a null query.
                fragment.submitSearchQuery(null)
            }
            23 -> {
                val fragment: ConsumerLocationFragment = `object` as ConsumerLocationFragment
                // With no context, no screen is opened, but onLocationReset below still runs.
                fragment.context?.let {
                    // Logged-in users go to bookmarks. Others go to login, tagged with
                    // "ConsumerLocationBookmark" as the source.
                    if (AppNavigator.isLoggedIn()) {
                        fragment.startActivity(Intent(it, NitroBookmarksActivity::class.java))
                    } else {
                        fragment.startActivity(
                            LoginActivityV2.newIntent(
                                it,
                                "ConsumerLocationBookmark"
                            )
                        )
                    }
                }
                // Runs after the new screen has been started.
                fragment.onLocationReset()

            }
            24 -> {
                (`object` as ProfileFragment).shareProfile()
            }
            25 -> {
                val fragment: UpdateContact2FAFragment = `object` as UpdateContact2FAFragment
                // The chosen country returns through onActivityResult under request code 1037, so
                // the fragment's result handling must check that same code.
                fragment.startActivityForResult(
                    Intent(fragment.requireActivity(), CountryChooserActivity::class.java),
                    1037
                )
            }
            26 -> {
                val activity: ZomatoPaySuccessActivity = `object` as ZomatoPaySuccessActivity
                val intent = Intent(activity, HomeActivity::class.java)
                // If HomeActivity is already in the task, the activities above it are cleared and
                // the existing instance receives the intent instead of a new one being created.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                activity.startActivity(intent)
                // Finishes this screen so that going back does not return to it.
                activity.finish()
            }
            27 -> {
                val fragment: ZomatoPayV2CartFragment = `object` as ZomatoPayV2CartFragment
                // Nothing happens when no listener is set.
                fragment.listener?.onCartRetry()
            }
            28 -> {
                (`object` as TooltipWrapper).popupWindow.dismiss()
            }
        }
    }
}
