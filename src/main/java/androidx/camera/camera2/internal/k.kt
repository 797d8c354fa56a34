package androidx.camera.camera2.internal

import android.animation.ValueAnimator
import android.content.Context
import android.media.MediaCodec
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.camera.core.ImageCapture
import androidx.camera.core.`ImageCapture$b`
import androidx.camera.core.ImageSaver
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.UseCase
import androidx.camera.core.impl.SessionConfig
import androidx.camera.view.`PreviewView$a`
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.room.`n$a`
import com.application.zomato.genericcart.GenericCartAnimatorListener
import com.application.zomato.genericcart.GenericCartFragment
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.interactions.RatingInteractions
import com.application.zomato.newRestaurant.interactions.SearchInteractions
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeAnimatorListener
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.firestore.util.Logger
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.util.Timer
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.EventJsonMapper
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.commons.network.Resource
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlin.Pair
import org.json.JSONException

/**
 * The code in a_5 picks the case. b_3 is the target and c_3 the argument, and each case casts them
 * to its own types. A mismatched pair fails with ClassCastException, and any code above 28 goes to
 * the last branch.
 */
class k(
    val b_3: Any?,
    val a_5: Int,
    val c_3: Any?,
) : Runnable {
    override fun run() {
        when (a_5) {
            0 -> {
                (b_3 as androidx.camera.core.impl.e).b(c_3 as androidx.camera.core.impl.g)
            }
            1 -> {
                (b_3 as SessionConfig.c).b()
            }
            2 -> {
                val camera = b_3 as Camera2CameraImpl
                val useCase = c_3 as UseCase
                camera.q("Use case ${useCase} RESET")
                // The key joins f() with the use case's hash code, so two use cases with the same
                // f() still get separate entries.
                camera.a.d(
                    useCase.f() + useCase.hashCode(),
                    useCase.k
                )
                camera.y()
                camera.B()
                // v() is called only when the camera is already OPENED. In every other state this
                // reset does not reopen it.
                if (camera.d == Camera2CameraImpl.InternalState.OPENED) {
                    camera.v()
                }
            }
            3 -> {
                val event = b_3 as f1
                val orderEvent = c_3 as c1
                val tracker = event.b_3
                // Both removals happen under tracker.b, so other holders of that lock see c and d
                // change together. q and m run after the lock is released.
                synchronized(tracker.b) {
                    tracker.c.remove(event)
                    tracker.d.remove(event)
                }
                event.q(orderEvent)
                event.f_3.m(orderEvent)
            }
            4 -> {
                val saver = b_3 as ImageSaver
                val uri = c_3 as Uri
                val savedCallback = saver.e
                val outputFileResults = ImageCapture.o(uri)
                (savedCallback as `ImageCapture$b`).`val$a`.b(outputFileResults)
            }
            5 -> {
                (b_3 as `PreviewView$a`).a(c_3 as SurfaceRequest)
            }
            6 -> {
                val holder = b_3 as androidx.camera.view.b0
                val request = c_3 as SurfaceRequest
                val h1 = holder.h
                // h and g are cleared only when the finished request is the very one held,
                // compared by identity. An older request finishing leaves the current one alone. l
                // is released either way.
                if (h1 != null && h1 === request) {
                    holder.h = null
                    holder.g = null
                }
                val l1 = holder.l
                if (l1 != null) {
                    (l1 as u0).a()
                    holder.l = null
                }
            }
            7 -> {
                val room = b_3 as androidx.room.n
                @Suppress("UNCHECKED_CAST")
                val tables = c_3 as Array<String>
                val tracker = room.b
                // Observers receive a copy made here, not the caller's array. Observers of type
                // n$a are skipped, and the loop holds tracker.k so the map cannot change while it
                // is walked.
                val tablesCopy = tables.copyOf()
                synchronized(tracker.k) {
                    for ((observer, wrapper) in tracker.k) {
                        if (observer !is `n$a`) {
                            wrapper.b(tablesCopy)
                        }
                    }
                }
            }
            8 -> {
                b_3 as androidx.room.q
                c_3 as String
                throw NullPointerException()
            }
            9 -> {
                val fragment = b_3 as GenericCartFragment
                val bottomSheetView = c_3 as View
                // Nothing happens unless the fragment is added and its activity is neither
                // finishing nor destroyed.
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                        val binding1 = fragment.binding
                        val paddingTop = binding1?.recyclerView?.paddingTop ?: 0
                        val binding2 = fragment.binding
                        val paddingBottom = binding2?.recyclerView?.paddingBottom ?: 0
                        // The height is the recycler padding plus the measured heights of the
                        // children, then the toolbar and cart button. A child that C returns null
                        // for counts as 0. For example, 16+16 padding, three 100 px rows, a 56 px
                        // toolbar and a 48 px button give 384.
                        var totalContentHeight = paddingTop + paddingBottom
                        val itemAdapter = fragment.adapter
                        if (itemAdapter != null) {
                            val items = itemAdapter.items
                            if (items != null) {
                                var itemIndex = 0
                                val iterator = items.iterator()
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        break
                                    }
                                    iterator.next()
                                    val binding3 = fragment.binding
                                    val childAt =
                                        binding3?.recyclerView?.layoutManager?.findViewByPosition(itemIndex)
                                    val measuredHeight = childAt?.measuredHeight ?: 0
                                    totalContentHeight = totalContentHeight + measuredHeight
                                    itemIndex = itemIndex + 1
                                }
                            }
                        }
                        val binding4 = fragment.binding
                        totalContentHeight =
                            totalContentHeight + (binding4?.toolbar?.measuredHeight ?: 0)
                        val binding5 = fragment.binding
                        val measuredHeight2 =
                            binding5?.cartButton?.measuredHeight ?: 0
                        totalContentHeight = totalContentHeight + measuredHeight2
                        // The sheet never grows past 95% of the screen height.
                        val maxHeight = (ViewUtils.getScreenHeight() * 0.95F).toInt()
                        // For example, a 2000 px screen caps the sheet at 1900 px.
                        if (totalContentHeight > maxHeight) {
                            totalContentHeight = maxHeight
                        }
                        val parent1 = bottomSheetView.parent
                        val parent2 = parent1 as? View
                        if (parent2 != null) {
                            val sheetBehavior = BottomSheetBehavior.from(parent2)
                            bottomSheetView.height
                            // A sheet that already has a height animates from it to the new height
                            // over 300 ms. Before its first layout the height is 0, so the value
                            // goes straight to P with no animation.
                            if (bottomSheetView.height > 0) {
                                val start = bottomSheetView.height
                                val parent3 = bottomSheetView.parent
                                val viewParent2 = parent3 as? View
                                viewParent2?.let {
                                    val animatedBehavior = BottomSheetBehavior.from(it)
                                    val animator2 = ValueAnimator.ofInt(start, totalContentHeight)
                                    animator2.addUpdateListener(
                                        GenericCartAnimatorListener(animatedBehavior, 0)
                                    )
                                    animator2.setDuration(300L)
                                    animator2.start()
                                }
                            } else {
                                sheetBehavior.P(totalContentHeight)
                            }
                        }
                    }
                }
            }
            10 -> {
                val interaction = b_3 as RestaurantAdapterInteractionImpl
                val actionItem = c_3 as ActionItemData
                interaction.handleActionItem(actionItem)
            }
            11 -> {
                val activity = b_3 as TabbedRestaurantActivity
                val items = c_3 as ArrayList<*>
                val lastTabIndex = activity.lastTabIndex
                // The range is inclusive of lastTabIndex, and viewModel must be non-null here.
                // Only the fragment at tab 0 receives the items.
                for (tabIndex in 0..lastTabIndex) {
                    val interactions = activity.tabsAdapter?.getFragment(tabIndex) as? SearchInteractions
                    if (interactions != null) {
                        interactions.bindViewModel(activity.viewModel!!)
                    }
                }
                val ratingInteractions = activity.tabsAdapter?.getFragment(0) as? RatingInteractions
                if (ratingInteractions != null) {
                    ratingInteractions.updateItems(items)
                }
            }
            12 -> {
                val view = b_3 as ConstraintLayout
                val activity = c_3 as HomeActivity
                // A ViewPropertyAnimator starts on its own at the next frame, so no start() call
                // is needed. It slides the view back to translationY 0 in 150 ms.
                val animator = view.animate()
                animator.setDuration(150L)
                animator.setInterpolator(androidx.interpolator.view.animation.b())
                animator.translationY(0.0f)
                animator.setListener(HomeAnimatorListener(activity))
            }
            13 -> {
                val context2 = b_3 as Context
                val applicationId = c_3 as String
                val sdk = com.facebook.j.a_5
                // If the crash shield has disabled this class, the whole ping is skipped. Any
                // Throwable is handed to the shield instead of escaping the runnable.
                if (!com.facebook.internal.instrument.crashshield.a.b(sdk)) {
                    try {
                        try {
                            val identifiers = com.facebook.internal.a.a_2.a(context2)
                            val preferences =
                                context2.getSharedPreferences("com.facebook.sdk.attributionTracking",
                                    0)
                            val pingKey = "ping" + applicationId
                            // The key holds the app id, so each app id keeps its own first-ping
                            // time, and 0 means none yet.
                            val lastPing = preferences.getLong(pingKey, 0L)
                            val publishParams = try {
                                AppEventsLoggerUtility.a(
                                    AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT,
                                    identifiers,
                                    AppEventsLogger.a.a(context2),
                                    com.facebook.j.f(context2),
                                    context2
                                )
                            } catch (exception: JSONException) {
                                // This FacebookException is caught by the handler below and
                                // dropped like any other failure.
                                throw FacebookException("An error occurred while publishing install.", exception)
                            }
                            val graphPath = String.format("%s/activities", applicationId)
                            val request = GraphRequest.c.h(null, graphPath, publishParams, null)
                            // Because of the &&, request.c() is only called while no ping time is
                            // stored for this app id. The time is saved only when c_3 on that
                            // result is null, so a run that stores nothing tries again on the next
                            // run.
                            if (lastPing == 0L && request.c().c_3 == null) {
                                val edit = preferences.edit()
                                edit.putLong(pingKey, System.currentTimeMillis())
                                edit.apply()
                            }
                        } catch (exception2: Exception) {
                            // Failures while publishing the install ping are ignored.
                        }
                    } catch (throwable: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(sdk, throwable)
                    }
                }
            }
            14 -> {
                val pair = b_3 as AccessTokenAppIdPair
                val appEvents = c_3 as com.facebook.appevents.n
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.f::class.java)) {
                    try {
                        com.facebook.appevents.g.a(pair, appEvents)
                    } catch (throwable: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(
                            com.facebook.appevents.f::class.java,
                            throwable
                        )
                    }
                }
            }
            15 -> {
                val view2 = b_3 as View
                val view = c_3 as com.facebook.appevents.aam.d
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.aam.d::class.java)) {
                    try {
                        // Only EditText views are passed on. Other views are ignored.
                        if (view2 is EditText) {
                            view.b(view2)
                        }
                    } catch (throwable: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(
                            com.facebook.appevents.aam.d::class.java,
                            throwable
                        )
                    }
                }
            }
            16 -> {
                val audio = b_3 as com.google.android.exoplayer2.audio.i.a
                val text = c_3 as String
                val audioRenderer2 = audio.b
                audioRenderer2.f(text)
            }
            17 -> {
                val audio = b_3 as com.google.android.exoplayer2.audio.i.a
                val error = c_3 as Exception
                val audioRenderer2 = audio.b
                audioRenderer2.m(error)
            }
            18 -> {
                val holder = b_3 as DefaultDrmSessionManager.e
                val format = c_3 as com.google.android.exoplayer2.g0
                val manager = holder.`this$0`
                // A session is acquired only when p is non-zero and the holder is not c. t must be
                // set by then, or the !! throws. The holder joins n_3 only after b is assigned.
                if (manager.p != 0 && !holder.c) {
                    val looper = manager.t!!
                    holder.b = manager.d(looper, holder.a, format, false)
                    holder.`this$0`.n_3.add(holder)
                }
            }
            19 -> {
                val codec = b_3 as com.google.android.exoplayer2.mediacodec.g
                val codec2 = c_3 as MediaCodec?
                synchronized(codec.a) {
                    if (!codec.l) {
                        codec.k--
                        val pendingCount = codec.k
                        if (pendingCount <= 0L) {
                            if (pendingCount < 0L) {
                                val illegalStateException2 = IllegalStateException()
                                synchronized(codec.a) { codec.m = illegalStateException2 }
                            } else {
                                codec.b()
                                if (codec2 != null) {
                                    try {
                                        codec2.start()
                                    } catch (e13: IllegalStateException) {
                                        synchronized(codec.a) {
                                            codec.m = e13
                                        }
                                    } catch (e12: Exception) {
                                        val illegalStateException4 = IllegalStateException(e12)
                                        synchronized(codec.a) {
                                            codec.m = illegalStateException4
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            20 -> {
                b_3 as AdsMediaSource.b
                val info = c_3 as com.google.android.exoplayer2.source.y.a
                info.b
                throw NullPointerException()
            }
            21 -> {
                val holder = b_3 as com.google.firebase.firestore.remote.a.c
                val metadata = c_3 as io.grpc.k0
                if (Logger.c()) {
                    val headers = HashMap<String, String?>()
                    // Header names are read as ISO-8859-1. An empty metadata gives an empty set
                    // without building one.
                    val keys: Set<String> = if (metadata.b_3 == 0) {
                        Collections.emptySet()
                    } else {
                        val names = HashSet<String>(metadata.b_3)
                        for (index in 0 until metadata.b_3) {
                            names.add(String(metadata.e(index), Charsets.ISO_8859_1))
                        }
                        Collections.unmodifiableSet(names)
                    }
                    for (key in keys) {
                        // Lowercasing uses Locale.ENGLISH so the match against f.d does not change
                        // with the device locale. Headers are logged only when at least one name
                        // matches.
                        if (com.google.firebase.firestore.remote.f.d.contains(key.lowercase(Locale.ENGLISH))) {
                            headers[key] = metadata.c(io.grpc.k0.b(key, io.grpc.k0.d)) as String?
                        }
                    }
                    if (!headers.isEmpty()) {
                        val stream = holder.`this$0`
                        Logger.a(stream.javaClass.simpleName, "(%x) Stream received headers: %s",
                            System.identityHashCode(stream),
                            headers)
                    }
                }
            }
            22 -> {
                val stream = b_3 as com.google.firebase.firestore.remote.n
                val call = c_3 as io.grpc.h0
                call.l()
                stream.a = com.google.android.gms.tasks.l.c(
                    com.google.firebase.firestore.util.g.b,
                    com.google.firebase.firestore.remote.m(stream, 0)
                )
            }
            23 -> {
                val ref = b_3 as AtomicReference<*>
                val callback = ref.get() as com.google.firebase.firestore.remote.y.b?
                callback?.a()
            }
            24 -> {
                val semaphoreHolder = b_3 as com.google.firebase.firestore.util.d
                val action = c_3 as Runnable
                action.run()
                // The permit is released only after the action has run, so a thread waiting on a
                // resumes after it.
                semaphoreHolder.a.release()
            }
            25 -> {
                val messaging = b_3 as FirebaseMessaging
                @Suppress("UNCHECKED_CAST")
                val taskSource = c_3 as com.google.android.gms.tasks.TaskCompletionSource<String>
                try {
                    // A failure from a() completes the task with the exception instead of escaping
                    // the runnable.
                    taskSource.setResult(messaging.a())
                } catch (e: Exception) {
                    taskSource.setException(e)
                }
            }
            26 -> {
                val gauges = b_3 as com.google.firebase.perf.session.gauges.a
                val timer = c_3 as Timer
                val reading = gauges.b(timer)
                // A null reading is dropped, so only real readings are queued.
                if (reading != null) {
                    gauges.a_5.add(reading)
                }
            }
            27 -> {
                val gauges = b_3 as com.google.firebase.perf.session.gauges.c
                val timer = c_3 as Timer
                val reading = gauges.b(timer)
                if (reading != null) {
                    gauges.b_3.add(reading)
                }
            }
            28 -> {
                val metric = b_3 as AppRequestMetric
                val uniqueKey = c_3 as String
                // Mapping or sending errors are logged and not rethrown, so one bad metric does
                // not break the calling thread.
                try {
                    val json = EventJsonMapper.requestMetricToJson(metric)
                    JumboLogger.sendPayload("app_request_metrics", uniqueKey, json)
                } catch (t: Throwable) {
                    JumboLogger.logError(t)
                }
            }
            else -> {
                val fragment = b_3 as HomeListFragment
                val storyResponsePair = c_3 as Resource<*>
                // data may be null, in which case the status is set with a null second argument.
                val pair = storyResponsePair.data as Pair<*, *>?
                fragment.updateProgressiveImageState(
                    ProgressiveImageView.Status.UNCLICKED,
                    if (pair != null) pair.first as String? else null
                )
            }
        }
    }
}
