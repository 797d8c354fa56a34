/*
 * Renders a bullet-point row: a point text drawn inside an oval, followed by a title and a
 * subtitle. On each bind, bindView builds a new oval GradientDrawable and fills and strokes it
 * from the bullet model's colours. It then sets that drawable as the background of the point text.
 */
package com.zomato.library.editiontsp.misc.viewrenderers

import android.view.LayoutInflater

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup

import com.application.zomato.R
import com.zomato.library.editiontsp.misc.models.EditionBulletTextModel
import com.zomato.library.editiontsp.misc.viewholders.EditionBulletPointViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class EditionBulletTextRenderer() :
    ScalableViewRenderer<EditionBulletTextModel, EditionBulletPointViewHolder>(
        EditionBulletTextModel::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): EditionBulletPointViewHolder {
        val sectionRoot = LayoutInflater.from(parent.context).inflate(R.layout.list_item_edition_bullet_text, parent, false)
        return EditionBulletPointViewHolder(sectionRoot)
    }

    override fun bindView(data: EditionBulletTextModel, holder: EditionBulletPointViewHolder?) {
        super.bindView(data, holder)
        holder?.let {
            // A fresh drawable on every bind keeps recycled holders from sharing one mutable
            // background.
            val backgroundDrawable = GradientDrawable()
            backgroundDrawable.shape = GradientDrawable.OVAL

            // A missing or unresolvable background colour falls back to 0, which is a fully
            // transparent fill.
            val primaryColor = resolveColorData(it.rootView.context, data.bulletModel?.backgroundColor)
                ?: 0
            val strokeColorData = data.bulletModel?.strokeColor
            // With no stroke colour the outline takes the fill colour, so the ring blends into the
            // circle; the stroke width is the pico spacing dimension.
            val strokeColorInt = resolveColorData(it.rootView.context, strokeColorData) ?: primaryColor
            backgroundDrawable.setStroke(
                it.rootView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                strokeColorInt
            )
            backgroundDrawable.setColor(primaryColor)

            // The point text uses 17 as the ZTextData.create type, while the title and subtitle
            // below both use 13.
            bindTextDataWithDefaults(holder.bulletPointText, ZTextData.create(
                17,
                data.bulletModel?.pointData
            ))
            holder.bulletPointText.background = backgroundDrawable

            bindTextDataWithDefaults(holder.bulletTitleText, ZTextData.create(
                13,
                data.titleData
            ))
            bindTextDataWithDefaults(holder.bulletSubtitleText, ZTextData.create(
                13,
                data.subTitleData
            ))
        }
    }
}
