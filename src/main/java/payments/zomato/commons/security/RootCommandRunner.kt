/*
 * Runs a command as a child process and returns the lines it writes to standard output; standard
 * error is never read. The companion's three arrays are ready-made commands for callers to pass
 * in, and each call starts, reads and destroys its own process, so nothing is kept between calls.
 */
package payments.zomato.commons.security

import java.io.BufferedReader
import java.io.InputStreamReader

class RootCommandRunner {
    companion object {

        @Suppress("MemberVisibilityCanBePrivate")
        val SU_COMMAND = arrayOf("su")

        @Suppress("MemberVisibilityCanBePrivate")
        val PROCESS_COMMAND = arrayOf("ps", "daemonsu")

        @Suppress("MemberVisibilityCanBePrivate")
        val PROCESS_GREP_COMMAND = arrayOf("sh", "-c", "ps | grep su")

        fun runCommand(command: Array<String>): ArrayList<String>? {
            val commands = ArrayList<String>()
            val process: Process
            try {
                process = Runtime.getRuntime().exec(command)
            } catch (e: Exception) {
                // Null means the process could not be started, for example because the binary is
                // missing; a command that starts but prints nothing gives an empty list instead.
                return null
            }

            val reader = BufferedReader(InputStreamReader(process.inputStream))

            while (true) {
                try {
                    // readLine() returns null at the end of the stream, which fails this non-null
                    // declaration and ends the loop through the catch below
                    val current: String = reader.readLine()
                    commands.add(current)
                } catch (e: Exception) {
                    e.printStackTrace()
                    break
                }
            }
            try {
                reader.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            process.destroy()
            return commands
        }
    }
}
