/*
 * Pairs a topic and QoS with a timestamp that defaults to epoch seconds.
 */
package com.zomato.mqtt

class TopicRequest @JvmOverloads constructor(val topic : String, val qos : Int, val timestamp : Long = System.currentTimeMillis()/1000)
