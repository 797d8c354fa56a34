/*
 * Hosts the generic cart screen. It reads a GenericCartInitModel from the launching intent, then
 * shows GenericCartFragment either as a bottom sheet or inside the holder container, depending on
 * pageType. Activity results are forwarded to that fragment, and the activity finishes when the
 * cart reports that it was dismissed. An action item stored through onAction takes over the back
 * button.
 */
package com.application.zomato.genericcart

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.library.zomato.ordering.views.genericbottomsheet.BottomSheetInteractionListener
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.zdatakit.utils.AppIntentUtils

class GenericCartActivity :
    BaseActivity(),
    GenericCartFragment.InteractionListener,
    BottomSheetInteractionListener {
    /**
     * Set in onCreate; it stays null when the intent has no model under INIT_MODEL_KEY, and a null
     * model takes the full-screen path.
     */
    private var initModel: GenericCartInitModel? = null
    private var fragment: GenericCartFragment? = null
    private var actionItem: ActionItemData? = null

    override fun getTheme(): Resources.Theme {
        val theme = super.getTheme()
        // If the theme is requested before onCreate assigns initModel, the null model also gets
        // the no-action-bar style; only a bottom-sheet pageType skips it.
        if (initModel?.pageType != PAGE_TYPE_BOTTOM_SHEET) {
            theme.applyStyle(R.style.AppTheme_NoActionBar, true)
        }
        return theme
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAction(actionItem: ActionItemData?) {
        this.actionItem = actionItem
    }

    override fun onBackPressed() {
        // Once onAction stores an item, every back press resolves that item instead of closing the
        // screen. Passing null to onAction restores the default back handling.
        actionItem?.let {
            resolveActionItem(this, it, null)
            return
        }
        super.onBackPressed()
    }

    override fun onActionClick(data: ActionItemData) {
        // Dismissal is routed through onBackPressed, so a stored action item wins over closing the
        // page; other action types are ignored.
        when (data.actionType) {
            "dismiss_page" -> onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so any getTheme call made during the base setup already
        // sees the page type.
        initModel = intent.extras?.getSerializable(INIT_MODEL_KEY) as? GenericCartInitModel
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_holder)
        fragment = GenericCartFragment().apply {
            arguments = Bundle().apply { putSerializable(INIT_MODEL_KEY, initModel) }
        }.also {
            // A bottom-sheet page is shown as a dialog through show(); any other page is committed
            // into fragment_holder_container under the same tag.
            if (initModel?.pageType == PAGE_TYPE_BOTTOM_SHEET) {
                it.show(supportFragmentManager, CART_FRAGMENT_TAG)
            } else {
                supportFragmentManager.beginTransaction().apply {
                    add(R.id.fragment_holder_container, it, CART_FRAGMENT_TAG)
                    commit()
                }
            }
        }
    }

    companion object {
        const val CART_FRAGMENT_TAG: String = "GenericCartFragment"
        const val INIT_MODEL_KEY: String = "init_model"
        const val PAGE_TYPE_BOTTOM_SHEET: String = "bottomSheet"
    }

    override fun onExtrasUpdated(dataMap: LinkedHashMap<*, *>?) {}

    override fun onSheetStateChanged(isExpanded: Boolean, currentSheetData: GenericBottomSheetData?) {}
    override fun onGenericCartDismissed() {
        // The activity finishes only if it is not already gone.
        if (!AppIntentUtils.isActivityGone(this)) {
            finish()
        }
    }
}
