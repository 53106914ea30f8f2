/*
 * The stand-in's routing: each part registers its endpoints as (backend, method, path pattern) with a handler;
 * a handler reads the request through Call and returns what to answer: a Reply as it is, Unit as an empty 200,
 * anything else (a String too) as JSON written by the app's Gson. Handlers run one at a time (they lock Store). HttpError ends a request with its status and body.
 */
package stubs.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/** One part of the stand-in: registers its endpoints. */
interface Endpoints {
    fun routes(router: Router)

    /** Called once the HTTPS server runs, with its certificate: a part's own server starts here. */
    fun started(context: javax.net.ssl.SSLContext) {}
}

const val JSON = "application/json; charset=utf-8"

class HttpError(val code: Int, val body: Any? = null) : RuntimeException("HTTP $code")

/** An answer as it is: a String or ByteArray body is sent raw, any other object as JSON. */
class Reply(val code: Int = 200, val body: Any? = null, val headers: Map<String, String> = emptyMap())

class Call(val request: RecordedRequest, val params: Map<String, String>) {
    val method: String = request.method!!
    val url: HttpUrl = ("https://" + (request.getHeader("Host") ?: "localhost") + request.path).toHttpUrl()
    val bytes: ByteArray by lazy { request.body.clone().readByteArray() }
    val text: String by lazy { String(bytes, Charsets.UTF_8) }

    /** A path parameter, as {name} stands in the pattern. */
    fun path(name: String): String = params.getValue(name)
    fun query(name: String): String? = url.queryParameter(name)
    fun queries(name: String): List<String> = url.queryParameterValues(name).filterNotNull()
    fun header(name: String): String? = request.getHeader(name)

    fun json(): JsonElement = if (text.isBlank()) JsonObject() else JsonParser.parseString(text)
    fun <T> body(type: Class<T>): T = StubServer.gson.fromJson(text, type)
    inline fun <reified T> body(): T = StubServer.gson.fromJson(text, object : TypeToken<T>() {}.type)

    /** The bearer token the request carries, if any. */
    val token: String? get() = header("Authorization")?.substringAfter(' ', "")?.takeIf { it.isNotBlank() }

    /** The signed-in account of the request; a token the stand-in did not issue gets 401. */
    fun account(): Account = token?.let { Store.accounts.byToken(it) } ?: throw HttpError(401)
    fun accountOrNull(): Account? = token?.let { Store.accounts.byToken(it) }
}

private class Route(val api: Api, val method: String, pattern: String, val handler: (Call) -> Any?) {
    val segments = pattern.trim('/').split('/')

    fun match(method: String, path: List<String>): Map<String, String>? {
        if (method != this.method || path.size != segments.size) return null
        val params = HashMap<String, String>()
        for ((pattern, segment) in segments.zip(path)) {
            if (pattern.startsWith('{')) params[pattern.trim('{', '}')] = segment
            else if (pattern != segment) return null
        }
        return params
    }
}

class Router {
    private val routes = mutableListOf<Route>()

    fun get(api: Api, path: String, handler: (Call) -> Any?) = add(api, "GET", path, handler)
    fun post(api: Api, path: String, handler: (Call) -> Any?) = add(api, "POST", path, handler)
    fun put(api: Api, path: String, handler: (Call) -> Any?) = add(api, "PUT", path, handler)
    fun patch(api: Api, path: String, handler: (Call) -> Any?) = add(api, "PATCH", path, handler)
    fun delete(api: Api, path: String, handler: (Call) -> Any?) = add(api, "DELETE", path, handler)

    fun add(api: Api, method: String, path: String, handler: (Call) -> Any?) {
        routes += Route(api, method, path, handler)
    }

    fun dispatch(request: RecordedRequest): MockResponse {
        val host = request.getHeader("Host") ?: ""
        val api = Api.of(host)
        val path = request.path!!.substringBefore('?').trim('/').split('/').map { java.net.URLDecoder.decode(it, "UTF-8") }
        // Literal segments win over parameters, so rt/cvs/filter is not taken for rt/cvs/{id}.
        val found = routes.filter { it.api == api }.mapNotNull { route -> route.match(request.method!!, path)?.let { route to it } }
            .maxByOrNull { (route, _) -> route.segments.count { !it.startsWith('{') } }
        val reply = try {
            if (found == null) throw HttpError(404, mapOf("message" to "no route"))
            when (val result = synchronized(Store) { found.first.handler(Call(request, found.second)) }) {
                is Reply -> result
                Unit -> Reply(200, null)
                else -> Reply(200, StubServer.gson.toJson(result), mapOf("Content-Type" to JSON))
            }
        } catch (e: HttpError) {
            Reply(e.code, e.body)
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, mapOf("message" to e.toString()))
        }
        if (reply.code >= 400) println("stub server: ${request.method} $host${request.path} -> ${reply.code}")
        return MockResponse().setResponseCode(reply.code).apply {
            reply.headers.forEach { (name, value) -> setHeader(name, value) }
            when (val body = reply.body) {
                null -> setBody("")
                is ByteArray -> setBody(Buffer().write(body))
                is String -> setBody(body)
                else -> { setHeader("Content-Type", JSON); setBody(StubServer.gson.toJson(body)) }
            }
        }
    }
}
