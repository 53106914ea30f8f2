/*
 * isMock() picks one module once, when this top-level val is initialized.
 */
package com.melrazo.candidate.vacancies.di

import com.melrazo.core.extension.isMock
import org.koin.dsl.module

val repoModule =
    if (isMock()) {
        module {
        }
    } else {
        module {
        }
    }
