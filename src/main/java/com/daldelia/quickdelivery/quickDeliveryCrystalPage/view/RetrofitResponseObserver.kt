/*
 * For each response emitted, whether successful or not, calls getData(true, null) on the
 * fragment's view model when there is one.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import retrofit2.Response

internal class RetrofitResponseObserver (
    private val fragment: CrystalFragmentV2
) : Function1<Response<Any>, Unit> {

    override fun invoke(value: Response<Any>) {
        fragment.crystalViewModel?.getData(true, null)
    }
}
