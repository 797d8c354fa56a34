/*
 * Returns a string decoded from a Base64 literal, which ViewsConfiguration.serviceAction uses as
 * the bind intent's action.
 */
package com.oplus.flashbacksdk

import android.util.Base64
import java.nio.charset.StandardCharsets

internal object ServiceActionProvider : Function0<String> {
    override operator fun invoke(): String = String(Base64.decode("b3BsdXMuaW50ZW50LmFjdGlvbi5GTEFTSF9WSUVXU19TRVJWSUNF", 0), StandardCharsets.UTF_8)
}
