/*
 * Hosts the auto-suggestion screen as one tabs fragment added straight into the window content.
 * Callers build the launch Intent through createIntent or start, which set the KEY_CONFIG marker.
 * onCreate checks that marker, postpones the enter transition and passes every extra to the
 * fragment as its arguments. Back presses go to that fragment. replaceSearchText updates the
 * search bar and sends a post body to the active suggestion fragment's view model.
 */
package com.library.zomato.ordering.searchv14

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import com.application.zomato.R
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.searchv14.data.OpenSearchClickActionData
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.android.zcommons.baseClasses.BackPressPropagator
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.utils.OnAutoSuggestionIllegallyOPenException
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.lib.data.action.ReplaceSearchTextData
import java.io.Serializable
import java.util.HashMap

class AutoSuggestionV14Activity : BaseActivity(), BackPressPropagator, ReplaceSearchTextListener {

  /**
   * Set only when onCreate creates the fragment itself; getBackPressHandler returns it.
   */
  var tabsFragment: AutoSuggestionTabsFragment? = null
  var searchBar: VSearchBar? = null

  /**
   * Also turns data.postBody into a String map through ZomatoNetworkHelper.getStoredObject and
   * gives it to the found fragment's view model; with no such fragment, only the search bar
   * changes.
   */
  override fun replaceSearchText(data: ReplaceSearchTextData) {
    if (searchBar == null) {
      searchBar = findViewById(R.id.search_edit_text)
    }
    // Null text becomes empty and the caret moves to its end, so the text "pizza" puts the
    // selection at 5.
    searchBar?.setText(data.text ?: "")
    searchBar?.setSelection(data.text?.length ?: 0)
    // Without a pager adapter the suggestion fragment is looked up by tag; otherwise the selected tab's fragment is used
    val fragment = (supportFragmentManager.findFragmentByTag("AutoSuggestionTabsFragment") as? AutoSuggestionTabsFragment)
        ?.let {
          val adapter = it.pagerAdapter
          if (adapter == null) it.childFragmentManager.findFragmentByTag("SearchV14AutoSuggestFragment")
          else adapter.fragmentsMap.get(it.getSelectedTabIndex())
        }

    (fragment as? AutoSuggestionV14Fragment)?.viewModel?.setAutoCorrectPostBodyMapValue(
        ZomatoNetworkHelper.getStoredObject(HashMap::class.java, data.postBody) as HashMap<String, String>?)
  }

  override fun onCreate(bundle: Bundle?) {
    // The !! throws when the activity starts with no extras at all, before the KEY_CONFIG check.
    val extras = intent.extras!!
    // In this code only createIntent puts KEY_CONFIG, so its absence means the screen was opened
    // without start or createIntent.
    if (!extras.containsKey("KEY_CONFIG")) {
      CrashReporter.logException(OnAutoSuggestionIllegallyOPenException("You need to start AutoSuggestActivity through start() method only"))
      finish()
    }
    // Window features must be requested before any content is added, which is why this comes
    // before super.onCreate.
    window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
    // The enter transition stays held until supportStartPostponedEnterTransition is called on this
    // activity.
    supportPostponeEnterTransition()
    super.onCreate(bundle)
    val headerData = (extras.get("KEY_OPEN_SEARCH_CLICK_ACTION_DATA") as? OpenSearchClickActionData)
        ?.headerData

    // A non-empty header background image URL makes the layout extend under a transparent status
    // bar; a missing header or URL keeps the default window.
    if (!headerData?.bgImageData?.url.isNullOrEmpty()) {
      ViewUtils.setFullscreenLayout(window)
      StatusBarUtils.setStatusBarColorCompat(this, R.color.color_transparent)
    }

    // After recreation the FragmentManager restores the tagged fragment, so a new one is added
    // only when none is found.
    val fragment = supportFragmentManager.findFragmentByTag("AutoSuggestionTabsFragment")
    if (fragment !is AutoSuggestionTabsFragment) {
      // All intent extras, including keyword, filters and tracking model, become the fragment's
      // arguments.
      tabsFragment = AutoSuggestionTabsFragment().apply { arguments = extras }
      tabsFragment?.apply {
        val transaction = supportFragmentManager.beginTransaction()
        // The fragment goes into the content root because the activity sets no layout of its own.
        transaction.add(android.R.id.content, this, "AutoSuggestionTabsFragment")
        transaction.commit()
      }
    }
  }

