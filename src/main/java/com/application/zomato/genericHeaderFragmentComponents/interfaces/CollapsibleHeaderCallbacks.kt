/*
 * Contract for a collapsible header: it supplies a listener for app-bar offset changes, reports
 * the current offset ratio, and binds header snippet data with its click handling.
 */
package com.application.zomato.genericHeaderFragmentComponents.interfaces

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.home.SnippetClickHandler
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data

interface CollapsibleHeaderCallbacks {

    /**
     * The three lambdas are handed to the implementation to invoke; the returned listener may be
     * null, so callers must cope with having nothing to attach.
     */
    fun getAppBarLayoutOffsetListener(
        onOffsetStart: () -> Unit,
        onOffsetEnd: () -> Unit,
        isCustomConditionApplicable: () -> Boolean
    ): AppBarLayout.OnOffsetChangedListener?

    fun getCurrentOffsetRatio(): Float

    fun setupHeaderData(
        snippetClickHandler: SnippetClickHandler?,
        lifeCycleOwner: View,
        headerSnippetData: HeaderSnippetType1Data,
        headerClickListener: View.OnClickListener
    )
}
