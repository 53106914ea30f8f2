/*
 * The host's part of signing in, for the start and the tests (not the app's code): what the browser of the ESIA
 * sign-in page does on a device. Robolectric's WebView loads no page, so browse() loads the page that the app was
 * sent to, posts its form with the stand-in user's login and password and follows the redirects to the URL that
 * carries the tokens. signIn(kind) signs the app in through its own sign-in code with it: the redirect request and
 * the login that SignInEsiaViewModel makes, once its WebViewClient catches that URL.
 */
package stubs.server.host

import android.net.Uri
import android.os.Looper
import com.melrazo.core.domain.models.UriWrapper
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.auth.AuthModel
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import stubs.server.Store

object Session {
    private val browser = OkHttpClient.Builder().followRedirects(false).build()

    /**
     * Signs the app in as the stand-in's "candidate", "employer" or "manager" through ESIA, choosing its app type first
     * (as the user does at onboarding); returns when the app holds the tokens and has loaded its user.
     */
    fun signIn(kind: String) {
        val koin = GlobalContext.get()
        val type = if (Store.accounts.byKey(kind).kind == "employer") AppType.EMPLOYER else AppType.CANDIDATE
        koin.get<AppRepo>().run { if (getAppType() != type) setAppType(type) }
        val authRepo = koin.get<AuthRepo>()
        val page = await(authRepo.getEsiaRedirectUrl())
        await(authRepo.loginByEsia(UriWrapper(Uri.parse(browse(page, kind)))))
    }

    /** The browser: from the sign-in page to the URL with the tokens, as the user of that kind signs in. */
    fun browse(page: String, kind: String, password: String? = null): String {
        val account = Store.accounts.byKey(kind)
        var url = page.toHttpUrl()
        var response = browser.newCall(Request.Builder().url(url).build()).execute()
        check(response.code == 200) { "sign-in page: HTTP ${response.code}" }
        val form = FormBody.Builder().add("redirect_url", url.queryParameter("redirect_url").orEmpty())
            .add("login", account.string("login")!!).add("password", password ?: account.string("password")!!).build()
        response.close()
        response = browser.newCall(Request.Builder().url(url.resolve("/esia/login")!!).post(form).build()).execute()
        while (response.isRedirect) {
            response.close()
            url = url.resolve(response.header("Location")!!)!!
            if (AuthModel.hasQueryToken(Uri.parse(url.toString()))) return url.toString()
            response = browser.newCall(Request.Builder().url(url).build()).execute()
        }
        response.close()
        error("sign-in refused: HTTP ${response.code}")
    }

    /** Runs a source as the app's view models do (on io), running the main looper until it ends. */
    fun <T : Any> await(single: Single<T>): T {
        val result = single.subscribeOn(Schedulers.io()).toFuture()
        while (!result.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result.get()
    }

    fun await(completable: Completable) {
        await(completable.toSingleDefault(Unit))
    }
}
