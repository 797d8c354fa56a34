/*
 * Three fixed selection states a cell can be in, each a singleton.
 */
package com.zomato.ui.lib.data.cell

sealed class CellState {
    object Unselected : CellState()
    object Selected : CellState()
    object Disabled : CellState()
}
