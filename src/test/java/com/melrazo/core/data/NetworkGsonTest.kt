/*
 * The Gson that networkModule hands every Retrofit and screen (dynamic forms, individual plans, the
 * dictionary pickers): its registered adapters read the server's JSON into the right classes, one case a branch.
 */
package com.melrazo.core.data

import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.melrazo.compose.forms.api.FJResponseResult
import com.melrazo.compose.forms.json.entity.FJObject
import com.melrazo.compose.forms.json.entity.HtmlLinksBff
import com.melrazo.compose.forms.json.entity.JsonResult
import com.melrazo.compose.forms.json.entity.form.FJDataField
import com.melrazo.compose.forms.json.entity.form.FJDataFieldString
import com.melrazo.compose.forms.json.entity.form.FJFormConstraint
import com.melrazo.compose.forms.json.entity.form.FJFormNumberDataConstraintDecimal
import com.melrazo.compose.forms.json.entity.form.FJFormNumberField
import com.melrazo.compose.forms.json.entity.form.FJFormReferenceField
import com.melrazo.compose.forms.json.entity.form.FJFormText
import com.melrazo.compose.forms.json.entity.form.FJFormTextField
import com.melrazo.compose.forms.json.entity.form.FJFormUnknown
import com.melrazo.compose.forms.json.entity.form.FJSznFilterReferenceField
import com.melrazo.compose.forms.json.entity.form.IFJDataField
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.json.entity.rule.FJRuleActionOperandRef
import com.melrazo.compose.forms.json.entity.rule.FJRuleConditionWrap
import com.melrazo.compose.forms.json.entity.rule.FJRuleOperandValue
import com.melrazo.compose.forms.json.entity.rule.IFJRuleActionObject
import com.melrazo.compose.forms.json.entity.rule.IFJRuleActionOperand
import com.melrazo.compose.forms.json.entity.rule.IFJRuleCondition
import com.melrazo.compose.forms.json.entity.rule.IFJRuleOperand
import com.melrazo.core.data.network.exceptions.ServerException
import com.melrazo.core.di.networkModule
import com.melrazo.core.domain.models.services.dto.ConfigurableForm
import com.melrazo.core.domain.models.services.dto.DynamicFormDTO
import com.melrazo.core.domain.models.services.dto.DynamicFormType
import com.melrazo.core.domain.models.services.dto.PersonPlanForm
import com.melrazo.core.domain.models.services.dto.PersonPlanFormType
import com.melrazo.dictionary.FJDictionary
import com.melrazo.dictionary.FJDictionaryItem
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.dsl.koinApplication

/**
 * Takes the Gson that networkModule provides from a bare Koin application and feeds it
 * server-style JSON, one test per group of registered adapters: service form DTOs chosen by
 * formType, dictionary items, form elements chosen by type, number, reference and filter fields,
 * data fields chosen by dataType, rule operands, actions and conditions, the form object with its
 * rules given as text, and form answers whose error cannot be read. The last test builds a
 * ServerException from an error response. Every read goes through read, whose TypeToken passes the
 * full declared type so the adapter for an interface or a generic type is chosen.
 */
class NetworkGsonTest {

    private val gson = koinApplication { modules(networkModule) }.koin.get<Gson>()

    /**
     * The anonymous TypeToken subclass keeps type arguments such as FJResponseResult<String>, and
     * interface targets such as IFJForm, which a plain Class argument would lose.
     */
    private inline fun <reified T> read(json: String): T = gson.fromJson(json, object : TypeToken<T>() {}.type)

    @Test
    fun `a service form is read as the class its formType names, also after the screen argument round trip`() {
        val plan = PersonPlanForm("p1", PersonPlanFormType.Visits)
        // A PersonPlanForm written with toJson and read back as the DynamicFormDTO interface must
        // equal the original.
        assertEquals(plan, read<DynamicFormDTO>(gson.toJson(plan)))

        // formType Statement yields a ConfigurableForm, and enableDraft, which this JSON does not
        // contain, is expected to be true.
        val form = read<DynamicFormDTO>("""{"formType":"Statement","formBffTdo":{"url":"/bff/startForm"}}""")
        assertEquals(DynamicFormType.Statement, (form as ConfigurableForm).formType)
        assertTrue(form.enableDraft)
    }

