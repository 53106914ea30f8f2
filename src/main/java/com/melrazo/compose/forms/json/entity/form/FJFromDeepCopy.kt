/*
 * Produces renamed copies of form nodes, so that a form subtree can be duplicated without name
 * clashes. The generic copyWithNewName dispatches on the concrete node type and renames the node
 * itself and, where one exists, its dataField. Container nodes recurse into their children through
 * the list overload. Every rename goes through nextNewName, which asks nameChecker whether a
 * candidate is taken and reports each accepted name to onCreateNewName. removeEscapeSymbols strips
 * the numeric markers added here to recover the base name.
 */
package com.melrazo.compose.forms.json.entity.form

/**
 * Returns a copy of the same concrete type; the result is cast back to T after the when. For every
 * node, the node's own name is renamed first, then its children or dataField name, so
 * onCreateNewName sees a parent before its descendants.
 */
fun <T : IFJForm> T.copyWithNewName(
    index: Int,
    nameChecker: (String) -> Boolean,
    onCreateNewName: (originalName: String, newName: String) -> Unit,
): T = when (this) {
    is FJFieldGroup -> {
        // Groups, columns, rows, tabs and steps carry no dataField; only their name and their
        // nested children are renamed, and null children stay null.
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        copy(
            name = newName,
            children = children?.copyWithNewName(index, nameChecker, onCreateNewName),
        )
    }

    is FJFormAttachField -> {
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        // Field nodes get two independent renames, one for the node name and one for
        // dataField.name, so one copy can advance the counter twice.
        copy(
            name = newName,
            dataField = dataField?.copy(
                name = dataField.name.nextNewName(index, nameChecker, onCreateNewName)
            )
        )
    }

    is FJFormCheckboxField -> {
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        copy(
            name = newName,
            dataField = dataField.copy(
                name = dataField.name.nextNewName(index, nameChecker, onCreateNewName)
            )
        )
    }

    is FJFormCol -> {
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        copy(
            name = newName,
            children = children?.copyWithNewName(index, nameChecker, onCreateNewName),
        )
    }

    is FJFormDateField -> {
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        copy(
            name = newName,
            dataField = dataField?.copy(
                name = dataField.name.nextNewName(index, nameChecker, onCreateNewName)
            )
        )
    }

    is FJFormEmailField -> {
        // Here dataField.name is nullable; the safe call leaves a null name as null, and no
        // nextNewName call or callback happens for it.
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        copy(
            name = newName,
            dataField = dataField?.copy(
                name = dataField.name?.nextNewName(index, nameChecker, onCreateNewName)
            )
        )
    }

    is FJFormEnumField -> {
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        copy(
            name = newName,
            dataField = dataField?.copy(
                name = dataField.name?.nextNewName(index, nameChecker, onCreateNewName)
            )
        )
    }

    is FJFormMultipleSelectField -> {
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        copy(
            name = newName,
            dataField = dataField?.copy(
                name = dataField.name?.nextNewName(index, nameChecker, onCreateNewName)
            )
        )
    }

    is FJFormNumberField -> {
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        copy(
            name = newName,
            dataField = dataField?.copy(
                name = dataField.name?.nextNewName(index, nameChecker, onCreateNewName)
            )
        )
    }

    is FJFormPrrReferenceField -> {
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        copy(
            name = newName,
            dataField = dataField?.copy(
                name = dataField.name?.nextNewName(index, nameChecker, onCreateNewName)
            )
        )
    }

    is FJFormRadioButtonsField -> {
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        copy(
            name = newName,
            dataField = dataField?.copy(
                name = dataField.name?.nextNewName(index, nameChecker, onCreateNewName)
            )
        )
    }

    is FJFormReferenceField -> {
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        copy(
            name = newName,
            dataField = dataField.copy(
                name = dataField.name.nextNewName(index, nameChecker, onCreateNewName)
            )
        )
    }

    is FJFormRow -> {
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        copy(
            name = newName,
            children = children?.copyWithNewName(index, nameChecker, onCreateNewName),
        )
    }

    is FJFormSignatureField -> {
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        copy(
            name = newName,
            dataField = dataField?.copy(
                name = dataField.name?.nextNewName(index, nameChecker, onCreateNewName)
            )
        )
    }

    is FJFormSingleTab -> {
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        copy(
            name = newName,
            children = children?.copyWithNewName(index, nameChecker, onCreateNewName),
        )
    }

    is FJFormStep -> {
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        copy(
            name = newName,
            children = children?.copyWithNewName(index, nameChecker, onCreateNewName),
        )
    }

    is FJFormTableField -> {
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        // Children are renamed before the dataField, so in a table the rows' callbacks fire ahead
        // of the table's dataField callback.
        val children: List<IFJForm>? = children?.copyWithNewName(
            index, nameChecker, onCreateNewName
        )
        copy(
            name = newName,
            children = children,
            dataField = dataField?.copy(
                name = dataField.name?.nextNewName(index, nameChecker, onCreateNewName)
            ),
        )
    }

    is FJFormTabs -> {
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        // FJFormTabs children are non-null here, so the list overload is always called.
        copy(
            name = newName,
            children = children.copyWithNewName(index, nameChecker, onCreateNewName),
        )
    }

    is FJFormText -> {
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        // Text and unknown nodes carry only a name, so that is all that changes.
        copy(name = newName)
    }

    is FJFormTextField -> {
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        copy(
            name = newName,
            dataField = dataField?.copy(
                name = dataField.name?.nextNewName(index, nameChecker, onCreateNewName)
            )
        )
    }

    is FJFormTimeField -> {
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        copy(
            name = newName,
            dataField = dataField?.copy(
                name = dataField.name.nextNewName(index, nameChecker, onCreateNewName)
            )
        )
    }

    is FJFormTimestampField -> {
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        copy(
            name = newName,
            dataField = dataField?.copy(
                name = dataField.name.nextNewName(index, nameChecker, onCreateNewName)
            )
        )
    }

    is FJSznFilterReferenceField -> {
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        copy(
            name = newName,
            dataField = dataField?.copy(
                name = dataField.name.nextNewName(index, nameChecker, onCreateNewName)
            )
        )
    }

    is FJProfilingReference -> {
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        copy(
            name = newName,
            dataField = dataField?.copy(
                name = dataField.name.nextNewName(index, nameChecker, onCreateNewName)
            )
        )
    }

    is FJFormUnknown -> {
        val newName: String = name.nextNewName(index, nameChecker, onCreateNewName)
        copy(originName = newName)
    }
} as T

