/*
 * Wraps a Material 3 Scaffold whose top bar shows the title, a navigation icon button that calls
 * onBackPressed, and the actions row on a white container. Caller content goes into a full-size
 * Box offset by the scaffold's inner padding, so it sits below the top bar rather than under it.
 */
package com.zomato.ui.common.views.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Scaffold with a top app bar holding a back button; the content is placed in a box
 * padded by the scaffold's inner padding.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolbarScaffold(
    modifier: Modifier = Modifier.fillMaxSize(),
    title: @Composable () -> Unit = ComposableSingletons.emptyTitle,
    onBackPressed: () -> Unit,
    icon: ImageVector = Icons.Filled.ArrowBack,
    actions: @Composable RowScope.() -> Unit = ComposableSingletons.emptyActions,
    content: @Composable BoxScope.() -> Unit
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = title,
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        // With contentDescription null, accessibility services get no spoken label
                        // for this back button from the icon.
                        Icon(icon, contentDescription = null)
                    }
                },
                actions = actions,
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
            )
        }
    ) {
        // it is the PaddingValues the Scaffold computes from its top bar; without padding(it) the
        // content would draw beneath the app bar.
        Box(modifier = Modifier.fillMaxSize().padding(it)) {
            content()
        }
    }
}
