/*
 * Retrofit endpoint that sends a number as a query parameter to the base URL.
 */
package eu.belralin.kdojeto.android.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CallLookupApi {
    /**
     * encoded = true makes Retrofit send the number without URL-encoding it.
     */
    @GET(".")
    suspend fun lookupNumber(@Query(value = "number", encoded = true) number: String): Response<CallLookupResponse>
}
