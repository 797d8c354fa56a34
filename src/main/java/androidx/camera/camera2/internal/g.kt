package androidx.camera.camera2.internal

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.application.zomato.R
import com.application.zomato.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.application.zomato.login.v2.LoginActivityV2
import com.application.zomato.main.MainCallback
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.upload.UploadManager
import com.calvizo.calvizoCommonsKit.base.gms.DeliveryMapFragment
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.gms.maps.GoogleMap
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedFragment
import com.daldelia.quickdelivery.ui.screens.print.CalvizoPrintActivity
import com.daldelia.quickdelivery.ui.screens.print.PrintConstants
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintLandingPageFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.sushilib.organisms.stacks.StackLayout
import com.zomato.ui.android.activities.phoneverification.OtpHelper

import java.util.Locale
import java.util.concurrent.ScheduledFuture

/**
 * Shared callback implementation; [dispatchType] selects which behaviour applies to [target].
 */
class g(@JvmField val target: Any?, @JvmField val dispatchType: Int) :
    CallbackToFutureAdapter.Resolver<Any?>,
    MainCallback,
    SwipeRefreshLayout.OnRefreshListener,
    UploadManager.UpdateListener,
    GoogleMap.OnMapLoadedCallback,
    com.clevertap.android.sdk.task.i<Any?>,
    com.google.android.datatransport.runtime.scheduling.persistence.o.a<Any?, Any?>,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any?>,
    com.google.android.exoplayer2.e0.e,
    com.google.android.exoplayer2.extractor.a.d,
    MediaCodecUtil.f<Any?>,
    com.google.android.exoplayer2.scheduler.a.b,
    com.google.android.exoplayer2.source.rtsp.c.a,
    com.google.android.exoplayer2.drm.d,
    com.google.firebase.crashlytics.internal.breadcrumbs.b,
    com.google.android.gms.tasks.Continuation<Any?, Any?>,
    com.google.android.gms.tasks.OnSuccessListener<Any?>,
    com.google.android.gms.tasks.OnCompleteListener<Any?>,
    com.google.android.gms.tasks.OnFailureListener,
    ActivityResultCallback<Any?>,
    GoogleMap.OnCameraMoveListener,
    NestedScrollView.OnScrollChangeListener,
    com.google.firebase.components.d<Any?> {

    override fun onRefresh() {
        // Any other dispatchType is treated as a HomeListFragment target; a target of another type
        // throws ClassCastException.
        when (dispatchType) {
            4 -> {
                val fragment = target as HomeListGenericHeaderFragment
                fragment.viewModel.onSwipeRefresh()
            }
            6 -> {
                val fragment = target as ProPlanPageV2Fragment
                fragment.presenter?.refresh()
            }
            23 -> {
                val fragment = target as FeedFragment
                // The library is notified before the feed data is fetched again.
                QuickDeliveryLib.getInstance().onFeedRefresh()
                fragment.viewModel.fetchRefreshData()
            }
            else -> {
                val fragment = target as HomeListFragment
                // The flag is set before the view model call so it is already true while that
                // refresh runs.
                fragment.isPullToRefresh = true
                fragment.viewModel.onPullToRefresh()
            }
        }
    }

    override fun a(handler: com.google.firebase.crashlytics.internal.breadcrumbs.a) {
        val proxy = target as com.google.firebase.crashlytics.a
        // Locking on proxy keeps the type check and both handler calls together against other
        // holders of the same lock.
        synchronized(proxy) {
            // The handler is also recorded in proxy.c only while proxy.b is a breadcrumbs.c;
            // proxy.b receives it in every case.
            if (proxy.b is com.google.firebase.crashlytics.internal.breadcrumbs.c) {
                proxy.c.add(handler)
            }
            proxy.b.a(handler)
        }
    }

    override fun apply(input: Any?): Any? {
        val store = target as com.google.android.datatransport.runtime.scheduling.persistence.o
        val database = input as SQLiteDatabase
        // Every row of log_event_dropped is deleted first, then the upload time from store.b.a()
        // is written; both run on the database passed in, and null is returned.
        database.compileStatement("DELETE FROM log_event_dropped").execute()
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.a()).execute()
        return null
    }

    override fun onFailure(exception: Exception) {
        when (dispatchType) {
            22 -> RemoteConfigManager.b(target as RemoteConfigManager, exception)
            else -> {
                // A null listener makes the failure a no-op.
                val listener = target as OtpHelper.OtpListener?
                listener?.onFailure()
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when (dispatchType) {
            24 -> {
                val activity = target as CalvizoPrintActivity
                val uri = result as Uri?
                if (uri != null) {
                    val extensionFromMimeType = MimeTypeMap.getSingleton()
                        .getExtensionFromMimeType(activity.contentResolver.getType(uri))
                    if (extensionFromMimeType in PrintConstants.SUPPORTED_FILE_EXTENSIONS) {
                        val descriptor = activity.contentResolver?.openFileDescriptor(uri, "r")
                        if (descriptor != null) {
                            // Files above 10 MB are rejected
                            val handled: Unit? = if (descriptor.statSize <= 10000000L) {
                                (activity.currentFragment as? CalvizoPrintLandingPageFragment)?.let {
                                    it.viewModel.fileType = extensionFromMimeType
                                }
                                (activity.currentFragment as? CalvizoPrintLandingPageFragment)?.let {
                                    it.viewModel.fileUriObserver.postValue(uri)
                                }
                            } else {
                                (activity.currentFragment as? CalvizoPrintLandingPageFragment)?.let {
                                    it.showErrorState(
                                        R.drawable.qd_ic_uploading_error,
                                        true,
                                        ResourceHelper.getString(R.string.file_size_too_large_title),
                                        ResourceHelper.getString(R.string.file_size_too_large_subtitle)
                                    )
                                }
                            }
                            // handled is null only when the current fragment is not a landing
                            // page.
                            if (handled != null) {
                                return
                            }
                        }
                        // The file could not be opened or no landing page is shown
                        (activity.currentFragment as? CalvizoPrintLandingPageFragment)?.showErrorState(
                            R.drawable.qd_ic_uploading_error,
                            true,
                            ResourceHelper.getString(R.string.general_error_title),
                            ResourceHelper.getString(R.string.general_error_subtitle)
                        )
                    } else {
                        (activity.currentFragment as? CalvizoPrintLandingPageFragment)?.showErrorState(
                            R.drawable.qd_ic_uploading_error,
                            true,
                            ResourceHelper.getString(R.string.invalid_file_title),
                            amazonpay.silentpay.a.q(
                                ResourceHelper.getString(R.string.invalid_file_subtitle_beginning),
                                extensionFromMimeType?.uppercase(Locale.getDefault()),
                                ResourceHelper.getString(R.string.invalid_file_subtitle_end)
                            )
                        )
                    }
                }
            }
            else -> {
                val fragment = target as NotificationPermissionFragment
                // A null or non-Boolean result throws here.
                val isGranted = result as Boolean
                if (isGranted) {
                    fragment.listener?.onPermissionGranted()
                } else {
                    fragment.listener?.onPermissionDenied()
                }
            }
        }
    }

    override fun onComplete() {
        val activity = target as Activity
        // A uid of 0 counts as logged out and sends the user to login; the activity finishes
        // either way.
        if (SharedPrefs.getInt("uid", 0) == 0) {
            Toast.makeText(activity, ResourceHelper.getString(R.string.logged_out_successfully), Toast.LENGTH_SHORT).show()
            val intent = LoginActivityV2.newIntent(activity, "Logout")
            intent.putExtra("fromSplash", true)
            activity.startActivity(intent)
        }
        activity.finish()
    }

    override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val source = target as com.google.android.gms.tasks.TaskCompletionSource<Any?>
        // A successful task's result goes to setResult; otherwise setException is called only with a
        // non-null exception, so a task with neither leaves source untouched.
        if (task.isSuccessful) {
            source.setResult(task.result)
        } else if (task.exception != null) {
            source.setException(task.exception)
        }
        return null
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): String {
        // The returned string becomes the future's debug tag; completion itself is handed to the
        // executor or stored for later.
        when (dispatchType) {
            0 -> {
                val focusControl = target as l
                focusControl.c_3.execute(i(focusControl, 0, completer))
                return "triggerAf"
            }
            1 -> {
                val camera = target as Camera2CameraImpl
                camera.c_3.execute(androidx.asynclayoutinflater.view.b(camera, 5, completer))
                // getAndIncrement gives each release its own number, e.g. Release[request=0] and
                // then Release[request=1].
                return "Release[request=" + camera.m.getAndIncrement() + "]"
            }
            else -> {
                (target as androidx.camera.view.b0).k.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    override fun invoke(listener: Any) {
        when (dispatchType) {
            10 -> {
                val playbackInfo = target as com.google.android.exoplayer2.v0
                val eventListener = listener as com.google.android.exoplayer2.Player.Listener
                // Both callbacks receive playbackInfo.g, so a listener overriding either one is
                // notified.
                eventListener.onLoadingChanged(playbackInfo.g)
                eventListener.onIsLoadingChanged(playbackInfo.g)
            }
            else -> (listener as com.google.android.exoplayer2.analytics.q).q()
        }
    }

    override fun j(timeUs: Long): Long {
        val metadata = target as com.google.android.exoplayer2.extractor.p
        // Multiplying before dividing keeps sub-second precision; for example timeUs 1,500,000
        // with metadata.e 48,000 gives 72,000, which is then clamped into 0..metadata.j - 1 so it
        // never points past the last entry.
        return com.google.android.exoplayer2.util.c0.j(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L)
    }

    override fun onComplete(task: com.google.android.gms.tasks.Task<Any?>) {
        (target as ScheduledFuture<*>).cancel(false)
    }

    override fun l(decoderInfo: Any?): Int {
        val format = target as com.google.android.exoplayer2.g0
        val codecInfo = decoderInfo as com.google.android.exoplayer2.mediacodec.m
        // The score starts at -1 and stays there when the query throws; otherwise it is 1 if
        // codecInfo.c(format) holds and 0 if not.
        var score = -1
        try {
            score = if (codecInfo.c(format)) 1 else 0
        } catch (e: MediaCodecUtil.DecoderQueryException) {
            // Decoders that cannot be queried keep a score of -1
        }
        return score
    }

    override fun onUpdate() {
        val interaction = target as RestaurantAdapterInteractionImpl
        // Nothing is refreshed while the view model is null.
        interaction.viewModel?.let {
            it.repository.refreshSnippet("upload_progress_photo")
        }
    }

    override fun onCameraMove() {
        val fragment = target as LocationMapFragment
        // The loading state is shown only when no POI animation runs and the pin is visible.
        if (!fragment.isPoiAnimating && fragment.shouldShowPin) {
            val searchHost = fragment.listenerRef?.get() as LocationMapFragment.SearchHost?
            searchHost?.getAutocompleteInlineHeader()?.setLoading(true)
        }
        // POI titles are cleared on every camera move.
        fragment.binding.poiTitleContainer.removeAllViews()
        // setValue changes the value at once; LiveData allows it only on the main thread, where
        // this callback runs.
        if (fragment.binding.poiTitlePinV2.measuredWidth > 0 && !fragment.shouldAnimateCamera) {
            fragment.viewmodel.liveData.setValue(null)
        }
    }

    override fun onMapLoaded() {
        val mapFragment = target as DeliveryMapFragment
        mapFragment.onCameraListener?.onComplete()
    }

    override fun onSuccess(result: Any?) {
        when (dispatchType) {
            8 -> {
                val controller = target as com.clevertap.android.sdk.inbox.i
                controller.g.b()
            }
            else -> {
                val messaging = target as FirebaseMessaging
                val topicsSubscriber = result as com.google.firebase.messaging.a0
                val autoInit = messaging.g
                // autoInit.c is read under the autoInit lock; when it is null, messaging.a_5.i()
                // decides.
                val isAutoInitEnabled = synchronized(autoInit) {
                    autoInit.a()
                    autoInit.c ?: messaging.a_5.i()
                }
                if (isAutoInitEnabled && topicsSubscriber.h.a() != null) {
                    // topicsSubscriber.g is read under its own lock, and f(0L) runs only when it
                    // is false, so a pending sync is not scheduled twice.
                    val isSyncScheduled = synchronized(topicsSubscriber) {
                        topicsSubscriber.g
                    }
                    if (!isSyncScheduled) {
                        topicsSubscriber.f(0L)
                    }
                }
            }
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        StackLayout.handleScrollChange(target as StackLayout, v)
    }

    override fun f(container: com.google.firebase.components.p): Any? {
        return when (dispatchType) {
            // Type 0 returns the same target for every container.
            0 -> target
            else -> RemoteConfigRegistrar.a(target as com.google.firebase.components.o, container)
        }
    }

    override fun h(mediaItem: com.google.android.exoplayer2.m0): com.google.android.exoplayer2.drm.c {
        // The mediaItem is ignored; every item gets the same target.
        return target as com.google.android.exoplayer2.drm.c
    }
}
