/*
 * Hosts a WebViewFragment under one of two toolbars chosen from intent extras. With an opaque
 * toolbar, the ZToolBar shows the title and is tinted, together with the status bar, from a hex
 * colour. Otherwise the layout goes full-screen behind a transparent status bar, with a custom
 * toolbar whose white background fades in as the fragment reports scroll offsets through
 * onScrolled. readIntentExtras must run before the toolbar setup in onCreate. The fragment is
 * added only on a fresh start and looked up again after recreation, and back presses reach it
 * before the activity's own handling.
 */
package com.library.zomato.ordering.webview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsControllerCompat
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.android.zcommons.baseClasses.BackPressPropagator
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.baseClasses.ToolbarActivity
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.lib.molecules.toolbar.ZToolBar

/**
 * A native activity to open a url in web view.
 *
 */
open class WebViewActivity : ToolbarActivity(), WebViewFragment.WebViewListener, BackPressPropagator {
    // Variables
    protected var toolbarDummyView: View? = null
    protected var gradientStatusBarView: View? = null
    protected var toolbarHeading: TextView? = null
    protected var backIcon: ZIconFontTextView? = null
    /**
     * headerHeight minus the action bar height, set only by the non-opaque setup; it stays 0 in
     * opaque mode.
     */
    private var toolbarOffset = 0
    protected var toolbar: Toolbar? = null
    private var toolbarHexColor: String? = null
    /**
     * Stays false when the intent has no extras at all; when extras are present, a missing flag
     * reads as true.
     */
    internal var opaqueToolbar = false
    private var isToolbarDark: Boolean? = false
    private var title: String? = null
    protected var webViewFragment: WebViewFragment? = null

