/*
 * Data carrying list spacing and a nullable flag for inclusion in snapshots.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

interface LoginUiEvent {
    var spacingConfiguration: SpacingConfiguration?
    var shouldIncludeInSnapshot: Boolean?
}
