/*
 * Stand-in for the app's servers on this machine (not the real backends): one HTTPS server on port 443 of the
 * loopback address that the build's hosts file gives the app's hosts, answering for every host name the code names
 * (the build maps them to this machine and makes the app trust this server's certificate), routing each request by
 * its Host header to the endpoints of the parts (Parts.kt).
 * State lives in memory for the run (Store); what only a server authors comes from the files in data/.
 * start() is the one call that the start command and the tests make before the app starts.
 */
package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.melrazo.compose.forms.json.registerFormTypes
import com.melrazo.core.extension.registerCoreTypes
import com.melrazo.dictionary.gson.registerDictionaryTypes
import okhttp3.Protocol
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.io.FileInputStream
import java.net.BindException
import java.net.InetAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/** The backends, as the app's Retrofit bases name them. */
enum class Api(vararg val hosts: String) {
    AUTH("auth.portal.example", "auth-test.portal.example", "auth.jobportal.example", "auth.test.jobportal.example"),
    MIDDLE("api.portal.example", "api-dev.portal.example", "mobile-api.jobportal.example",
        "bff-service-dev01.test.jobportal.example"),
    PUSH("push.vendor.example"),
    SOCIAL("api.social.example", "backend.socialnet.example"),
    WEB("jobportal.example", "portal.example", "dev-portal.example", "web-dev.example", "jobs.example",
        "socialnet.example", "communities.example", "backend.example", "forms-dev.example");

    companion object {
        fun of(host: String): Api? = values().firstOrNull { host.substringBefore(':') in it.hosts }
    }
}

object StubServer {
    const val PASSWORD = "changeit"

    /** The app's own Gson, as networkModule builds it, so answers take the JSON shapes of the app's DTOs. */
    val gson: Gson = GsonBuilder().registerFormTypes().registerDictionaryTypes().registerCoreTypes().create()

    /** The stand-in's folder (data files), set by the build. */
    val dir = File(System.getProperty("stub.server.dir", "../../stubs/server"))

    val router = Router()
    private var http: MockWebServer? = null

    /** Starts the stand-in once per JVM: its state starts empty but for the data files. */
    @Synchronized
    fun start() {
        if (http != null) return
        Parts.all.forEach { it.routes(router) }
        val context = sslContext()
        http = bound {
            MockWebServer().apply {
                protocols = listOf(Protocol.HTTP_1_1)
                useHttps(context.socketFactory, false)
                dispatcher = object : Dispatcher() {
                    override fun dispatch(request: RecordedRequest): MockResponse = router.dispatch(request)
                }
                start(InetAddress.getByName(Api.MIDDLE.hosts[0]), 443)
            }
        }
        bound { Parts.started(context) }
    }

    /** The test JVM before this one may still hold port 443 for a moment as it exits: binding waits for it. */
    private fun <T> bound(start: () -> T): T {
        repeat(50) {
            try {
                return start()
            } catch (e: BindException) {
                Thread.sleep(200)
            }
        }
        return start()
    }

    /** The certificate that the build made for the host names, with its key. */
    fun sslContext(): SSLContext {
        val store = KeyStore.getInstance("PKCS12")
        FileInputStream(System.getProperty("stub.server.keystore")).use { store.load(it, PASSWORD.toCharArray()) }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keys.init(store, PASSWORD.toCharArray())
        return SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
    }
}
