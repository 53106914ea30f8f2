/*
 * Sends and removes push tokens through PushApi. Each call carries an authorization value from the
 * one private signer, which hashes the request's JSON together with the client secret.
 */
package com.melrazo.core.data.network.service

import com.google.gson.GsonBuilder
import com.melrazo.core.data.network.HashUtils
import com.melrazo.core.data.network.base.BaseNetworkManager
import com.melrazo.core.data.network.request.SendPushTokenRequest
import com.melrazo.core.data.network.service.api.PushApi
import com.melrazo.core.domain.services.PushService
import java.util.Locale
import java.util.TreeMap

class PushServiceImpl(private val api: PushApi) : PushService {

    /**
     * onErrorComplete swallows errors from the send, so callers see completion even when it fails.
     */
    override fun sendPushToken(request: SendPushTokenRequest) = api.sendToken(
        getAuthorizationValue(request),
        request
    ).onErrorComplete()

    override fun removePushToken(system: String, userId: String) = api.removeUser(
        getAuthorizationValue(),
        system,
        userId
    )

    // Signs the request body (re-serialized with sorted keys) plus the client secret with SHA-1
    private fun getAuthorizationValue(request: Any? = null): String {
        val gson = GsonBuilder().create()
        // Gson renders a null request as the text null, so removals sign that word plus the
        // secret.
        var jsonString: String? = gson.toJson(request)
        if (jsonString?.isNotEmpty() == true) {
            // The round trip through TreeMap sorts the top-level keys, and numbers come back as
            // doubles, so {"b":1,"a":"x"} is signed as {"a":"x","b":1.0}.
            jsonString = gson.toJson(gson.fromJson(jsonString, TreeMap::class.java))
        }
        val signature = String.format(SIGNATURE_FORMAT, jsonString?.trim() ?: "", CLIENT_SECRET)
        val accessToken = String.format(ACCESS_TOKEN_FORMAT, CLIENT_ID, HashUtils.sha1(signature))
        // Lowercasing with the root locale keeps the header independent of the device language.
        return BaseNetworkManager.getBearerAuthHeaderValue(accessToken).lowercase(Locale.ROOT)
    }

    companion object {
        private const val SIGNATURE_FORMAT = "%s%s"
        private const val ACCESS_TOKEN_FORMAT = "%s:%s"
        private const val CLIENT_SECRET = "<CLIENT_SECRET>"
        private const val CLIENT_ID = "<CLIENT_ID>"
    }
}
