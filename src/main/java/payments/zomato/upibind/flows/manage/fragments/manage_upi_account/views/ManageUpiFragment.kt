/*
 * Shows a manage-UPI response, passed in as a serializable argument, in a grid RecyclerView. The
 * adapter is built when the fragment is constructed, with renderers for a header, two image-text
 * snippet types, a text button and separators; three of these get listeners tied to this fragment.
 * onCreateView inflates the layout and finds the list, and onViewCreated then reads the argument,
 * curates its results into items and only after that attaches the layout manager, the divider
 * decoration and the adapter.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetRenderer
import com.zomato.ui.lib.organisms.snippets.textbutton.type4.TextButtonType4Renderer
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.SnippetConfigSeparatorViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType4V2ViewRenderer as SnippetHeaderType4V2ViewRenderer
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.response.ManageUpiResponse
import payments.zomato.upibind.generic.curator.UpiSnippetCurator

/**
 * Shows the manage-UPI snippets from the "init_model" argument. Snippet clicks go to the parent
 * ManageParentFragment through the listeners.
 */
class ManageUpiFragment : Fragment() {

    /**
     * Stays null when the argument is absent, and then the list is never given an adapter.
     */
    private var response: ManageUpiResponse? = null
    /**
     * Set in onCreateView, which runs before onViewCreated uses it.
     */
    private lateinit var rv: RecyclerView

    /**
     * Built once per fragment instance; the grid lookup and the highlight provider receive this
     * same instance.
     */
    internal val adapter = UniversalAdapter(
        listOf(
            EmptySnippetViewRenderer(),
            SnippetHeaderType4V2ViewRenderer(),
            V3ImageTextSnippetViewRenderer(ManageUpiActionListener(this)),
            V3ImageTextSnippetRenderer(ManageUpiType27Listener(this)),
            TextButtonType4Renderer(ManageUpiTextButtonListener(this)),
            SnippetConfigSeparatorViewRenderer()
        )
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_manage_upi, container, false)
        rv = view.findViewById(R.id.recyclerView)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or wrongly typed argument leaves the list empty.
        response = arguments?.getSerializable("init_model") as? ManageUpiResponse
        response?.let { data ->
            adapter.replaceItems(UpiSnippetCurator.curateSnippets(data.results, false, true))
            // GridItemLookup reads span sizes from the same adapter that is set below.
            rv.layoutManager = SpanLayoutConfigGridLayoutManager(view.context, itemLookup = GridItemLookup(adapter))
            // The decoration gets this fragment and the adapter through
            // ManageUpiHighlightProvider, and also the loose spacing in pixels and the indigo 050
            // colour.
            rv.addItemDecoration(
                GradientDividerDecoration(
                    ManageUpiHighlightProvider(this, adapter),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose),
                    ResourceHelper.getColor(R.color.sushi_indigo_050),
                    context
                )
            )
            // The adapter is attached last, once its items, layout manager and decoration are set.
            rv.adapter = adapter
        }
    }
}
