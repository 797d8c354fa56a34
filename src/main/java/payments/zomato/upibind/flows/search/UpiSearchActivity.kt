/*
 * Shows a searchable grid of banks and returns the tapped bank to the caller. onCreate reads the
 * bank list through UpiActivity.searchFlow, stores it in the SearchViewModel and turns each bank's
 * otherBankData into adapter rows. It then wires up the grid, the spacing and the search bar, and
 * observes the view model's LiveData to refresh the rows and the visibility of the list and the
 * empty view. Typing goes through filterBanks, which waits briefly on a main-thread Handler before
 * asking the view model to filter. A tap goes to BankSelectionListener, which reads nextScreenData
 * from this activity.
 */
package payments.zomato.upibind.flows.search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.utils.SoftKeyboardHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType26ViewRenderer
import payments.zomato.upibind.flows.UpiBaseActivity
import payments.zomato.upibind.flows.onboarding.UpiActivity
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.Bank
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.NextScreenData
import payments.zomato.upibind.flows.search.viewmodel.SearchViewModel
import payments.zomato.upibind.generic.emptystates.views.UpiNoContentView

class UpiSearchActivity : UpiBaseActivity() {

    companion object {
    }
    var viewModel: SearchViewModel?=null
    var nextScreenData: NextScreenData? = null
    var searchBar: VSearchBar? = null
    var banksView: RecyclerView? = null
    var noContentView : UpiNoContentView?=null
    /**
     * The adapter is built as the activity is constructed, so BankSelectionListener and
     * SearchSpanSizeLookup can reach it. Its rows come later from the searchItems observer.
     */
    var adapter  = UniversalAdapter(
        listOf(
            ImageTextType26ViewRenderer(BankSelectionListener(this))
        )
    )
    /**
     * The handler uses the main looper, so the delayed filter call runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Each keystroke restarts this 300 ms wait.
     */
    var debounceDelayMs = 300L

    // Debounces the search input; an empty query also scrolls the list back to the top.
    fun filterBanks(query: String?) {
        // The if covers only the scroll line. The debounce below runs for every query, including
        // null and blank ones.
        if (query.isNullOrBlank())
        (banksView?.layoutManager as GridLayoutManager).scrollToPositionWithOffset(0,0)
        // Clearing every pending post means only the last query in a burst reaches the view model.
        // For example, "h" at 0 ms and "hd" at 200 ms give a single filterBanks("hd") call at
        // about 500 ms.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            viewModel?.filterBanks(query)
        }, debounceDelayMs)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        SoftKeyboardHelper.hideKeyboardFromActivity(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        showHeader("Acme UPI", null, null)
        toolbar?.setBackgroundColor(resources.getColor(R.color.sushi_white))
        val factory: () -> SearchViewModel = { SearchViewModel() }
        // ViewModelProvider keeps one SearchViewModel for this activity and reuses it across
        // configuration changes.
        viewModel =
            ViewModelProvider(this, SearchViewModelFactory()).get(SearchViewModel::class.java)
        val searchData = UpiActivity.searchFlow
        // If searchFlow is null, no banks are loaded and nextScreenData stays null.
        searchData?.let {
            val bankList: ArrayList<Bank> = it.bankList
            nextScreenData = it.nextScreenData
            viewModel?.let { vm ->
                vm.banks.value = bankList
                val value = vm.banks.value
                if (value != null) {
                    val bankItems = ArrayList<UniversalRvData>()
                    for (bank in value) {
                        // Banks with null otherBankData are skipped, so bankItems can hold fewer
                        // entries than bankList.
                        bank?.otherBankData?.let { data -> bankItems.add(data) }
                    }
                    vm.bankItems.value = bankItems
                }
            }
        }

        searchBar = findViewById(R.id.bank_search)
        noContentView = findViewById(R.id.no_content_view)
        banksView = findViewById(R.id.banks_view_data)
        UniversalAdapter(listOf(ImageTextType26ViewRenderer(BankSelectionListener(this))))
        // The grid has five columns, but SearchSpanSizeLookup gives every item all five spans.
        val layoutManager = GridLayoutManager(this, 5)
        layoutManager.spanSizeLookup = SearchSpanSizeLookup(this)
        banksView?.layoutManager = layoutManager
        banksView?.addItemDecoration(SpacingItemDecoration(object : SpacingItemDecoration.SpacingProvider {
            override fun getSpacingConfiguration(
                position: Int,
                view: View,
                parent: RecyclerView
            ): SpacingConfiguration? {
                // Type-26 bank rows get a base left inset and a femto bottom inset.
                return if (adapter.getItem(position) is ImageTextSnippetDataType26) {
                    object : SpacingConfiguration {
                        override val leftSpacing: Int get() {
                            return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        }

                        override val topSpacing: Int get() {
                            return Int.MIN_VALUE
                        }


                        override val bottomSpacing: Int get() {
                            return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                        }

                        override val rightSpacing: Int get() {
                            return Int.MIN_VALUE
                        }

                    }
                } else {
                    val item = adapter.getItem(position)
                    // Other rows use the spacing they carry themselves, or none if they are not a
                    // SpacingConfigurationHolder.
                    val config = if (item is SpacingConfigurationHolder) item else null
                    config?.spacingConfiguration
                }
            }
        }))
        banksView?.adapter = adapter
        // The search bar takes focus as soon as the screen opens.
        searchBar?.requestFocus()
        searchBar?.setOnTextChangeListener(object : VSearchBar.VSearchBarListener {
            override fun onTextBeforeChange(text: String?) {}

            override fun onSearchQuery(query: String) {
                filterBanks(query)
            }

            override fun onEmptyQuery(clearedText: String) {
              // A cleared query is passed as null, which scrolls back to the top before the
              // debounced filter runs.
              filterBanks(null)
            }
            override fun onFocusChanged() {}
            override fun onSearchCancelled() {}
            override fun onMicClicked() {}
        })
        // The adapter shows searchItems, not bankItems, so the list shows whatever the view model
        // sets there.
        viewModel?.searchItems?.observe(this, Observer { data ->
            adapter.setItems(data)
        })
        viewModel?.loading?.observe(this, Observer { isLoading ->
            banksView?.visibility = if (isLoading == true) View.GONE else View.VISIBLE
        })
        viewModel?.visibility?.observe(this, Observer { visibility ->
            if (visibility == false) noContentView?.visibility = View.GONE
        })
    }
}
