/*
 * Holds one page of a news feed as mapped from JSON by Gson: the wrapped feed items, the score
 * bounds as strings, paging flags and suggested friends. The JSON wraps each item and each user in
 * a container object. The getters unwrap these container lists into plain lists of items. The
 * setters do the reverse: they clear the container list and wrap each item again. Because of this,
 * a list read through a getter can be written back through the matching setter.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class NewsFeedCollection implements Serializable {
    @Expose
    @SerializedName("newsfeed")
    public ArrayList<NewsFeed.Container> newsFeedsContainer = new ArrayList<>();
    @Expose
    @SerializedName("max_score")
    public String maxScore;
    @Expose
    @SerializedName("min_score")
    public String minScore;
    @Expose
    @SerializedName("connected_with_facebook")
    public boolean fbConnect;
    @Expose
    @SerializedName("more")
    public int more;
    @Expose
    @SerializedName("remove_old")
    public int removeOld;

    @Expose
    @SerializedName("suggested_friends_count")
    public int suggestedFriendsCount;

    @Expose
    @SerializedName("suggested_friends")
    public ArrayList<User.Container> suggestedFriendContainers = new ArrayList<>();

    public String getMaxScore() {
        return maxScore;
    }

    public String getMinScore() {
        return minScore;
    }

    public int getMore() {
        return more;
    }

    /**
     * Returns the news feeds, keeping only the first feed of each group id.
     */
    public ArrayList<NewsFeed> getNewsFeed() {
        // A group id is kept only once, and the first feed seen with that id wins. Each container
        // is compared against the feeds already kept, so the cost grows with the square of the
        // list size. For example, containers with group ids A, B, A give back the first A and B,
        // in that order.
        ArrayList<NewsFeed> news = new ArrayList<>();
        if(newsFeedsContainer != null) {
            for(NewsFeed.Container container : newsFeedsContainer) {
                boolean ishere = false;
                for(NewsFeed newsFeed : news) {
                    if(newsFeed.getGroupId().equals(container.getNewsFeed().getGroupId())) {
                        ishere = true;
                        break;
                    }
                }

                if(!ishere) {
                    news.add(container.getNewsFeed());
                }
            }

            return news;
        }

        // When the container list is null, an empty list is returned rather than null.
        return news;
    }

    public int getRemoveOld() {
        return removeOld;
    }

    /**
     * Unwraps each user in order with no check for duplicates. A null container list gives an
     * empty result.
     */
    public ArrayList<User> getSuggestedFriends() {
        ArrayList<User> list = new ArrayList<>();

        if(suggestedFriendContainers != null) {
            for(User.Container container : suggestedFriendContainers) {
                list.add(container.getUser());
            }
        }

        return list;
    }

    public int getSuggestedFriendsCount() {
        return suggestedFriendsCount;
    }

    public boolean isFbConnect() {
        return fbConnect;
    }

    public void setFbConnect(boolean fbConnect) {
        this.fbConnect = fbConnect;
    }

    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
    }

    public void setMinScore(String minScore) {
        this.minScore = minScore;
    }

    public void setMore(int more) {
        this.more = more;
    }

    /**
     * Replaces the whole container list. A null argument leaves it empty, and the next getNewsFeed
     * then returns an empty list.
     */
    public void setNewsFeed(ArrayList<NewsFeed> newsFeed) {
        newsFeedsContainer.clear();

        if(newsFeed != null) {
            for(NewsFeed feed : newsFeed) {
                NewsFeed.Container container = new NewsFeed.Container();
                container.setNewsfeed(feed);
                newsFeedsContainer.add(container);
            }
        }
    }

    public void setRemoveOld(int removeOld) {
        this.removeOld = removeOld;
    }

    /**
     * Like setNewsFeed, this clears first, so passing null removes all suggested friends.
     */
    public void setSuggestedFriends(ArrayList<User> friends) {
        suggestedFriendContainers.clear();

        if(friends != null && suggestedFriendContainers != null) {
            for(User user : friends) {
                User.Container container = new User.Container();
                container.setUser(user);
                suggestedFriendContainers.add(container);
            }
        }

    }

    public void setSuggestedFriendsCount(int count) {
        suggestedFriendsCount = count;
    }
}
