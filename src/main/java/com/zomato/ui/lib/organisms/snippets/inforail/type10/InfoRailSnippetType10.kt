package com.zomato.ui.lib.organisms.snippets.inforail.type10

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.navigation.WrapContentViewPager
import com.zomato.ui.lib.organisms.snippets.inforail.type3.InfoRailType3View

/**
 * The type 10 info rail: one page per tab, each page a type 3 rail, on the section's background
 * colour. Swiping to a page reports that tab; taps inside a rail go to the type 3 interaction.
 */
class InfoRailSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: InfoRailType10Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<InfoRailDataType10> {

    interface InfoRailType10Interaction : InfoRailType3View.InfoRailType3Interaction {
        fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?)
    }

    var viewPager: ViewPager? = WrapContentViewPager(context).apply { id = View.generateViewId() }

    private var currentData: InfoRailDataType10? = null

    init {
        viewPager?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                interaction?.onInfoRailType10TabChanged(currentData?.items?.getOrNull(position))
            }
        })
    }

    override fun setData(data: InfoRailDataType10?) {
        currentData = data
        setBackgroundColor(resolveColorData(context, data?.bgColor) ?: Color.TRANSPARENT)
        // The height of the last layout is held while the new pages are laid out.
        minimumHeight = data?.viewHeight ?: 0
        viewPager?.adapter = RailPagerAdapter(data?.items.orEmpty())
        post { data?.viewHeight = height }
    }

    private inner class RailPagerAdapter(private val items: List<InfoRailType10ItemData>) : PagerAdapter() {

        override fun getCount(): Int = items.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val rail = InfoRailType3View(container.context, interaction = interaction)
            rail.setData(items[position].data?.data)
            container.addView(rail)
            return rail
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

}
