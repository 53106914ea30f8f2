/*
 * Gathers every name declared in a form tree into one set. The single-element version returns its
 * own name, and container elements (groups, columns, rows, single tabs, tabs, steps and table
 * fields) also recurse through the list version over their children. The list version joins the
 * names of all elements and removes duplicates.
 */
package com.melrazo.compose.forms.json.entity.form

fun <T : IFJForm> T.namesSet(): Set<String> {

    // The when has no else branch, so it must match every IFJForm subtype, and any new subtype
    // needs its own case here.
    return when (this) {
        is FJFieldGroup -> {
            setOf(name) + (children?.namesSet() ?: emptySet())
        }

        is FJFormAttachField -> {
            setOf(name)
        }

        is FJFormCheckboxField -> {
            setOf(name)
        }

        is FJFormCol -> {
            setOf(name) + (children?.namesSet() ?: emptySet())
        }

        is FJFormDateField -> {
            setOf(name)
        }

        is FJFormEmailField -> {
            setOf(name)
        }

        is FJFormEnumField -> {
            setOf(name)
        }

        is FJFormMultipleSelectField -> {
            setOf(name)
        }

        is FJFormNumberField -> {
            setOf(name)
        }

        is FJFormPrrReferenceField -> {
            setOf(name)
        }

        is FJFormRadioButtonsField -> {
            setOf(name)
        }

        is FJFormReferenceField -> {
            setOf(name)
        }

        is FJFormRow -> {
            setOf(name) + (children?.namesSet() ?: emptySet())
        }

        is FJFormSignatureField -> {
            setOf(name)
        }

        is FJFormText -> {
            setOf(name)
        }

        is FJFormTextField -> {
            setOf(name)
        }

        is FJFormTimeField -> {
            setOf(name)
        }

        is FJFormTimestampField -> {
            setOf(name)
        }

        is FJFormUnknown -> {
            // Unknown elements contribute nothing, not even their own name.
            emptySet()
        }

        is FJSznFilterReferenceField -> {
            setOf(name)
        }

        is FJFormSingleTab -> {
            setOf(name) + (children?.namesSet() ?: emptySet())
        }

        is FJFormStep -> {
            setOf(name) + (children?.namesSet() ?: emptySet())
        }

        is FJFormTableField -> {
            setOf(name) + (children?.namesSet() ?: emptySet())
        }

        is FJFormTabs -> {
            // Tab children are read directly, while the other containers treat null children as an
            // empty set.
            setOf(name) + children.namesSet()
        }

        is FJProfilingReference -> {
            setOf(name)
        }
    }
}

fun <T : IFJForm> List<T>.namesSet(): Set<String> {
    val result = mutableListOf<String>()
    forEach { result.addAll(it.namesSet()) }
    // toSet keeps only the first occurrence of each name, in order. For example, children named
    // "a", "b" and "a" yield {"a", "b"}.
    return result.toSet()
}
