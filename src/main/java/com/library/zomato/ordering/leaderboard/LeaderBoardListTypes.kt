package com.library.zomato.ordering.leaderboard

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.leaderboard.repo.LBBottomHeaderData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One page of the leaderboard as the list shows it: the pinned headers and the curated rows. */
data class LeaderBoardResult(
    val responseHeader: List<LBBottomHeaderData?>?,
    val snippetResponseData: List<UniversalRvData>?
)

object HeaderData {
    /** Where a header is pinned. */
    enum class StickPoints {
        STICK_AT_BOTTOM
    }
}

object SnippetRenderer {
    // View types of the bottom sticker snippets. No renderer for them is registered in
    // SnippetRendererFactory, and adapter view types are renderer indices (>= 0), so these
    // negative values match no row until such a renderer exists.
    const val RENDERER_TYPE_LEADERBOARD_BOTTOM_STICKER_SNIPPET_60 = -60
    const val RENDERER_TYPE_LEADERBOARD_BOTTOM_STICKER_SNIPPET_64 = -64
}

/** Replaces an adapter's rows and drops the grid's cached span positions, which the new rows invalidate. */
class UniversalAdapterLayoutManagerHelper(private val layoutManager: RecyclerView.LayoutManager?) {

    fun updatePositionsAndNotifyDataSetChanged(adapter: UniversalAdapter, items: List<UniversalRvData>?) {
        (layoutManager as? GridLayoutManager)?.spanSizeLookup?.invalidateSpanIndexCache()
        adapter.replaceItems(items ?: emptyList())
    }
}
