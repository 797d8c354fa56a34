/*
 * Shows a settings screen as a Compose list inside a Hilt-injected fragment. renderContent takes
 * the view model's settings, drops null entries and hands the rest to Content, which draws a page
 * header above a lazy list of rows. A tapped row runs its own click listener with the current
 * context. Otherwise, a row with id 1001 logs a tap event and then navigates to account settings.
 */
package com.zomato.profile.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.viewModels
import com.application.zomato.R
import com.library.zomato.jumbo2.JumboLogger
import androidx.navigation.fragment.findNavController
import com.zomato.profile.data.NitroListItemData
import com.zomato.ui.common.views.renderZCListItem
import com.zomato.ui.common.views.header.PageTextHeader
import com.zomato.ui.common.views.toolbar.ToolbarScaffold
import com.zomato.ui.navigation.AccountNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {
    /**
     * The view model is scoped to this fragment, so its settings list lasts as long as the
     * fragment does.
     */
    private val viewModel: SettingsViewModel by viewModels()

    @Inject
    lateinit var navigationHelper: AccountNavigator

    @Composable
    private fun SettingRow(data: NitroListItemData, onClick: () -> Unit) {
        // The whole list item is clickable, and each row's data is converted to view data when it
        // is drawn.
        renderZCListItem(
            modifier = Modifier.clickable(onClick = onClick),
            data = data.toViewData(),
        )
    }

    @Composable
    fun Content(settings: List<NitroListItemData>) {
        // The context is read here because LocalContext is only readable during composition, while
        // the click lambdas below run later, outside it.
        val context = LocalContext.current
        // Horizontal padding uses the same base spacing dimension on both sides.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(
                        start = dimensionResource(id = R.dimen.sushi_spacing_base),
                        end = dimensionResource(id = R.dimen.sushi_spacing_base),
                    ),
        ) {
            PageTextHeader(headerTitle = stringResource(R.string.settings_title))
            LazyColumn {
                // The index is kept because it is sent with the tap event as the row's position.
                itemsIndexed(settings) { index, setting ->
                    SettingRow(
                        data = setting,
                        onClick = {
                            setting.clickListener?.invoke(context) ?: run {
                                // Entries without their own click handler: id 1001 opens the settings page
                                if (setting.id == 1001) {
                                    // The event is logged before navigating, and the zero-based
                                    // index goes in as text, so a tap on the third row sends "2".
                                    JumboLogger.trackEvent(
                                        "Settings_tab",
                                        "Settings_page",
                                        "",
                                        index.toString(),
                                        "button_tap",
                                    )
                                    // This path is only reached when the row's click listener is
                                    // null or its call returns null, and the destination is given
                                    // "Settings_page" as its argument.
                                    findNavController()
                                        .navigate(
                                            SettingsFragmentDirections.ShowAccountSettings("Settings_page"),
                                        )
                                }
                            }
                        },
                    )
                }
            }
        }
    }

    @Composable
    override fun renderContent() {
        val settings = viewModel.settings
        // If the fragment has no activity, a back press does nothing.
        ToolbarScaffold(
            onBackPressed = {
                activity?.onBackPressedDispatcher?.onBackPressed()
            },
        ) {
            // The contact-sharing slot may be null; null rows are skipped.
            Content(settings.filterNotNull())
        }
    }

    @Preview
    @Composable
    private fun ContentPreview() {
        // The preview uses two sample rows, and only the first one draws a bottom separator.
        Content(
            listOf(
                NitroListItemData(
                    title = "Title",
                    description = "Description",
                    showBottomSeparator = true,
                ),
                NitroListItemData(
                    title = "Title",
                    description = "Description",
                ),
            ),
        )
    }
}
