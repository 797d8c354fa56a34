/*
 * Hides the quick pills on every signal and ignores the Int value, including null.
 */
package com.zomato.chatsdk.activities.fragments

internal class QuickPillsHideHandler(
    private val fragment: ChatMainWindowFragment
) : (Int?) -> Unit {

    override fun invoke(value: Int?) {
            fragment.setQuickPillsVisibility(false)
        }
    }
