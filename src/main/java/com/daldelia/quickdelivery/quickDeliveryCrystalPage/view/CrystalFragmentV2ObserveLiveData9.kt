/*
 * Reacts to an in-app review response by starting a coroutine on the fragment's lifecycle scope to
 * run the review popup, but only when the response flag is exactly true.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import androidx.lifecycle.lifecycleScope
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.ShowInAppReviewResponse
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

internal class CrystalFragmentV2ObserveLiveData9(
    private val fragment: CrystalFragmentV2,
) : Lambda<Unit>(1), Function1<ShowInAppReviewResponse, Unit> {
    override fun invoke(it: ShowInAppReviewResponse) {
        with(fragment) {
            // A null flag counts as false.
            if (it.showInAppReviewResponse == true) {
                lifecycleScope.launch {
                    fragment.runInAppReviewPopup(it)
                }
            }
        }
    }
}
