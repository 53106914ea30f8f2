/*
 * Registers one database built from the Application context as a Koin singleton and exposes each
 * of its DAOs as its own singleton, so all consumers share the same database and DAO objects.
 */
package com.melrazo.core.di

import android.app.Application
import com.melrazo.core.data.database.RostrudDatabase
import org.koin.dsl.module

val databaseModule = module {
    single {
        // Needs an Application binding elsewhere in the Koin graph; the database is created on
        // first request.
        RostrudDatabase.create(get<Application>())
    }
    // Each DAO resolves the shared database singleton.
    single { get<RostrudDatabase>().configsDao }
    single { get<RostrudDatabase>().vacanciesDao }
    single { get<RostrudDatabase>().vacancyViewedDao }
    single { get<RostrudDatabase>().cvsDao }
    single { get<RostrudDatabase>().cvViewedDao }
    single { get<RostrudDatabase>().favoriteCompanyDao }
    single { get<RostrudDatabase>().regionsDao }
    single { get<RostrudDatabase>().professionsDao }
    single { get<RostrudDatabase>().nationalitiesDao }
    single { get<RostrudDatabase>().companiesDao }
    single { get<RostrudDatabase>().metroDao }
    single { get<RostrudDatabase>().socialProtectedDao }

}
