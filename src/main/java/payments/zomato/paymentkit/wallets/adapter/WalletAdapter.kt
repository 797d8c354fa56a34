/*
 * Builds and shows the credits wallet screen as a flat RecyclerView list. At construction,
 * buildItems turns the wallet and transaction list into typed rows: a page description, a balance
 * header and amount, a history header with one row per transaction, and spacer rows between
 * sections. createViewHolder and onBindViewHolder dispatch on the same integer view types: 1 is
 * the description text, 2 a header, 3 the balance, 4 a transaction, and 6 a fixed-height spacer.
 * Any other type gets an empty View and no binding. The list is built only once, in init, so
 * changing the public fields afterwards does not change what is shown.
 */
package payments.zomato.paymentkit.wallets.adapter

import android.content.Context
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import payments.zomato.paymentkit.wallets.ZTransaction
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.wallets.model.BalanceData
import payments.zomato.paymentkit.wallets.model.EarnCreditsData
import payments.zomato.paymentkit.wallets.model.PageDescription
import payments.zomato.paymentkit.wallets.model.TransactionData
import payments.zomato.paymentkit.wallets.viewholder.CreditsAmountViewHolder
import payments.zomato.paymentkit.wallets.viewholder.WalletViewHolder
import payments.zomato.paymentkit.wallets.viewholder.TransactionViewHolder
import payments.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData
import payments.zomato.ui.android.nitro.header.mvvm.viewholder.HeaderViewHolder
import payments.zomato.ui.android.sexyadapter.CustomRecyclerViewData
import payments.zomato.ui.android.sexyadapter.SexyAdapter
import com.zomato.commons.helpers.ListUtils

