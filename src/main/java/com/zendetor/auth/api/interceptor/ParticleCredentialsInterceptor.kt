/*
 * Signs each request before it is sent. It adds project, device, nonce and timestamp query
 * parameters, then gathers all query and body fields into one map and adds a MAC key. It appends
 * the SHA-256 hash of that map's key-sorted JSON as the "mac" query parameter. Requests whose
 * Auth-Type header is Basic use fixed Basic credentials, and all others use the stored user
 * session's bearer token and MAC key.
 */
package com.zendetor.auth.api.interceptor

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zendetor.auth.persist.AuthCorePersist
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.DeviceUtils
import com.zendetor.mpc.utils.JSON
import com.zendetor.mpc.utils.stringify
import java.nio.charset.StandardCharsets
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TreeMap
import java.util.UUID
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okio.Buffer
import unnamed.Sha256Utils

/**
 * ParticleNetwork and auth API credentials interceptor
 */
internal class ParticleCredentialsInterceptor : Interceptor {


    /**
     * Nulls are serialized so that null body fields stay in the signed string instead of being
     * dropped.
     */
    private val gson: Gson = JSON.newBuilder().serializeNulls().create()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val authRequest = request.newBuilder()
        val url = request.url
        val body = request.body

        var macKey: String
        var authorization: String
        val authType = request.header("Auth-Type")
        val nonce = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis() / 1000
        if ("Basic" == authType) {
            macKey = Sha256Utils.getSHA256("").lowercase(Locale.US)
            authorization = Credentials.basic("", "")
            authRequest.addHeader("Authorization", authorization)
        } else {
            // Throws if no user data or MAC key is stored, so non-Basic requests require a
            // logged-in session.
            macKey = AuthCorePersist.getUserData()?.macKey!!
            authRequest.addHeader("Authorization", "Bearer " + AuthCorePersist.getUserData()?.token)
        }

        val urlBuilder = url.newBuilder()
            .addQueryParameter("project_uuid", ParticleNetwork.getProjectUUID())
            .addQueryParameter("project_client_key", ParticleNetwork.getProjectClientID())
            .addQueryParameter("project_app_uuid", ParticleNetwork.getProjectAppUUID())
            .addQueryParameter("sdk_version", "android_2.1.10.78")
            .addQueryParameter("device_id", DeviceUtils.getDeviceId())
            .addQueryParameter("random_str", nonce)
            .addQueryParameter("timestamp", timestamp.toString())

        val query = urlBuilder.build().encodedQuery!!

        val params: MutableMap<String, Any> = LinkedHashMap()

        // Values are URL-decoded so the plain text is signed; a repeated key keeps only its last
        // value.
        for (s in query.split("&".toRegex()).toTypedArray()) {
            val split = s.split("=".toRegex()).toTypedArray()
            params[split[0]] = Uri.decode(split[1])
        }

        if (body != null) {
            val buffer = Buffer()
            body.writeTo(buffer)
            val mediaType = body.contentType()
            val bodyQuery = buffer.readString(mediaType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8)
            if (bodyQuery.isNotEmpty()) {
                // Only a body with exactly this content type is parsed as JSON, and its top-level
                // fields become parameters. Any other body is read as form pairs, and pieces
                // without an equals sign are skipped.
                if (mediaType == "application/json; charset=UTF-8".toMediaType()) {
                    params.putAll(json2Map(bodyQuery))
                } else {
                    for (s in bodyQuery.split("&".toRegex()).toTypedArray()) {
                        if (s.contains("=")) {
                            val split = s.split("=".toRegex()).toTypedArray()
                            params[split[0]] = Uri.decode(split[1])
                        }
                    }
                }
            }
        }

        // This is set after the body fields, so it overrides any body field with the same name.
        params["mac_key"] = macKey

        val sorted: Map<String, Any> = TreeMap<String, Any>(params)

        // the timestamp is signed as a JSON number, not a string
        val macData = gson.stringify(sorted).replace("\"$timestamp\"", timestamp.toString())
        // The hash covers the adjusted string. For example, with timestamp 42 the text
        // "timestamp":"42" becomes "timestamp":42, and any other quoted value equal to the
        // timestamp changes the same way.
        val mac = Sha256Utils.getSHA256(macData).lowercase(Locale.ROOT)

        // This is added after hashing, so the mac is not part of its own input.
        urlBuilder.addQueryParameter("mac", mac)
        authRequest.url(urlBuilder.build())

        authRequest.addHeader("Content-Type", "application/json")
        return chain.proceed(authRequest.build())
    }

    private fun json2Map(jsonStr: String): Map<String, Any> {
        val jsonObject = JSON.fromJson(jsonStr, JsonObject::class.java)
        return jsonObject.asMap()
    }


}
