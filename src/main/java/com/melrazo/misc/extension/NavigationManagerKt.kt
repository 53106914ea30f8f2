/*
 * Extensions that let callers holding a NavigationManager open the app type switch sheet and the
 * professions dialog.
 */
package com.melrazo.misc.extension

import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.misc.presentation.information_pages.MobilityProgramProfessionsDialogFragment
import com.melrazo.misc.presentation.main.ChangeAppTypeBottomSheet

/**
 * The callback receives the AppType chosen in the sheet; the current appType is passed in as its
 * starting value.
 */
fun NavigationManager.showChangeAppTypeBottomSheet(
    appType: AppType,
    onChangedAppType: (AppType) -> Unit
) {
    ChangeAppTypeBottomSheet.show(
        this,
        appType,
        onChangedAppType
    )
}

fun NavigationManager.showMobilityProgramProfessionsDialog(professions: List<String>) {
    MobilityProgramProfessionsDialogFragment.show(this, professions)
}
