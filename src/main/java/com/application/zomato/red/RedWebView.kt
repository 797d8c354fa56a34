/*
 * Hosts a GoldWebViewFragment inside the shared web-view activity and uses the fragment's state to
 * decide what the back key does. createIntent packs a WebViewIntentModel into the launch intent.
 * readIntentExtras unpacks it into the colour, title and toolbar fields, and onCreate then styles
 * either the opaque ZToolBar or the custom header from those fields. loadWebFragment either builds
 * a new fragment from the same model or, after recreation, finds the existing one by tag.
 * onBackPressed reads that fragment's action, screen action and flags to set a result, open the
 * home screen or let the press through.
 */
package com.application.zomato.red

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.red.webview.GoldWebViewFragment
import com.application.zomato.red.webview.WebViewIntentModel
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.upload.UploadManager
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.lib.molecules.toolbar.ZToolBar

class RedWebView : WebViewActivity(), GoldWebViewFragment.ShowCloseListener {

    /**
     * Set only by readIntentExtras; loadWebFragment asserts it is non-null when it builds a new
     * fragment.
     */
    private var intentModel: WebViewIntentModel? = null
    /**
     * Stays null if no fragment carries the tag on restore; onBackPressed then goes straight to
     * super.
     */
    private var fragment: GoldWebViewFragment? = null

    /**
     * Copied from the model's refreshable flag and used only to pick the dimension that
     * headerHeight returns.
     */
    private var isRed = false
    /**
     * The colour strings start empty, so onCreate skips custom colouring unless the model supplies
     * all three.
     */
    private var backgroundColor: String? = ""
    private var toolbarBackgroundColor: String? = ""
    private var textColor: String? = ""
    private var title: String? = ""

    /**
     * These views are bound only in the non-opaque branch of onCreate, so any later access must
     * check isInitialized.
     */
    private lateinit var toolbarDummy: View
    private lateinit var headingText: TextView
    private lateinit var actionBarBackground: View
    private lateinit var backIcon2: ZIconFontTextView

    override fun onCloseRequested() {
        // The guard is needed because backIcon2 is never assigned when the opaque toolbar is used.
        if (::backIcon2.isInitialized) backIcon2.visibility = View.GONE
    }

    override fun closeWindow() {
        finish()
    }

