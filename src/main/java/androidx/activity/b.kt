/*
 * Runs one UI task on a target of any type, picked by an integer code, and casts the target to the
 * type that code expects before acting. Posting an instance to a handler or view delays the work
 * to a later pass. The code and target are fixed at construction, and an unlisted code throws
 * UnsupportedOperationException from run. Most branches make a single call, while the referral and
 * deep-link branches hold larger logic.
 */
package androidx.activity

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.qrScanner.domain.QrScanViewModel
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.search.events.viewModel.EventsViewModel
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartActivity
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterOverlay
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.utils.CommonUtils3
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.android.footer.data.FooterData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import payments.zomato.paymentkit.wallets.activity.WalletActivity

/** Runnable whose work is picked by [a] and applied to the target [b]. */
class b(@JvmField val b: Any, @JvmField val a: Int) : Runnable {

    /**
     * Each branch casts b without checking, so a code paired with a target of another type throws
     * ClassCastException when the task runs.
     */
    override fun run() {
        when (a) {
            0 -> (b as ComponentActivity).invalidateMenu()
            // Codes 1-5 (camera, emoji2, room internals): moved to bCases.kt.
            6 -> {
                // Decides whether the collapsing toolbar may scroll by checking whether every list
                // item already fits on screen above the bottom buttons.
                val fragment = b as BrandReferralFragment
                val manager: LinearLayoutManager? =
                    fragment.contentRecyclerView?.layoutManager as? SpanLayoutConfigGridLayoutManager
                // Holds the last completely visible position, or 0 when the list has no grid
                // layout manager. It is raised below when the partly visible last item ends above
                // the buttons.
                var firstVisibleItemPosition = manager?.findLastCompletelyVisibleItemPosition() ?: 0
                val lastVisibleItemPosition = manager?.findLastVisibleItemPosition() ?: 0
                val itemCount = fragment.adapter?.itemCount ?: 0
                // Skips all work only when the list is empty and no position was found, which
                // leaves the toolbar flags unchanged.
                if (itemCount != 0 || firstVisibleItemPosition != 0) {
                    if (firstVisibleItemPosition != lastVisibleItemPosition) {
                        val lastView = manager?.findViewByPosition(lastVisibleItemPosition)
                        val lastViewRect = Rect()
                        lastView?.getGlobalVisibleRect(lastViewRect)
                        val buttonRect = Rect()
                        fragment.bottomButtonLayout?.getGlobalVisibleRect(buttonRect)
                        // The last item counts once it ends above the bottom buttons
                        if (lastViewRect.bottom < buttonRect.top) {
                            firstVisibleItemPosition = lastVisibleItemPosition
                        }
                    }
                    // Example: with 5 items and position 4 reached, 5 <= 5 holds, so every item
                    // fits and scrolling is switched off. At position 3 the check fails and
                    // scrolling stays on.
                    if (itemCount <= firstVisibleItemPosition + 1) {
                        fragment.setAppBarDragEnabled(false)
                        val layoutParams = fragment.collapsingToolbar?.layoutParams as? AppBarLayout.LayoutParams
                        if (layoutParams != null) {
                            // Zero clears every scroll flag, which pins the toolbar in place. The
                            // params are assigned back to the toolbar so it picks up the change.
                            layoutParams.scrollFlags = 0
                            fragment.collapsingToolbar?.layoutParams = layoutParams
                        }
                    } else {
                        fragment.setAppBarDragEnabled(true)
                        val layoutParams = fragment.collapsingToolbar?.layoutParams as? AppBarLayout.LayoutParams
                        if (layoutParams != null) {
                            // 3 combines the scroll and exit-until-collapsed flags, so the toolbar
                            // scrolls away but stops at its collapsed height.
                            layoutParams.scrollFlags = 3
                            fragment.collapsingToolbar?.layoutParams = layoutParams
                        }
                    }
                }
            }
            // Asks the coordinator's parent for a new layout pass instead of the coordinator
            // itself.
            7 -> (b as CoordinatorLayout).parent.requestLayout()
            8 -> TabbedRestaurantActivity.handlePendingUpdate(b as TabbedRestaurantActivity)
            // 8 is View.GONE, which hides the image and also frees the space it took.
            9 -> (b as MediaShowCaseFragment).everydayCookImage.visibility = 8
            10 -> (b as QrScanViewModel).setProcessing(false)
            // Also sets GONE, through a null-safe call, so nothing happens when the loader view is
            // absent.
            11 -> (b as QrCaptureActivity).loaderView?.visibility = 8
            // Codes 12, 14, 16, 17 and 20 stand in bUnheldCases.kt (nothing builds b for them).
            13 -> {
                val router = b as DeepLinkRouter
                // Stays -1 when no city is known, and that value is still passed on to the wallet
                // screen.
                var cityId = -1
                val paymentsHelper: PaymentsFunctions = PaymentSdkClient(
                    router,
                    TokenRequest("DELIVERY", "" + SharedPrefs.getUid()),
                    false
                )
                if (LocationController.getCity() != null) {
                    cityId = LocationController.getCity()!!.id
                }
                // Sets up the payment client before the wallet screen opens. The token request
                // carries the literal "DELIVERY" and the user id turned into a string.
                paymentsHelper.ensureInitialized()
                // Resolves the hosting activity from the router. If none is found, it throws
                // RuntimeException and the wallet screen is never started.
                val activity: Activity = CommonUtils3.findActivity(router)
                    ?: throw RuntimeException("[CRASH] Activity context not provided")
                val intent = Intent(activity, WalletActivity::class.java)
                intent.putExtra("city_id", cityId)
                router.startActivity(intent)
                // Sets handled before finish, after the wallet activity has already been started
                // from the router.
                router.handled = true
                router.finish()
            }
            15 -> {
                val fragment = b as SubscriptionFragment
                // Applies base side padding, no top padding and a bottom padding picked by the
                // footer. The bottom is size_40 when the footer LiveData, its value or its second
                // button is null, and size_100 otherwise. Nothing happens when the container is
                // null.
                val view = fragment.contentContainerLayout
                if (view != null) {
                    view.setPadding(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.zerodp),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        if (fragment.viewModel?.footerContentLD?.value?.bottomButton2Data == null)
                            ResourceHelper.getDimensionPixelOffset(R.dimen.size_40)
                        else
                            ResourceHelper.getDimensionPixelOffset(R.dimen.size_100)
                    )
                }
            }
            // Code 18 (appcompat's locale task): moved to bCases.kt.
            19 -> (b as ZomatoPayV2CartActivity).showCartFragment()
            // Codes 21-28 and the else branch (facebook, exoplayer, Firestore internals): moved to bCases.kt.
            else -> throw UnsupportedOperationException("library runnable $a")
        }
    }
}
