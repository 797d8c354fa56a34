/*
 * Base activity that inflates a ViewBinding in onCreate, sets it as content and then calls
 * initViews. The binding is cleared in onDestroy. Subclasses supply the inflater function and view
 * setup. onSupportNavigateUp routes the toolbar up arrow to back handling.
 */
package com.daldelia.quickdelivery.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.calvizo.calvizoCommonsKit.base.ui.activity.BaseStatusBarActivity

abstract class ViewBindingActivity<VB : ViewBinding> : BaseStatusBarActivity() {

    /**
     * Null before onCreate and after onDestroy.
     */
    private var viewBinding: VB? = null

    /**
     * The inflated binding; valid between onCreate and onDestroy.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: VB
        @JvmName("requireViewBinding") get() = viewBinding as VB

    protected fun getBinding(): VB {
        // Throws NullPointerException when called outside the onCreate to onDestroy window.
        return viewBinding!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before setContentView and initViews, so initViews can use it.
        viewBinding = createBinding().invoke(layoutInflater)
        setContentView(requireNotNull(viewBinding).root)
        initViews()
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Final so subclasses cannot skip releasing the binding and its views.
        viewBinding = null
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    protected abstract fun createBinding(): (LayoutInflater) -> VB

    protected abstract fun initViews()
}
