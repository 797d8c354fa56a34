/*
 * Supplies per-position spacing rules to SpacingHelper by checking the type of the adapter's item
 * at each position. Only image-text type-30 snippets and text-field items opt into offsets. Text
 * fields get qd_margin_20 top and bottom spacing, with padding flags on. Snippets get zero top and
 * bottom spacing and no padding.
 */
package com.daldelia.quickdelivery.ui.screens.gifting

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30

class GiftingItemDecoration(private val adapter: UniversalAdapter) : SpacingHelper() {
    /**
     * Resolved once at construction, so the between-item gap stays fixed for this decoration's
     * lifetime.
     */
    private val defaultSpacing = ResourceHelper.getDimensionOffset(R.dimen.qd_margin_12)
    /**
     * Same gap for every position; shouldApplyOffset decides which positions take it.
     */
    override fun getBetweenSpacing(position: Int): Int? = defaultSpacing

    /**
     * getItem is called up to twice per position here, once for each type check.
     */
    override fun shouldApplyOffset(position: Int): Boolean? {
        return adapter.getItem(position) is ZV2ImageTextSnippetDataType30
                || adapter.getItem(position) is TextFieldData
    }

    override fun getTopSpacing(position: Int): Int? {
        return if (adapter.getItem(position) is TextFieldData) {
            ResourceHelper.getDimensionOffset(R.dimen.qd_margin_20)
        } else {
            0
        }
    }

    override fun getBottomSpacing(position: Int): Int? {
        return if (adapter.getItem(position) is TextFieldData) {
            ResourceHelper.getDimensionOffset(R.dimen.qd_margin_20)
        }
        else {
            0
        }
    }

    override fun shouldApplyTopPadding(position: Int): Boolean? {
        return adapter.getItem(position) is TextFieldData
    }

    override fun shouldApplyBottomPadding(position: Int): Boolean? {
        return adapter.getItem(position) is TextFieldData
    }
}
