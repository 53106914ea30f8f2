/*
 * Holds composable lambdas for showing FormUnknownField with a sample state built from a raw JSON
 * field description. The first takes a Modifier argument and renders the field; the second is an
 * empty column-scoped block.
 */
package com.melrazo.compose.forms.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melrazo.compose.forms.state.FJFormUnknownState

/**
 * Preview content for a field of an unsupported type.
 */
internal object `ComposableSingletons$FormUnknownFieldKt` {

    /**
     * FJFormUnknownState receives three arguments: a name string, a multi-line JSON text
     * describing one field with its type, label, flags, row count and nested data field, and null.
     * Because the JSON is plain text with escaped quotes and newlines, its indentation spaces stay
     * inside the string.
     */
    internal val `lambda$_823013387`: @Composable (Modifier) -> Unit = {
        FormUnknownField(
            Modifier.fillMaxWidth(),
            FJFormUnknownState(
                "FormUnknownField",
                "{\n                          \"name\": \"extProfilingFormIdField\",\n                          \"type\": \"ProfilingReference\",\n                          \"label\": \"\u0412\u043d\u0435\u0448\u043d\u0438\u0439 \u0438\u0434\u0435\u043d\u0442\u0438\u0444\u0438\u043a\u0430\u0442\u043e\u0440 \u0430\u043d\u043a\u0435\u0442\u044b \u043f\u0440\u043e\u0444\u0438\u043b\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u044f\",\n                          \"readOnly\": false,\n                          \"required\": false,\n                          \"rows\": 2,\n                          \"dataField\": {\n                            \"name\": \"extProfilingFormId\",\n                            \"dataType\": \"STRING\"\n                          },\n                          \n                      }",
                null
            )
        ) {}
    }

    // Intentionally empty description content
    internal val `lambda$418302684`: @Composable ColumnScope.() -> Unit = {}

}
