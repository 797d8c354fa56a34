/*
 * Drives a promotion information strip above the cart from three LiveData inputs: the shared rule
 * set, the cart items and the LiveData returned by the lifecycle provider's getLifecycleOwner(),
 * which is read as a Boolean. getBottomContentHeightLiveData folds these inputs into WidgetFlags,
 * and calculateBottomContentHeight turns the flags into a pixel height.
 * handleInformationStripUpdates keeps the latest cart total, rule availability and aerobar state
 * in local variables shared by three observers. Each change routes through showInformationStrip or
 * hideInformationStrip, which post translation animations on the strip's root view.
 */
package com.daldelia.quickdelivery.common.helpers

import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.ui.animation.common.AnimateTranslationRunnable
import com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip.InformationRuleSet
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.databinding.InformationStripBinding
import com.daldelia.quickdelivery.service.database.cart.CartItem
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetFlags
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.lib.utils.LifecycleProvider

/**
 * Each source rebuilds WidgetFlags (isEnabled, isVisible, isExpanded) by changing one flag and
 * copying the other two from the current value; before the first emission each copied flag reads
 * as false.
 */
fun getBottomContentHeightLiveData(
    lifecycleProvider: LifecycleProvider?
): MediatorLiveData<WidgetFlags> {
    val result = MediatorLiveData<WidgetFlags>()
    result.addSource(
        InformationStripRules.ruleSetLiveData
    ) {
        // Enabled only when the emitted rule set contains at least one rule; a null set or null
        // list gives false.
        result.value = WidgetFlags(
            it?.ruleSet?.isNotEmpty() == true,
            result.value?.isVisible == true,
            result.value?.isExpanded == true
        )
    }


    result.addSource(
        QuickDeliveryLib.cartDBManager.cartItems
    ) { cartItems ->
        val count = cartItems?.sumBy { it.quantity ?: 0 } ?: 0
        // Visible when the summed quantity is above zero; a null quantity counts as 0 and a null
        // list as an empty cart.
        result.value = WidgetFlags(
            result.value?.isEnabled == true,
            count > 0,
            result.value?.isExpanded == true
        )
    }

    // With no provider, or a null LiveData from it, the third source is never added and isExpanded
    // stays false.
    lifecycleProvider?.let { provider ->
        result.addSource(
            provider.getLifecycleOwner() ?: return@let
        ) {
            result.value = WidgetFlags(
                result.value?.isEnabled == true,
                result.value?.isVisible == true,
                it
            )
        }
    }
    return result
}

/**
 * The height is a base height plus a strip height, e.g. visible and expanded with cartStripHeight
 * 120 gives 120 plus size_52.
 */
fun calculateBottomContentHeight(
    screenBottomViewData: WidgetFlags,
    emptyCartHeight: Int? = null,
    cartStripHeight: Int? = null
): Int {
    val defaultItemHeight = when {
        // When enabled but not expanded, the override heights are ignored and only the default
        // cart strip dimension or zero is used.
        !screenBottomViewData.isExpanded && screenBottomViewData.isEnabled -> if (screenBottomViewData.isVisible) {
            ResourceHelper.getDimension(R.dimen.qd_bottom_cart_strip_height).toInt()
        } else {
            ResourceHelper.getDimension(R.dimen.dimen_0).toInt()
        }
        screenBottomViewData.isVisible -> cartStripHeight
            ?: ResourceHelper.getDimension(R.dimen.qd_bottom_cart_strip_height).toInt()
        else -> emptyCartHeight
            ?: ResourceHelper.getDimension(R.dimen.dimen_0).toInt()
    }
    val informationStripHeight = if (screenBottomViewData.isEnabled) ResourceHelper.getDimension(
        R.dimen.size_30
    ).toInt() else 0
    // When expanded, size_52 replaces the size_30 information strip height rather than adding to
    // it.
    val serviceabilityHeight = if (screenBottomViewData.isExpanded) ResourceHelper.getDimension(
        R.dimen.size_52
    ).toInt() else informationStripHeight
    return defaultItemHeight + serviceabilityHeight
}

