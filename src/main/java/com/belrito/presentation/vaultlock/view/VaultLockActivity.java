/*
 * Runs the vault's lock screen: it shows either a PIN pad or a pattern view for entering a saved
 * password, or a PIN pad for setting a new one, and leads the user on into the vault once the
 * password is accepted. onCreate binds every view, decides from the preference store whether a
 * password already exists, and then calls refreshLockUi to pick the visible layout. It then
 * attaches the numbered click, text and pattern listeners, starts a biometric prompt when
 * fingerprint unlock is enabled, and loads a banner ad. The listeners and launchers share the
 * activity's public fields (binding, hasPassword, isOpenVault and the handlers). None of these
 * fields is usable before onCreate has bound the views. openVault is the exit path once a password
 * is confirmed or newly set.
 */
package com.belrito.presentation.vaultlock.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.syvitec.gallery.photoeditor.photo.album.R;
import com.belrito.custom.patternview.PatternView;
import com.belrito.presentation.vaultforgot.view.activity.VaultForgotPasswordActivity;
import com.belrito.presentation.vaultmedia.view.activity.VaultMediaActivity;
import com.belrito.presentation.vaultrecoveryquestion.view.activity.VaultRecoveryQuestionActivity;

import java.util.concurrent.Executor;

import app.banner.BannerAdBinding;
import ad.display.AdDisplayHelper;
import app.vaultlock.PinSlotWatcher;
import app.auth.AdMediationHelper;
import app.auth.BiometricPromptFragment;
import app.auth.BiometricAuthCallback;
import app.auth.BiometricPromptInfo;
import app.auth.AuthPromptViewModel;
import app.auth.selectedPositions;
import app.ads.splash.AdBaseActivity;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.binding2.EditorToolbarBinding;
import app.binding2.VaultLockBinding;
import app.gallery.event.GalleryAction;
import app.gallery.event.RefreshEvent;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.gallery.task.GalleryUtils;
import androidx.activity.result.ActivityResultLauncher;
import app.lazyinit.LazyProvider;
import androidx.lifecycle.ViewModelStore;
import app.ui.dispatch.DebugLog;
import app.prefs2.BooleanPreference;
import app.prefs2.IntPref;
import app.remoteconfig2.RemoteConfigProvider;
import app.vault.lock.ActivityRef;
import app.vault.lock.ActivityResultHandler;
import app.vaultlock.VaultLockBranch;
import app.vault.lock.VaultLockClickListener;
import app.vault.lock.VaultLockLaunchCoroutine;
import app.vaultlock.VaultLockUiCoroutine;
import app.vault.lock.VaultLockUiRunnable;
import androidx.lifecycle.ViewModelProvider;
import app.views.ViewFinder;

/**
 * Entry and set-up screen for the vault password; the mode is fixed per launch by hasPassword, and
 * the caller's wishes arrive as the TYPE and IS_OPEN_VAULT intent extras.
 */
