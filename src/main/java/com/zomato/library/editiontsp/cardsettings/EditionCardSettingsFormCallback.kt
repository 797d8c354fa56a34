package com.zomato.library.editiontsp.cardsettings

import com.zomato.library.editiontsp.misc.helpers.EditionSnippetInteractionDelegate

/**
 * What the card settings presenter needs from its form: the adapter holding the form rows, a check
 * of one field's value against the form's saved state, and the apply button's enabled state.
 */
interface EditionCardSettingsFormCallback : EditionSnippetInteractionDelegate.AdapterProvider {
    /** True when [value] for the field [id] leaves the apply button disabled. */
    fun isFormDirty2(id: String, value: String): Boolean

    fun setApplyButtonEnabled(enabled: Boolean)
}
