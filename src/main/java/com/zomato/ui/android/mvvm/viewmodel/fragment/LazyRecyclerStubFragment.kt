/*
 * Fixes this fragment's layout to the recycler fragment layout and connects its binding to the
 * view model. The parent's onViewInflated creates the view model, and the binding then receives it
 * as its presenter.
 */
package com.zomato.ui.android.mvvm.viewmodel.fragment

import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.android.databinding.RecyclerBinding
import com.zomato.ui.android.simpleRvActivity.RecyclerOverlayCallbacks
import com.zomato.ui.android.simpleRvActivity.RecyclerOverlayViewModel
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter

abstract class LazyRecyclerStubFragment<ADAPTER_TYPE : MvvmRecyclerAdapter<RecyclerItem>,
    V : RecyclerOverlayViewModel<ADAPTER_TYPE>> : LazyViewModelStubFragment<V>() {

    final override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // This must run first because the parent assigns viewModel here. If the order were
        // reversed, the presenter set below would be null.
        super.onViewInflated(view, savedInstanceState)
        (viewBinding as RecyclerBinding?)?.setPresenter(viewModel as RecyclerOverlayCallbacks?)
    }

    final override fun getLayoutResourceId(): Int {
        return R.layout.recycler_view_fragment
    }

}
