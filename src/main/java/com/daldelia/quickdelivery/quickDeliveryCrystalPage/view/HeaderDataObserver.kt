/*
 * Passes every header emission, including null, straight to the fragment's bindHeader without
 * filtering.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.calvizo.calvizoCommonsKit.base.data.HeaderData

internal class HeaderDataObserver (
    private val fragment: CrystalFragmentV2
) : Function1<HeaderData?, Unit> {

    override fun invoke(headerData: HeaderData?) {
        fragment.bindHeader(headerData)
    }
}
