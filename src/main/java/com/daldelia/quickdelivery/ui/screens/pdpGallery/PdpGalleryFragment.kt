/*
 * Builds the image gallery when the fragment becomes visible. A horizontal thumbnail strip and a
 * ViewPager2 are both given the same image list from the serialized model argument. Thumbnail taps
 * go through ThumbnailClickHandler to move the pager, and pager selections go through
 * PageChangeCallback back to the strip, which links the two in both directions. The other
 * overrides return fixed screen-tracking values and a null view model.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.daldelia.blinkitanalytics.screen.ScreenEventName
import com.daldelia.blinkitanalytics.screen.ScreenType
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.quickdelivery.databinding.PdpGalleryFragmentLayoutBinding

class PdpGalleryFragment : ViewBindingFragment<PdpGalleryFragmentLayoutBinding>() {

    /**
     * This is read lazily from the "model" argument. It is null if the argument is missing or of
     * another type, and then both lists are empty.
     */
    private val pdpModel by lazy {
        arguments?.getSerializable("model") as? PdpGalleryActivity.PdpModel
    }
    override fun onFragmentVisible() {
        val adapter = ThumbnailAdapter(pdpModel?.imageUrls ?: emptyList())
        adapter.listener = ThumbnailClickHandler(this)
        binding.recyclerView.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        val viewPager = binding.viewPager
        viewPager.adapter = ImagePagerAdapter(pdpModel?.imageUrls ?: emptyList())
        // Registered before setCurrentItem, so the initial jump can also highlight its thumbnail
        // through onPageSelected.
        viewPager.registerOnPageChangeCallback(PageChangeCallback(this, adapter))
        // Jumps without animation to the starting image; nothing happens when the model or its
        // position is null.
        pdpModel?.position?.toInt()?.let { viewPager.setCurrentItem(it, false) }
        binding.crossButton.setOnClickListener { activity?.onBackPressed() }
    }

    override fun getViewModel(): BaseViewModel? = null

    override fun getPageName(): String =
         ScreenEventName.PDPGallery.event

    override fun getVisitTrackMode(): ScreenVisitTrackMode =
         ScreenVisitTrackMode.AUTO

    override fun getScreenType(): ScreenType? =
         ScreenType.PDPGallery

    override fun getAttributes(): HashMap<String, Any>? =
         null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> PdpGalleryFragmentLayoutBinding =
        PdpGalleryFragmentLayoutBinding::inflate

    companion object {

    }
}