fun <T : IFJForm> List<T>.copyWithNewName(
    index: Int,
    nameChecker: (String) -> Boolean,
    onCreateNewName: (originalName: String, newName: String) -> Unit,
): List<T> {
    // Keeps list order and length; each element is renamed with the same starting index and
    // callbacks.
    return map { form ->
        form.copyWithNewName(index, nameChecker, onCreateNewName)
    }
}

/**
 * Этот метод позволяет свыполнить проверку, создевался ли такой ...>номер< и в случае если он уже
 * был создан, возвращаем следующий ...>2<.
 */
fun String.nextNewName(
    index: Int,
    nameChecker: (String) -> Boolean,
    onCreateNewName: (originalName: String, newName: String) -> Unit,
): String {
    // Counting starts at index and is pre-incremented, so the first candidate is index + 1. For
    // example, "city" with index 0 tries "city>1<"; if nameChecker says it exists, "city>2<" is
    // tried next.
    var id = index
    while (true) {
        // The marker is appended to the receiver as it stands, so an already-marked name like
        // "city>1<" becomes "city>1<>2<".
        val newName = "$this>${++id}<"
        // nameChecker must return true for names already in use. Names created earlier in the same
        // copy only count as taken if nameChecker sees what onCreateNewName recorded.
        val isExist = nameChecker(newName)
        if (!isExist) {
            // The callback fires once per accepted name, pairing the receiver string with the new
            // name, before the name is returned.
            onCreateNewName.invoke(this, newName)
            return newName
        }
    }
}

/**
 * Matches one marker of the form produced by nextNewName: '>' followed by one or more digits and
 * then '<', e.g. ">12<".
 */
val escapeSymbolRegex = Regex(">\\d+<")

/**
 * Removes every marker, not just the last one, so "city>1<>2<" returns "city". Text without
 * markers is returned unchanged.
 */
fun String.removeEscapeSymbols(): String {
    return replace(escapeSymbolRegex, "")
}
