package com.calvizo.calvizoCommonsKit.base.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class ViewBindingActivity<VB : ViewBinding> : BaseStatusBarActivity() {

    var binding: VB? = null

    /**
     * Throws if called before onCreate or after onDestroy.
     */
    fun getBinding(): VB = binding!!

    abstract fun createViewBindingInflater(): (LayoutInflater) -> VB
    abstract fun initViews()

    /**
     * The binding is inflated after the base setup and before initViews, so initViews can use
     * getBinding.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBindingInflater().invoke(layoutInflater)
        setContentView(requireNotNull(binding).root)
        initViews()
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Cleared so the views are not held after destroy.
        binding = null
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
