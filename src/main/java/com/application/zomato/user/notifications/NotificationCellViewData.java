/*
 * Builds the display model for one notification row. The constructor turns the '|'-separated
 * summary into a styled CharSequence, replacing placeholder parts with values from the
 * notification's associated objects. It also copies the thumbnail, time, follow state, whether the
 * action is FOLLOW, and the unread flag. markedSeen and highlighted stay false here:
 * NotificationDataCallback sets highlighted, and FadeOutAnimatorListener later sets markedSeen.
 */
package com.application.zomato.user.notifications;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.zdatakit.common.ZNotification;

public class NotificationCellViewData extends CustomRecyclerViewData {
    /**
     * A SpannableStringBuilder. It stays empty when the summary is empty.
     */
    public CharSequence summaryText;
    public String thumbUrl;
    public String time;
    public boolean followedByBrowser;
    /**
     * Becomes true once the unread dot has faded out.
     */
    public boolean markedSeen;
    public boolean unread;
    public boolean isFollowAction;
    /**
     * Set to unread and unseen and not markedSeen when the cell is built.
     * NotificationItemClickListener clears it on tap.
     */
    public boolean highlighted;
    /**
     * The source object. Activity code finds rows by reference, so this must be the same instance
     * held in repository.notifications.
     */
    public ZNotification notification;

    public NotificationCellViewData(ZNotification notification, int position, int adapterSize) {
        this.notification = notification;
        this.thumbUrl = notification.getThumb_url();

        String text = notification.getSummary();
        SpannableStringBuilder displayText = new SpannableStringBuilder();

        // The summary is split on '|'; a part of the form "<index>#$<field>" is filled
        // from the associated object at that index
        if (!TextUtils.isEmpty(text)) {
            // split takes a regex, so the bar is escaped. For example, "0#$name| rated |0#$rating"
            // gives three parts, and String.split drops trailing empty parts.
            String[] assocWords = text.split("\\|");

            RatingSpan ratingSpan = null;
            for (int i = 0; i < assocWords.length; i++) {

                // For "2#$name" the marker sits at index 1, so the prefix is "2" and the type is
                // "name".
                int index_of_hash = assocWords[i].indexOf("#$");

                if ( index_of_hash > -1) {
                    String details_in_brackets = assocWords[i].substring(0, assocWords[i].indexOf("#$"));
                    String type;
                    // A non-empty prefix means an indexed placeholder. An empty prefix means the
                    // part begins with "#$".
                    if ( details_in_brackets.length() > 0 ) {
                        int activity_object_index;
                        try {
                            activity_object_index = Integer.parseInt(details_in_brackets);
                        } catch (NumberFormatException nfe) {
                            CrashReporter.logException(nfe);
                            // A prefix that is not numeric is logged and falls back to object 0,
                            // so "x#$name" uses the first associated object's name.
                            activity_object_index = 0;
                        }

                        // The type is everything after the first "#$". An unknown type leaves the
                        // part's text, such as "2#$foo", as it is, but the text still gets a
                        // ClickableTextSpan.
                        type = assocWords[i].substring(assocWords[i].indexOf("#$") + 2, assocWords[i].length());

                        if(type.equalsIgnoreCase("rating")){
                            // The index must be within getAssociatedObjects(), or get throws. The
                            // same holds for the template_text and name cases.
                            double ratingNumber = this.notification.getAssociatedObjects().get(activity_object_index).getRating();
                            // Doubling and truncating gives half-star steps: 3.5 becomes 7, 4.2
                            // becomes 8 and 4.9 becomes 9. Each value from 2 to 10 picks one
                            // glyph, and anything else takes the default.
                            int ratingValue = (int) (ratingNumber * 2.0);
                            String ratingString;
                            switch (ratingValue) {
                                case 2:
                                    ratingString = "\u255B";
                                    break;
                                case 3:
                                    ratingString = "\u2550";
                                    break;
                                case 4:
                                    ratingString = "\u2514";
                                    break;
                                case 5:
                                    ratingString = "\u2534";
                                    break;
                                case 6:
                                    ratingString = "\u255A";
                                    break;
                                case 7:
                                    ratingString = "\u251C";
                                    break;
                                case 8:
                                    ratingString = "\u2500";
                                    break;
                                case 9:
                                    ratingString = "\u253C";
                                    break;
                                case 10:
                                    ratingString = "\u255E";
                                    break;
                                default:
                                    ratingString = "\u255F";
                                    break;
                            }
                            assocWords[i] = " " + ratingString + " ";

                            // A new span is made for each rating part and attached below before
                            // the next part can replace it, so each rating part gets its own span.
                            ratingSpan = new RatingSpan();
                        } else if (type.equalsIgnoreCase("template_text")) {
                            assocWords[i] = this.notification.getAssociatedObjects().get(activity_object_index).getTemplateText();
                        } else if( type.equalsIgnoreCase("name")) {
                            assocWords[i] = this.notification.getAssociatedObjects().get(activity_object_index).getName();
                        }
                    } else {
                        // A part that begins with "#$" drops those two characters and shows the
                        // rest as a clickable span, so "#$Menu" becomes "Menu".
                        assocWords[i] = assocWords[i].substring(2);
                        type = "";
                    }

                    // The span covers the whole replaced part, from 0 to its length.
                    final SpannableString sb = new SpannableString(assocWords[i]);
                    final int start = 0;
                    final int end = assocWords[i].length();
                    ClickableTextSpan textSpan = new ClickableTextSpan();
                    // Rating parts get a RatingSpan and all other placeholders get a
                    // ClickableTextSpan. Both draw without an underline and ignore clicks.
                    if(type.equalsIgnoreCase("rating")){
                        sb.setSpan(ratingSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        displayText.append(sb);
                    } else {
                        sb.setSpan(textSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        displayText.append(sb);
                    }
                } else {
                    // Parts without "#$" are appended with no span.
                    displayText.append(assocWords[i]);
                }
            }
        }

        this.summaryText = displayText;
        this.time = notification.getTime();
        this.followedByBrowser = notification.isBrowserFollowing();
        // getAction() must not be null. FOLLOW is matched without regard to case.
        this.isFollowAction = notification.getAction().equalsIgnoreCase("FOLLOW");
        this.unread = notification.isUnread();
    }
}
