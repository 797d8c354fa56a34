/*
 * Hosts a search screen built from an InitModel. Callers pack the model into an Intent with
 * createIntent, and onCreate reads it back, makes the window draw edge to edge with a transparent
 * status bar, and adds one SearchV14Fragment under a fixed tag. After that the activity only
 * relays events. Chosen dates go to the tagged fragment's view model. Snippet updates and removals
 * go to every attached fragment that implements the matching listener.
 */
package com.library.zomato.ordering.searchv14

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.application.zomato.R
import com.library.zomato.ordering.dateRangePicker.interfaces.DateRangeCallback
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.searchv14.data.genericSearchResultType
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.aerobar.AeroBarHelper
import com.zomato.ui.android.baseClasses.AerobarActivity
import com.zomato.ui.android.utils.OnSearchActivityIllegallyOPenException
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.action.OpenSearchResultBottomsheetData
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.SnippetRemoveListener
import com.zomato.ui.lib.data.action.SnippetUpdateListener
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import java.io.Serializable
import java.util.Date
import java.util.HashMap

class SearchV14Activity : AerobarActivity(), DateRangeCallback, SnippetUpdateListener,
    SnippetRemoveListener {

    /**
     * Lets onCreate detect a fragment restored after recreation, and lets onDatesChosen find the
     * fragment again.
     */
    val fragmentTag = "SearchV14Fragment"

    data class SearchPageTrackingData(
        val screenFailureType: SCREEN_FAILURE_TYPE? = null
    ) : Serializable

    open class InitModel @JvmOverloads constructor(
        val searchKeyword: String? = "",
        val queryParams: HashMap<String, String>? = null,
        val deeplinkQueryParams: HashMap<String, String>? = null,
        val filterInfo: SearchData.StrippedFilterInfo? = null,
        val searchType: SearchResultType = genericSearchResultType,
        val hideSearchBar: Boolean = false,
        val pageType: String = "",
        val postBodyParams: String? = null,
        val header: HeaderData? = null,
        val apiData: ApiCallActionData? = null,
        val shouldApplyInsets: Boolean? = null,
        val pageConfig: OpenSearchResultBottomsheetData.PageConfig? = null,
        var searchPageTrackingData: SearchPageTrackingData? = null,
        val isSubTabSource: Boolean = false, val source: String? = null
    ) : Serializable {
        /**
         * These values sit outside the constructor, so no overload sets them. Callers assign them
         * on the built model before it is put into the Intent.
         */
        var disableAndHideLocationSnippet: Boolean = false
        var height: Int = -1
        var fixHeightRatioForBottomSheet: Float? = null
    }

    companion object {
        /**
         * Leaves every field except the deeplink parameters at its default, such as an empty
         * keyword and the generic result type.
         */
        fun myGetIntent(
            context: Context,
            deeplinkQueryParams: HashMap<String, String>?,
        ): Intent {
            return createIntent(context, InitModel(deeplinkQueryParams = deeplinkQueryParams))
        }

        fun createIntent(
            context: Context,
            config: InitModel,
        ): Intent {
            val intent = Intent(context, SearchV14Activity::class.java)
            // This key must match the one onCreate reads, or the activity logs an exception and
            // finishes.
            intent.putExtra("KEY_CONFIG", config)
            return intent
        }
    }

    override fun getContentViewId(): Int? {
        return R.id.aerobar_container
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // The visible argument is ignored. The aerobar is shown only when aerobarEnabled is set,
        // and onCreate clears it before the base onCreate runs.
        if (aerobarEnabled.get())
            AeroBarHelper.showAeroBar(this, true, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val bundle = intent.extras
        val config = bundle?.getSerializable("KEY_CONFIG") as? InitModel
        // finish() does not return from onCreate, so the window setup below still runs. The `?:
        // return` further down is what skips adding the fragment.
        if (config == null) {
            CrashReporter.logException(OnSearchActivityIllegallyOPenException("You need to start SearchActivity through start() method only"))
            finish()
        }
        aerobarEnabled.set(false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_v_fourteen)

        // Each window change has its own try, so a failure is only logged and does not skip the
        // status-bar colour step.
        try {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        } catch (e: java.lang.Exception) {
            CrashReporter.logException(e)
        }

        try {
            window.statusBarColor = ResourceHelper.getColor(R.color.color_transparent)
        } catch (e: java.lang.Exception) {
            CrashReporter.logException(e)
        }

        val model = config ?: return
        // After recreation the fragment manager restores the tagged fragment itself, so adding it
        // again would create a duplicate.
        if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
            val fragment = SearchV14Fragment.newInstance(model)
            val ft = supportFragmentManager.beginTransaction()
            ft.add(R.id.search_fragment_container, fragment, fragmentTag)
            ft.commit()
        }
    }

    override fun onResume() {
        // Set on every resume, before the base onResume runs.
        isEnabled = false
        super.onResume()
    }

    override fun getBackPressHandler(): BackPressHandler? {
        return null
    }

    /**
     * Cancelling the date picker leaves the search state unchanged.
     */
    override fun onCancelled() {

    }

    override fun onDatesChosen(
        checkInDate: Date?,
        checkOutDate: Date?
    ) {
        // If no fragment has the tag, or it is another type, the chosen dates are silently
        // dropped.
        val fragment =
            supportFragmentManager.findFragmentByTag(fragmentTag) as? SearchV14Fragment
        fragment?.let {
            it.getViewModel().onDatesApplied(checkInDate, checkOutDate)
        }
    }

    override fun onSnippetUpdated(actionData: UpdateSnippetActionData) {
        // Walks every fragment attached to this manager, not just the tagged one. Fragments
        // without the listener interface are skipped.
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is SnippetUpdateListener) {
                fragment.onSnippetUpdated(actionData)
            }
        }
    }

    override fun onSnippetItemRemoved(actionData: RemoveSnippetItemActionData) {
        // Same fan-out as onSnippetUpdated, this time for SnippetRemoveListener.
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is SnippetRemoveListener) {
                fragment.onSnippetItemRemoved(actionData)
            }
        }
    }
}
