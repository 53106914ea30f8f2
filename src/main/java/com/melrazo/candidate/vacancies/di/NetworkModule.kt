/*
 * Declares networkModule through the Koin DSL; its block registers no definitions.
 */
package com.melrazo.candidate.vacancies.di

import org.koin.dsl.module

val networkModule = module {
}
