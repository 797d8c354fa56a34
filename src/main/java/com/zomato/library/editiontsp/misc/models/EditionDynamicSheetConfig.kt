/*
 * Pairs an EditionGenericRepositoryInterface with an optional SpacingProvider, null by default;
 * serializing it succeeds only if both supplied objects are themselves serializable.
 */
package com.zomato.library.editiontsp.misc.models

import com.zomato.library.editiontsp.misc.interfaces.EditionGenericRepositoryInterface
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration.SpacingProvider
import java.io.Serializable

data class EditionDynamicSheetConfig(
    val repository: EditionGenericRepositoryInterface,
    val spacingConfigurationProvider: SpacingProvider? = null
) : Serializable
