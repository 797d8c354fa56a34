/*
 * Renders an EditionCashbackValueModel as an EditionCashbackValueView and passes itemsPerScreen,
 * default 1, on to ViewWidthRenderer. Interaction from the view goes to the given
 * CashbackValueInteraction. A full bind pushes the whole model; a rebind pushes a new model only
 * when the first payload is one.
 */
package com.zomato.edition.onboarding.views.viewrenderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.edition.onboarding.views.viewholders.EditionCashbackValueView
import com.zomato.library.editiontsp.misc.models.EditionCashbackValueModel
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class CashbackValueRenderer(private val interaction: EditionCashbackValueView.CashbackValueInteraction, itemsPerScreen: Int = 1) :
    ViewWidthRenderer<EditionCashbackValueModel>(EditionCashbackValueModel::class.java, itemsPerScreen) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<EditionCashbackValueModel> {
        val view = EditionCashbackValueView(parent.context, interaction = interaction)
        // The same view serves as both the holder's item view and the target that receives
        // setData.
        return BaseDataViewHolder<EditionCashbackValueModel>(view, view)
    }

    override fun bindView(item: EditionCashbackValueModel, viewHolder: BaseDataViewHolder<EditionCashbackValueModel>?) {
        super.bindView(item, viewHolder)
        viewHolder?.setData(item)
    }

    override fun rebindView(
        item: EditionCashbackValueModel,
        viewHolder: BaseDataViewHolder<EditionCashbackValueModel>?,
        payloads: MutableList<Any>,
    ) {
        super.rebindView(item, viewHolder, payloads)
        // Only the first payload is checked; later payloads, and a first payload that is not a
        // model, leave the view as it is.
        val payload = getItemAt(0, payloads)
        if (payload is EditionCashbackValueModel) {
            viewHolder?.setData(payload)
        }
    }
}
