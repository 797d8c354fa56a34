package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

/**
 * The older name of [ScalableViewRenderer], under which some renderers and renderer lists are
 * still declared.
 */
typealias ViewRenderer<DATA, VH> = ScalableViewRenderer<DATA, VH>
