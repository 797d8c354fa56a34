/*
 * Overlay view whose content and visibility are driven by a state type. The constructor inflates
 * the layout and binds its frame. setData copies the incoming type into LoadingErrorStateData,
 * creates the inner view through the shared ChatDataMapper callback on the first call and rebinds
 * that view on later calls, then shows or hides the overlay based on the state.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.MarkerBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class LoadingErrorOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DataSetter<LoadingErrorOverlayDataType> {

    val binding: MarkerBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.qd_loading_error_overlay, this)
        // Looks up R.id.frame among the inflated children and fails fast if it is absent, so
        // binding is never built without it.
        val layout = ViewFinder.findChildViewById<View>(R.id.frame, this) as FrameLayout?
        if (layout == null) {
            val resourceName = resources.getResourceName(R.id.frame)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = MarkerBinding(this, layout, 2)
    }

    override fun setData(type: LoadingErrorOverlayDataType?) {
        // A null type returns early, leaving the current child view and visibility unchanged.
        if (type == null) {
            return
        }
        val data = LoadingErrorStateData(
            type.screenType,
            type.state,
            type.apiRequestType,
            type.refreshClickListener,
            type.shimmerLayoutId,
            type.loadingErrorOverlaySizeType
        )

        // Reuse the existing child if there is one, otherwise create and add a new view
        val view = if ((binding.viewThree as FrameLayout).childCount > 0) {
            (binding.viewThree as FrameLayout).getChildAt(0)
        } else {
            null
        }
        // Only the first call adds a view; later calls rebind child 0 in place, so repeated
        // setData calls never stack children.
        view?.also {
            ChatDataMapper.calvizoCommonsKitCallback.bindView(it, data)
        } ?: run {
            (binding.viewThree as FrameLayout).addView(ChatDataMapper.calvizoCommonsKitCallback.createView(context, data))
        }

        // NONE hides the overlay with GONE, so it takes no layout space; any other state makes it
        // visible.
        if (data.state == LoadingErrorState.NONE) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // Raises the overlay above its siblings in the parent so it draws over them.
            bringToFront()
        }
    }
}
