package com.library.zomato.ordering.utils

import java.net.IDN
import java.net.InetAddress
import java.util.Locale

// Members of HostUtils (HostUtils.kt) as first written that are copies of library internals the
// shrinker merged into it: kotlinx.coroutines' segment cast (internal Segment and its CLOSED
// marker) and OkHttp's host canonicalization (toCanonicalHost, with its private IPv6 decoder, the
// okio Buffer writes and its lower-casing helper, through shrunk one-letter names). No project code
// calls them; OkHttp's public okhttp3.internal.toCanonicalHost does the same job. Moved here
// unchanged so that HostUtils compiles (its indicatorTypeToCode is used by SearchSnippetCurator);
// this file stays outside the build.

// Wrapped in an object only so that the file parses; it still names shrunk library members.
@Suppress("unused")
internal object HostUtilsLibraryInternals {
        @JvmStatic
        fun toSegment(value: Any?): kotlinx.coroutines.internal.x<*> {
            // This is an identity check against the f.a marker. That value carries no segment, so
            // it fails here with a clear message rather than at the cast below.
            if (value === kotlinx.coroutines.internal.f.a) {
                throw IllegalStateException("Does not contain segment")
            }
            @Suppress("UNCHECKED_CAST")
            return value as kotlinx.coroutines.internal.x<*>
        }

        @JvmStatic
        fun canonicalizeHost(host: String): String? {
            // If the host contains a colon, it must be IPv6. Otherwise it's IPv4 or a canonical hostname.
            return when {
                host.contains(":") -> {
                    // The bracketed form such as "[::1]" is parsed without its brackets. An
                    // unparsable address returns null.
                    val addressBytes = if (host.startsWith("[") && host.endsWith("]")) {
                        okhttp3.internal.b.a(1, host.length - 1, host)
                    } else {
                        okhttp3.internal.b.a(0, host.length, host)
                    } ?: return null
                    val inetAddress = InetAddress.getByAddress(addressBytes)
                    val address = inetAddress.address
                    when {
                        address.size == 16 -> {
                            // Go through the address looking for the longest run of 0s. Each group
                            // is 2 bytes. A run must be longer than one group, and of equal runs
                            // the first one is used.
                            var longestRunOffset = -1
                            var longestRunLength = 0
                            var i = 0
                            while (i < address.size) {
                                var currentRunOffset = i

                                while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                                    i += 2
                                }

                                // For 2001:db8:0:0:1:0:0:1 the zero runs are at byte offsets 4 and
                                // 10, each 4 bytes long. Offset 4 wins, giving 2001:db8::1:0:0:1.
                                val currentRunLength = i - currentRunOffset
                                if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                                    longestRunOffset = currentRunOffset
                                    longestRunLength = currentRunLength
                                }

                                // Steps over the non-zero group that ended the run. If the run
                                // reached byte 16, this moves past the end instead.
                                i += 2
                            }

                            val result = okio.e()

                            i = 0
                            while (i < address.size) {
                                // The whole zero run collapses to a single ':'. The next group
                                // adds its own leading ':', so the run shows as "::".
                                if (i == longestRunOffset) {
                                    result.r0(':'.code)
                                    i += longestRunLength
                                    // A run that reaches byte 16 has no group after it, so the
                                    // second ':' is written here. All zeros become "::", and ::1
                                    // comes out as "::1".
                                    if (i == 16) result.r0(':'.code)
                                } else {
                                    if (i > 0) result.r0(':'.code)
                                    val emptyBytes = okhttp3.internal.g.a_5
                                    // Bytes are signed, so each one is masked with 0xff before
                                    // combining. 0x0d, 0xb8 gives 0x0db8 (3512); unmasked, 0xb8
                                    // would be -72.
                                    var group = ((address[i].toInt() and 0xff) shl 8) or
                                            (address[i + 1].toInt() and 0xff)

                                    result.y0(group)
                                    i += 2
                                }
                            }
                            result.B()
                        }
                        // A 4-byte address is emitted in dotted form.
                        address.size == 4 -> inetAddress.hostAddress
                        else -> throw AssertionError("Invalid IPv6 address: '$host'")
                    }
                }

                else ->
                    try {
                        // IDN.toASCII throws IllegalArgumentException on input it rejects, and
                        // that exception becomes null below.
                        val result = okhttp3.internal.i.h(IDN.toASCII(host), Locale.US)
                        when {
                            result.isEmpty() -> null
                            else -> {
                                val regex = okhttp3.internal.b.a
                                when {

                                    // Check for invalid characters.
                                    result.any {
                                        // Rejects control characters, DEL and anything non-ASCII,
                                        // plus space and the listed delimiters.
                                        it.code <= 0x1f ||
                                                it.code >= 0x7f ||
                                                " #%/:?@[\\]".indexOf(it) != -1
                                    } -> null
                                    else -> {
                                        // The whole host must be 1 to 253 characters, and each
                                        // dot-separated label 1 to 63.
                                        var allOk = result.length in 1..253

                                        if (allOk) {
                                            var offset = 0
                                            while (true) {
                                                // For "a.b." the labels "a" and "b" pass and the
                                                // trailing dot stops the loop, so the name is kept
                                                // with its dot.
                                                val dot = result.indexOf('.', startIndex = offset)
                                                val length = when (dot) {
                                                    -1 -> result.length - offset
                                                    else -> dot - offset
                                                }
                                                // An empty label, from a leading dot or "a..b", has
                                                // length 0 and fails here.
                                                if (length !in 1..63) {
                                                    allOk = false
                                                    break
                                                }
                                                // The end of the string, or a trailing dot, ends the check.
                                                if (dot == -1 || dot == result.length - 1) {
                                                    break
                                                }
                                                offset = dot + 1
                                            }
                                        }
                                        if (allOk) result else null
                                    }
                                }
                            }
                        }
                    } catch (_: IllegalArgumentException) {
                        null
                    }
            }
        }
}
