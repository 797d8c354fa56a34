/*
 * Decodes a Base64 literal into the class name that bindFlashService puts in the intent's explicit
 * ComponentName.
 */
package com.oplus.flashbacksdk

import android.util.Base64
import java.nio.charset.StandardCharsets

internal object ServiceComponentNameProvider : Function0<String> {
    override operator fun invoke(): String = String(Base64.decode("Y29tLm9wbHVzLmZsYXNoYmFjay5zZXJ2aWNlLkZsYXNoVmlld3NTZXJ2aWNl", 0), StandardCharsets.UTF_8)
}