public final class VaultLockActivity extends AdBaseActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Null until onCreate finds every required view; all the shown readers check it for null
     * before use.
     */
    public VaultLockBinding binding;
    /**
     * Read from the TYPE extra with a default of 0; only the value 1 changes the toolbar title, to
     * change_password.
     */
    public int vaultType;
    /**
     * Starts true and is overwritten from the IS_OPEN_VAULT extra; openVault uses it to choose
     * between opening VaultMediaActivity and returning RESULT_OK.
     */
    public boolean isOpenVault = true;
    public int pinCounter = 0;
    public int attemptCount;
    public String inputText = "";
    /**
     * All five handlers stay null until onCreate, which builds each one on the looper of the
     * thread running onCreate, so anything posted to them runs on the UI thread.
     */
    public Handler delayHandler;
    public Handler lockHandler;
    public Handler uiHandler;
    public Handler timerHandler;
    /**
     * Set once in onCreate and read by refreshLockUi: true shows the entry layout for the saved
     * PIN or pattern, false shows the layout for setting a new PIN.
     */
    public boolean hasPassword;

    public Handler authHandler;

    /**
     * Five runnables of one class, each bound to this activity and told apart only by the integer
     * 0 to 4 given to its constructor.
     */
    public final VaultLockUiRunnable LINEAR_PATH;
    public final VaultLockUiRunnable stateHolder1;
    public final VaultLockUiRunnable stateHolder2;
    public final VaultLockUiRunnable stateHolder3;
    public final VaultLockUiRunnable stateHolder4;

    /**
     * Launched from onCreate only when fingerprint unlock is off and the privateLock preference is
     * true; ActivityResultHandler index 0 receives its result.
     */
    public final ActivityResultLauncher forgotPasswordLauncher;

    /**
     * Launched by openVault to collect recovery answers; ActivityResultHandler index 1 receives
     * its result.
     */
    public final ActivityResultLauncher unlockResultLauncher;

    /**
     * Both launchers are registered here, during construction, because AndroidX only accepts
     * registerForActivityResult before the activity reaches the STARTED state.
     */
    public VaultLockActivity() {
        super(null);
        LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyProvider(VaultLockActivity.this, 29));
        LINEAR_PATH = new VaultLockUiRunnable(VaultLockActivity.this, 0);
        stateHolder1 = new VaultLockUiRunnable(VaultLockActivity.this, 1);
        stateHolder2 = new VaultLockUiRunnable(VaultLockActivity.this, 2);
        stateHolder3 = new VaultLockUiRunnable(VaultLockActivity.this, 3);
        stateHolder4 = new VaultLockUiRunnable(VaultLockActivity.this, 4);
        // StartActivityForResult passes the whole ActivityResult of the launched screen to the
        // handler.
        forgotPasswordLauncher = (ActivityResultLauncher) registerForActivityResult(
                new StartActivityForResult(),
                new ActivityResultHandler(VaultLockActivity.this, 0));
        unlockResultLauncher = (ActivityResultLauncher) registerForActivityResult(
                new StartActivityForResult(),
                new ActivityResultHandler(VaultLockActivity.this, 1));
    }

    /**
     * Reacts only to RefreshEvent and ignores every other GalleryAction.
     */
    @Override
    public final void onEventReceived(GalleryAction event) {
        if (event instanceof RefreshEvent) {
            // Fire-and-forget: the coroutine is started on GalleryUtils.backgroundScope and the
            // returned Job is dropped, so this method returns at once and nothing here cancels the
            // work.
            BuildersKt.launch(GalleryUtils.backgroundScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VaultLockLaunchCoroutine(VaultLockActivity.this, null));
        }
    }

    /**
     * Passes the launch intent to GalleryUtils.handleLaunchIntent together with a VaultLockBranch
     * built with index 1.
     */
    @Override
    public final void onContentReady() {
        Intent intent = getIntent();
        // getIntent() returns a non-null intent on a running activity; the check throws a
        // NullPointerException if it were ever null.
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        GalleryUtils.handleLaunchIntent(VaultLockActivity.this, intent, new VaultLockBranch(VaultLockActivity.this, 1));
    }

    /**
     * Starts VaultLockUiCoroutine on the same background scope as onEventReceived and returns at
     * once without keeping the Job.
     */
    public final void launchBackgroundTask() {
        BuildersKt.launch(GalleryUtils.backgroundScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VaultLockUiCoroutine(VaultLockActivity.this, null));
    }

    /**
     * Leaves the lock screen once the password is confirmed or newly set. A vault without
     * recovery answers asks for them first, through unlockResultLauncher (its result handler
     * opens the vault or wipes the unfinished password). Otherwise the vault opens, or a caller
     * that only wanted the check (IS_OPEN_VAULT false) gets RESULT_OK.
     */
    public final void openVault() {
        BooleanPreference question = getPreferenceStore().isQuestion();
        // A missing preference counts the same as false, so either one sends the user to the
        // recovery questions.
        if (question == null || !question.getBoolean(false)) {
            unlockResultLauncher.launch(new Intent(VaultLockActivity.this, VaultRecoveryQuestionActivity.class), null);
            // Returns without finish(), so this screen stays on the back stack until the recovery
            // screen's result reaches handler index 1.
            return;
        }
        if (isOpenVault) {
            startActivity(new Intent(VaultLockActivity.this, VaultMediaActivity.class));
        } else {
            setResult(RESULT_OK);
        }
        // Runs on both branches, so the lock screen is never left under the vault or the caller
        // once the check passes.
        finish();
    }

    /**
     * Sets the visibility of the PIN layout, pattern layout, switch row and forgot link from
     * hasPassword and the preference store. It then applies stealth mode and underlines the switch
     * text. It is safe to call before binding exists, since every step checks for null, but then
     * it changes nothing.
     */
    public final void refreshLockUi() {
        // 8 is the value of View.GONE, so every setVisibility(e) below hides the view completely.
        int e = 8;

        // Entry mode: the forgot link appears only once recovery answers are saved, and the PIN or
        // pattern switch is always hidden.
        if (hasPassword) {
            if (binding != null) {
                View forgotPassView = binding.forgotPass;
                if (forgotPassView != null) {
                    BooleanPreference question = getPreferenceStore().isQuestion();
                    boolean mShouldAnimate = question != null && question.getBoolean(false);
                    forgotPassView.setVisibility(mShouldAnimate ? android.view.View.VISIBLE : android.view.View.GONE);
                }
            }
            if (binding != null) {
                LinearLayoutCompat beta = binding.switchPatternLay;
                if (beta != null) {
                    beta.setVisibility(e);
                }
            }

            // PIN layout only when the type preference exists and reads 0; a stored 1, or a
            // missing preference, falls to the else branch and shows the pattern view instead.
            IntPref passwordType = getPreferenceStore().getPasswordType();
            if (passwordType != null && passwordType.read(0) == 0) {
                if (binding != null && binding.pinTitle != null) {
                    binding.pinTitle.setText(getResources().getString(R.string.enter_pin));
                }
                if (binding != null && binding.pinLay != null) {
                    binding.pinLay.setVisibility(android.view.View.VISIBLE);
                }
                if (binding != null && binding.patternLay != null) {
                    binding.patternLay.setVisibility(e);
                }
            } else {
                if (binding != null && binding.patternTitle != null) {
                    binding.patternTitle.setText(getResources().getString(R.string.draw_your_pattern));
                }

                if (binding != null && binding.pinLay != null) {
                    binding.pinLay.setVisibility(e);
                }
                if (binding != null && binding.patternLay != null) {
                    binding.patternLay.setVisibility(android.view.View.VISIBLE);
                }
            }
        } else {

            if (binding != null && binding.pinTitle != null) {
                binding.pinTitle.setText(getResources().getString(R.string.set_pin));
            }

            if (binding != null) {
                LinearLayoutCompat beta = binding.switchPatternLay;
                if (beta != null) {
                    beta.setVisibility(android.view.View.VISIBLE);
                }
            }

            if (binding != null) {
                View forgotPassView = binding.forgotPass;
                if (forgotPassView != null) {
                    forgotPassView.setVisibility(e);
                }
            }

            if (binding != null && binding.pinLay != null) {
                binding.pinLay.setVisibility(android.view.View.VISIBLE);
            }
            if (binding != null && binding.patternLay != null) {
                binding.patternLay.setVisibility(e);
            }
        }

        // Stealth mode is the inverse of showPattern, whose default is true. A missing preference
        // therefore gives stealth false, so the drawn pattern stays visible.
        if (binding != null && binding.patternLockView != null) {
            BooleanPreference showPattern = getPreferenceStore().isShowPattern();
            binding.patternLockView.setInStealthMode(!(showPattern != null ? showPattern.getBoolean(true) : true));
        }

        if (binding != null) {
            TextView switchPatternView = binding.switchPattern;
            if (switchPatternView != null) {
                // ORs in the underline flag and keeps every flag already set, so repeated calls
                // leave the result unchanged.
                binding.switchPattern.setPaintFlags(binding.switchPattern.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
            }
        }
    }

    /**
     * Binds the layout, sets the initial state from preferences and intent extras, wires the
     * listeners, and then starts either the biometric prompt or the forgot-password screen before
     * loading the banner.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before the layout is inflated or set as content.
        GalleryUtils.setupActivity(VaultLockActivity.this);

        // Inflated with no parent and attachToRoot false; the root is attached later by
        // setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_vault_lock, null, false);
        // Holds the id of the view currently being looked up, reported if it is missing
        int missingId = R.id.b0;
        // Each lookup first stores its id in missingId, so a break leaves the id of the first
        // missing view. A complete pass returns at the end of the block, so the throw after it
        // runs only after a break. For example, if pass is missing, missingId holds R.id.pass and
        // the message names that resource.
        bindViews:
        {
            LinearLayoutCompat b0 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.b0, view);
            if (b0 == null) {
                break bindViews;
            }
            missingId = R.id.b1;
            LinearLayoutCompat b1 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.b1, view);
            if (b1 == null) {
                break bindViews;
            }
            missingId = R.id.b2;
            LinearLayoutCompat b2 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.b2, view);
            if (b2 == null) {
                break bindViews;
            }
            missingId = R.id.b3;
            LinearLayoutCompat b3 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.b3, view);
            if (b3 == null) {
                break bindViews;
            }
            missingId = R.id.b4;
            LinearLayoutCompat b4 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.b4, view);
            if (b4 == null) {
                break bindViews;
            }
            missingId = R.id.b5;
            LinearLayoutCompat b5 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.b5, view);
            if (b5 == null) {
                break bindViews;
            }
            missingId = R.id.b6;
            LinearLayoutCompat b6 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.b6, view);
            if (b6 == null) {
                break bindViews;
            }
            missingId = R.id.b7;
            LinearLayoutCompat b7 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.b7, view);
            if (b7 == null) {
                break bindViews;
            }
            missingId = R.id.b8;
            LinearLayoutCompat b8 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.b8, view);
            if (b8 == null) {
                break bindViews;
            }
            missingId = R.id.b9;
            LinearLayoutCompat b9 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.b9, view);
            if (b9 == null) {
                break bindViews;
            }
            missingId = R.id.btn_p1;
            LinearLayoutCompat btnP1 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.btn_p1, view);
            if (btnP1 == null) {
                break bindViews;
            }
            missingId = R.id.btn_p2;
            LinearLayoutCompat btnP2 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.btn_p2, view);
            if (btnP2 == null) {
                break bindViews;
            }
            missingId = R.id.btn_p3;
            LinearLayoutCompat btnP3 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.btn_p3, view);
            if (btnP3 == null) {
                break bindViews;
            }
            missingId = R.id.btn_p4;
            LinearLayoutCompat btnP4 = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.btn_p4, view);
            if (btnP4 == null) {
                break bindViews;
            }
            missingId = R.id.clear;
            LinearLayoutCompat clear = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.clear, view);
            if (clear == null) {
                break bindViews;
            }
            missingId = R.id.confirm;
            LinearLayoutCompat confirm = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.confirm, view);
            if (confirm == null) {
                break bindViews;
            }
            missingId = R.id.forgotPass;
            AppCompatTextView forgotPass = (AppCompatTextView) ViewFinder.findChildViewById(R.id.forgotPass, view);
            if (forgotPass == null) {
                break bindViews;
            }
            missingId = R.id.lockView;
            // lockView is only checked for presence; it is not kept or passed to VaultLockBinding.
            if ((RelativeLayout) ViewFinder.findChildViewById(R.id.lockView, view) == null) {
                break bindViews;
            }
            missingId = R.id.lout_num;
            LinearLayoutCompat loutNum = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.lout_num, view);
            if (loutNum == null) {
                break bindViews;
            }
            missingId = R.id.nested_scroll_view;
            MyScrollView nestedScrollView = (MyScrollView) ViewFinder.findChildViewById(R.id.nested_scroll_view, view);
            if (nestedScrollView == null) {
                break bindViews;
            }
            missingId = R.id.p1;
            AppCompatTextView p1 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.p1, view);
            if (p1 == null) {
                break bindViews;
            }
            missingId = R.id.p2;
            AppCompatTextView p2 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.p2, view);
            if (p2 == null) {
                break bindViews;
            }
            missingId = R.id.p3;
            AppCompatTextView p3 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.p3, view);
            if (p3 == null) {
                break bindViews;
            }
            missingId = R.id.p4;
            AppCompatTextView p4 = (AppCompatTextView) ViewFinder.findChildViewById(R.id.p4, view);
            if (p4 == null) {
                break bindViews;
            }
            missingId = R.id.pass;
            AppCompatEditText pass = (AppCompatEditText) ViewFinder.findChildViewById(R.id.pass, view);
            if (pass == null) {
                break bindViews;
            }
            missingId = R.id.patternLay;
            LinearLayoutCompat patternLay = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.patternLay, view);
            if (patternLay == null) {
                break bindViews;
            }
            missingId = R.id.patternLockView;
            PatternView patternLockView = (PatternView) ViewFinder.findChildViewById(R.id.patternLockView, view);
            if (patternLockView == null) {
                break bindViews;
            }
            missingId = R.id.patternTitle;
            AppCompatTextView patternTitle = (AppCompatTextView) ViewFinder.findChildViewById(R.id.patternTitle, view);
            if (patternTitle == null) {
                break bindViews;
            }
            missingId = R.id.pinLay;
            LinearLayoutCompat pinLay = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.pinLay, view);
            if (pinLay == null) {
                break bindViews;
            }
            missingId = R.id.pinTitle;
            AppCompatTextView pinTitle = (AppCompatTextView) ViewFinder.findChildViewById(R.id.pinTitle, view);
            if (pinTitle == null) {
                break bindViews;
            }
            missingId = R.id.rl_banner_ad;
            View bannerAdView = ViewFinder.findChildViewById(R.id.rl_banner_ad, view);
            if (bannerAdView == null) {
                break bindViews;
            }
            // rl_banner_ad is an included layout, bound through its own BannerAdBinding so the ad
            // container can be reached later as flAd.
            BannerAdBinding bannerAd = BannerAdBinding.bind(bannerAdView);
            missingId = R.id.switchPattern;
            AppCompatTextView switchPattern = (AppCompatTextView) ViewFinder.findChildViewById(R.id.switchPattern, view);
            if (switchPattern == null) {
                break bindViews;
            }
            missingId = R.id.switchPatternIcon;
            AppCompatImageView switchPatternIcon = (AppCompatImageView) ViewFinder.findChildViewById(R.id.switchPatternIcon, view);
            if (switchPatternIcon == null) {
                break bindViews;
            }
            missingId = R.id.switchPatternLay;
            LinearLayoutCompat switchPatternLay = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.switchPatternLay, view);
            if (switchPatternLay == null) {
                break bindViews;
            }
            missingId = R.id.toolBarLayout;
            View toolBarView = ViewFinder.findChildViewById(R.id.toolBarLayout, view);
            if (toolBarView == null) {
                break bindViews;
            }
            // toolBarLayout is likewise an included layout; its titleText and backButton are used
            // below.
            EditorToolbarBinding toolBarLayout = EditorToolbarBinding.bind(toolBarView);
            missingId = R.id.vaultIcon;
            AppCompatImageView vaultIcon = (AppCompatImageView) ViewFinder.findChildViewById(R.id.vaultIcon, view);
            if (vaultIcon == null) {
                break bindViews;
            }

            // The cast requires the inflated layout's root to be a RelativeLayout; any other root
            // type throws a ClassCastException here.
            RelativeLayout root = (RelativeLayout) view;
            binding = new VaultLockBinding(root, b0, b1, b2, b3, b4, b5, b6, b7, b8, b9,
                    btnP1, btnP2, btnP3, btnP4, clear, confirm, forgotPass, loutNum, nestedScrollView,
                    p1, p2, p3, p4, pass, patternLay, patternLockView, patternTitle, pinLay, pinTitle,
                    bannerAd, switchPattern, switchPatternIcon, switchPatternLay, toolBarLayout, vaultIcon);
            // Set only after every lookup has succeeded, so the screen never shows with binding
            // left null.
            setContentView(root);

            // onCreate runs on the main thread, whose Looper.myLooper() is non-null; checkNotNull
            // would throw on a thread that had no looper.
            Looper looper = Looper.myLooper();
            Intrinsics.checkNotNull(looper);
            uiHandler = new Handler(looper);
            Looper looper1 = Looper.myLooper();
            Intrinsics.checkNotNull(looper1);
            lockHandler = new Handler(looper1);
            Looper looper2 = Looper.myLooper();
            Intrinsics.checkNotNull(looper2);
            timerHandler = new Handler(looper2);
            Looper looper3 = Looper.myLooper();
            Intrinsics.checkNotNull(looper3);
            delayHandler = new Handler(looper3);
            Looper looper4 = Looper.myLooper();
            Intrinsics.checkNotNull(looper4);
            authHandler = new Handler(looper4);

            // A question preference that exists and is false clears the saved password flag, so a
            // password stored without recovery answers is dropped and the user sets one up again.
            // A missing question preference falls to the else branch and keeps whatever isPassword
            // holds.
            BooleanPreference question = getPreferenceStore().isQuestion();
            if (question != null && !question.getBoolean(false)) {
                BooleanPreference password = getPreferenceStore().isPassword();
                if (password != null) {
                    password.setBoolean(false);
                }
                hasPassword = false;
            } else {
                BooleanPreference password = getPreferenceStore().isPassword();
                // With no isPassword preference, hasPassword becomes false and the screen opens in
                // set-up mode.
                hasPassword = password != null ? password.getBoolean(false) : false;
            }

            // The extra key is the TYPE string resource itself, not a constant, so callers must
            // put the value under the same resource string.
            vaultType = getIntent().getIntExtra(
                    getResources().getString(
                            R.string.TYPE
                    ),
                    0
            );
            getIntent().getIntExtra(getResources().getString(R.string.TYPE), 0);
            // Defaults to true, so a plain launch opens the vault after a successful check.
            isOpenVault = getIntent().getBooleanExtra(getResources().getString(R.string.IS_OPEN_VAULT), true);


            if (vaultType == 1) {
                if (binding != null) {
                    EditorToolbarBinding toolbar = binding.toolBarLayout;
                    if (toolbar != null && toolbar.titleText != null) {
                        toolbar.titleText.setText(getResources().getString(R.string.change_password));
                    }
                }
            } else {
                if (binding != null) {
                    EditorToolbarBinding toolbar = binding.toolBarLayout;
                    if (toolbar != null && toolbar.titleText != null) {
                        toolbar.titleText.setText(getResources().getString(R.string.private_vault));
                    }
                }
            }


            // Must run after hasPassword and the binding are set, since it reads both to choose
            // the layout.
            refreshLockUi();

            // Every button shares VaultLockClickListener, told apart by its index: the switch row
            // uses 0, the clear button 4, confirm 5, back 6 and forgot 7.
            if (binding != null && binding.switchPatternLay != null) {
                binding.switchPatternLay.setOnClickListener(new VaultLockClickListener(VaultLockActivity.this, 0));
            }

            if (binding != null) {
                EditorToolbarBinding toolbar = binding.toolBarLayout;
                if (toolbar != null && toolbar.backButton != null) {
                    toolbar.backButton.setOnClickListener(new VaultLockClickListener(VaultLockActivity.this, 6));
                }
            }

            if (binding != null && binding.forgotPass != null) {
                binding.forgotPass.setOnClickListener(new VaultLockClickListener(VaultLockActivity.this, 7));
            }

            // Digit buttons b0 to b6 take indices 8 to 14, while b7 to b9 take 1 to 3, so the
            // index does not equal the digit.
            if (binding != null && binding.b0 != null) {
                binding.b0.setOnClickListener(new VaultLockClickListener(VaultLockActivity.this, 8));
            }
            if (binding != null && binding.b1 != null) {
                binding.b1.setOnClickListener(new VaultLockClickListener(VaultLockActivity.this, 9));
            }
            if (binding != null && binding.b2 != null) {
                binding.b2.setOnClickListener(new VaultLockClickListener(VaultLockActivity.this, 10));
            }
            if (binding != null && binding.b3 != null) {
                binding.b3.setOnClickListener(new VaultLockClickListener(VaultLockActivity.this, 11));
            }
            if (binding != null && binding.b4 != null) {
                binding.b4.setOnClickListener(new VaultLockClickListener(VaultLockActivity.this, 12));
            }

            if (binding != null && binding.b5 != null) {
                binding.b5.setOnClickListener(new VaultLockClickListener(VaultLockActivity.this, 13));
            }

            if (binding != null && binding.b6 != null) {
                binding.b6.setOnClickListener(new VaultLockClickListener(VaultLockActivity.this, 14));
            }

            if (binding != null && binding.b7 != null) {
                binding.b7.setOnClickListener(new VaultLockClickListener(VaultLockActivity.this, 1));
            }

            if (binding != null && binding.b8 != null) {
                binding.b8.setOnClickListener(new VaultLockClickListener(VaultLockActivity.this, 2));
            }
            if (binding != null && binding.b9 != null) {
                binding.b9.setOnClickListener(new VaultLockClickListener(VaultLockActivity.this, 3));
            }
            if (binding != null && binding.clear != null) {
                binding.clear.setOnClickListener(new VaultLockClickListener(VaultLockActivity.this, 4));
            }

            if (binding != null && binding.pass != null) {
                // PinSlotWatcher receives every text change in the pass field.
                binding.pass.addTextChangedListener(
                        new PinSlotWatcher(VaultLockActivity.this)
                );
            }

            if (binding != null && binding.confirm != null) {
                binding.confirm.setOnClickListener(new VaultLockClickListener(VaultLockActivity.this, 5));
            }

            if (binding != null && binding.patternLockView != null) {
                // Pattern events go to an ActivityRef that holds this activity.
                binding.patternLockView.setOnPatternListener(new ActivityRef(VaultLockActivity.this));
            }

            BooleanPreference finger = getPreferenceStore().isFinger();
            // Only an existing preference that reads true starts the prompt; otherwise the else
            // branch may open the forgot-password screen instead.
            if (finger != null && finger.getBoolean(false)) {
                // Fingerprint unlock is enabled: show the biometric prompt
                Executor mainExecutor = ContextCompat.getMainExecutor(VaultLockActivity.this);
                Intrinsics.checkNotNullExpressionValue(mainExecutor, "getMainExecutor(...)");


                // Index 1 selects this callback's behaviour; it is stored on the view model below
                // and is not passed to the fragment directly.
                BiometricAuthCallback authCallback = new BiometricAuthCallback(VaultLockActivity.this, 1);

                {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    ViewModelStore viewModelStore = getViewModelStore();
                    ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                    CreationExtras extras = getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullParameter(factory, "factory");
                    Intrinsics.checkNotNullParameter(extras, "defaultCreationExtras");
                    // Built from the activity's own store, factory and creation extras, so the
                    // view model lives as long as this activity, including across configuration
                    // changes.
                    ViewModelProvider provider = new ViewModelProvider(
                            viewModelStore,
                            factory,
                            extras
                    );
                    // Local and anonymous classes have no qualified name, which is why a null name
                    // is rejected before the key is built.
                    KClass viewModelClass = Reflection.getOrCreateKotlinClass(AuthPromptViewModel.class);
                    String qualifiedName = viewModelClass.getQualifiedName();
                    if (qualifiedName == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    // The key is the DefaultKey prefix plus the qualified class name, the same key
                    // ViewModelProvider.get(Class) uses, so any default lookup of
                    // AuthPromptViewModel on this activity finds this instance.
                    AuthPromptViewModel promptViewModel = (AuthPromptViewModel) provider.get(
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                            viewModelClass
                    );

                    // The executor and callback are set on the view model before the prompt is
                    // shown, and the callback then runs on the main thread.
                    promptViewModel.executor = mainExecutor;
                    promptViewModel.authCallback = authCallback;
                    String string = getResources().getString(R.string.private_vault);
                    String positiveText = getResources().getString(R.string.unlock_vault);
                    String negativeText = getResources().getString(R.string.cancel);
                    // Each check throws IllegalArgumentException before any fragment work starts:
                    // an empty title, an unsupported authenticator combination 0 on this API
                    // level, or empty negative text.
                    boolean a = TextUtils.isEmpty(string);
                    if (a) {

                        throw new IllegalArgumentException("Title must be set and non-empty.");
                    }
                    if (!AdMediationHelper.isSupportedCombination(0)) {
                        String error = ("Authenticator combination is unsupported on API "
                                + Build.VERSION.SDK_INT + ": " + 0);
                        throw new IllegalArgumentException(error);
                    }

                    if (TextUtils.isEmpty(negativeText)) {

                        throw new IllegalArgumentException("Negative text must be set and non-empty.");
                    }

                    TextUtils.isEmpty(negativeText);
                    // The title is private_vault and the description unlock_vault; confirmation is
                    // required, device credential is off, and the authenticator mask is 0, which
                    // is filled in later.
                    BiometricPromptInfo altInfo = new BiometricPromptInfo();
                    altInfo.title = string;
                    altInfo.subtitle = null;
                    altInfo.description = positiveText;
                    altInfo.negativeButtonText = negativeText;
                    altInfo.confirmationRequired = true;
                    altInfo.deviceCredentialAllowed = false;
                    altInfo.allowedAuthenticators = 0;

                    // With no fragment manager, or once instance state has been saved, the code
                    // only logs and shows no prompt, and the lock screen stays in PIN or pattern
                    // mode.
                    if (fragmentManager == null) {
                        Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
                    } else {
                        boolean c = fragmentManager.isStateSaved();
                        if (c) {
                            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
                        } else {
                            // An existing fragment under this tag is reused, so a second prompt
                            // request does not add a duplicate.
                            BiometricPromptFragment altFragment = (BiometricPromptFragment) fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment");
                            if (altFragment == null) {
                                altFragment = new BiometricPromptFragment();
                                fragmentManager.beginTransaction()
                                        .add(altFragment, "androidx.biometric.BiometricFragment")
                                        .commitAllowingStateLoss();
                                // Running the pending transaction at once attaches the new
                                // fragment now, so its getActivity() below is non-null.
                                fragmentManager.executePendingTransactions();
                            }
                            {
                                FragmentActivity callbackActivity = altFragment.getActivity();
                                if (callbackActivity == null) {
                                    Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
                                } else {
                                    AuthPromptViewModel vm = altFragment.viewModel;
                                    vm.promptInfo = altInfo;
                                    // A mask of 0 is replaced by a default. With
                                    // deviceCredentialAllowed true it becomes 255 | 32768 = 33023;
                                    // here the flag is false, so authFlags becomes 255.
                                    int authFlags = altInfo.allowedAuthenticators;
                                    if (authFlags == 0) {
                                        if (altInfo.deviceCredentialAllowed) {
                                            authFlags = 255 | 32768;
                                        } else {
                                            authFlags = 255;
                                        }
                                    }
                                    // A crypto object is created only below API 30 with a mask of
                                    // exactly 15; with the 255 computed above this is never true,
                                    // so cryptoObject is set to null.
                                    if (Build.VERSION.SDK_INT < 30 && authFlags == 15) {

                                        vm.cryptoObject = AdMediationHelper.createCryptoObject();
                                    } else {
                                        vm.cryptoObject = null;
                                    }

                                    // Fragments that use the device-credential button get the
                                    // confirm_device_credential_password text as their negative
                                    // label; all others clear the override.
                                    if (altFragment.usesDeviceCredentialButton()) {

                                        altFragment.viewModel.negativeButtonTextOverride =
                                                altFragment.getString(R.string.confirm_device_credential_password);
                                    } else {

                                        altFragment.viewModel.negativeButtonTextOverride = null;
                                    }

                                    // Three outcomes: the credential screen when that button is
                                    // used and canAuthenticate() is non-zero, a retry after 600 ms
                                    // when the view model is delaying the prompt, or the prompt
                                    // shown at once.
                                    if (altFragment.usesDeviceCredentialButton()
                                            && AdMediationHelper.from(callbackActivity)
                                            .canAuthenticate()
                                            != 0) {
                                        // awaitingResult is set before the credential screen
                                        // launches, so the result can be matched to this request
                                        // when it returns.
                                        altFragment.viewModel.awaitingResult = true;
                                        altFragment.launchConfirmCredential();
                                    } else if (altFragment.viewModel.delayingPrompt) {
                                        altFragment.handler.postDelayed(
                                                new selectedPositions(altFragment),
                                                600L
                                        );
                                    } else {
                                        altFragment.showPrompt();
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Reached only when fingerprint unlock is off; with privateLock true the
                // forgot-password screen opens over the lock screen as soon as it is created.
                BooleanPreference privateLock = getPreferenceStore().isPrivateLock();
                if (privateLock != null && privateLock.getBoolean(false)) {
                    forgotPasswordLauncher.launch(
                            new Intent(VaultLockActivity.this, VaultForgotPasswordActivity.class),
                            null
                    );
                }
            }

            // binding was assigned earlier in this block, so this branch always runs here.
            if (binding != null) {
                String screenEvent = getResources().getString(R.string.PR_VAULT_SCREEN_ACT_EVENT);
                Intrinsics.checkNotNullExpressionValue(screenEvent, "getString(...)");
                String bannerKey = getResources().getString(R.string.enable_vault_banner);
                Intrinsics.checkNotNullExpressionValue(bannerKey, "getString(...)");

                // The remote config flag is read and logged, then passed to loadBannerAd as one of
                // its arguments.
                boolean booleanValue = RemoteConfigProvider.getRemoteConfig().getBoolean(bannerKey);
                DebugLog.logValue("getFirebaseConfigBoolean: ", bannerKey, " : ", booleanValue, "message");

                {

                    VaultLockBinding currentBinding = binding;
                    Intrinsics.checkNotNull(currentBinding);
                    // The ad is placed in flAd, the container inside the included banner layout
                    // bound earlier.
                    FrameLayout flAd = ((BannerAdBinding) currentBinding.rlBannerAd).flAd;
                    Intrinsics.checkNotNullExpressionValue(flAd, "flAd");
                    AdDisplayHelper.loadBannerAd(
                            VaultLockActivity.this,
                            screenEvent,
                            null,
                            false,
                            booleanValue,
                            flAd,
                            false,
                            null,
                            false,
                            false,
                            null,
                            null,
                            4044
                    );
                }

            }
            // Returning here skips the throw below, which is reached only when a lookup breaks out
            // of bindViews.
            return;
        }
        // getResourceName turns the stored id into its package, type and entry name, so the
        // exception names the exact view that is missing.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
