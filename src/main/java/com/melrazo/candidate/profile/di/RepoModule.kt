/*
 * Picks one of two Koin modules when the top-level property is first initialized, using isMock()
 * to choose between mock and real repositories. Each branch registers a profile repository and a
 * profile photo repository as singletons bound to their interfaces. Because the profile repository
 * asks for ProfilePhotoRepo by interface, it always receives the photo repository from its own
 * branch.
 */
package com.melrazo.candidate.profile.di

import android.app.Application
import com.melrazo.candidate.profile.data.api.ProfileApi
import com.melrazo.candidate.profile.data.mock.repo.MockProfilePhotoRepoImpl
import com.melrazo.candidate.profile.data.mock.repo.MockProfileRepoImpl
import com.melrazo.candidate.profile.data.repo.ProfilePhotoRepoImpl
import com.melrazo.candidate.profile.data.repo.ProfileRepoImpl
import com.melrazo.candidate.profile.domain.repo.ProfileRepo
import com.melrazo.core.data.prefs.ProfilePrefs
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.ProfilePhotoRepo
import com.melrazo.core.extension.isMock
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin module for the profile repositories.
 * Provides mock implementations in mock builds.
 */
val repoModule = if (isMock()) {
    module {
        // Koin creates singles lazily by default, so this can reference the photo repository
        // declared on the next line.
        single { MockProfileRepoImpl(profilePhotoRepo = get<ProfilePhotoRepo>()) } bind ProfileRepo::class
        single { MockProfilePhotoRepoImpl(profilePrefs = get<ProfilePrefs>(), authRepo = get<AuthRepo>(), app = get<Application>()) } bind ProfilePhotoRepo::class
    }
} else {
    module {
        // The real profile repository shares the ProfileApi singleton with the photo repository
        // below and also needs the Application.
        single { ProfileRepoImpl(profilePhotoRepo = get<ProfilePhotoRepo>(), api = get<ProfileApi>(), app = get<Application>()) } bind ProfileRepo::class
        single { ProfilePhotoRepoImpl(profilePrefs = get<ProfilePrefs>(), authRepo = get<AuthRepo>(), api = get<ProfileApi>()) } bind ProfilePhotoRepo::class

    }
}
