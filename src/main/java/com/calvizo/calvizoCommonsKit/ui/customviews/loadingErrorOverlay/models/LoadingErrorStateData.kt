/*
 * Holds the immutable state a LoadingErrorViewRenderer binds: screen, state, request kind, refresh
 * listener, shimmer layout and size type. Unlike LoadingErrorOverlayDataType it has no message and
 * requires apiRequestType. Its hand-written equals, hashCode and toString cover every property, as
 * a data class would.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models

import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlaySizeType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener

class LoadingErrorStateData(
    val screenType: ScreenType,
    val state: LoadingErrorState,
    val apiRequestType: ApiRequestType,
    val refreshClickListener: RefreshClickListener? = null,
    val shimmerLayoutId: Int? = null,
    val loadingErrorOverlaySizeType: LoadingErrorOverlaySizeType? = null
) {
    override fun toString(): String =
        "LoadingErrorStateData(" +
                "screenType=$screenType, " +
                "state=$state, " +
                "apiRequestType=$apiRequestType, " +
                "refreshClickListener=$refreshClickListener, " +
                "shimmerLayoutId=$shimmerLayoutId, " +
                "loadingErrorOverlaySizeType=$loadingErrorOverlaySizeType)"

    /**
     * Checks identity first, then each property in turn. refreshClickListener is compared with its
     * own equals, so two states that differ only in their listener are unequal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is LoadingErrorStateData) return false
        if (screenType != o.screenType) return false
        if (state != o.state) return false
        if (apiRequestType != o.apiRequestType) return false
        if (refreshClickListener != o.refreshClickListener) return false
        if (shimmerLayoutId != o.shimmerLayoutId) return false
        if (loadingErrorOverlaySizeType != o.loadingErrorOverlaySizeType) return false
        return true
    }

    /**
     * Folds all six properties with the 31 multiplier, using 0 for null ones, to match equals. All
     * properties are val, so the hash stays fixed.
     */
    override fun hashCode(): Int {
        var result = screenType.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + apiRequestType.hashCode()
        result = 31 * result + (refreshClickListener?.hashCode() ?: 0)
        result = 31 * result + (shimmerLayoutId?.hashCode() ?: 0)
        result = 31 * result + (loadingErrorOverlaySizeType?.hashCode() ?: 0)
        return result
    }
}
