/*
 * Stateless helpers shared by the edition screens: building JSON request bodies, corner-radius
 * arrays, overlay data and screen height, routing action items, and showing or hiding overlays. A
 * tap on an action flows through handleActionItem into handleEditionAction, which picks an API
 * service by asking isNotEditionActivity whether the host is one of the edition screens. It then
 * opens a dynamic sheet with a form or list repository, or hands the action to
 * EditionDialogHelper.verificationListener. The overlay builders produce NitroOverlayData that
 * callers pass to setOverlayData, which fades the overlay in when the data has a non-zero
 * overlayType and fades it out otherwise.
 */
package com.zomato.library.editiontsp.misc

import android.animation.Animator
import android.animation.ObjectAnimator
import android.util.DisplayMetrics
import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.android.zcommons.overlay.NcvInflateListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.overlay.OverlayFadeOutListener
import com.zomato.android.zcommons.overlay.ShimmerInflateListener
import com.zomato.commons.helpers.ResourceHelper.getDimensionPixelSize
import com.zomato.commons.helpers.ResourceHelper.getString
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.editiontsp.EditionApiService
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.cardactivation.EditionCardActivationActivity
import com.zomato.library.editiontsp.cardsettings.EditionCardSettingsActivity
import com.zomato.library.editiontsp.cardtracking.EditionCardTrackingActivity
import com.zomato.library.editiontsp.dashboard.views.EditionDashboardActivity
import com.zomato.library.editiontsp.misc.models.EditionAPIData
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import com.zomato.library.editiontsp.misc.models.EditionDynamicFormSheetModel
import com.zomato.library.editiontsp.misc.models.EditionDynamicSheetConfig
import com.zomato.library.editiontsp.misc.repositories.EditionGenericFormRepository
import com.zomato.library.editiontsp.misc.repositories.EditionGenericListRepository
import com.zomato.library.editiontsp.misc.views.EditionFailureActivity
import com.zomato.library.editiontsp.paybill.EditionPayBillActivity
import com.zomato.library.editiontsp.redeem.EditionRedeemActivity
import com.zomato.library.editiontsp.reward.EditionRewardActivity
import com.zomato.library.editiontsp.transactiondetail.EditionTransactionDetailActivity
import com.zomato.library.editiontsp.transactions.EditionTransactionsActivity
import com.zomato.library.editiontsp.upgrade.EditionCardUpgradeActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

