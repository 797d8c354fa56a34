/*
 * Keeps in-memory records for subscriptions: each topic's qos and last message timestamp, the
 * subscribers of each topic, and the topics of each subscriber. subscribe links a subscriber to a
 * topic that already has a qos entry. updateTimestamp decides whether a message is newer than the
 * last one seen. unsubscribe removes those links and reports which topics were left with no
 * subscribers. The two link maps hold subscribers weakly, so once a subscriber is collected its
 * entry drops from subscriberTopicsMap and a cleared reference stays in each topic set.
 */
package com.zomato.mqtt

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap

internal class SubscriptionStore {

    val topicQosTimestampMap: HashMap<String, Pair<Int, Long>> by lazy { HashMap() }
    val topicSubscribersMap: HashMap<String, HashSet<WeakReference<MqttSubscriber>>> by lazy { HashMap() }
    val subscriberTopicsMap: WeakHashMap<MqttSubscriber, HashSet<String>> by lazy { WeakHashMap() }
    val subscriberThresholdMap: HashMap<MqttSubscriber, Long> by lazy { HashMap() }

    fun subscribe(subscriber: MqttSubscriber, topic: String) {
        // Throws IllegalStateException unless the topic already has a qos and timestamp entry.
        check(topicQosTimestampMap.containsKey(topic)) { "Topic not subscribed already" }
        val topicList = subscriberTopicsMap.getOrPut(subscriber) { hashSetOf() }
        val subscriberList = topicSubscribersMap.getOrPut(topic) { hashSetOf() }

        topicList.add(topic)
        // Compares referents, so a subscriber is stored at most once per topic.
        if (subscriberList.none { it.get() == subscriber }) subscriberList.add(WeakReference(subscriber))
    }

    fun dumpState(consumer: (String) -> Unit) {
        topicQosTimestampMap.entries.forEach {
            consumer("topic: ${it.key} qos: ${it.value.first} timestamp: ${it.value.second}")
        }
        topicSubscribersMap.entries.forEach {
            consumer("subscribers for topic ${it.key}: ${it.value}")
        }
        subscriberTopicsMap.entries.forEach {
            consumer("topics for subscriber ${it.key}: ${it.value}")
        }
    }

    fun getTopicsForSubscriber(subscriber: MqttSubscriber): Set<String> {
        return subscriberTopicsMap[subscriber] ?: Collections.emptySet()
    }

    /**
     * Stores the new timestamp only when it is strictly newer than the stored one. Example: with
     * 100 stored, 150 gives (true, 100) and 100 gives (false, 100); an unknown topic gives (false,
     * given timestamp).
     */
    fun updateTimestamp(topic: String, timestamp: Long): Pair<Boolean, Long> {
        val topicDetails = topicQosTimestampMap[topic]
        var shouldInvoke = false
        var shouldInvokeTimestamp = timestamp

        if (topicDetails != null) {
            if (timestamp > topicDetails.second) {
                topicQosTimestampMap[topic] = topicDetails.first to timestamp
                shouldInvoke = true
            }
            shouldInvokeTimestamp = topicDetails.second
        }

        return shouldInvoke to shouldInvokeTimestamp
    }

    fun unsubscribe(subscriber: MqttSubscriber, topics: List<String>): ArrayList<String> {
        val removedTopics = arrayListOf<String>()
        for (topic in topics) {
            val topicList = subscriberTopicsMap[subscriber]
            topicList?.remove(topic)
            val subscribers = topicSubscribersMap[topic]
            subscribers?.apply {
                val iter = iterator()
                while (iter.hasNext()) {
                    val weakObj = iter.next()
                    if (weakObj.get() == subscriber) {
                        iter.remove()
                        break
                    }
                }
            }
            // An absent topic gives a null size, which is not 0, so only a present set that is now
            // empty removes the topic and its qos entry.
            val isEmpty = topicSubscribersMap[topic]?.size.let { it == 0 }
            if (isEmpty) {
                topicSubscribersMap.remove(topic)
                topicQosTimestampMap.remove(topic)
                removedTopics.add(topic)
            }
        }
        val topicList = subscriberTopicsMap[subscriber]
        if (topicList != null && topicList.size == 0) {
            subscriberTopicsMap.remove(subscriber)
        }
        return removedTopics
    }
}
