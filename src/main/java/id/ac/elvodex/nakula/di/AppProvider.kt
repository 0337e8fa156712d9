/*
 * Builds each repository and the named SharedPreferences that appModule registers; only the
 * location repository needs an input, the Application.
 */
package id.ac.elvodex.nakula.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import id.ac.elvodex.nakula.data.repository.AppRepository
import id.ac.elvodex.nakula.data.repository.AuthRepository
import id.ac.elvodex.nakula.data.repository.LocationRepository
import id.ac.elvodex.nakula.data.repository.SharedRepository

object AppProvider {
    fun provideAppRepository() = AppRepository()
    fun provideAuthRepository() = AuthRepository()
    fun provideSharedRepository() = SharedRepository()
    fun provideLocationRepository(application: Application) = LocationRepository(application)
    fun provideSharedPreferences(
        application: Application, preferencesName: String
    ): SharedPreferences {
        // MODE_PRIVATE limits the preferences file to this app, and the same name always opens the
        // same stored preferences.
        return application.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
    }
}
