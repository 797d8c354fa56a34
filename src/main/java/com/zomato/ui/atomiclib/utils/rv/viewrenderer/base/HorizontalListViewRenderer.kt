package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

/**
 * The plain horizontal list renderer: (renderers, impressionListener, actionListener,
 * viewRendererListener, flag), which is AdapterChange.
 */
typealias HorizontalListViewRenderer = AdapterChange
