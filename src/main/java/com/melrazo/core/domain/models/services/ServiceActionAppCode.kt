/*
 * Plain enum of three service action codes, with no data or behaviour of its own.
 */
package com.melrazo.core.domain.models.services

enum class ServiceActionAppCode {
    TaskListApplicationOpen,
    EducationListTaskOpen,
    EducationCheck
}
