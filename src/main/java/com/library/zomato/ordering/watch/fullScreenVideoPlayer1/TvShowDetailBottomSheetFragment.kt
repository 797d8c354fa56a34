/*
 * Shows a bottom sheet with a show's header and tabbed content, built from a serialized
 * `TvShowDetailBottomSheetData` argument. `onViewCreated` binds the views, fills the title and
 * subtitles, and decides whether the tab strip or a separator is shown. Each tab then becomes a
 * list of rows, from either its active season or its own snippets, and these lists are handed to a
 * pager adapter. The dismiss listener is held weakly; it is passed to the adapter and called when
 * the dialog is dismissed.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailBottomSheetData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPagerAdapter
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailTabFragment
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.android.zViewPager.NoSwipeViewPager
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.keepNavigationBarDarkAnd
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import java.lang.ref.WeakReference

class TvShowDetailBottomSheetFragment : BaseBottomSheetProviderFragment() {

    lateinit var tabLayout: ZTabsLayout
    lateinit var viewpager: NoSwipeViewPager
    var adapter: TvShowDetailPagerAdapter? = null
    /**
     * Every read goes through `get()`, so a listener that has been collected is silently skipped.
     */
    var dismissListener: WeakReference<DismissListener>? = null
    lateinit var crossButton: ZIconFontTextView
    lateinit var bottomSheetHeaderLayout: View
    lateinit var bottomSheetTabsLayout: View
    lateinit var bottomSheetSubtitle1: ZTextView
    lateinit var bottomSheetSubtitle2: ZTextView
    lateinit var bottomSheetSubtitle3: ZTextView
    lateinit var bottomSheetTitle: ZTextView
    lateinit var separator: View

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (view?.parent as? View)?.let {
            // In portrait, the sheet peeks at 85% of the screen height; otherwise it peeks at the
            // full height. For example, a 2000 px screen gives 1700 px in portrait and 2000 px in
            // landscape.
            val behavior = BottomSheetBehavior.from(it)
            val heightMultiplier = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 0.85f else 1f
            behavior?.peekHeight = (ViewUtils.getScreenHeight() * heightMultiplier).toInt()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { keepNavigationBarDarkAnd(it) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating through a cloned inflater makes the layout use the fullscreen theme rather
        // than the host's theme.
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.AppTheme_NoActionBar_Fullscreen)
        val themedInflater = inflater.cloneInContext(contextThemeWrapper)
        return themedInflater.inflate(R.layout.fragment_tv_show_detail_bottom_sheet, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.get()?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without this argument the method returns before any view is looked up, so every
        // `lateinit` view field stays unset and reading one would throw.
        val bottomSheetData = arguments?.getSerializable("bottomSheetData") as? TvShowDetailBottomSheetData ?: return

        view.apply {
            crossButton = findViewById(R.id.crossButton)
            bottomSheetHeaderLayout = findViewById(R.id.bottom_sheet_header_layout)
            bottomSheetTabsLayout = findViewById(R.id.bottom_sheet_tabs_layout)
        }

        // The subtitles, title and separator are looked up inside the header layout, and the tab
        // strip and pager inside the tabs layout, so the ids only need to be unique within each.
        with(bottomSheetHeaderLayout) {
            bottomSheetSubtitle1 = findViewById(R.id.bottomSheetSubtitle1)
            bottomSheetSubtitle2 = findViewById(R.id.bottomSheetSubtitle2)
            bottomSheetSubtitle3 = findViewById(R.id.bottomSheetSubtitle3)
            bottomSheetTitle = findViewById(R.id.bottomSheetTitle)
            separator = findViewById(R.id.separator)
        }

        with(bottomSheetTabsLayout) {
            tabLayout = findViewById(R.id.tabLayout)
            viewpager = findViewById(R.id.viewpager)
        }

        bottomSheetTitle.run {
            bottomSheetTitle.setTextData(
                ZTextData.Companion.create(28, bottomSheetData.header?.title, colorAttr = android.R.attr.textColorPrimary)
            )
        }

        bottomSheetSubtitle1.run {
            setTextData(
                ZTextData.Companion.create(23, bottomSheetData.header?.subtitle1, colorRes = R.color.sushi_grey_700)
            )
        }

        bottomSheetSubtitle2.run {
            setTextData(
                ZTextData.Companion.create(23, bottomSheetData.header?.subtitle2, colorRes = R.color.sushi_grey_500)
            )
        }

        bottomSheetSubtitle3.run {
            setTextData(
                ZTextData.Companion.create(23, bottomSheetData.header?.subtitle3, colorRes = R.color.sushi_grey_700)
            )
        }

        crossButton.setOnClickListener { dismiss() }

        // When `tabs` is null, the whole tab and pager setup is skipped, and no adapter is
        // created.
        bottomSheetData.tabs?.let { tabs ->
            when {
                // A single tab needs no tab strip; the separator takes its place below the header
                tabs.size <= 1 -> {
                    tabLayout.visibility = View.GONE
                    bottomSheetSubtitle3.setPadding(
                        0,
                        0,
                        0,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    )
                    (separator.layoutParams as? LinearLayout.LayoutParams)?.let {
                        it.setMargins(0, 0, 0, 0)
                        separator.layoutParams = it
                        separator.elevation = ResourceHelper.getDimensionPixelOffset(R.dimen.elevation_medium).toFloat()
                    }
                    separator.visibility = View.VISIBLE
                }
                else -> {
                    separator.visibility = View.GONE
                    tabLayout.visibility = View.VISIBLE
                }
            }

            tabLayout.setupWithViewPager(viewpager)

            // Holds one row list per tab, in the same order as `tabs`, so page i matches title i.
            val list = ArrayList<ArrayList<UniversalRvData>>()
            tabs.forEach { it ->
                val tabList = ArrayList<UniversalRvData>()
                // Tabs with seasons show the active season's title and snippets
                val tabSnippets = if ((it.seasons?.size ?: 0) > 0) {
                    tabList.add(
                        ZTextViewItemRendererData(
                            ZTextViewItemData(
                                ZTextData.Companion.create(
                                    25,
                                    it.seasons?.let { seasons -> getItemAt(it.activeSeasonIndex ?: 0, seasons) }?.title
                                ),
                                layoutConfigData = LayoutConfigData(
                                    marginStart = R.dimen.sushi_spacing_page_side,
                                    marginEnd = R.dimen.sushi_spacing_page_side
                                )
                            )
                        )
                    )
                    it.seasons?.let { seasons -> getItemAt(it.activeSeasonIndex ?: 0, seasons) }?.snippets
                } else {
                    it.snippets
                }
                // Only curated items that are `UniversalRvData` are kept; any other type is
                // dropped from the tab.
                tabList.addAll(SearchResultCurator.Companion.curateSnippets(tabSnippets).filterIsInstance<UniversalRvData>())
                list.add(tabList)
            }

            // Tab titles that are null become empty strings, so the title list always has one
            // entry per tab.
            adapter = TvShowDetailPagerAdapter(
                tabs.map { it.title?.text ?: "" },
                list,
                dismissListener?.get(),
                childFragmentManager
            )

            viewpager.adapter = adapter

            adapter?.notifyDataSetChanged()
        }
    }

    companion object

    /**
     * Adds a dismiss callback to the tab fragment listener, so a single object can serve both the
     * adapter and `onDismiss`.
     */
    interface DismissListener : TvShowDetailTabFragment.Listener {
        fun onDismiss()
    }
}
