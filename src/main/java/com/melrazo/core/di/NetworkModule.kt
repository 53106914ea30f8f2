/*
 * Builds the app's network layer as a Koin module: shared Gson and manager singletons, then four
 * named pairs of HTTP client and Retrofit, each bound to one backend, and finally every API
 * interface created from the Retrofit that serves it. Data flows from a client built by
 * NetworkManager or SocialNetworkManager, through BaseNetworkManager.buildRetrofit with a base URL
 * and Gson, to Retrofit.create for each interface. Koin resolves definitions when they are first
 * requested, so declaration order within the module does not matter, only that every name asked
 * for is defined. Only the middle and main social clients receive an authenticator.
 */
package com.melrazo.core.di

import com.google.gson.GsonBuilder
import com.melrazo.compose.forms.json.registerFormTypes
import com.melrazo.core.data.network.NetworkManager
import com.melrazo.core.data.network.NetworkProviderImpl
import com.melrazo.core.data.network.SocialNetworkManager
import com.melrazo.core.data.network.SocialTokenAuthenticator
import com.melrazo.core.data.network.TokenAuthenticator
import com.melrazo.core.data.network.TokenManagerImpl
import com.melrazo.core.data.network.base.BaseNetworkManager
import com.melrazo.core.data.network.service.api.AuthApi
import com.melrazo.core.data.network.service.api.AuthMiddleApi
import com.melrazo.core.data.network.service.api.AuthSocialApi
import com.melrazo.core.data.network.service.api.AutoSearchApi
import com.melrazo.core.data.network.service.api.CandidatesApi
import com.melrazo.core.data.network.service.api.ChatsApi
import com.melrazo.core.data.network.service.api.CommentsApi
import com.melrazo.core.data.network.service.api.CompaniesApi
import com.melrazo.core.data.network.service.api.CompanyTestsApi
import com.melrazo.core.data.network.service.api.ComplaintApi
import com.melrazo.core.data.network.service.api.ConfigApi
import com.melrazo.core.data.network.service.api.EducationApi
import com.melrazo.core.data.network.service.api.EmailVerificationApi
import com.melrazo.core.data.network.service.api.FavoritesApi
import com.melrazo.core.data.network.service.api.ManagersApi
import com.melrazo.core.data.network.service.api.MetroApi
import com.melrazo.core.data.network.service.api.NationalitiesApi
import com.melrazo.core.data.network.service.api.PostsApi
import com.melrazo.core.data.network.service.api.ProfessionsApi
import com.melrazo.core.data.network.service.api.PushApi
import com.melrazo.core.data.network.service.api.RegionsApi
import com.melrazo.core.data.network.service.api.ResponsesApi
import com.melrazo.core.data.network.service.api.SocialProtectedApi
import com.melrazo.core.data.network.service.api.UsersApi
import com.melrazo.core.data.network.service.api.VacanciesApi
import com.melrazo.core.data.prefs.AppPrefs
import com.melrazo.core.domain.network.NetworkProvider
import com.melrazo.core.domain.network.TokenManager
import com.melrazo.core.extension.registerCoreTypes
import com.melrazo.dictionary.gson.registerDictionaryTypes
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Every client and every Retrofit here has the same type, so each needs its own qualifier name for
 * Koin to tell them apart; the names without private are visible so other modules can fetch those
 * instances directly.
 */
private const val DEFAULT_AUTH_HTTP_CLIENT = "defaultAuthHttpClient"
const val DEFAULT_AUTH_RETROFIT = "defaultAuthRetrofit"

private const val DEFAULT_AUTH_SOCIAL_HTTP_CLIENT = "defaultAuthSocialHttpClient"
private const val DEFAULT_AUTH_SOCIAL_RETROFIT = "defaultAuthSocialRetrofit"

private const val DEFAULT_MAIN_SOCIAL_HTTP_CLIENT = "defaultMainSocialHttpClient"
const val DEFAULT_MAIN_SOCIAL_RETROFIT = "defaultMainSocialRetrofit"

private const val DEFAULT_MIDDLE_HTTP_CLIENT = "defaultMiddleHttpClient"
const val DEFAULT_MIDDLE_RETROFIT = "defaultMiddleRetrofit"

private const val DEFAULT_PUSH_HTTP_CLIENT = "defaultPushHttpClient"
private const val DEFAULT_PUSH_RETROFIT = "defaultPushRetrofit"

/**
 * The developer-mode flag is read only when the auth Retrofit single is first created, so changing
 * it afterwards does not move an existing Retrofit to the other host.
 */
