/*
 * Names two interaction values for this snippet: closing, or viewing similar items.
 */
package com.daldelia.quickdelivery.ui.snippetInteractionEnums

enum class BType150InteractionEnum {
    CLOSE_BUTTON,
    VIEW_SIMILAR
}
