/*
 * Holds up to maxSize values keyed by Int and evicts the least recently used one. A HashMap gives
 * lookup by key, while a doubly linked list between two sentinel nodes keeps the order of use,
 * oldest right after head and newest right before tail. Both get and put move the touched entry to
 * the tail, and put evicts head.next once the map grows past maxSize.
 */
package com.calvizo.calvizoCommonsKit.utils

import java.util.HashMap

class LruCache2<T : Any>(
    private val maxSize: Int
) {
    private val map: HashMap<Int, Node> = HashMap()
    private val head: Node
    private val tail: Node

    /**
     * head and tail never hold data, so every real node always has non-null prev and next and
     * unlinking needs no null checks.
     */
    init {
        head =
            Node(
                0,
                0
            )
        tail =
            Node(
                0,
                0
            )
        head.also {
            it.next = tail
            tail.prev = it
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun get(key: Int): T? {
        return if (map.contains(key)) {
            val node = map[key]!!

            // remove current
            node.prev!!.next = node.next
            node.next!!.prev = node.prev

            // move to tail
            node.prev = tail.prev
            tail.prev!!.next = node
            node.next = tail
            tail.prev = node

            node.value as T
        } else null
    }

    fun put(
        key: Int,
        value: T
    ) {
        // The old node is only unlinked here; the new node replaces it in the map, so a repeated
        // key does not grow the size.
        if (map.contains(key)) {
            val oldNode = map[key]!!
            oldNode.prev!!.next = oldNode.next
            oldNode.next!!.prev = oldNode.prev
        }
        val node =
            Node(
                key,
                value
            )
        node.prev = tail.prev
        tail.prev!!.next = node
        node.next = tail
        tail.prev = node
        map[key] = node
        // With maxSize 2, put(1), put(2), get(1), put(3) leaves the order 2,1,3 and evicts key 2;
        // with maxSize 0 the node just added is removed at once.
        if (map.size > maxSize) {
            val toBeRemoved = head.next!!
            val next = toBeRemoved.next!!
            val previous = toBeRemoved.prev!!
            previous.next = next
            next.prev = previous
            map.remove(toBeRemoved.key)
        }
    }

    class Node(
        val key: Int,
        val value: Any
    ) {
        var prev: Node? = null
        var next: Node? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Node) return false
            if (key != other.key) return false
            if (value != other.value) return false
            return true
        }

        override fun hashCode(): Int {
            var result = key
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String = "Node(key=$key, value=$value)"
    }
}
