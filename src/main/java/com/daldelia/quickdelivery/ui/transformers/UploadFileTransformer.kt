/*
 * Builds one UploadFileData for an upload prompt from BType223Data: a title, a grey subtitle, an
 * upload button and a grey bottom text. The button is a solid, medium, accent-coloured ButtonData
 * whose text, action type and enabled flag come from the data's button. Null data yields an item
 * whose text values and button fields are null, while data of another type makes each cast throw.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.UploadFileData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType223Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

class UploadFileTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UploadFileData> {
        val rvData = mutableListOf<UploadFileData>()

        val titleData =
            ZTextData.create(
                45,
                text = (model.data as BType223Data?)?.title,
            )

        val subtitleData =
            ZTextData.create(
                11,
                TextData((model.data as BType223Data?)?.subtitle, ColorData("grey", "800"))
            )

        val uploadButtonData =
            (model.data as BType223Data?)?.button.let {
                UploadFileData.UploadButtonData(
                    buttonData = ButtonData().apply {
                        this.text = it?.text
                        this.type = "solid"
                        this.size = "medium"
                        this.bgColor = ColorData("accent", "700")
                    },
                    uploadButtonAction = UploadFileData.UploadButtonData.UploadButtonAction(
                        it?.action?.type
                    ),
                    isEnabled = it?.isEnabled
                )
            }

        val bottomTextData =
            ZTextData.create(
                10,
                TextData((model.data as BType223Data?)?.bottomText, ColorData("grey", "800"))
            )

        rvData.add(
            UploadFileData(
                titleData,
                subtitleData,
                uploadButtonData,
                bottomTextData,
            )
        )


        return rvData
    }
}
