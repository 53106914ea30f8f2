/*
 * Lists the dictionary kinds as plain constants with no data.
 */
package com.melrazo.dictionary

enum class FJDictionaryType {
    DEFAULT,
    MDM_FULL,
    PRR,
    CZN,
}
