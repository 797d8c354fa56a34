/*
 * Shows a row of product tabs built from OOSTabSnippetData and reports tab changes to an optional
 * listener. The view is its own TabLayout listener, switching each tab's OOSTabItem between
 * SELECTED and NORMAL. setData rebuilds the tabs and preselects the one at selectedPosition, and
 * onTabSelected writes the user's choice back into that field.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.MarkerBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models.OOSTabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views.OOSTabView as OOSTabItem
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.views.OOSTabState
import com.calvizo.calvizoCommonsKit.utils.extensions.nonEmptyOrNull
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class OOSTabView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val onTabSelectedListener: OnTabSelectedListener? = null
) : LinearLayout(ctx, attrs, defStyleAttr),
    TabLayout.OnTabSelectedListener,
    DataSetter<OOSTabSnippetData> {

    /**
     * Receives the newly selected position, the position stored before it, and the snippet data,
     * whose selectedPosition is updated right after the call.
     */
    interface OnTabSelectedListener {
        fun onTabSelected(newPosition: Int, previousPosition: Int, data: OOSTabSnippetData)
    }

    private val binding: MarkerBinding
    /**
     * This is set by setData and changed by onTabSelected. While it is null, selecting a tab
     * updates the tab's look but notifies no one.
     */
    var snippetData: OOSTabSnippetData? = null

    init {
        val view = LayoutInflater.from(ctx).inflate(R.layout.qd_layout_snippet_type_oos_tab, this, false)
        addView(view)
        val tabLayout = ViewFinder.findChildViewById(R.id.tab_layout, view) as TabLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tab_layout))
        binding = MarkerBinding(view as ConstraintLayout, tabLayout, 1)
        tabLayout.addOnTabSelectedListener(this)

        tabLayout.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            // The height is overridden after the params are built, so the tab strip has a fixed
            // size_70 height while its width matches the parent.
            height = ResourceHelper.getDimensionPixelOffset(R.dimen.size_70)
            setMargins(0, 0, 0, 0)
        }
    }

    override fun onTabSelected(ZTabLayout: TabLayout.Tab?) {
        // previousPosition holds the position of the tab just selected, and a null tab returns
        // here.
        val previousPosition = ZTabLayout?.position ?: return
        if (previousPosition != -1) {
            (ZTabLayout?.customView as OOSTabItem).setState(OOSTabState.SELECTED)
            snippetData?.let { snippetData ->
                val oldPosition = snippetData.selectedPosition
                // Only a real change notifies the listener. When setData preselects the stored
                // tab, its index equals selectedPosition, so a rebind fires no callback. For
                // example, moving from tab 0 to tab 2 calls the listener with (2, 0, data) and
                // then stores 2.
                if (oldPosition != previousPosition) {
                    onTabSelectedListener?.onTabSelected(previousPosition, oldPosition, snippetData)
                    snippetData.selectedPosition = previousPosition
                }
            }
        }
    }

    override fun onTabUnselected(ZTabLayout: TabLayout.Tab) {
        (ZTabLayout.customView as OOSTabItem).setState(OOSTabState.NORMAL)
    }

    override fun onTabReselected(ZTabLayout: TabLayout.Tab?) {
    }

    override fun setData(data: OOSTabSnippetData?) {
        // A null bind is ignored, leaving the previous tabs and snippetData in place.
        if (data == null) return
        snippetData = data
        (binding.viewThree as TabLayout).removeAllTabs()
        // The tabs are cleared and rebuilt on every bind. When tabsData is null or nonEmptyOrNull
        // yields null, no tab is added and the row stays empty.
        snippetData?.tabsData?.nonEmptyOrNull()?.forEachIndexed { index, itemData ->
            val isSelected = snippetData?.let { index == it.selectedPosition } ?: false
            (binding.viewThree as TabLayout).newTab().apply {
                customView = OOSTabItem(context).apply {
                    findViewById<ZTextView>(com.appsflyer.R.id.title)?.bindTextDataWithDefaults(itemData.title)
                    // The image is loaded only when imageUrl is non-null, and each lookup uses ?.
                    // so a missing child view is skipped.
                    itemData.imageUrl?.let { imageUrl ->
                        findViewById<ZRoundedImageView>(R.id.product_image)?.loadZImage(
                            ZImageData.create(ImageData(imageUrl))
                        )
                    }
                    findViewById<ZTextView>(R.id.quantity)?.bindTextDataWithDefaults(itemData.quantity)
                }
                (binding.viewThree as TabLayout).addTab(this, index, isSelected)
            }
        }
        (binding.viewThree as TabLayout).apply {
            setMarginsFromDimens(
                                 R.dimen.qd_margin_0,
                                 R.dimen.qd_margin_0,
                                 R.dimen.qd_margin_0,
                                 R.dimen.qd_margin_0
            )
        }

    }
}
