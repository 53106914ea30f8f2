/*
 * Holds one scale of a client's test result: its id, name, description, number of questions and
 * the score reached, all as nullable mutable fields set after construction.
 */
package com.melrazo.core.domain.models.client_tests.dto

class TestResultDTO {
  var id: String? = null
  var name: String? = null
  var description: String? = null
  var countQuestions: Int? = null
  var result: Int? = null
}
