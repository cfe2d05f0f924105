/*
 * Retrofit service whose every method takes its target through @Url, so one interface reaches any
 * endpoint, either absolute or resolved against the Retrofit base URL. Each call returns a
 * Deferred of the raw ResponseBody, leaving callers to await it and parse the body themselves.
 */
package com.lanvivio.common.network

import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface ServerApi {

    companion object {
        const val urlDefault = ""
    }

    /**
     * Sends the prepared RequestBody unchanged as a JSON body.
     */
    @POST
    @Headers("Content-Type:application/json")
    fun post(
        @Url url: String, @Body requestBody: RequestBody
    ): Deferred<ResponseBody>

    @DELETE
    fun delete(
        @Url url: String, @QueryMap params: Map<String, String>
    ): Deferred<ResponseBody>

    @Headers("Content-Type:application/json")
    @GET
    fun get(
        @Url url: String, @QueryMap params: HashMap<String, String>
    ): Deferred<ResponseBody>

    /**
     * Overload told apart from the JSON post by its Map argument; each map entry becomes one form
     * field.
     */
    @FormUrlEncoded
    @POST
    fun post(
        @Url url: String, @FieldMap params: Map<String, String>
    ): Deferred<ResponseBody>

    @FormUrlEncoded
    @PUT
    fun put(
        @Url url: String, @FieldMap params: Map<String, String>
    ): Deferred<ResponseBody>

    @Multipart
    @POST
    fun upload(
        @Url url: String,@Part part: MultipartBody.Part
    ): Deferred<ResponseBody>
}
