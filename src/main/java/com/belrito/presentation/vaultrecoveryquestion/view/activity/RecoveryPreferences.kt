package com.belrito.presentation.vaultrecoveryquestion.view.activity

import app.ads.splash.AdBaseActivity
import com.selvenor.utility.PreferenceStore

/** The screen's preference store, under the name the recovery screen reads it by. */
val AdBaseActivity.appPreferences: PreferenceStore
    get() = preferenceStore
