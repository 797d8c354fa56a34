package com.library.zomato.ordering.utils

// Members of CommonUtils2 (CommonUtils2.kt) as first written that are copies of Firestore SDK
// internals the shrinker merged into it: decoding and encoding a resource path in the local
// store's ordered key format. Firestore is not among the app's libraries and no project code calls
// them, so the path is a plain list of segments here (the SDK's ResourcePath / BasePath) and the
// SDK's hard assertion is [hardAssert] below.
@Suppress("unused")
internal object CommonUtils2LibraryInternals {
        @JvmStatic
        fun decodeResourcePath(path: String): List<String> {
            // Every valid encoding ends with the two-char terminator, so shorter input is
            // rejected.
            hardAssert(path.length >= 2, "Invalid path \"%s\"", path)
            val segments: List<String>
            // Length 2 is valid only as the bare terminator, which stands for the empty path.
            if (path.length == 2) {
                hardAssert(
                    path[0] == 1.toChar() && path[1] == 1.toChar(),
                    "Non-empty path \"%s\" had length 2",
                    path
                )
                segments = emptyList()
            } else {
                // last is the final index at which an escape char can still have a following char.
                val last = path.length - 2
                val components = ArrayList<String>()
                val buffer = StringBuilder()
                var componentStart = 0
                while (componentStart < path.length) {
                    val componentEnd = path.indexOf('\u0001', componentStart)
                    // No escape char left, or one with no char after it, means the input is
                    // malformed.
                    if (componentEnd < 0 || componentEnd > last) {
                        throw IllegalArgumentException("Invalid encoded resource path: \"$path\"")
                    }
                    // In bounds because componentEnd <= length - 2.
                    val next = path[componentEnd + 1]
                    when (next) {
                        '\u0001' -> {
                            // Separator
                            var segment = path.substring(componentStart, componentEnd)
                            // buffer holds text from earlier escapes in the same segment; it is
                            // joined with the final piece, then reset.
                            if (buffer.length != 0) {
                                buffer.append(segment)
                                segment = buffer.toString()
                                buffer.setLength(0)
                            }
                            components.add(segment)
                        }
                        '\u0010' -> {
                            // Nul character
                            buffer.append(path.substring(componentStart, componentEnd))
                            buffer.append('\u0000')
                        }
                        '\u0011' ->
                            // Escaped escape character
                            buffer.append(path.substring(componentStart, componentEnd + 1))
                        else ->
                            throw IllegalArgumentException("Invalid encoded resource path: \"$path\"")
                    }
                    // Skips both chars of the escape pair.
                    componentStart = componentEnd + 2
                }
                segments = components
            }
            // With no segments, the shared empty path is returned rather than a new one.
            return if (segments.isEmpty()) {
                emptyList()
            } else segments
        }

        @JvmStatic
        fun encodeResourcePath(resourcePath: List<String>): String? {
            val result = StringBuilder()
            var i = 0
            val length = resourcePath.size
            while (i < length) {
                // A separator goes between segments, and only once the output is non-empty.
                if (result.length > 0) {
                    result.append('\u0001')
                    result.append('\u0001')
                }
                val segment = resourcePath[i]
                // Escape the foundational escape character.
                var j = 0
                val segmentLength = segment.length
                while (j < segmentLength) {
                    val c = segment[j]
                    when (c) {
                        '\u0000' -> {
                            result.append('\u0001')
                            result.append('\u0010')
                        }
                        '\u0001' -> {
                            result.append('\u0001')
                            result.append('\u0011')
                        }
                        else -> result.append(c)
                    }
                    j++
                }
                i++
            }
            // Write out a single terminating separator.
            result.append('\u0001')
            result.append('\u0001')
            return result.toString()
        }

        // Fails with an internal assertion error carrying the formatted message.
        private fun hardAssert(condition: Boolean, messageFormat: String, vararg args: Any?) {
            if (!condition) {
                throw AssertionError("INTERNAL ASSERTION FAILED: " + String.format(messageFormat, *args))
            }
        }
}
