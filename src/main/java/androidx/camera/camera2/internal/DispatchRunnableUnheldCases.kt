// Task ids of DispatchRunnable that nothing in the source constructs: the project builds it only for 5, 7
// and 29 (the else branch). These ids need classes and members the source does not hold (HideAnimationListener,
// PlayVideoRunnable, ImageTextType38ViewHolder, StateChecks and members of the other targets), so they stay
// outside the build. DispatchRunnable does not call this function; the ids' lines stand here as they stood in
// its when.
package androidx.camera.camera2.internal

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.view.View
import androidx.camera.core.UseCase
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.Violation
import com.application.zomato.R
import com.application.zomato.activities.ReportError
import com.application.zomato.genericcart.GenericCartFragment
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HideAnimationListener
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.PlayVideoRunnable
import com.google.android.material.bottomsheet.BottomSheetBehavior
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
import java.util.concurrent.Callable
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Switches on taskId and casts target and payload to the classes each id expects, so a mismatched
 * pair throws ClassCastException at the cast. An id without a branch does nothing, because the
 * when has no else.
 */
internal fun DispatchRunnable.unheldRun() {
        when (taskId) {
            8 -> {
                val bottomBar = target as ConstraintLayout
                val activity = payload as HomeActivity
                // Setting translationY to the bar's own height slides it down by exactly that
                // height over 150 ms; a bar not yet laid out has height 0 and does not move.
                // ViewPropertyAnimator starts on its own, so no start() call is needed, and
                // HideAnimationListener receives the animation callbacks.
                bottomBar.animate().setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator()).setDuration(150L).translationY(bottomBar.height.toFloat()).setListener(HideAnimationListener(activity))
            }
            9 -> {
                val activity = target as HomeActivity
                val video = payload as NetworkVideoData
                // activeActivity is null once the activity is finishing or destroyed, and then
                // nothing is posted. Otherwise it is the same object as activity, passed twice to
                // PlayVideoRunnable.
                val activeActivity = if (activity.isFinishing || activity.isDestroyed) null else activity
                if (activeActivity != null) {
                    // post on the container queues the runnable on the UI thread, to run after the
                    // current message.
                    activity.binding.container.post(PlayVideoRunnable(activity, activeActivity, video))
                }
            }
            24 -> {
                val event = target as NetworkInitEvent
                val functionName = payload as String
                // Any Throwable from the JSON mapping or from the log call goes to logException,
                // so a failing metric never escapes the task.
                try {
                    JumboLogger.logEvent("app_ssl_pinning_metrics", functionName, EventJsonMapper.toJson(event))
                } catch (th: Throwable) {
                    JumboLogger.logException(th)
                }
            }
            26 -> {
                val activity = target as LocationSearchActivity
                val locationModel = payload as ConfirmLocationFragment.InitModel
                val viewModel = activity.model
                viewModel.locationLiveData.setValue(null)
                val starterConfig = locationModel.starterConfig
                val addressFlow = locationModel.isAddressFlow
                // locationType and entityType are null when mapConfig or zomatoLocation is null,
                // and the new InitModel takes them as they are.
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
                // The model is stored under init_model as the fragment's arguments;
                // putSerializable requires InitModel to be Serializable.
                bundle.putSerializable("init_model", initModel)
                newFragment.arguments = bundle
                FragmentUtils.addFragment(newFragment, activity.binding.addAddressContainer.getId(), activity.getSupportFragmentManager(), "ConfirmLocationFragmentV2")
                // Visibility 8 is View.GONE and 0 is View.VISIBLE. The save-address container is
                // hidden, and the animation pairs the add-address container with
                // selectLocationContainer when that one is visible, otherwise with
                // changeLocationContainer.
                if (activity.binding.saveAddressContainer.getVisibility() != 8) {
                    activity.binding.saveAddressContainer.setVisibility(8)
                }
                if (activity.binding.selectLocationContainer.getVisibility() == 0) {
                    LocationSearchActivity.animateTranslationViews(activity, activity.binding.addAddressContainer, activity.binding.selectLocationContainer)
                } else {
                    LocationSearchActivity.animateTranslationViews(activity, activity.binding.addAddressContainer, activity.binding.changeLocationContainer)
                }
                activity.updateAddressFlowState(true)
                activity.updateConfirmLocationState(true)
                val maplessConfig = activity.isMaplessFlow()
                // The mapless save-address container is shown only when the activity reports a
                // mapless flow and the payload is in the address flow. It is then raised by
                // size_40 in translationZ so it sorts above siblings with lower elevation;
                // otherwise it is hidden.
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
                // errorCardView.height is 0 until the view is laid out, so posting this before
                // layout passes 0 to updateHeight.
                GoldPlanBottomSheetFragment.updateHeight(fragment.containerView, errorCardView.height)
            }
            28 -> {
                val viewHolder = target as ImageTextType38ViewHolder
                val data = payload as ImageTextSnippetDataType38
                // The line count is the container height divided by the text line height, then
                // rounded; a result of 0 or less becomes null and then 1. Example: 130 px over 40
                // px lines is 3.25, which rounds to 3, and with descMaxLines of 2, maxLines is 2.
                val numLines = ((viewHolder.descContainer.bottom - viewHolder.descContainer.top).toFloat() / viewHolder.dishDesc.lineHeight).roundToInt().takeIf { it > 0 }
                val maxLines = min(numLines ?: 1, viewHolder.descMaxLines)
                // lineWidth is the screen width minus the description view's width. The text falls
                // back to an empty string when subtitle4Data or its text is null.
                val lineWidth = ViewUtils.getScreenWidth() - viewHolder.dishDesc.width
                viewHolder.dishDesc.setLines(maxLines)
                viewHolder.dishDesc.setTruncatedText(data.subtitle4Data?.text ?: "", maxLines, lineWidth)
            }
        }
}