class EditionTSPHelper {
    companion object {
        fun toJsonRequestBody(json: JSONObject): RequestBody {
            return (json.toString() ?: "{}").toRequestBody("application/json; charset=utf-8".toMediaType())
        }

        /**
         * JSONObject.toString() yields at least "{}", so the string checked below is not blank for
         * an object built from a map.
         */
        fun mapToRequestBody(map: HashMap<*, *>?): RequestBody? {
            val bodyString = JSONObject(map as Map<*, *>?).toString()
            return if (bodyString.isNotBlank())
                bodyString.toRequestBody("application/json; charset=utf-8".toMediaType())
            else null
        }

        fun stringToRequestBody(body: String?): RequestBody {
            // A null or blank body becomes "{}", so the result is a JSON object body rather than
            // an empty string.
            val request = if (body.isNullOrBlank()) "{}" else body
            var bodyString = ""
            // Parsing and re-serialising normalises the text, e.g. " {\"a\" : 1} " becomes
            // {"a":1}. On malformed input the exception is logged and bodyString stays "", so an
            // empty body is sent instead of the call failing.
            try {
                bodyString = JSONObject(request).toString()
            } catch (e: JSONException) {
                CrashReporter.logException(e)
            }
            return bodyString.toRequestBody("application/json; charset=utf-8".toMediaType())
        }

        /**
         * Returns eight values, two equal entries per corner, in the order top-left, top-right,
         * bottom-right, bottom-left. A flagged corner gets cornerRadius and every other corner
         * gets 0f. With only isTopLeft set and radius 8f the result is [8, 8, 0, 0, 0, 0, 0, 0].
         * Null data gives all zeros.
         */
        fun getCornerRadii(data: CornerRadiusData?, cornerRadius: Float) = floatArrayOf(
            if (data?.isTopLeft == true) cornerRadius else 0f,
            if (data?.isTopLeft == true) cornerRadius else 0f,
            if (data?.isTopRight == true) cornerRadius else 0f,
            if (data?.isTopRight == true) cornerRadius else 0f,
            if (data?.isBottomRight == true) cornerRadius else 0f,
            if (data?.isBottomRight == true) cornerRadius else 0f,
            if (data?.isBottomLeft == true) cornerRadius else 0f,
            if (data?.isBottomLeft == true) cornerRadius else 0f
        )

        fun buildErrorOverlayData(
            title: String,
            subtitle: String,
            refreshClickListener: (() -> Unit)?,
            @DrawableRes icon: Int
        ) =
            NitroOverlayData().apply {
                sizeType = 5
                overlayType = 1
                // The listener is wrapped so a null refreshClickListener still installs a click
                // handler that simply does nothing.
                setNcvRefreshClickListener { refreshClickListener?.invoke() }
                noContentViewData = NoContentViewState(-1).apply {
                    // The title argument is stored as the view state's message and the subtitle as
                    // its title.
                    message = title
                    this.title = subtitle
                    drawableRes = icon
                    // Without a refresh callback the button text is empty; with one it shows the
                    // shared "try again" string.
                    refreshButtonText = if (refreshClickListener != null)
                        getString(R.string.data_kit_try_again) else ""
                }
            }

        /**
         * Same as buildErrorOverlayData, with the illustration fixed to the edition no-content
         * drawable.
         */
        fun buildEditionErrorOverlayData(
            title: String,
            subtitle: String,
            refreshClickListener: (() -> Unit)?,
        ) =
            buildErrorOverlayData(
                title,
                subtitle,
                refreshClickListener,
                R.drawable.ncv_edition_image
            )

        /**
         * The loading data differs from the error data only in overlayType. Returning null when
         * not loading lets callers pass the result straight to setOverlayData, which treats null
         * as "hide".
         */
        fun createLoadingOverlayData(isLoading: Boolean): NitroOverlayData? {
            if (!isLoading) return null
            return NitroOverlayData().apply {
                sizeType = 5
                overlayType = 2
            }
        }

        fun getUsableScreenHeight(activity: FragmentActivity): Int {
            val metrics = DisplayMetrics()
            // A freshly created DisplayMetrics holds zeros, so if the activity is finishing or
            // destroyed the method returns 0 without querying the display.
            var usableHeight = metrics.heightPixels

            var showNavigationBar = false
            if (!activity.isFinishing && !activity.isDestroyed) {
                // Reads the framework's boolean resource for whether a navigation bar is shown. A
                // missing resource gives id 0 and leaves the flag false.
                val resourceId =
                    activity.resources.getIdentifier("config_showNavigationBar", "bool", "android")
                if (resourceId > 0) {
                    showNavigationBar = activity.resources.getBoolean(resourceId)
                }
                // getMetrics reports the height available to the app, which can exclude system
                // bars.
                activity.windowManager.defaultDisplay.getMetrics(metrics)
                usableHeight = metrics.heightPixels
            }

            if (showNavigationBar) {
                // getRealMetrics reports the full physical height. Only a positive gap is added,
                // so usable 2200 and real 2340 give 2200 + 140 = 2340, while a real height no
                // larger than usable leaves the value unchanged.
                activity.windowManager.defaultDisplay.getRealMetrics(metrics)
                val realScreenHeight = metrics.heightPixels
                usableHeight += when {
                    realScreenHeight > usableHeight -> realScreenHeight - usableHeight
                    else -> 0
                }
            }

            return usableHeight
        }

        fun handleActionItem(
            activity: FragmentActivity?,
            actionItem: ActionItemData?,
            editionActionItem: EditionActionItemData?
        ) {
            // Actions are dropped entirely when the activity is null, finishing or destroyed, so
            // no sheet or navigation is started on a dead screen.
            val baseActivity = if (activity?.isFinishing == false &&
                activity.isDestroyed == false
            ) activity else null
            // When both items are given, the edition item wins and the generic actionItem is
            // ignored.
            baseActivity?.let { baseActivity1 ->
                if (editionActionItem != null) {
                    handleEditionAction(
                        baseActivity1,
                        editionActionItem
                    )
                } else if (actionItem != null) {
                    // The generic action is delegated to the external verification listener; if no
                    // listener is registered nothing happens.
                    EditionDialogHelper.verificationListener?.performAction(baseActivity1, actionItem, true)
                }
            }
        }

        fun handleEditionAction(activity: FragmentActivity?, actionItem: EditionActionItemData?) {
            activity ?: return
            actionItem ?: return
            // An edition item without actionData is ignored, even if it has a type.
            actionItem.actionData?.let {
                // Screens outside the edition flow use a service created with the "Zomato"
                // argument, while edition screens use the edition TSP service. The same flag is
                // passed to the repository so it knows which flow it serves.
                val isLoggedOutFlow = isNotEditionActivity(activity)
                val service: EditionApiService = if (isLoggedOutFlow) RetrofitHelper.createRetrofitService(
                    EditionApiService::class.java,
                    "Zomato"
                )
                else RetrofitHelper.createEditionTspService()

                // The service is built before this dispatch even though the fallback branch does
                // not use it.
                when (it) {
                    is EditionDynamicFormSheetModel -> {
                        // Form-sheet payloads are backed by a form repository; API payloads below
                        // use a list repository.
                        EditionDialogHelper.showDynamicSheet(
                            activity.supportFragmentManager,
                            it.url,
                            it.requestType,
                            it.body,
                            it.preLoadedData,
                            EditionDynamicSheetConfig(
                                repository = EditionGenericFormRepository(service, isLoggedOutFlow)
                            )
                        )
                    }
                    is EditionAPIData -> {
                        EditionDialogHelper.showDynamicSheet(
                            activity.supportFragmentManager,
                            it.url,
                            it.requestType,
                            it.body,
                            it.preLoadedData,
                            EditionDynamicSheetConfig(
                                repository = EditionGenericListRepository(service, isLoggedOutFlow),
                                spacingConfigurationProvider = if (it.id == "benefits_page") object :
                                        SpacingItemDecoration.SpacingProvider {
                                        override fun getSpacingConfiguration(
                                            position: Int,
                                            view: View,
                                            parent: RecyclerView
                                        ): SpacingConfiguration? {
                                            // Spacing is only customised for a UniversalAdapter;
                                            // any other adapter gets no configuration from this
                                            // provider.
                                            val adapter =
                                                (parent.adapter as? UniversalAdapter) ?: return null
                                            when (val baseItemData = adapter.getItem(position)) {
                                                is ZTextViewItemRendererData -> {
                                                    // Text items that have both a background and a
                                                    // border colour get base-size horizontal padding,
                                                    // with top and bottom left at Int.MIN_VALUE.
                                                    if (baseItemData.containerViewData?.bgColor != null && baseItemData.containerViewData?.borderColor != null) return object :
                                                        SpacingConfiguration {
                                                        override val bottomSpacing: Int get() = Int.MIN_VALUE
                                                        override val topSpacing: Int get() = Int.MIN_VALUE
                                                        override val rightSpacing: Int get() =
                                                            getDimensionPixelSize(R.dimen.sushi_spacing_base)

                                                        override val leftSpacing: Int get() =
                                                            getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                    }
                                                    else {
                                                        // Other text items fall back to their own spacing
                                                        // when they implement SpacingConfigurationHolder,
                                                        // else null.
                                                        return (baseItemData as? SpacingConfigurationHolder)?.spacingConfiguration
                                                    }
                                                }
                                                else -> {
                                                    return null
                                                }
                                            }
                                        }
                                    } else null))
                    }
                    else -> {
                        // Actions whose data is neither sheet type are routed by type string: the
                        // side-menu refresh ends the flow, and anything else goes to the
                        // verification listener.
                        when (actionItem.type) {
                            "edition_home_side_menu_refresh" -> EditionDialogHelper.verificationListener?.finishFlow()
                            else -> EditionDialogHelper.verificationListener?.performAction(
                                activity,
                                actionItem,
                                true
                            )
                        }
                    }
                }
            }
        }

        /**
         * Returns true for any activity that is not an instance, or subclass, of the eleven
         * edition screens listed. That includes every screen outside the edition module.
         */
        fun isNotEditionActivity(activity: FragmentActivity): Boolean =
            !(activity is EditionDashboardActivity ||
                    activity is EditionRewardActivity ||
                    activity is EditionTransactionsActivity ||
                    activity is EditionPayBillActivity ||
                    activity is EditionCardSettingsActivity ||
                    activity is EditionCardActivationActivity ||
                    activity is EditionCardTrackingActivity ||
                    activity is EditionRedeemActivity ||
                    activity is EditionTransactionDetailActivity ||
                    activity is EditionCardUpgradeActivity ||
                    activity is EditionFailureActivity)

        // Fades the overlay in with the given data, or fades it out when there is nothing to show
        fun showOverlayFullSize(overlay: NitroOverlay<NitroOverlayData>?, overlayData: NitroOverlayData?) = setOverlayData(overlay, overlayData, 5)

        fun setOverlayData(overlay: NitroOverlay<NitroOverlayData>?, overlayData: NitroOverlayData?, sizeType: Int = 5) {
            // Without an overlay view the call does nothing, and the data's sizeType is left
            // untouched.
            overlay ?: return
            // The size type is written onto the caller's data object, overriding whatever sizeType
            // it already had.
            overlayData?.sizeType = sizeType
            // Both 450 ms animators are created up front, but only one of them is started,
            // depending on the branch below.
            val fadeInAnimator: Animator = ViewAnimations.fadeIn(overlay, 450L)
            val fadeOutAnimator: ObjectAnimator = ViewAnimations.fadeOut(overlay, 450L)
            // The data is assigned before branching because the background colour, the flags read
            // below and bindOverlayContent all read overlay.overlayData.
            overlay.overlayData = overlayData
            // Null data or an overlayType of 0 means there is nothing to show, so control goes to
            // the fade-out branch.
            if (overlayData != null && overlayData.overlayType != 0) {
                overlay.visibility = View.VISIBLE
                fadeInAnimator.start()
                overlay.setBackgroundColor(overlay.overlayData.backgroundColor)
                if (overlay.overlayData.isShowNcv) {
                    // The no-content view is created lazily from its stub. The listener is
                    // attached before inflate() because a ViewStub inflates only once; later calls
                    // find the view present and just rebind.
                    if (overlay.noContentView == null) {
                        overlay.ncvViewStub.setOnInflateListener(NcvInflateListener(overlay))
                        overlay.ncvViewStub.inflate()
                    } else {
                        overlay.bindOverlayContent()
                    }
                } else if (overlay.overlayData.isShowShimmerView) {
                    // The shimmer view follows the same lazy-inflate-then-rebind pattern. The
                    // no-content check comes first, so it wins when both flags are set.
                    if (overlay.shimmerView == null) {
                        overlay.shimmerViewStub.setOnInflateListener(ShimmerInflateListener(overlay))
                        overlay.shimmerViewStub.inflate()
                    } else {
                        overlay.bindOverlayContent()
                    }
                } else {
                    overlay.bindOverlayContent()
                }
            } else {
                // On hide, the overlay's data has already been replaced with the null or empty
                // value. The fade-out listener receives the overlay and its animator for the end
                // of the animation.
                fadeOutAnimator.addListener(OverlayFadeOutListener(overlay, fadeOutAnimator))
                fadeOutAnimator.start()
            }
        }
    }
}
