/*
 * List item for the gold refund info snippet, made of a head and a body plus background and stroke
 * colours. As a SpacingConfigurationHolder it supplies its own spacing configuration, which is
 * null by default.
 */
package com.application.zomato.red.screens.cancelmembership.snippets

import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class GoldRefundInfoSnippetData(
    var head: GoldRefundInfoSnippetHead? = null,
    var body: GoldRefundInfoSnippetBody? = null,
    var bgColor: ZColorData? = null,
    var strokeColor: ZColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, SpacingConfigurationHolder
