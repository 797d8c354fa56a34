package androidx.camera.camera2.internal

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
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
import com.calvizo.calvizoCommonsKit.base.gms.TouchEventDispatcher
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.databinding.FrameCompositeBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.daldelia.quickdelivery.ui.base.payments.views.BasePaymentFragment
import com.library.zomato.chat.ChatInitHelper
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.ordering.feed.model.action.ExecutorUtils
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
 * Shared implementation of several small callbacks; [callbackId] selects the behaviour applied to [target].
 */
class n(
    val target: Any,
    val callbackId: Int
) : CallbackToFutureAdapter.Resolver<Void>, ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener,
    com.google.android.datatransport.runtime.synchronization.a.a_2<Any?>,
    com.google.android.datatransport.runtime.scheduling.persistence.o.c<Any?>,
    com.google.android.datatransport.runtime.scheduling.persistence.o.a<Cursor, Any?>,
    com.google.android.exoplayer2.util.ListenerSet.Event<com.google.android.exoplayer2.Player.Listener>,
    com.google.android.exoplayer2.extractor.l, com.google.android.exoplayer2.source.e0.a,
    com.google.android.exoplayer2.drm.d, com.google.android.exoplayer2.decoder.f.a,
    com.google.firebase.inject.a.a_2<com.google.firebase.crashlytics.internal.a>,
    com.google.android.gms.tasks.Continuation<Any?, Any?>, com.google.android.gms.tasks.OnCompleteListener<Any?>,
    com.google.android.gms.tasks.SuccessContinuation<com.google.firebase.installations.InstallationTokenResult, Void>,
    TouchEventDispatcher.TouchEventListener, RefreshListener, ViewClickListener {

    override fun onRefresh() {
        when (callbackId) {
            4 -> {
                // With callbackId 4 the target is a plain lambda run on pull-to-refresh.
                val pullToRefreshListener = target as Function0<*>
                pullToRefreshListener.invoke()
            }
            else -> {
                val fragment = target as GiftCardBalanceFragment
                // Items and the stored request body and deeplink params are cleared before
                // refreshing, so the reload starts from a bare request.
                fragment.adapter?.clearItems()
                fragment.initModel?.postBody = null
                fragment.initModel?.deeplinkQueryParams = null
                (fragment.viewModelLazy.value as GiftCardBalanceVM).onPullToRefresh()
            }
        }
    }

    override fun onDispatchTouch(event: MotionEvent?) {
        target as CrystalTopFragmentV2
        // Down and up both pass false. Move, cancel and a null event leave the interception flag
        // as it is.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                (target.binding as FrameCompositeBinding).secondFrame.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_UP -> {
                (target.binding as FrameCompositeBinding).secondFrame.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(cursor: Cursor): Any? {
        // Rows are grouped by the long in column 0. An empty cursor leaves the map unchanged, and
        // a row id seen again adds to its existing set.
        val map = target as MutableMap<Long, MutableSet<com.google.android.datatransport.runtime.scheduling.persistence.o.b>>
        while (cursor.moveToNext()) {
            val rowId = cursor.getLong(0)
            var set = map[rowId]
            if (set == null) {
                set = HashSet()
                map[rowId] = set
            }
            set.add(
                com.google.android.datatransport.runtime.scheduling.persistence.o.b(
                    cursor.getString(1),
                    cursor.getString(2)
                )
            )
        }
        // The result lives in the mutated map, so null is returned.
        return null
    }

    override fun onActivityResult(result: ActivityResult) {
        when (callbackId) {
            3 -> {
                val fragment = target as LoginFragment
                // -1 is Activity.RESULT_OK, so a cancelled picker leaves the country unchanged.
                if (result.resultCode == -1) {
                    val intent = result.data
                    if (intent != null) {
                        val model = fragment.viewModel
                        val intExtra = intent.getIntExtra("country_id", 1)
                        // "91" always parses, so the fallback ISD code is 91 either way.
                        val num = "91".toIntOrNull()
                        val intExtra2 = intent.getIntExtra("country_isd_code", num ?: 91)
                        // The model fields are written before the event is posted, so observers
                        // reading the model see the new values.
                        model.countryId = intExtra
                        val num2 = amazonpay.silentpay.a.n("+", intExtra2)
                        model.countryIsdCode = num2
                        model.eventLiveData.setValue(LoginEvent3.UpdateCountryIdAndCode(intExtra, num2))
                    }
                }
            }
            22 -> {
                val fragment = target as BasePaymentFragment
                fragment.onPaymentResult(result)
            }
            23 -> {
                val fragment = target as ChatInitHelper
                val activityResult = result.resultCode
                // Codes 1 to 5 keep the screen open with the no-content view and log the code. Any
                // other code, including -1 and 0, finishes the helper.
                if (activityResult == 1 || activityResult == 2 || activityResult == 3 || activityResult == 4 || activityResult == 5) {
                    fragment.chatView?.showNoContent(true)
                    CrashReporter.logException(
                        Exception(
                            amazonpay.silentpay.a.w(
                                arrayOf<Any?>(activityResult),
                                1,
                                "User exited from ChatSDK with code : %s",
                                "format(this, *args)"
                            )
                        )
                    )
                } else {
                    fragment.finish()
                }
            }
            26 -> {
                val fragment = target as NewTicketActivity
                if (result.resultCode == -1) {
                    val intent = result.data
                    // A missing extra is treated as an empty list. An empty list is still passed
                    // to onFilesSelected after the tracking event.
                    var selectedFiles = intent?.getStringArrayListExtra("selected_media_string_list")
                    if (selectedFiles == null) {
                        selectedFiles = ArrayList<String>()
                    }
                    if (selectedFiles.size == 0) {
                        ChatEventTracker.trackEvent("PICTURE_NOT_SELECTED")
                    }
                    fragment.onFilesSelected(selectedFiles)
                } else {
                    // On any result other than -1, the previously active input is touched again if
                    // one is recorded.
                    val activeInputId = fragment.activeInputId
                    if (activeInputId != null) {
                        fragment.viewModel?.touchInput(activeInputId)
                    }
                }
            }
            else -> {
                val fragment = target as ImagePreviewBaseFragment
                if (result.resultCode == -1) {
                    var stringArrayListExtra = result.data?.getStringArrayListExtra("image_paths")
                    if (stringArrayListExtra !is ArrayList<String>) {
                        stringArrayListExtra = null
                    }
                    if (stringArrayListExtra == null) {
                        stringArrayListExtra = ArrayList<String>()
                    }
                    if (stringArrayListExtra.size == 0) {
                        ChatEventTracker.trackEvent("PICTURE_NOT_TAKEN")
                    }
                    fragment.onMediaCaptured(fragment.pendingMediaRequest, stringArrayListExtra)
                }
                // The pending request is cleared for every result code, so a later result never
                // reuses it.
                fragment.pendingMediaRequest = null
            }
        }
    }

    /**
     * The URI and response headers are ignored, so every source gets the same single extractor.
     */
    override fun e(uri: Uri?, map: Map<String, List<String>>?): Array<com.google.android.exoplayer2.extractor.h> {
        return j()
    }

    override fun j(): Array<com.google.android.exoplayer2.extractor.h> {
        val format = target as com.google.android.exoplayer2.g0
        val decoderFactory = com.google.android.exoplayer2.text.i.a
        return arrayOf(
            if (decoderFactory.b(format)) {
                com.google.android.exoplayer2.text.j(decoderFactory.a(format), format)
            } else {
                com.google.android.exoplayer2.source.n.b(format)
            }
        )
    }

    override fun onComplete(task: com.google.android.gms.tasks.Task<Any?>) {
        val it = target as com.google.firebase.messaging.e0.a
        // The task's result and failure are ignored; d is always called with null.
        it.b.d(null)
    }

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
                // Fetching only starts when the profile is neither loaded nor loading. The loading
                // state is applied first, so repeated clicks during the fetch do nothing.
                if (status != Resource.Status.SUCCESS && status != Resource.Status.LOADING) {
                    editProfileController.applyResource(Resource.Factory.loading(EditProfileController.buildEditProfileData(null)))
                    editProfileController.userFetcher.fetchProfile(ProfileUpdateCallback(editProfileController))
                }
            }
            4 -> {
                val dialog = target as GenericListingViewModelImpl
                dialog.fetchData()
            }
            5 -> {
                BaseRvDataHolderImpl.retryFetchPaginatedData(target as BaseRvDataHolderImpl)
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
                // The code is copied only while the presenter is active and a listener is
                // attached.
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
                dialog.repository.reload()
            }
            11 -> {
                val dialog = target as GiftCardOrderHistoryFragment
                dialog.viewModel?.setRequestType(RequestType.NORMAL)
            }
            12 -> {
                val dialog = target as GiftCardOrderSummaryFragment
                val summaryViewModel = dialog.viewModel
                if (summaryViewModel != null) {
                    val arguments = dialog.arguments
                    // A missing arguments bundle or order id passes null to setErrorMessage.
                    summaryViewModel.setErrorMessage(arguments?.getString("KEY_ORDER_ID"))
                }
            }
            else -> {
                val dialog = target as CrystalFragmentV2VMImpl
                // Both flags are set to true together.
                dialog.isVisibleLiveData.setValue(true)
                dialog.ncvVisibleLiveData.setValue(true)
            }
        }
    }

    override fun r(): Any? {
        val initializer = target as com.google.android.datatransport.runtime.scheduling.jobscheduling.i
        val arrayList = initializer.b.G0()
        // Every context returned by G0() is passed to c.b with the same value 1. An empty list
        // does nothing.
        for (transportContext in arrayList) {
            initializer.c.b(transportContext, 1)
        }
        return null
    }

    override fun b(): Any? {
        val database = target as SQLiteDatabase
        // The transaction is begun here but not ended, so whoever runs this callback must end it
        // on this database.
        database.beginTransaction()
        return null
    }

    override fun d(provider: com.google.firebase.inject.b<com.google.firebase.crashlytics.internal.a>) {
        val it = target as com.google.firebase.crashlytics.internal.c
        // The logging call runs before the provider's instance is stored.
        com.google.firebase.crashlytics.internal.e.c.a(3)
        // The provider is read once here, and its current instance is kept in b.
        it.b.set(provider.get())
    }

    override fun then(tokenResult: com.google.firebase.installations.InstallationTokenResult): com.google.android.gms.tasks.Task<Void> {
        val connection = target as HttpURLConnection
        val token = tokenResult.token
        // The installation token is sent as a request header on this connection.
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", token)
        // An already completed task is returned, so chained work continues right after the header
        // is set.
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
        return null
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): String {
        when (callbackId) {
            0 -> {
                val camera2CameraImpl = target as Camera2CameraImpl
                // A second release finds a completer already stored, so checkState receives false
                // before the field would be overwritten.
                val existingCompleter = camera2CameraImpl.o_2
                val isFirstRelease = existingCompleter == null
                val str = "Camera can only be released once, so release completer should be null on creation."
                MiscUtils.checkState(str, isFirstRelease)
                // The completer is stored on the camera and is not completed here; only the code
                // holding o_2 can resolve this future.
                camera2CameraImpl.o_2 = completer
                return "Release[camera=$camera2CameraImpl]"
            }
            1 -> {
                val session = target as i1
                session.r = completer
                return "StartStreamingFuture[session=$session]"
            }
            else -> {
                val future = target as com.google.common.util.concurrent.r
                // The returned string only labels the future for debugging and has no effect on
                // its outcome.
                androidx.camera.core.impl.utils.futures.f.f(false, future, completer, ExecutorUtils.executor())
                return "nonCancellationPropagating[$future]"
            }
        }
    }

    override fun invoke(listener: com.google.android.exoplayer2.Player.Listener) {
        when (callbackId) {
            // callbackId 8 and 9 read track and metadata state from the target. Any other id
            // treats the target as track selection parameters.
            8 -> {
                val playbackInfo = target as com.google.android.exoplayer2.v0
                listener.onTracksChanged(playbackInfo.i.d)
            }
            9 -> {
                val player = target as com.google.android.exoplayer2.c0
                listener.onMediaMetadataChanged(player.F)
            }
            else -> {
                val parameters = target as com.google.android.exoplayer2.trackselection.j
                listener.onTrackSelectionParametersChanged(parameters)
            }
        }
    }

    override fun h(item: com.google.android.exoplayer2.m0): com.google.android.exoplayer2.drm.c {
        // The media item is ignored, and the same target is returned for every item.
        return target as com.google.android.exoplayer2.drm.c
    }
}
