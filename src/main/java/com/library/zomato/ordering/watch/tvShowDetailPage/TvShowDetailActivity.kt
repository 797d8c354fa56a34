/*
 * Shows a TV show detail page: a header image with play and share buttons above a collapsing app
 * bar, and a bottom sheet with a title, three subtitles and tabs in a non-swiping pager. onCreate
 * binds the views, attaches click and app-bar offset listeners, then connects each LiveData of
 * TvShowDetailViewModel to an observer built with this activity, so the page fills in as the
 * repository publishes data. Loading starts either with a direct fetch or, when the launching
 * intent asks to forward to the player, after the full-screen player returns through
 * onActivityResult with request code 167. The two theme methods switch the toolbar's text colours
 * and status bar style.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import android.animation.AnimatorInflater
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.AppBarOffsetListener2
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.dine.welcome.view.EventDispatcher
import com.library.zomato.ordering.menucart.rv.viewholders.MultiActionClickListener
import com.library.zomato.ordering.menucart.views.ActionClickListener
import com.library.zomato.ordering.menucart.views.ClickRouter
import com.library.zomato.ordering.menucart.views.DeferredViewRunnable
import com.library.zomato.ordering.menucart.views.ObserverDispatcher2
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.library.zomato.ordering.watch.WatchUtils
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.android.zViewPager.NoSwipeViewPager
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout

/**
 * The view fields are lateinit and bound in onCreate, so reading any of them before setContentView
 * has run throws UninitializedPropertyAccessException.
 */
class TvShowDetailActivity : BaseActivity() {
    lateinit var appBar: AppBarLayout
    lateinit var backButton: ZIconFontTextView
    lateinit var header: View
    /**
     * Stays null until onCreate gets it from ViewModelProvider, which is why the share tracking
     * and onActivityResult reach it only through safe calls.
     */
    var viewModel: TvShowDetailViewModel? = null
    var pageIndex: Int = 0
    lateinit var headerImage: ZRoundedImageView
    lateinit var bottomSheetTitle: ZTextView
    lateinit var bottomSheetSubtitle1: ZTextView
    lateinit var bottomSheetSubtitle2: ZTextView
    lateinit var bottomSheetSubtitle3: ZTextView
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    lateinit var playButton: ZIconFontTextView
    lateinit var shareButton: ZIconFontTextView
    lateinit var separator: View
    var headerScale: Float = 1f
    var offsetRatio: Float = -1f
    lateinit var tvShowBottomSheetHeaderParent: LinearLayout
    lateinit var toolbarTitle: ZTextView
    lateinit var layoutBottomSheetTabs: View
    lateinit var viewPager: NoSwipeViewPager
    lateinit var tabLayout: ZTabsLayout

    companion object {

        const val defaultFlag = 0

        /**
         * Hands the sharable text to WatchUtils.share; the callback gets the chosen platform and
         * reports it with the view model's two tracking lists with null entries removed, or with
         * null lists when the activity has no view model.
         */
        fun shareTvShow(activity: TvShowDetailActivity, shareData: ShareData) {
            WatchUtils.share(activity, shareData.sharableText) { platform -> VideoV14EventsTracker.trackShare(platform, activity.viewModel?.getTrackingList()?.filterNotNull(), activity.viewModel?.getClevertapTrackingList()?.filterNotNull()) }
        }
    }

    /**
     * Gives back, share and title the primary text colour, switches to a light status bar and
     * fades the toolbar title in.
     */
    fun applyLightTheme() {
        backButton.setTextColor(ResourceHelper.getStyledColor(android.R.attr.textColorPrimary))
        shareButton.setTextColor(ResourceHelper.getStyledColor(android.R.attr.textColorPrimary))
        toolbarTitle.setTextColor(ResourceHelper.getStyledColor(android.R.attr.textColorPrimary))
        StatusBarUtils.setLightStatusBar(this)
        GlowAnimations.fadeIn(toolbarTitle, false)
    }

    /**
     * Counterpart of applyLightTheme: inverse text colours, a transparent status bar, and the
     * toolbar title faded out.
     */
    fun applyDarkTheme() {
        backButton.setTextColor(ResourceHelper.getStyledColor(android.R.attr.textColorPrimaryInverse))
        shareButton.setTextColor(ResourceHelper.getStyledColor(android.R.attr.textColorPrimaryInverse))
        toolbarTitle.setTextColor(ResourceHelper.getStyledColor(android.R.attr.textColorPrimaryInverse))
        StatusBarUtils.setTransparentStatusBar(this)
        GlowAnimations.fadeOut(toolbarTitle)
    }

