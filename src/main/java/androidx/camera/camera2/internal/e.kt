/*
 * Dispatches on the int a to one of six unrelated tasks: adding a camera capture callback,
 * returning a 2FA init model from an activity, closing a tooltip, making a certificate-pinning
 * call, animating a progress connector, or scrolling a horizontal list. The inputs arrive untyped
 * through b, c and d, and their meaning depends entirely on a, so whoever creates the object must
 * pair the code with matching objects. Nothing is kept between runs except what the tasks write to
 * the objects they receive.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAInitModel
import com.application.zomato.user.profile.views.profile2fa.view.Profile2FAActivity
import com.library.zomato.jumbo2.tables.NetworkEngineVariant
import com.library.zomato.jumbo2.tables.PinningMechanism
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.commons.network.certificatePinning.PinningHelper
import com.zomato.commons.network.interceptors.SslPinningInterceptor
import com.zomato.ui.atomiclib.data.interfaces.SnackBarHelper
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.atomiclib.snippets.timelineprogressstepper.ProgressAnimatorListener
import com.zomato.ui.atomiclib.utils.recyclerview.SushiRecyclerView
import com.zomato.ui.lib.utils.CenterZoomLayoutManager
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BaseHorizontalListSnapViewHolder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

// Runs one of several small tasks, selected by [a], on the captured objects [b], [c] and [d].
class e(@JvmField val b: Any?, @JvmField val a: Int, @JvmField val c: Any?, @JvmField val d: Any?) : Runnable {
    override fun run() {
        when (a) {
            // Each case casts b, c and d to its own types; a mismatched combination throws
            // ClassCastException. The control registers cb with its executor.
            0 -> (b as Camera2CameraControlImpl).addSessionCameraCaptureCallback(c as Executor, d as androidx.camera.core.impl.CameraCaptureCallback)
            // Dismisses the dialog, then returns the init model, which may be null, under the key
            // otp_2fa_init_model with result code -1 (RESULT_OK) before finishing the activity.
            1 -> {
                val dialog = b as android.content.DialogInterface
                val initModel = c as Otp2FAInitModel?
                val activity = d as Profile2FAActivity
                dialog.dismiss()
                val data: Intent = Intent()
                data.putExtra("otp_2fa_init_model", initModel)
                activity.setResult(-1, data)
                activity.finish()
            }
            4 -> {
                val context: Context = b as Context
                val listener = c as SnackBarHelper?
                val helper = d as NitroTooltipHelper
                // A finishing or destroyed activity returns early, so the listener is not told and
                // the tooltip is not dismissed; a context that is not an Activity always goes on.
                if (context is Activity) {
                    val activity: Activity = context
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return
                    }
                }
                listener?.onTooltipClosed()
                helper.tooltip?.dismiss()
            }
            // Calls the helper's blocking certificate method with the interceptor's tag, the latch
            // and only the host part of the request URL, marked as the pinning-enabled OkHttp
            // engine on the normal flow.
            5 -> {
                PinningHelper.callCertApisBlocking((b as SslPinningInterceptor).tag, c as CountDownLatch, (d as okhttp3.Request).url.host, NetworkEngineVariant.OKHTTP_ENGINE_WITH_PINNING, PinningMechanism.NORMAL_FLOW)
            }
            6 -> {
                val connectingLinkView = c as View
                // Missing timing falls back to defaults: with both values null and a 300 px wide
                // view, the animator runs from 0 to 300 over 1000 ms with no delay.
                val duration: Long = (d as ZTimelineProgressStepperData).animationDuration ?: 1000L
                val animationDelay: Long = d.animationDelay ?: 0L
                val animator: ValueAnimator = ValueAnimator.ofFloat(*floatArrayOf(0.0f, connectingLinkView.width.toFloat()))
                animator.setDuration(duration)
                animator.setStartDelay(animationDelay)
                animator.addUpdateListener(ProgressAnimatorListener(connectingLinkView, 0))
                val decelerateInterpolator: Interpolator = DecelerateInterpolator()
                val interpolator: Interpolator = decelerateInterpolator
                // Deceleration makes the link fill quickly at first and slow down as it nears its
                // full width.
                animator.setInterpolator(interpolator)
                animator.start()
            }
            else -> {
                val recyclerViewScrollData = (b as BaseHorizontalSnapRvData).scrollData
                val viewHolder = c as BaseHorizontalListSnapViewHolder<*>
                val recyclerView = d as SushiRecyclerView
                val scrollToPos = recyclerViewScrollData.scrollToPos
                if (scrollToPos != null && !recyclerViewScrollData.shouldResetScroll) {
                    val position: Int = scrollToPos.toInt()
                    // With any layout manager other than LinearLayoutManager, both bounds become
                    // 0, so every position except 0 counts as offscreen.
                    val linearLayoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    var findFirstVisibleItemPosition: Int
                    if (linearLayoutManager != null) {
                        findFirstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    } else {
                        findFirstVisibleItemPosition = 0
                    }
                    var findLastVisibleItemPosition: Int
                    if (linearLayoutManager != null) {
                        findLastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    } else {
                        findLastVisibleItemPosition = 0
                    }
                    // For example, with items 2 to 4 fully visible, a target of 6 smooth-scrolls
                    // the list, while a target of 3 leaves it still.
                    if (position < findFirstVisibleItemPosition || position > findLastVisibleItemPosition) {
                        recyclerView.smoothScrollToPosition(position)
                    }
                    // For a CenterZoomLayoutManager and a target of 0, a follow-up runnable built
                    // from the layout manager and position is posted on the holder's list 150 ms
                    // later.
                    if (viewHolder.layoutManager is CenterZoomLayoutManager && position == 0) {
                        viewHolder.recyclerView.postDelayed(androidx.camera.view.a(linearLayoutManager, position, 5), 150L)
                    }
                } else {
                    // A reset request suppresses this one scroll and is then cleared, so the next
                    // run that has a target scrolls again.
                    recyclerViewScrollData.shouldResetScroll = false
                }
            }
        }
    }
}
