/*
 * Observes one of two live values for the menu customization fragment, chosen by the type given at
 * construction: an error flag or an error message.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

class MenuCustomizationObserver(
    private val fragment: MenuCustomizationFragment,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                val b = fragment
                val it = it as Boolean?
                val isError = it ?: false
                b.noContentView.visibility =
                    if (isError) View.VISIBLE else View.GONE
                NoContentView.setConnectivityVisibility(b.noContentView, isError)
            }
            else -> {
                val b = fragment
                val it = it as TextData?
                bindTextDataWithDefaults(b.errorMsgView, ZTextData.Companion.create(23, it, colorRes = R.color.sushi_red_500))
            }
        }
    }
}
