/*
 * Binds the shared state-loading repo to the statement-states service call.
 */
package com.melrazo.services.domain.repo

class StatementStatesRepo(
    servicesRepo: ServicesRepo,
) : SznStatesRepo({ servicesRepo.getCznStatementStates() })
