package androidx.camera.camera2.internal

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.view.Surface
import android.view.View
import androidx.camera.core.ImageSaver
import androidx.camera.core.UseCase
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.Violation
import androidx.profileinstaller.ProfileInstallerInitializer
import com.application.zomato.R
import com.application.zomato.activities.ReportError
import com.application.zomato.genericcart.GenericCartFragment
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HideAnimationListener
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.PlayVideoRunnable
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.concurrent.g
import com.google.firebase.firestore.core.OnlineState
import com.google.firebase.firestore.remote.ConnectivityMonitor
import com.google.firebase.firestore.util.Logger
import com.google.firebase.perf.util.Timer
import com.library.zomato.jumbo2.EventJsonMapper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.NetworkInitEvent
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.location.search.ui.LocationSearchViewModel
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.rv.viewholders.ImageTextType38ViewHolder
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.filterv14.RangeBarValueListener
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.utils.StateChecks
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.ResponseCallback
import com.zomato.sushilib.utils.color.ColorResolver
import com.zomato.ui.android.utils.FragmentUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import io.grpc.Status
import java.io.File
import java.io.IOException
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.RejectedExecutionException
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Runs one of several small deferred tasks, selected by [taskId], on [target] with [payload].
 */
class DispatchRunnable(val target: Any?, val taskId: Int, val payload: Any?) : Runnable {
    override fun run() {
        when (taskId) {
            // The camera marks the use case active and updates its session.
            0 -> (target as Camera2CameraImpl).onUseCaseActive(payload as UseCase)
            1 -> {
                val saver = target as ImageSaver
                val image = payload as File
                var errorMessage: String? = null
                var saveError: ImageSaver.SaveError? = null
                var cause: Exception? = null
                var output: Uri? = null
                val outputOptions = saver.c
                try {
                    // The content-resolver path needs c, b and d all non-null. If any is missing,
                    // the result goes to the output stream or, failing that, to the file.
                    if (outputOptions.c == null || outputOptions.b == null || outputOptions.d == null) {
                        val outputStream = outputOptions.e
                        if (outputStream != null) {
                            ImageSaver.a(image, outputStream)
                        } else {
                            val file = outputOptions.a
                            if (file != null) {
                                // File.renameTo can fail when the destination already exists on
                                // some file systems, so any existing file is removed first.
                                if (file.exists()) {
                                    file.delete()
                                }
                                if (!image.renameTo(file)) {
                                    saveError = ImageSaver.SaveError.FILE_IO_FAILED
                                    errorMessage = "Failed to rename file."
                                } else {
                                    saveError = null
                                    errorMessage = null
                                }
                            } else {
                                // With neither a stream nor a file there is nothing to write, so
                                // this counts as success and output stays null.
                                saveError = null
                                errorMessage = null
                            }
                        }
                    } else {
                        val contentValues = if (outputOptions.d != null) {
                            ContentValues(outputOptions.d)
                        } else {
                            ContentValues()
                        }
                        if (Build.VERSION.SDK_INT >= 29) {
                            // On API 29 and above the row is inserted with is_pending set, so
                            // other apps do not see a half-written item. saver.d gets the URI
                            // whether or not the copy succeeded.
                            contentValues.put("is_pending", Integer.valueOf(1))
                        }
                        output = outputOptions.b.insert(outputOptions.c, contentValues)
                        if (output == null) {
                            saveError = ImageSaver.SaveError.FILE_IO_FAILED
                            errorMessage = "Failed to insert URI."
                        } else {
                            if (!saver.b(image, output)) {
                                saveError = ImageSaver.SaveError.FILE_IO_FAILED
                                errorMessage = "Failed to save to URI."
                            } else {
                                saveError = null
                                errorMessage = null
                            }
                            saver.d(output)
                        }
                    }
                } catch (e: IOException) {
                    cause = e
                    saveError = ImageSaver.SaveError.FILE_IO_FAILED
                    errorMessage = "Failed to write destination file."
                } catch (e: IllegalArgumentException) {
                    cause = e
                    saveError = ImageSaver.SaveError.FILE_IO_FAILED
                    errorMessage = "Failed to write destination file."
                } finally {
                    // After a successful rename the source no longer exists, so this delete only
                    // removes leftovers after a stream copy, a URI copy or a failure.
                    image.delete()
                }
                if (saveError != null) {
                    saver.c(saveError, errorMessage, cause)
                } else {
                    try {
                        saver.d.execute(k(saver, 4, output))
                    } catch (e: RejectedExecutionException) {
                        androidx.camera.core.z0.b("ImageSaver")
                    }
                }
            }
            2 -> {
                val callback = target as androidx.core.util.a<Any>
                val surface = payload as Surface
                callback.accept(androidx.camera.core.f(4, surface))
            }
            3 -> {
                val violation = payload as Violation
                // The violation is thrown on whichever thread runs this task, not on the thread
                // where it was detected.
                throw violation
            }
            4 -> {
                val installer = target as ProfileInstallerInitializer
                val context = payload as Context
                // On API 28 and above the handler comes from b.a instead of the plain constructor.
                // Both handlers post to the main looper.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    ProfileInstallerInitializer.b.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Math.max(1000, 1) is 1000, so nextInt gives 0 to 999 and the delay is 5000 to
                // 5999 ms.
                val maxDelay = Math.max(1000, 1)
                val initialDelay = Random().nextInt(maxDelay) + 5000
                handler.postDelayed(androidx.appcompat.app.l(context, 1), initialDelay.toLong())
            }
            5 -> {
                val fragment = target as GenericCartFragment
                val footerButton = payload as ZTextView
                val binding = fragment.binding
                if (binding != null) {
                    val editText = binding.recyclerView
                    if (editText != null) {
                        val padFrom = editText.paddingStart
                        val padTop = editText.paddingTop
                        val padTo = editText.paddingEnd
                        // The bottom padding clears the footer only while it is visible. For
                        // example, a 48 px footer with base 16 and extra 8 gives 72, or 24 when
                        // hidden.
                        val padBottom = if (footerButton.visibility == View.VISIBLE) {
                            footerButton.height + fragment.dimen_100 + fragment.extraPadding
                        } else {
                            fragment.dimen_100 + fragment.extraPadding
                        }
                        editText.setPadding(padFrom, padTop, padTo, padBottom)
                    }
                }
            }
            6 -> {
                val callback = target as ResponseCallback?
                val resource = payload as NetworkResource
                if (callback != null) {
                    val success = resource.data as MasterApiResponseData?
                    val tabData = success?.tabsMetadata?.tabs?.find { it.isSelected == true }?.tabData
                    callback.onSuccess(tabData)
                }
            }
            7 -> {
                val router = target as DeepLinkRouter
                val resId = payload as String
                val intent = Intent(router, ReportError::class.java)
                // A non-numeric id throws NumberFormatException before any launch.
                intent.putExtra("res_id", Integer.parseInt(resId))
                router.startIntentsWithBackStack(intent)
            }
            8 -> {
                val bottomBar = target as ConstraintLayout
                val activity = payload as HomeActivity
                // The bar moves down by its current height over 150 ms. A bar that has not been
                // laid out has height 0 and does not move.
                bottomBar.animate().setInterpolator(androidx.interpolator.view.animation.b()).setDuration(150L).translationY(bottomBar.height.toFloat()).setListener(HideAnimationListener(activity))
            }
            9 -> {
                val activity = target as HomeActivity
                val video = payload as NetworkVideoData
                // A finishing or destroyed activity skips playback entirely.
                val activeActivity = if (activity.isFinishing || activity.isDestroyed) null else activity
                if (activeActivity != null) {
                    activity.binding.container.post(PlayVideoRunnable(activity, activeActivity, video))
                }
            }
            10 -> {
                val handler = target as com.facebook.login.h
                val params = payload as Bundle
                // The call is skipped when a.b returns true. Any Throwable goes to a.a instead of
                // propagating.
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.login.h::class.java)) {
                    try {
                        handler.b.a(params, "fb_mobile_login_heartbeat")
                    } catch (th: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(com.facebook.login.h::class.java, th)
                    }
                }
            }
            11 -> {
                val player = target as com.google.android.exoplayer2.c0
                val positionDiscontinuity = payload as com.google.android.exoplayer2.e0.d
                player.w -= positionDiscontinuity.c
                if (positionDiscontinuity.d) {
                    player.x = positionDiscontinuity.e
                    player.y = true
                }
                if (positionDiscontinuity.f) {
                    player.z = positionDiscontinuity.g
                }
                if (player.w == 0) {
                    val resultTimeline = positionDiscontinuity.b.a
                    // When a non-empty timeline becomes empty, J is reset to -1 and K to 0.
                    if (!player.I.a.p() && resultTimeline.p()) {
                        player.J = -1
                        player.K = 0L
                    }
                    if (!resultTimeline.p()) {
                        val timelines = (resultTimeline as com.google.android.exoplayer2.z0).j
                        // The new timeline must hold one entry per element of l, which is filled
                        // by index. A size mismatch throws IllegalStateException.
                        StateChecks.checkState(timelines.size == player.l.size)
                        for (i in timelines.indices) {
                            player.l[i].b = timelines[i]
                        }
                    }
                    // Long.MIN_VALUE + 1 stays in place whenever no discontinuity is found below,
                    // so q receives it unchanged in that case.
                    var positionDiscontinuityPositionUs = -9223372036854775807L
                    var hasPositionDiscontinuity = false
                    if (player.y) {
                        if (positionDiscontinuity.b.b != player.I.b || positionDiscontinuity.b.d != player.I.s) {
                            hasPositionDiscontinuity = true
                        }
                        if (hasPositionDiscontinuity) {
                            if (!resultTimeline.p() && !positionDiscontinuity.b.b.a()) {
                                val discontinuityPeriodId = positionDiscontinuity.b.b
                                val newPeriodUid = discontinuityPeriodId.a
                                val discontinuityPositionUs = positionDiscontinuity.b.d
                                resultTimeline.g(newPeriodUid, player.k)
                                // g fills k for the new period, and k.e is added to the position.
                                // For example, a position of 2,000,000 with k.e of 500,000 gives
                                // 2,500,000.
                                positionDiscontinuityPositionUs = discontinuityPositionUs + player.k.e
                            } else {
                                positionDiscontinuityPositionUs = positionDiscontinuity.b.d
                            }
                        }
                    }
                    // y is cleared before q runs, so the next batch starts without a stale
                    // discontinuity.
                    player.y = false
                    player.q(positionDiscontinuity.b, 1, player.z, false, hasPositionDiscontinuity, player.x, positionDiscontinuityPositionUs, -1)
                }
            }
            12 -> {
                val listener = target as com.google.android.exoplayer2.audio.i.a
                val exception = payload as Exception
                val eventListener = listener.b
                eventListener.v(exception)
            }
            13 -> {
                val mediaSource = target as AdsMediaSource
                throw NullPointerException()
            }
            // The dispatcher posts the new size to its listener.
            14 -> (target as com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher).videoSizeChanged(payload as com.google.android.exoplayer2.video.VideoSize)
            15 -> {
                val comp = target as com.google.firebase.components.m
                val deferred = payload as com.google.firebase.inject.b
                // The null check and the add share one lock on comp. No other block synchronized
                // on comp can change b between them. get() is also called while the lock is held.
                synchronized(comp) {
                    if (comp.b == null) {
                        comp.a.add(deferred)
                    } else {
                        comp.b.add(deferred.get())
                    }
                }
            }
            16 -> {
                val executor = target as com.google.firebase.concurrent.a
                val task = payload as Runnable
                // Priority and StrictMode policy are applied to the calling worker thread and stay
                // on it for later tasks.
                Process.setThreadPriority(executor.c)
                val strictMode = executor.d
                if (strictMode != null) {
                    StrictMode.setThreadPolicy(strictMode)
                }
                task.run()
            }
            17 -> {
                val task = target as Runnable
                val callback = payload as g.b
                try {
                    task.run()
                } catch (e: Exception) {
                    (callback as g.a).`this$0`.n(e)
                }
            }
            18 -> {
                val remoteStore = target as com.google.firebase.firestore.core.j
                val listener = payload as com.google.firebase.firestore.core.s
                val handler = remoteStore.g
                val query = listener.a
                val queryListeners = handler.b.get(query)
                var lastListenerForQuery = false
                if (queryListeners != null) {
                    queryListeners.a.remove(listener)
                    lastListenerForQuery = queryListeners.a.isEmpty()
                }
                // The remote side stops only when the last local listener for this query is gone.
                // Other listeners keep the query registered.
                if (lastListenerForQuery) {
                    handler.b.remove(query)
                    val remote = handler.a
                    remote.g("stopListening")
                    val queryData = remote.c.get(query)
                    // The query must be present in c. Otherwise b.b reports the message.
                    com.google.firebase.firestore.util.b.b(queryData != null, "Trying to stop listening to a query not found")
                    remote.c.remove(query)
                    val targetId = queryData!!.b
                    val queries = remote.d.get(targetId)
                    queries!!.remove(query)
                    // Several queries can share one target, so the target is released only when
                    // none of them remain.
                    if (queries.isEmpty()) {
                        val localStore = remote.a_5
                        localStore.a_5.k("Release target", androidx.camera.view.a(localStore, targetId, 2))
                        remote.b_3.j(targetId)
                        remote.l(targetId, Status.e)
                    }
                }
            }
            19 -> {
                val localStore = target as com.google.firebase.firestore.local.i
                val changes = payload as List<com.google.firebase.firestore.local.j>
                for (change in changes) {
                    val targetId = change.a
                    val mutatedKeys = localStore.h
                    // Added keys go into both a and b of h. Removed keys are passed to f().i first
                    // and then dropped from both.
                    for (key in change.c) {
                        val documentKey = com.google.firebase.firestore.local.c(key, targetId)
                        mutatedKeys.a = mutatedKeys.a.d(documentKey)
                        mutatedKeys.b = mutatedKeys.b.d(documentKey)
                    }
                    val removedKeys = change.d
                    for (key in removedKeys) {
                        localStore.a_5.f().i(key)
                    }
                    val removedKeysQueryData = localStore.h
                    for (key in removedKeys) {
                        val documentKey = com.google.firebase.firestore.local.c(key, targetId)
                        removedKeysQueryData.a = removedKeysQueryData.a.g(documentKey)
                        removedKeysQueryData.b = removedKeysQueryData.b.g(documentKey)
                    }
                    // For a change without b, the stored target data is rebuilt with e used for
                    // both version arguments, and i_2.e persists it only when i.c accepts the
                    // update.
                    if (!change.b) {
                        val oldQueryData = localStore.j.get(targetId)
                        // The target must already be known in j.
                        com.google.firebase.firestore.util.b.b(oldQueryData != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId)
                        val version = oldQueryData.e
                        val query = oldQueryData.a
                        val updatedQueryData = com.google.firebase.firestore.local.i1(query, oldQueryData.b, oldQueryData.c, oldQueryData.d, version, version, oldQueryData.g)
                        localStore.j.put(targetId, updatedQueryData)
                        if (com.google.firebase.firestore.local.i.c(oldQueryData, updatedQueryData, null)) {
                            localStore.i_2.e(updatedQueryData)
                        }
                    }
                }
            }
            20 -> {
                val streamObserver = target as com.google.firebase.firestore.remote.a.c
                val response = payload
                // The message is formatted only when Logger.c() allows it. %x prints the identity
                // hash in hex.
                if (Logger.c()) {
                    Logger.a(streamObserver.`this$0`.javaClass.simpleName, "(%x) Stream received: %s", System.identityHashCode(streamObserver.`this$0`), response)
                }
                streamObserver.`this$0`.e(response)
            }
            21 -> {
                val remoteStore = target as com.google.firebase.firestore.remote.u
                val networkStatus = payload as ConnectivityMonitor.NetworkStatus
                // States other than ONLINE or OFFLINE count as a mismatch. For example, REACHABLE
                // while OFFLINE restarts the streams, but REACHABLE while ONLINE does nothing.
                // Nothing restarts unless e is true.
                val statusMatchesState = networkStatus == ConnectivityMonitor.NetworkStatus.REACHABLE && remoteStore.d.a == OnlineState.ONLINE || networkStatus == ConnectivityMonitor.NetworkStatus.UNREACHABLE && remoteStore.d.a == OnlineState.OFFLINE
                if (!statusMatchesState && remoteStore.e) {
                    Logger.a("RemoteStore", "Restarting streams for network reachability change.")
                    remoteStore.d()
                }
            }
            22 -> {
                val source = target as com.google.android.gms.tasks.TaskCompletionSource<Any?>
                val callable = payload as Callable<*>
                try {
                    source.setResult(callable.call())
                } catch (e: Exception) {
                    // The failure is recorded on source before being rethrown, so both the task
                    // result and the running thread see it.
                    source.setException(e)
                    throw RuntimeException(e)
                }
            }
            23 -> {
                val gaugeManager = target as com.google.firebase.perf.session.gauges.a
                val timer = payload as Timer
                val metrics = gaugeManager.b(timer)
                if (metrics != null) {
                    gaugeManager.a_5.add(metrics)
                }
            }
            24 -> {
                val event = target as NetworkInitEvent
                val functionName = payload as String
                try {
                    JumboLogger.logEvent("app_ssl_pinning_metrics", functionName, EventJsonMapper.toJson(event))
                } catch (th: Throwable) {
                    JumboLogger.logException(th)
                }
            }
            25 -> {
                val fragment = target as InstructionsBottomSheet
                val content = payload as View
                // The content is capped at 80% of the device height. For example, a 2000 px screen
                // gives a cap of 1600, so an 1800 px view is cut to 1600.
                val max_height = (ViewUtils.getScreenHeight() * 0.8).toInt()
                if (content.height > max_height) {
                    val containerView = content.parent as View
                    // content.parent must be a View that carries a BottomSheetBehavior.
                    val behavior = BottomSheetBehavior.from(containerView)
                    behavior.setPeekHeight(max_height)
                    ViewUtils.setViewHeight(max_height, content)
                }
            }
            26 -> {
                val activity = target as LocationSearchActivity
                val locationModel = payload as ConfirmLocationFragment.InitModel
                val viewModel = activity.model
                // The previous location is cleared before the confirm screen is added.
                viewModel.locationLiveData.setValue(null)
                val starterConfig = locationModel.starterConfig
                val addressFlow = locationModel.isAddressFlow
                val locationType = locationModel.starterConfig.mapConfig?.zomatoLocation?.locationType
                val entityType = locationModel.starterConfig.mapConfig?.zomatoLocation?.entityType
                val initModel = ConfirmLocationFragment.InitModel(
                    starterConfig,
                    addressFlow,
                    locationType,
                    entityType,
                    LocationSearchViewModel.confirmLocationFlag,
                    confirmUserDismissOnAddAddress = locationModel.confirmUserDismissOnAddAddress
                )
                val newFragment: Fragment = ConfirmLocationFragment()
                val bundle = Bundle()
                bundle.putSerializable("init_model", initModel)
                newFragment.arguments = bundle
                FragmentUtils.addFragment(newFragment, activity.binding.addAddressContainer.getId(), activity.getSupportFragmentManager(), "ConfirmLocationFragmentV2")
                // 8 is View.GONE and 0 is View.VISIBLE.
                if (activity.binding.saveAddressContainer.getVisibility() != 8) {
                    activity.binding.saveAddressContainer.setVisibility(8)
                }
                // The animation starts from whichever container is currently showing.
                if (activity.binding.selectLocationContainer.getVisibility() == 0) {
                    LocationSearchActivity.animateTranslationViews(activity, activity.binding.addAddressContainer, activity.binding.selectLocationContainer)
                } else {
                    LocationSearchActivity.animateTranslationViews(activity, activity.binding.addAddressContainer, activity.binding.changeLocationContainer)
                }
                activity.updateAddressFlowState(true)
                activity.updateConfirmLocationState(true)
                val maplessConfig = activity.isMaplessFlow()
                // The mapless save container is shown, raised by size_40, only for a mapless flow
                // that is also an address flow. It is hidden in every other case.
                if (maplessConfig && locationModel.isAddressFlow) {
                    val model = activity.model
                    model.isAddressFlow = locationModel.isAddressFlow
                    activity.binding.maplessSaveAddressContainer.setVisibility(0)
                    activity.binding.maplessSaveAddressContainer.setTranslationZ(ResourceHelper.getDimension(R.dimen.size_40))
                    activity.showMaplessSaveAddress(locationModel.starterConfig)
                } else {
                    activity.binding.maplessSaveAddressContainer.setVisibility(8)
                }
            }
            27 -> {
                val fragment = target as GoldPlanBottomSheetFragment
                val errorCardView = payload as View
                GoldPlanBottomSheetFragment.updateHeight(fragment.containerView, errorCardView.height)
            }
            28 -> {
                val viewHolder = target as ImageTextType38ViewHolder
                val data = payload as ImageTextSnippetDataType38
                // The visible line count is the container height divided by the line height. For
                // example, 100 px over 24 px rounds to 4, which becomes 3 if descMaxLines is 3. A
                // result of 0 or less falls back to 1.
                val numLines = ((viewHolder.descContainer.bottom - viewHolder.descContainer.top).toFloat() / viewHolder.dishDesc.lineHeight).roundToInt().takeIf { it > 0 }
                val maxLines = min(numLines ?: 1, viewHolder.descMaxLines)
                // The width passed for truncation is the device width minus the text view width.
                val lineWidth = ViewUtils.getScreenWidth() - viewHolder.dishDesc.width
                viewHolder.dishDesc.setLines(maxLines)
                viewHolder.dishDesc.setTruncatedText(data.subtitle4Data?.text ?: "", maxLines, lineWidth)
            }
            else -> {
                val fragment = target as FilterV14Fragment
                val containerItem = payload as FilterObject.FilterContainer
                var position = -1
                val filterItems = containerItem.filterItemList
                // The range bar is shown only for three or more items. With 0, 1 or 2 items, or a
                // null list, the container is hidden.
                if ((filterItems?.size ?: 0) > 2) {
                    val dataSize = filterItems?.size ?: 0
                    fragment.rangeBar?.let { verticalRangeBar ->
                        verticalRangeBar.reset()
                        verticalRangeBar.indicatorEnabled = true
                        verticalRangeBar.invalidate()
                        verticalRangeBar.firstLastTickVisble = true
                        verticalRangeBar.invalidate()
                        verticalRangeBar.roundedPitstops = false
                        verticalRangeBar.requestLayout()
                        verticalRangeBar.setLineThickness(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
                        verticalRangeBar.setThumbSize(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone))
                        verticalRangeBar.setDisabledLineColor(ResourceHelper.getColor(R.color.sushi_grey_100))
                        verticalRangeBar.setTypeFace(fragment.typeface)
                        verticalRangeBar.setTickCount(dataSize)
                        val map = HashMap<Int, String>()
                        val hashMap = HashMap<Int, Int>()
                        for (i in 1..dataSize) {
                            val filterItem = if (filterItems == null) null else filterItems[i - 1]
                            // Every item that is applied or whose key matches the current
                            // selection overwrites the previous match, so the last such item wins.
                            // Positions are 1-based.
                            if (filterItem?.isApplied == true || filterItem?.key?.equals(fragment.lastFilterItem?.key) == true) {
                                fragment.lastFilterItem = filterItem
                                position = i
                            }
                            map[Integer.valueOf(i)] = filterItem?.textData?.text ?: ""

                            val context = fragment.requireContext()
                            val colorResolver = ColorResolver(context)
                            colorResolver.type = filterItem?.activeColorData?.type ?: ""
                            // A non-numeric tint throws NumberFormatException. A missing tint
                            // resolves with 0.
                            colorResolver.tint = filterItem?.activeColorData?.tint?.let { Integer.parseInt(it) } ?: 0
                            hashMap[Integer.valueOf(i)] = colorResolver.resolve()
                            if (i == dataSize) break
                        }
                        // Without a matching item, the last item becomes the selection
                        if (fragment.lastFilterItem == null) {
                            fragment.lastFilterItem = if (filterItems != null) CommonExtensions.getOrNull(dataSize - 1, filterItems) as FilterObject.FilterItem? else null
                            position = dataSize
                        }
                        // Index 2 is passed as the minimum allowed value, so the first pitstop
                        // cannot be chosen through the bar.
                        verticalRangeBar.setMinRestrictedValue(2)
                        verticalRangeBar.setPitstopLabels(map)
                        verticalRangeBar.setRangeColor(hashMap)
                        verticalRangeBar.setSelectedIndex(position)
                        // The listener receives the first item's key, or an empty key when there
                        // is none.
                        val obj = if (filterItems == null) null else CommonExtensions.getOrNull(0, filterItems) as FilterObject.FilterItem?
                        verticalRangeBar.setSingleRangeListener(RangeBarValueListener(filterItems ?: emptyList(), fragment, obj?.key ?: ""))
                    }
                    fragment.rangeBarHeaderLabel?.text = containerItem.textData?.text ?: ""
                    fragment.rangeBarHeaderTitle?.let {
                        // The label is the selected text followed by " +". It is just " +" when no
                        // text is set.
                        it.text = "${fragment.lastFilterItem?.textData?.text ?: ""} +"
                    }
                    fragment.rangeBarLayout?.visibility = View.VISIBLE
                } else {
                    fragment.rangeBarLayout?.visibility = View.GONE
                }
            }
        }
    }
}
