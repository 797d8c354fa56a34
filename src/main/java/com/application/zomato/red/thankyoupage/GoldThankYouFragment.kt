/*
 * Shows the thank-you page as a list. onCreate builds or reuses a GoldThankYouViewModel from the
 * model and params arguments, and onViewCreated binds its pageData LiveData to a UniversalAdapter
 * with header, content and overlay renderers. fetchData runs on the view model's first creation
 * and again on each overlay retry. The content renderer gets this fragment as its ThankYouView,
 * whose showToast opens a deeplink and closes the activity.
 */
package com.application.zomato.red.thankyoupage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouContentRenderer
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouHeaderRenderer
import com.library.zomato.ordering.menucart.rv.renderers.UniversalOverlayRenderer
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.finishActivitySafely
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.zdatakit.utils.AppIntentUtils
import java.lang.ref.WeakReference

class GoldThankYouFragment : BaseFragment(), ThankYouView, UniversalOverlayRenderer.OnRetryClickListener {
    /**
     * Holds the host only between onAttach and onDetach, and only when the host implements
     * ThankYouNavigator; being weak, it does not keep the activity reachable.
     */
    private var listener: WeakReference<ThankYouNavigator>? = null

    private val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            arrayListOf(
                GoldThankYouHeaderRenderer(),
                GoldThankYouContentRenderer(this),
                UniversalOverlayRenderer(this)
            ))
    }

    var viewModel: GoldThankYouViewModel? = null

    companion object {
        private const val KEY_MODEL = "key_model"
        private const val KEY_PARAMS = "key_params"

        const val TAG = "GoldThankYouFragment"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ((context as? ThankYouNavigator)?.let { WeakReference(it) })?.let {
            listener = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model: GoldThankYouModel? = arguments?.get(KEY_MODEL) as? GoldThankYouModel
        val params: String? = arguments?.getString(KEY_PARAMS)
        // The provider hands back the retained view model after a configuration change, so
        // fetchData runs only when a new view model is created.
        val factory = GoldThankYouViewModel.Factory(
            model = model,
            query = params
        )
        // Captured by the anonymous factory below, which only delegates to
        // GoldThankYouViewModel.Factory and records that it ran.
        var created = false
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    created = true
                    return factory.create(modelClass)
                }
            }
        ).get(GoldThankYouViewModel::class.java)
        if (created) viewModel?.fetchData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(container?.context).inflate(R.layout.fragment_gold_thank_you, null)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onRetryClicked() {
        viewModel?.fetchData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val backIcon = view.findViewById<ZIconFontTextView>(R.id.backIcon)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // Finishes the activity directly rather than through finishWithDeeplink, so unlike a back
        // press it does not open the cross-click deeplink.
        backIcon.setOnClickListener {
            activity?.finishActivitySafely()
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view gets no duplicate observers; null emissions leave the current items in
        // place.
        viewModel?.pageData?.observe(viewLifecycleOwner) {
            it?.let {
                adapter.setItems(it, false)
            }
        }
    }

    /**
     * Opens the given deeplink and then finishes the host activity; does nothing when the fragment
     * is detached and activity is null.
     */
    override fun showToast(deeplink: String?) {
        activity?.also {
            AppIntentUtils.openDeepLink(it, deeplink, null)
            it.finishActivitySafely()
        }
    }
}
