/*
 * Prepares a horizontal pill RecyclerView and finds the pill row in a list of rail items.
 * setupRecyclerView rewrites the view's layout params, adds spacing, sets a horizontal layout
 * manager and, behind a Firebase Remote Config flag, a slower item animator;
 * findMixedPillsPosition returns the index and item of the first MIXED_PILLS list.
 */
package com.library.zomato.ordering.searchv14.filterv14

import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.home.UnevenSpacingProvider
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ZFadeSlideRightDecelerateItemAnimator
import com.zomato.ui.atomiclib.utils.setLayoutGravity

fun setupRecyclerView(recyclerView: ZTouchInterceptRecyclerView, data: HorizontalPillRvData?) {
    recyclerView.apply {
        layoutParams =
            layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Centered rows wrap their width so the horizontal gravity can center them;
                // otherwise the list spans the parent. A null data counts as not centered.
                if (data?.shouldCenterAlign == true) {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    setLayoutGravity(Gravity.CENTER_HORIZONTAL, recyclerView)
                } else {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        // Each call adds another spacing decoration, so calling this twice on one view doubles the
        // gaps between pills.
        addItemDecoration(
            SpacingItemDecoration(
                UnevenSpacingProvider(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    ResourceHelper.getDimensionPixelOffset(
                        R.dimen.sushi_spacing_macro
                    ),
                    { true }
                )
            )
        )

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Only when the enable_home_item_animator_v2 flag is on; otherwise the view keeps whatever
        // animator it already has.
        if (FirebaseRemoteConfig.getInstance().getBoolean("enable_home_item_animator_v2")) {
            itemAnimator = ZFadeSlideRightDecelerateItemAnimator(
                ZFadeSlideRightDecelerateItemAnimator.InitModel(addDuration = 1000L, removeDuration = 1000L, moveDuration = 1000L)
            )
        }
    }
}

fun ArrayList<UniversalRvData>.findMixedPillsPosition(): Pair<Int?, HorizontalListData?> {
    // indexOfFirst gives -1 when nothing matches, which becomes null, so a list without a
    // MIXED_PILLS item returns Pair(null, null).
    val pillsItemPosition =
        this.indexOfFirst { it is HorizontalListData && it.listType == "MIXED_PILLS" }
            .let { if (it != -1) it else null }

    return Pair(
        pillsItemPosition,
        pillsItemPosition?.run {
            // The index came from a HorizontalListData match, so the safe cast yields that same
            // item.
            this@findMixedPillsPosition.getItemAt(this) as? HorizontalListData
        }
    )
}