    @Test
    fun `dictionary items take code or key and name or text, and an item without a code value is dropped`() {
        // One item uses code and name, the other key and text; both are read, and each keeps all
        // its raw fields in a map of strings.
        val dictionary = read<FJDictionary>("""[{"code":"1","name":"Москва"},{"key":"2","text":"Тверь","parentKey":"1"}]""")

        assertEquals(listOf(FJDictionaryItem("1", "Москва", mapOf("code" to "1", "name" to "Москва")), FJDictionaryItem("2", "Тверь", mapOf("key" to "2", "text" to "Тверь", "parentKey" to "1"))), dictionary.items)
        // An explicit null code gives a null item, while a missing code or a null name throws.
        assertNull(read<FJDictionaryItem?>("""{"code":null,"name":"x"}"""))
        assertThrows(JsonParseException::class.java) { read<FJDictionaryItem>("""{"name":"Без кода"}""") }
        assertThrows(JsonParseException::class.java) { read<FJDictionaryItem>("""{"code":"3","name":null}""") }
        // Written back, the item's key and value overwrite its fields, and a parent key is also sent as parentCode.
        val written = gson.toJsonTree(dictionary.items[1]).asJsonObject
        // Item 2 holds key "2", text "Тверь" and parentKey "1", so it is written with code "2",
        // name "Тверь" and parentCode "1".
        assertEquals(listOf("2", "Тверь", "1"), listOf("code", "name", "parentCode").map { written[it].asString })
    }

    @Test
    fun `form elements are read as the class their type names, an unknown type is kept as raw json`() {
        val forms = read<Array<IFJForm>>(
            """[{"type":"TextField","name":"a","dataField":{"name":"a","dataType":"STRING"}},
               {"type":"Map","name":"b"},
               {"type":"Text","html":"<b>Текст</b>","html_links_bff":{"urlDTOList":[]}}]"""
        )

        assertTrue(forms[0] is FJFormTextField)
        // Map is not a known type, so it is kept as FJFormUnknown with its name, a null field and
        // the original JSON text.
        assertEquals(FJFormUnknown("b", null, """{"type":"Map","name":"b"}"""), forms[1])
        // A text block goes on to its own adapter: no name gives an empty one, and a single link object a list of one.
        assertEquals(FJFormText(name = "", html = "<b>Текст</b>", htmlLinksBff = listOf(HtmlLinksBff(emptyList()))), forms[2])
    }

    @Test
    fun `number, reference and filter fields read the parts their own adapters handle`() {
        // DECIMAL selects the decimal constraint class, and max 9.5 is read into it.
        val decimal = read<IFJForm>("""{"type":"NumberField","name":"n","dataField":{"name":"n","dataType":"DECIMAL"},"dataConstraint":{"max":9.5}}""")
        assertEquals(FJFormNumberDataConstraintDecimal(max = 9.5, errorMessage = null), (decimal as FJFormNumberField).dataConstraint)
        // An INT field whose constraint is not an object gets a null constraint, and a STRING
        // field with a constraint object throws.
        assertNull(read<FJFormNumberField>("""{"type":"NumberField","name":"n","dataField":{"name":"n","dataType":"INT"},"dataConstraint":5}""").dataConstraint)
        assertThrows(JsonParseException::class.java) {
            read<FJFormNumberField>("""{"type":"NumberField","name":"n","dataField":{"name":"n","dataType":"STRING"},"dataConstraint":{}}""")
        }

        // An object in enableAlternative is read, while a boolean there gives null.
        val withAlternative = read<FJFormReferenceField>("""{"name":"r","dataField":{"name":"r"},"enableAlternative":{"dataField":"r2"}}""")
        assertEquals("r2", withAlternative.enableAlternative?.dataField)
        assertNull(read<FJFormReferenceField>("""{"name":"r","dataField":{"name":"r"},"enableAlternative":true}""").enableAlternative)

        // A numeric formDataFields is kept as the string "12".
        val filter = read<FJSznFilterReferenceField>("""{"name":"s","dataField":{"name":"s"},"regionFieldName":"region","formDataFields":12}""")
        assertEquals("12", filter.formDataFields)
        // The values string is split into "key: value" pairs at commas, an escaped comma stays
        // inside its value as "1,5", and "mask:", which has no value, is left out.
        assertEquals(mapOf("min" to "1,5", "max" to "9"), read<FJFormConstraint>("""{"values":"min: 1\\,5, max: 9, mask:"}""").values)
    }

