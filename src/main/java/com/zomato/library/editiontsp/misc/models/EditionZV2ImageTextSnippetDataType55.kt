/*
 * Builds a type-55 image-text snippet from an existing consumer snippet and adds an
 * Edition-specific bottom button. Seventeen of the source's values go to the parent constructor by
 * name. Any parent field not among them keeps whatever the parent constructor gives it, not the
 * source's value. The Edition button is held apart from the inherited bottomButton, and both can
 * be set.
 */
package com.zomato.library.editiontsp.misc.models

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55

/**
 * Copies the fields of consumerSnippetData into a new instance and adds editionBottomButton.
 */
class EditionZV2ImageTextSnippetDataType55(var editionBottomButton: EditionButtonData? = null,
                                           consumerSnippetData: ZV2ImageTextSnippetDataType55)
    :
    ZV2ImageTextSnippetDataType55(
        image = consumerSnippetData.image,
        title = consumerSnippetData.title,
        subTitle = consumerSnippetData.subTitle,
        rightButton = consumerSnippetData.rightButton,
        bottomSeparator = consumerSnippetData.bottomSeparator,
        bottomText = consumerSnippetData.bottomText,
        bottomButton = consumerSnippetData.bottomButton,
        bgColor = consumerSnippetData.bgColor,
        borderColor = consumerSnippetData.borderColor,
        cornerRadiusModel = consumerSnippetData.cornerRadiusModel,
        shouldShowMargin = consumerSnippetData.shouldShowMargin,
        hasElevation = consumerSnippetData.hasElevation,
        cornerRadius = consumerSnippetData.cornerRadius,
        spacingConfiguration = consumerSnippetData.spacingConfiguration,
        gradientColorData = consumerSnippetData.gradientColorData,
        clickAction = consumerSnippetData.clickAction,
        secondaryClickActions = consumerSnippetData.secondaryClickActions) {

    /**
     * An empty companion object still lets companion-level extension functions be declared for
     * this type.
     */
    companion object{}
}
