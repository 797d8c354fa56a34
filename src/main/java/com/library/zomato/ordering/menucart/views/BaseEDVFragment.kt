/*
 * Abstract bottom-sheet-provider fragment that binds a collapsing header layout and wires its
 * window-inset and scroll-offset listeners. onViewCreated looks up every header view into the
 * lateinit fields. onActivityCreated cannot be overridden; it runs onPreActivityCreated,
 * setupInsetsListeners and onPostActivityCreated in that order, so the hooks and the listener
 * setup can count on the views being bound. bindTextAndColor and setAppBarExpanded are helpers
 * subclasses call on those views afterwards.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toolbar
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ScrollOffsetListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.WindowInsetsHandler
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ColorAnimator
import com.zomato.ui.atomiclib.utils.getTextColorPrimary
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.setTextOrHide
import com.zomato.zdatakit.restaurantModals.TextAndColorObject

abstract class BaseEDVFragment : BaseBottomSheetProviderFragment() {

    companion object{
        const val DEFAULT_ZERO = 0
    }
    /***************************************Views*******************************************/
    lateinit var toolbar: Toolbar
    /**
     * Each view field is assigned only in onViewCreated; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appBarLayout: AppBarLayout
    lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    lateinit var arrowBackIcon: ZIconFontTextView
    lateinit var toolbarTitle: ZTextView
    lateinit var headerImage: ZRoundedImageView
    lateinit var scrollableHeader: LinearLayout
    lateinit var titleView: ZTextView
    lateinit var descriptionView: ZTextView
    lateinit var tabsContainer: LinearLayout
    /**
     * Empty by default; subclasses override these to run code just before or just after
     * setupInsetsListeners.
     */
    open fun onPreActivityCreated() {}
    open fun onPostActivityCreated() {}

    /*************************************Color Animation***********************************/
    val rgbEvaluator: ColorAnimator by lazy { ColorAnimator() }
    /**
     * Both colours are looked up on first read rather than at construction, so resources are
     * touched only when a subclass uses them.
     */
    val fromColor: Int by lazy { ResourceHelper.getColor(R.color.sushi_white) }
    val toColor : Int by lazy { ResourceHelper.getColor(R.color.sushi_black) }

    /**
     * By default this sets a light status bar when attached to an activity, installs the insets
     * listener on the root view and adds the offset listener to appBarLayout. If view is null, the
     * insets listener is skipped. An override that does not call super loses all three.
     */
    open fun setupInsetsListeners() {
        activity?.let { StatusBarUtils.setLightStatusBar(it) } //by default light status bar
        view?.setOnApplyWindowInsetsListener(WindowInsetsHandler(this, 2))
        appBarLayout.addOnOffsetChangedListener(ScrollOffsetListener(this, 5))
    }

    /**
     * A null text is passed on as null; a non-null one goes through orEmptyString. The first
     * argument to parseColorOrDefault is the fallback colour: the theme's primary text colour, or
     * sushi_black when the fragment has no context.
     */
    fun bindTextAndColor(zTextView: ZTextView, textAndColor: TextAndColorObject) {
        setTextOrHide(zTextView, textAndColor.text?.let { it.orEmptyString() })
        zTextView.setTextColor(
            SpannableTextUtils.parseColorOrDefault(
                context?.let { getTextColorPrimary(it) } ?: ResourceHelper.getColor(R.color.sushi_black),
                textAndColor.color
            )
        )
    }
    /**
     * Jumps without animation. Collapsing also sets the collapsing toolbar's scroll flags to
     * NO_SCROLL and reassigns the params so the change applies, which keeps the bar collapsed.
     * Expanding does not restore the earlier flags, and params of another type leave the flags
     * unchanged.
     */
    fun setAppBarExpanded(expanded: Boolean) {
        appBarLayout.setExpanded(expanded, false)
        if (!expanded) {
            val layoutParams = collapsingToolbarLayout.layoutParams as? AppBarLayout.LayoutParams
            layoutParams?.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            layoutParams?.let {
                collapsingToolbarLayout.layoutParams = it
            }
        }
    }
    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onPreActivityCreated()
        setupInsetsListeners()
        onPostActivityCreated()
    }
    /**
     * Every id looked up here must exist in the inflated layout, because the fields are non-null
     * view types.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        appBarLayout = view.findViewById(R.id.appbar)
        arrowBackIcon = view.findViewById(R.id.toolbar_arrow_back)
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        titleView = view.findViewById(R.id.title)
        descriptionView = view.findViewById(R.id.description)
        tabsContainer = view.findViewById( R.id.tabs_container)
        scrollableHeader = view.findViewById(R.id.scrollable_header)
        headerImage = view.findViewById(R.id.header_image)
        collapsingToolbarLayout = view.findViewById(R.id.collapsingToolbarLayout)
    }
}
