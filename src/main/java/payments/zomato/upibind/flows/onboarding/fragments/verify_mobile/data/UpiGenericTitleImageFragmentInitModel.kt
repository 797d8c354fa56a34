/*
 * Carries the title, subtitle and center image that GenericUpiTitleImageFragment binds, passed to
 * it serialized inside the fragment's arguments bundle.
 */
package payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class UpiGenericTitleImageFragmentInitModel(
    val title: TextData?,
    val subtitle: TextData?,
    val centerImage: ImageData?
) : BaseTrackingData()
