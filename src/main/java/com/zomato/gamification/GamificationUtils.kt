/*
 * Stateless helpers for gamification screens, reached through GamificationUtils' companion. They
 * build NitroOverlayData for error and loading states, turn a JSON string into an OkHttp request
 * body, send action clicks to TriviaRouter's handler, set default indigo colours on gallery and
 * view-pager rows, and give views a press-and-release scale effect. The colour helper changes the
 * list items it is given, while the other helpers return new objects.
 */
package com.zomato.gamification

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import com.application.zomato.R
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ViewPagerItemsHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class GamificationUtils {

    companion object GamificationUtilsHelpers {

        /**
         * The overlay keeps callBack and runs it on every tap of its refresh button. The screen
         * shows err under an empty title, with the try-again label taken from resources. size goes
         * straight into NoContentViewState, and the size type matches the loading overlay below.
         */
        fun createErrorOverlayData(size: Int, err: String, callBack: () -> Unit): NitroOverlayData {
            val nitroOverlayData = NitroOverlayData()
            nitroOverlayData.setSizeType(5)
            nitroOverlayData.setOverlayType(1)
            nitroOverlayData.setNcvRefreshClickListener { callBack.invoke() }
            val noContentViewData = NoContentViewState(size)
            noContentViewData.message = err
            noContentViewData.title = ""
            noContentViewData.drawableRes = R.drawable.default_placeholder_image
            noContentViewData.refreshButtonText = ResourceHelper.getString(R.string.data_kit_try_again)
            nitroOverlayData.setNoContentViewData(noContentViewData)
            return nitroOverlayData
        }

        fun createJsonRequestBody(request: String?): RequestBody? {
            // A null, empty or whitespace-only request becomes "{}", so that case still yields a
            // body holding an empty JSON object.
            val parsedRequestJsonBody = request.takeIf { !request.isNullOrBlank() } ?: "{}"
            return parsedRequestJsonBody.let {
                try {
                    // Parsing and then re-serialising checks that the text is a JSON object and
                    // drops its formatting, so { "a" : 1 } is sent as {"a":1}. Text that is not an
                    // object, such as [1], throws; the exception is reported to CrashReporter and
                    // the method returns null.
                    val requestJson = JSONObject(it).toString()
                    requestJson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                } catch (e: Exception) {
                    CrashReporter.logException(e)
                    null
                }
            }
        }

        /**
         * When show is false the result is null, so a caller can pass its flag straight through
         * and get either a progress-bar overlay or nothing.
         */
        fun createLoadingOverlayData(show: Boolean): NitroOverlayData? {
            if (!show) {
                return null
            }
            val nitroOverlayData = NitroOverlayData()
            nitroOverlayData.setSizeType(5)
            nitroOverlayData.setOverlayType(2)
            nitroOverlayData.setProgressBarType(1)
            return nitroOverlayData
        }

        fun dispatchActionItemClick(
            activity: Activity,
            actionItemData: ActionItemData?,
            apiCallActionListener: ApiCallActionListener?
        ) {
            // A null action is dropped. When TriviaRouter.actionHandler is unset, the safe call
            // also does nothing, so a click can end with no handling at all.
            if (actionItemData == null) {
                return
            }
            // Gamification actions are not passed on to the shared action handler
            if (actionItemData !is GamificationActionItemData) {
                TriviaRouter.actionHandler?.handleAction(activity, actionItemData, apiCallActionListener)
            }
        }

        /**
         * Changes items in place and overwrites any colour already set. A carousel image whose
         * snippet data is a ViewPagerItemsHolder gets a single-stop indigo 050 gradient, a
         * ZViewPagerV2Data gets an indigo 050 background, and every other row type is left as it
         * is.
         */
        fun applyGalleryDefaultColors(rvDataList: ArrayList<UniversalRvData>) {
            rvDataList.forEach { rvData ->
                when (rvData) {
                    is ZCarouselGalleryRvData -> {
                        val imageItems = rvData.data
                        imageItems?.forEach { imageItem ->
                            (imageItem.snippetData as? ViewPagerItemsHolder)?.defaultGradientColorData =
                                GradientColorData(listOf(ColorData("indigo", "050")))
                        }
                    }
                    is ZViewPagerV2Data -> {
                        rvData.defaultBackgroundColorData = ColorData("indigo", "050")
                    }
                }
            }
        }

        /**
         * Press feedback for trivia buttons and options: the view shrinks slightly while pressed
         * and springs back on release or cancel. The event is never consumed, so the view's own
         * click and pressed-state handling still run.
         */
        fun handleTouchListener(view: View, event: MotionEvent): Boolean {
            // actionMasked removes the pointer index, so only the first finger down and the final
            // up or cancel scale the view. Each new animate() call takes over any scale animation
            // still running. At 0.95, a 200 px wide view shrinks to about 190 px over 100 ms.
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN ->
                    view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(PRESS_ANIM_DURATION).start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    view.animate().scaleX(1f).scaleY(1f).setDuration(PRESS_ANIM_DURATION).start()
            }
            return false
        }

        /**
         * Both getters wrap the same function, so options and buttons get the same feedback; each
         * call returns a new listener instance.
         */
        fun getTouchListener(): View.OnTouchListener = View.OnTouchListener(::handleTouchListener)

        fun getButtonTouchListener(): View.OnTouchListener = View.OnTouchListener(::handleTouchListener)

        private const val PRESSED_SCALE = 0.95f
        private const val PRESS_ANIM_DURATION = 100L
    }
}
