/*
 * The stand-in's state for the run, shared by all its parts so that they meet: what one part stores (a vacancy
 * that the employer publishes) is what another part reads (the candidate's search). Each part keeps its records
 * in named tables here; accounts are the users of data/accounts.json with the tokens issued to them.
 */
package stubs.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.network.enums.GenderType
import com.melrazo.core.data.network.response.Contact
import java.io.File
import java.util.concurrent.atomic.AtomicLong

object Store {
    private val ids = AtomicLong(1000)
    private val tables = HashMap<String, MutableList<Any>>()

    /** A fresh id, unique in the run. */
    fun nextId(): Long = ids.incrementAndGet()

    /** The records of one kind, by the part's own name for them. */
    @Suppress("UNCHECKED_CAST")
    fun <T> table(name: String): MutableList<T> = tables.getOrPut(name) { mutableListOf() } as MutableList<T>

    val accounts = Accounts()
}

/** What only a server authors: data/<name>.json, read with the app's Gson. */
object Data {
    fun file(name: String): File = File(StubServer.dir, "data/$name")
    fun json(name: String): JsonElement = JsonParser.parseString(file("$name.json").readText())
    inline fun <reified T> read(name: String): T =
        StubServer.gson.fromJson(file("$name.json").readText(), object : TypeToken<T>() {}.type)
}

/**
 * A user that the stand-in knows: its key in accounts.json, its kind ("candidate" or "employer": the "kind" there,
 * else the key), ids and the data of accounts.json.
 */
class Account(val key: String, val data: JsonObject) {
    val kind: String get() = string("kind") ?: key
    fun string(name: String): String? = data.get(name)?.takeIf { !it.isJsonNull }?.asString

    /** The birth date ("yyyy-MM-dd") at noon UTC, in ms, as the portal sends it: the same day in any time zone. */
    val birthday: Long? get() = string("birthDate")?.let { java.time.Instant.parse(it + "T12:00:00Z").toEpochMilli() }
    val genderType: GenderType? get() = string("genderType")?.let(GenderType::valueOf)
    val contacts: List<Contact>? get() = StubServer.gson.fromJson(data.get("contacts"), Array<Contact>::class.java)?.toList()
}

class Accounts {
    val all: List<Account> by lazy {
        Data.json("accounts").asJsonObject.entrySet().map { (key, value) -> Account(key, value.asJsonObject) }
    }
    private val tokens = HashMap<String, Account>()

    fun byKey(key: String): Account = all.first { it.key == key }
    fun byToken(token: String): Account? = tokens[token]
    fun issue(token: String, account: Account) { tokens[token] = account }
    fun revoke(token: String) { tokens.remove(token) }
}

/** One page of a list, for the page/size (or offset/limit) that a request names. */
fun <T> List<T>.page(page: Int, size: Int): List<T> = drop(page * size).take(size)
