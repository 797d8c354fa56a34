// Members and cases of n (n.kt) that nothing in the source reaches: the project builds n only as
// n(viewModel, 3) (EditProfileController's retry click), n(this, 25) (GiftCardBalanceFragment's refresh) and
// n(this, 28) (CrystalTopFragmentV2, stored in CrystalMapView.cameraHelper, which nothing invokes). These
// need members the source does not hold (FrameCompositeBinding.secondFrame and a binding on
// CrystalTopFragmentV2, LoginEvent3 and LoginViewModel's countryId/countryIsdCode/eventLiveData,
// ImagePreviewBaseFragment.onMediaCaptured/pendingMediaRequest), so they stay outside the build. n does not
// call these functions; the lines stand here as they stood in n (onDispatchTouch's first line changed to an
// extension; TouchInterceptFrameLayout.TouchEventListener was dropped from n; onActivityResult's when now has
// no else).
package androidx.camera.camera2.internal

import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.R
import com.application.zomato.appblocker.AppBlockerWebViewDialogFragment
import com.application.zomato.bookmarks.views.actionsheets.BookmarkCollectionViewModel
import com.application.zomato.login.v2.LoginEvent3
import com.application.zomato.login.v2.LoginFragment
import com.application.zomato.user.EditProfileController
import com.application.zomato.user.EditProfileViewModel
import com.application.zomato.user.ProfileUpdateCallback
import com.application.zomato.user.genericlisting.viewmodel.GenericListingViewModelImpl
import com.calvizo.calvizoCommonsKit.base.gms.TouchInterceptFrameLayout
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.databinding.FrameCompositeBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.daldelia.quickdelivery.ui.base.payments.views.BasePaymentFragment
import com.library.zomato.chat.ChatInitHelper
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel
import com.library.zomato.ordering.menucart.utils.VersionedStrings
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.order.referral.ReferralActivity
import com.library.zomato.ordering.order.referral.ReferralViewImpl
import com.library.zomato.ordering.utils.ChatEventTracker
import com.library.zomato.ordering.utils.CleverTapTracker
import com.library.zomato.ordering.utils.MiscUtils
import com.library.zomato.ordering.utils.RefreshListener
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetVMImpl
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoViewModel
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceFragment
import com.library.zomato.ordering.zomatoGiftCards.balancePage.viewModel.GiftCardBalanceVM
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardOrderHistoryFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
import com.zomato.zdatakit.utils.AppIntentUtils
import java.net.HttpURLConnection

/**
 * Extension on n that uses target as a CrystalTopFragmentV2 and toggles whether secondFrame lets
 * its ancestors intercept touches for the current gesture. The bare cast on the next line throws
 * ClassCastException for any other target type, even when the event is null or is neither down nor
 * up.
 */
internal fun n.unheldOnDispatchTouch(event: MotionEvent?) {
        target as CrystalTopFragmentV2
        // Down passes true and up passes false. Move, cancel and a null event leave the interception flag
        // as it is.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                (target.binding as FrameCompositeBinding).secondFrame.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                (target.binding as FrameCompositeBinding).secondFrame.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

/**
 * callbackId picks the handler. Id 3 treats target as a LoginFragment waiting for a country
 * choice, and every other id treats it as an ImagePreviewBaseFragment waiting for captured images.
 * A target of the wrong type throws ClassCastException at its cast.
 */
internal fun n.unheldOnActivityResult(result: ActivityResult) {
        when (callbackId) {
            3 -> {
                val fragment = target as LoginFragment
                // -1 is Activity.RESULT_OK. A canceled result, or an OK result with no data
                // intent, leaves the view model and its live data unchanged.
                if (result.resultCode == -1) {
                    val intent = result.data
                    if (intent != null) {
                        val model = fragment.viewModel
                        // Missing extras fall back to country id 1 and ISD code 91. The literal
                        // "91" always parses, so the 91 after the elvis operator is never reached.
                        val intExtra = intent.getIntExtra("country_id", 1)
                        val num = "91".toIntOrNull()
                        val intExtra2 = intent.getIntExtra("country_isd_code", num ?: 91)
                        model.countryId = intExtra
                        // The ISD code is stored as text with a leading plus. For example, an
                        // extra of 44 gives "+44", and with a country id of 5 the event carries
                        // (5, "+44").
                        val num2 = "+$intExtra2"
                        model.countryIsdCode = num2
                        // The model fields are written before the event is posted, so anything
                        // reacting to the event sees the new id and code already stored.
                        model.eventLiveData.setValue(LoginEvent3.UpdateCountryIdAndCode(intExtra, num2))
                    }
                }
            }
            else -> {
                val fragment = target as ImagePreviewBaseFragment
                if (result.resultCode == -1) {
                    // getStringArrayListExtra returns null when there is no data intent or no such
                    // extra. The type check and the null fallback below both end in an empty list,
                    // so onMediaCaptured always receives a non-null list.
                    var stringArrayListExtra = result.data?.getStringArrayListExtra("image_paths")
                    if (stringArrayListExtra !is ArrayList<String>) {
                        stringArrayListExtra = null
                    }
                    if (stringArrayListExtra == null) {
                        stringArrayListExtra = ArrayList<String>()
                    }
                    // An empty list is tracked as PICTURE_NOT_TAKEN, whether it came from a
                    // missing extra or from an empty one. onMediaCaptured is still called with it
                    // afterwards.
                    if (stringArrayListExtra.size == 0) {
                        ChatEventTracker.trackEvent("PICTURE_NOT_TAKEN")
                    }
                    // pendingMediaRequest is passed as it stands, and may be null here. It is read
                    // before the reset below, so this handler sees the request that started the
                    // capture.
                    fragment.onMediaCaptured(fragment.pendingMediaRequest, stringArrayListExtra)
                }
                // The pending request is cleared on every result, OK or not. A later result with
                // no new request would then pass null to onMediaCaptured.
                fragment.pendingMediaRequest = null
            }
        }
}
