/*
 * Drives a selectable cart row that has a plain checkbox, a one-shot Lottie checkbox animation and
 * a Lottie image animation, and reports changes to a required listener. The caller assigns data,
 * and the animator callbacks read it. When the checkbox animation ends or is canceled,
 * bindCheckbox swaps in the plain checkbox and wires clicks to bind, which works out the new
 * checked state and passes it to onItemSelected.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.animation.Animator
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.data.cart.DELIVERY_FEATURE_SNIPPET_TYPE
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.atom.ZLinkButton

class CartOnTimeOrFreeViewHolder2(itemView: View, cartOnTimeOrFreeClickListener: CartOnTimeOrFreeClickListener) : RecyclerView.ViewHolder(itemView) {

    val listener: CartOnTimeOrFreeClickListener = cartOnTimeOrFreeClickListener
    val topTag: ZTag = itemView.findViewById<ZTag>(R.id.top_tag)
    val checkBox: SushiCheckBox = itemView.findViewById<SushiCheckBox>(R.id.check)
    val title: ZTextView = itemView.findViewById<ZTextView>(R.id.title)
    val subtitle: ZTextView = itemView.findViewById<ZTextView>(R.id.subtitle)
    val knowMore: ZLinkButton = itemView.findViewById<ZLinkButton>(R.id.know_more)
    val image: ImageView = itemView.findViewById<ImageView>(R.id.image)
    val animatedImage: ZLottieAnimationView = itemView.findViewById<ZLottieAnimationView>(R.id.animatedImage)
    val rightLabel: ZTextView = itemView.findViewById<ZTextView>(R.id.rightLabel)
    val iconContainer: LinearLayout = itemView.findViewById<LinearLayout>(R.id.iconContainer)
    val animatedCheckBox: ZLottieAnimationView = itemView.findViewById<ZLottieAnimationView>(R.id.animatedCheckBox)

    val bottomContainer: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.bottom_container)
    val leftImage: ZImageView = itemView.findViewById<ZImageView>(R.id.btc_left_image)
    val rightTitle: ZTextView = itemView.findViewById<ZTextView>(R.id.btc_title)
    val rightButton: ZButton = itemView.findViewById<ZButton>(R.id.btc_right_btn)
    /**
     * Both animator listeners read this field. It may still be null when an animation starts, and
     * every callback reaches it only through safe calls.
     */
    var data: CartOnTimeOrFreeData? = null

    interface CartOnTimeOrFreeClickListener {
        fun onItemSelected(isChecked: Boolean, amount: Double, id: String, popupObject: PopupObject?, snippetType: DELIVERY_FEATURE_SNIPPET_TYPE?)
        fun onActionClicked(data: ActionItemData?)
        fun onBottomContainerClicked(data: ActionItemData?)
        fun onBottomRightButtonClicked(data: ActionItemData?)
        fun onAnimationFinished()
        fun onCheckboxAnimationDone()
        fun canSelectItem(): Boolean
        fun canRemoveItem(): Boolean
    }

    init {
        animatedImage.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                finishAnimation(this@CartOnTimeOrFreeViewHolder2)
            }

            override fun onAnimationCancel(animation: Animator) {
                finishAnimation(this@CartOnTimeOrFreeViewHolder2)
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            // Playback is allowed only while the image state is exactly 0. Any other state cancels
            // the start at once, and the cancel runs finishAnimation. With null data the check is
            // null != 0, which is true, so the animation is canceled as well.
            override fun onAnimationStart(animation: Animator) {
                try {
                    if (data?.image?.animationData?.currentState != 0) {
                        animation.cancel()
                    }
                } catch (e: Exception) {

                }
            }

        })

        animatedCheckBox.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                try {
                    data?.isCheckboxAnimated = true
                    listener.onCheckboxAnimationDone()
                    data?.run {
                        bindCheckbox(this)
                    }
                } catch (e: Exception) {
                }
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {
                try {
                    data?.isCheckboxAnimated = true
                    listener.onCheckboxAnimationDone()
                    data?.run {
                        bindCheckbox(this)
                    }
                } catch (e: Exception) {

                }
            }

            override fun onAnimationStart(animation: Animator) {
                try {
                    // The checkbox animation plays at most once per data object: once
                    // isCheckboxAnimated is true, a restart is canceled, and the cancel path
                    // rebinds the plain checkbox.
                    if (data?.isCheckboxAnimated == true) {
                        animation.cancel()
                    }
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * Stores state 2, which the start check then refuses to play, clears playAnimation and
     * notifies the listener. With null data, only the notification runs.
     */
    private fun finishAnimation(holder: CartOnTimeOrFreeViewHolder2?) {
        try {
            holder?.data?.image?.animationData?.currentState = 2
            holder?.data?.playAnimation = false
            holder?.listener?.onAnimationFinished()
        } catch (e: Exception) {

        }
    }

    fun bind(data: CartOnTimeOrFreeData) {
        // Does nothing when itemName is null or empty, so the !! below only ever meets a non-empty
        // name.
        if (!TextUtils.isEmpty(data.itemName)) {

            // The new state is the inverse of selected, with null treated as unselected, but a
            // non-null applyPopupObject forces unchecked. For example, selected true gives false,
            // selected null gives true, and selected false with a popup gives false. bind never
            // writes data.selected, so the next toggle depends on someone else updating it.
            checkBox.setChecked((data.selected?.not() ?: true) && data.applyPopupObject == null)

            // Reports the state just shown, sending a missing amount as 0.0 and using the item
            // name as the id.
            listener.onItemSelected(
                checkBox.isChecked,
                data.amount ?: 0.0,
                data.itemName!!,
                data.applyPopupObject,
                data.snippetType
            )
        }
    }

    fun bindCheckbox(data: CartOnTimeOrFreeData) {
        animatedCheckBox.visibility = View.GONE
        checkBox.visibility = View.VISIBLE
        checkBox.setChecked(data.selected ?: false)
        // Both the checkbox and the whole row call bind with the data captured here, not with the
        // data field as it stands at click time.
        checkBox.setOnClickListener { bind(data) }
        itemView.setOnClickListener { bind(data) }
    }

    companion object
}
