/*
 * Registers the repositories as Koin singletons and SharedPreferences as a factory, all built by
 * AppProvider.
 */
package id.ac.elvodex.nakula.di

import org.koin.dsl.module

val appModule = module {
    single { AppProvider.provideAppRepository() }
    single { AppProvider.provideAuthRepository() }
    single { AppProvider.provideSharedRepository() }
    single { AppProvider.provideLocationRepository(get()) }
    // Each lookup must pass the preferences name as a parameter and calls the provider again.
    factory { (preferencesName: String) ->
        AppProvider.provideSharedPreferences(
            get(), preferencesName
        )
    }
}
