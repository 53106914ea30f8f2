/*
 * Feeds SznStatesRepo a loader that fetches document request states, passing null.
 */
package com.melrazo.services.domain.repo

class DocRequestStatesRepo(servicesRepo: ServicesRepo) : SznStatesRepo({
    servicesRepo.getDocRequestStates(null)
})
