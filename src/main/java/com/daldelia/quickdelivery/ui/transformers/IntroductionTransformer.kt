/*
 * Maps a widget model holding BType222Data into one PrintIntroductionData with a header text, a
 * background image URL and a list of features. Each feature becomes a FeatureData with a title, a
 * grey subtitle, an icon and an optional bottom-sheet action built from bottonButton. Null data
 * gives a single item with a null title, image and features, while data of another type makes the
 * cast throw.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.ActionData
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.BottomSheetKnowMoreData
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.FeatureData
import com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction.PrintIntroductionData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType222Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

class IntroductionTransformer : WidgetRvMapper<BaseWidgetData> {

    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<PrintIntroductionData> {
        val rvData = mutableListOf<PrintIntroductionData>()

        val headerData =
            ZTextData.create(
                59,
                text = (model.data as BType222Data?)?.title
            )

        val bgImage = (model.data as BType222Data?)?.bgImageUrl

        // features is null, not empty, when data or its features list is null; an empty source
        // list gives an empty list.
        val features = (model.data as BType222Data?)?.features?.map { feature ->

            val featureTitleData = ZTextData.create(
                33,
                text = feature.title,
            )

            val featureSubtitleData = ZTextData.create(
                10,
                TextData(feature.subtitle, ColorData("grey", "600"))
            )

            // ZImageData.create runs for every feature, with null image data when leftIconUrl is
            // missing, so the icon wrapper exists even without a URL.
            val featureIconData = ZImageData.create(
                imageData = feature.leftIconUrl?.let { ImageData(it) },
            )

            // The action exists only when bottonButton is set. Each ActionData field comes from
            // the nested data.data object and is null if any link in that chain is null.
            val featureActionData = feature.bottonButton?.let {
                val actionTextData = ZTextData.create(
                    21,
                    TextData(it.text, ColorData("accent", "700"))
                )
                val actionData = ActionData(it.data?.data?.imgUrl, it.data?.data?.title, it.data?.data?.details)
                BottomSheetKnowMoreData(actionTextData, it.data?.type, actionData)
            }

            FeatureData(
                featureTitleData,
                featureSubtitleData,
                featureIconData,
                featureActionData
            )
        }

        rvData.add(PrintIntroductionData(headerData, bgImage, features))
        return rvData
    }
}
