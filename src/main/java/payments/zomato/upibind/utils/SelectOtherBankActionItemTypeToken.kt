/*
 * Subclass that keeps SelectOtherBankActionItem as a runtime type, so Gson can deserialize JSON
 * into it.
 */
package payments.zomato.upibind.utils

import com.google.gson.reflect.TypeToken
import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.SelectOtherBankActionItem

class SelectOtherBankActionItemTypeToken : TypeToken<SelectOtherBankActionItem>()
