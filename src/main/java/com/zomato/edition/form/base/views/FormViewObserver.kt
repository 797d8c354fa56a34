/*
 * Wires a form fragment's LiveData streams to observers bound to the fragment's view lifecycle.
 * Each registration stops delivering once the view is destroyed. Call it only after the fragment's
 * view exists, because viewLifecycleOwner is required.
 */
package com.zomato.edition.form.base.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.application.zomato.bookmarks.views.actionsheets.DispatchObserver
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartMultiObserver
import com.library.zomato.ordering.gifting.TaggedObserver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

object FormViewObserver {

    @JvmStatic
    fun observeForm(
        fragment: Fragment,
        nitroOverlayLD: MediatorLiveData<NitroOverlayData?>,
        postResult: MediatorLiveData<*>,
        nitroOverlay: NitroOverlay<NitroOverlayData>,
        nitroVM: LiveData<*>,
        adapter: UniversalAdapter
    ) {
        // Exits before any observer is registered when the fragment is not attached, so nothing is
        // observed in that state.
        if (!fragment.isAdded) {
            return
        }
        nitroOverlayLD.observe(
            fragment.viewLifecycleOwner,
            FeedingIndiaCartMultiObserver(fragment, 3, nitroOverlay)
        )
        postResult.observe(fragment.viewLifecycleOwner, TaggedObserver(fragment, 20))
        nitroVM.observe(fragment.viewLifecycleOwner, DispatchObserver(fragment, 5, adapter))
    }
}
