/*
 * Runs the paywall against a product catalogue written to a temporary file and handed to
 * StandInStore through a system property, with a package under the Play Store's name installed.
 * The first test opens the paywall through showPaywall, waits for three products, and taps a plan
 * before and after approveNextPurchase. It then checks that an interstitial load reports nothing.
 * The second test opens the AI variant and, once per dialog button, rebuilds the paywall, presses
 * back and checks the answer it finishes with. Set-up resets the store; tear-down stops Koin and
 * clears the property.
 */
package com.selvenor.presentation.paywall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.StandInStore;
import com.selrabex.common.utilities.subscription_module.SubscriptionBuilder;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.permission.view.activity.ObSecondActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.gallery.task.GalleryUtils;
import app.result.ResultKt;

/**
 * Paywall: its plans come from the store (the billing stand-in's catalogue); a plan tap runs the
 * store's purchase flow; only a purchase the store approves makes the user ad-free.
 */
@RunWith(RobolectricTestRunner.class)
public class PaywallPurchaseTest {
    private Application app;

    @BeforeClass
    public static void keepTheJvm() {
        // The handler is set once for the class, so errors on other threads, such as the store's
        // background answers, are printed by it.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Frames come only as the looper clock moves, which the waits below do in 100 ms steps.
        ShadowChoreographer.setPaused(true);
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        // Registers a package under the Play Store's name with the shadow package manager, so
        // lookups of that name find it.
        shadowOf(app.getPackageManager()).installPackage(playStore);
        // The store's catalogue: the subscription with two base plans and the lifetime product
        // that the paywall's defaults name.
        File catalogue = File.createTempFile("products", ".json");
        catalogue.deleteOnExit();
        // Prices are in micros: 2990000 is $2.99 a month, 19990000 is $19.99 a year, and 39990000
        // is $39.99 once; the two base plans carry the offer tokens tok-m and tok-y.
        Files.write(catalogue.toPath(), ("[{\"productId\":\"gallery_premium\",\"type\":\"subs\",\"title\":\"Premium\",\"name\":\"Premium\","
                + "\"offers\":[{\"basePlanId\":\"monthly\",\"offerToken\":\"tok-m\",\"phases\":[{\"price\":\"$2.99\",\"micros\":2990000,\"currency\":\"USD\",\"period\":\"P1M\"}]},"
                + "{\"basePlanId\":\"yearly\",\"offerToken\":\"tok-y\",\"phases\":[{\"price\":\"$19.99\",\"micros\":19990000,\"currency\":\"USD\",\"period\":\"P1Y\"}]}]},"
                + "{\"productId\":\"gallery_lifetime\",\"type\":\"inapp\",\"title\":\"Lifetime\",\"name\":\"Lifetime\",\"price\":\"$39.99\",\"micros\":39990000,\"currency\":\"USD\"}]")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty(StandInStore.SETTING, catalogue.getPath());
        // The store is reset after the property names this test's file, in every set-up.
        StandInStore.reset();
    }

    @After
    public void tearDown() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
        System.clearProperty(StandInStore.SETTING);
    }