    @Test
    fun `data fields pick their class by dataType and refuse a type they do not know`() {
        // With no dataType the base FJDataField is used and its type is null; STRING selects
        // FJDataFieldString, and BOOLEAN, which this adapter does not accept, throws.
        assertEquals(FJDataField("d", null), read<IFJDataField>("""{"name":"d"}"""))
        assertTrue(read<IFJDataField>("""{"name":"s","dataType":"STRING"}""") is FJDataFieldString)
        assertThrows(JsonParseException::class.java) { read<IFJDataField>("""{"name":"b","dataType":"BOOLEAN"}""") }
    }

    @Test
    fun `rule parts pick their class by type, and the form object reads rules given as text`() {
        // The dataType of a VALUE operand may be absent.
        assertEquals(FJRuleOperandValue(dataType = null, value = "1"), read<IFJRuleOperand>("""{"type":"VALUE","value":"1"}"""))
        // A NULL operand reads as null, and REF throws NotImplementedError as a condition operand
        // but reads as FJRuleActionOperandRef as an action operand.
        assertNull(read<IFJRuleOperand>("""{"type":"NULL"}"""))
        assertThrows(NotImplementedError::class.java) { read<IFJRuleOperand>("""{"type":"REF"}""") }
        assertTrue(read<IFJRuleActionOperand>("""{"type":"REF"}""") is FJRuleActionOperandRef)
        assertNull(read<IFJRuleActionObject>("""{"objectType":"OTHER"}"""))
        assertTrue(read<IFJRuleCondition>("""{"condition":{"op":"EQ"}}""") is FJRuleConditionWrap)

        val rules = """[{"name":"r","conditions":{"op":"AND","children":[]},"actions":[]}]"""
        // JsonPrimitive(rules) embeds the rules array as an escaped JSON string, which must read
        // the same as the inline array.
        val fromText = read<FJObject>("""{"serviceCode":"s","rules":${JsonPrimitive(rules)}}""")
        assertEquals(read<FJObject>("""{"serviceCode":"s","rules":$rules}"""), fromText)
        // With no form in the JSON, the form list is empty rather than null.
        assertEquals(emptyList<IFJForm>(), fromText.form)
        assertThrows(JsonParseException::class.java) { read<FJObject>("""{"rules":{}}""") }
    }

    @Test
    fun `a form answer keeps an error it cannot read as raw json instead of failing`() {
        // The error's code is read from the capitalised "Code" key.
        val good = read<FJResponseResult<String>>("""{"error":{"Code":"E1","message":"Нет"}}""").error
        assertEquals("E1", (good as JsonResult.Success).value.code)

        // A string error cannot be read as an error object, so it is kept as its raw JSON text,
        // quotes included, and the rest of the answer is still read.
        val bad = read<FJResponseResult<String>>("""{"error":"сбой","success":"ok"}""")
        assertEquals("\"сбой\"", (bad.error as JsonResult.InvalidJson).rawJson)
        assertEquals("ok", bad.success)
    }

    @Test
    fun `an error body of the read-only manager type marks the server exception as read-only`() {
        // The response is built by hand with status 400 and a body whose type is
        // MANAGER_IS_READONLY.
        val response = Response.Builder()
            .request(Request.Builder().url("https://example.org/vacancies").build())
            .protocol(Protocol.HTTP_1_1).code(400).message("Bad Request")
            .body("""{"type":"MANAGER_IS_READONLY","message":"Нет"}""".toResponseBody())
            .build()

        // ServerException(response) can return null, so the !! fails the test if no exception is
        // built.
        assertTrue(ServerException(response)!!.isManagerReadonly)
    }
}
