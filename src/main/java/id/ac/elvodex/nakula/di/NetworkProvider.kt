/*
 * Builds the networking pieces in dependency order. The logging interceptor goes into a base
 * OkHttpClient.Builder, provideOkHttpClient adds the cookie interceptor and builds the client, and
 * that client with a Gson converter backs the Retrofit instances for WebService and
 * LocationService. The cookie lives in AuthRepository.loginToken, which the interceptor both reads
 * and writes, so that field is the session state shared by every request through the client.
 */
package id.ac.elvodex.nakula.di

import id.ac.elvodex.nakula.data.network.LocationService
import id.ac.elvodex.nakula.data.network.NetworkConstants
import id.ac.elvodex.nakula.data.network.WebService
import id.ac.elvodex.nakula.data.repository.AuthRepository
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

object NetworkProvider {
    /**
     * The JVM system property that points the app at another presence server than API_URL.
     */
    const val API_URL_PROPERTY = "nakula.api.url"

    /**
     * BODY level logs the headers and full bodies of every call through Timber at debug level.
     */
    fun provideLoggingInterceptor() =
        HttpLoggingInterceptor { Timber.d(it) }.setLevel(HttpLoggingInterceptor.Level.BODY)

    fun provideBaseOkHttpClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient.Builder =
        OkHttpClient.Builder().addInterceptor(loggingInterceptor)

    /**
     * Trusts every certificate and host name.
     */
    fun provideUnsafeOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val trustAll = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}
            override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
        }
        val sslContext = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustAll), SecureRandom()) }
        return builder.sslSocketFactory(sslContext.socketFactory, trustAll).hostnameVerifier { _, _ -> true }
    }

    /**
     * Keeps the session cookie that the server hands out at login in AuthRepository.loginToken and
     * sends it with every later request, so AuthRepository.clear() ends the session.
     */
    fun provideOkHttpClient(builder: OkHttpClient.Builder, authRepository: AuthRepository): OkHttpClient =
        builder.addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // An empty token sends no Cookie header.
            authRepository.loginToken.takeIf { it.isNotEmpty() }?.let { request.header("Cookie", it) }
            // Only the name=value part is kept, so "sid=abc; Path=/" becomes "sid=abc"; a response
            // without Set-Cookie leaves the token as it was.
            chain.proceed(request.build()).also { response ->
                response.header("Set-Cookie")?.let { authRepository.loginToken = it.substringBefore(';') }
            }
        }.build()

    fun provideConverterFactory(): GsonConverterFactory = GsonConverterFactory.create()

    /**
     * Retrofit requires this base URL, whether from the property or API_URL, to end with a slash,
     * or baseUrl throws.
     */
    fun provideRetrofit(client: OkHttpClient, converterFactory: GsonConverterFactory): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(API_URL_PROPERTY, NetworkConstants.API_URL))
        .client(client)
        .addConverterFactory(converterFactory)
        .build()

    fun provideWebService(retrofit: Retrofit): WebService = retrofit.create(WebService::class.java)

    /**
     * Uses the same client, so requests to LocationService.BASE_URL also pass through the logging
     * and cookie interceptors.
     */
    fun provideLocationRetrofit(client: OkHttpClient, converterFactory: GsonConverterFactory): LocationService =
        Retrofit.Builder()
            .baseUrl(LocationService.BASE_URL)
            .client(client)
            .addConverterFactory(converterFactory)
            .build()
            .create(LocationService::class.java)
}
