/*
 * Ties a view model to the fragment lifecycle: it is created on view inflation, started on every
 * onStart and destroyed in onDestroy. Until inflation viewModel is null, and the safe calls skip
 * it.
 */
package com.zomato.ui.android.mvvm.viewmodel.fragment

import android.os.Bundle
import android.view.View
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

abstract class LazyViewModelStubFragment<T : ViewModel> : LazyStubFragment() {
    var viewModel: T? = null
    abstract fun createViewModel(): ViewModel
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // The cast is unchecked, so createViewModel must return a T.
        viewModel = createViewModel() as T
    }

    override fun onStart() {
        super.onStart()
        viewModel?.start()
    }

    override fun onStop() {
        super.onStop()
    }

    final override fun onDestroy() {
        super.onDestroy()
        viewModel?.onDestroy()
    }
}
