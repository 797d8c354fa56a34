/*
 * Gives bottom sheets a view binding lifecycle and a custom dialog. onCreateView inflates the
 * binding through the subclass's inflater, onViewCreated then calls initViews, and onDestroyView
 * drops the binding, so binding and rootBinding are usable only between those calls.
 * onCreateDialog builds the BottomSheetDialog, routes back presses to dismissDialog and, above API
 * 23, gives the window a layered background. getSpacingConfigProvider pairs an adapter with the
 * spacing helper from createSpacingConfig.
 */
package com.calvizo.calvizoCommonsKit.base.ui.bottomsheet

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingConfigExtProvider
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

abstract class ViewBindingBottomSheetFragment<VB : ViewBinding> : BaseBottomSheetFragment() {
    /**
     * Nullable so that onDestroyView can release it while the fragment itself lives on.
     */
    private var viewBinding: VB? = null

    /**
     * The inflated binding of the current view; valid between onCreateView and onDestroyView.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: VB
        get() = viewBinding as VB

    /**
     * Subclasses change the spacing by overriding createSpacingConfig; the default is a plain
     * SpacingHelper.
     */
    fun getSpacingConfigProvider(adapter: UniversalAdapter): SpacingConfigExtProvider = SpacingConfigExtProvider(adapter, createSpacingConfig(adapter))

    open fun createSpacingConfig(adapter: UniversalAdapter): SpacingHelper = SpacingHelper()

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    open fun dismissDialog() {
        dialog?.dismiss()
    }

    abstract fun initViews()

    val rootBinding: VB
        get() = viewBinding as VB

    /**
     * False once the activity is gone or finishing, the fragment is detached, or its lifecycle has
     * fallen below CREATED.
     */
    val isFragmentActive: Boolean
        get() = activity != null && activity?.isFinishing != true
                && !isDetached && lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : BottomSheetDialog(requireActivity(), theme) {
            // Back goes through dismissDialog so that a subclass override can intercept it.
            override fun onBackPressed() {
                dismissDialog()
            }
        }
        // Build.VERSION_CODES.M is API 23, so this block runs only on API 24 and above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            dialog.window?.let { window ->
                val displayMetrics = DisplayMetrics()
                window.windowManager.defaultDisplay.getMetrics(displayMetrics)
                val backgroundDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(activity?.window?.navigationBarColor ?: Color.WHITE)
                }
                // The first layer is an empty GradientDrawable; the second is filled with the
                // activity's navigation bar color, or white when there is no activity window, and
                // is given the full display height in pixels.
                window.setBackgroundDrawable(
                    LayerDrawable(
                        arrayOf<Drawable>(GradientDrawable(), backgroundDrawable)
                    ).apply {
                        setLayerHeight(1, displayMetrics.heightPixels)
                    }
                )
            }
        }
        return dialog
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        viewBinding = getBindingInflater().invoke(inflater, container, false)
        return requireNotNull(viewBinding).root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /**
     * super runs first so the parent's onViewCreated sets the parent page attributes, and sends
     * any AUTO visit, before initViews.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
