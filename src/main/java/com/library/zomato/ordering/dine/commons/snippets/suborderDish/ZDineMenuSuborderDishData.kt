/*
 * Converts one Gson-parsed DineMenuSuborderDishData into the display row SuborderDishView draws.
 * Each text, image, tag, capsule and info item becomes its Z display type, and the section colour
 * and padding config come from the caller. fromDineMenuSuborderDish only forwards to create, so
 * both names give identical rows.
 */
package com.library.zomato.ordering.dine.commons.snippets.suborderDish

import com.application.zomato.R
import com.library.zomato.ordering.dine.commons.DineMenuSuborderDishData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.capsule.CapsuleData

/**
 * The row of one dish of a sub-order (SuborderDishView), built from the server's dish data.
 * bgColor is the section's colour (null: white); layoutConfigData gives the top/bottom padding.
 */
class ZDineMenuSuborderDishData(
    override val id: String? = null,
    val image: ZImageData? = null,
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val subtitle2: ZTextData? = null,
    val subtitle3: ZTextData? = null,
    val subtitle4: ZTextData? = null,
    val subtitle5: ZTextData? = null,
    val tagData: ZTagData? = null,
    val button: ButtonData? = null,
    val capsule: CapsuleData? = null,
    val verticalInfoItems: List<ZDineMenuSuborderDishVerticalInfoItem?>? = null,
    var bgColor: ColorData? = null,
    var layoutConfigData: LayoutConfigData? = null
) : UniversalRvData, Identifiable {

    /** One customisation row under the dish. */
    class ZDineMenuSuborderDishVerticalInfoItem(
        val imageData: ZImageData? = null,
        val preTitleData: ZTextData? = null,
        val titleData: ZTextData? = null,
        val tag: ZTagData? = null,
        val bgColorData: ColorData? = null,
        val bgColorViewContainerData: ColorData? = null
    )

    companion object {
        /**
         * The id is read from dishData at call time, so a mapper must overwrite dishData.id before
         * this call for the new id to reach the row. Titles and subtitles are created with fixed
         * integer arguments. Image, tag and capsule stay null when the server sent none, and the
         * button is passed through unchanged.
         */
        fun create(
            dishData: DineMenuSuborderDishData,
            bgColor: ColorData?,
            layoutConfig: LayoutConfigData?
        ) = ZDineMenuSuborderDishData(
            id = dishData.id,
            image = dishData.image?.let { ZImageData.create(it) },
            title = ZTextData.create(23, dishData.title),
            subtitle = ZTextData.create(22, dishData.subtitle),
            subtitle2 = ZTextData.create(22, dishData.subtitle2),
            subtitle3 = ZTextData.create(22, dishData.subtitle3),
            subtitle4 = ZTextData.create(22, dishData.subtitle4),
            subtitle5 = ZTextData.create(22, dishData.subtitle5),
            tagData = dishData.tag?.let { ZTagData.build(it) },
            button = dishData.button,
            capsule = dishData.capsule?.let {
                // The capsule's symbol becomes its subtitle, and all four paddings are given as
                // the micro spacing dimension resource id rather than as pixel values.
                CapsuleData(
                    titleData = ZTextData.create(23, it.title),
                    subtitleData = ZTextData.create(22, it.symbol),
                    bgColor = ZColorData.create(colorData = it.bgColor),
                    borderColor = ZColorData.create(colorData = it.borderColor),
                    paddingLeft = R.dimen.sushi_spacing_micro,
                    paddingRight = R.dimen.sushi_spacing_micro,
                    paddingTop = R.dimen.sushi_spacing_micro,
                    paddingBottom = R.dimen.sushi_spacing_micro
                )
            },
            verticalInfoItems = dishData.verticalInfoItems?.map { item ->
                item?.let {
                    // Null entries of verticalInfoItems stay null, so the list keeps its length
                    // and order: [a, null, b] maps to [A, null, B], and a null list stays null.
                    // Both colours are passed on unwrapped as ColorData.
                    ZDineMenuSuborderDishVerticalInfoItem(
                        imageData = it.image?.let { image -> ZImageData.create(image) },
                        preTitleData = ZTextData.create(12, it.preTitle),
                        titleData = ZTextData.create(22, it.title),
                        tag = it.tag?.let { tag -> ZTagData.build(tag) },
                        bgColorData = it.bgColor,
                        bgColorViewContainerData = it.containerBgColor
                    )
                }
            },
            bgColor = bgColor,
            layoutConfigData = layoutConfig
        )

        /** Same row as create; the checkout cart names its padding config layoutConfigData. */
        fun fromDineMenuSuborderDish(
            dishData: DineMenuSuborderDishData,
            bgColor: ColorData?,
            layoutConfigData: LayoutConfigData?
        ) = create(dishData, bgColor, layoutConfigData)
    }
}