class WalletAdapter(
    var context: Context,
    var transactions: List<ZTransaction>?,
    isMobileVerificationRequired: Boolean,
    wallet: ZWallet?,
    showEarnCredits: Boolean
) : SexyAdapter(context) {

    /**
     * Read by buildItems, so the balance section is only as current as the value set before items
     * were built.
     */
    var wallet: ZWallet?
    var showEarnCredits: Boolean

    /**
     * wallet and showEarnCredits must be assigned before buildItems runs, because buildItems reads
     * them. The items list is then replaced in full and the adapter refreshed.
     */
    init {
        this.transactions = transactions
        this.wallet = wallet
        this.showEarnCredits = showEarnCredits
        val tmp = buildItems()
        // items comes from SexyAdapter and may still be null this early, so it is created here
        // before clear and addAll.
        if (items == null) {
            items = ArrayList<CustomRecyclerViewData>()
        }
        items.clear()
        items.addAll(tmp)
        notifyDataSetChanged()
    }

    /**
     * Each branch casts the row and holder to the types that createViewHolder and buildItems pair
     * with that view type. A mismatched row type would throw ClassCastException. Spacer rows (type
     * 6) have no branch and need no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] as CustomRecyclerViewData
        when (item.viewType) {
            1 -> {
                val desc = item as PageDescription
                val walletHolder = holder as WalletViewHolder
                val rootView = walletHolder.rootView
                // The view is a ZTextView created in createViewHolder, which is why padding and
                // colour are set here rather than in a layout.
                if (rootView is ZTextView) {
                    rootView.text = desc.description
                    rootView.setPadding(
                        rootView.resources.getDimensionPixelOffset(R.dimen.dimen_12),
                        0,
                        rootView.resources.getDimensionPixelOffset(R.dimen.dimen_12),
                        0
                    )
                    rootView.setTextColor(rootView.resources.getColor(R.color.sushi_grey_600))
                }
            }

            2 -> {
                val headerData = item as HeaderRvData
                val headerViewHolder = holder as HeaderViewHolder
                headerViewHolder.titleView.text = headerData.title
                // An empty subtitle hides its view entirely. Both headers built in buildItems pass
                // "", so they always hide it.
                if (TextUtils.isEmpty(headerData.subtitle)) {
                    headerViewHolder.subtitleView.visibility = View.GONE
                } else {
                    headerViewHolder.subtitleView.visibility = View.VISIBLE
                    headerViewHolder.subtitleView.text = headerData.subtitle
                }
                // The separator is shown only for enabled headers; buildItems sets enabled only on
                // the balance header.
                headerViewHolder.separator.visibility = if (!headerData.enabled) View.GONE else View.VISIBLE
            }

            3 -> {
                val viewHolder = holder as CreditsAmountViewHolder
                val balanceData = item as BalanceData
                // An empty balance hides the amount, though buildItems only adds a balance row
                // when balance_display is non-empty.
                if (TextUtils.isEmpty(balanceData.balance)) {
                    viewHolder.amountView.visibility = View.GONE
                } else {
                    viewHolder.amountView.text = balanceData.balance
                    viewHolder.amountView.visibility = View.VISIBLE
                }
            }

            4 -> {
                val transactionViewHolder = holder as TransactionViewHolder
                val transactionData = item as TransactionData
                val context = transactionViewHolder.dateView.context
                val resources = context.resources
                val calendar = Calendar.getInstance(Locale.getDefault())
                // addedOn is in seconds and is converted to Long before the ×1000, so
                // 1,700,000,000 s becomes 1,700,000,000,000 ms without Int overflow.
                calendar.timeInMillis = transactionData.addedOn.toLong() * 1000
                val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                // Today's transactions show the localized "today" string. Every other day is shown
                // as "MMM dd, yyyy" in the default locale. A new formatter is created on each
                // bind.
                transactionViewHolder.setTextOrHide(transactionViewHolder.dateView,
                    if (DateUtils.isToday(calendar.timeInMillis)) resources.getString(
                        R.string.renamedpayment_today
                    ) else formatter.format(
                        calendar.time
                    )
                )
                // The type check ignores case, so "purchase" also counts. A server colour is used
                // whenever amountColor is not -2147483647. Otherwise purchases fall back to
                // sushi_zred and every other type to sushi_color_green.
                if (transactionData.transactionType.equals(
                        "Purchase",
                        ignoreCase = true
                    ) ) {
                    transactionViewHolder.amountView.setTextColor(transactionData.amountColor.takeIf { it != -2147483647 }
                        ?: context.resources.getColor(R.color.sushi_zred))
                } else {
                    transactionViewHolder.amountView.setTextColor(transactionData.amountColor.takeIf { it != -2147483647 }
                        ?: context.resources.getColor(R.color.sushi_color_green))
                }
                transactionViewHolder.setTextOrHide(transactionViewHolder.amountView, transactionData.displayAmount)
                transactionViewHolder.setTextOrHide(transactionViewHolder.descriptionView, transactionData.displayText)
                // buildItems passes true for every transaction, so each row shows its separator.
                transactionViewHolder.separator.visibility =
                    if (!transactionData.showSeparator) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Views come from the adapter's context, except the type-1 ZTextView, which uses the parent's
     * context.
     */
    override fun createViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        val padding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        return when (viewType) {
            1 -> WalletViewHolder(ZTextView(parent.context))
            2 -> {
                val layout = LayoutInflater.from(context)
                    .inflate(R.layout.renameditem_header_layout_renamed, parent, false)
                // Top and side padding only, with none at the bottom, so the header sits directly
                // above its following row.
                layout.setPadding(padding, padding, padding, 0)
                layout.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                HeaderViewHolder(layout)
            }
            3 -> {
                val layout = LayoutInflater.from(context)
                    .inflate(R.layout.renamedbalance_layout_renamed, parent, false)
                CreditsAmountViewHolder(layout)
            }
            4 -> {
                val layout = LayoutInflater.from(context)
                    .inflate(R.layout.renamedwallet_item_history, parent, false)
                TransactionViewHolder(layout)
            }
            // A spacer row is a plain View with a dimen_10 height and no content.
            6 -> {
                val view = View(context)
                val height = context.resources.getDimensionPixelOffset(R.dimen.dimen_10)
                view.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
                )
                WalletViewHolder(view)
            }
            else -> return WalletViewHolder(View(context))
        }
    }

    /**
     * Rows are, in order: description, spacer, then a balance header, balance row and optional
     * earn-credits row only when the wallet has a non-empty balance_display, three spacers, then a
     * history header and one row per non-null transaction when the list is non-empty, and a final
     * spacer. For example, a wallet with a balance, showEarnCredits false and two transactions
     * gives 1+1+2+3+1+2+1 = 11 rows. With a null wallet and no transactions it gives 6.
     */
    fun buildItems(): ArrayList<CustomRecyclerViewData> {
        val list = ArrayList<CustomRecyclerViewData>()

        list.add(PageDescription(context.resources.getString(R.string.renamedpayments_zomato_credits_as_cash)))
        val space = CustomRecyclerViewData()
        space.viewType = 6
        list.add(space)
        val context = context
        if (wallet != null && !TextUtils.isEmpty(wallet!!.balance_display)) {
            val headerData =
                HeaderRvData(
                    context.resources.getString(R.string.renamedpayments_credit_balance),
                    ""
                )
            headerData.viewType = 2
            headerData.enabled = true
            list.add(headerData)
            list.add(BalanceData(wallet!!.balance_display))
            // The earn-credits row uses two strings. No view-type branch in this adapter binds
            // them.
            if (showEarnCredits) {
                list.add(
                    EarnCreditsData(
                        context.resources.getString(R.string.renamedpayment_want_more_credits),
                        context.resources.getString(R.string.renamedpayments_earn_credits_by_referring)
                    )
                )
            }
        }

        val space1 = CustomRecyclerViewData()
        space1.viewType = 6
        list.add(space1)
        val space2 = CustomRecyclerViewData()
        space2.viewType = 6
        list.add(space2)
        val space3 = CustomRecyclerViewData()
        space3.viewType = 6
        list.add(space3)
        // The history header is left with its default enabled value, so its separator follows that
        // default.
        if (!ListUtils.isEmpty(transactions)) {
            val headerData =
                HeaderRvData(
                    context.resources.getString(R.string.renamedpayment_credits_history),
                    ""
                )
            headerData.viewType = 2
            list.add(headerData)
            for (transaction in transactions!!) {
                // Null entries are skipped, so the transaction row count can be smaller than the
                // list size.
                if (transaction != null) {
                    list.add(
                        TransactionData(
                            transaction.added_on,
                            transaction.display_text,
                            transaction.display_amount,
                            transaction.transaction_type,
                            transaction.displayAmountColor,
                            true
                        )
                    )
                }
            }
        }
        val space4 = CustomRecyclerViewData()
        space4.viewType = 6
        list.add(space4)
        return list
    }
}
