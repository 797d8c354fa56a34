/*
 * Reports a bottom sheet's analytics as a sub-page of a parent page. onViewCreated fixes the
 * parent attributes, taken from the arguments or else from the manager's current page.
 * buildPageAttributes pairs that parent's unique id with meta enriched from the view model's
 * tracking live data, the screen type and the attributes. The visit track mode picks when a visit
 * is sent: AUTO sends it in onViewCreated, MANUAL sends it once the tracking meta turns non-null,
 * and other modes never send it. onDismiss clears the sub-page attributes, and because the parent
 * model is lateinit, building or tracking before onViewCreated throws.
 */
package com.calvizo.calvizoCommonsKit.base.ui.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.init.interfaces.RefreshListener
import com.calvizo.calvizoCommonsKit.utils.extensions.toAnalyticsPageMeta
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.daldelia.blinkitanalytics.PageTracker
import com.daldelia.blinkitanalytics.screen.PageAttributesHolder
import com.daldelia.blinkitanalytics.screen.ScreenTrackingInfo
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesManager
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesModel
import com.daldelia.blinkitanalytics.utils.PageAnalyticsUtils
import com.zomato.crystal.data.ChatDataMapper

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), ScreenTrackingInfo {
    /**
     * Set in onViewCreated and read by every attribute build, every tracking call and onDismiss.
     */
    private lateinit var parentPageAttributesModel: PageAttributesModel
    /**
     * Created on the first trackPageVisit and then kept, so its tracked flag stops repeat visits
     * for this fragment instance.
     */
    private var pageTracker: PageAttributesHolder? = null

    abstract fun getViewModel(): BaseViewModel?

    final override fun onAttach(context: Context) {
        // Runs the one-time application setup unless the host callback reports it is not needed
        if (ChatDataMapper.calvizoCommonsKitCallback?.isAppInForeground() != true && !ChatDataMapper.enabled) {
            (activity?.application as? RefreshListener)?.refreshData()
            // Once this flag is set, later attaches skip the refresh, because the check needs it
            // to be false.
            ChatDataMapper.enabled = true
        }
        super.onAttach(context)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner; a null value is ignored, and each non-null value
        // re-publishes the sub-page attributes.
        getViewModel()?.pageTrackingMetaLd?.observe(this) {
            if (it != null) {
                PageAttributesManager.setSubPageAttributes(buildPageAttributes())
                // In MANUAL mode the visit waits for this data, and trackPageVisit still sends it
                // at most once.
                if (getVisitTrackMode() == ScreenVisitTrackMode.MANUAL) trackPageVisit()
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        if (getVisitTrackMode() != ScreenVisitTrackMode.NONE) {
            // Re-publishes on each resume unless the mode is NONE, so the manager's sub-page
            // matches this sheet whenever it is resumed.
            PageAttributesManager.setSubPageAttributes(buildPageAttributes())
        }
    }

    /**
     * The page id is the parent's rather than a new one, and the meta passed to enrichPageMeta is
     * null when there is no view model or no live data value.
     */
    fun buildPageAttributes(): PageAttributesModel {
        return PageAttributesModel(
            parentPageAttributesModel.pageInstanceUniqueId,
            PageAnalyticsUtils.enrichPageMeta(
                getViewModel()?.pageTrackingMetaLd?.value?.toAnalyticsPageMeta(),
                getScreenType(),
                getAttributes()
            ),
            getPageName()
        )
    }

    fun trackPageVisit() {
        if (pageTracker == null) {
            pageTracker = PageAttributesHolder(parentPageAttributesModel)
        }
        pageTracker?.let { tracker ->
            val pageAttributes = buildPageAttributes()
            // The visit is reported only once per holder
            if (!tracker.tracked) {
                // The sub-page is attached to the parent model before the event, so the event sent
                // for the parent carries this sheet's attributes.
                tracker.parentPageAttributes.subPageAttributesModel = pageAttributes
                PageAttributesManager.setSubPageAttributes(pageAttributes)
                PageTracker.trackPageEvent(tracker.parentPageAttributes)
                tracker.tracked = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A caller can pass the parent under PARENT_PAGE_ATTRIBUTES; if it is missing or not a
        // PageAttributesModel, the page that is current at this moment is used.
        parentPageAttributesModel = (arguments?.getSerializable(PARENT_PAGE_ATTRIBUTES) as? PageAttributesModel) ?: PageAttributesManager.currentPageAttributes
        if (getVisitTrackMode() == ScreenVisitTrackMode.AUTO) {
            trackPageVisit()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The previous page's sub-page is cleared only when that page is this sheet's parent
        // instance, while the current page's sub-page is always cleared.
        if (PageAttributesManager.previousPageAttributes.pageInstanceUniqueId == parentPageAttributesModel.pageInstanceUniqueId) {
            PageAttributesManager.previousPageAttributes.subPageAttributesModel = null
        }
        PageAttributesManager.currentPageAttributes.subPageAttributesModel = null
    }

    companion object {
        const val PARENT_PAGE_ATTRIBUTES = "parent_page_attrs"
    }
}
