/*
 * Shows up to five popular banks in fixed slots of one inflated layout, driven by a
 * PopularBankData list item. The constructor inflates the layout and looks up the five
 * ZPopularBankView slots once. setData then maps list indices 0 to 4 onto those slots, showing and
 * binding each slot that has an item and hiding the rest. A tap on a bound slot goes through the
 * matching onBankNClicked handler, which sends a click event to the tracking provider when one
 * exists and then passes the chosen bank to the optional PopularBankViewListener.
 */
package payments.zomato.upibind.flows.onboarding.fragments.select_bank.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import payments.zomato.upibind.upiui.popularbankview.PopularBankViewData
import payments.zomato.upibind.upiui.popularbankview.PopularBankViewListener
import payments.zomato.upibind.upiui.popularbankview.ZPopularBankView

class PopularBankView : LinearLayout, UniversalRvData, DataSetter<PopularBankData> {
    /**
     * Last value passed to setData, including null.
     */
    private var currentData: PopularBankData? = null
    /**
     * Slot views for list indices 0 to 4, looked up once in the constructor from
     * R.layout.popular_bank_view; items past index 4 have no slot and are never shown.
     */
    private var bank0: ZPopularBankView? = null
    private var bank1: ZPopularBankView? = null
    private var bank2: ZPopularBankView? = null
    private var bank3: ZPopularBankView? = null
    private var bank4: ZPopularBankView? = null
    /**
     * Receives the selected bank; when null, taps are only tracked.
     */
    private val interaction: PopularBankViewListener?

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        styleRes: Int = 0,
        interaction: PopularBankViewListener? = null
    ) : super(context, attrs, defStyle, styleRes) {

        this.interaction = interaction
        // Inflating into this view has to come before the findViewById calls below, which search
        // only this view's children.
        View.inflate(context, R.layout.popular_bank_view, this)
        bank0 = findViewById<ZPopularBankView>(R.id.bank0)
        bank1 = findViewById<ZPopularBankView>(R.id.bank1)
        bank2 = findViewById<ZPopularBankView>(R.id.bank2)
        bank3 = findViewById<ZPopularBankView>(R.id.bank3)
        bank4 = findViewById<ZPopularBankView>(R.id.bank4)
        // Fills the parent's width and takes only the height its content needs.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Together with clipChildren below, lets slot content draw over this view's padding and
        // beyond its bounds.
        clipToPadding = false

        clipChildren = false
    }

    /**
     * A null argument stores null but returns before touching the slots, so they keep whatever
     * they last showed. With a list of three banks, slots 0 to 2 become visible and bound while
     * slots 3 and 4 are set to GONE; a null list hides all five.
     */
    override fun setData(data: PopularBankData?) {
        currentData = data
        if (data == null) return

        // The click listener is set again on every bind and replaces the earlier one, so a reused
        // view reports the bank it shows now, not one from an earlier bind.
        val  cbank0 = data.list?.let { getItemAt(0, it) }
        if (cbank0 != null) {
            bank0?.visibility = View.VISIBLE
            bank0?.setData(cbank0)
            bank0?.setOnClickListener { onBank0Clicked(cbank0) }
        } else {
            bank0?.visibility = View.GONE
        }
        val  cbank1 = data.list?.let { getItemAt(1, it) }
        if (cbank1 != null) {
            bank1?.visibility = View.VISIBLE
            bank1?.setData(cbank1)
            bank1?.setOnClickListener { onBank1Clicked(cbank1) }
        } else {
            bank1?.visibility = View.GONE
        }
        val  cbank2 = data.list?.let { getItemAt(2, it) }
        if (cbank2 != null) {
            bank2?.visibility = View.VISIBLE
            bank2?.setData(cbank2)
            bank2?.setOnClickListener { onBank2Clicked(cbank2) }
        } else {
            bank2?.visibility = View.GONE
        }
        val  cbank3 = data.list?.let { getItemAt(3, it) }
        if (cbank3 != null) {
            bank3?.visibility = View.VISIBLE
            bank3?.setData(cbank3)
            bank3?.setOnClickListener { onBank3Clicked(cbank3) }
        } else {
            bank3?.visibility = View.GONE
        }
        val  cbank4 = data.list?.let { getItemAt(4, it) }
        if (cbank4 != null) {
            bank4?.visibility = View.VISIBLE
            bank4?.setData(cbank4)
            bank4?.setOnClickListener { onBank4Clicked(cbank4) }
        } else {
            bank4?.visibility = View.GONE
        }
    }


        /**
         * All five handlers do the same thing: track the click when both the logger and its
         * tracking provider are present, then notify the listener, with tracking always happening
         * first.
         */
        fun onBank0Clicked(data: PopularBankViewData) {
            ResourceHelper.logger?.getTrackingProvider()?.let { it.trackClick(data) }
            interaction?.onBankDataChanged(data)
        }


        fun onBank1Clicked(data: PopularBankViewData) {
            ResourceHelper.logger?.getTrackingProvider()?.let { it.trackClick(data) }
            interaction?.onBankDataChanged(data)
        }


        fun onBank2Clicked(data: PopularBankViewData) {
            ResourceHelper.logger?.getTrackingProvider()?.let { it.trackClick(data) }
            interaction?.onBankDataChanged(data)
        }


        fun onBank3Clicked(data: PopularBankViewData) {
            ResourceHelper.logger?.getTrackingProvider()?.let { it.trackClick(data) }
            interaction?.onBankDataChanged(data)
        }


        fun onBank4Clicked(data: PopularBankViewData) {
            ResourceHelper.logger?.getTrackingProvider()?.let { it.trackClick(data) }
            interaction?.onBankDataChanged(data)
        }



}
