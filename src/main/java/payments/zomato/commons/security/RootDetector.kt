/*
 * Decides whether the device looks rooted by running a fixed series of checks and stopping at the
 * first one that matches. isDeviceRooted probes binaries on PATH, known packages, build tags,
 * running services, processes and tasks, fixed su file paths, and shell command output, using
 * fileExists and runSuCheck as helpers and RootCommandRunner for some commands. Each match is
 * passed to the optional callback and returned as a Rooted result with a reason code, and
 * Rooted(false) is returned when nothing matches. The order of the checks decides which reason
 * code is reported when several would match.
 */
package payments.zomato.commons.security

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import payments.zomato.wallet.WalletSecurity

object RootDetector {

    /**
     * Any exception from the file check, such as a SecurityException, is folded into false, so
     * false means either absent or not checkable.
     */
    fun fileExists(path: String): Boolean {
        return try {
            File(path).exists()
        } catch (ignored: Exception) {
            false
        }
    }

    // Runs the given command and reports whether its output mentions "daemonsu".
    fun runSuCheck(command: ArrayList<String>): Boolean {
        // The streams are declared outside the try so that the finally block can close whichever
        // of them were opened; readLine holds the result and stays false on any failure.
        var inputStream: InputStream? = null
        var readLine = false
        var byteArrayOutputStream: ByteArrayOutputStream? = null
        try {
            // Only standard output is read, and standard error is not merged into it, so error
            // text from the command is never searched.
            inputStream = ProcessBuilder(command).start().inputStream
            byteArrayOutputStream = ByteArrayOutputStream()
            val buffer = ByteArray(4096)
            while (true) {
                // Reads in 4096-byte chunks until read returns -1 at end of stream, collecting
                // everything before matching, so a "daemonsu" split across two chunks is still
                // found.
                val read = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                byteArrayOutputStream.write(buffer, 0, read)
            }
            if (String(
                    byteArrayOutputStream.toByteArray(), Charsets.UTF_8
                ).contains("daemonsu"))
                readLine = true
        } catch (e: IOException) {
            // An IOException, for example when the command cannot be started, leaves readLine
            // false, so a failed run reads as not rooted.
            e.printStackTrace()
        } finally {
            // Errors while closing are swallowed so they cannot change the result already
            // computed.
            try {
                inputStream?.close()
                byteArrayOutputStream?.close()
            } catch (ignored: Exception) {
            }
        }
        return readLine
    }

    /**
     * For most checks the callback receives the same result just before it is returned; the
     * services, processes and tasks scans may call it once per matching entry before their single
     * return.
     */
    fun isDeviceRooted(
        context: Context, callback: ((RootDetectionResult.Rooted) -> Unit)? = null
    ): RootDetectionResult.Rooted {

        // PATH is split on colons, so "/sbin:/system/bin" gives two directories, each checked for
        // both "su" and "busybox".
        val pathArrayList = System.getenv("PATH").split(":".toRegex()).toTypedArray()
        for (fileName in pathArrayList) {
            val pathToCheck1 = File(fileName, "su")
            val pathToCheck2 = File(fileName, "busybox")
            if (pathToCheck1.exists() || pathToCheck2.exists()) {
                callback?.invoke(
                    RootDetectionResult.Rooted(true, RootDetectionRootedReasonCode.BINARIES_EXISTS)
                )
                return RootDetectionResult.Rooted(true, RootDetectionRootedReasonCode.BINARIES_EXISTS)
            }
        }

        val packagesToCheck = WalletSecurity.rootPackages
        val packageManager = context.packageManager
        for (i in packagesToCheck.indices) {
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // so reaching the next line means the package exists.
                packageManager.getPackageInfo(packagesToCheck[i]!!, 0)
                callback?.invoke(
                    RootDetectionResult.Rooted(true, RootDetectionRootedReasonCode.PACKAGES_EXISTS)
                )
                return RootDetectionResult.Rooted(true, RootDetectionRootedReasonCode.PACKAGES_EXISTS)
            } catch (e: PackageManager.NameNotFoundException) {
                // Ignored
            }
        }

        // Build.TAGS can be null, and comparing the safe-call result with true makes null count as
        // no match.
        if (Build.TAGS?.contains("test-keys") == true) {
            callback?.invoke(
                RootDetectionResult.Rooted(true, RootDetectionRootedReasonCode.TEST_KEY_EXISTS)
            )
            return RootDetectionResult.Rooted(true, RootDetectionRootedReasonCode.TEST_KEY_EXISTS)
        }

        var rootPid = false
        val activityManager = context.getSystemService("activity") as ActivityManager
        // At most 300 running services are examined.
        val rs = activityManager.getRunningServices(300)
        if (rs != null) {
            for (r in rs.indices) {
                val processName = rs[r].process
                if (processName.contains("fridaserver") || processName.contains("supersu") || processName.contains(
                        "superuser"
                    )
                ) {
                    callback?.invoke(
                        RootDetectionResult.Rooted(
                            true, RootDetectionRootedReasonCode.ROOT_PROCESSES_EXISTS
                        )
                    )
                    // The loop keeps scanning after a match, so the flag defers the return until
                    // every service has been seen.
                    rootPid = true
                }
            }
        }
        if (rootPid)
            return RootDetectionResult.Rooted(
                true, RootDetectionRootedReasonCode.ROOT_PROCESSES_EXISTS
            )

