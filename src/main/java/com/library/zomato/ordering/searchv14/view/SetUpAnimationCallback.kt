/*
 * Resumes the hosting activity's postponed enter transition when invoked for this fragment.
 */
package com.library.zomato.ordering.searchv14.view

private class SetUpAnimationCallback(private val fragment: AutoSuggestionTabsFragment): () -> Unit {
    override fun invoke() {
        fragment.activity?.supportStartPostponedEnterTransition()
    }
}
