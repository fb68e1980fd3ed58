package app.ads.splash;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.selvenor.model.SplashData;
import com.selvenor.utility.PreferenceStore;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;
import com.selrabex.common.utilities.ads.AdModuleController;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.home.view.activity.HomeActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.splash.view.SplashActivity;

import java.util.Map;

import app.analytics.AnalyticsTracker;
import app.ads.launch.ProgressNotifier;
import app.ads.launch.StoragePermissions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.flow.MultiActionLambda;
import app.gallery.event.DetachEvent;
import app.gallery.event.GalleryAction;
import app.gallery.task.GalleryUtils;
import app.gallery.task.SdCardUtils;
import androidx.lifecycle.LifecycleOwnerKt;
import app.loader.MediaFileUtils;
import app.notification3.NotificationHelper;
import app.paywall.ui.PaywallManager;
import app.permission.dialog.PermissionRequiredDialog;
import app.picture.PictureDrawableListener;
import app.prefs2.BooleanPreference;
import app.prefs2.StringPref;
import app.remoteconfig.DefaultsXmlLoader;
import app.remoteconfig2.RemoteConfigProvider;
import app.ui.dispatch.CallEndTask;
import ad.display.AdResultListener;
import ad.display.AutoIntAds;
import ad.display.AutoIntConfigLoader;
import ad.display.AutoIntState;
import miretix.util2.MiretixEncoderUtil;
import media.track.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * AdBaseActivity is the base for the app's screens.
 *
 * Key capabilities:
 * - Registers with the EventBus and forwards events to onEventReceived
 * - Loads Remote Config defaults and logs analytics properties once per process
 * - Applies the stored language on the splash screen
 * - Sets up Glide, app-open and interstitial ad listeners and paywall purchase data
 * - Routes all-files access results to the pending permission callback
 * - Offers hook methods for derived activities: onEventReceived, onSetupComplete, onCleanup
 */

public abstract class AdBaseActivity extends BaseActivity {
	/**
	 * Not read anywhere in these screens.
	 */
	public static final int DEFAULT_INT = 0;

	/**
	 * Null when the no-argument constructor is used; it is only compared with "MainActivity" on
	 * the splash screen, where a match skips applying the theme.
	 */
	public final String activityName;
	/**
	 * Set by CountdownStarter from onResume and cancelled and nulled in onDestroy, so at most one
	 * stored timer belongs to this screen.
	 */
	public CountDownTimer countDownTimer;
	/**
	 * The store is built on first getPreferenceStore call, not in the constructor.
	 */
	public final Lazy preferenceStoreLazy = LazyKt.lazy(new BaseActivityTask(this, 1));

	public final ActivityResultLauncher permissionLauncher;

	public AdBaseActivity() {
		this(null);
	}

