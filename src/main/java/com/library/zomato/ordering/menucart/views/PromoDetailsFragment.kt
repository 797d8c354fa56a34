/*
 * Shows one promo's details in a bottom sheet: the promo itself as the first row, then one green
 * check-icon text row for each non-empty term. The InitModel goes into the arguments through
 * newInstance. onViewCreated reads it back, preferring saved state, and onSaveInstanceState writes
 * it out again so it survives recreation. Taps on the promo row come back through the
 * PromoActionListener overrides. Applying a code or taking an action closes the sheet and passes
 * the event on to the Callback found in onAttach. Copying the code also sends a tracking event,
 * but only when an order type is set.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.OrderPromo
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.renderers.MenuPromoHeaderRenderer
import com.library.zomato.ordering.menucart.rv.viewholders.PromoViewHolder
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.utils.BottomSheetUtils
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.StringUtils
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer
import com.zomato.zdatakit.utils.AppIntentUtils
import java.io.Serializable

class PromoDetailsFragment : BaseBottomSheetProviderFragment(),
    PromoViewHolder.PromoActionListener {

    /**
     * Serializable so it can travel in a Bundle. resId defaults to 0 yet stays nullable; copy
     * tracking turns a null resId into 0. The default title is resolved from resources when the
     * model is built, not when the sheet is shown.
     */
    class InitModel(
        val orderPromo: OrderPromo,
        val resId: Int? = 0,
        val orderType: OrderType? = null,
        val title: String = ResourceHelper.getString(R.string.coupon_details)
    ) : Serializable

    object EXTRAS {
        const val INIT_MODEL = "init_model"
    }

    private var header: View? = null
    private var initModel: InitModel? = null

    private var recyclerView: RecyclerView? = null
    private var titleView: ZTextView? = null
    private var crossButton: ZIconFontTextView? = null
    private var crossButtonContainer: FrameLayout? = null

    /**
     * Set in onAttach and cleared in onDetach, so callbacks that arrive while detached are
     * silently dropped.
     */
    private var listener: Callback? = null

    /**
     * The header renderer is handed this fragment, and the second renderer draws the term rows
     * built in onViewCreated.
     */
    private val adapter: UniversalAdapter = UniversalAdapter(
            listOf(
                MenuPromoHeaderRenderer(this@PromoDetailsFragment), ZTextViewItemRenderer()
            )
        )

    interface Callback {
        fun onPromoSelected(couponCode: String?)
        fun onPromoActionClicked(actionItemData: ActionItemData?, nextState: String?)
    }

    /**
     * Dismisses before notifying, so the host receives the chosen code after the sheet has started
     * closing.
     */
    override fun onApplyPromoCode(couponCode: String?) {
        dismiss()
        listener?.onPromoSelected(couponCode)
    }

    override fun onActionClicked(actionItemData: ActionItemData?, nextState: String?) {
        // Uses the state-loss variant so the dismiss does not throw if the host's state was
        // already saved when the action fires.
        dismissAllowingStateLoss()
        listener?.onPromoActionClicked(actionItemData, nextState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements Callback wins over the activity. If neither implements
        // it, listener stays null and events are ignored.
        listener = (parentFragment as? Callback) ?: (activity as? Callback)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written when no model was read, so a recreated sheet then shows an empty
        // list.
        initModel?.let {
            outState.putSerializable(EXTRAS.INIT_MODEL, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.recycler_view)
        titleView = view.findViewById(com.application.zomato.R.id.title)
        crossButton = view.findViewById(R.id.crossButton)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        header = view.findViewById(R.id.header)
        val ll: LinearLayout? =  header?.findViewById(R.id.titleSubtitleContainer)

        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter

        BottomSheetUtils.setupBottomSheet(
            dialog,
            header,
            crossButtonContainer,
            crossButton,
            closeEventHandler = {
                // Dismiss only while attached and the host activity is still alive
                if (isAdded) {
                    activity?.let {
                        if (!it.isFinishing && !it.isDestroyed) {
                            dismiss()
                        }
                    }
                }
            }
        )

        // Saved state takes priority over the arguments. If neither holds an InitModel, the model
        // is null, no rows are added and the list is replaced with an empty one.
        val initModel: InitModel? = (
                savedInstanceState ?: arguments
                )?.getSerializable(EXTRAS.INIT_MODEL) as? InitModel
        this.initModel = initModel

        titleView?.text = StringUtils.getNonNullString(initModel?.title)

        val items: MutableList<UniversalRvData> = mutableListOf()
        initModel?.orderPromo?.let { promo ->
            items.add(promo)

            // Null and empty terms are dropped. For example, terms ["A", "", null, "B"] produce
            // two text rows after the promo row.
            promo.terms
                ?.filterNot { it.isNullOrEmpty() }
                ?.forEach { term ->
                    items.add(
                        ZTextViewItemRendererData(
                            ZTextViewItemData(
                                ZTextData.create(
                                    22,
                                    text = term,
                                    textColor = R.color.sushi_grey_800,
                                    prefixIconCode = ResourceHelper.getString(R.string.icon_font_check_circle_fill),
                                    iconColorRes = R.color.sushi_green_500
                                ),
                                layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_mini)
                            )
                        )
                    )
                }
        }
        // Replaces rather than appends, so a rebuilt view does not duplicate rows.
        adapter.replaceItems(items)
    }

    override fun onCopyToClipboard(code: String?) {
        AppIntentUtils.copyToClipboard(activity, code, "")

        initModel?.let {
            // The copy itself always happens; tracking is sent only when the model carries an
            // order type.
            if (it.orderType != null) {
                MenuTrackingImpl.trackSuperOfferCopied(it.resId ?: 0, it.orderType, it.orderPromo.voucherCode)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.menu_promo_view, container, false)
    }

    companion object {

        /**
         * Use this rather than the constructor, because onViewCreated expects the model under
         * EXTRAS.INIT_MODEL in the arguments.
         */
        @JvmStatic
        fun newInstance(initModel: InitModel): PromoDetailsFragment {
            return PromoDetailsFragment().also {
                it.arguments = Bundle().also {
                    it.putSerializable(EXTRAS.INIT_MODEL, initModel)
                }
            }
        }
    }
}
