/*
 * Builds the bank selection screen: a themed title, a search bar and a grid list of popular and
 * other banks. onCreateView inflates the layout and keeps the views. onActivityCreated runs after
 * it, reads the SelectBankInitModel from the arguments, fetches the activity-scoped view model,
 * fills the adapter and configures the RecyclerView. The adapter is created with the fragment and
 * kept across view recreation, while onDestroyView detaches it and drops the view references.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.views

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType26ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TitleViewRenderer
import payments.zomato.paymentkit.cards.recachecard.CardClickHandler
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.SelectBankInitModel
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiSharedViewModelImpl
import payments.zomato.upibind.upiui.popularbankview.PopularBankViewData

class SelectBankFragment : Fragment() {

    private var titleView: ZTextView? = null
    private var searchBar: VSearchBar? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Read from the "init_model" argument; when it is absent, no text, list items or loader change
     * is made.
     */
    internal var initModel: SelectBankInitModel? = null

    internal var viewModel: UpiSharedViewModelImpl? = null
    /**
     * Renderers for the popular-bank row, snippet items and titles, with click listeners that
     * receive this fragment. The adapter lives as long as the fragment, not its view.
     */
    internal var adapter: UniversalAdapter? = UniversalAdapter(
        listOf(
            PopularBankViewRenderer(PopularBankClickListener(this)),
            ImageTextType26ViewRenderer(SelectBankSnippetClickListener(this)),
            TitleViewRenderer(null)
        ),
    )

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        // A missing argument, or one of another type, gives null through the safe cast.
        initModel = arguments?.getSerializable("init_model") as? SelectBankInitModel
        // Owned by the activity, so every fragment of that activity asking for
        // UpiSharedViewModelImpl gets the same instance.
        viewModel = activity?.run {
            ViewModelProvider(this, SelectBankViewModelFactory()).get(UpiSharedViewModelImpl::class.java)
        }

        val items = ArrayList<UniversalRvData>()
        initModel?.let {
            titleView.setTextData(ZTextData.create(37, it.title))
            searchBar?.setHint(it.searchBar?.placeHolder?.toString().orEmpty())

            // position is the index this title will take, which is 0 here because the list is
            // still empty.
            val banksTitleData =
                TitleRvData(it.banks?.title, it.banks?.subtitle, position = items.size, spaceTop = R.dimen.sushi_spacing_extra)
            items.add(banksTitleData)

            searchBar?.setDisabledWithClickListener(CardClickHandler(this, 3, it))

            val popularBankData = mutableListOf<PopularBankViewData>()

            // Collects each bank's popularBankData; null entries and entries without it are
            // skipped, and an empty bank list becomes null so nothing runs.
            it.banks?.banks?.ifEmpty { null }?.forEach { innerData ->
                innerData?.popularBankData?.let {
                    popularBankData.add(it)
                }
            }

            // The popular row is added only when at least one bank has popular data, which shifts
            // the positions of later items by one.
            if (popularBankData.isNotEmpty()) {
                items.add(PopularBankData(popularBankData))
            }

            // Its position is 2 when the popular row was added and 1 otherwise.
            val allBanksTitleData = TitleRvData(it.allBanks?.title, it.allBanks?.subtitle, position = items.size, spaceTop = R.dimen.sushi_spacing_extra)
            items.add(allBanksTitleData)

            // Each other bank's otherBankData becomes its own list item after the all-banks title,
            // in the given order.
            it.allBanks?.banks?.forEach { innerData ->
                innerData?.otherBankData?.let {
                    items.add(it)
                }
            }

            adapter?.replaceItems(items)

            // The loader is hidden only after the items are in the adapter, and only when an init
            // model exists.
            viewModel?.hideLoader()
        }

        run {
            // clear all itemdecoration
            while (recyclerView?.itemDecorationCount!! > 0) {
                recyclerView?.removeItemDecorationAt(0)
            }

        }
        recyclerView?.apply {
            // SelectBankItemProvider, given this fragment, supplies the grid's item lookup.
            // recycleChildrenOnDetach returns the children to the pool when the list is detached
            // from its window.
            layoutManager = SpanLayoutConfigGridLayoutManager(this@SelectBankFragment.requireContext(), itemLookup = SelectBankItemProvider(this@SelectBankFragment)).apply {
                recycleChildrenOnDetach = true
            }
            val spacingProvider = object : SpacingItemDecoration.SpacingProvider {
                // The popular row gets only a top offset of sushi_spacing_base, and the first
                // title gets only a bottom offset of sushi_spacing_macro. A title at any other
                // position, and every other item, falls through to the item's own
                // spacingConfiguration when it is a SpacingConfigurationHolder, and to null
                // otherwise.
                override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
                    val item = this@SelectBankFragment.adapter?.getItem(position)
                    when (item) {
                        is PopularBankData -> {
                            return object : SpacingConfiguration {
                                override val rightSpacing: Int = Int.MIN_VALUE
                                override val leftSpacing: Int = Int.MIN_VALUE
                                /**
                                 * A getter, so the dimension is read each time the decoration asks
                                 * for it.
                                 */
                                override val topSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                                override val bottomSpacing: Int = Int.MIN_VALUE
                            }
                        }
                        is TitleRvData -> {
                            if (position == 0)
                                return object : SpacingConfiguration {
                                    override val rightSpacing: Int = Int.MIN_VALUE
                                    override val leftSpacing: Int = Int.MIN_VALUE
                                    override val topSpacing: Int = Int.MIN_VALUE
                                    override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                                }
                        }
                    }
                    return (this@SelectBankFragment.adapter?.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
                }
            }
            addItemDecoration(SpacingItemDecoration(spacingProvider))
            // Declares that adapter content changes do not alter the RecyclerView's own size.
            setHasFixedSize(true)

            // The adapter gets a new pool each time, before it is attached.
            this@SelectBankFragment.adapter?.recycledViewPool = RecyclerView.RecycledViewPool()
            setAdapter(this@SelectBankFragment.adapter)

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The activity context is wrapped with AppTheme, so the views resolve that theme. No
        // parent is passed, and the fragment attaches the returned root itself.
        val view = View.inflate(ContextThemeWrapper(activity, R.style.AppTheme), R.layout.fragment_upi_select_bank, null)
        titleView = view.findViewById(R.id.title)
        searchBar = view.findViewById(R.id.search_edit_text)
        recyclerView = view.findViewById(R.id.recycler_view)
        return view
    }

    override fun onDestroyView() {
        // Detaching the adapter first keeps the fragment-held adapter from referencing the
        // destroyed RecyclerView. The view fields are nulled, so they are only usable again after
        // a new onCreateView.
        recyclerView?.adapter = null
        titleView = null
        searchBar = null
        recyclerView = null
        super.onDestroyView()
    }

    companion object {}
}
