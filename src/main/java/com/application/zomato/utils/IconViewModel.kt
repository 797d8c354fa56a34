/*
 * Supplies a static binding adapter that shows an icon's code as text on an icon-font view and
 * applies the icon's color.
 */
package com.application.zomato.utils

import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.resolveColorData

class IconViewModel : ViewBindingAdapters() {
    companion object {
        @JvmStatic
        fun bindIcon(iconView: ZIconFontTextView?, iconData: IconData?) {
            iconView?.run {
                text = iconData?.code
                // If no color resolves, the view keeps its current text color.
                resolveColorData(context, iconData?.color)?.let {
                    setTextColor(it)
                }
            }
        }
    }
}
