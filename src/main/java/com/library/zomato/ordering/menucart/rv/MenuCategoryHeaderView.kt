/*
 * Renders a menu category header. The constructor inflates the layout and caches the title view,
 * and each setData call applies the background color, title text and title color from
 * MenuCategoryHeaderData.
 */
package com.library.zomato.ordering.menucart.rv

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.setTextOrHide

class MenuCategoryHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<MenuCategoryHeaderData> {

    val title: ZTextView

    init {

        val view = inflate(context, R.layout.layout_menu_category_header, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        title = view.findViewById(R.id.title)
    }

    override fun setData(data: MenuCategoryHeaderData?) {

        // The background falls back to transparent when the data, its color config or the color is
        // missing, so a rebind never keeps an earlier item's background.
        setBackgroundColor(resolveColorData(context, data?.sectionHeaderColorConfig?.bgColor) ?: ResourceHelper.getColor(R.color.color_transparent))
        setTextOrHide(title, data?.title)
        // There is no fallback here: if no text color resolves, the title keeps the color it had
        // before this call.
        resolveColorData(context, data?.sectionHeaderColorConfig?.titleTextColor)?.let {
            title.setTextColor(it)
        }
    }
}
