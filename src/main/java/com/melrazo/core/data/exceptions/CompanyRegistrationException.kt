/*
 * Exception for an unregistered company, with a fixed message.
 */
package com.melrazo.core.data.exceptions

class CompanyRegistrationException : Exception("Company is not registered")
