/*
 * The dynamic form engine (compose/forms) as DynamicFormViewModel joins it: FJObjectState
 * over a form parsed with the forms' Gson types from a small JSON form held here, started on a
 * scope, its field states read from the engine's view-state flow.
 */
package com.melrazo.compose.forms

import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.melrazo.compose.forms.api.toJsonNote
import com.melrazo.compose.forms.json.entity.FJObject
import com.melrazo.compose.forms.json.entity.form.FJFieldGroup
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.json.registerFormTypes
import com.melrazo.compose.forms.state.FJCheckboxState
import com.melrazo.compose.forms.state.FJDateFieldState
import com.melrazo.compose.forms.state.FJFieldGroupState
import com.melrazo.compose.forms.state.FJObjectState
import com.melrazo.compose.forms.state.FJPrrReferenceFieldState
import com.melrazo.compose.forms.state.FJTextFieldState
import com.melrazo.compose.forms.state.IFJViewState
import com.melrazo.dictionary.FJDictionaryLoaderFactory
import com.melrazo.dictionary.FJDictionaryRepository
import com.melrazo.dictionary.api.DictionaryApiFactory
import com.melrazo.dictionary.gson.registerDictionaryTypes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit

/**
 * Runs FJObjectState over a form read from JSON by a Gson that has the form and dictionary
 * adapters, and checks what the engine derives from it through its view-state flow: a required
 * field's missing-value flag and how the group follows it, a rule that shows and hides a field, a
 * rule that writes the current date, and a form whose stored data does not fit some of its fields.
 * Each test starts a state on the shared scope, waits for a matching state with awaitState and
 * pushes edits with change. tearDown stops the state before it cancels that scope. Fields are
 * looked up by name inside the form's single group.
 */
