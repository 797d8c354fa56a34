/*
 * Lets one object serve as several Android, AndroidX and Play services callback interfaces. The
 * integer callbackId picks the branch that runs, and target is cast to the type that branch
 * expects. Refresh and click callbacks mostly forward to a reload or fetch method on the target.
 * Activity results route payment, chat and media-picker outcomes. The two then methods bridge Play
 * services tasks. The only state is the two constructor values, so an instance's behaviour is
 * fixed when it is built, and a target whose type doesn't match its id's branch throws
 * ClassCastException at the cast.
 */
package androidx.camera.camera2.internal

import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.R
import com.application.zomato.appblocker.AppBlockerWebViewDialogFragment
import com.application.zomato.bookmarks.views.actionsheets.BookmarkCollectionViewModel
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
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardOrderHistoryFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.activities.fragments.base.ImagePreviewBaseFragment
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import com.zomato.ui.atomiclib.data.interfaces.ViewClickListener
import com.zomato.zdatakit.utils.AppIntentUtils
import java.net.HttpURLConnection

/**
 * Shared implementation of several small callbacks; [callbackId] selects the behaviour applied to [target].
 */
class n(
    val target: Any,
    val callbackId: Int
) : ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener,
    com.google.android.gms.tasks.Continuation<Any?, Any?>,
    com.google.android.gms.tasks.SuccessContinuation<com.google.firebase.installations.InstallationTokenResult, Void>,
    RefreshListener, ViewClickListener, RefreshClickListener {

    /**
     * Id 4 treats target as a plain no-argument lambda, and every other id assumes a
     * GiftCardBalanceFragment.
     */
    override fun onRefresh() {
        when (callbackId) {
            4 -> {
                val pullToRefreshListener = target as Function0<*>
                pullToRefreshListener.invoke()
            }
            else -> {
                // Clears the shown items and drops the init model's postBody and deeplink query
                // params before asking the view model to reload, so the reload isn't sent with the
                // earlier body or params.
                val fragment = target as GiftCardBalanceFragment
                fragment.adapter?.clearItems()
                fragment.initModel?.postBody = null
                fragment.initModel?.deeplinkQueryParams = null
                fragment._viewModel.onPullToRefresh()
            }
        }
    }


    /**
     * Any id other than 22, 23 or 26 matches no branch, and the result is ignored.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (callbackId) {
            // 3 (LoginFragment's country pick) and the else branch (ImagePreviewBaseFragment) stand in nUnheldCases.kt.
            22 -> {
                val fragment = target as BasePaymentFragment<*, *>
                fragment.onPaymentResult(result)
            }
            23 -> {
                val fragment = target as ChatInitHelper
                val activityResult = result.resultCode
                // Result codes 1 through 5 all count as an abnormal exit. The chat view shows its
                // empty state and the code is logged as a non-fatal exception; for example, code 3
                // logs "User exited from ChatSDK with code : 3". Any other code, including
                // RESULT_OK (-1) and RESULT_CANCELED (0), finishes the helper instead.
                if (activityResult == 1 || activityResult == 2 || activityResult == 3 || activityResult == 4 || activityResult == 5) {
                    fragment.chatView?.showNoContent(true)
                    CrashReporter.logException(
                        Exception(
                            "User exited from ChatSDK with code : %s".format(activityResult)
                        )
                    )
                } else {
                    fragment.finish()
                }
            }
            26 -> {
                val fragment = target as NewTicketActivity
                // -1 is Activity.RESULT_OK. Any other code, such as a cancelled picker, calls
                // touchInput on the view model for the input that was active, and only if one is
                // recorded.
                if (result.resultCode == -1) {
                    val intent = result.data
                    var selectedFiles = intent?.getStringArrayListExtra("selected_media_string_list")
                    // A missing extra becomes an empty list, so onFilesSelected always gets a
                    // non-null list. An empty selection is tracked as PICTURE_NOT_SELECTED but is
                    // still passed on.
                    if (selectedFiles == null) {
                        selectedFiles = ArrayList<String>()
                    }
                    if (selectedFiles.size == 0) {
                        ChatEventTracker.trackEvent("PICTURE_NOT_SELECTED")
                    }
                    fragment.onFilesSelected(selectedFiles)
                } else {
                    val activeInputId = fragment.activeInputId
                    if (activeInputId != null) {
                        fragment.viewModel?.touchInput(activeInputId)
                    }
                }
            }
        }
    }

    /**
     * Only id 2 uses view, forwarding it to the state data's own refresh listener. Every id above
     * 12 falls into the Crystal branch.
     */
    override fun onClick(view: View?) {
        when (callbackId) {
            0 -> {
                val dialog = target as AppBlockerWebViewDialogFragment
                dialog.loadContent()
            }
            1 -> {
                val dialog = target as BookmarkCollectionViewModel
                dialog.repo.refresh(null)
            }
            2 -> {
                val dialog = target as LoadingErrorStateData
                dialog.refreshClickListener?.onClick(view)
            }
            3 -> {
                val editProfileController = (target as EditProfileViewModel).controller
                val status = editProfileController.profileResource.status
                // No reload starts while a load is in flight or after a success, so repeated taps
                // don't start parallel fetches. Otherwise the loading state is applied first, with
                // edit-profile data built from null. The user is then fetched with a callback
                // bound to this controller.
                if (status != Resource.Status.SUCCESS && status != Resource.Status.LOADING) {
                    editProfileController.applyResource(Resource.loading(EditProfileController.buildEditProfileData(null)))
                    editProfileController.userFetcher.onUserLoaded(ProfileUpdateCallback(editProfileController))
                }
            }
            4 -> {
                val dialog = target as GenericListingViewModelImpl
                dialog.fetchData()
            }
            5 -> {
                (target as BaseRvDataHolderImpl<*>).callLoadMoreRequest()
            }
            6 -> {
                val dialog = target as FullScreenVideoPlayer0ViewModel
                dialog.repository.provideData()
            }
            7 -> {
                val dialog = target as PromoActivity
                dialog.fetchPromos()
            }
            8 -> {
                val presenter = (target as ReferralActivity).presenter
                // Copying happens only while the presenter is active and has a listener. The
                // listener is cast to ReferralViewImpl to reach the activity that the clipboard
                // call needs. VersionedStrings chooses the toast text between the promo-code and
                // coupon-code strings, and the analytics event is sent only after the copy.
                if (presenter.active) {
                    val view = presenter.listener
                    if (view != null) {
                        val shareCode = presenter.shareCode
                        val context = (view as ReferralViewImpl).activity
                        val versionedString = VersionedStrings.getVersionedString(
                            R.string.payment_toast_copy_promocode,
                            R.string.payment_toast_copy_couponcode
                        )
                        AppIntentUtils.copyToClipboard(context, shareCode, versionedString)
                        CleverTapUtils.sendEvent(CleverTapTracker.createEvent("Get_Free_Meals_Promo_Code_Copied"))
                    }
                }
            }
            9 -> {
                val dialog = target as GenericBottomSheetVMImpl
                dialog.fetchBottomSheetData()
            }
            10 -> {
                val dialog = target as FullScreenVideoViewModel
                dialog.repository.fetchPlaylist()
            }
            11 -> {
                val dialog = target as GiftCardOrderHistoryFragment
                // Only resets the request type to NORMAL; no fetch is started here.
                dialog.viewModel?.requestType = RequestType.NORMAL
            }
            12 -> {
                val dialog = target as GiftCardOrderSummaryFragment
                val summaryViewModel = dialog.viewModel
                // The order id is null when the arguments or the key are absent, and it is passed
                // to setErrorMessage as it is.
                if (summaryViewModel != null) {
                    val arguments = dialog.arguments
                    summaryViewModel.setErrorMessage(arguments?.getString("KEY_ORDER_ID"))
                }
            }
            else -> {
                // Both flags use setValue, which LiveData allows only on the main thread, where
                // click callbacks are delivered.
                val dialog = target as CrystalFragmentV2VMImpl
                dialog.isVisibleLiveData.setValue(true)
                dialog.ncvVisibleLiveData.setValue(true)
            }
        }
    }

    /**
     * Adds the installation token as a request header. This must happen before the connection
     * connects, because HttpURLConnection rejects new request properties after that. The returned
     * task is already complete with a null Void, so work chained on it proceeds at once.
     */
    override fun then(tokenResult: com.google.firebase.installations.InstallationTokenResult): com.google.android.gms.tasks.Task<Void> {
        val connection = target as HttpURLConnection
        val token = tokenResult.token
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", token)
        return com.google.android.gms.tasks.Tasks.forResult(null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? {
        val completionSource = target as com.google.android.gms.tasks.TaskCompletionSource<Any?>
        // A successful task's result is copied. Otherwise only a non-null exception
        // is forwarded, and a null one leaves completionSource untouched.
        if (task.isSuccessful) {
            completionSource.trySetResult(task.result)
        } else {
            val exception = task.exception
            if (exception != null) {
                completionSource.trySetException(exception)
            }
        }
        // trySetResult and trySetException leave an already completed source unchanged, so a
        // second completion is dropped. The null return carries nothing; the outcome is observed
        // through completionSource.
        return null
    }

}