    /**
     * Only a RESULT_OK from the player launched in onCreate with request code 167 is handled; any
     * other result changes nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 167 && resultCode == Activity.RESULT_OK) {
            viewModel?.let { viewModel ->
                val pageJsonData = data?.getSerializableExtra("tv_show_page_data") as? TvShowDetailPageData
                val tv = viewModel.repository
                // While the page is still loading, use the data handed back by the player, else load it.
                if (tv.pageResource.value!!.status == Resource.Status.LOADING) {
                    // postValue returns Unit, so x is non-null exactly when the player sent page
                    // data; postValue also delivers the value to observers on the main thread
                    // later.
                    val x = pageJsonData?.let {
                        tv.pageResource.postValue(Resource.success(pageJsonData))
                    }
                    if (x == null) {
                        tv.fetchData()
                    }
                }
            }
        }
    }


    /**
     * Views must be found after setContentView, and the view model and its observers are set up
     * before loading is started at the end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_LAYOUT_NO_LIMITS lets the window draw under the status bar, so the header can reach
        // the top edge of the screen.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        StatusBarUtils.setLightStatusBar(this)
        setContentView(R.layout.activity_tv_show_detail)
        appBar = findViewById(R.id.appbar)
        backButton = findViewById(R.id.backButton)
        headerImage = findViewById(R.id.headerImage)
        overlay = findViewById(R.id.overlay)
        playButton = findViewById(R.id.playButton)
        shareButton = findViewById(R.id.shareButton)
        toolbarTitle = findViewById(R.id.toolbarTitle)
        header = findViewById(R.id.header)
        bottomSheetSubtitle1 = header.findViewById(R.id.bottomSheetSubtitle1)
        bottomSheetSubtitle2 = header.findViewById(R.id.bottomSheetSubtitle2)
        bottomSheetSubtitle3 = header.findViewById(R.id.bottomSheetSubtitle3)
        bottomSheetTitle = header.findViewById(R.id.bottomSheetTitle)
        separator = header.findViewById(R.id.separator)
        tvShowBottomSheetHeaderParent = header.findViewById(R.id.tvShowBottomSheetHeaderParent)
        layoutBottomSheetTabs = findViewById(R.id.layoutBottomSheetTabs)
        tabLayout = layoutBottomSheetTabs.findViewById(R.id.tabLayout)
        viewPager = layoutBottomSheetTabs.findViewById(R.id.viewpager)
        backButton.stateListAnimator = AnimatorInflater.loadStateListAnimator(this, R.animator.scale_animator)
        backButton.setOnClickListener(ClickRouter(this, 18))
        headerImage.setOnClickListener(MultiActionClickListener(this, 13))
        playButton.stateListAnimator = AnimatorInflater.loadStateListAnimator(this, R.animator.scale_animator)
        // The play button gets a circular background built from the half-alpha black and white
        // colours and the small stroke width.
        setCircleStrokeBackground(
            playButton,
            resources.getColor(R.color.color_black_alpha_fifty),
            resources.getColor(R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
        )
        playButton.setOnClickListener(ActionClickListener(this, 12))
        // The header height is the screen width divided by about 1.67; for example, 1080 px wide
        // gives 1080 / 1.66666666667 = 648 px after toInt.
        val headerHeight = (ViewUtils.getScreenWidth() / 1.66666666667f).toInt()
        // Both runnables receive the same headerHeight and are posted, so they run on the main
        // thread after the views are attached.
        headerImage.post(com.google.android.exoplayer2.c(this, headerHeight, 1))
        tvShowBottomSheetHeaderParent.post(DeferredViewRunnable(this, headerHeight, 1))
        // Every scroll of the collapsing app bar calls both listeners with the new vertical
        // offset.
        appBar.addOnOffsetChangedListener(TvShowDetailAppBarListener(this))
        appBar.addOnOffsetChangedListener(AppBarOffsetListener2(this, 3))
        (bottomSheetTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            marginEnd = bottomSheetTitle.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        }?.let { bottomSheetTitle.layoutParams = it }
        overlay.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_black))
        // ViewModelProvider keeps the same view model across configuration changes, so a rotation
        // reuses its repository rather than building a new one.
        viewModel = ViewModelProvider(this, TvShowDetailViewModelFactory(this)).get(TvShowDetailViewModel::class.java)
        // The observers are tied to this activity's lifecycle: they receive updates only while it
        // is started and are removed when it is destroyed. overlayData and playerPageEvent are
        // nullable and are skipped when null.
        viewModel?.apply {
            overlayData?.observe(this@TvShowDetailActivity, TvShowOverlayObserver(this@TvShowDetailActivity, 0))
            headerImageData.observe(this@TvShowDetailActivity, TvShowHeaderObserver(this@TvShowDetailActivity, 0))
            shareData.observe(this@TvShowDetailActivity, TvShowDetailSectionObserver(this@TvShowDetailActivity, 0))
            showPlayButton.observe(this@TvShowDetailActivity, TvShowDetailPlayObserver(this@TvShowDetailActivity, 0))
            tabsData.observe(this@TvShowDetailActivity, ObserverDispatcher2(this@TvShowDetailActivity, 14))
            subtitle1Data.observe(this@TvShowDetailActivity, EventDispatcher(this@TvShowDetailActivity, 24))
            subtitle2Data.observe(this@TvShowDetailActivity, TvShowOverlayObserver(this@TvShowDetailActivity, 1))
            subtitle3Data.observe(this@TvShowDetailActivity, TvShowHeaderObserver(this@TvShowDetailActivity, 1))
            tabTitles.observe(this@TvShowDetailActivity, TvShowDetailSectionObserver(this@TvShowDetailActivity, 1))
            playerPageEvent?.observe(this@TvShowDetailActivity, TvShowDetailPlayObserver(this@TvShowDetailActivity, 1))
        }

        // A launch carrying forward_to_player_1 opens the full-screen player first and leaves
        // loading to onActivityResult; otherwise the repository fetches at once.
        if (intent.hasExtra("forward_to_player_1")) {
            // This is an unchecked cast; a missing extra or one of another type becomes null, and
            // the player then gets a null query_params extra.
            val queryParams = intent.getSerializableExtra("queryParams") as? HashMap<String, Any>
            val playerIntent = Intent(this@TvShowDetailActivity, FullScreenVideoPlayer1Activity::class.java)
            playerIntent.putExtra("query_params", queryParams)
            startActivityForResult(playerIntent, 167)
        } else {
            viewModel?.repository?.fetchData()
        }
    }

}
