/*
 * Forwards a clicked bank account's click action to the fragment's shared view model. It does
 * nothing if the item, its action or the view model is null.
 */
package payments.zomato.upibind.flows.onboarding.fragments.account_list.views

import payments.zomato.upibind.upiui.bankaccountview.UpiBankAccountViewData
import payments.zomato.upibind.upiui.bankaccountview.ZUpiBankAccountView

class BankAccountClickListener(val fragment: AccountListFragment) : ZUpiBankAccountView.Interaction {


    override fun onClick(item: UpiBankAccountViewData?) {
        item?.clickAction?.run {
            fragment.sharedViewModel?.onActionClicked(this)
        }
    }

}
