/*
 * Gives the list's item decoration per-row spacing, chosen by the type of each row's data in the
 * model's items. Titles, separators and type-10 text snippets get their own dimens; every other
 * row gets the helper's defaults.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

class SpacingConfigProvider(private val model: UpdateLocationPromptFragment.LocationPromptInitModel) :
    SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration {
        // A null items list gives null, which falls to the default spacing. A position past the
        // end of the list throws.
        val item = model.items?.get(position)
        return when (item) {
            is TitleRvData -> UpdateLocationPromptFragment.getSpacingConfiguration(
                R.dimen.sushi_spacing_micro,
                R.dimen.sushi_spacing_extra,
                R.dimen.sushi_spacing_micro
            )
            is SnippetConfigSeparatorType -> UpdateLocationPromptFragment.getSpacingConfiguration(
                R.dimen.sushi_spacing_micro,
                spacingRight = R.dimen.sushi_spacing_micro
            )
            is TextSnippetType10Data -> UpdateLocationPromptFragment.getSpacingConfiguration(
                R.dimen.sushi_spacing_micro,
                R.dimen.sushi_spacing_micro,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_macro
            )
            else -> UpdateLocationPromptFragment.getSpacingConfiguration()
        }
    }
}
