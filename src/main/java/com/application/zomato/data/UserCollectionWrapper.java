/*
 * Holds one page of collection results split into five lists, each paired with a total count and
 * selected by one of the type strings featured, bookmarked, me, user or network.
 * getTotalAvailableCollections and getUserCollections read by type. setUserCollections replaces a
 * list by wrapping plain UserCollection objects in UserCollection.Container through
 * convertCollectionToContainer. startOffset carries the paging position given in the response, and
 * the inner Container matches JSON that nests the whole wrapper under a user_collections key.
 */
package com.application.zomato.data;

import com.application.zomato.brandreferral.repo.BrandReferralHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class UserCollectionWrapper implements Serializable, Cloneable {
    @Expose
    @SerializedName("user_collections_featured")
    public ArrayList<UserCollection.Container> featuredCollections = new ArrayList(0);
    @Expose
    @SerializedName("user_collections_featured_count")
    public int totalFeaturedCount;
    @Expose
    @SerializedName("user_collections_bookmarked_count")
    public int totalBookmarkedCount;
    @Expose
    @SerializedName("user_collections_me_count")
    public int totalMeCount;
    @Expose
    @SerializedName("user_collections_network_count")
    public int totalNetworkCount;
    @Expose
    @SerializedName("user_collections_user_count")
    public int totalUserCount;
    @Expose
    @SerializedName("user_collections_bookmarked")
    public ArrayList<UserCollection.Container> bookmarkedCollections = new ArrayList(0);
    @Expose
    @SerializedName("start")
    public int startOffset = 0;
    @Expose
    @SerializedName("user_collections_me")
    public ArrayList<UserCollection.Container> myCollections = new ArrayList(0);
    @Expose
    @SerializedName("user_collections_network")
    public ArrayList<UserCollection.Container> netWorkCollections = new ArrayList(0);
    @Expose
    @SerializedName("user_collections_user")
    public ArrayList<UserCollection.Container> userCollections = new ArrayList(0);

    /**
     * Refills the given list in place, and the caller's field sees the result because it holds
     * that same list object, so callers pass a non-null list. arrayList must not be null, since
     * its iterator is taken without a check.
     */
    private void convertCollectionToContainer(ArrayList<UserCollection.Container> containers, ArrayList<UserCollection> arrayList) {
        if (containers == null) {
            containers = new ArrayList();
        } else {
            // Clearing first makes this a replacement rather than an append: a list holding 3
            // containers that is given 2 collections ends with 2.
            containers.clear();
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            UserCollection colln = (UserCollection) it.next();
            UserCollection.Container tContainer = new UserCollection.Container();
            tContainer.setRestCollection(colln);
            containers.add(tContainer);
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return BrandReferralHelper.logCloneFailure(e);
        }
    }

    /**
     * A type outside the five known strings returns 0, and a null type makes the String switch
     * throw NullPointerException.
     */
    public int getTotalAvailableCollections(String type) {
        switch (type) {
            case "featured":
                return this.totalFeaturedCount;
            case "bookmarked":
                return this.totalBookmarkedCount;
            case "me":
                return this.totalMeCount;
            case "user":
                return this.totalUserCount;
            case "network":
                return this.totalNetworkCount;
            default:
                return 0;
        }
    }

    public int getStartOffset() {
        return this.startOffset;
    }

    /**
     * type must be one of the five known strings, because any other value leaves
     * selectedCollections null and the iterator call throws NullPointerException. The result is a
     * new list of the unwrapped collections, so edits to it do not touch this wrapper.
     */
    public ArrayList<UserCollection> getUserCollections(String type) {
        ArrayList<UserCollection.Container> selectedCollections = null;
        switch (type) {
            case "featured":
                selectedCollections = this.featuredCollections;
                break;
            case "bookmarked":
                selectedCollections = this.bookmarkedCollections;
                break;
            case "me":
                selectedCollections = this.myCollections;
                break;
            case "user":
                selectedCollections = this.userCollections;
                break;
            case "network":
                selectedCollections = this.netWorkCollections;
                break;
        }
        ArrayList<UserCollection> collections = new ArrayList();
        Iterator<UserCollection.Container> iterator = selectedCollections.iterator();
        while (iterator.hasNext()) {
            collections.add(iterator.next().userCollection);
        }
        return collections;
    }

    /**
     * Each branch creates its field when that field is null, because convertCollectionToContainer
     * fills the list it receives and cannot assign the field itself. An unknown type changes
     * nothing.
     */
    public void setUserCollections(ArrayList<UserCollection> arrayList, String type) {
        switch (type) {
            case "featured":
                if (this.featuredCollections == null) { this.featuredCollections = new ArrayList(0); }
                convertCollectionToContainer(this.featuredCollections, arrayList);
                return;
            case "bookmarked":
                if (this.bookmarkedCollections == null) { this.bookmarkedCollections = new ArrayList(0); }
                convertCollectionToContainer(this.bookmarkedCollections, arrayList);
                return;
            case "me":
                if (this.myCollections == null) { this.myCollections = new ArrayList(0); }
                convertCollectionToContainer(this.myCollections, arrayList);
                return;
            case "user":
                if (this.userCollections == null) { this.userCollections = new ArrayList(0); }
                convertCollectionToContainer(this.userCollections, arrayList);
                return;
            case "network":
                if (this.netWorkCollections == null) { this.netWorkCollections = new ArrayList(0); }
                convertCollectionToContainer(this.netWorkCollections, arrayList);
                return;
            default:
                return;
        }
    }

    /**
     * Matches JSON that places the whole wrapper under a user_collections key; the field stays
     * null when that key is absent.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("user_collections")
        public UserCollectionWrapper userCollectionWrapper;
    }
}
