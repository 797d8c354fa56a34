package com.daldelia.quickdelivery.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.calvizo.calvizoCommonsKit.base.ui.activity.BaseStatusBarActivity

abstract class ViewBindingActivity<VB : ViewBinding> : BaseStatusBarActivity() {

    var binding: VB? = null

    protected fun getBinding(): VB {
        return binding!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created after super.onCreate and before initViews, so initViews can call getBinding.
        binding = createBinding.invoke(layoutInflater)
        setContentView(requireNotNull(binding).root)
        initViews()
    }

    /**
     * Final so subclasses cannot skip clearing the binding; getBinding throws after this.
     */
    final override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Up navigation behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    protected abstract val createBinding: (LayoutInflater) -> VB

    protected abstract fun initViews()
}
