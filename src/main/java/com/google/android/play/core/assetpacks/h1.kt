package com.google.android.play.core.assetpacks

import android.content.Context
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.library.zomato.commonskit.initializers.CommonsAppInitializer

/**
 * The app's global holder, kept under the shrunk name its callers use: the commons initializer the
 * kits call back into (g), the current context (h), one shared instance (e), and a dimension read
 * for Compose (l). The application sets g and h at start.
 */
class h1 {
    companion object {
        /** Reading it before the application sets it throws UninitializedPropertyAccessException. */
        @JvmStatic
        lateinit var g: CommonsAppInitializer

        @JvmField
        var h: Context? = null

        @JvmField
        val e = h1()

        /** The dimension resource id as Dp. */
        @Composable
        @JvmStatic
        fun l(@DimenRes id: Int): Dp = dimensionResource(id)
    }
}
