/*
 * Runnable that is posted to run later and does one of two things. It replaces an item in the home
 * list, or it asks a row of the wallet dashboard to scroll. The mode picks the branch and decides
 * how the fragment and the data are cast.
 */
package com.library.zomato.ordering.home

import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AdapterChange
import java.io.Serializable
import kotlin.jvm.internal.Ref
import payments.zomato.wallet.dashboard.view.ZWalletDashboardFragment

class DelayedItemUpdater(private val fragment: LazyStubFragment, private val position: Int, private val data: Serializable, private val mode: Int) : Runnable {
    override fun run() {
        when(mode) {
            // Mode 0 needs a HomeListFragment and a UniversalRvData. Any other mode needs a
            // ZWalletDashboardFragment and an IntRef, or the casts throw when the Runnable runs.
            0 -> {
                with(fragment as HomeListFragment) {
                    adapter.setItem(position, data as UniversalRvData)
                }
            }
            else -> {
                fragment as ZWalletDashboardFragment
                data as Ref.IntRef
                // The element of the IntRef is passed as the scroll target in the payload. A null
                // adapter skips the notify.
                fragment.adapter?.notifyItemChanged(position, AdapterChange.Payload.ScrollToPosition(data.element))
            }
        }
    }
}
