package com.zomato.ui.common

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.zomato.ui.android.baseClasses.BaseActivity

abstract class BaseComposeActivity : BaseActivity() {

    /**
     * This is final, so subclasses put their setup in onComposeReady. It runs after
     * super.onCreate, so the base activity setup is done first.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onComposeReady()
    }

    // Hook for subclasses, called at the end of onCreate.
    open fun onComposeReady() {}

    // Shows the content inside the app theme on a surface coloured with the theme background.
    fun setContent(content: @Composable () -> Unit) {
        // Passing parent = null creates a composition with no parent context.
        setContent(parent = null) {
            ZomatoTheme {
                Surface(color = MaterialTheme.colorScheme.background) {
                    content()
                }
            }
        }
    }
}