fun InformationStripBinding.handleInformationStripUpdates(
    fragment: Fragment,
    lifecycleProvider: LifecycleProvider?
) {
    val binding = this

    // A fragment of neither base type returns here without registering any observer.
    val fragmentActive = (fragment as? ViewBindingFragment<*>)?.isAttachedAndCreated()
        ?: (fragment as? ViewBindingBottomSheetFragment<*>)?.isFragmentActive
        ?: return

    if (!fragmentActive) return

    val colorCallback = (fragment as? StripColorCallback)
    // These locals are captured by all three observers; movement stays null until the cart first
    // emits, so findRuleSetForMovement returns null and the strip stays hidden until then.
    var movement: Float? = null
    var ruleSetAvailable = false
    var isAerobarActive = false

    InformationStripRules.ruleSetLiveData
        .observe(
            fragment.viewLifecycleOwner
        ) { value: InformationRuleSet? ->

            if (value == null) {
                // No information strip to show
                hideInformationStrip(colorCallback, binding)
                ruleSetAvailable = false
            } else {
                // While the aerobar is active a new rule set is only recorded; it is shown later
                // by the aerobar or cart observer.
                if (!isAerobarActive) {
                    val modifiedRuleSet =
                        InformationStripRules.findRuleSetForMovement(movement, value)
                    showInformationStrip(binding, modifiedRuleSet, colorCallback)
                }
                ruleSetAvailable = true
            }
        }

    lifecycleProvider?.getLifecycleOwner()?.observe(
        fragment.viewLifecycleOwner
    ) { shouldActivateAerobar ->
        isAerobarActive = shouldActivateAerobar
        // The strip is shown again only when the aerobar turns off and a rule set has already
        // arrived.
        if (shouldActivateAerobar || !ruleSetAvailable) {
            hideInformationStrip(colorCallback, binding)
        } else {
            showInformationStrip(
                binding,
                InformationStripRules.findRuleSetForMovement(
                    movement,
                    InformationStripRules.ruleSetLiveData.value
                ),
                colorCallback
            )
        }
    }

    QuickDeliveryLib.cartDBManager.cartItems.observe(
        fragment.viewLifecycleOwner
    ) { cartItems: List<CartItem> ->
        var modifiedMovement = 0.0f
        // Movement is the cart value, e.g. price 50 × 2 plus price 30 × 1 gives 130.0.
        cartItems.forEach {
            modifiedMovement += (it.price?.toFloat() ?: 0.0f) * (it.quantity ?: 0)
        }
        movement = modifiedMovement
        if (isAerobarActive || !ruleSetAvailable) {
            hideInformationStrip(colorCallback, binding)
        } else {
            showInformationStrip(
                binding, InformationStripRules.findRuleSetForMovement(
                    movement,
                    InformationStripRules.ruleSetLiveData.value
                ), colorCallback
            )
        }
    }
}

/**
 * A null rule set means no rule matched and no fallback title exists, so the strip is hidden.
 */
fun showInformationStrip(
    binding: InformationStripBinding,
    informationRuleSet: InformationRuleSet?,
    callback: StripColorCallback?
) {
    if (informationRuleSet == null) {
        hideInformationStrip(callback, binding)
    } else {
        hideInformationStripWithAnalytics(
            callback,
            binding,
            hashMapOf(
                "title" to if (informationRuleSet.title != null) {
                    informationRuleSet.title?.text
                } else {
                    null
                }
            )
        )
        // Binding runs at once, but the reveal animation was only posted and runs on a later
        // frame.
        binding.informationStrip.bind(informationRuleSet)
    }
}

fun hideInformationStrip(
    callback: StripColorCallback?,
    binding: InformationStripBinding
) {
    val root = binding.root
    // Passes 2000f (1000f × 2) with a listener that also sets the root to GONE when the animation
    // starts.
    root.post(AnimateTranslationRunnable(1000f * 2, StripHideAnimatorListener(callback, binding), root))

}

fun hideInformationStripWithAnalytics(
    callback: StripColorCallback?,
    binding: InformationStripBinding,
    analyticsPayload: HashMap<String, Any?>
) {
    val root = binding.root
    root.post(
        AnimateTranslationRunnable(
            0f,
            InformationStripAnimationListener(
                callback,
                binding,
                analyticsPayload
            ),
            root
        )
    )
}
