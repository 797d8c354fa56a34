package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.View

import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType

internal class LoadingErrorObserver(
    private val fragment: CrystalFragmentV2
) : Function1<LoadingErrorOverlayDataType?, Unit> {

    override fun invoke(type: LoadingErrorOverlayDataType?) {
        // The overlay is shown for every non-null emission and hidden for null. The header is reset to an empty
        // HeaderData so no earlier header stays behind it.
        fragment.requireBinding().loadingErrorOverlay.setData(type)
        fragment.requireBinding().loadingErrorOverlay.visibility = if (type != null) View.VISIBLE else View.GONE
        fragment.bindHeader(HeaderData())
    }
}
