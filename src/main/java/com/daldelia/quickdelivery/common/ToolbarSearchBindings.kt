package com.daldelia.quickdelivery.common

import com.calvizo.commonWidgetizedUiKit.databinding.IncludeToolbarSearchBinding

/**
 * Shows title in the search toolbar; null clears it.
 */
fun IncludeToolbarSearchBinding.bindTitle(title: String?) {
    tvToolbarTitle.text = title
}

/**
 * Back is the primary action; the search part of the toolbar (its right icon and the search
 * container) is the secondary one. Listeners set earlier are replaced.
 */
fun IncludeToolbarSearchBinding.bindClickListeners(listener: ClickActionsListener) {
    ivToolbarBack.setOnClickListener { listener.onPrimaryClick() }
    ivToolbarRight.setOnClickListener { listener.onSecondaryClick() }
    searchContainer.setOnClickListener { listener.onSecondaryClick() }
}
