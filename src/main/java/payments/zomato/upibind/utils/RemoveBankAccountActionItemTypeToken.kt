/*
 * Captures the RemoveBankAccountActionItem type so Gson can deserialize JSON into it.
 */
package payments.zomato.upibind.utils

import com.google.gson.reflect.TypeToken
import payments.zomato.upibind.flows.manage.data.RemoveBankAccountActionItem

class RemoveBankAccountActionItemTypeToken :
    TypeToken<RemoveBankAccountActionItem>()
