/*
 * Looks up every child view of the inflated alert popup once, when the holder is built, and keeps
 * them in fields next to the callback that the popup's action button calls.
 */
package payments.zomato.upibind.upiui.customAlertPopup

import android.view.View
import android.widget.LinearLayout

import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Every lookup runs in the constructor, so the view passed in must contain all of these ids;
 * because the fields are declared non-null, a missing id fails here rather than later.
 */
class CustomAlertViewHolder(
    val itemView: View,
    val callback: Callback
) {
    val headerText: ZTextView = itemView.findViewById(R.id.header)
    val dataContainer: LinearLayout = itemView.findViewById(R.id.data_container)
    val titleText: ZTextView = itemView.findViewById(R.id.title)
    val subtitleText: ZTextView = itemView.findViewById(R.id.subtitle)
    val subtitle2Text: ZTextView = itemView.findViewById(R.id.subtitle2)
    val actionButton: ZButton = itemView.findViewById(R.id.actionButton)
    val imageView: ZRoundedImageView = itemView.findViewById(R.id.image)
    val animationView: ZLottieAnimationView = itemView.findViewById(R.id.success_image)

    /**
     * showCustomAlert passes its DialogDismissHandler as this callback and calls onAction from the
     * action button's click listener.
     */
    interface Callback {
        fun onAction()
    }
}
