/*
 * Defines a callback that takes ten optional strings, plus a static helper that lets Kotlin
 * callers name only the values they have while the rest default to empty strings.
 */
package com.zomato.crystal.communicator

interface TextPayloadListener {

    /**
     * Every argument is nullable, so implementations must accept null as well as empty strings for
     * unused slots.
     */
    fun submitTextPayload(text1: String?,
                          text2: String?,
                          text3: String?,
                          text4: String?,
                          text5: String?,
                          text6: String?,
                          text7: String?,
                          text8: String?,
                          text9: String?,
                          text10: String?)

    class TextPayloadListenerDefaults {
        companion object {
            @JvmStatic
            fun submitTextPayloadWithDefaults(listener: TextPayloadListener,
                          text1: String? = "",
                          text2: String? = "",
                          text3: String? = "",
                          text4: String? = "",
                          text5: String? = "",
                          text6: String? = "",
                          text7: String? = "",
                          text8: String? = "",
                          text9: String? = "",
                          text10: String? = "") {
                // Omitted arguments are forwarded as empty strings rather than null; for example,
                // passing only text1 = "a" sends "a" followed by nine empty strings.
                listener.submitTextPayload(text1, text2, text3, text4, text5, text6, text7, text8, text9, text10)
            }
        }
    }
}
