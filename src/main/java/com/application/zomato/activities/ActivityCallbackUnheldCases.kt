// Codes of ActivityCallback that nothing in the source constructs: the project builds ActivityCallback only
// for codes 0, 1, 3, 4, 5, 6, 7, 9, 17, 18, 19, 21, 24 and 26. These codes need members the source does not
// hold (the wishlist view's interaction, LocationViewHolder's onLocationClicked, the type-19 snippet's
// interaction), so they stay outside the build. ActivityCallback does not call this function; the codes'
// lines stand here as they stood in its when.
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
 * actionType picks the case, and `object` is cast to the class that case expects. A mismatch
 * throws ClassCastException.
 */
internal fun ActivityCallback.unheldOnClick(v: View) {
        when (actionType) {
            11 -> {
                val obj: LocationVideoSnippetVM = `object` as LocationVideoSnippetVM
                // A user who is not logged in gets no animation and no bookmark change. Instead
                // the interaction, if set, is asked to open login.
                if (AppNavigator.isLoggedIn()) {
                    ScaleAnimationHelper(null).animatePress(v)
                    // An offline tap still plays the press animation, but it makes no request and
                    // changes no state, because this check has no else branch.
                    if (NetworkUtils.isNetworkConnected()) {
                        // A missing item or restaurant gives id 0. For example, with item null,
                        // both the bookmark request and onWishlistToggled receive 0.
                        val resId = obj.item?.restaurant?.id ?: 0
                        // isWishlisted is read before setWishlistFlag runs, so the bookmark
                        // request gets the new state while onWishlistToggled still gets the value
                        // from before the tap.
                        AddressAndBookmarkManager.setBookmark("", "", resId, !obj.isWishlisted)
                        // Worked case: for a restaurant with isWishlisted true, the request asks
                        // for false, this callback receives true, and setWishlistFlag is given
                        // false.
                        obj.interaction?.onWishlistToggled(resId, obj.isWishlisted)
                        obj.item?.restaurant?.setWishlistFlag(!obj.isWishlisted)
                        // Data-binding property ids of the wishlist state
                        obj.notifyPropertyChanged(47)
                        // Both ids are notified only after the flag is written, so a binding that
                        // re-reads on either id sees the updated wishlist state.
                        obj.notifyPropertyChanged(45)
                    }
                } else {
                    // The interaction is optional. Without it, a tap by a logged-out user is
                    // dropped with no visible effect.
                    obj.interaction?.openLogin()
                }
            }
            // Code 16 calls interactionListener with no null check, so it must be set on the view
            // holder before the click.
            16 -> (`object` as LocationViewHolder).interactionListener.onLocationClicked()
            else -> {
                // Every code other than 11 and 16 reaches this branch, so its object must be a
                // ZV3ImageTextSnippetType19. The interaction is optional, and currentData is
                // forwarded as it is.
                val obj: ZV3ImageTextSnippetType19 = `object` as ZV3ImageTextSnippetType19
                obj.interaction?.onZV3ImageTextSnippetType19Clicked(obj.currentData)
            }
        }
}
