/*
 * Turns one widget model whose payload is BType227Data into the recycler-view data for a
 * print-settings snippet. buildRvData reads the payload's title and each option. For every option
 * it copies the title, subtitle, section type and right-section fields into
 * PrintSettingData.SettingData. Nested choices become ChoiceData entries holding text and image
 * wrappers. No state is kept between calls, so each call rebuilds the whole structure from the
 * given widget model.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType227Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * Implements WidgetRvMapper so the widget pipeline can ask it for list data; it reads the widget
 * payload only as BType227Data.
 */
class PrintSettingsTransformer : WidgetRvMapper<BaseWidgetData> {

    /**
     * Casts the payload to a nullable BType227Data at each use. A null payload therefore yields a
     * title with null text and a null optionDataList rather than an empty one, while missing
     * choices inside an option become an empty list through orEmpty. Both currentValue and
     * clickActionText carry the string form of the right section's currentValue: a value of 3
     * shows as "3" in each, and an absent value shows as an empty string.
     */
    override fun buildRvData(widgetData: WidgetModel<out BaseWidgetData>): List<PrintSettingData> {
        // The result always holds exactly one PrintSettingData, however many options the payload
        // has; options become entries inside it, not separate rows.
        return mutableListOf(
            PrintSettingData(
                title = ZTextData.create(
                    55,
                    text = (widgetData.data as BType227Data?)?.title
                ),
                optionDataList = (widgetData.data as BType227Data?)?.options?.map { optionData ->
                    PrintSettingData.SettingData(
                        title = ZTextData.create(
                            33,
                            text = optionData.title
                        ),
                        subTitle = ZTextData.create(
                            11,
                            text = optionData.subtitle
                        ),
                        // The right section is always built, with empty values when the option has none
                        rightSectionData = optionData.rightSection.let { rightSection ->
                            PrintSettingData.SettingData.RightSectionData(
                                type = rightSection?.type,
                                iconColor = rightSection?.iconColor,
                                borderColor = rightSection?.borderColor,
                                decrementIcon = rightSection?.decrementIcon,
                                borderSize = rightSection?.borderSize,
                                incrementIcon = rightSection?.incrementIcon,
                                bgColor = rightSection?.bgColor,
                                borderRadius = rightSection?.borderRadius,
                                bgColorSelected = rightSection?.bgColorSelected,
                                bgColorUnselected = rightSection?.bgColorUnselected,
                                borderColorSelected = rightSection?.borderColorSelected,
                                borderColorUnselected = rightSection?.borderColorUnselected,
                                currentValue = ZTextData.create(
                                    34,
                                    text = rightSection?.currentValue?.toString().orEmpty()
                                ),
                                currentChoice = rightSection?.currentChoice,
                                choices = rightSection?.choices?.map { choice ->
                                    PrintSettingData.SettingData.RightSectionData.ChoiceData(
                                        text = ZTextData.create(
                                            20,
                                            textData = TextData(
                                                text = choice?.text
                                            )
                                        ),
                                        imgUrl = ZImageData.create(
                                            imageData = choice?.imgUrl?.run {
                                                // An ImageData is built only when the choice has a
                                                // URL; otherwise ZImageData.create receives null
                                                // image data.
                                                ImageData(
                                                    url = this
                                                )
                                            }
                                        ),
                                        choiceType = choice?.choiceType
                                    )
                                }.orEmpty(),
                                clickActionText = ZTextData.create(
                                    34,
                                    text = rightSection?.currentValue?.toString().orEmpty()
                                )
                            )
                        },
                        snippetType = optionData.sectionType
                    )
                }
            )
        )
    }
}
