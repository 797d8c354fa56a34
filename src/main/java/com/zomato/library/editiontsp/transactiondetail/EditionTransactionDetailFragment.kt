/*
 * Shows a transaction detail page as a grid of snippets with a footer and a full-size overlay.
 * onCreateView inflates the generic layout, hides the bottom separator and attaches the lazily
 * built adapter and a grid layout manager. onViewCreated then subscribes to the view model's page
 * list, overlay, toolbar and bottom section streams, packs the "payload" argument into JSON
 * request params and asks the view model to load the page. Toolbar models reach the host activity
 * only when it implements EditionToolbarListener.
 */
package com.zomato.library.editiontsp.transactiondetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetActionHandler
import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate
import com.zomato.library.editiontsp.misc.interfaces.EditionToolbarListener
import com.zomato.library.editiontsp.misc.repositories.EditionGenericListRepository
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import org.json.JSONObject

class EditionTransactionDetailFragment : BaseFragment() {

    companion object

    /**
     * Public so that AdapterProvider and ItemProvider can reach the same adapter instance. It is
     * built on first use in onCreateView, after onAttach, so the handler gets the activity.
     */
    val adapter by lazy { UniversalAdapter(
        EditionSnippetInteractionDelegate(
            EditionSnippetActionHandler(
                activity,
                AdapterProvider(this)
            )
        ).createAllRenderers()
    ) }
    /**
     * Scoped to this fragment through ViewModelProvider, so later accesses and configuration
     * changes get the same instance; the factory supplies a repository built on the edition
     * service.
     */
    private val viewModel: EditionTransactionDetailViewModel by lazy {
        ViewModelProvider(
            this,
            EditionTransactionDetailViewModel.Companion.Factory(
                EditionGenericListRepository(RetrofitHelper.createEditionTspService())
            )
        ).get(EditionTransactionDetailViewModel::class.java)
    }
    /**
     * View references are nullable and used through safe calls, so an id missing from the layout
     * skips that step instead of crashing.
     */
    private var recyclerView: RecyclerView? = null
    private var footerText: ZTextView? = null
    private var overlay: NitroOverlay<NitroOverlayData>? = null
    /**
     * Set in onAttach only when the host context implements EditionToolbarListener and cleared in
     * onDetach, so toolbar updates are dropped while detached or under any other host.
     */
    private var listener: EditionToolbarListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? EditionToolbarListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_edition_generic, container, false)
        recyclerView = view.findViewById(R.id.rv_edition_generic)
        footerText = view.findViewById(R.id.tv_edition_footer_generic)
        overlay = view.findViewById(R.id.overlay_edition_generic)

        val separator = view.findViewById<ZSeparator>(R.id.separator_bottom)
        separator?.visibility = View.GONE

        recyclerView?.adapter = adapter
        // The layout manager asks ItemProvider for the item at each position, which reads from
        // this same adapter.
        recyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(requireActivity(), itemLookup = ItemProvider(this))
        return view
    }

    override fun onDetach() {
        super.onDetach()
        listener =null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not doubled when it is recreated. Each new list replaces the adapter content; a null
        // list leaves it empty.
        viewModel.pageListLD.observe(viewLifecycleOwner, Observer {
            adapter.clearItems()
            it?.let { adapter.appendAll(it) }
        })

        // Every overlay state is passed on to EditionTSPHelper together with the overlay view,
        // which may be null.
        viewModel.overlayLD.observe(viewLifecycleOwner, Observer {
            EditionTSPHelper.showOverlayFullSize(overlay, it)
        })

        viewModel.toolbarLD.observe(viewLifecycleOwner, Observer {
            it?.let {
                listener?.onToolbarModelChanged(it)
            }
        })

        // A null bottom section leaves the footer as it was; otherwise the footer shows the footer
        // title and gets extra spacing on all four sides.
        viewModel.bottomSectionLD.observe(viewLifecycleOwner, Observer {
            it?.let {
                footerText?.run {
                    bindTextDataWithDefaults(
                        this,
                        ZTextData.create(23, it.footerTextData?.title)
                    )
                }
                footerText?.setMarginsFromDimens(
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_extra
                )
            }
        })

        // Example: an argument payload of "abc" gives requestParams {"payload":"abc"}; without the
        // argument the map stays empty and the params are {}.
        val additionalPayloadBody = mutableMapOf<String, String>()
        arguments?.getString("payload")?.let {
            additionalPayloadBody["payload"] = it
        }

        // If building the JSON throws NullPointerException, the params fall back to an empty JSON
        // object.
        viewModel.requestParams = try {
            JSONObject(additionalPayloadBody).toString()
        } catch (e: NullPointerException) {
            "{}"
        }

        // Called last, after every observer is attached and requestParams is set.
        viewModel.getPageDetails()
    }
}