	public AdBaseActivity(String activityName) {
		this.activityName = activityName;

		// Registration happens in the constructor because androidx only allows
		// registerForActivityResult before the activity reaches STARTED; results go to
		// PermissionResultCallback.
		permissionLauncher = (ActivityResultLauncher) registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultCallback(this));
	}

	/**
	 * Called right after super.onCreate().
	 */
	public void onSetupComplete() {
	}

	/**
	 * Returns the initialized PreferenceStore lazily.
	 * Used across activity lifecycle for persistent flags.
	 */
	public final PreferenceStore getPreferenceStore() {
		return (PreferenceStore) preferenceStoreLazy.getValue();
	}

	/**
	 * Override to clean up resources like dialogs or observers when activity ends.
	 */
	public void onCleanup() {
	}

	/**
	 * Invoked from onDestroy(), before onCleanup().
	 */
	public void onReleaseResources() {
	}

	public void onPostSetup() {
	}

	/**
	 * Called each time the screen starts (onStart), for screens that pick their work up again.
	 */
	public void onHookStart() {
	}

	/** A result launcher, registered while the screen is built (registerForActivityResult). */
	public final <I, O> androidx.activity.result.ActivityResultLauncher<I> registerLauncher(androidx.activity.result.contract.ActivityResultContract<I, O> contract, androidx.activity.result.ActivityResultCallback<O> callback) {
		// Same rule as the constructor: call this only from the constructor or onCreate, since
		// registerForActivityResult throws IllegalStateException once the screen is STARTED.
		return registerForActivityResult(contract, callback);
	}

	@Override
	protected void onStart() {
		super.onStart();
		onHookStart();
	}

	/**
	 * Delivered on the main thread and not sticky, so only actions posted between the register in
	 * onCreate and the unregister in onDestroy arrive.
	 */
	@Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
	public final void handleEvents(GalleryAction event) {
		Intrinsics.checkNotNullParameter(event, "event");
		onEventReceived(event);
	}

	/**
	 * Called on EventBus action dispatch.
	 */
	public abstract void onEventReceived(GalleryAction event);

	public void handleIntent(Intent intent) {

	}

	public abstract void onContentReady();

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Starts true, so below API 30, where isExternalStorageManager does not exist, the
		// callback is told access is granted.
		boolean state = true;
		switch (requestCode) {
			case 1002: {
				if (Build.VERSION.SDK_INT >= 30) {
					state = Environment.isExternalStorageManager();
				}
				// For code 1002, a refusal with skipAskedCheck set opens PermissionRequiredDialog,
				// whose action is AdActionTask mode 2 and asks again with 1003; pendingCallback
				// stays set for that second result. A grant, or a refusal without the flag, goes
				// straight to the callback.
				if (!state && StoragePermissions.skipAskedCheck) {
					try {
						if (!SdCardUtils.hasAllFilesPermission(AdBaseActivity.this)) {
							String message = StoragePermissions.permissionText;
							Dialog dialog = new PermissionRequiredDialog(
									this,
									message,
									new AdActionTask(
											AdBaseActivity.this, 2
									)
							);
							if (!dialog.isShowing()) {
								dialog.show();
							}
						}
					} catch (Exception e) {
						System.out.println(e.getMessage());
					}
				} else {
					// Handle and callback are cleared after the call, so a later result cannot
					// invoke the same callback twice.
					StoragePermissions.requestHandle = null;
					Function1 callback = StoragePermissions.pendingCallback;
					if (callback != null) {
						callback.invoke(state);
					}
					StoragePermissions.pendingCallback = null;
				}
				break;
			}
			// Code 1003 is the second request: its result always reaches the callback, with no
			// further dialog, so the user is asked again at most once.
			case 1003: {
				if (Build.VERSION.SDK_INT >= 30) {
					state = Environment.isExternalStorageManager();
				}
				StoragePermissions.requestHandle = null;
				Function1 callback = StoragePermissions.pendingCallback;
				if (callback != null) {
					callback.invoke(state);
				}
				StoragePermissions.pendingCallback = null;
				break;
			}
		}
	}

	/**
	 * Main setup hook — registers observers, logs, ad logic, paywall check.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registered before super.onCreate and before the one-time DetachEvent post below.
		EventBus.getDefault().register(this);

		// Each GalleryUtils flag here is a static per-process guard set before its work runs, so
		// the work happens once per process even if it throws.
		if (!GalleryUtils.isRatingPrompted) {
			GalleryUtils.isRatingPrompted = true;
			EventBus.getDefault().post(new DetachEvent());
		}

		// In-app messages are suppressed on any class whose name contains SplashActivity and
		// allowed elsewhere; onDestroy suppresses them again when a non-splash screen closes.
		if (StringsKt.contains(this.getClass().getName(), "SplashActivity", false)) {
			AnalyticsTracker tracker = AnalyticsTracker.instance;
			FirebaseInAppMessaging.getInstance().setMessagesSuppressed(Boolean.TRUE);
		} else {
			AnalyticsTracker tracker = AnalyticsTracker.instance;
			FirebaseInAppMessaging.getInstance().setMessagesSuppressed(Boolean.FALSE);
		}

		if (!GalleryUtils.isRemoteConfigLoading) {
			GalleryUtils.isRemoteConfigLoading = true;
			BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DefaultsXmlLoader(this, R.xml.default_remote_config, null));
		}
		if (!GalleryUtils.isAnalyticsInitialized) {
			GalleryUtils.isAnalyticsInitialized = true;
			AnalyticsTracker tracker = AnalyticsTracker.instance;
			// The timestamp suffix gives a new identifier for each process, e.g. a device id
			// "a1b2" becomes "a1b2_123456789".
			String deviceId = GalleryUtils.getDeviceId(this) + "_" + System.currentTimeMillis();
			Intrinsics.checkNotNullParameter(deviceId, "deviceId");
			Lazy analyticsLazy = AnalyticsTracker.analyticsLazy;
			((FirebaseAnalytics) analyticsLazy.getValue()).setUserProperty("looker_identifier", deviceId);
			FirebaseAnalytics analytics = (FirebaseAnalytics) analyticsLazy.getValue();
			Bundle buildBundle = new Bundle();
			buildBundle.putString("build_type", "Release");
			analytics.logEvent("build_type", buildBundle);
		}
		// Runs before super.onCreate. Only a non-empty stored language code changes the app
		// locale, so the "en" default matters only if the second read differs from the first.
		if (this instanceof SplashActivity) {
			StringPref p = getPreferenceStore().getLanguageCode();
			String code = (p != null) ? p.getValue() : null;
			if (code != null && code.length() > 0) {
				StringPref p2 = getPreferenceStore().getLanguageCode();
				String code2 = (p2 != null) ? p2.getOrDefault("en") : null;
				AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(code2));
			}
			if (!Intrinsics.areEqual(activityName, "MainActivity")) {
				GalleryUtils.setAppThemeMode(this, GalleryUtils.getCurrentThemeMode(this));
			}
		}
		super.onCreate(savedInstanceState);
		// The subclass hook runs after the framework's onCreate but before the back-press
		// callback, paywall and ad listeners are set up.
		onSetupComplete();
		try {
			Glide.with(this).as(PictureDrawable.class).listener(new PictureDrawableListener());
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		// CallEndTask mode 1 handles back presses, tied to this activity's lifecycle so it is
		// removed when the screen is destroyed.
		getOnBackPressedDispatcher().addCallback(this, new CallEndTask(this, 1));

		if (!GalleryUtils.isFirstLaunchHandled) {
			try {
				GalleryUtils.isFirstLaunchHandled = true;
				// The guide flag is reset to false once per process, on whichever screen is
				// created first.
				BooleanPreference p = getPreferenceStore().getGuideApiCall();
				if (p != null) {
					p.setBoolean(false);
				}
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
		}
		// The paywall config is read from Remote Config, then from the defaults map filled by
		// DefaultsXmlLoader, else "". Only a non-empty value loads purchase data and runs the
		// paywall task 300 ms later. isPaywallShown is set only then, so an empty config lets a
		// later screen try again.
		if (GalleryUtils.isInternetAvailable(this) && !GalleryUtils.isPaywallShown) {
			// get the paywall data here
			String paywallString;
			BaseActivity activity = this;
			final String key = activity.getString(R.string.paywall_ui);
			Intrinsics.checkNotNullExpressionValue(key, "getString(...)");
			paywallString = RemoteConfigProvider.getRemoteConfig().getString(key);
			Intrinsics.checkNotNullExpressionValue(paywallString, "getString(...)");
			Intrinsics.checkNotNullParameter("getFirebaseConfigString: " + key + " : " + paywallString, "message");
			if (paywallString.length() == 0) {
				if (MediaFileUtils.remoteConfigDefaults != null) {
					String localKey = key;
					String fallback = "";
					Map<String, String> remoteConfigDefaults = MediaFileUtils.remoteConfigDefaults;
					paywallString = remoteConfigDefaults.get(localKey);
					if (paywallString == null) {
						paywallString = fallback;
					}
				} else {
					paywallString = "";
				}
			}
			if (paywallString.length() > 0) {
				PaywallManager paywallManager = new PaywallManager(activity);
				paywallManager.loadAllPurchaseData(null);
				Looper looper = Looper.getMainLooper();
				new Handler(looper).postDelayed(
						new TaskRunnable(paywallManager, 3),
						300L
				);
				GalleryUtils.isPaywallShown = true;
			}
		}
		// The app-open finish listener is replaced on every onCreate, so it points at the newest
		// screen.
		MultiActionLambda action = new MultiActionLambda(this, 15);
		AdResultListener listener = new AdResultListener(action, this, 1);
		AdModuleController adModule = AdModuleController.Companion.with();
		adModule.setOpenAdFinishedListener(this, listener);
		// Set up only by the first HomeActivity in the process: clears the interstitial for the
		// AUTO_INT id, resets state, tap count to 0 and showState to -1, then loads config on the
		// IO scope with BaseActivityTask mode 0 passed as its completion task.
		if (this instanceof HomeActivity && !AutoIntAds.autoIntEnabled) {
			AutoIntAds.autoIntEnabled = true;
			String extractedId = getResources().getString(R.string.AUTO_INT);
			Intrinsics.checkNotNullExpressionValue(extractedId, "getString(...)");
			AdModuleController.Companion.with().setInterstitialAdNull(extractedId);
			AutoIntAds.state = new AutoIntState();
			AutoIntState.tapCount = 0;
			AutoIntAds.showState = -1;

			BaseActivityTask onDone = new BaseActivityTask(this, 0);
			BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AutoIntConfigLoader(this, onDone, null));

		}

		// Unlike the paywall, the flag is set before the config is read, so the splash
		// interstitial config is read only once per process, even when it is empty.
		if (GalleryUtils.isInternetAvailable(this) && !GalleryUtils.isInterstitialShown) {
			GalleryUtils.isInterstitialShown = true;
			String extractedString;
			BaseActivity activity = this;
			final String key = activity.getString(R.string.splash_int_ad_controller);
			Intrinsics.checkNotNullExpressionValue(key, "getString(...)");
			extractedString = RemoteConfigProvider.getRemoteConfig().getString(key);
			Intrinsics.checkNotNullExpressionValue(extractedString, "getString(...)");
			Intrinsics.checkNotNullParameter("getFirebaseConfigString: " + key + " : " + extractedString, "message");
			if (extractedString.length() == 0) {
				if (MediaFileUtils.remoteConfigDefaults != null) {
					String localKey = key;
					String fallback = "";
					Map<String, String> remoteConfigDefaults = MediaFileUtils.remoteConfigDefaults;
					extractedString = remoteConfigDefaults.get(localKey);
					if (extractedString == null) {
						extractedString = fallback;
					}
				} else {
					extractedString = "";
				}
			}
			if (extractedString.length() > 0) {
				// Gson returns null for the JSON literal "null", and the next check would then
				// throw NullPointerException. The parsed data is serialized again and saved
				// through MiretixEncoderUtil's store, not this screen's getPreferenceStore.
				MiretixEncoderUtil.splashData = (SplashData) new Gson().fromJson(extractedString, SplashData.class);
				Intrinsics.checkNotNull(MiretixEncoderUtil.splashData);
				SplashData splashData = MiretixEncoderUtil.splashData;
				String serializedSplashData = new Gson().toJson(splashData);
				PreferenceStore preferenceStore = MiretixEncoderUtil.preferenceStore;
				StringPref splashDataKey = preferenceStore.getKeySplashData();
				if (splashDataKey != null) {
					splashDataKey.setValue(serializedSplashData);
				}
			}
		}
	}

	/**
	 * Cleans up notifications, image caches and timers.
	 */
	@Override
	public void onDestroy() {
		AnalyticsTracker tracker = AnalyticsTracker.instance;
		if (!StringsKt.contains(this.getClass().getName(), "SplashActivity", false)) {
			FirebaseInAppMessaging.getInstance().setMessagesSuppressed(Boolean.TRUE);
		}
		// Cancels notification id 4 (null tag) and clears ProgressNotifier's running flag on every
		// screen close.
		new NotificationHelper(this).notificationManager.cancel(null, 4);
		ProgressNotifier.isRunning = false;
		EventBus.getDefault().unregister(this);
		// If clearMemory or either hook throws, the rest of the block is skipped, but the
		// exception is printed and the timer cancel and super.onDestroy still run.
		try {
			Glide requestManager = Glide.get(this);
			// Glide's memory cache, bitmap pool and array pool must be cleared on the main thread
			// (Glide.clearMemory checks it).
			requestManager.clearMemory();
			// MemoryCleanupCoroutine mode 2 runs on the IO scope, separate from the main-thread
			// clear above.
			BuildersKt.launch(GalleryUtils.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MemoryCleanupCoroutine(2, null));
			onReleaseResources();
			onCleanup();
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		countDownTimer = null;
		super.onDestroy();
	}

	/**
	 * Starts countdown for ad transition if enabled.
	 */
	@Override
	public void onResume() {
		super.onResume();

		// A countdown starts only when ads apply and isDarkModeApplied is true. CountdownStarter
		// clears that flag at once, and it runs in lifecycleScope, so it is cancelled with the
		// screen.
		if (!GalleryUtils.isAdFree2(this) && GalleryUtils.isDarkModeApplied) {
			BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CountdownStarter(this, null));
		}
	}

	/**
	 * Calls onCleanup right after finish; onDestroy calls it again later, so overrides must
	 * tolerate running twice.
	 */
	public static void finishActivity(AdBaseActivity instance) {
		instance.finish();
		instance.onCleanup();
	}
}
