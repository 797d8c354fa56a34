/*
 * Holds one UI step that is posted as a Runnable and run after layout: scrolling a list item fully
 * into view, shaking an input row and showing its error, or resizing a retry bottom sheet. Each
 * constructor fixes an action code and gives the shared fields position, view and payload a
 * different meaning, which run() casts back by that code. Posting matters because run() reads view
 * holders, bounds and measured heights that exist only once laid out.
 */
package com.application.zomato.gold.newgold.cart.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.sushilib.molecules.inputfields.InputFieldView
import com.zomato.ui.atomiclib.molecules.InputTextViewHolder
import com.zomato.ui.atomiclib.molecules.ZInputType2View
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/**
 * CartDeferredAction - Runnable for actions that have to wait for a layout pass.
 */
class CartDeferredAction : Runnable {
    /**
     * An adapter position for scrolling and input errors, but a height in pixels for the bottom
     * sheet resize.
     */
    val position: Int
    val actionType: Int
    val view: View
    /**
     * Untyped extra that run() casts by action code: the GoldCartFragment for scrolling, the error
     * message for inputs, the bottom sheet for resizing; a wrong type throws ClassCastException.
     */
    val payload: Any?

    /**
     * Constructor for scrolling a horizontal list item into view or scrolling a game snippet.
     */
    constructor(position: Int, actionType: Int, view: View, payload: Any?) {
        this.actionType = actionType
        this.view = view
        this.payload = payload
        this.position = position
    }

    /**
     * Constructor for shaking the input at [position] and showing [message] as its error.
     */
    constructor(position: Int, recyclerView: RecyclerView, message: String?) {
        this.position = position
        actionType = 2
        view = recyclerView
        payload = message
    }

    /**
     * Constructor for resizing the retry bottom sheet to the given height.
     */
    constructor(bottomSheet: RetryV2BottomSheetFragment, position: Int, view: View) {
        // Code 3 has no named constant and is served by the else branch of run().
        actionType = 3
        payload = bottomSheet
        this.position = position
        this.view = view
    }

    override fun run() {
        when (actionType) {
            ACTION_SCROLL_SMOOTHLY -> {
                val rect = view
                val fragment = payload as GoldCartFragment
                val scrollInDx = position
                // A negative left means the view sticks out past the screen's left edge; that
                // overflow becomes the offset unless the right edge overflows too.
                val leftOffset = if (rect.left < 0) rect.left else 0
                val screenWidth = fragment.context?.getScreenWidthPx() ?: Integer.MAX_VALUE
                
                // Example: left -20 and right 300 on a 1080px screen give -20; right 1200 with a
                // 16px page margin gives 120 + 16 = 136; with no context the width is
                // Integer.MAX_VALUE, so only the left case applies.
                val rightOffset = if (rect.right > screenWidth) {
                    (rect.right - screenWidth) + (fragment.context?.let { getDimenPixels(R.dimen.sushi_spacing_page_side, it) } ?: 0)
                } else {
                    leftOffset
                }

                // The offset is sent as a change payload to the item at position, leaving the
                // scroll itself to whatever binds that payload.
                fragment.adapter.notifyItemChanged(
                    scrollInDx,
                    AdapterChange.Payload.SmoothScroll(rightOffset)
                )
            }
            // ACTION_GAME_SNIPPET_SCROLL (1) stands in CartDeferredActionUnheldCases.kt: nothing builds it.
            ACTION_INPUT_ERROR -> {
                val recyclerView = view as RecyclerView
                val errorMessage = payload as String?
                val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
                
                // The holder is null when the row is not laid out, in which case neither the shake
                // nor the error is shown.
                if (viewHolder != null) {
                    startShakeAnimation(viewHolder, errorMessage)
                }
            }
            else -> {
                val bottomSheet = payload as RetryV2BottomSheetFragment
                val ridePosition = position
                val view = view

                val activity = bottomSheet.activity
                if (activity == null || activity.isFinishing || activity.isDestroyed) {
                    return
                }

                // Example: a height of 800 with a 120px cross button container gives a peek height
                // of 920; a null container adds 0.
                val newPeekHeight = ridePosition + (bottomSheet.crossButtonContainer?.getMeasuredHeight() ?: 0)
                // The content's parent must carry a BottomSheetBehavior in its layout params,
                // otherwise from() throws IllegalArgumentException.
                val behavior = BottomSheetBehavior.from(view.parent as View)
                
                behavior.peekHeight = newPeekHeight

                val params = view.layoutParams
                // Layout params are reassigned only when the height changes, so an equal height
                // requests no new layout.
                if (params != null && params.height != newPeekHeight) {
                    params.height = newPeekHeight
                    view.layoutParams = params
                }
            }
        }
    }

    companion object {
        private const val ACTION_SCROLL_SMOOTHLY = 0
        private const val ACTION_GAME_SNIPPET_SCROLL = 1
        private const val ACTION_INPUT_ERROR = 2

        fun startShakeAnimation(viewHolder: RecyclerView.ViewHolder, errorMessage: String?) {
            val view = viewHolder.itemView
            val distance = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            ViewAnimations.shake(distance.toFloat(), 3, view).start()

            // InputTextViewHolder rows show the error on their text_input_field and stop here; if
            // that field is absent only the shake is shown.
            if (viewHolder is InputTextViewHolder) {
                val fieldDataView: InputFieldView? = viewHolder.view.findViewById<ZTextInputField>(R.id.text_input_field)
                if (fieldDataView != null) {
                    fieldDataView.editText.setError(errorMessage)
                    fieldDataView.editText.requestFocus()
                }
                return
            }

            var fieldDataView: ZInputType2View? = null
            // Other rows qualify only when their data helper is a ZInputType2View, and the error
            // is applied only if the item view itself is one too.
            val hasField = viewHolder is BaseDataViewHolder<*> && viewHolder.dataHelper is ZInputType2View
            
            if (hasField) {
                val itemView = viewHolder.itemView
                fieldDataView = itemView as? ZInputType2View
            }

            if (hasField) {
                val zInputField: InputFieldView? = fieldDataView?.zInputField
                if (zInputField != null) {
                    zInputField.editText.setError(errorMessage)
                    zInputField.editText.requestFocus()
                }
            }
        }
    }
}
