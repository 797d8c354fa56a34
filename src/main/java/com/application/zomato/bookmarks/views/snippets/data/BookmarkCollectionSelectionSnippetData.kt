/*
 * Describes one selectable collection row with a title, subtitle, optional image, the key-value
 * postback params it adds, a mutable selected flag and optional spacing. It also carries tracking
 * data from BaseTrackingData and provides its spacing through SpacingConfigurationHolder.
 */
package com.application.zomato.bookmarks.views.snippets.data

import com.application.zomato.bookmarks.data.KeyValuePair
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BookmarkCollectionSelectionSnippetData(
        val title: ZTextData?,
        val subtitle: ZTextData?,
        var imageData: ImageData? = null,
        val postbackParams: List<KeyValuePair>?,
        var isSelected: Boolean = false,
        override val spacingConfiguration: SpacingConfiguration? = null
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder
