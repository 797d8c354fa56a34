/*
 * Extends the Material tab layout so each tab gets an inflated custom view, with its title and
 * left and right image-or-animation slots filled from data looked up by tab position. That data
 * comes from the ViewPager's adapter. setupWithViewPager requires the adapter to implement
 * TabDataProvider and stores it, and an adapter-change listener replaces it when the pager gets a
 * new adapter. Binding images and animations is left to the optional TabViewBinder. The provider
 * must be set before tabs are added, because addTab reads it at that moment.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.legacy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData

class ZTabsLayoutWithLottei @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.tabStyle) : TabLayout(context, attrs, defStyle) {

    var interaction: TabViewBinder? = null
    var adapter: TabData.TabDataProvider? = null
    var viewPager: ViewPager? = null
    private val adapterChangeListener = AdapterChangeListener()

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        // The lookup uses the insertion position. With no provider, the tab still gets the
        // inflated view, left unbound.
        val data = adapter?.getTabData(position)
        val view = LayoutInflater.from(context).inflate(R.layout.lotteisupport_tab, null, false)
        data?.apply {
            (view.findViewById<ZTextView>(R.id.title))?.text = title

            val rightAnim = view.findViewById<ZLottieAnimationView>(R.id.tab_anim_right)
            val rightImage = view.findViewById<ZRoundedImageView>(R.id.tab_image_right)
            interaction?.bindTabViews(rightImageData, rightAnim, rightImage)

            val leftAnim = view.findViewById<ZLottieAnimationView>(R.id.tab_anim_left)
            val leftImage = view.findViewById<ZRoundedImageView>(R.id.tab_image_left)
            interaction?.bindTabViews(leftImageData, leftAnim, leftImage)
        }

        tab.setCustomView(view)

        super.addTab(tab, position, setSelected)
    }

    override fun setupWithViewPager(viewPager: ViewPager?) {
        // Detaches the listener from any previous pager so its adapter changes no longer reach
        // this layout.
        this.viewPager?.removeOnAdapterChangeListener(adapterChangeListener)
        this.viewPager = viewPager
        viewPager?.apply {
            val adapter = adapter
            if (adapter != null) {
                if (adapter !is TabData.TabDataProvider) {
                    throw RuntimeException(
                        "Adapter must implement " + TabData.TabDataProvider::class.java.name
                    )
                }
                this@ZTabsLayoutWithLottei.adapter = adapter
            }
        }

        this.viewPager?.addOnAdapterChangeListener(adapterChangeListener)
        // Delegates to the superclass without auto-refresh. The tabs it creates pass through the
        // overridden addTab.
        setupWithViewPager(viewPager, false)
    }

    inner class AdapterChangeListener : ViewPager.OnAdapterChangeListener {
        override fun onAdapterChanged(viewPager: ViewPager, oldAdapter: PagerAdapter?,
                                      newAdapter: PagerAdapter?) {
            // Ignores events from pagers other than the current one.
            if (this@ZTabsLayoutWithLottei.viewPager === viewPager) {
                // Unlike setupWithViewPager, a null new adapter also throws here, since null is
                // not a TabDataProvider.
                if (newAdapter !is TabData.TabDataProvider) {
                    throw RuntimeException(
                        "Adapter must implement " + TabData.TabDataProvider::class.java.name
                    )
                }

                adapter = newAdapter
            }
        }
    }

    interface TabViewBinder {
        fun bindTabViews(imageData: ImageData?, anim: ZLottieAnimationView, image: ZRoundedImageView)
    }
}
