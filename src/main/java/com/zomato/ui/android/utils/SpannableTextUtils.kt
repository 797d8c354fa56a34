/*
 * Builds styled Android text and parses color strings for the UI layer. The span helpers return a
 * fresh SpannableString or SpannableStringBuilder for a TextView. formatUserTags turns "{uid:N}"
 * markers into bold black user names. buildUserNamesText highlights up to two names plus an
 * "others" label in a localized sentence and attaches click spans built from the ItemCallback
 * passed in. The color parsers and the session check catch parse or preference errors, log them
 * through CrashReporter and return a fallback value, and the object keeps no state between calls.
 */
package com.zomato.ui.android.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.zdatakit.interfaces.ItemCallback

object SpannableTextUtils {

    /**
     * prefix followed by text, with the whole of text carrying span (for example "Terms " and a
     * clickable "apply").
     */
    @JvmStatic
    fun buildClickableText(prefix: String, text: CharSequence, span: ColoredClickableSpan): CharSequence {
        val builder = SpannableStringBuilder(prefix)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing onto text later inserted at either
        // edge, so only the appended text stays styled and clickable.
        builder.append(text, span, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    @JvmStatic
    fun parseColorOrDefault(default: Int, color: String?): Int {
        // Null and empty both return default without logging; a blank string such as " " is not
        // empty, so it goes on to parsing, fails there and is logged.
        if (TextUtils.isEmpty(color)) return default
        return try {
            // A missing hash is added, so "ff0000" parses as "#ff0000"; a string that already
            // contains a hash anywhere is passed through unchanged.
            val colorUpdated: String = if (color!!.contains("#")) color else "#$color"
            Color.parseColor(colorUpdated)
        } catch (e: IllegalArgumentException) {
            CrashReporter.logException(e)
            default
        } catch (e: Exception) {
            CrashReporter.logException(e)
            default
        }
    }

    /**
     * Parses the String color to integer
     *
     * @return the int color, 0 in case of wrong color
     */
    @JvmStatic
    fun parseColor(color: String?): Int {
        // 0 is both the failure value and the int for fully transparent black, so a bad string
        // cannot be told apart from a parsed "#00000000".
        var intColor = 0
        if (color != null && color.isNotEmpty()) {
            try {
                // Same hash prefixing as parseColorOrDefault, but only IllegalArgumentException is
                // caught here; other exceptions reach the caller.
                val colorUpdated = if (color.contains("#")) color else "#$color"
                intColor = Color.parseColor(colorUpdated)
            } catch (e: IllegalArgumentException) {
                CrashReporter.logException(e)
            }
        }
        return intColor
    }

    @JvmStatic
    fun applyStyles(
        s1: CharSequence, s2: CharSequence,
        vararg styles: CharacterStyle?
    ): SpannableString {
        // Both parts must hold something besides whitespace and control characters, since the trim
        // drops every char up to ' '; otherwise an empty SpannableString is returned and the
        // styles are ignored.
        if (!TextUtils.isEmpty(s1.toString().trim { it <= ' ' })
            && !TextUtils.isEmpty(s2.toString().trim { it <= ' ' })
        ) {
            val sb = SpannableStringBuilder(s1)
            sb.append(s2)
            val span = SpannableString(sb)
            // Null entries in styles are skipped, and every non-null style covers the same range.
            for (style in styles) if (style != null) {
                // Styles cover the appended s2 in the joined text. For s1 "ab" and s2 "b" the
                // range is 2..3.
                val start = s1.length
                val end = s1.length
                span.setSpan(style, start, end + s2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return span
        }
        return SpannableString("")
    }

    /**
     * This method checks if there is an active legacy session or not.
     * It checks access_token and uid preferences.
     * @return boolean, which is true in case of a non-empty access_token and non-zero uid values.
     */
    @JvmStatic
    fun isLegacySessionActive(): Boolean {
        return try {
            // A session counts as active only when the stored access_token is non-empty and both
            // the raw "uid" preference and SharedPrefs.getUid() are non-zero; an exception while
            // reading is logged and gives false.
            val accessToken: String = SharedPrefs.getString("access_token", "")
            if (accessToken.length > 0 && SharedPrefs.getInt("uid", 0) != 0) {
                SharedPrefs.getUid() != 0
            } else {
                false
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
            false
        }
    }

    @JvmStatic
    fun formatUserTags(
        text: String?,
        userNames: Map<Int?, String?>?,
        isClickable: Boolean,
        callback: ItemCallback?
    ): SpannableStringBuilder {
        // A null text gives an empty builder rather than null, so callers can set the result
        // directly.
        if (text == null) {
            return SpannableStringBuilder("")
        }

        // Html.fromHtml collapses plain newlines, so they become <br /> first to keep line breaks;
        // any markup in text is rendered as HTML.
        val modifiedText: String = text.replace("\n", "<br />")
        var nbuilder =
            SpannableStringBuilder(Html.fromHtml(modifiedText))
        // Without a name map, the "{uid:N}" markers are left in the text as they are.
        if (userNames == null) {
            return nbuilder
        }
        // postContent is a plain copy of the builder's text, used for searching. Each replacement
        // is applied to both at the same range, so indexes found in postContent stay valid for
        // nbuilder.
        var postContent = nbuilder.toString()

        // Tags are resolved one at a time from the left until none remain. For "Hi {uid:12} there"
        // with 12 mapped to "Ann", the tag starts at 3 and its "}" is at 10, and the digits are
        // chars 8 to 9. Chars 3 to 10 become "Ann", which is then styled over 3 until 6.
        while (postContent.contains("{uid:")) {
            val uidStartIndex = postContent.indexOf("{uid:")
            // If no "}" follows, indexOf gives -1, the subSequence below throws, and the whole
            // result becomes empty.
            val uidEndIndex = postContent.indexOf("}", uidStartIndex)
            try {
                // Digits are read from just past the five chars of "{uid:". A non-numeric id
                // throws NumberFormatException, which is an IllegalArgumentException and also
                // empties the result.
                val uid =
                    postContent.subSequence(uidStartIndex + 5, uidEndIndex).toString().toInt()
                // The !! below requires each mapped id to have a non-null name; a null value
                // throws inside the try and empties the result.
                if (userNames.containsKey(uid)) {
                    postContent = postContent.replaceRange(uidStartIndex, uidEndIndex + 1, userNames[uid]!!)
                    nbuilder = nbuilder.replace(uidStartIndex, uidEndIndex + 1, userNames[uid]!!)
                    if (uidStartIndex >= 0) {
                        // Color, bold and click spans all cover exactly the inserted name, from
                        // the tag's start to start plus the name's length.
                        nbuilder.setSpan(
                            ForegroundColorSpan(
                                ResourceHelper.getColor(
                                    R.color.color_absolute_black
                                )
                            ),
                            uidStartIndex,
                            uidStartIndex + userNames[uid]!!.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        nbuilder.setSpan(
                            StyleSpan(Typeface.BOLD),
                            uidStartIndex,
                            uidStartIndex + userNames[uid]!!.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        if (isClickable) {
                            // The click span reports the parsed uid through callback; with a null
                            // callback a tap does nothing.
                            nbuilder.setSpan(
                                object : ClickableSpan() {
                                    override fun onClick(view: View) {
                                        callback?.onPositionChanged(uid)
                                    }

                                    // Left empty so the name keeps the black bold look set above
                                    // instead of ClickableSpan's default link color and underline.
                                    override fun updateDrawState(ds: TextPaint) {
                                        //do nothing
                                    }
                                },
                                uidStartIndex,
                                uidStartIndex + userNames[uid]!!.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                } else {
                    // Ids missing from the map become the literal "Tag", with no styling or click
                    // handling.
                    postContent = postContent.replaceRange(uidStartIndex, uidEndIndex + 1, "Tag")
                    nbuilder =
                        nbuilder.replace(uidStartIndex, uidEndIndex + 1, "Tag")
                }
            } catch (e: IllegalArgumentException) {
                // On either failure the partial result is dropped and an empty builder is
                // returned, so callers get fully resolved text or nothing.
                nbuilder = SpannableStringBuilder("")
                e.printStackTrace()
                break
            } catch (e: Exception) {
                nbuilder = SpannableStringBuilder("")
                CrashReporter.logException(e)
                break
            }
        }
        return nbuilder
    }

    @JvmStatic
    fun buildUserNamesText(
        userNames: Map<Int?, String?>?,
        context: Context,
        titleText: String?,
        othersText: String?,
        callback: ItemCallback?
    ): SpannableStringBuilder? {
        // A non-empty titleText is used as given and the localized templates are skipped; names
        // and labels are then styled only where they literally appear in it.
        var text = titleText.orEmpty()
        // A null map gives null, while an empty map gives an empty builder in the 0 branch.
        if (userNames == null) {
            return null
        }
        // Positions 0 and 1 follow the map's key iteration order, so which two names are shown and
        // styled depends on the map implementation passed in.
        val userList = userNames.keys.toTypedArray()
        // Sizes 1, 2 and 3 each return from their own branch, and 0 returns empty text; four or
        // more users fall through to the general case after the when.
        when (userList.size) {
            3 -> {
                if (TextUtils.isEmpty(text)) {
                    // Only the first two names go into the three-user template; the third user is
                    // covered by the "one other" label styled below.
                    text = String.format(
                        context.resources.getString(R.string.with_user_3),
                        userNames[userList[0]],
                        userNames[userList[1]]
                    )
                }
                val user1rText = context.resources.getString(R.string.one_other)
                val builder = SpannableStringBuilder(text)
                // indexOf finds the first occurrence, so styling lands wherever the name first
                // appears. An absent name gives -1 and fails the range check, and a null name
                // value throws at the !! because nothing here catches it.
                val startu1 = text.indexOf(userNames[userList[0]]!!)
                if (startu1 in 0 until builder.length) {
                    // Each found name gets white color, bold and a click span built from callback
                    // and userList, all over the same range.
                    builder.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.color_white)),
                        startu1,
                        startu1 + userNames[userList[0]]!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        StyleSpan(Typeface.BOLD), startu1,
                        startu1 + userNames[userList[0]]!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        FirstItemSpanC(callback, userList), startu1,
                        startu1 + userNames[userList[0]]!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                val startu2 = text.indexOf(userNames[userList[1]]!!)
                if (startu2 in 0 until builder.length) {
                    builder.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.color_white)),
                        startu2,
                        startu2 + userNames[userList[1]]!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        StyleSpan(Typeface.BOLD), startu2,
                        startu2 + userNames[userList[1]]!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        SecondItemSpanB(callback, userList), startu2,
                        startu2 + userNames[userList[1]]!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // The "one other" label gets a click span built from othersText. It is styled only
                // if the localized label appears in text, which a custom titleText may not
                // contain.
                val clickableSpan2 = TextSpanA(callback, othersText)

                if (text.contains(user1rText)) {
                    builder.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.color_white)),
                        text.indexOf(user1rText), text.indexOf(user1rText) + user1rText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        StyleSpan(Typeface.BOLD), text.indexOf(user1rText),
                        text.indexOf(user1rText) + user1rText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        clickableSpan2, text.indexOf(user1rText),
                        text.indexOf(user1rText) + user1rText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                return builder
            }
            2 -> {
                if (TextUtils.isEmpty(text)) {
                    // Both names go into the two-user template, and this branch has no others
                    // label.
                    text = String.format(
                        context.resources.getString(R.string.with_user_2),
                        userNames[userList[0]],
                        userNames[userList[1]]
                    )
                }
                val builder1 = SpannableStringBuilder(text)
                val startu1 = text.indexOf(userNames[userList[0]]!!)
                if (startu1 in 0 until builder1.length) {
                    builder1.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.color_white)),
                        startu1,
                        startu1 + userNames[userList[0]]!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder1.setSpan(
                        StyleSpan(Typeface.BOLD), startu1,
                        startu1 + userNames[userList[0]]!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder1.setSpan(
                        FirstItemSpanB(callback, userList), startu1,
                        startu1 + userNames[userList[0]]!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                val startu2 = text.indexOf(userNames[userList[1]]!!)
                if (startu2 in 0 until builder1.length) {
                    builder1.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.color_white)),
                        startu2,
                        startu2 + userNames[userList[1]]!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder1.setSpan(
                        StyleSpan(Typeface.BOLD), startu2,
                        startu2 + userNames[userList[1]]!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder1.setSpan(
                        SecondItemSpanA(callback, userList), startu2,
                        startu2 + userNames[userList[1]]!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                return builder1
            }
            1 -> {
                if (TextUtils.isEmpty(text)) {
                    // With one user, only that user's name is styled.
                    text = String.format(
                        context.resources.getString(R.string.with_user_1),
                        userNames[userList[0]]
                    )
                }
                val builder = SpannableStringBuilder(text)
                val startu1 = text.indexOf(userNames[userList[0]]!!)
                if (startu1 in 0 until builder.length) {
                    builder.setSpan(
                        ForegroundColorSpan(context.resources.getColor(R.color.color_white)),
                        startu1,
                        startu1 + userNames[userList[0]]!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        StyleSpan(Typeface.BOLD), startu1,
                        startu1 + userNames[userList[0]]!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        FirstItemSpanA(callback, userList), startu1,
                        startu1 + userNames[userList[0]].toString().length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                return builder
            }
            // An empty map returns empty text even when titleText is set.
            0 -> return SpannableStringBuilder("")
        }
        if (TextUtils.isEmpty(text)) {
            // For four or more users, the template gets the first two names and the count of the
            // rest; with 5 users that count is 3.
            text = String.format(
                context.resources.getString(R.string.with_user_n), userNames[userList[0]],
                userNames[userList[1]], userList.size - 2
            )
        }
        // The label uses the same count, so with 5 users it is n_others filled with 3. It is
        // styled and made clickable only if that exact string appears in text.
        val nUserText = String.format(context.resources.getString(R.string.n_others), userList.size - 2)
        val builder = SpannableStringBuilder(text)
        val startu1 = text.indexOf(userNames[userList[0]]!!)
        if (startu1 in 0 until builder.length) {
            builder.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.color_white)),
                startu1,
                startu1 + userNames[userList[0]]!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                StyleSpan(Typeface.BOLD), startu1,
                startu1 + userNames[userList[0]]!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                FirstItemSpanD(callback, userList), startu1,
                startu1 + userNames[userList[0]]!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val startu2 = text.indexOf(userNames[userList[1]]!!)
        if (startu2 in 0 until builder.length) {
            builder.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.color_white)),
                startu2,
                startu2 + userNames[userList[1]]!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                StyleSpan(Typeface.BOLD), startu2,
                startu2 + userNames[userList[1]]!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                SecondItemSpanC(callback, userList), startu2,
                startu2 + userNames[userList[1]]!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val clickableSpan2 = TextSpanB(callback, othersText)

        if (text.contains(nUserText)) {
            builder.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.color_white)),
                text.indexOf(nUserText), text.indexOf(nUserText) + nUserText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                StyleSpan(Typeface.BOLD), text.indexOf(nUserText),
                text.indexOf(nUserText) + nUserText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                clickableSpan2, text.indexOf(nUserText),
                text.indexOf(nUserText) + nUserText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

}
