/*
 * Builds the fragment's view binding by hand. It inflates the crystal layout, looks up each
 * required child by id, and assembles the nested shimmer and toolbar bindings before the outer
 * binding that holds them. Children of each included layout are searched under that include's root
 * view rather than the whole layout. Any missing id stops inflation with an exception that names
 * the resource.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.CrystalToolbarLayoutBinding
import com.calvizo.calvizoCommonsKit.databinding.QdFragmentCrystalV2Binding
import com.calvizo.calvizoCommonsKit.databinding.ShimmerCrystalLayoutBinding
import com.calvizo.calvizoCommonsKit.databinding.ShimmerTopTrackerBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.molecules.ShimmerChildView
import com.zomato.ui.atomiclib.molecules.ShimmerView

/**
 * The parameters are, in order, the inflater, the optional parent and whether to attach the result
 * to that parent.
 */
internal object CrystalFragmentV2BindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, QdFragmentCrystalV2Binding> {

    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): QdFragmentCrystalV2Binding {
        // Inflates with attachToRoot set to false so the returned view is the layout's own root;
        // the parent, when given, still supplies layout params, and attaching is done separately
        // below.
        val view = p1.inflate(R.layout.qd_fragment_crystal_v2, p2, false)
        // When attaching is requested, the parent must be non-null; a null parent with p3 true
        // throws at the !! below.
        if (p3) {
            p2!!.addView(view)
        }
        val baseFragmentContainer: FrameLayout = view.requireChild(R.id.base_fragment_container)
        // The result is discarded; this call and the similar ones below only check that the view
        // exists, and fail inflation if it does not.
        view.requireChild<CoordinatorLayout>(R.id.bottom_sheet_coordinator_layout)
        val bottomSheetFragmentContainer: FrameLayout = view.requireChild(R.id.bottom_sheet_fragment_container)
        val centreLottieLayout: LinearLayout = view.requireChild(R.id.centre_lottie_layout)
        val centreLottieText: ZTextView = view.requireChild(R.id.centre_lottie_text)
        val centreLottieView: ZLottieAnimationView = view.requireChild(R.id.centre_lottie_view)
        val fragmentAlphaOverlay: View = view.requireChild(R.id.fragment_alpha_overlay)
        val fragmentContainerView: LinearLayout = view.requireChild(R.id.fragment_container_view)
        val loadingErrorOverlay: LoadingErrorOverlay = view.requireChild(R.id.loading_error_overlay)
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val rootLayout = view as ConstraintLayout
        view.requireChild<ZSeparator>(R.id.separator)

        // The shimmer include's root is found first, and its own children are looked up under it.
        val shimmerCrystalView: View = view.requireChild(R.id.shimmer_crystal_layout)
        val guidelineHorizontal1: Guideline = shimmerCrystalView.requireChild(R.id.guideline_horizontal_1)
        val shimmerViewBottomSheet: ShimmerView = shimmerCrystalView.requireChild(R.id.shimmer_view_bottom_sheet)
        val shimmerTopTrackerView: View = shimmerCrystalView.requireChild(R.id.shimmer_view_top_tracker)
        // The top tracker sits inside the shimmer include, so its children are searched under that
        // inner root.
        val guidelineVertical2: Guideline = shimmerTopTrackerView.requireChild(R.id.guideline_vertical_2)
        val itemLine1: ShimmerChildView = shimmerTopTrackerView.requireChild(R.id.itemLine1)
        val itemLine2: ShimmerChildView = shimmerTopTrackerView.requireChild(R.id.itemLine2)
        val itemLine21: ShimmerChildView = shimmerTopTrackerView.requireChild(R.id.itemLine2_1)
        // Built before the shimmer crystal binding, which takes it as its last argument.
        val shimmerTopTracker = ShimmerTopTrackerBinding(
            shimmerTopTrackerView as ConstraintLayout,
            guidelineVertical2, itemLine1, itemLine2, itemLine21, 1
        )
        val shimmerCrystalLayout = ShimmerCrystalLayoutBinding(
            shimmerCrystalView as ConstraintLayout,
            guidelineHorizontal1, shimmerViewBottomSheet, shimmerTopTracker
        )

        val timelineContainer: ConstraintLayout = view.requireChild(R.id.timeline_container)
        val timelineRecyclerView: ZTouchInterceptRecyclerView = view.requireChild(R.id.timeline_recycler_view)
        val toolbar: Toolbar = view.requireChild(R.id.toolbar)

        val toolbarLayoutView: View = view.requireChild(R.id.toolbar_layout)
        toolbarLayoutView.requireChild<Guideline>(R.id.guideline_horizontal)
        val headerPillContainer: LinearLayout = toolbarLayoutView.requireChild(R.id.header_pill_container)
        val headerSubtitle: ZTextView = toolbarLayoutView.requireChild(R.id.header_subtitle)
        val headerSubtitle2: ZTextView = toolbarLayoutView.requireChild(R.id.header_subtitle_2)
        val headerSubtitle3: ZTextView = toolbarLayoutView.requireChild(R.id.header_subtitle_3)
        val headerTitle: ZTextView = toolbarLayoutView.requireChild(R.id.header_title)
        toolbarLayoutView.requireChild<ShimmerView>(R.id.shimmer_view_toolbar)
        val toolbarArrowBack: ImageView = toolbarLayoutView.requireChild(R.id.toolbar_arrow_back)
        val toolbarInnerContainer: LinearLayout = toolbarLayoutView.requireChild(R.id.toolbar_inner_container)
        val footer: View = toolbarLayoutView.requireChild(R.id.footer)
        // The guideline and toolbar shimmer lookups above are checked but not passed in; this
        // binding holds only the views listed here.
        val toolbarLayout = CrystalToolbarLayoutBinding(
            toolbarLayoutView as ConstraintLayout,
            headerPillContainer, headerSubtitle, headerSubtitle2, headerSubtitle3, headerTitle,
            toolbarArrowBack, toolbarInnerContainer, footer
        )

        // Looked up under the outer root, apart from shimmer_view_toolbar inside the toolbar
        // include.
        val toolbarShimmerView: ShimmerView = view.requireChild(R.id.toolbar_shimmer_view)
        val bottomOverlay: View = view.requireChild(R.id.bottom_overlay)
        // rootLayout fills both the first and the tenth argument. Several arguments share a type,
        // such as the two FrameLayout containers, so a swapped order would compile and bind the
        // wrong views.
        return QdFragmentCrystalV2Binding(
            rootLayout, baseFragmentContainer, bottomSheetFragmentContainer, centreLottieLayout,
            centreLottieText, centreLottieView, fragmentAlphaOverlay, fragmentContainerView, loadingErrorOverlay,
            rootLayout, shimmerCrystalLayout, timelineContainer, timelineRecyclerView, toolbar,
            toolbarLayout, toolbarShimmerView, bottomOverlay
        )
    }

    // Finds a child that the layout must contain, failing with the view's resource name when it is absent.
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> View.requireChild(id: Int): T {
        // The cast is unchecked, so a view of the wrong class is not caught on this line; only a
        // null result raises the missing-view error.
        return ViewFinder.findChildViewById(id, this) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
