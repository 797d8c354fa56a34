/*
 * Observes LiveData for a BaseMenuCustomizationFragment, with mode choosing the value's type: mode
 * 0 casts it to Boolean and toggles the add button and dish stepper together; any other mode casts
 * it to nullable TextData for the error message and resizes the sheet while loading.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.setTextDataWithDefaults

class BaseMenuCustomizationLiveDataObserver(private val fragment : BaseMenuCustomizationFragment, private val mode : Int) : Observer<Any?> {
    override fun onChanged(any: Any?) {
        when (mode) {
            0 -> (any as Boolean).also {
                fragment.addButton.isEnabled = it
                when {
                    it -> fragment.dishStepper.enable()
                    else -> fragment.dishStepper.disable()
                }
            }
            else -> (any as TextData?).also{
                setTextDataWithDefaults(fragment.errorMessage, it)
                val isLoading = fragment.getViewModel()?.getLoadingLiveData()?.value == true
                if(isLoading) {
                    // Peek height is 40% of screen height, e.g. 2000 px gives 800, which also sets
                    // the root view's height.
                    val bottomSheetPeekHeight = (ViewUtils.getScreenHeight() * 0.4f).toInt()
                    fragment.setPeekHeight(bottomSheetPeekHeight)
                    ViewUtils.setViewHeight(fragment.getBottomButtonOffset(bottomSheetPeekHeight), fragment.recyclerView)
                    ViewUtils.setViewHeight(bottomSheetPeekHeight, fragment.mView)
                }
            }
        }
    }
}
