package com.library.zomato.ordering.utils

// Members of CommonUtils2 (CommonUtils2.kt) as first written that are copies of Firestore SDK
// internals the shrinker merged into it: decoding and encoding a resource path in the local
// store's ordered key format, through the SDK's shrunk model and assertion classes. Firestore is
// not among the app's libraries and no project code calls them. Moved here unchanged so that
// CommonUtils2 compiles; this file stays outside the build.

// Wrapped in an object only so that the file parses; it still names shrunk library members.
@Suppress("unused")
internal object CommonUtils2LibraryInternals {
        @JvmStatic
        fun decodeResourcePath(path: String): com.google.firebase.firestore.model.n {
            // Every valid encoding ends with the two-char terminator, so shorter input is
            // rejected.
            com.google.firebase.firestore.util.b.b(path.length >= 2, "Invalid path \"%s\"", path)
            val segments: List<String>
            // Length 2 is valid only as the bare terminator, which stands for the empty path.
            if (path.length == 2) {
                com.google.firebase.firestore.util.b.b(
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
            // With no segments, the n.b value is returned rather than a new n.
            return if (segments.isEmpty()) {
                com.google.firebase.firestore.model.n.b
            } else com.google.firebase.firestore.model.n(segments)
        }

        @JvmStatic
        fun encodeResourcePath(resourcePath: com.google.firebase.firestore.model.e): String? {
            val result = StringBuilder()
            var i = 0
            val length = resourcePath.o()
            while (i < length) {
                // A separator goes between segments, and only once the output is non-empty.
                if (result.length > 0) {
                    result.append('\u0001')
                    result.append('\u0001')
                }
                val segment = resourcePath.k(i)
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
}
