package com.library.zomato.ordering.home

/**
 * A screen model that lists restaurant snippets and keeps their bookmark state in step: bookmark
 * results come to it through a BookmarkListenerAdapter built on it.
 */
interface HomeSnippetActionHandler : BookmarkStateListener
