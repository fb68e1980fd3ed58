/*
 * Loads the saved recovery questions from the preference store and shows them in the question
 * spinner. The back and next buttons go to VaultForgotClickListener kinds 0 and 1, and each is
 * given this activity, so it can reach binding and recoveryList. A RefreshEvent starts
 * VaultForgotFinishCoroutine on GalleryUtils.mediaScope, and onContentReady closes the screen.
 */
package com.belrito.presentation.vaultforgot.view.activity;

import android.os.Bundle;

import com.belrito.presentation.vaultrecoveryquestion.model.RecoveryData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.List;

import app.ads.splash.AdBaseActivity;
import app.databinding.ActivityVaultRecoveryQuestionBinding;
import app.gallery.event.GalleryAction;
import app.gallery.event.RefreshEvent;
import app.gallery.task.GalleryUtils;
import app.gallery.vaultforgot.VaultForgotClickListener;
import app.gallery.vaultforgot.VaultForgotFinishCoroutine;
import app.prefs2.StringPref;
import app.vault.recovery.adapter.RecoveryQuestionAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Forgot password: the user picks one of the recovery questions saved with the vault
 * (preference recoveryQuestion, a JSON list of RecoveryData) and answers it. A matching answer
 * returns RESULT_OK (VaultForgotClickListener), after which the lock screen lets a new password
 * be set.
 */
public final class VaultForgotPasswordActivity extends AdBaseActivity {
    public static final int requestCode = 0;
    public ActivityVaultRecoveryQuestionBinding binding;
    public final ArrayList<RecoveryData> recoveryList = new ArrayList<>();

    public VaultForgotPasswordActivity() {
        super(null);
    }

    /** The screen handles its own toolbar actions. */
    public VaultForgotPasswordActivity getPresenter() {
        return this;
    }

    /** The toolbar's back button. */
    public void onForgotPasswordClick() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVaultRecoveryQuestionBinding.inflateForgotPassword(getLayoutInflater());
        setContentView(binding.root);
        binding.toolBarLayout.titleText.setText(getResources().getString(R.string.vault_forgot_password));

        // Clearing first keeps the list to exactly what this read finds.
        recoveryList.clear();
        StringPref saved = getPreferenceStore().getRecoveryQuestion();
        // A missing preference and an empty string both mean there are no saved questions, so the
        // spinner starts empty.
        String json = saved != null ? saved.getOrDefault("") : "";
        if (json != null && !json.isEmpty()) {
            // Gson rebuilds the list through the TypeToken's generic type, because a bare
            // List.class would give maps rather than RecoveryData objects.
            List<RecoveryData> answers = new Gson().fromJson(json, new TypeToken<ArrayList<RecoveryData>>() { }.getType());
            // fromJson can return null, for example for the text null, so the result is checked
            // before it is added.
            if (answers != null) {
                recoveryList.addAll(answers);
            }
        }
        // The adapter gets its own copy as a list of Object, so later changes to recoveryList do
        // not reach the spinner.
        binding.questionSpinner.setAdapter(new RecoveryQuestionAdapter(this, new ArrayList<Object>(recoveryList), 0));

        binding.toolBarLayout.backButton.setOnClickListener(new VaultForgotClickListener(this, 0));
        binding.nextBtn.setOnClickListener(new VaultForgotClickListener(this, 1));
    }

    @Override
    public void onEventReceived(GalleryAction event) {
        // Only a RefreshEvent acts; every other event is ignored.
        if (event instanceof RefreshEvent) {
            BuildersKt.launch(GalleryUtils.mediaScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VaultForgotFinishCoroutine(this, null));
        }
    }

    @Override
    public void onContentReady() {
        finish();
    }
}
