/*
 * Registers the app's networking objects as Koin singletons, each built lazily through
 * NetworkProvider with its dependencies resolved by type.
 */
package id.ac.elvodex.nakula.di

import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module

val networkModule = module {
    single { NetworkProvider.provideLoggingInterceptor() }
    // Two OkHttpClient.Builder singletons exist, so each needs a qualifier; an unqualified get()
    // for that type would be ambiguous.
    single<OkHttpClient.Builder>(named("base")) { NetworkProvider.provideBaseOkHttpClient(get()) }
    single<OkHttpClient.Builder>(named("unsafe")) { NetworkProvider.provideUnsafeOkHttpClient(get(named("base"))) }
    // This client is built from the "base" builder.
    single { NetworkProvider.provideOkHttpClient(get(named("base")), get()) }
    single { NetworkProvider.provideConverterFactory() }
    single { NetworkProvider.provideRetrofit(get(), get()) }
    single { NetworkProvider.provideWebService(get()) }
    single { NetworkProvider.provideLocationRetrofit(get(), get()) }
}
