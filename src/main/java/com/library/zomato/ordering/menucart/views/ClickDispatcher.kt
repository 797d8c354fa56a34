/*
 * Handles button clicks for two screens through a single listener. The `kind` value picks how
 * `target` and `data` are cast. Kind 0 handles the customisation snackbar button. Any other kind
 * handles the location prompt's primary button: it tracks the tap, then tries a deeplink, then
 * location settings, and finally falls back to the fragment's listener. Callers must pair each
 * kind with matching types, because the casts are unchecked and throw on a mismatch.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import android.view.View
import com.library.zomato.ordering.data.dine.CustomisationBottomSnackBarData
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationSettingsActionData
import com.library.zomato.ordering.utils.LocationAnalytics
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.zdatakit.utils.AppIntentUtils

/**
 * Shared View.OnClickListener; [kind] selects which screen's click handling runs.
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int,
    val data: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val filterPillData = target as CustomisationBottomSnackBarData
                val receiver = data as BaseMenuCustomizationFragment
                val clickAction = filterPillData.buttonData?.clickAction
                // With no click action the tap does nothing at all, not even tracking.
                if (clickAction != null) {
                    (receiver.getViewModel() as? MenuCustomisationViewModel)?.trackButtonTap(filterPillData.buttonData)
                    OrderingUtils.communicator?.handleItemAction(receiver.requireContext(), clickAction, null)
                }
            }

            else -> {
                val receiver = target as UpdateLocationPromptFragment
                val initModel = data as UpdateLocationPromptFragment.LocationPromptInitModel?
                val context = receiver.context
                if (context != null) {
                    // A button is used for tracking only if it has tracking data. Otherwise the
                    // generic prompt analytics call runs, with a null type sent as an empty
                    // string.
                    val trackingButton = (initModel?.primaryButton as? AtomicTrackingInteraction)
                        ?.takeIf { it.trackingDataList != null }
                    val tracked = if (trackingButton != null) {
                        UpdateLocationPromptFragment.trackPromptEvent(trackingButton, "tap")
                        Unit
                    } else {
                        null
                    }
                    if (tracked == null) {
                        LocationAnalytics.trackPromptAction(1, CommonExtensions.orEmpty(initModel?.type))
                    }
                    val deeplinkData = initModel?.primaryButton?.clickAction?.actionData as? DeeplinkActionData
                    // Deeplink first, then location settings; null when neither applies
                    val handled = run {
                        // A blank URL is treated like a missing one, so the code falls through to
                        // the location-settings check.
                        val url = deeplinkData?.url?.takeIf { !it.isBlank() }
                        if (url != null) {
                            AppIntentUtils.openDeepLink(context, url, null)
                            return@run Unit
                        }
                        // If this provider is absent, the action type cannot be resolved, the
                        // block yields null, and the listener fallback below runs.
                        val provider = com.zomato.crystal.data.ResourceHelper.logger ?: return@run null
                        val actionType = initModel?.primaryButton?.clickAction?.actionType ?: ""
                        val type = provider.getActionType(actionType)
                        // Location handling needs both a LocationSettingsActionData action type
                        // and a fragment still attached to an activity. If either is missing, the
                        // action goes to the listener instead.
                        val activity = if (type != null && type == LocationSettingsActionData::class.java) receiver.activity else null
                        if (activity != null) {
                            // Without permission, the user is asked to grant it instead of being
                            // sent to the settings screen.
                            if (!LocationController.hasLocationPermission()) {
                                PermissionHelper.requestLocationPermission(activity)
                            } else {
                                LocationController.getInstance().openLocationSettings(activity, false)
                            }
                            Unit
                        } else {
                            null
                        }
                    }
                    // Only actions that no branch above handled are forwarded to the prompt's
                    // listener.
                    if (handled == null) {
                        initModel?.primaryButton?.clickAction?.let { receiver.listener?.onActionClicked(it) }
                        receiver.dismiss()
                    }
                }
                // Runs even when the fragment has no context, so the prompt is closed in every
                // case.
                receiver.dismiss()
            }
        }
    }

}
