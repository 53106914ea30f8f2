/*
 * Validates a certificate list: every entry must pass its own isValid, and an empty list passes.
 */
package com.melrazo.core.domain.models.cv

fun List<CertificateModel>.isValid() = all { it.isValid() }
