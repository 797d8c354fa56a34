package com.application.zomato.newRestaurant.view

import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.newRestaurant.interactions.RestaurantActions
import com.application.zomato.newRestaurant.obp.ObpBaseFragment
import com.application.zomato.newRestaurant.tabs.RestaurantPagerAdapter
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.application.zomato.review.display.listeners.ReviewSearchCallback
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.views.genericbottomsheet.BottomSheetInteractionListener
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.ui.atomiclib.data.interfaces.ActionItemListener
import com.zomato.ui.android.tabs.customtablayout.TabItemData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction

class ResMenuCartActivity : MenuCartActivity(), RestaurantActions, ActionItemListener,
                            TabItemData.TabFragmentPagerAdapter, ReviewDisplayFragment.FilterProvider,
                            RestaurantPagerAdapter.TabBundleProvider, ReviewSearchCallback,
                            GenericBottomSheet.GenericBottomSheetListener, BottomSheetInteractionListener,
                            ResMenuViewModelImpl.ResMenuInteraction,
                            NavigationActionSheet.RestaurantInteractionProvider,
                            MenuTabFragment.ToolbarProvider,
                            TabSnippetInteraction {

    var animatorSet: AnimatorSet? = null

    var lastTabPosition = 0


    companion object {
        // Builds the launch intent; init mode 1 (from cart) opens CartActivity instead of the menu.
        @JvmStatic
        fun createIntent(context: Context, bundle: Bundle, mode: Int, flow: ResMenuInitModel.Flow, additionalIntentFlags: Int?): Intent {
            val intent: Intent
            if (flow == ResMenuInitModel.Flow.MENU) {
                // Tracing starts only for the MENU flow, before the activity exists, so launch
                // time is included.
                PerfTraceManager.startTrace("MENU_STARTED")
                JumboPerfTrace.startTrace("MENU_STARTED")
            }

            val menuClass: Class<*>
            // A missing "init_mode" reads as 0, which opens this activity.
            val initMode = bundle.getInt("init_mode")
            if (initMode == 1) {
                menuClass = CartActivity::class.java
            } else {
                menuClass = ResMenuCartActivity::class.java
            }
            intent = Intent(context, menuClass)
            intent.putExtra("init_flow", flow)
            intent.putExtra("init_model", MenuCartActivity.buildInitModel(initMode, bundle))
            // The plural query-params key wins; the singular key is used only when it is absent,
            // and an empty string when both are missing.
            val resMenuInitModel = ResMenuInitModel(mode, flow, bundle.getString(OrderUtils.queryParamsKey, bundle.getString(OrderUtils.queryParamKey, "")))
            intent.putExtra("res_menu_init_model", resMenuInitModel)
            if (flow != ResMenuInitModel.Flow.DINING) {
                // Defaults to 0 when the bundle has no restaurant id.
                intent.putExtra("res_id", bundle.getInt("res_id", 0))
            }
            if (flow == ResMenuInitModel.Flow.REVIEW) {
                intent.putExtra(ObpBaseFragment.SUPPORT_BUNDLE_KEY, bundle)
            }
            // Runs last, so any bundle key with the same name (such as "res_id") overwrites the
            // extra set above, and the DINING flow still carries "res_id" if the bundle has one.
            intent.putExtras(bundle)
            additionalIntentFlags?.run {
                // Assignment replaces every existing flag rather than adding to them. When null,
                // the intent keeps its default flags.
                intent.flags = additionalIntentFlags
            }
            return intent
        }
    }

}
