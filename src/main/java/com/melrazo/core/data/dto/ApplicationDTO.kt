/*
 * Carries a document number and id, plus an optional action request that defaults to null.
 */
package com.melrazo.core.data.dto

import com.melrazo.compose.forms.json.entity.action.FJBffRequest

class ApplicationDTO(val docNumber: String, val docId: String, val actionBffRequest: FJBffRequest? = null)
