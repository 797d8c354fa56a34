/*
 * Defers inflating a fragment's real layout until the fragment is visible to the user.
 * onCreateView returns a placeholder whose ViewStub gets the themed inflater and the subclass
 * layout id. onViewCreated, or a later visible hint, inflates it, and StubInflateListener then
 * calls onViewInflated and onFragmentShown. After inflation, each visible hint calls
 * onFragmentShown, first running invalidateDataIntoView if shouldInvalidate was called since the
 * last showing. stubHashCode is read in onCreate and written back in onSaveInstanceState.
 */
package com.zomato.android.zcommons.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.lifecycle.Lifecycle
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.databinding.BaseLazyViewStubBinding
import com.zomato.android.zcommons.fragment.helper.FragmentLifecycleHelper
import com.zomato.ui.lib.utils.LifecycleProvider

abstract class LazyStubFragment : BaseFragment() {
    /**
     * Every assignment, including the one in onCreate, is logged with the new value and the class
     * name.
     */
    var stubHashCode: Long = 0
        set(value) {
            field = value
            AppCommunicator.communicator.logMessage("Setting stubHashCode for $stubHashCode ${javaClass.simpleName}")
        }
    private var viewStubProxy: ViewStubProxy? = null
    /**
     * Set by shouldInvalidate and cleared only on a visible hint after inflation, so several calls
     * before that lead to a single invalidateDataIntoView.
     */
    private var shouldInvalidateData = false

    abstract fun onViewInflated(view: View, savedInstanceState: Bundle?)

    abstract fun getLayoutResourceId(): Int

    open fun getThemedInflater(inflater: LayoutInflater): LayoutInflater {
        return inflater
    }

    open fun invalidateDataIntoView() {}

    open fun shouldShowAerobarInFragment(): Boolean {
        return true
    }

    open fun onFragmentShown() {}

    /**
     * If visibility has changed and stub has not been inflated,
     * check fragment visibility and inflate stub accordingly.
     */
    fun inflateStubIfVisible() {
        // A null proxy also passes this check, but then inflate() is skipped, so calls before
        // onCreateView do nothing; the isInflated check keeps the stub from being inflated twice.
        if (viewStubProxy?.isInflated != true) {
            // Fragments start with userVisibleHint true, so a fragment never given a hint inflates
            // straight from onViewCreated.
            if (userVisibleHint) {

                AppCommunicator.communicator.logMessage(javaClass.simpleName)
                viewStubProxy?.viewStub?.inflate()
            }
        }
    }

    /**
     * Null until onCreateView has run and the stub has inflated, so subclasses should read it from
     * onViewInflated onward.
     */
    open val viewBinding: ViewDataBinding? get() = viewStubProxy?.binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments win: saved state is read only when arguments are null, since getLong on
        // present arguments returns 0 rather than null. For example, arguments without the key
        // plus saved state holding 42 give 0.
        stubHashCode =
            arguments?.getLong(STUB_HASH_CODE_KEY, 0) ?: savedInstanceState?.getLong(STUB_HASH_CODE_KEY, 0) ?: 0
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        AppCommunicator.communicator.logMessage(javaClass.simpleName)
        val binding = BaseLazyViewStubBinding.inflate(getThemedInflater(inflater))
        viewStubProxy = binding.viewStubProxy
        // The stub inflates the subclass layout with the themed inflater too, so the theme applies
        // to the real content and not only to the placeholder.
        viewStubProxy?.viewStub?.layoutInflater = getThemedInflater(inflater)
        viewStubProxy?.viewStub?.layoutResource = getLayoutResourceId()
        viewStubProxy?.apply {
            // The listener keeps this call's savedInstanceState and passes it to onViewInflated
            // even when inflation happens later, on a visibility change.
            val listener = StubInflateListener(this@LazyStubFragment, savedInstanceState)
            if (viewStub != null) {
                setOnInflateListener(listener)
            }
        }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(STUB_HASH_CODE_KEY, stubHashCode)
    }

    /**
     * Final so subclasses set up views in onViewInflated, which runs only once the stub is
     * actually inflated.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppCommunicator.communicator.logMessage(javaClass.simpleName)
        inflateStubIfVisible()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        AppCommunicator.communicator.logMessage(javaClass.simpleName + "isVisibleToUser " + isVisibleToUser)
        if (isVisibleToUser) {
            // Lazy inflate the view stub the first time the fragment becomes visible
            if (viewStubProxy != null && viewStubProxy!!.isInflated) {
                AppCommunicator.communicator.logMessage(javaClass.simpleName + "checkIfInvalidateRequired " + shouldInvalidateData)
                if (shouldInvalidateData) {
                    shouldInvalidateData = false
                    invalidateDataIntoView()
                }
                onFragmentShown()
            } else {
                // Not inflated yet: inflating here makes StubInflateListener call onFragmentShown,
                // so a visible hint triggers onFragmentShown once on either path.
                inflateStubIfVisible()
            }
        }

        // Runs on every hint change, visible or not; the helper stops only when the parent's
        // LifecycleProvider value (HomeActivity: whether the aerobar is shown) is false, and starts
        // only when it is true. An unset value does neither.
        if (shouldShowAerobarInFragment()) {
            if (getFromParent(LifecycleProvider::class.java)?.getLifecycleOwner()?.value == false) {
                getFromParent(FragmentLifecycleHelper::class.java)?.onHelperStop()
            }
        } else {
            if (getFromParent(LifecycleProvider::class.java)?.getLifecycleOwner()?.value == true) {
                getFromParent(FragmentLifecycleHelper::class.java)?.onHelperStart()
            }
        }
    }

    /**
     * Only sets the flag; the refresh runs on the next visible hint after the stub is inflated.
     */
    fun shouldInvalidate() {
        shouldInvalidateData = true
    }

    /**
     * Writes into the given bundle, or a new one when null, and returns it; the parameter shadows
     * the property, which is left unchanged.
     */
    fun updateHashCodeInBundle(savedInstanceState: Bundle?, stubHashCode: Long): Bundle {
        return (savedInstanceState ?: Bundle()).apply {
            putLong(STUB_HASH_CODE_KEY, stubHashCode)
        }
    }

    companion object {
        /**
         * The same key is used for fragment arguments and for saved instance state.
         */
        const val STUB_HASH_CODE_KEY = "STUB_HASH_CODE_KEY"
    }
}
