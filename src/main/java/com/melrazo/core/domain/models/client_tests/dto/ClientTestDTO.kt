/*
 * Holds one client's test record and its results, all as nullable mutable fields set after
 * construction.
 */
package com.melrazo.core.domain.models.client_tests.dto

class ClientTestDTO {
  var siteId: String? = null
  var clientId: String? = null
  var testId: String? = null
  var testName: String? = null
  var testType: String? = null
  var resultDescription: String? = null
  var countQuestions: Int? = null
  var date: Long? = null
  var results: List<TestResultDTO>? = null
}
