/*
 * Shows account settings in Compose: a toolbar scaffold whose back action goes to the host
 * activity, a page header, and a lazy list of the view model's items. When the view is created, it
 * logs a load event tagged with the triggerPage navigation argument. Tapping a row runs that
 * item's own click listener if it has one. Otherwise, the item id chooses an action on the
 * injected AccountNavigator.
 */
package com.zomato.profile.account_settings

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.application.zomato.R
import com.library.zomato.jumbo2.JumboLogger
import com.zomato.ui.common.views.header.PageTextHeader
import com.zomato.ui.common.views.renderZCListItem
import com.zomato.ui.common.views.toolbar.ToolbarScaffold
import com.zomato.ui.navigation.AccountNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AccountSettingsFragment : Hilt_AccountSettingsFragment() {
    /**
     * Reads the fragment's arguments lazily; only triggerPage is used, as the logged event's
     * source.
     */
    private val navArgs: AccountSettingsFragmentArgs by navArgs()
    private val viewModel: AccountSettingsViewModel by viewModels()

    @Inject
    lateinit var settingsNavigator: AccountNavigator

    @Composable
    override
    fun renderContent() {
        ToolbarScaffold(
            onBackPressed = {
                activity?.onBackPressed()
            },
            content = {
                Content()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the fragment's view is created, so a recreated view logs the event again;
        // the three trailing fields are sent empty.
        JumboLogger.trackEvent("Account settings load", navArgs.triggerPage, "", "", "")
    }

    @Composable
    fun Content() {
        val settings = viewModel.items
        val context = LocalContext.current
        Column(
            Modifier
                .fillMaxSize()
                .padding(
                    start = dimensionResource(id = R.dimen.sushi_spacing_base),
                    end = dimensionResource(id = R.dimen.sushi_spacing_base)
                )
        ) {
            PageTextHeader(stringResource(id = R.string.account_settings_title))
            LazyColumn {
                // Each setting becomes one row, rendered from toViewData, with its own click
                // handler.
                items(settings) { setting ->
                    renderZCListItem(
                        data = setting.toViewData(),
                        modifier = Modifier.clickable {
                            val clickListener = setting.clickListener
                            // An item's listener takes priority over the id-based fallback and
                            // receives the composition's Context.
                            if (clickListener != null) {
                                clickListener.invoke(context)
                            } else {
                                // Without a click listener, navigate by the item type
                                when (setting.id) {
                                    // Id 1001 passes this fragment along with the context. Any id
                                    // other than 1001 or 1002 leaves the tap with no effect.
                                    1001 -> {
                                        settingsNavigator.navigateToAccountSettings(context, this@AccountSettingsFragment)
                                    }
                                    // Id 1002 opens login with the context alone.
                                    1002 -> {
                                        settingsNavigator.openLogin(context)
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
