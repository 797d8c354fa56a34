/*
 * Base fragment that reports lifecycle events and page-visit analytics for each screen. On attach
 * it may ask the application to refresh data once per process. After that, attach, resume, pause
 * and detach are each reported through the kit callback. Page identity is a lazily built pageId,
 * which buildPageAttributes creates and the tracking methods reuse. registerPageEntry makes that
 * page current and gives it an entry in PageEntryRegistry, and onDestroy removes the entry.
 * Subclasses supply the view model whose pageTrackingMetaLd triggers manual visit tracking.
 */
package com.calvizo.calvizoCommonsKit.base.ui.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.init.interfaces.RefreshListener
import com.calvizo.calvizoCommonsKit.utils.extensions.toAnalyticsPageMeta
import com.daldelia.blinkitanalytics.PageTracker
import com.daldelia.blinkitanalytics.screen.ScreenTrackingInfo
import com.daldelia.blinkitanalytics.screen.ScreenVisitFlag
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.blinkitanalytics.screen.pageEntry.PageEntryRegistry
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesManager
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesModel
import com.daldelia.blinkitanalytics.utils.PageAnalyticsUtils
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.crystal.data.ChatDataMapper
import java.util.UUID

abstract class BaseFragment : Fragment(), ScreenTrackingInfo {

    var screenVisitTracker: ScreenVisitFlag? = null
    var pageId: String? = null

    override fun onAttach(context: Context) {
        // Reading the callback throws when it was never set, so the catch turns that into null and
        // the foreground check then counts as not confirmed.
        val callback = try {
            ChatDataMapper.calvizoCommonsKitCallback
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        // Let the application initialise the kit once, unless the callback reports it is already done
        if (callback?.isAppInForeground() != true && !ChatDataMapper.enabled) {
            (activity?.application as? RefreshListener)?.refreshData()
            // Setting the flag here keeps later fragments from refreshing again, even when no
            // application implements RefreshListener.
            ChatDataMapper.enabled = true
        }
        super.onAttach(context)
        ChatDataMapper.calvizoCommonsKitCallback.trackUiEvent(UI_EVENT_TYPE.ATTACHED, UI_TYPE.FRAGMENT, javaClass.canonicalName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each new non-null value of the tracking meta fires a manual visit and registers the page
        // again with the fresh attributes. The observer is tied to the fragment lifecycle.
        getViewModel()?.pageTrackingMetaLd?.observe(
            this,
            Observer {
                it?.run {
                    trackManualScreenVisit()
                    registerPageEntry()
                }
            }
        )
    }

    override fun onResume() {
        // This runs before super.onResume, so the page becomes current before subclasses react to
        // the resume.
        registerPageEntry()
        super.onResume()
        ChatDataMapper.calvizoCommonsKitCallback.trackUiEvent(UI_EVENT_TYPE.RESUMED, UI_TYPE.FRAGMENT, javaClass.canonicalName)
    }

    override fun onPause() {
        super.onPause()
        ChatDataMapper.calvizoCommonsKitCallback.trackUiEvent(UI_EVENT_TYPE.PAUSED, UI_TYPE.FRAGMENT, javaClass.canonicalName)
    }

    final override fun onDetach() {
        super.onDetach()
        ChatDataMapper.calvizoCommonsKitCallback.trackUiEvent(UI_EVENT_TYPE.DETACHED, UI_TYPE.FRAGMENT, javaClass.canonicalName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // If no attributes were ever built, pageId is still null and there is no registry entry to
        // remove.
        pageId?.let {
            PageEntryRegistry.entriesByPage.remove(it)
        }
    }

    fun buildPageAttributes(): PageAttributesModel {
        // The id is made once and then kept. For screen name "home" it is "home" followed by a
        // random UUID, and the name part is left out when there is no screen type.
        val pageId = pageId ?: UUID.randomUUID().toString().let { id ->
            ((getScreenType()?.screenName ?: "") + id).also { pageId = it }
        }
        return PageAttributesModel(
            pageId,
            PageAnalyticsUtils.enrichPageMeta(
                getViewModel()?.pageTrackingMetaLd?.value?.toAnalyticsPageMeta(),
                getScreenType(),
                getAttributes()
            ),
            getPageName()
        )
    }

    /**
     * The visited flag makes the page event fire at most once per flag instance. Later calls only
     * rebuild the attributes.
     */
    fun trackAutoScreenVisit() {
        if (getVisitTrackMode() == ScreenVisitTrackMode.AUTO) {
            screenVisitTracker = screenVisitTracker ?: ScreenVisitFlag()
            screenVisitTracker?.run {
                val currentPageAttributes: PageAttributesModel = buildPageAttributes()
                if (!visited) {
                    PageAttributesManager.setCurrentPageAttributes(currentPageAttributes)
                    PageTracker.trackPageEvent(currentPageAttributes)
                    visited = true
                }
            }
        }
    }

    /**
     * This mirrors trackAutoScreenVisit but runs only in MANUAL mode. It is triggered by the view
     * model's tracking meta instead of by visibility.
     */
    fun trackManualScreenVisit() {
        if (getVisitTrackMode() == ScreenVisitTrackMode.MANUAL) {
            screenVisitTracker = screenVisitTracker ?: ScreenVisitFlag()
            screenVisitTracker?.run {
                val currentPageAttributes: PageAttributesModel = buildPageAttributes()
                if (!visited) {
                    PageAttributesManager.setCurrentPageAttributes(currentPageAttributes)
                    PageTracker.trackPageEvent(currentPageAttributes)
                    visited = true
                }
            }
        }
    }

    fun registerPageEntry() {
        // Building the attributes first ensures pageId is set before the registry lookup below.
        PageAttributesManager.setCurrentPageAttributes(buildPageAttributes())
        pageId?.let { currentPageId ->
            val entriesByPage = PageEntryRegistry.entriesByPage
            // An existing map is kept, so entries collected on earlier resumes survive.
            if (!entriesByPage.containsKey(currentPageId)) {
                entriesByPage[currentPageId] = HashMap()
            }
        }
    }

    abstract fun getViewModel(): BaseViewModel?
}
