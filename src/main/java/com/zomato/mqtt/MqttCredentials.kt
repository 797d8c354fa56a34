/*
 * Stores the password as a char array, converted once at construction.
 */
package com.zomato.mqtt

class MqttCredentials(val username: String, password: String, val timeout: Int) {
    val password = password.toCharArray()
}
