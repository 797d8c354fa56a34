package payments.zomato.upibind.network

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.zomato.commons.network.GsonHelper
import payments.zomato.upibind.utils.ExceptionTracker

class UpiJson
{
    companion object Parser
    {
        private val gson: Gson = GsonHelper.getGson("upi_network")

        // Returns null when json is null, or when parsing throws JsonParseException after that
        // exception is reported. Other exceptions propagate. The result has the type of clazz.
        fun <T> fromJson(clazz: Class<T>?, json: String?): T?
        {
            if(json == null) return null
            var any:T? = null
            try
            {
                any = gson.fromJson(json, clazz)
            }
            catch (e: JsonParseException)
            {
                ExceptionTracker.reportException(e, null)
            }
            return any
        }
    }
}
