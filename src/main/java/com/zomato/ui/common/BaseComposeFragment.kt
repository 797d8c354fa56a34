/*
 * Hosts a Compose UI inside a fragment: onCreateView builds a full-size ComposeView whose content
 * is the subclass's renderContent wrapped in ZomatoTheme. onCreateView is final, so subclasses
 * supply their UI only through renderContent. The observe helper lets subclasses collect flows for
 * as long as the fragment's view exists.
 */
package com.zomato.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zomato.android.zcommons.baseClasses.BaseFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseComposeFragment : BaseFragment() {

    private val navController by lazy {
        findNavController()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setContent {
                ZomatoTheme {
                    renderContent()
                }
            }
        }
    }

    /**
     * Composed inside ZomatoTheme only, with no Surface around it, so any background has to come
     * from the subclass.
     */
    @Composable
    abstract fun renderContent()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    // Collects the flow on the view lifecycle scope and hands every value to block.
    protected inline fun <T> observe(flow: Flow<T>, crossinline block: (T) -> Unit) {
        // viewLifecycleOwner exists only between onCreateView and onDestroyView, so call this from
        // onViewCreated or later; the collection is cancelled when the view is destroyed.
        flow.onEach { block(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
