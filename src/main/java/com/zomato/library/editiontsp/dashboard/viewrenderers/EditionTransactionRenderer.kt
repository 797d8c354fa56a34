/*
 * Renders transaction rows. createViewHolder inflates the transaction layout and passes the
 * interaction and the showSeparator flag, which is fixed for each renderer. bindView stores the
 * model on the holder, then fills the image, three text views, a tag and a right icon from it.
 */
package com.zomato.library.editiontsp.dashboard.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.library.editiontsp.dashboard.viewholders.EditionTransactionViewHolder
import com.zomato.library.editiontsp.misc.models.EditionTransactionModel
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.setIconDataSimple

class EditionTransactionRenderer(val interaction: EditionTransactionViewHolder.TransactionInteraction,
                                 val showSeparator: Boolean = false) :
    ScalableViewRenderer<EditionTransactionModel, EditionTransactionViewHolder>(EditionTransactionModel::class.java) {

    override fun bindView(item: EditionTransactionModel, holder: EditionTransactionViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            // The holder's transactionModel is replaced on every bind, so it matches the item
            // currently shown.
            transactionModel = item
            // The image is hidden when its url is null, empty or only whitespace such as "  ".
            // Otherwise it is made visible again, which restores a recycled row that was hidden
            // for an earlier item.
            if (item.imageData?.url == null || item.imageData?.url?.isBlank() == true) {
                imageView.visibility = View.GONE
            } else {
                imageView.visibility = View.VISIBLE
                imageView.loadImageWithDefaults(item.imageData)
            }
            titleView.bindTextDataWithDefaults(ZTextData.Companion.create(13, item.titleData))
            subtitleView.bindTextDataWithDefaults(ZTextData.Companion.create(13, item.subTitleData))
            descriptionView.bindTextDataWithDefaults(ZTextData.Companion.create(13, item.descriptionData))
            descriptionSubtitleTag.setTagData(item.descriptionTagData)
            rightIconView.setIconDataSimple(ZIconData.Companion.create(item.rightIcon))
            // The title's compound drawable padding is set after the title text is bound, using
            // the holder's spacingMicro value.
            titleView.compoundDrawablePadding = spacingMicro
        }
    }

    override fun createViewHolder(parent: ViewGroup): EditionTransactionViewHolder {
        return EditionTransactionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_edition_transaction,
                                                           parent, false),
                                            interaction, showSeparator)
    }
}
