/*
 * Holds the shared information strip rule set and picks the rule that fits a cart amount.
 * findRuleSetForMovement returns a new InformationRuleSet whose title has the amount still needed
 * formatted into it. The stored rule set is left unchanged.
 */
package com.daldelia.quickdelivery.common.helpers

import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip.InformationRuleSet
import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.text.TextData

object InformationStripRules {

    /**
     * Both the height flags and the strip observers in InformationStripHelper read this LiveData.
     */
    val ruleSetLiveData = MutableLiveData<InformationRuleSet>()

    internal fun findRuleSetForMovement(
        movement: Float?,
        informationRuleSet: InformationRuleSet?
    ): InformationRuleSet? {
        if (movement == null) return null
        // After the search this holds the matched rule's position, or the last index (-1 for no
        // rules) when nothing matched.
        var ruleIndex = -1
        val ruleSet =
            informationRuleSet?.ruleSet?.firstOrNull { informationRule ->
                ruleIndex++
                // A rule with equal bounds matches only that exact amount
                if (informationRule.upperMov == informationRule.lowerMov) {
                    movement == informationRule.lowerMov
                } else {
                    // Bounds are half-open, e.g. rules 0–199 and 199–499 send 199.0 to the second.
                    movement >= informationRule.lowerMov && movement < informationRule.upperMov
                }
            }

        // Check if fallBack title is present then the informationStrip would be visible
        // although ruleset is null
        val finalRuleSet =
            if (ruleSet != null) {
                ruleSet
            } else {
                if (informationRuleSet?.title?.text.isNullOrBlank()) {
                    // title String is empty or null so using information strip is not possible.
                    return null
                }
                // The parent set is used as a fallback, so its own upperMov drives the formatted
                // value.
                informationRuleSet
            }

        if (finalRuleSet != null) {
            // The amount still needed, clamped at zero and truncated, e.g. upperMov 199 and
            // movement 150.5 give 48.
            val value = (finalRuleSet.upperMov - movement).coerceAtLeast(0.0f).toInt()
            val title: TextData? = finalRuleSet.title?.let {
                try {
                    // The Gson round trip gives a separate TextData, so setting its text below
                    // does not change the stored rule's title; on any failure the title becomes
                    // null.
                    val titleJson = Gson().toJson(it, TextData::class.java)
                    val titleTextData: TextData? =
                        Gson().fromJson(titleJson, TextData::class.java)

                    titleTextData
                } catch (e: Exception) {
                    null
                }
            }

            // The original title text is the format pattern, e.g. a pattern containing %d with
            // value 48 puts 48 in place of %d.
            title?.text = String.format(finalRuleSet.title?.text.orEmpty(), value)
            return InformationRuleSet(
                title,
                finalRuleSet.image,
                ruleIndex,
                finalRuleSet.layoutConfig,
                finalRuleSet.animationData,
                lowerMov = finalRuleSet.lowerMov,
                upperMov = finalRuleSet.upperMov
            )
        }
        return null
    }

}
