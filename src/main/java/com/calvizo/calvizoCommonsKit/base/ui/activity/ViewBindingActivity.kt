/*
 * Base activity that inflates a ViewBinding in onCreate, sets its root as the content view, then
 * calls initViews. onCreate and onDestroy are final, so subclasses only supply the inflater and
 * set up views in initViews. The binding is cleared in onDestroy.
 */
package com.calvizo.calvizoCommonsKit.base.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

abstract class ViewBindingActivity<VB : ViewBinding> : BaseStatusBarActivity() {

    private var viewBinding: VB? = null

    /**
     * The inflated binding; valid between onCreate and onDestroy.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: VB
        @JvmName("requireViewBinding") get() = viewBinding as VB

    /**
     * Reads the same field as binding; throws NullPointerException before onCreate or after
     * onDestroy.
     */
    fun getBinding(): VB = viewBinding!!

    abstract fun createViewBindingInflater(): (LayoutInflater) -> VB
    abstract fun initViews()

    /**
     * super runs first, so the status bar and lifecycle tracking setup happen before inflation,
     * and initViews sees the content already set.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = createViewBindingInflater().invoke(layoutInflater)
        setContentView(requireNotNull(viewBinding).root)
        initViews()
    }

    final override fun onDestroy() {
        super.onDestroy()
        viewBinding = null
    }

    /**
     * Up navigation is treated as a back press and always reported as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
