/*
 * Holds a client certificate chain, its private key and alias names.
 */
package com.zomato.commons.network

import java.security.PrivateKey
import java.security.cert.X509Certificate

class ClientCredentials(val certificates: Array<X509Certificate>, val privateKey: PrivateKey, val aliases: Array<String>)
