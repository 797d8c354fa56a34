package androidx.camera.camera2.internal

import android.animation.ValueAnimator
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Bundle
import android.view.Surface
import android.view.View
import androidx.camera.core.CameraX
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.camera.core.impl.CameraInternal
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Consumer
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.brandreferral.view.FragmentAnimatorListener
import com.application.zomato.brandreferral.view.ViewAnimationUpdateListener
import com.application.zomato.data.UserProfileTour
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.tours.ProfileTourHelper
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.util.Logger
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.library.zomato.ordering.utils.ExceptionLogger
import com.zomato.ui.android.utils.ViewUtils
import io.grpc.Status
import kotlin.jvm.internal.Ref

/**
 * Runs one of several deferred tasks, chosen by [id], on [target] with [param].
 */
class j : Runnable {
    @JvmField
    val id: Int
    @JvmField
    val target: Any?
    @JvmField
    val param: Any?

    constructor(target: Any?, id: Int, param: Any?) {
        this.id = id
        this.target = target
        this.param = param
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts target and param without checking, so a wrong pair for an id throws
        // ClassCastException only when run() executes, not at construction. Ids 0 to 28 have their
        // own branches; any other id falls to the last branch, which expects an AppStartTrace.
        when (id) {
            0 -> (target as androidx.camera.core.impl.e).c(param as CameraCaptureFailure)

            1 -> {
                val surface = target as Surface
                val surfaceTexture = param as SurfaceTexture
                // The surface is released before its texture. Both are released every time this
                // branch runs.
                surface.release()
                surfaceTexture.release()
            }

            2 -> {
                val value = target as androidx.camera.core.c
                val observer = param as androidx.camera.core.impl.c0.a<Any?>
                observer.a(value)
            }

            3 -> CameraX.a(target as CameraX, param as CallbackToFutureAdapter.a<Void>)

            4 -> {
                val imageCapture = target as ImageCapture
                val callback = param as ImageCapture.l
                callback.b(ImageCaptureException(4, "Not bound to a valid Camera [$imageCapture]", null))
            }

            5 -> {
                val resultListener = target as Consumer<Any>
                val surface = param as Surface
                resultListener.accept(androidx.camera.core.f(3, surface))
            }

            6 -> {
                val repository = target as androidx.camera.core.impl.l
                val camera = param as CameraInternal
                // The removal, the empty check and the reset happen under one lock, so two
                // removals running together cannot both see the set empty. On the last removal, e
                // must be non-null or !! throws.
                synchronized(repository.a) {
                    repository.c.remove(camera)
                    if (repository.c.isEmpty()) {
                        // e is completed with null, then e and d are cleared, so the next removal
                        // that empties the set needs a new e.
                        repository.e!!.a(null)
                        repository.e = null
                        repository.d = null
                    }
                }
            }

            7 -> (target as PreviewView.a).`this$0`.k.a(param as SurfaceRequest)
            8 -> (target as androidx.core.content.res.f.e).d(param as Typeface)

            9 -> {
                target as FragmentStrictMode.b
                param as Violation
                throw NullPointerException()
            }

            10 -> {
                val rootView = target as View
                val action = param as BottomSheetBookmarkCollectionAction
                val height = rootView.height
                val peekHeight = action.getPeekHeight()
                val behavior = BottomSheetBehavior.from(rootView.parent as View)
                behavior.setPeekHeight(peekHeight)
                // The view is never shorter than the peek height. With height 300 and peek 450 it
                // becomes 450; with height 600 it stays 600.
                rootView.layoutParams.height = if (height <= action.getPeekHeight()) action.getPeekHeight() else height
            }

            11 -> {
                val fragment = target as BrandReferralFragment
                val items = param as List<Nothing>
                fragment.adapter?.setItems(items)
                // The previous animator is cancelled before it is replaced, so two animators never
                // drive the fragment at once. The new one runs from 0 to animationEndValue over
                // 1000 ms.
                fragment.animator?.cancel()
                val screenWidth = ViewUtils.getScreenWidth()
                val animator = ValueAnimator.ofInt(0, fragment.animationEndValue)
                fragment.animator = animator
                animator?.interpolator = androidx.interpolator.view.animation.b()
                fragment.animator?.addUpdateListener(ViewAnimationUpdateListener(screenWidth, 0, fragment))
                fragment.animator?.addListener(FragmentAnimatorListener(fragment))
                fragment.animator?.duration = 1000L
                fragment.animator?.start()
            }

            12 -> {
                val activity = target as ResMenuCartActivity
                val items = param as ArrayList<*>
                activity.restaurantFragment?.updateCartItems(items)
            }

            13 -> {
                val activity = target as HomeActivity
                val expectedPosition = param as Ref.IntRef
                val viewModel = activity.getViewModel()
                // postValue can be called from any thread. Observers get the value later on the
                // main thread.
                viewModel.selectedPageLiveData.postValue(expectedPosition.element)
            }

            14 -> {
                val activity = target as EditProfileActivity
                val tour = param as UserProfileTour
                // This runs deferred, so the activity may already be destroyed; if so, the tour is
                // skipped.
                if (!activity.isDestroyed) {
                    ProfileTourHelper.startTour(activity, activity.binding.tourAnchorView, activity.window, tour)
                }
            }

            15 -> {
                val callback = target as com.facebook.o.a
                param as com.facebook.s
                (callback as com.facebook.o.c).b()
            }

            16 -> {
                val key = target as String
                val value = param as String
                // If the crash shield has flagged this class, the write is skipped. Any Throwable
                // is reported to the shield, not rethrown.
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.o::class.java)) {
                    try {
                        // a_5.b() runs first while the flag is unset, so b is ready before it is
                        // written to.
                        if (!com.facebook.appevents.o.c_3.get()) {
                            com.facebook.appevents.o.a_5.b()
                        }
                        // apply() commits the edit asynchronously and does not report failure.
                        com.facebook.appevents.o.b.edit().putString(key, value).apply()
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.o::class.java, e)
                    }
                }
            }

            17 -> {
                val eventName = target as String
                val parameters = param as Bundle
                // The same crash-shield guard applies here: a flagged class skips logging, and any
                // Throwable is reported, not rethrown.
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.codeless.a::class.java)) {
                    try {
                        val context = com.facebook.j.a()
                        AppEventsLogger(context, null, null, null).a_5.d(parameters, eventName)
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(
                            com.facebook.appevents.codeless.a::class.java, e
                        )
                    }
                }
            }

            18 -> (target as FetchedAppSettingsManager.a).onSuccess()

            19 -> {
                target as com.google.android.exoplayer2.e0
                val message = param as com.google.android.exoplayer2.y0

                try {
                    synchronized(message) {}
                    try {
                        message.a.b(message.e, message.f)
                    } finally {
                        message.b(true)
                    }
                } catch (e: ExoPlaybackException) {
                    ExceptionLogger.log("Unexpected error delivering message on external thread.", e)
                    // A playback failure is logged and then rethrown as a RuntimeException, so it
                    // still leaves run().
                    throw RuntimeException(e)
                }
            }

            20 -> {
                val eventDispatcher = target as com.google.android.exoplayer2.audio.i.a
                eventDispatcher.b.q(param as com.google.android.exoplayer2.decoder.e)
            }

            21 -> {
                val eventDispatcher = target as com.google.android.exoplayer2.drm.b.a
                (param as com.google.android.exoplayer2.drm.b).G(eventDispatcher.a, eventDispatcher.b)
            }

            22 -> {
                target as AdsMediaSource
                throw NullPointerException()
            }

            23 -> {
                val observer = target as com.google.android.exoplayer2.util.p
                val listener = param as com.google.android.exoplayer2.util.p.a
                // d is read under c's lock, but the listener is called after the lock is released,
                // so the callback never runs while holding it.
                val networkType = synchronized(observer.c) { observer.d }
                listener.a(networkType)
            }

            24 -> {
                val eventDispatcher = target as com.google.android.exoplayer2.video.o.a
                eventDispatcher.b.a(param as String)
            }

            25 -> {
                val optionalProvider = target as com.google.firebase.components.n<Any?>
                val provider = param as com.google.firebase.inject.b<Any?>
                // b still holding the sentinel n.d means no provider has been set yet. A second
                // call fails here before any state changes.
                if (optionalProvider.b !== com.google.firebase.components.n.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is taken and cleared under the lock and called outside it,
                // so it is called at most once.
                val handler = synchronized(optionalProvider) {
                    val pending = optionalProvider.a
                    optionalProvider.a = null
                    optionalProvider.b = provider
                    pending
                }
                handler.d(provider)
            }

            26 -> {
                val delegateTask = target as Runnable
                val completer = param as com.google.firebase.concurrent.g.b
                try {
                    // m(null) runs only if the task returns normally. An Exception goes to n(e).
                    // An Error is not caught and escapes run().
                    delegateTask.run()
                    (completer as com.google.firebase.concurrent.g.a).`this$0`.m(null)
                } catch (e: Exception) {
                    (completer as com.google.firebase.concurrent.g.a).`this$0`.n(e)
                }
            }

            27 -> {
                val observer = target as com.google.firebase.firestore.remote.a<*, *, *>.c
                val status = param as Status

                if (status.e()) {
                    Logger.a(
                        observer.`this$0`.javaClass.simpleName, "(%x) Stream closed.",
                        System.identityHashCode(observer.`this$0`)
                    )
                } else {
                    Logger.d(
                        observer.`this$0`.javaClass.simpleName, "(%x) Stream closed with status: %s.",
                        System.identityHashCode(observer.`this$0`), status
                    )
                }
                val stream = observer.`this$0`
                // Handling a close requires stream.d() to be true. Both the clean close and the
                // failed close end with the stream in Error, carrying the status.
                com.google.firebase.firestore.util.b.b(stream.d(), "Can't handle server close on non-started stream!")
                stream.a(Stream.State.Error, status)
            }

            28 -> {
                val remote = target as com.google.firebase.firestore.remote.n
                val trailers = param as io.grpc.h0
                // The trailers are not handled here. They are wrapped and passed to remote.b to
                // run.
                remote.b.b(androidx.asynclayoutinflater.view.b(remote, 18, trailers))
            }

            else -> {
                val trace = target as AppStartTrace
                val builder = param as com.google.firebase.perf.v1.j.b
                trace.b_3.c(builder.y() as com.google.firebase.perf.v1.j, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
        }
    }

}