        // A match on any one of the three fixed paths is enough for ROOT_METHOD_1.
        if (fileExists(
                "/system/app/Superuser.apk"
            ) || fileExists("/system/xbin/su") || fileExists("/system/bin/su")
        ) {
            callback?.invoke(
                RootDetectionResult.Rooted(true, RootDetectionRootedReasonCode.ROOT_METHOD_1)
            )
            return RootDetectionResult.Rooted(true, RootDetectionRootedReasonCode.ROOT_METHOD_1)
        }

        for (app in context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)) {
            // The test is a substring match, so any package name containing either word counts,
            // not only exact names.
            if (app.packageName.contains("supersu") || app.packageName.contains(
                    "superuser"
                )
            ) {
                callback?.invoke(
                    RootDetectionResult.Rooted(true, RootDetectionRootedReasonCode.ROOT_METHOD_2)
                )
                return RootDetectionResult.Rooted(true, RootDetectionRootedReasonCode.ROOT_METHOD_2)
            }
        }

        var processState = false
        // runningAppProcesses can be null, in which case this check is skipped.
        val procList = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        if (procList != null) {
            for (p in procList.indices) {
                val process = procList[p].processName
                if (process.contains("supersu") || process.contains("superuser")) {
                    processState = true
                    callback?.invoke(
                        RootDetectionResult.Rooted(
                            true, RootDetectionRootedReasonCode.ROOT_METHOD_3
                        )
                    )
                }
            }
        }
        if (processState)
            return RootDetectionResult.Rooted(true, RootDetectionRootedReasonCode.ROOT_METHOD_3)

        RootCommandRunner()
        val commandToRun = RootCommandRunner.PROCESS_COMMAND
        // A null result skips this check; otherwise each returned line is searched for "daemonsu".
        val commandToExecList = RootCommandRunner.runCommand(commandToRun)
        if (commandToExecList != null) {
            for (j in commandToExecList.indices) {
                val s = commandToExecList[j]
                if (s.contains("daemonsu")) {
                    callback?.invoke(
                        RootDetectionResult.Rooted(
                            true, RootDetectionRootedReasonCode.ROOT_METHOD_4
                        )
                    )
                    return RootDetectionResult.Rooted(
                        true, RootDetectionRootedReasonCode.ROOT_METHOD_4
                    )
                }
            }
        }

        RootCommandRunner()
        val commandToFind = RootCommandRunner.SU_COMMAND
        // Success here only means the process could be started; it is destroyed at once without
        // reading output, and any exception, such as the command not being found, counts as not
        // executed.
        val executed = try {
            val execute = Runtime.getRuntime().exec(commandToFind)
            execute.destroy()
            true
        } catch (e: Exception) {
            false
        }
        if (executed) {
            callback?.invoke(
                RootDetectionResult.Rooted(
                    true, RootDetectionRootedReasonCode.ROOT_METHOD_5
                )
            )
            return RootDetectionResult.Rooted(true, RootDetectionRootedReasonCode.ROOT_METHOD_5)
        }

        RootCommandRunner()
        val suResult = RootCommandRunner.PROCESS_GREP_COMMAND
        val runCommand = RootCommandRunner.runCommand(suResult)
        if (runCommand != null) {
            for (j in runCommand.indices) {
                val s: String = runCommand[j]!!
                // This is a prefix test, so any returned line whose text begins with those two
                // letters counts.
                if (s.startsWith("su")) {
                    callback?.invoke(
                        RootDetectionResult.Rooted(
                            true, RootDetectionRootedReasonCode.ROOT_METHOD_6
                        )
                    )
                    return RootDetectionResult.Rooted(
                        true, RootDetectionRootedReasonCode.ROOT_METHOD_6
                    )
                }
            }
        }

        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // At most 300 tasks are examined.
        val rv = am.getRunningTasks(300)
        var f1 = false
        for (i in rv.indices) {
            val componentInfo = rv[i].baseActivity
            // baseActivity may be null, and the safe calls compared with true turn null into no
            // match.
            if (componentInfo?.flattenToString()?.contains("supersu") == true || componentInfo?.flattenToString()
                    ?.contains("superuser") == true
            ) {
                callback?.invoke(
                    RootDetectionResult.Rooted(true, RootDetectionRootedReasonCode.ROOT_METHOD_7)
                )
                f1 = true
            }
        }
        if (f1)
            return RootDetectionResult.Rooted(true, RootDetectionRootedReasonCode.ROOT_METHOD_7)


        // The listing is first run through "sh -c", so the shell interprets the command string,
        // and its output is searched for "daemonsu".
        var tempStorage = ArrayList<String>()
        tempStorage.add("sh")
        tempStorage.add("-c")
        tempStorage.add("ls -l /system/xbin/")
        if (runSuCheck(tempStorage)) {
            callback?.invoke(
                RootDetectionResult.Rooted(true, RootDetectionRootedReasonCode.ROOT_METHOD_8)
            )
            return RootDetectionResult.Rooted(true, RootDetectionRootedReasonCode.ROOT_METHOD_8)
        }

        // The same listing is then run directly without a shell, and a match here is reported as
        // ROOT_METHOD_9.
        tempStorage = ArrayList()
        tempStorage.add("ls")
        tempStorage.add("-l")
        tempStorage.add("/system/xbin/")
        if (runSuCheck(tempStorage)) {
            callback?.invoke(
                RootDetectionResult.Rooted(true, RootDetectionRootedReasonCode.ROOT_METHOD_9)
            )
            return RootDetectionResult.Rooted(true, RootDetectionRootedReasonCode.ROOT_METHOD_9)
        }

        // Reached only when every check above found nothing.
        return RootDetectionResult.Rooted(false)
    }
}
