/*
 * Holds one cached thread pool shared by everything that references it.
 */
package com.zalmeza.android.fingerprint.tools

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object b {
    val a: ExecutorService = Executors.newCachedThreadPool()
}
