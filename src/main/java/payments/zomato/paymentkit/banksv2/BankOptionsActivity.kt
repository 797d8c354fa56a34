/*
 * Shows a bank picker for either netbanking or bank transfer, chosen by the serializable
 * "bank_type" intent extra. onCreate reads that type, builds BankOptionsViewModel through a
 * factory and starts the fetch. It then binds the view model to the layout and wires an adapter
 * whose listeners send the tapped ZBank to viewModel.selectBank. Observers feed bankList into the
 * adapter and send selectedBank events back to this activity. Typing in the search view rebuilds
 * bankListSource from the last fetched response, either in full or filtered by the query.
 */
package payments.zomato.paymentkit.banksv2

import android.os.Bundle
import android.view.View
import android.widget.SearchView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.application.zomato.R
import com.zomato.edition.poller.ActivityEventObserver
import com.zomato.library.editiontsp.misc.views.ObserverDispatcher

import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.banksv2.recyclerview.BankOptionsAdapter
import payments.zomato.paymentkit.banksv2.recyclerview.BankViewItemMapper
import payments.zomato.paymentkit.banksv2.recyclerview.BankViewItem
import payments.zomato.paymentkit.common.ViewModelFactory
import payments.zomato.paymentkit.databinding.AbstractBanksBinding
import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageWithDescriptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.SectionTextHeaderViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderData
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2

/**
 * All three fields are set in onCreate, and the retry ClickHandler reads viewModel, so nothing may
 * touch them before onCreate runs.
 */
internal class BankOptionsActivity : BaseActivity() {
    lateinit var bankType: BankTypes
    lateinit var binding: AbstractBanksBinding
    lateinit var viewModel: BankOptionsViewModel

    override fun onBackPressed() {
        PaymentTrackingHelper2.trackEventWithOptionals(
            "SDKBankOptionsBackPressed"
        )
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.payments_activity_bank_options)
        PaymentTrackingHelper2.trackEventWithOptionals(
            "SDKBankOptionsPageLoaded"
        )

        val title = getString(R.string.payments_bank_page_title)
        setUpToolbar(title)
        // A missing extra, or an extra that is not a BankTypes value, throws at start, because
        // nothing else here can decide which kind of bank list to load.
        bankType = when (val request = intent.extras?.getSerializable("bank_type")) {
            is BankTypes -> request
            else -> throw RuntimeException("[CRASH] SDK could not figure out the request is for netbanking or bank transfer")
        }

        // setContentView above inflates the layout, and this line only binds it, so the
        // bank_options_container id must exist in that layout.
        binding = AbstractBanksBinding.bind(findViewById(R.id.bank_options_container))

