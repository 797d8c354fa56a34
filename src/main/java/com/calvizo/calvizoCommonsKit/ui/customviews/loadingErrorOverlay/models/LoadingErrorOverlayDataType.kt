/*
 * Describes one loading, error, empty or idle overlay as a list item that Gson can read, and
 * builds it through named factories. Each factory fixes the state and the request kind. The
 * paginated factories set PAGINATED, the rest keep DEFAULT, and none of them sets REFRESH.
 * Equality and hashing look only at those two fields, so any two items sharing a state and request
 * kind count as equal whatever their screen, message, listener or shimmer.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models

import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.views.loadingErrorOverlay.LoadingErrorOverlaySizeType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class LoadingErrorOverlayDataType(
    @Expose
    @SerializedName("screen_type")
    val screenType: ScreenType,

    @Expose
    @SerializedName("loading_error_state")
    var state: LoadingErrorState,

    @Expose
    @SerializedName("api_request_type")
    var apiRequestType: ApiRequestType = ApiRequestType.DEFAULT,

    @Expose
    @SerializedName("refresh_click_listener")
    var refreshClickListener: RefreshClickListener? = null,

    @Expose
    @SerializedName("message")
    var message: String? = null,

    @Expose
    @SerializedName("loading_error_overlay_size_type")
    var loadingErrorOverlaySizeType : LoadingErrorOverlaySizeType? = null,

    var shimmerLayoutId: Int? = null
): UniversalRvData {

    /**
     * Compares only apiRequestType and state. For example, none(a) equals none(b) for any two
     * screen types, while none(a) and nonePaginated(a) differ because their request kinds are
     * DEFAULT and PAGINATED.
     */
    override fun equals(other: Any?): Boolean {
        if (other is LoadingErrorOverlayDataType) {
            return apiRequestType == other.apiRequestType &&
                    state == other.state
        }
        return false
    }

    /**
     * Mixes the same two fields that equals reads, so equal items share a hash. Both fields are
     * var, so reassigning either after the item is placed in a hashed collection changes its hash.
     */
    override fun hashCode(): Int {
        return 31 * apiRequestType.hashCode() + state.hashCode()
    }

    companion object {
        @JvmStatic
        fun none(screenType: ScreenType): LoadingErrorOverlayDataType {
            return LoadingErrorOverlayDataType(screenType = screenType, state = LoadingErrorState.NONE)
        }
        @JvmStatic
        fun nonePaginated(screenType: ScreenType): LoadingErrorOverlayDataType {
            return LoadingErrorOverlayDataType(screenType = screenType, state = LoadingErrorState.NONE, apiRequestType = ApiRequestType.PAGINATED)
        }

        @JvmStatic
        fun empty(screenType: ScreenType): LoadingErrorOverlayDataType {
            return LoadingErrorOverlayDataType(screenType = screenType, state = LoadingErrorState.EMPTY)
        }
        @JvmStatic
        fun emptyPaginated(screenType: ScreenType): LoadingErrorOverlayDataType {
            return LoadingErrorOverlayDataType(screenType = screenType, state = LoadingErrorState.EMPTY, apiRequestType = ApiRequestType.PAGINATED)
        }

        /**
         * shimmerResId and loadingErrorOverlaySizeType both default to null.
         */
        @JvmStatic
        fun loading(screenType: ScreenType, shimmerResId: Int? = null, loadingErrorOverlaySizeType: LoadingErrorOverlaySizeType? = null): LoadingErrorOverlayDataType {
            // The only factory that fills shimmerLayoutId, taking it from shimmerResId;
            // loadingPaginated leaves both the shimmer and the size type null.
            return LoadingErrorOverlayDataType(screenType = screenType, state = LoadingErrorState.LOADING, shimmerLayoutId = shimmerResId, loadingErrorOverlaySizeType = loadingErrorOverlaySizeType)
        }
        @JvmStatic
        fun loadingPaginated(screenType: ScreenType): LoadingErrorOverlayDataType {
            return LoadingErrorOverlayDataType(screenType = screenType, state = LoadingErrorState.LOADING, apiRequestType = ApiRequestType.PAGINATED)
        }

        @JvmStatic
        fun error(
            screenType: ScreenType,
            clickListener: RefreshClickListener?,
            message: String?,
            loadingErrorOverlaySizeType: LoadingErrorOverlaySizeType?
        ): LoadingErrorOverlayDataType {
            // Unlike errorPaginated, this carries a size type; both keep the listener and message,
            // which equals ignores.
            return LoadingErrorOverlayDataType(
                screenType = screenType,
                state = LoadingErrorState.ERROR,
                refreshClickListener = clickListener,
                message = message,
                loadingErrorOverlaySizeType = loadingErrorOverlaySizeType
            )
        }
        @JvmStatic
        fun errorPaginated(
            screenType: ScreenType,
            clickListener: RefreshClickListener?,
            message: String?
        ): LoadingErrorOverlayDataType {
            return LoadingErrorOverlayDataType(
                screenType = screenType,
                state = LoadingErrorState.ERROR,
                apiRequestType = ApiRequestType.PAGINATED,
                refreshClickListener = clickListener,
                message = message
            )
        }
    }
}
