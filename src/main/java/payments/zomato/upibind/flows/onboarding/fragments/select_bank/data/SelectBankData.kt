package payments.zomato.upibind.flows.onboarding.fragments.select_bank.data

import com.google.gson.annotations.Expose
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The data part of the select-bank response. No JSON keys are known, so Gson reads each field
 * under its own name; each stays null when absent.
 */
class SelectBankData {
    @Expose
    val bankList: ArrayList<Bank>? = null

    @Expose
    val next: NextScreenData? = null

    @Expose
    val errorConfig: String? = null

    @Expose
    val alert: AlertData? = null

    @Expose
    val fab: SelectBankFab? = null
}

/**
 * The select-bank page's floating button; its action is shown as the page's only action item.
 */
class SelectBankFab {
    @Expose
    val actionItemData: ActionItemData? = null
}
