package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.content.res.Resources
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Lambda

internal class CrystalFragmentV2ObserveLiveData8(
    private val fragment: CrystalFragmentV2,
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(isExpanded: Boolean) {
        with(fragment) {
            // If crystalViewModel is null or returns no peek height, the collapsed height falls
            // back to baseFragmentContainerHeight times gradientRatio, truncated toward zero.
            if (isExpanded) {
                // Expand the sheet to the full screen height
                animateBottomSheet(
                    BottomSheetBehavior.STATE_EXPANDED,
                    Resources.getSystem().displayMetrics.heightPixels,
                )
            } else {
                // Collapse to the view model's peek height, or a height derived from the container
                animateBottomSheet(
                    BottomSheetBehavior.STATE_COLLAPSED,
                    crystalViewModel?.calculatePeekHeight() ?: (baseFragmentContainerHeight * gradientRatio).toInt(),
                )
            }
        }
    }
}
