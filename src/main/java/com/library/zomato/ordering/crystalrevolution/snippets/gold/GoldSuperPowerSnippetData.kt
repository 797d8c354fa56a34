/*
 * Holds the texts, optional button and share text of a gold super-code snippet shown in a
 * universal recycler list, with optional spacing provided through SpacingConfigurationHolder.
 */
package com.library.zomato.ordering.crystalrevolution.snippets.gold

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every text except superCodeCopy is required, and spacingConfiguration defaults to null.
 */
open class GoldSuperPowerSnippetData(
        val title: ZTextData,
        val subTitle: ZTextData,
        val superCode: ZTextData,
        val superCodeCopy: ZTextData?,
        val codeUsage: ZTextData,
        val codeExpiry: ZTextData,
        val buttonData: ButtonData?,
        val superDisclaimer: ZTextData,
        val shareText: String?,
        override val spacingConfiguration: SpacingConfiguration? = null) :
        UniversalRvData,
        SpacingConfigurationHolder
