package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import retrofit2.t

internal class RetrofitResponseObserver (
    private val fragment: CrystalFragmentV2
) : Function1<t<Any>, Unit> {

    /**
     * The response itself is ignored; every emission triggers getData(true, null).
     */
    override fun invoke(value: t<Any>) {
        fragment.getCrystalViewModel()?.getData(true, null)
    }
}