  override fun onDestroy() {
    window?.returnTransition = null
    window?.enterTransition = null
    super.onDestroy()
  }

  override fun getBackPressHandler(): BackPressHandler? = tabsFragment

  /**
   * Hands this activity to BackPressDelegate as propagator; getBackPressHandler supplies
   * tabsFragment, which may be null.
   */
  override fun handleBackPress(): Boolean = BackPressPropagator.BackPressDelegate.propagateBackPress(this)

  companion object {

    // Serializable so it can go into an Intent extra; every field defaults to null or false.
    data class TrackingInitModel(
        val searchID: String? = null,
        val pageType: String? = null,
        val isMap: Boolean = false,
        val searchBarTappedKey: String? = null,
        // Where the tap came from, e.g. "search_icon" from the search page's header icon.
        val source: String? = null): Serializable

    // Each value is stored under its own key even when null; onCreate reads only KEY_CONFIG and
    // the click-action data, and the rest reach the fragment.
    fun createIntent(context: Context, keyword: String?,
                     trackingInitModel: TrackingInitModel?,
                     strippedFilterInfo: SearchData.StrippedFilterInfo?,
                     piggybackData: AutoSuggestionStateProviderData?,
                     locationTitleData: String?,
                     locationSubTitleData: String?,
                     placeHolderData: String?,
                     postBodyMap: HashMap<String, Any>?,
                     source: AutoSuggestionPageSource?,
                     savedText: String?,
                     openSearchClickActionData: OpenSearchClickActionData?,
                     enableAutoComplete: Boolean?) = Intent(context, AutoSuggestionV14Activity::class.java).apply {
      putExtra("KEY_STRIPPED_FILTER_INFO", strippedFilterInfo)
      putExtra("KEY_SEARCH_KEYWORD", keyword)
      putExtra("KEY_TRACKING_INIT_MODEL", trackingInitModel)
      // Marker that onCreate checks to tell intents built here from others.
      putExtra("KEY_CONFIG", true)
      putExtra("KEY_PIGGYBACK_SEARCH_DATA", piggybackData)
      putExtra("KEY_LOCATION_TITLE_DATA", locationTitleData)
      putExtra("KEY_LOCATION_SUBTITLE_DATA", locationSubTitleData)
      putExtra("started_with_animation", false)
      putExtra("KEY_SEARCH_BAR_PLACEHOLDER", placeHolderData)
      putExtra("KEY_EXTRA_QUERY_PARAMS", postBodyMap)
      putExtra("KEY_AUTO_SUGGESTION_PAGE_SOURCE", source)
      putExtra("TEXT", savedText)
      putExtra("KEY_OPEN_SEARCH_CLICK_ACTION_DATA", openSearchClickActionData)
      putExtra("KEY_ENABLE_AUTO_COMPLETE", enableAutoComplete)
    }

    // @JvmOverloads gives Java callers overloads without the trailing defaults; here
    // enableAutoComplete defaults to false.
    @JvmOverloads fun start(context: Context,
              keyword: String?,
              trackingInitModel: TrackingInitModel? = null,
              strippedFilterInfo: SearchData.StrippedFilterInfo? = null,
              piggybackData: AutoSuggestionStateProviderData? = null,
              locationTitleData: String? = null,
              locationSubTitleData: String? = null,
              placeHolderData: String? = null,
              postBodyMap: HashMap<String, Any>? = null,
              source: AutoSuggestionPageSource? = null,
              savedText: String? = null,
              openSearchClickActionData: OpenSearchClickActionData? = null,
              enableAutoComplete: Boolean? = false) {
      context.startActivity(createIntent(context, keyword, trackingInitModel, strippedFilterInfo, piggybackData, locationTitleData, locationSubTitleData, placeHolderData, postBodyMap, source, savedText, openSearchClickActionData, enableAutoComplete))
    }
  }
}
