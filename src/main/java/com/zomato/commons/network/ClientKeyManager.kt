/*
 * Presents one fixed client identity taken from ClientCredentials to the TLS layer.
 * getCertificateChain and getPrivateKey ignore the alias they are given, so every lookup yields
 * the same chain and key. getClientAliases passes the credential aliases through unchanged. The
 * alias choosers return an empty string, and getServerAliases returns an empty array.
 */
package com.zomato.commons.network

import java.net.Socket
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate
import javax.net.ssl.X509KeyManager

internal class ClientKeyManager(val credentials: ClientCredentials): X509KeyManager {
    override fun getCertificateChain(alias: String?): Array<X509Certificate> = credentials.certificates

    override fun getClientAliases(keyType: String?, issuers: Array<out Principal>): Array<String> = credentials.aliases

    override fun getPrivateKey(alias: String?): PrivateKey = credentials.privateKey

    override fun chooseClientAlias(
        keyType: Array<out String>?,
        issuers: Array<out Principal>?,
        socket: Socket?
    ): String = ""

    override fun chooseServerAlias(keyType: String?, issuers: Array<out Principal>, socket: Socket): String = ""

    override fun getServerAliases(keyType: String?, issuers: Array<out Principal>): Array<String> = emptyArray()

}
