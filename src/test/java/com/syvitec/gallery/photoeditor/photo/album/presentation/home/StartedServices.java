package com.syvitec.gallery.photoeditor.photo.album.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Test helper: the system's part of Context.startService, which Robolectric only records. The
 * services of the given classes that the app has asked to start are created and started as the
 * device does, each running until it stops itself.
 */
public final class StartedServices {
    private StartedServices() {
    }

    /** Waits (up to 10 s) until the app has asked to start each of types; other starts are passed over. */
    public static List<Intent> await(Class<?>... types) throws InterruptedException {
        List<String> wanted = new ArrayList<>();
        for (Class<?> type : types) {
            wanted.add(type.getName());
        }
        List<Intent> asked = new ArrayList<>();
        for (int round = 0; round < 400 && asked.size() < types.length; round++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (next == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
                Thread.sleep(25);
            } else if (wanted.remove(next.getComponent().getClassName())) {
                asked.add(next);
            }
        }
        assertEquals("services the app started: " + wanted, types.length, asked.size());
        return asked;
    }

    /** Runs the services of types once the app has asked to start them, one after another. */
    public static void run(Class<?>... types) throws Exception {
        for (Intent intent : await(types)) {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            ServiceController<? extends Service> service = Robolectric.buildService(type, intent).create().startCommand(0, 1);
            for (int round = 0; round < 400 && !shadowOf(service.get()).isStoppedBySelf(); round++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
                Thread.sleep(25);
            }
            assertTrue(type.getSimpleName() + " ran to its end", shadowOf(service.get()).isStoppedBySelf());
            service.destroy();
        }
    }
}
