/*
 * Holds no-op composable lambdas that ToolbarScaffold uses as defaults for its title and actions
 * slots.
 */
package com.zomato.ui.common.views.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** Empty default slots used by [ToolbarScaffold]. */
internal object ComposableSingletons {
    val emptyTitle: @Composable () -> Unit = {}

    val emptyActions: @Composable RowScope.() -> Unit = {}
}
