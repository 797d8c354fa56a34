/*
 * Hosts a collection details screen. launch stores a CollectionBundleDataClass in a nested Bundle.
 * onCreate reads that bundle back to decide whether a share action is shown, sets a fullscreen
 * layout with a transparent status bar and toolbar, and sizes the status-bar spacer views. It then
 * gives the same nested bundle to a CollectionDetailsFragment in R.id.container. onRangeChanged
 * takes a scroll offset and range and fades the toolbar in as the offset nears the range. It keeps
 * icon shadows on only while the toolbar is not fully opaque.
 */
package com.application.zomato.collections.v14.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.f
import com.application.zomato.R
import com.application.zomato.brandreferral.view.ClickDispatcher
import com.application.zomato.collections.nitro.NitroToolbarUtils
import com.application.zomato.collections.v14.interfaces.CollectionActionListener
import com.application.zomato.collections.v14.models.CollectionBundleDataClass
import com.zomato.android.zcommons.baseinterface.BackButtonClickListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.ui.android.utils.ViewUtils
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import java.io.Serializable

class CollectionDetailsActivity : ToolbarActivity(), CollectionActionListener {

    companion object Launcher {
        @JvmStatic
        fun launch(context: Context, cbdc: CollectionBundleDataClass?) {
            val intent = Intent(context, CollectionDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("TRIGGER_COLLECTION_DATA_BUNDLE_CLASS", cbdc)
            intent.putExtra("TRIGGER_COLLECTION_DATA_BUNDLE", bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Stays null when the intent has no "TRIGGER_COLLECTION_DATA_BUNDLE" extra.
     */
    var fragment: CollectionDetailsFragment? = null
    var shareListener: ClickDispatcher? = null
    /**
     * Kept true when the data class is missing or of another type.
     */
    var showShareButton = true

    private lateinit var dummyContainer: FrameLayout
    private lateinit var toolbarCollectionDetails: Toolbar
    private lateinit var viewToolbarDummy: View
    private lateinit var viewToolbarGradientStatusBar: View

    @SuppressLint("NewApi")
    override fun onRangeChanged(range: Int, offset: Int) {
        val shadowManager = f(this, 3)
        val toolbar = getCurrentToolbar() ?: return

        if (offset <= range) {
            // The window must draw the system bar backgrounds itself, or the transparent status
            // bar set in onCreate would not show through.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            var ratio = offset.toFloat() / range
            ratio = Math.abs(ratio)
            if (ratio >= 1) {
                ratio = 1f
                // Checking first avoids resetting the shadow state on every scroll step; shadows
                // go off once the toolbar is opaque.
                if (NitroToolbarUtils.hasShadowOnIcons(this)) {
                    NitroToolbarUtils.setShadowOnIcons(this, false)
                }
            } else {
                if (!NitroToolbarUtils.hasShadowOnIcons(this)) {
                    NitroToolbarUtils.setShadowOnIcons(this, true)
                }
            }

            toolbar.visibility = View.VISIBLE
            toolbar.setUpNewObservableToolbar(ratio)
            shadowManager.e(ratio)

        } else {
            toolbar.visibility = View.VISIBLE
            toolbar.setUpNewObservableToolbar(1f)
            shadowManager.e(1f)

            if (NitroToolbarUtils.hasShadowOnIcons(this)) {
                NitroToolbarUtils.setShadowOnIcons(this, false)
            }
        }
    }

    override fun getContentViewId(): Int? {
        return R.id.aerobar_container
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_collections)

        dummyContainer = findViewById(R.id.dummy_container)
        toolbarCollectionDetails = findViewById(R.id.toolbar_collection_details)
        viewToolbarDummy = findViewById(R.id.view_toolbar_dummy)
        viewToolbarGradientStatusBar = findViewById(R.id.view_toolbar_gradient_status_bar)

        val intent = intent
        val bundle = intent?.getBundleExtra("TRIGGER_COLLECTION_DATA_BUNDLE")
        // The safe cast turns a missing or mistyped value into null instead of throwing.
        val cbdc = bundle?.getSerializable("TRIGGER_COLLECTION_DATA_BUNDLE_CLASS") as?
                CollectionBundleDataClass
        cbdc?.let {
            showShareButton = it.showShareButton
        }

        // Failures here are only logged, so the screen still opens without the fullscreen styling.
        try {
            ViewUtils.setFullscreenLayout(window)
            ViewUtils.setStatusBarColorSafe(this, R.color.color_transparent)
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }

        // Starts at ratio 0, fully transparent, matching what onRangeChanged produces at offset 0.
        val toolbar = getCurrentToolbar()
        if (toolbar != null) {
            toolbar.visibility = View.VISIBLE
            toolbar.setUpNewObservableToolbar(0f)
        }

        // Background and icons both take the theme's window background colour. Background and
        // title alpha start at 0 while the icons stay fully visible, so only the icons show over
        // the content.
        getCurrentToolbar()?.let {
            it.setCustomBackgroundColor(ThemeUtils.resolveThemeColor(android.R.attr.windowBackground, it.context))
            it.setToolbarIconsColor(ThemeUtils.resolveThemeColor(android.R.attr.windowBackground, it.context))
            it.headerContainer.visibility = View.GONE
            it.subtitleContainer.visibility = View.GONE
            it.actionsContainer.visibility = View.GONE
            it.toolbarBackground.visibility = View.VISIBLE
            it.toolbarBackground.isClickable = false
            it.setTitleAlpha(0f)
            it.setLeftIconAlpha(1f)
            it.setSecondActionAlpha(1f)
            it.setFirstActionAlpha(1f)
            it.setBackgroundAlpha(0f)
        }

        // Shadows start on, agreeing with onRangeChanged for any ratio below 1.
        NitroToolbarUtils.setShadowOnIcons(this, true)
        // Always created, but attached to the toolbar only in the share branch below.
        shareListener = ClickDispatcher(this, 1)

        // With a share button, a custom ZToolBar becomes the action bar view. It has a back icon
        // on the left, no first action icon, and the share icon font as the second action. This
        // happens only if setSupportActionBar yields an action bar.
        if (showShareButton) {
            val shareIconFont = ResourceHelper.getString(R.string.icon_font_share)

            setSupportActionBar(toolbarCollectionDetails)

            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false)
                val navigationOnClickListener =
                    BackButtonClickListener(this)

                val toolbar = createToolbar(ZToolBar.ZToolbarType.SINGLE_TITLE_DUAL_ICON_ACTION, "")
                toolbar.setLeftIconType(0)
                toolbar.setOnLeftIconClickListener(navigationOnClickListener)
                toolbar.setLeftIconVisible(true)
                toolbar.setTitleLeftIndent(true)
                toolbar.setFirstActionIconFontSource("")
                toolbar.setSecondActionIconFontSource(shareIconFont)
                shareListener?.let{ toolbar.setOnSecondActionClickListener(it) }
                applyToolbarTheme(toolbar)
                actionBar.setCustomView(toolbar)
                actionBar.setDisplayShowCustomEnabled(true)
            }

        } else {
            // Without a share button, a plain toolbar with an empty title is set up instead.
            setupToolbar(toolbarCollectionDetails, "", true)
        }

        // Set Dummy
        val statusBarHeight = ViewUtils.getStatusBarHeight(this)
        // The spacer matches the status bar height; the gradient view adds
        // featured_image_logo_dimen on top of it.
        viewToolbarDummy.layoutParams.height = statusBarHeight
        viewToolbarGradientStatusBar.layoutParams.height = (statusBarHeight + ResourceHelper.getDimensionPixelOffset(
            R.dimen.featured_image_logo_dimen
        ))

        // Pass the bundle to the details fragment.
        val collectionBundle = intent.getBundleExtra("TRIGGER_COLLECTION_DATA_BUNDLE")
        // No bundle means no fragment and no transaction below.
        fragment = collectionBundle?.let {
            CollectionDetailsFragment().also {
                it.arguments = collectionBundle
            }
        }

        fragment?.let {
            // replace removes any fragment already in R.id.container before adding this one.
            supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.container,
                    it,
                    null
                )
                commit()
            }
        }
    }
}
