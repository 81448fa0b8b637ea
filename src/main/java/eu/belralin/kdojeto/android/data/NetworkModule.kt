/*
 * Builds the Retrofit client behind CallLookupApi on first access of the object. It uses Moshi
 * with Kotlin reflection adapters, OkHttp with body logging and 5-second timeouts, and a base URL
 * that the lookup.url property can override. Fields initialize in declaration order, so each
 * builder finds its dependency ready.
 */
package eu.belralin.kdojeto.android.data

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object NetworkModule {
    private val BASE_URL = System.getProperty("lookup.url", "https://call-screening.example/")

    private val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    private val okHttpClient = OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .build()

    /**
     * Retrofit rejects a base URL that lacks a trailing slash, and the "." path in CallLookupApi
     * resolves to this URL itself.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    val api: CallLookupApi = retrofit.create(CallLookupApi::class.java)
}
