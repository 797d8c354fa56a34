/*
 * Builds a type-61 image-text snippet from an existing consumer snippet and adds a nullable
 * location-capture flag.
 */
package com.zomato.library.editiontsp.misc.models

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type61.ZV2ImageTextSnippetDataType61

/**
 * Fourteen values from consumerSnippetData go to the parent by name. Any parent field not passed
 * keeps the parent constructor's value. shouldCaptureLocation defaults to null, separate from
 * false.
 */
class EditionZV2ImageTextSnippetDataType61(
    var shouldCaptureLocation : Boolean? = null,
    consumerSnippetData: ZV2ImageTextSnippetDataType61
) :
    ZV2ImageTextSnippetDataType61(
        id = consumerSnippetData.id,
        bgColor = consumerSnippetData.bgColor,
        borderColor = consumerSnippetData.borderColor,
        cornerRadiusModel = consumerSnippetData.cornerRadiusModel,
        hasElevation = consumerSnippetData.hasElevation,
        tagTitle = consumerSnippetData.tagTitle,
        tagSubTitle = consumerSnippetData.tagSubTitle,
        image = consumerSnippetData.image,
        titleData = consumerSnippetData.titleData,
        subtitleData = consumerSnippetData.subtitleData,
        buttonData = consumerSnippetData.buttonData,
        cornerRadius = consumerSnippetData.cornerRadius,
        shouldShowMargin = consumerSnippetData.shouldShowMargin,
        spacingConfiguration = consumerSnippetData.spacingConfiguration) {

    /**
     * An empty companion object gives a target for companion-level extension functions.
     */
    companion object{}
}
