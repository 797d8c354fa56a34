/*
 * Binds a category tile from an EditionCategoryStateModel that carries both an active and an
 * inactive look. bind stores the model and then applies the look chosen by isActive: its
 * background, its image and two texts. The click listener is set once in init and reads
 * categoryState at click time, so it reports the most recently bound model with the current
 * adapter position. A click before any bind does nothing.
 */
package com.zomato.library.editiontsp.dashboard.viewholders

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.library.editiontsp.dashboard.models.EditionCategoryStateModel
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.lib.utils.applyBackgroundConfig

class EditionCategoryViewHolder (
    view: View,
    val interaction: CategoryInteraction? = null
) : RecyclerView.ViewHolder(view) {
    private val imageView: ImageView = itemView.findViewById(R.id.iv_edition_category)
    private val titleView: ZTextView = itemView.findViewById(R.id.tv_edition_category_title)
    private val subtitleView: ZTextView = itemView.findViewById(R.id.tv_edition_category_subtitle)

    var categoryState: EditionCategoryStateModel? = null

    init {
        itemView.setOnClickListener {
            categoryState?.let { state ->
                interaction?.onCategoryClick(state, adapterPosition)
            }
        }
    }

    fun bind(data: EditionCategoryStateModel) {
        this.categoryState = data

        // If the chosen state is null, the let block below is skipped and the views keep whatever
        // an earlier bind left on this recycled holder.
        val categoryModel = if (data.isActive) {
            categoryState?.activeState
        } else {
            categoryState?.inactiveState
        }

        categoryModel?.let {
            applyBackgroundConfig(
                view = itemView,
                data = it.containerData
            )

            // images
            imageView.loadImageAndToggleVisibilityDefault(it.imageData, null)

            // texts
            titleView.bindTextDataWithDefaults(ZTextData.create(13, it.titleData))
            subtitleView.bindTextDataWithDefaults(ZTextData.create(13, it.subTitleData))
        }
    }

    /**
     * Receives the whole state model, so the handler can read isActive and both looks, along with
     * the adapter position at the time of the click.
     */
    interface CategoryInteraction {
        fun onCategoryClick(categoryState: EditionCategoryStateModel, position: Int)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
