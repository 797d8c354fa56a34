/*
 * Serializable settings carried to AlertBoxType2Fragment in its arguments. The fragment treats
 * null booleans as false, and a null textStyle keeps the layout's own text appearance.
 */
package payments.zomato.molecules.alertboxtype2

import com.application.zomato.R
import java.io.Serializable

class AlertBoxType2Data(
    val iconResource: String? = null,
    val message: String? = null,
    val iconColor: String? = null,
    val subtitle: String? = null,
    val hasRoundedCorners: Boolean?= null,
    val shouldCancelOnTouchOutside: Boolean? = null,
    val shouldFinishActivity: Boolean = false,
    val textStyle: Int? = R.style.PaymentsTextAppearance_Payments_Medium_FifteenSp
) : Serializable
