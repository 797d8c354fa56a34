/*
 * Shows a full-screen pager of snippet items taken from the launching intent, opened on the item
 * whose id matches the given entity id, with quantities prefilled from the instant cart. onCreate
 * wires the views, the pager adapter, item spacing, an impression callback and a page transformer.
 * It then starts a fade and a scale entry animator and keeps them in the shared animators list. A
 * back press or a tap on the container calls finishWithAnimation, which plays those same animators
 * backwards and finishes the activity when the last one ends.
 */
package com.application.zomato.tabbed.showcase

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ObserverRouter
import com.application.zomato.genericcart.GenericCartAnimatorListener
import com.application.zomato.tabbed.fragment.MultiTargetAnimatorUpdateListener
import com.application.zomato.tabbed.home.InstantCartManagerImpl
import com.zomato.ui.android.aerobar.AeroBarManager
import com.zomato.ui.android.aerobar.AeroBarSelectionListener
import com.zomato.ui.android.aerobar.AeroBarView2
import com.zomato.ui.android.aerobar.V2AeroBarItemViewWrapper
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData

class ShowcaseActivity : BaseActivity() {


    var showcaseContainer: ConstraintLayout? = null
    var aeroBarItemView: View? = null
    var aeroBarItem: AeroBarSelectionListener? = null
    /**
     * Lazy, so the listener is built only on first access; it holds this activity so its handlers
     * can finish it.
     */
    val aeroBarClickListener: AeroBarClickListener by lazy { AeroBarClickListener(this) }
    /**
     * Filled at the end of onCreate. finishWithAnimation reverses and then clears it, so it must
     * be populated before any exit is requested.
     */
    private val animators = ArrayList<ValueAnimator>()
    var viewPager: ViewPager2? = null

    companion object {
        const val defaultIndex = 0
    }

    fun finishWithAnimation() {

        // Every entry animator is reversed, but the finish listener goes only on the last one.
        // Both run for 300 ms, so the end of that reversal is also the end of the exit, and finish
        // runs only once.
        animators.forEach {
            it.reverse()
            if (animators.indexOf(it) == animators.lastIndex) {
                it.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {
                        animators.clear()
                        finish()
                        // disabling the default exit animation
                        overridePendingTransition(0, 0)
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
            }
        }
    }

    /**
     * The default back behaviour is not called, so the screen always leaves through the reversed
     * entry animation.
     */
    override fun onBackPressed() {
        finishWithAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_showcase)

        aeroBarItemView = findViewById(R.id.aerobar_item_view)
        showcaseContainer = findViewById(R.id.showcase_container)
        viewPager = findViewById(R.id.showcase_viewpager)

        // A tap on the container closes the showcase the same way a back press does.
        showcaseContainer?.setOnClickListener {
            finishWithAnimation()
        }

        aeroBarItemView?.let {
            ViewUtils.setCornerBackground(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat(),
                resources.getColor(R.color.sushi_color_white),
                it,
            )
        }

        // The aero bar type picks the implementation. Type 2 wraps a V2AeroBarItemViewWrapper
        // around the view's context and stays null when the item view is missing. Any other type
        // wraps AeroBarView2 around the view.
        aeroBarItem = if (AeroBarManager.isAeroBarType2()) {
            aeroBarItemView?.context?.let {
                V2AeroBarItemViewWrapper(it)
            }
        } else {
            AeroBarView2(aeroBarItemView, false)
        }

        StatusBarUtils.setTransparentStatusBar(this)
        ViewUtils.setStatusBarColorSafe(this, R.color.color_transparent)

        // The caller must supply SNIPPET_RESPONSE_DATA. If it is missing or of another type,
        // dataList below becomes empty and the pager has no pages.
        val rvData = (intent.extras?.getSerializable("SNIPPET_RESPONSE_DATA") as? SnippetResponseData)

        val instantCart = InstantCartManagerImpl.instantCart
        val entityId = intent.extras?.getString("ENTITY_ID", null)
        @Suppress("UNCHECKED_CAST")
        val dataList: List<UniversalRvData> = (rvData?.snippetData as? SnippetItemListResponse<UniversalRvData>)?.itemList ?: ArrayList()


        // Show the quantities already present in the instant cart
        if (instantCart.size > 0) {
            dataList.forEach { data ->
                (data as? Identifiable)?.let {
                    // return@forEach skips to the next item, acting like continue. An item whose
                    // id is in the cart and is Type70 data gets the quantity of the cart's first
                    // entry for that id, or 0. For example, a cart entry "42" with first quantity
                    // 3 sets item "42" to 3.
                    if (!instantCart.containsKey(it.id)) {
                        return@forEach
                    } else {
                        (data as? ZV2ImageTextSnippetType70Data)?.quantity = instantCart[it.id]?.getOrNull(0)?.quantity ?: 0
                    }
                }
            }
        }

        // A missing or blank ENTITY_ID means no preselection, so selectedIndex falls to -1.
        val selectedList = if (entityId.isNullOrBlank()) {
            null
        } else dataList

        // Example: for item ids [a, b, c] and entity id "b" the index is 1. An id that matches no
        // item also gives -1.
        val selectedIndex = selectedList?.indexOfFirst {
            (it as? Identifiable)?.id == entityId
        } ?: -1

        // The adapter, the page callback and the selection all use the same dataList, so a page
        // position equals the index into that list.
        viewPager?.adapter = ShowcaseAdapter(supportFragmentManager, lifecycle, dataList)
        viewPager?.offscreenPageLimit = 1

        val itemSpacing =
            ShowcaseItemDecoration(this@ShowcaseActivity, R.dimen.viewpager_current_item_horizontal_margin)
        viewPager?.addItemDecoration(itemSpacing)

        viewPager?.registerOnPageChangeCallback(ShowcasePageChangeCallback(dataList))

        // This is done after the adapter is set, and with smooth scrolling off, so the pager lands
        // directly on the chosen page. At -1 the pager stays on page 0.
        if (selectedIndex != -1) {
            viewPager?.setCurrentItem(selectedIndex, false)
        }

        // getDimension returns pixels, so this is the peek width plus the per-item margin in
        // pixels, handed to the transformer.
        val nextItemVisibleCount = resources.getDimension(R.dimen.viewpager_next_item_visible) + resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)

        val showcasePageTransformer = ShowcasePageTransformer(nextItemVisibleCount)

        viewPager?.setPageTransformer(showcasePageTransformer)

        InstantCartManagerImpl.aeroBarData.observe(this, ObserverRouter(this, 16))

        // The entry fade runs from 0 to 1 over 300 ms.
        val alphaAnimation = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
        }

        // The entry scale runs from 0.5 to 1 over the same 300 ms, so both entry animators end
        // together.
        val scaleAnimation = ValueAnimator.ofFloat(0.5f,1f).apply {
            duration = 300
        }


        scaleAnimation.addUpdateListener(GenericCartAnimatorListener(this, 1))

        alphaAnimation.addUpdateListener(MultiTargetAnimatorUpdateListener(this, 1))

        alphaAnimation.start()
        scaleAnimation.start()

        // The order matters: the scale animator is last, so finishWithAnimation attaches the
        // finish listener to it.
        animators.addAll(listOf(alphaAnimation,scaleAnimation))

    }
}