    // Functions
    companion object {
        /**
         * Java-callable shortcut that keeps buildIntent's defaults: an opaque toolbar and the
         * colour "#FFFFFF".
         */
        @JvmStatic
        fun createIntent(context: Context, url: String, title: String?): Intent {
            return buildIntent(context, url, title)
        }

        /**
         * Always targets WebViewActivity itself and always writes is_toolbar_dark as false. Its
         * keys must match those read in readIntentExtras and loadWebFragment.
         */
        fun buildIntent(
            context: Context, url: String, title: String? = null, opaqueToolbar: Boolean = true, toolbarHexColor: String = "#FFFFFF"
        ): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", title)
                putExtra("opaque_toolbar", opaqueToolbar)
                putExtra("toolbar_hex_color", toolbarHexColor)
                putExtra("is_toolbar_dark", false)
            }
        }
    }

    /**
     * Subclasses can override this to move the fade threshold, since toolbarOffset is derived from
     * it.
     */
    protected open val headerHeight: Int
        get() = resources.getDimensionPixelOffset(R.dimen.restaurant_header_height)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.zomato_webview_observable_toolbar_activity)
        // Must run before the branch below, which depends on opaqueToolbar, title and
        // toolbarHexColor.
        readIntentExtras()
        var zToolbar: ZToolBar = findViewById(R.id.z_toolbar)
        if (opaqueToolbar) {
            zToolbar.setTitleString(title)
            zToolbar.setOnLeftIconClickListener { finish() }
            ToolbarActivity.applyToolbarTheme(zToolbar)
            zToolbar.visibility = View.VISIBLE
            // buildIntent always sets the colour extra, so its intents take this branch. The
            // status bar and toolbar share one parsed colour, with sushi_white passed as the
            // default for text that parseColorOrDefault cannot read.
            if (toolbarHexColor != null) {
                val defaultToolbarColor = ResourceHelper.getColor(R.color.sushi_white)
                val parsedToolbarColor = SpannableTextUtils.parseColorOrDefault(defaultToolbarColor, toolbarHexColor!!)

                // A failure here is logged, and the toolbar below is still tinted.
                try {
                    window.statusBarColor = parsedToolbarColor
                } catch (e: Exception) {
                    CrashReporter.logException(e)
                }

                zToolbar.background = ColorDrawable(parsedToolbarColor)
            }
            // In this mode the fading toolbar layout is hidden.
            findViewById<LinearLayout>(R.id.toolbar_layout).visibility = View.GONE
        } else {
            // Content is drawn behind the status bar, which is why the dummy and gradient views
            // are sized to its height below.
            ViewUtils.setFullscreenLayout(window)
            ViewUtils.setStatusBarColorSafe(this, R.color.color_transparent)
            zToolbar.visibility = View.GONE
            findViewById<LinearLayout>(R.id.toolbar_layout).visibility = View.VISIBLE
            toolbarDummyView = findViewById(R.id.view_toolbar_dummy)
            gradientStatusBarView = findViewById(R.id.view_toolbar_gradient_status_bar)
            toolbarHeading = findViewById(R.id.toolbar_heading)
            findViewById<View>(R.id.actionbar_background)
            backIcon = findViewById(R.id.back_icon)
            // Routes through onBackPressed so the fragment can consume the press first.
            backIcon?.setOnClickListener { onBackPressed() }
            // A NoClassDefFoundError in this block is logged and the remaining setup skipped; the
            // fragment is still loaded at the end of onCreate.
            try {
                toolbar = findViewById(R.id.toolbar)
                setSupportActionBar(toolbar)
                val actionBar = supportActionBar
                if (actionBar != null) {
                    actionBar.setDisplayShowCustomEnabled(false)
                    try {
                        actionBar.setDisplayHomeAsUpEnabled(false)
                    } catch (t: Throwable) {
                        CrashReporter.logException(t)
                    }
                    actionBar.setDisplayShowHomeEnabled(false)
                    actionBar.setDisplayShowTitleEnabled(false)
                    actionBar.setHomeButtonEnabled(false)
                    actionBar.setDisplayUseLogoEnabled(false)

                    // Toolbar Offset calculation
                    val actionbarHeight = resources.getDimensionPixelOffset(R.dimen.actionbar_primary_height)
                    // For example, a 300 px header and a 56 px action bar give an offset of 244
                    // px; updateToolbarAlpha reaches full alpha at half of it.
                    this.toolbarOffset = this.headerHeight - actionbarHeight

                    // Setup status bar
                    ViewUtils.setStatusBarColorSafe(this, R.color.color_transparent)
                    val statusBarHeight = ViewUtils.getStatusBarHeight(this)

                    // Toolbar Heading setup
                    toolbarHeading?.alpha = 0.0f
                    (toolbarDummyView?.layoutParams)?.height = statusBarHeight
                    (gradientStatusBarView?.layoutParams)?.height = statusBarHeight
                    gradientStatusBarView?.background = null
                    // Marks the status bar as light, i.e. dark icons, over the initially
                    // transparent toolbar area.
                    window?.decorView?.let { decorView ->
                        WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars = true
                    }
                    backIcon?.setShadowOnIconfont(true)
                }
            } catch (e: NoClassDefFoundError) {
                CrashReporter.logException(e)
            }
        }
        // Runs after either mode's setup. A dark toolbar gets white text and a white left icon and
        // clears the light status bar; otherwise the light status bar is set.
        if (isToolbarDark == true) {
            zToolbar.setToolbarTextColor(ResourceHelper.getColor(R.color.color_white))
            zToolbar.setLeftIconColor(ResourceHelper.getColor(R.color.color_white))
            StatusBarUtils.clearLightStatusBar(this)
        } else {
            StatusBarUtils.setLightStatusBar(this)
        }
        // Receives the saved-state bundle so it can tell a fresh start from a recreation.
        loadWebFragment(bundle)
    }

    /**
     * Scroll callback from the fragment; it is ignored when the toolbar is opaque.
     */
    override fun onScrolled(scrollYPosition: Int) {
        if (opaqueToolbar) return
        updateToolbarAlpha(scrollYPosition)
    }

    /**
     * Alpha rises linearly from 0 at scroll 0 to 1 at half of toolbarOffset and stays 1 beyond
     * that. For example, an offset of 244 gives the divisor 122 by integer division, so scroll 61
     * gives 0.5 and scroll 200 is capped at 1.0.
     */
    protected fun updateToolbarAlpha(scrollYPosition: Int) {
        val alpha = if (scrollYPosition > toolbarOffset) {
            // Beyond the toolbar offset the white toolbar is fully shown
            1.0f
        } else {
            // Declares that the window draws the system bar backgrounds itself, which the status
            // bar colour relies on.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            val per = scrollYPosition.toFloat() / (toolbarOffset / 2)
            if (per >= 1.0f) 1.0f else per
        }
        setToolbarAlpha(alpha)
    }

    /**
     * The dummy view takes the raw alpha, while the toolbar background is white with opacity
     * capped at 0.85. Alpha 0.5 gives ARGB (127, 255, 255, 255) and alpha 1.0 gives (216, 255,
     * 255, 255). Every branch below yields channel 255.
     */
    private fun setToolbarAlpha(alpha: Float) {
        toolbarDummyView?.setAlpha(alpha)
        toolbar?.let {
            if (alpha in 0.0f..1.0f) {
                // White background whose opacity is capped at 0.85
                val opacity = Math.min(alpha, 0.85f)
                val alphaValue = ((opacity - 0.0f) / 1.0f * 255.0f + 0.0f).toInt()
                val colorFraction = Math.min(alpha, 0.85f)
                val color = if (colorFraction <= 0.0f) {
                    Color.argb(alphaValue, 255, 255, 255)
                } else if (colorFraction >= 1.0f) {
                    Color.argb(alphaValue, 255, 255, 255)
                } else {
                    val channel = (0 * colorFraction + 255).toInt()
                    Color.argb(alphaValue, channel, channel, channel)
                }
                it.setBackgroundColor(color)
            }
        }
        // Below 0.5 the status bar is marked light (dark icons); from 0.5 upward it is not.
        window?.decorView?.let { decorView ->
            WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars = alpha < 0.5f
        }
    }

    /**
     * On a fresh start, creates the fragment with only the url extra (an empty string if it is
     * missing) and adds it; with no extras, nothing is added. After recreation the fragment
     * manager restores the fragment, so it is only looked up, and a fragment of another type
     * leaves webViewFragment null.
     */
    protected open fun loadWebFragment(bundle: Bundle?) {
        if (bundle == null) {
            intent?.extras?.let {
                val url = it.getString("url", "")
                val fragment = WebViewFragment()
                fragment.arguments = Bundle().apply { putString("url", url) }
                webViewFragment = fragment
                supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
            }
        } else {
            webViewFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? WebViewFragment
        }
    }

    /**
     * Open so subclasses can read further extras; title defaults to an empty string and the dark
     * flag to false.
     */
    protected open fun readIntentExtras() {
        intent?.extras?.let {
            opaqueToolbar = it.getBoolean("opaque_toolbar", true)
            toolbarHexColor = it.getString("toolbar_hex_color")
            isToolbarDark = it.getBoolean("is_toolbar_dark", false)
            title = it.getString("title", "")
        }
    }

    /**
     * Subclasses cannot override this; the handler is the current webViewFragment, which is null
     * before it is loaded.
     */
    final override fun getBackPressHandler(): BackPressHandler? = webViewFragment

    /**
     * Hands propagation to BackPressPropagator's delegate with this activity as the propagator.
     */
    override fun handleBackPress(): Boolean = BackPressPropagator.BackPressDelegate.propagateBackPress(this)

    /**
     * The fragment gets the first chance; only when it returns false or is absent does the default
     * back handling run.
     */
    override fun onBackPressed() {
        if (webViewFragment?.handleBackPress() == true) return
        super.onBackPressed()
    }

    /**
     * Listener callback: finishing the activity closes the page.
     */
    override fun closeWindow() {
        finish()
    }
}
