package androidx.camera.camera2.internal

import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient

// Cases 2 and 3 of e.run (e.kt): library internals under R8 names that can't compile against the real
// libraries (facebook-login CustomTabLoginMethodHandler.i, a package-private/obfuscated member; firebase
// concurrent executor f.a and completer g.b). Nothing in the source constructs e; the libraries post their
// own runnables. Moved unchanged, outside the build; e.kt keeps 0, 1, 4-6 and else.

            2 -> {
                val handler = b as CustomTabLoginMethodHandler
                val request = c as LoginClient.Request
                val values = d as Bundle
                // If i or the first n throws FacebookException, n runs again with null values and
                // the exception.
                try {
                    handler.i(values, request)
                    handler.onComplete(request, values, null)
                } catch (exception: FacebookException) {
                    handler.onComplete(request, null, exception)
                }
            }
            3 -> {
                val executorService = b as com.google.firebase.concurrent.f
                val task = c as Runnable?
                val completer = d as com.google.firebase.concurrent.g.b?
                executorService.a.execute(j(task, 26, completer))
            }
