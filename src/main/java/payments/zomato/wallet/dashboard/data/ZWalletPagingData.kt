/*
 * Describes the paged section of the dashboard, reached through
 * ZWalletDashboardResponseContainer.zWalletPagingData. It carries an optional title, a list of
 * categories, the empty-state content, and PillColorState colours for selected and unselected
 * pills.
 */
package payments.zomato.wallet.dashboard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * titleData overrides a HasRightButton member. Every field is nullable and defaults to null, so
 * callers must handle any missing key.
 */
data class ZWalletPagingData(@SerializedName("empty_state_object")
                             @Expose
                             val tabsEmptyStateData: TabsEmptyStateData? = null,
                             @SerializedName("categories")
                             @Expose
                             val zWalletCategoriesList: List<ZWalletTransactionCategoryData>? = null,
                             @SerializedName("title")
                             @Expose
                             override val titleData: TextData? = null,
                             @SerializedName("selected_pill_state")
                             @Expose
                             val selectedPillState: PillColorState? = null,
                             @SerializedName("unselected_pill_state")
                             @Expose
                             val unSelectedPillState: PillColorState? = null) : HasRightButton, Serializable
