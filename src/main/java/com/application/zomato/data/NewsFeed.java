/*
 * Models one feed item read by Gson: a group id, a score, an action, a summary, a timestamp and
 * friendly time, three counts, and three lists of wrapped FeedObjects for subjects, actors and
 * objects. The getters unwrap each list into plain FeedObjects and the setters rewrap them, so the
 * container lists remain the only stored form. getRestaurant and getUser take the lead entity from
 * the first subject, else the first actor. Equality, the hash and the Identifiable id all rest on
 * groupId.
 */
package com.application.zomato.data;

import android.view.View;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.zdatakit.interfaces.Identifiable;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.userModals.UserCompact;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsFeed implements Serializable, Identifiable {
    
    @Expose
    @SerializedName("group_id") public String groupId = "";
    @Expose
    @SerializedName("score") public long score = 0;
    @Expose
    @SerializedName("action") public String action = "";
    @Expose
    @SerializedName("summary") public String summary = "";
    @Expose
    @SerializedName("timestamp") public long timestamp = 0;
    /**
     * The counts are kept as received and never derived from or checked against the list sizes, so
     * they can differ from what getSubjects and the like return.
     */
    @Expose
    @SerializedName("subject_count") public int subjectCount = 0;
    @Expose
    @SerializedName("object_count") public int objectCount = 0;
    @Expose
    @SerializedName("actor_count") public int actorCount = 0;
    @Expose
    @SerializedName("subjects") public ArrayList<FeedObject.Container> subjectContainers = new ArrayList<>();
    @Expose
    @SerializedName("actors") public ArrayList<FeedObject.Container> actorContainers = new ArrayList<>();
    @Expose
    @SerializedName("objects") public ArrayList<FeedObject.Container> objectContainers = new ArrayList<>();
    @Expose
    @SerializedName("friendly_time") public String friendlyTime = "";
    
    private View shareCardView;

    public String stackOperation;

    public UploadObjectWrapper bundleWrapper;

    public UploadObject bundle;

    /**
     * Two feeds are equal when their groupId strings match, whatever their other fields, so
     * equality-based lookups treat repeated group ids as one item; a null or non-NewsFeed argument
     * gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NewsFeed) || o == null) {
            return false;
        }

        NewsFeed nf = (NewsFeed) o;
        return this.groupId.equals(nf.getGroupId());
    }

    @Override
    public int hashCode() {
        // Hashes only groupId to stay consistent with equals, and a null groupId hashes to 0.
        return groupId != null ? groupId.hashCode() : 0;
    }

    public String getAction() {
        return action;
    }
    
    public int getActorCount() {
        return actorCount;
    }
    
    /**
     * Returns a new list on each call, one entry per container in order; a container with no actor
     * adds a null, unlike getSubjects, which drops such entries.
     */
    public ArrayList<FeedObject> getActors() {
        
        ArrayList<FeedObject> actors = new ArrayList<>();
        
        if (actorContainers != null) {
            for (FeedObject.Container c : actorContainers) {
                actors.add(c.getActor());
            }
        }

        return actors;
    }
    
    public String getFriendlyTime() {
        return friendlyTime;
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    public String getId() {
        return getGroupId();
    }

    public int getObjectCount() {
        return objectCount;
    }
    
    public ArrayList<FeedObject> getObjects() {
        
        ArrayList<FeedObject> objects = new ArrayList<>();
        
        if (objectContainers != null) {
            for (FeedObject.Container c : objectContainers) {
                objects.add(c.getObject());
            }
        }

        return objects;
    }
    
    /**
     * Looks only at the first subject and then the first actor, and returns the restaurant when
     * that entry's type is exactly "restaurant". For subjects [user, restaurant] the first entry
     * is a user, so the search moves to the actors, and with no matching first actor the result is
     * null.
     */
    public RestaurantCompact getRestaurant(){
    	List<FeedObject> list = getSubjects();
    	
    	if(!ListUtils.isNullOrEmpty(list)){
    		FeedObject obj = list.get(0);
			if(obj.getType().equals("restaurant"))
				return obj.getrestaurant();
		}	
    	
    	list = getActors();
    	if(!ListUtils.isNullOrEmpty(list)){
    		FeedObject obj = list.get(0);
			// getActors keeps null entries, so the first actor is checked for null here; the
			// subject branch needs no such check because getSubjects drops nulls.
			if(obj != null && obj.getType().equals("restaurant"))
				return obj.getrestaurant();
		}	
    	
    	return null;
    }
    
    public long getScore() {
        return score;
    }

    public View getShareCardView(){
        return shareCardView;
    }

    public String getStackOperation() {
        return stackOperation;
    }
    
    public int getSubjectCount() {
        return subjectCount;
    }

    /**
     * Skips containers whose subject is null, so each returned entry is non-null and list.get(0)
     * in getRestaurant and getUser refers to a real subject.
     */
    public ArrayList<FeedObject> getSubjects() {

        ArrayList<FeedObject> subjects = new ArrayList<>();
        
        if (subjectContainers != null) {
            for (FeedObject.Container c : subjectContainers) {
                if (c.getSubject() != null) {
                    subjects.add(c.getSubject());
                }
            }
        }

        return subjects;
    }
    
    public String getSummary() {
        return summary;
    }

    public long getTimestamp() {
        return timestamp;
    }
    
    /**
     * Follows the same order and rule as getRestaurant but with type "user": the first subject
     * wins when its type matches, else the first actor, else null.
     */
    public UserCompact getUser(){
    	List<FeedObject> list = getSubjects();
    	
    	if(!ListUtils.isNullOrEmpty(list)){
    		FeedObject obj = list.get(0);
			if(obj.getType().equals("user"))
				return obj.getuser();
		}	
    	
    	list = getActors();
    	if(!ListUtils.isNullOrEmpty(list)){
    		FeedObject obj = list.get(0);
			if(obj != null && obj.getType().equals("user"))
				return obj.getuser();
		}	
    	
    	return null;
    }
    
    public void setAction(String action) {
        this.action = action;
    }
    
    public void setActorCount(int actorCount) {
        this.actorCount = actorCount;
    }
    
    /**
     * Replaces the stored actors by clearing the container list and then wrapping each given
     * FeedObject in a fresh Container with only actor set; a null argument leaves the list empty.
     */
    public void setActors(ArrayList<FeedObject> actors) {

        actorContainers.clear();
        
        if (actors != null && actorContainers != null) {
            for (FeedObject object : actors) {
                FeedObject.Container container = new FeedObject.Container();
                container.setActor(object);
                actorContainers.add(container);
            }
        }
    }
    
    public void setFriendlyTime(String time) {
        friendlyTime = time;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
    
    public void setObjectCount(int objectCount) {
        this.objectCount = objectCount;
    }

    /**
     * Same replace-then-wrap step as setActors, filling only each container's object field, which
     * getObjects reads back.
     */
    public void setObjects(ArrayList<FeedObject> objects) {

        objectContainers.clear();
        
        if (objects != null && objectContainers != null) {
            for (FeedObject object : objects) {
                FeedObject.Container container = new FeedObject.Container();
                container.setObject(object);
                objectContainers.add(container);
            }
        }
    }
    
    public void setScore(long score) {
        this.score = score;
    }

    public void setShareCardView(View shareCardView){
        this.shareCardView = shareCardView;
    }

    public void setStackOperation(String stackOperation) {
        this.stackOperation = stackOperation;
    }

    public void setSubjectCount(int subjectCount) {
        this.subjectCount = subjectCount;
    }

    /**
     * A null entry is wrapped and stored like any other, but getSubjects drops it later, so the
     * list read back can be shorter than the one passed in.
     */
    public void setSubjects(ArrayList<FeedObject> subjects) {

        subjectContainers.clear();
        
        if (subjects != null && subjectContainers != null) {
            for (FeedObject object : subjects) {
                FeedObject.Container container = new FeedObject.Container();
                container.setSubject(object);
                subjectContainers.add(container);
            }
        }
    }
    
    public void setSummary(String summary) {
        this.summary = summary;
    }
    
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    
    /**
     * Maps the "feed" key that wraps a NewsFeed inside a reply.
     */
    public static class Container implements Serializable {
        
        @Expose
        @SerializedName("feed") public NewsFeed newsFeed;
        
        public NewsFeed getNewsFeed() {
            return newsFeed;
        }

        public void setNewsfeed(NewsFeed newsFeed) {
            this.newsFeed = newsFeed;
        }
    }
    
}
