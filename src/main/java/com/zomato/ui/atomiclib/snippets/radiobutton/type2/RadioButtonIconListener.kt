/*
 * Forwards taps on the title's start and end drawables to the view's interaction as icon and
 * suffix clicks, passing its current data.
 */
package com.zomato.ui.atomiclib.snippets.radiobutton.type2

import com.zomato.sushilib.molecules.inputfields.InputFieldView

class RadioButtonIconListener(private val view: RadioButtonType2View): InputFieldView.InputFieldListener {
    override fun onStartDrawableClicked() {
        view.interaction?.onIconClick(view.mData)
    }

    override fun onEndDrawableClicked() {
        view.interaction?.onSuffixClick(view.mData)
    }
}