private fun getAuthApiUrl(prefs: AppPrefs): String  {
    return if (prefs.isDeveloperMode) {
        "https://auth-test.portal.example"
    } else {
        "https://auth.portal.example"
    }
}

/**
 * Same rule as the auth URL: the choice is fixed once the middle Retrofit single exists.
 */
private fun getMiddleApiUrl(prefs: AppPrefs): String {
    return if (prefs.isDeveloperMode) {
        "https://api-dev.portal.example"
    } else {
        "https://api.portal.example"
    }
}

val networkModule = module {

    // One NetworkProviderImpl instance is served both under its own type and as NetworkProvider.
    singleOf(::NetworkProviderImpl) { bind<NetworkProvider>() }

    singleOf(::TokenManagerImpl) { bind<TokenManager>() }

    // A factory, so every get() builds a fresh Gson with the form, dictionary and core type
    // registrations; each Retrofit below receives its own instance.
    factory {
        GsonBuilder()
            .registerFormTypes()
            .registerDictionaryTypes()
            .registerCoreTypes()
            .create()
    }

    // NetworkManager supplies the auth, push and middle clients.
    singleOf(::NetworkManager)

    // Auth Unit
    single(named(DEFAULT_AUTH_HTTP_CLIENT)) { get<NetworkManager>().provideAuthHttpClient() }
    // Built without an authenticator argument, unlike the middle client below.
    single(named(DEFAULT_AUTH_RETROFIT)) {
        BaseNetworkManager.buildRetrofit(
            apiUrl = getAuthApiUrl(get()),
            httpClient = get(named(DEFAULT_AUTH_HTTP_CLIENT)),
            gson = get()
        )
    }
    // The explicit Retrofit type plus the qualifier select exactly one definition; a bare get()
    // would not know which Retrofit to use.
    single<AuthApi> { get<Retrofit>(named(DEFAULT_AUTH_RETROFIT)).create(AuthApi::class.java) }

    // Singleton shared by the middle client; it is created only when that client is first
    // resolved.
    singleOf(::TokenAuthenticator)

    // Push unit
    single(named(DEFAULT_PUSH_HTTP_CLIENT)) { get<NetworkManager>().providePushHttpClient() }
    // The push base URL is fixed and does not depend on developer mode.
    single(named(DEFAULT_PUSH_RETROFIT)) {
        BaseNetworkManager.buildRetrofit(
            apiUrl = "https://push.vendor.example",
            httpClient = get(named(DEFAULT_PUSH_HTTP_CLIENT)),
            gson = get()
        )
    }
    // PushApi is the only interface created from the push Retrofit.
    single<PushApi> { get<Retrofit>(named(DEFAULT_PUSH_RETROFIT)).create(PushApi::class.java) }

    // Middle Unit
    single(named(DEFAULT_MIDDLE_HTTP_CLIENT)) {
        // The middle client is the only NetworkManager client given TokenAuthenticator.
        get<NetworkManager>().provideMiddleHttpClient(
            authenticator = get<TokenAuthenticator>()
        )
    }
    // Base URL follows getMiddleApiUrl, so it switches with developer mode like the auth unit.
    single(named(DEFAULT_MIDDLE_RETROFIT)) {
        BaseNetworkManager.buildRetrofit(
            apiUrl = getMiddleApiUrl(get()),
            httpClient = get(named(DEFAULT_MIDDLE_HTTP_CLIENT)),
            gson = get()
        )
    }

    // This and every interface down to EmailVerificationApi share the middle Retrofit, hence one
    // client, one authenticator and one base URL.
    single<AuthMiddleApi> {
        get<Retrofit>(named(DEFAULT_MIDDLE_RETROFIT)).create(AuthMiddleApi::class.java)
    }
    single<ConfigApi> {
        get<Retrofit>(named(DEFAULT_MIDDLE_RETROFIT)).create(ConfigApi::class.java)
    }
    single<RegionsApi> {
        get<Retrofit>(named(DEFAULT_MIDDLE_RETROFIT)).create(RegionsApi::class.java)
    }
    single<VacanciesApi> {
        get<Retrofit>(named(DEFAULT_MIDDLE_RETROFIT)).create(VacanciesApi::class.java)
    }
    single<ResponsesApi> {
        get<Retrofit>(named(DEFAULT_MIDDLE_RETROFIT)).create(ResponsesApi::class.java)
    }
    single<ManagersApi> {
        get<Retrofit>(named(DEFAULT_MIDDLE_RETROFIT)).create(ManagersApi::class.java)
    }
    single<CandidatesApi> {
        get<Retrofit>(named(DEFAULT_MIDDLE_RETROFIT)).create(CandidatesApi::class.java)
    }
    single<CompaniesApi> {
        get<Retrofit>(named(DEFAULT_MIDDLE_RETROFIT)).create(CompaniesApi::class.java)
    }
    single<NationalitiesApi> {
        get<Retrofit>(named(DEFAULT_MIDDLE_RETROFIT)).create(NationalitiesApi::class.java)
    }
    single<ProfessionsApi> {
        get<Retrofit>(named(DEFAULT_MIDDLE_RETROFIT)).create(ProfessionsApi::class.java)
    }
    single<MetroApi> {
        get<Retrofit>(named(DEFAULT_MIDDLE_RETROFIT)).create(MetroApi::class.java)
    }
    single<FavoritesApi> {
        get<Retrofit>(named(DEFAULT_MIDDLE_RETROFIT)).create(FavoritesApi::class.java)
    }
    single<AutoSearchApi> {
        get<Retrofit>(named(DEFAULT_MIDDLE_RETROFIT)).create(AutoSearchApi::class.java)
    }
    single<CompanyTestsApi> {
        get<Retrofit>(named(DEFAULT_MIDDLE_RETROFIT)).create(CompanyTestsApi::class.java)
    }
    single<EducationApi> {
        get<Retrofit>(named(DEFAULT_MIDDLE_RETROFIT)).create(EducationApi::class.java)
    }
    single<SocialProtectedApi> {
        get<Retrofit>(named(DEFAULT_MIDDLE_RETROFIT)).create(SocialProtectedApi::class.java)
    }
    single<EmailVerificationApi> {
        get<Retrofit>(named(DEFAULT_MIDDLE_RETROFIT)).create(EmailVerificationApi::class.java)
    }

    // Auth Social Unit
    singleOf(::SocialNetworkManager)
    // SocialNetworkManager builds both social clients; this one is for the auth social unit and
    // gets no authenticator.
    single(named(DEFAULT_AUTH_SOCIAL_HTTP_CLIENT)) { get<SocialNetworkManager>().provideAuthHttpClient() }
    // Same base URL as the main social Retrofit but a different client, so AuthSocialApi calls
    // bypass SocialTokenAuthenticator.
    single(named(DEFAULT_AUTH_SOCIAL_RETROFIT)) {
        BaseNetworkManager.buildRetrofit(
            apiUrl = "https://api.social.example",
            httpClient = get(named(DEFAULT_AUTH_SOCIAL_HTTP_CLIENT)),
            gson = get()
        )
    }
    // AuthSocialApi is the only interface on the auth social Retrofit.
    single<AuthSocialApi> {
        get<Retrofit>(named(DEFAULT_AUTH_SOCIAL_RETROFIT)).create(
            AuthSocialApi::class.java
        )
    }

    // Singleton handed to the main social client below.
    singleOf(::SocialTokenAuthenticator)

    // Main Social Unit
    single (named(DEFAULT_MAIN_SOCIAL_HTTP_CLIENT)) {
        // The main social client is the only SocialNetworkManager client given
        // SocialTokenAuthenticator.
        get<SocialNetworkManager>().provideMainHttpClient(
            authenticator = get<SocialTokenAuthenticator>()
        )
    }
    // Separate Retrofit from the auth social one even though the base URL matches, because the two
    // wrap different clients.
    single(named(DEFAULT_MAIN_SOCIAL_RETROFIT)) {
        BaseNetworkManager.buildRetrofit(
            apiUrl = "https://api.social.example",
            httpClient = get(named(DEFAULT_MAIN_SOCIAL_HTTP_CLIENT)),
            gson = get()
        )
    }

    // ChatsApi and the four interfaces after it share the main social Retrofit and therefore
    // SocialTokenAuthenticator.
    single<ChatsApi> { get<Retrofit>(named(DEFAULT_MAIN_SOCIAL_RETROFIT)).create(ChatsApi::class.java) }
    single<PostsApi> { get<Retrofit>(named(DEFAULT_MAIN_SOCIAL_RETROFIT)).create(PostsApi::class.java) }
    single<UsersApi> { get<Retrofit>(named(DEFAULT_MAIN_SOCIAL_RETROFIT)).create(UsersApi::class.java) }
    single<CommentsApi> { get<Retrofit>(named(DEFAULT_MAIN_SOCIAL_RETROFIT)).create(CommentsApi::class.java) }
    single<ComplaintApi> { get<Retrofit>(named(DEFAULT_MAIN_SOCIAL_RETROFIT)).create(ComplaintApi::class.java) }
}
