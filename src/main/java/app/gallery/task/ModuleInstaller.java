/*
 * Drives a Google Play services optional-module check and install through two static fields shared
 * by all three methods. checkAndInstall stores the API and the client, then asks whether the
 * modules are available, with the answer routed through task listeners. installModules uses those
 * stored fields and reports false through its listener when either is null or building and sending
 * the request throws. release frees the modules and clears the fields, so installModules reports
 * false until checkAndInstall sets them again.
 */
package app.gallery.task;

import android.app.Activity;

import app.callbacks2.MediaCallback;
import app.callbacks2.ModuleInstallHandler;
import app.dispatch.CallbackDispatcher;
import app.camera.TaskResultListener;
import app.text.holder.BitmapHolder;

import com.google.android.gms.common.api.OptionalModuleApi;
import face.detection.FaceModuleInstall;
import com.google.android.gms.common.moduleinstall.ModuleInstallClient;
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ModuleInstaller {
    /**
     * Set by checkAndInstall and cleared by release; while null, installModules can only report
     * false.
     */
    public static ModuleInstallClient installClient;
    public static OptionalModuleApi optionalApi;

    public static final void installModules(Function1 listener) {
        ModuleInstallClient moduleInstallClient = installClient;
        if (moduleInstallClient != null) {
            OptionalModuleApi optionalModuleApi = optionalApi;
            Unit unit;
            if (optionalModuleApi != null) {
                // Every failure path inside this branch reports false through this handler, which
                // wraps the caller's listener.
                ModuleInstallHandler moduleInstallHandler = new ModuleInstallHandler(18, listener);
                try {
                    // Progress updates during the install go to the install listener, which gets
                    // both the handler and the client.
                    ModuleInstallRequest request = new ModuleInstallRequest.Builder().addApi(optionalModuleApi).setListener(new ModuleInstallListener(moduleInstallHandler, moduleInstallClient)).build();
                    Task<ModuleInstallResponse> task = moduleInstallClient.installModules(request);
                    // Task success and task failure reach the same handler through different
                    // wrappers.
                    ModuleInstallHandler moduleInstallHandler2 = new ModuleInstallHandler(17, moduleInstallHandler);
                    task.addOnSuccessListener(new TaskResultListener(10, moduleInstallHandler2)).addOnFailureListener(new TaskResultListener(11, moduleInstallHandler));
                } catch (NoClassDefFoundError e) {
                    System.out.println(e.getMessage());
                    moduleInstallHandler.invoke(Boolean.valueOf(false));
                } catch (OutOfMemoryError e2) {
                    System.out.println(e2.getMessage());
                    moduleInstallHandler.invoke(Boolean.valueOf(false));
                } catch (Exception e3) {
                    System.out.println(e3.getMessage());
                    moduleInstallHandler.invoke(Boolean.valueOf(false));
                }
                // Unit marks that the request path ran, even if it failed; null means no API was
                // stored.
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                // Reached only when a client exists but no API is stored.
                listener.invoke(Boolean.valueOf(false));
                return;
            }
            return;
        }
        // No client stored, so the install cannot start and the result is false at once.
        listener.invoke(Boolean.valueOf(false));
    }

    /**
     * The BitmapHolder is stored as the optional API, so it must be an OptionalModuleApi. Unless
     * something throws, function1 receives false directly only when a listener chain could not be
     * built; otherwise the result arrives later through the success or failure listener.
     */
    public static final void checkAndInstall(Activity activity, BitmapHolder api, Function1 function1, Function0 onFailure) {
        try {
            // The API is stored before the client is created, so it stays set even when getClient
            // returns null or throws.
            ModuleInstaller.optionalApi = api;
            ModuleInstallClient moduleInstallClient = FaceModuleInstall.getClient(activity);
            ModuleInstaller.installClient = moduleInstallClient;
            Task task;
            // A null at any step of the chain leaves task null, which the check below turns into a
            // false result.
            if (moduleInstallClient != null) {
                Task availabilityTask = moduleInstallClient.areModulesAvailable(optionalApi);
                if (availabilityTask != null) {
                    MediaCallback mediaCallback = new MediaCallback(12, function1, activity, onFailure);
                    Task successTask = availabilityTask.addOnSuccessListener(new TaskResultListener(9, mediaCallback));
                    if (successTask != null) {
                        task = successTask.addOnFailureListener(new CallbackDispatcher(7, activity, function1, onFailure));
                    } else {
                        task = null;
                    }
                } else {
                    task = null;
                }
            } else {
                task = null;
            }
            if (task == null) {
                function1.invoke(Boolean.valueOf(false));
            }
        } catch (Exception exception) {
            // Any exception here, including one from creating the client, is logged and reported
            // as false.
            exception.printStackTrace();
            function1.invoke(Boolean.valueOf(false));
        }
    }

    public static final void release() {
        // releaseModules runs only when both fields are set; the API is cleared only in that case,
        // but the client is always cleared.
        if (ModuleInstaller.installClient != null && ModuleInstaller.optionalApi != null) {
            if (ModuleInstaller.installClient != null) {
                ModuleInstaller.installClient.releaseModules(optionalApi);
            }
            ModuleInstaller.optionalApi = (OptionalModuleApi) null;
        }
        ModuleInstaller.installClient = (ModuleInstallClient) null;
    }
}
