package com.calvizo.calvizoCommonsKit.base.gms

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * Size and offset setters the quick screens call with the value first and the view second.
 */
object ViewUtils2 {

    /**
     * Sets the layout height in px; a view without layout params is left as it is.
     */
    fun setViewHeight(height: Int, view: View) = ViewStyleUtils.setViewHeight(height, view)

    /**
     * Shifts the view vertically by offset px from its laid-out place.
     */
    fun setTranslationOffset(offset: Int, view: View) {
        view.translationY = offset.toFloat()
    }

    /**
     * Sets the bottom margin in px; only views whose layout params carry margins are changed.
     */
    fun setBottomMargin(margin: Int, view: View) {
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.bottomMargin = margin
            view.layoutParams = it
        }
    }
}