class DynamicFormEngineTest {

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the others; the dictionary
     * loader and every object state run on this scope, and tearDown cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob())
    /**
     * The same Gson is handed to FJObjectState and to toJsonNote, so the form is read and its
     * values are written with the same registered adapters.
     */
    private val gson = GsonBuilder().registerFormTypes().registerDictionaryTypes().create()
    /**
     * createNetworkApi returns a nullable API, so the !! fails construction if none is built; the
     * Retrofit points at localhost and this test starts no server there.
     */
    private val repository = FJDictionaryRepository(
        FJDictionaryLoaderFactory.createDictionaryLoader(
            DictionaryApiFactory { Retrofit.Builder().baseUrl("http://localhost/").build() }.createNetworkApi()!!,
            scope = scope,
        )
    )
    /**
     * JUnit builds a new test instance for every test method, so each test gets a fresh, unstarted
     * state parsed from FORM.
     */
    private val objectState = FJObjectState(gson.fromJson(FORM, FJObject::class.java), repository, gson)
    /**
     * single() throws unless the form has exactly one top-level element; in FORM that element is
     * the group.
     */
    private val group = objectState.fjObject.form.single() as FJFieldGroup
    /**
     * The returned IFJForm objects are the keys of the view-state map; single throws if no child,
     * or more than one child, has the name, so a field renamed in FORM fails at once.
     */
    private fun field(name: String): IFJForm = group.children!!.single { it.name == name }

    @After
    fun tearDown() {
        // The state is stopped before the scope it runs on is cancelled.
        objectState.stop()
        scope.cancel()
    }

    /**
     * Blocks until the flow emits a map whose entry for form has type T and passes until; null
     * entries and entries of another type are dropped. With until = { true } it returns the first
     * state of type T, and the 10-second timeout throws instead of letting the test hang.
     */
    private inline fun <reified T : IFJViewState> awaitState(form: IFJForm, crossinline until: (T) -> Boolean): T =
        runBlocking {
            withTimeout(10_000) {
                objectState.getViewStatesFlow().map { it[form] }.filterIsInstance<T>().first { until(it) }
            }
        }

    /**
     * Tests build the new state with copy() from a state that awaitState returned, so every
     * property except the edited one stays as the engine set it.
     */
    private fun change(form: IFJForm, state: IFJViewState) = runBlocking { objectState.changeState(form, state, true) }

    @Test
    fun `a required field reports its missing value until it is filled, then gives its value`() {
        objectState.start(scope)

        // lastName is required and dataValues is empty, so its first text state is expected to
        // report needValue.
        val empty = awaitState<FJTextFieldState>(field("lastName")) { true }
        assertTrue(empty.needValue)
        // The group is awaited rather than read directly, because its roll-up of the child's flag
        // can arrive in a later emission than the field's own state.
        awaitState<FJFieldGroupState>(group) { it.needValue }

        change(field("lastName"), empty.copy(text = "Иванов"))

        // The predicate on text skips emissions that still carry the empty state from before the
        // edit.
        val filled = awaitState<FJTextFieldState>(field("lastName")) { it.text == "Иванов" }
        assertFalse(filled.needValue)
        awaitState<FJFieldGroupState>(group) { !it.needValue }
        // The filled text is expected to be written as a plain JSON string primitive.
        assertEquals(JsonPrimitive("Иванов"), filled.toJsonNote(objectState::getState, gson))
    }

    @Test
    fun `a rule shows the phone field while the checkbox is checked and hides it again`() {
        objectState.start(scope)

        // phone starts hidden because of its "hidden": true, and the showPhone condition (hasPhone
        // equal to the string "true") does not hold while the box is unchecked.
        assertFalse(awaitState<FJTextFieldState>(field("phone")) { true }.visible)
        val hasPhone = awaitState<FJCheckboxState>(field("hasPhone")) { true }

        // Checking the box makes the condition hold, so the rule's VISIBLE action is expected to
        // show phone.
        change(field("hasPhone"), hasPhone.copy(isChecked = true))
        assertTrue(awaitState<FJTextFieldState>(field("phone")) { it.visible }.visible)

        // Unchecking shows that the rule also undoes its action once the condition fails, and does
        // not only apply it.
        change(field("hasPhone"), hasPhone.copy(isChecked = false))
        assertFalse(awaitState<FJTextFieldState>(field("phone")) { !it.visible }.visible)
    }

    @Test
    fun `a rule's function operand sets the date field to the current date`() {
        // The time is taken before start, so any date the rule writes afterwards is at least this
        // many epoch milliseconds.
        val before = System.currentTimeMillis()
        objectState.start(scope)

        // sinceToday's AND has no children and is expected to hold from the start, so its
        // CURRENT_DATE value fills since without any edit.
        assertTrue(awaitState<FJDateFieldState>(field("since")) { it.date != null }.date!! >= before)
    }

    @Test
    fun `a form with a null text key and an unreadable reference value still starts with its other values`() {
        // This test builds its own state from ODD_DATA_FORM on the shared scope and stops it in
        // finally, so a failed assertion still stops it.
        val fjObject = gson.fromJson(ODD_DATA_FORM, FJObject::class.java)
        val oddState = FJObjectState(fjObject, repository, gson)
        val oddGroup = fjObject.form.single() as FJFieldGroup
        try {
            oddState.start(scope)
            val lastName = oddGroup.children!!.single { it.name == "lastName" }
            // This is the awaitState wait written out, because awaitState reads only objectState.
            val filled = runBlocking {
                withTimeout(10_000) {
                    oddState.getViewStatesFlow().map { it[lastName] }.filterIsInstance<FJTextFieldState>()
                        .first { it.text == "Иванов" }
                }
            }
            assertEquals("Иванов", filled.text)
            // prof's stored value is a bare string; the engine is expected to leave its selection
            // null and still fill lastName.
            assertEquals(null, (oddState.getState(oddGroup.children!!.single { it.name == "prof" }) as FJPrrReferenceFieldState).selectedItem)
        } finally {
            oddState.stop()
        }
    }

    private companion object {
        /**
         * The Text element has null html and null hidden, and the dataValues entry for prof is a
         * plain string rather than a reference item.
         */
        val ODD_DATA_FORM = """
            {
              "serviceCode": "test",
              "form": [
                {"type": "FieldGroup", "name": "group", "label": "Заявитель", "hidden": false, "children": [
                  {"type": "Text", "name": "note", "html": null, "hidden": null},
                  {"type": "PrrReferenceField", "name": "prof", "label": "Профессия", "readOnly": false,
                   "required": false, "hidden": false, "dataField": {"name": "prof", "dataType": "PRRREFERENCE"}},
                  {"type": "TextField", "name": "lastName", "label": "Фамилия", "readOnly": false, "required": true,
                   "hidden": false, "dataField": {"name": "lastName", "dataType": "STRING"}}
                ]}
              ],
              "dataValues": {"prof": "Повар", "lastName": "Иванов"}
            }
        """.trimIndent()

        /**
         * Four fields in one group, with no stored values, and two rules: showPhone controls
         * phone's visibility, and sinceToday, which has no conditions, sets since.
         */
        val FORM = """
            {
              "serviceCode": "test",
              "form": [
                {"type": "FieldGroup", "name": "group", "label": "Заявитель", "hidden": false, "children": [
                  {"type": "TextField", "name": "lastName", "label": "Фамилия", "readOnly": false, "required": true,
                   "hidden": false, "dataField": {"name": "lastName", "dataType": "STRING"}},
                  {"type": "CheckboxField", "name": "hasPhone", "label": "Есть телефон", "readOnly": false,
                   "required": false, "hidden": false, "view": "checkbox",
                   "dataField": {"name": "hasPhone", "dataType": "BOOLEAN"}},
                  {"type": "TextField", "name": "phone", "label": "Телефон", "readOnly": false, "required": false,
                   "hidden": true, "dataField": {"name": "phone", "dataType": "STRING"}},
                  {"type": "DateField", "name": "since", "label": "Дата", "readOnly": false, "required": false,
                   "hidden": false, "dataField": {"name": "since", "dataType": "DATE"}}
                ]}
              ],
              "dataValues": {},
              "rules": [
                {"name": "showPhone",
                 "conditions": {"op": "AND", "children": [
                   {"condition": {"left": {"type": "FIELD", "dataField": "hasPhone"}, "op": "EQ",
                                  "right": {"type": "VALUE", "dataType": "STRING", "value": "true"}}}
                 ]},
                 "actions": [{"objectType": "FIELD", "dataField": "phone", "actionType": "VISIBLE"}]},
                {"name": "sinceToday", "conditions": {"op": "AND", "children": []},
                 "actions": [{"objectType": "FIELD", "dataField": "since", "actionType": "VALUE",
                              "value": {"type": "FUNCTION", "funName": "CURRENT_DATE"}}]}
              ]
            }
        """.trimIndent()
    }
}
