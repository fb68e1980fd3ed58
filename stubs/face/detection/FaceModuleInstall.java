package face.detection;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.moduleinstall.InstallStatusListener;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallClient;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Play services' module install (ModuleInstall.getClient) for the face detector:
 * there is no Play services on this machine, and the stand-in detector's "model" (FaceDetectionModule)
 * is part of the app, so a face detection module is always available (and so is the subject
 * segmenter's, app.text.holder.BitmapHolder) and an install of it answers
 * "already installed". Any other module is not available and cannot be installed.
 */
public final class FaceModuleInstall implements ModuleInstallClient {
    private FaceModuleInstall() {
    }

    public static ModuleInstallClient getClient(Context context) {
        return new FaceModuleInstall();
    }

    private static boolean ours(OptionalModuleApi... apis) {
        for (OptionalModuleApi api : apis) {
            if (!(api instanceof FaceDetectionModule) && !(api instanceof app.text.holder.BitmapHolder)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Task<ModuleAvailabilityResponse> areModulesAvailable(OptionalModuleApi... apis) {
        return Tasks.forResult(new ModuleAvailabilityResponse(ours(apis), 0));
    }

    @Override
    public Task<ModuleInstallResponse> installModules(ModuleInstallRequest request) {
        if (!ours(request.getApis().toArray(new OptionalModuleApi[0]))) {
            return Tasks.forException(new IllegalStateException("no such module on this device"));
        }
        return Tasks.forResult(new ModuleInstallResponse(0, true));
    }

    @Override
    public Task<Void> deferredInstall(OptionalModuleApi... apis) {
        return Tasks.forResult(null);
    }

    @Override
    public Task<ModuleInstallIntentResponse> getInstallModulesIntent(OptionalModuleApi... apis) {
        return Tasks.forResult(new ModuleInstallIntentResponse(null));
    }

    @Override
    public Task<Void> releaseModules(OptionalModuleApi... apis) {
        return Tasks.forResult(null);
    }

    @Override
    public Task<Boolean> unregisterListener(InstallStatusListener listener) {
        return Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
        return null;
    }
}
