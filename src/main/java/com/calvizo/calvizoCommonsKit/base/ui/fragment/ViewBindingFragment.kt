/*
 * Fragment base that inflates a ViewBinding from a subclass-supplied factory, optionally through a
 * themed inflater. It holds the binding only while the view exists. It reports when the fragment
 * becomes visible: on view creation normally, or on the first resume when the arguments mark it as
 * a view-pager page. Both paths also start automatic screen-visit tracking from the parent class.
 */
package com.calvizo.calvizoCommonsKit.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingConfigExtProvider
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import androidx.lifecycle.Lifecycle

abstract class ViewBindingFragment<VB : ViewBinding> : BaseFragment() {
    private var viewBinding: ViewBinding? = null

    /**
     * The inflated binding of the current view; valid between onCreateView and onDestroyView.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: VB
        /**
         * The JvmName is needed because this getter would otherwise clash on the JVM with the
         * explicit getBinding method.
         */
        @JvmName("requireViewBinding") get() = viewBinding as VB

    val argumentKey = "view_pager_fragment"
    var firstResume = true

    @Suppress("UNCHECKED_CAST")
    fun getBinding(): VB {
        return viewBinding as VB
    }

    fun getSpacingConfigProvider(adapter: UniversalAdapter): SpacingConfigExtProvider {
        // The provider pairs the adapter with whatever spacing config a subclass builds for it.
        return SpacingConfigExtProvider(adapter, createSpacingConfig(adapter))
    }

    open fun createSpacingConfig(adapter: UniversalAdapter): SpacingHelper {
        return SpacingHelper()
    }

    /**
     * This is true only when an activity exists and is not finishing, the fragment is not
     * detached, and the lifecycle is at least CREATED.
     */
    fun isAttachedAndCreated() =
        activity != null &&
            activity?.isFinishing != true &&
            isDetached.not() &&
            lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

    fun isAttachedAndResumed() =
        activity != null &&
            activity?.isFinishing != true &&
            isDetached.not() &&
            lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a theme id, inflation uses a clone of the inflater over a ContextThemeWrapper
        // around the activity, so the layout picks up that theme. Otherwise the given inflater is
        // used.
        val themeInflater = getThemeResId()?.let {
            ContextThemeWrapper(
                requireActivity(),
                it
            )
        }?.let {
            inflater.cloneInContext(
                it
            )
        }
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        this.viewBinding = getBindingInflater().invoke(themeInflater ?: inflater, container, false)
        return requireNotNull(this.viewBinding).root
    }

    open fun getThemeResId(): Int? = null

    final override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from keeping the destroyed view hierarchy alive.
        viewBinding = null
    }

    // Fragments hosted in a view pager report visibility on their first resume instead of on view creation
    override fun onResume() {
        super.onResume()
        if (firstResume) {
            // Only the Boolean true selects this path. Any other non-null, non-false value
            // triggers visibility on neither path.
            if (arguments?.get(argumentKey) == true) {
                onFragmentVisible()
                trackAutoScreenVisit()
            }
            // This is cleared after the first resume whatever the argument, so later resumes never
            // report visibility.
            firstResume = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.get(argumentKey).let {
            // The plain let, without a safe call, lets a missing argument reach this check. This
            // path runs on every view creation, while trackAutoScreenVisit still fires only once.
            if (it == null || it == false) {
                onFragmentVisible()
                trackAutoScreenVisit()
            }
        }
    }

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB
    abstract fun onFragmentVisible()
}
