package com.zomato.ui.atomiclib.utils.rv.viewrenderer

/**
 * The name some view holders use for ActionListener (onShow / onHide).
 */
typealias ViewVisibilityListener = ActionListener