    private static void tapPlan(RecyclerView plans, int position) {
        // A RecyclerView has no child views until it is measured and laid out, so exact 480 x 1600
        // sizes are given before a row is picked by child index.
        plans.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        plans.layout(0, 0, 480, 1600);
        plans.getChildAt(position).performClick();
        // Runs the work the click posts to the main looper.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void plansFromTheStoreAndOnlyAnApprovedPurchaseMakesAdFree() throws Exception {
        // A screen opens the paywall as the home drawer does.
        ObSecondActivity host = Robolectric.buildActivity(ObSecondActivity.class).setup().get();
        // The 0 sits where the second test passes 1, the value that test reads back as screenType.
        ResultKt.showPaywall(host, "HOME_", 0, null, false, null, false, null, null, false, false, null, null, 4062);
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertNotNull("the paywall was not opened", open);
        assertEquals(PaywallActivity.class.getName(), open.getComponent().getClassName());

        // The store's answers (the products the paywall sells) arrive in the background.
        for (int i = 0; i < 100 && SubscriptionBuilder.Companion.getInstance().getAllPurchaseDataList().size() < 3; i++) {
            // Sleeping lets the background threads answer, and idling moves the main clock 100 ms;
            // this repeats for at most 100 rounds, about ten seconds, until three products are
            // listed.
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // The paywall is built only after the products are listed, so its set-up runs with all
        // three already loaded.
        PaywallActivity paywall = Robolectric.buildActivity(PaywallActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView plans = paywall.findViewById(R.id.rvPlanDetails);
        // The lifetime product, then the two subscription plans.
        assertEquals(3, plans.getAdapter().getItemCount());

        // Without the store's approval the flow comes back cancelled: nothing changes.
        tapPlan(plans, 1);
        // The first tap comes before any approval, so the purchase comes back cancelled and
        // neither the ad-free flag nor the activity changes.
        assertFalse(GalleryUtils.isAdFree2(app));
        assertFalse(paywall.isFinishing());

        // Approval is given just before the second tap on the same plan.
        StandInStore.approveNextPurchase();
        tapPlan(plans, 1);
        // The approved purchase is handled off the main thread, so the same sleep-and-idle loop
        // waits up to about ten seconds for the flag.
        for (int i = 0; i < 100 && !GalleryUtils.isAdFree2(app); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("the purchase did not make the user ad-free", GalleryUtils.isAdFree2(app));
        ShadowLooper.idleMainLooper();
        assertTrue(paywall.isFinishing());

        // From now on the ad loaders request nothing (online, a load would end in the stand-in's no-fill).
        android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        // Wi-Fi capabilities on the active network make the device look online, so only the
        // ad-free state can hold the loader back.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        java.util.List<String> heard = new java.util.ArrayList<>();
        // The listener records each callback; an empty list after the looper runs means neither
        // adLoaded nor adFailed was called.
        ads.interstitial.callback.InterstitialAdHelper.loadFirstInterstitialAd(host, "HomeScreen", "splash", false, false,
                new com.selrabex.common.utilities.ads.all_ads.interstitial.AdFinishListener() {
                    @Override public void adFailed() { heard.add("failed"); }
                    @Override public void adLoaded() { heard.add("loaded"); }
                });
        ShadowLooper.idleMainLooper();
        assertTrue(heard.isEmpty());
    }

    /**
     * The AI paywall, opened as the cloud tools screen opens it for a user without premium (type 1,
     * the tool's result waiting): back offers to watch a video or lose the result; watching goes on
     * to the result (answer 1), losing it closes the paywall with answer 2.
     */
    @Test
    public void theAiPaywallOpensAndItsExitDialogWatchesOrLoses() throws Exception {
        android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        ObSecondActivity host = Robolectric.buildActivity(ObSecondActivity.class).setup().get();
        // Opens screen type 1 with the AI plan string, the cartoonize string and anime.
        ResultKt.showPaywall(host, "", 1, "", false, app.getString(R.string.paywall_plan_pass_from_ai_module), true,
                app.getString(R.string.CARTOONIZE_AI), "anime", false, false, null, null, 1032);
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertNotNull("the AI paywall was not opened", open);
        for (int i = 0; i < 100 && SubscriptionBuilder.Companion.getInstance().getAllPurchaseDataList().size() < 3; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // The scenario runs twice from the same intent, once per button, and each round builds a
        // fresh paywall because the previous one has finished.
        for (int choice : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            PaywallActivity paywall = Robolectric.buildActivity(PaywallActivity.class, open).setup().get();
            ShadowLooper.idleMainLooper();
            assertEquals(1, paywall.screenType);
            // Back goes through the dispatcher, where the paywall shows its exit dialog.
            paywall.getOnBackPressedDispatcher().onBackPressed();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue("no exit dialog", dialog.isShowing());
            assertEquals(app.getString(R.string.watch_short_video_disc), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            assertEquals(app.getString(R.string.watch_video_btn), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            assertEquals(app.getString(R.string.lose_it_btn), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
            dialog.getButton(choice).performClick();
            // Waits up to 50 rounds, about five seconds, for the button's work to finish the
            // activity.
            for (int i = 0; i < 50 && !paywall.isFinishing(); i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            assertTrue(paywall.isFinishing());
            // The result key is a string resource, and -1 marks a missing extra; watching answers
            // 1 and losing answers 2.
            int answer = shadowOf(paywall).getResultIntent().getIntExtra(app.getString(R.string.intent_key_for_paywall_screen_type), -1);
            assertEquals(choice == DialogInterface.BUTTON_POSITIVE ? 1 : 2, answer);
        }
    }
}