    override fun onBackPressed() {
        when (fragment) {
            null -> {
            }
            else -> {
                // When true, the back press is consumed here
                var back = true

                // The tap is tracked before any branch runs, so it is logged even when the press
                // ends up consumed.
                val cEvent = CustomEventMetric.newTrackingEvent()
                cEvent.eventName = "WebViewBackButtonTapped"
                cEvent.category = "red"
                cEvent.url = fragment?.url
                cEvent.send()

                // unlock_visit reports result code 10, refreshes the aero bar and notifies upload
                // listeners, then falls through to super; the result is set first so it is in
                // place if that call ends the activity.
                if (fragment!!.action == "unlock_visit") {
                    fragment!!.activity?.setResult(10)
                    AeroBarHelper.refreshAeroBar("")
                    UploadManager.notifyListenersWithResult(10, UserPrefsHelper.getUid2(), 0, null, 0, true, "")

                    back = false
                } else if (!TextUtils.isEmpty(fragment!!.screenAction) && "close".equals(fragment!!.screenAction, true)) {

                    val bundle = Intent()

                    bundle.putExtra("screen_action", "close")
                    fragment!!.activity?.setResult(RESULT_OK, bundle)
                    back = false
                } else if (fragment!!.purchaseSuccess && fragment!!.context != null) {
                    val launchIntent =
                        Intent(fragment!!.context, HomeActivity::class.java).setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                    val bundle = Bundle()
                    bundle.putBoolean("purchase_success", true)
                    launchIntent.putExtras(bundle)
                    fragment!!.startActivity(launchIntent)
                } else if (fragment!!.showClose) {

                } else {
                    back = false
                }
                if (back) {
                    return
                }
            }
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the toolbar setup below, which reads opaqueToolbar, title and the colour
        // fields that this call fills.
        readIntentExtras()

        when {
            opaqueToolbar -> {
                findViewById<ZToolBar>(R.id.z_toolbar).setTitleString(title)
            }
            else -> {
                toolbarDummy = findViewById(R.id.view_toolbar_dummy)
                headingText = findViewById(R.id.toolbar_heading)
                actionBarBackground = findViewById(R.id.actionbar_background)
                backIcon2 = findViewById(R.id.back_icon)
                backIcon2.text = ResourceHelper.getString(
                    R.string.icon_font_back
                )
                backIcon2.setTextColor(ResourceHelper.getColor(R.color.sushi_black))
                backIcon2.setOnClickListener(BackButtonListener(this))

                // All three colours must be non-empty; if only textColor is given, none is applied
                // and the black back icon remains.
                if (!TextUtils.isEmpty(backgroundColor) && !TextUtils.isEmpty(toolbarBackgroundColor) && !TextUtils.isEmpty(
                        textColor
                    )
                ) {
                    actionBarBackground.setBackgroundColor(AppNavigator.parseColor(backgroundColor))
                    toolbarDummy.setBackgroundColor(AppNavigator.parseColor(toolbarBackgroundColor))

                    backIcon2.setTextColor(AppNavigator.parseColor(textColor))
                    headingText.setTextColor(AppNavigator.parseColor(textColor))
                }
            }
        }
    }

    override fun onScrolled(scrollY: Int) = updateToolbarAlpha(scrollY)

    override fun loadWebFragment(savedInstanceState: Bundle?) {
        // A null state means a fresh start; otherwise the fragment manager has already restored
        // the fragment, and adding another would stack a second copy.
        when (savedInstanceState) {
            null -> {
                fragment = GoldWebViewFragment()
                // Throws NullPointerException at once if no model was read from the intent.
                intentModel!!

                // Model fields map to differently named arguments: accountTab becomes
                // trigger_identifier, secure becomes purchase_success and type becomes action.
                fragment!!.arguments = Bundle().apply {
                    putString("url", intentModel!!.url)
                    putString("trigger_identifier", intentModel!!.accountTab)
                    putBoolean("purchase_success", intentModel!!.secure)
                    putString("action", intentModel!!.type)
                    putString("screen_action", intentModel!!.screenAction)
                }

                // This tag must match the one used to look the fragment up on restore.
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment!!, "RED_WEBVIEW_FRAGMENT").commit()
            }
            else -> {
                fragment = supportFragmentManager.findFragmentByTag(
                    "RED_WEBVIEW_FRAGMENT"
                ) as GoldWebViewFragment?
            }
        }
    }

    override fun readIntentExtras() {
        // If the extras or the model are missing, every field keeps its default, and opaqueToolbar
        // is left unchanged.
        intent?.extras?.apply {
            intentModel = this.getParcelable(INTENT_MODEL_BUNDLE_KEY)
            intentModel?.apply {
                isRed = this.refreshable
                backgroundColor = this.primaryColor
                toolbarBackgroundColor = this.primaryColorDark
                // The explicit receiver is needed because, inside apply, a bare textColor or title
                // resolves to the model's own property.
                this@RedWebView.textColor = this.textColor
                this@RedWebView.title = this.title
                opaqueToolbar = this.showNavBar
            }
        }
    }

    override val headerHeight: Int get() {
        return if (isRed) ResourceHelper.getDimensionPixelSize(R.dimen.red_scroll_height) else ResourceHelper.getDimensionPixelSize(R.dimen.restaurant_header_height)
    }

    companion object {

        private const val INTENT_MODEL_BUNDLE_KEY = "INTENT_MODEL_BUNDLE_KEY"

        /**
         * Stores the model under the same key that readIntentExtras reads back with getParcelable.
         */
        @JvmStatic
        fun createIntent(context: Context, intentModel: WebViewIntentModel) =
            Intent(context, RedWebView::class.java).apply {
                putExtra(INTENT_MODEL_BUNDLE_KEY, intentModel)
            }
    }
}
