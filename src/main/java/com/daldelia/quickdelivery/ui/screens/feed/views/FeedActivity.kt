/*
 * Hosts a FeedFragment in the container and styles a location toolbar above it. The toolbar title
 * comes from the current address and is reapplied each time the app refresh flow emits. Feed
 * callbacks drive the toolbar style. onStatusBarChanged marks the toolbar transparent and applies
 * the DEFAULT style. onGridItemBound turns scroll height into a partial or solid style.
 * getColumnCount reports the toolbar height only after the transparent flag has been set.
 */
package com.daldelia.quickdelivery.ui.screens.feed.views

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.ui.activity.ViewBindingActivity
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import com.calvizo.calvizoCommonsKit.utils.address.LocationProvider
import com.calvizo.calvizoCommonsKit.utils.apprefresh.AppRefreshHelper
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.databinding.ActivityFeedBinding
import com.daldelia.quickdelivery.ui.screens.feed.models.FeedResponse
import com.daldelia.quickdelivery.ui.screens.feed.utils.FeedGridCallback
import com.daldelia.quickdelivery.ui.screens.feed.utils.applyStatusBarStyle
import com.daldelia.quickdelivery.ui.screens.feed.utils.FeedStatusCallback
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hosts [FeedFragment] below a location header whose toolbar style follows the feed's scroll.
 */
internal class FeedActivity : ViewBindingActivity<ActivityFeedBinding>(), FeedStatusCallback, FeedGridCallback {
    /**
     * Set only in onStatusBarChanged and never reset here; getColumnCount reads it.
     */
    var isTransparentToolbar: Boolean = false
    override fun createViewBindingInflater(): (LayoutInflater) -> ActivityFeedBinding =
        ActivityFeedBinding::inflate

    override fun initViews() {
        supportFragmentManager.commit {
            // The check runs inside the commit block, so it throws before replace is queued.
            if (!QuickDeliveryLib.initialised) {
                throw IllegalStateException("SDK not initialised Call init() before calling this method")
            }
            replace(
                R.id.container,
                FeedFragment().apply {
                    // The fragment gets the activity's intent extras, or an empty Bundle when
                    // there are none.
                    arguments = intent.extras ?: Bundle()
                },
            )
        }
        updateAddressHeader()
        window.statusBarColor = ResourceHelper.getColor(R.color.sushi_white)
        binding.toolbarBinding.root.setOnClickListener {
            onBackPressed()
        }
        binding.toolbarBinding.leftIcon.setOnClickListener {
            onBackPressed()
        }
        // Collection is tied to lifecycleScope, so it stops when the activity is destroyed; each
        // emission re-reads the address.
        lifecycleScope.launch {
            AppRefreshHelper.refreshFlow.collectLatest {
                updateAddressHeader()
            }
        }
    }

    private fun updateAddressHeader() {
        val address = LocationProvider.currentAddress?.address
        // Prefers displayAddressLine; otherwise joins both lines, e.g. "A" and "B" give "A - B".
        // With neither, the title is left as it was.
        val titleText = address?.displayAddressLine
            ?: if (address?.addressLineFirst != null && address.addressLineSecond != null) {
                "${address.addressLineFirst} - ${address.addressLineSecond}"
            } else {
                null
            }
        titleText?.let {
            binding.toolbarBinding.title.setTextData(ZTextData.Companion.create(44, null, it))
        }
    }

    override fun onStatusBarChanged(meta: FeedResponse.Meta?, feedNickname: String?) {
        // Only a meta with transparentToolbar true has an effect; a null or false meta leaves the
        // flag and style unchanged.
        meta?.takeIf { it.transparentToolbar }?.let {
            isTransparentToolbar = true
            applyStatusBarStyle(binding, 0f, this, "DEFAULT", it, feedNickname)
        }
    }

    companion object {}

    data class QuicklinkFeedModel(
        val layoutId: String?,
    ) : QDPageModel {
        override val clazz: Class<*> get() = FeedActivity::class.java
    }

    override fun getColumnCount(): Int {
        return if(isTransparentToolbar)
            // This is the toolbar root's pixel height, which reads 0 before layout.
            binding.toolbarBinding.root.height
        else
            0
    }

    override fun onGridItemBound(height: Int, meta: FeedResponse.Meta?, key: String?, layoutManager: GridLayoutManager?) {
        meta ?: return
        layoutManager ?: return
        // This is null when the first item is not laid out, and that case falls through to SOLID
        // below.
        val childView = layoutManager.findViewByPosition(0)
        val childHeight: Int? = childView?.height
        if(meta.transparentToolbar) {
            if(childHeight != null && childHeight != 0) {
                // Example: a height of 150 over a first item of 300 gives 0.5, so PARTIAL_SOLID; a
                // height of 450 gives 1.5, so SOLID.
                val alphaProgress = (height.toFloat() / childHeight)
                if(alphaProgress <= 1) {
                    applyStatusBarStyle(binding, alphaProgress, this,  "PARTIAL_SOLID", meta, key)
                } else {
                    applyStatusBarStyle(binding, alphaProgress, this,  "SOLID", meta, key)
                }
            } else {
                // A missing or zero-height first item skips the division and forces fully solid at
                // 1f.
                applyStatusBarStyle(binding, 1f, this,  "SOLID", meta, key)
            }
        }
    }
}