        // The factory lambda passes bankType and the application into the view model.
        // ViewModelProvider reuses an existing instance for this activity, so the lambda runs only
        // when no instance exists yet.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory { BankOptionsViewModel(bankType, application) }
        )[BankOptionsViewModel::class.java]
        // Runs on every onCreate, so a recreated activity fetches again even when it reuses the
        // view model.
        viewModel.fetchData()

        binding.setViewModel(viewModel)
        // Lets LiveData bound in the layout update while this activity is active.
        binding.lifecycleOwner = this

        val itemAdapter = BankOptionsAdapter(object : BankListenerProvider {
            override fun getPaymentListener(): PaymentOptionViewHolder.PaymentOptionListener {
                return bankListener
            }

            override fun getImageListener(): ImageWithDescriptionViewHolder.ClickListener {
                return imageListener
            }

            override fun getHeaderListener(): SectionTextHeaderViewHolder.SectionTextHeaderListener {
                return headerListener
            }

            // Taps on section headers do nothing on this screen.
            private val headerListener: SectionTextHeaderViewHolder.SectionTextHeaderListener =
                object : SectionTextHeaderViewHolder.SectionTextHeaderListener {
                    override fun onItemClick(data: TextHeaderData) {
                    }
                }
            private val bankListener: PaymentOptionViewHolder.PaymentOptionListener =
                object : PaymentOptionViewHolder.PaymentOptionListener {
                    // Long clicks and plain clicks are ignored; only onOptionAction below selects
                    // a bank.
                    override fun onItemLongClick(view: View, option: PaymentOption) {
                    }

                    override fun onItemClick(view: View, option: PaymentOption) {
                    }

                    // An option whose optionObject is not a ZBank is ignored.
                    override fun onOptionAction(option: PaymentOption) {
                        (option.optionObject as? ZBank)?.let(viewModel::selectBank)
                    }
                }
            // An image tile selects a bank only when its imageObject is a ZBank.
            private val imageListener: ImageWithDescriptionViewHolder.ClickListener =
                ImageWithDescriptionViewHolder.ClickListener { imageWithDescription ->
                    (imageWithDescription.imageObject as? ZBank)?.let(viewModel::selectBank)
                }
        })
        binding.banksList.setAdapter(itemAdapter)

        // For example, a header followed by seven type-4 items lays out as one header row, then a
        // row of five and a row of two.
        val gridLayoutManager = GridLayoutManager(this, 5).also {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Items of view type 4 take a single column, everything else spans the full row
                    return if (itemAdapter.getItemViewType(position) == 4) 1 else 5
                }
            }
        }
        binding.banksList.setLayoutManager(gridLayoutManager)

        // LiveData stops both observers with this activity's lifecycle. bankList changes go to the
        // adapter, and selectedBank events come back to this activity.
        viewModel.bankList.observe(this, ObserverDispatcher(itemAdapter, 7))
        viewModel.selectedBank.observe(this, ActivityEventObserver(this, 7))

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting adds nothing because filtering already runs on each text change;
                // returning true marks the event as handled.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Clearing the query jumps back to the first row before the full list is restored.
                if (newText.isNullOrBlank()) {
                    (binding.banksList.layoutManager as GridLayoutManager)
                        .scrollToPositionWithOffset(DEFAULT_INDEX, DEFAULT_INDEX)
                }

                // Filtering starts from the stored response, not from the items on screen, so each
                // keystroke filters the whole set again instead of narrowing the last result. If
                // nothing has been fetched yet, the query changes nothing.
                val resource = viewModel.bankListData.value
                if (resource != null) {
                    val response = resource.data?.response
                    if (newText.isNullOrBlank()) {
                        // A null response sets the list to null.
                        viewModel.bankListSource.value = response?.let { viewModel.itemBuilder.buildItems(it) }
                    } else {
                        // Rebuild the list with only the banks matching the query
                        viewModel.bankListSource.value = response?.let {
                            val itemBuilder = viewModel.itemBuilder
                            val filteredItems = ArrayList<BankViewItem>()
                            // NETBANKING filters the response's banks directly. BANK_TRANSFER
                            // first collects the bank out of each option, skips options without
                            // one, and marks the matches as BANK_TRANSFER items.
                            when (itemBuilder.bankType) {
                                BankTypes.NETBANKING -> BankViewItemMapper.filterBanks(
                                    it.banks, filteredItems, newText, PaymentOptionType.BANK
                                )
                                BankTypes.BANK_TRANSFER -> {
                                    val banks = ArrayList<ZBank>()
                                    it.bankTransferOptions?.forEach { option ->
                                        option.bank?.let(banks::add)
                                    }
                                    BankViewItemMapper.filterBanks(
                                        banks, filteredItems, newText, PaymentOptionType.BANK_TRANSFER
                                    )
                                }
                            }
                            filteredItems
                        }
                    }
                }
                return true
            }
        })

        // The retry button on the empty view goes through ClickHandler, which calls fetchData
        // again on this activity's view model.
        binding.noContentView.setRetryClickListener(ClickHandler(this, ClickHandler.DEFAULT_RETRY_DATA_TYPE))
    }

    companion object {
        /**
         * Used both as the target position and as the offset when scrolling back to the top.
         */
        const val DEFAULT_INDEX = 0
    }
}
