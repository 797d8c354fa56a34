/*
 * Hosts one tab bar, chosen by the runtime class of a BaseTabSnippet, in a vertical layout with
 * optional grey separators below it. setData either builds a fresh child through addSnippetView
 * or, when the data type matches the existing first child, updates that child in place. The
 * listener, view pager and subTabConfig are read only when a child is built, so they should be set
 * before setData; changing them later does not reach children already added. selectTab,
 * getCurrentlySelectedTabPosition and applyScrollX act on the first child only.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3View
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.ZTabSnippetType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7View

class BaseTabSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataSetter<BaseTabSnippet> {

    /**
     * Handed to each child tab bar when it is created; for type 5, when it is handed over depends
     * on setListenerAfterSetData.
     */
    var listener: TabSnippetInteraction? = null
    /**
     * Only stored by setupWithViewPager; each child is wired to whatever value is here at build
     * time, null included.
     */
    var viewPager: ViewPager? = null
    var previousHashCode: Int = 0
    /**
     * Taken from the first TabSnippetType5Data seen and kept afterwards; a non-null value set here
     * beforehand wins over the data's own config.
     */
    var subTabConfig: TabConfig? = null
    /**
     * Holds the last value passed to setData, including null.
     */
    var currentData: BaseTabSnippet? = null
    /**
     * When true, a type 5 bar is created with no interaction and receives listener only after its
     * setData has run.
     */
    var setListenerAfterSetData: Boolean = false

    /**
     * layoutParams is reshaped only when already present as LinearLayout params, forcing
     * match-parent width and wrap-content height.
     */
    init {
        orientation = VERTICAL
        layoutParams?.let {
            if (it is LayoutParams) {
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams = it
            }
        }
    }

    private fun setupTabSnippetType5LayoutParams(type5ViewInstance: ZTabSnippetType5) {
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Height comes from subTabConfig.tabHeight, falling back to the type 5 height dimension
        // when the config or its height is null.
        layoutParams.height = subTabConfig?.tabHeight
                ?: context.resources.getDimensionPixelOffset(R.dimen.tab_snippet_type_5_height)
        layoutParams.setMargins(0,0,0,0)
        type5ViewInstance.layoutParams = layoutParams
    }

    private fun setupType5View(data: TabSnippetType5Data) {
        // Only the first config is adopted, so later type 5 data carrying a different subTabConfig
        // does not change it.
        if(subTabConfig == null) {
            subTabConfig = data.subTabConfig
        }
        val tabSnippetType5View =
            ZTabSnippetType5(
                context, null, 0, if (setListenerAfterSetData) null else listener, subTabConfig
            )
        setupTabSnippetType5LayoutParams(tabSnippetType5View)
        // The pager is attached before the data is bound, and only when one has been set.
        viewPager?.let(tabSnippetType5View::setupWithViewPager)
        tabSnippetType5View.setData(data)
        if (setListenerAfterSetData) {
            tabSnippetType5View.interaction = listener
        }

        addView(tabSnippetType5View)
        // Type 5 always gets a separator below it, while type 3 gets one only on request.
        addSeparatorView()
    }

    /**
     * Appends a full-width strip whose height is the pico spacing dimension and whose colour is
     * grey 200.
     */
    fun addSeparatorView() {
        val view = View(context)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.height = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        layoutParams.setMargins(0,0,0,0)
        view.layoutParams = layoutParams
        view.setBackgroundResource(R.color.sushi_grey_200)
        addView(view)
    }

    /**
     * Builds the view for the data's runtime class, binds it and appends it; a null snippet or any
     * other class adds nothing.
     */
    fun addSnippetView(snippet: BaseTabSnippet?) {
        when (snippet) {
            is TabSnippetType3Data -> {
                val tabSnippetType3View = TabSnippetType3View(context)
                tabSnippetType3View.listener = listener
                tabSnippetType3View.setupWithViewPager(viewPager)
                tabSnippetType3View.setData(snippet)

                addView(tabSnippetType3View)

                // A null flag counts as false, so no separator is added.
                if (snippet.shouldShowBottomSeparator == true) {
                    addSeparatorView()
                }
            }
            is TabSnippetDataType4 -> {
                val tabSnippetType4View = ZTabSnippetType4(context, null, 0, listener)
                tabSnippetType4View.setupWithViewPager(viewPager)
                addView(tabSnippetType4View)
                tabSnippetType4View.setData(snippet)
            }

            is TabSnippetType5Data -> {
                setupType5View(snippet)
            }
            is TabSnippetType6Data -> {
                val tabSnippetType6View = ZTabSnippetType6(context)
                // Full-width bars get the femto bottom gap and all others the nano gap; a missing
                // config counts as not full width.
                val isFullWidth = snippet.tabConfig?.isFullWidth ?: false
                val bottomMargin = if (isFullWidth) {
                    context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                } else {
                    context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                }
                val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(0, 0, 0, bottomMargin)
                }

                tabSnippetType6View.layoutParams = layoutParams
                tabSnippetType6View.interaction = listener
                tabSnippetType6View.setupWithViewPager(viewPager)
                tabSnippetType6View.setData(snippet)

                addView(tabSnippetType6View)
            }
            is TabSnippetType7Data -> {
                val tabSnippetType7View = TabSnippetType7View(context, null, 0, listener)
                val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(0, 0, 0, 0)
                }
                tabSnippetType7View.layoutParams = layoutParams
                tabSnippetType7View.setupWithViewPager(viewPager)
                addView(tabSnippetType7View)
                tabSnippetType7View.setData(snippet)
            }
            else -> {
                // Do Nothing
            }
        }
    }

    /**
     * Acts only when the first child is a TabLayout; an out-of-range position yields a null tab,
     * so nothing is selected.
     */
    fun selectTab(position: Int) {
        if (childCount > 0 && getChildAt(0) is TabLayout) {
            val tabLayout = getChildAt(0) as? TabLayout
            val tab = tabLayout?.getTabAt(position)
            tab?.select()
        }
    }

    /**
     * Returns 0 both for the first tab and when there is no TabLayout child; a TabLayout with no
     * selection reports -1, which is passed through.
     */
    fun getCurrentlySelectedTabPosition(): Int {
        if (childCount > 0 && getChildAt(0) is TabLayout) {
            val tabLayout = getChildAt(0) as? TabLayout
            return tabLayout?.selectedTabPosition ?: 0
        }
        return 0
    }

    /** Payload asking a bound type 6 tab bar to restyle its tabs in place. */
    object SingletonHolder

    companion object {
        /**
         * Example: applyScrollX(view, type5Data, 120) stores 120 on the data and scrolls a
         * first-child type 5 bar to 120. With scrollX null, the data's existing scrollX is applied
         * instead.
         */
        fun applyScrollX(view: BaseTabSnippetView, snippet: BaseTabSnippet? = null, scrollX: Int? = null) {
            scrollX?.let {
                snippet?.scrollX = it
            }
            // Scroll is restored only for a type 5 first child paired with type 5 data; other
            // combinations just keep the stored value.
            if (view.childCount > 0) {
                val tabSnippetType5View = view.getChildAt(0) as? ZTabSnippetType5
                if (tabSnippetType5View != null) {
                    (snippet as? TabSnippetType5Data)?.scrollX?.let {
                        tabSnippetType5View.scrollX = it
                    }
                }
            }
        }
    }

    fun setupWithViewPager(viewPager: ViewPager?) {
        this.viewPager = viewPager
    }

    override fun setData(data: BaseTabSnippet?) {
        // Stored before the null check, so clearing the view also clears currentData.
        currentData = data

        if (data == null) {
            removeAllViews()
            return
        }

        // An empty host simply builds the child for this data.
        if (childCount == 0) {
            removeAllViews()
            addSnippetView(data)
        } else if (childCount > 0) {
            val childContent = if (childCount > 0) getChildAt(0) else null

            // True when the data's type matches the first child's view type. Type 7 is not listed,
            // so type 7 data always rebuilds, as does any mismatch.
            val haveBaseSnippetsChanged =
                    (data is TabSnippetType3Data && childContent is TabSnippetType3View) ||
                    (data is TabSnippetDataType4 && childContent is ZTabSnippetType4) ||
                    (data is TabSnippetType5Data && childContent is ZTabSnippetType5) ||
                    (data is TabSnippetType6Data && childContent is ZTabSnippetType6)

            if (!haveBaseSnippetsChanged) {
                removeAllViews()
                addSnippetView(data)
            } else {
                val viewToBind: View? = getChildAt(0)

                // Type 3 fast path: when the item count equals the existing tab count, each tab is
                // resynced and restyled in place, then currentData is swapped and the current tab
                // reselected. For example, 4 items against 4 tabs stay in place, while 5 items
                // against 4 tabs fall through to a full setData.
                if (viewToBind is TabSnippetType3View) {
                    val type3Data = data as? TabSnippetType3Data
                    val small = type3Data?.items
                    if (small != null && small.size == viewToBind.tabCount) {
                        type3Data.items?.forEachIndexed { position, tabData ->
                            val type3ItemData = tabData
                            viewToBind.syncSelectedIndex(position, type3ItemData)
                            viewToBind.getTabAt(position)?.customView?.let {
                                viewToBind.styleTabView(it, type3ItemData)
                            }
                        }
                        viewToBind.currentData = type3Data
                        viewToBind.selectCurrentTab()
                        return
                    }
                    viewToBind.setData(type3Data)
                } else if (viewToBind is ZTabSnippetType4) {
                    // Types 4, 5 and 6 use their own update methods, which receive null if the
                    // cast fails.
                    viewToBind.updateTabItems(data as? TabSnippetDataType4)
                } else if (viewToBind is ZTabSnippetType5) {
                    viewToBind.updateData(data as? TabSnippetType5Data)
                } else if (viewToBind is ZTabSnippetType6) {
                    viewToBind.updateTabsInPlace(data as? TabSnippetType6Data)
                }
            }
        }
    }
}
