/*
 * Builds EditionImageTextVerticalSnippetView holders for type-3 image-text models and binds each
 * model straight into the view with setData. Unlike CashbackValueRenderer, itemsPerScreen is not
 * passed to ViewWidthRenderer. It is used only when a holder is created, through
 * setSizeAndMarginsFromResource.
 */
package com.zomato.edition.onboarding.views.viewrenderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.edition.onboarding.views.viewholders.EditionImageTextVerticalSnippetView
import com.zomato.library.editiontsp.misc.models.EditionImageTextVerticalSnippetType3Model
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource

class ImageTextVerticalType3Renderer(private val itemsPerScreen: Int = 1) :
    ViewWidthRenderer<EditionImageTextVerticalSnippetType3Model>(EditionImageTextVerticalSnippetType3Model::class.java) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<EditionImageTextVerticalSnippetType3Model> {
        val view = EditionImageTextVerticalSnippetView(parent.context)
        // Size and margins are set once per holder at creation, from the
        // edition_items_per_screen_image_text dimension and itemsPerScreen, so rebinding a
        // recycled holder does not change them.
        view.setSizeAndMarginsFromResource(
            multiplierId =
            R.dimen.edition_items_per_screen_image_text,
            viewType = itemsPerScreen,
        )
        return BaseDataViewHolder<EditionImageTextVerticalSnippetType3Model>(view, view)
    }

    override fun bindView(item: EditionImageTextVerticalSnippetType3Model, viewHolder: BaseDataViewHolder<EditionImageTextVerticalSnippetType3Model>?) {
        super.bindView(item, viewHolder)
        // A null holder is skipped; otherwise the whole model replaces the view's data.
        viewHolder?.setData(item)
    }
}
