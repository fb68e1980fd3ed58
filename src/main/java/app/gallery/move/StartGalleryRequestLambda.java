package app.gallery.move;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.gallery.loader.GalleryViewModel;
import app.viewmodel7.GalleryViewModelInitializer;

/**
 * No-argument callback whose behaviour depends on switchId. ZERO_INSTANCE does nothing, while
 * every other value registers a factory definition for GalleryViewModel.
 */
public final class StartGalleryRequestLambda extends Lambda implements Function0 {
    public static final StartGalleryRequestLambda ZERO_INSTANCE;

    public static final StartGalleryRequestLambda ONE_INSTANCE;
    public final int switchId;

    private final Unit loadModule() {
        oOOO0O0O.oOo0000O.HISPj7KHQ7 rootQualifier = oOOO0O0O.oO00ooo0.HISPj7KHQ7.eyd3OXAZgV_2;
        GalleryViewModelInitializer galleryViewModelInitializer = GalleryViewModelInitializer.instance;
        // Case 0 returns at once. This lets ZERO_INSTANCE be handed to MultiModeDialog as a
        // callback with no effect.
        switch (this.switchId) {
            case 0:
                return Unit.INSTANCE;
            default:
                // Registers a module with a factory definition for GalleryViewModel.
                oOOO0O0O.oO00ooOO.HISPj7KHQ7 module = new oOOO0O0O.oO00ooOO.HISPj7KHQ7(false);
                oOOO0O0O.ooOOOOoO.DxDJysLV5r kind = oOOO0O0O.ooOOOOoO.DxDJysLV5r.Factory;
                oOOO0O0O.ooOOOOoO.Wja3o2vx62 definition = new oOOO0O0O.ooOOOOoO.Wja3o2vx62(rootQualifier,
                        Reflection.getOrCreateKotlinClass(GalleryViewModel.class), galleryViewModelInitializer, kind);
                module.HISPj7KHQ7(new oOOO0O0O.oO00ooO.HISPj7KHQ7(definition));
                // Each call builds a fresh module. A repeated call with a non-zero switchId
                // registers the definition again.
                oOOO0O0O.ooOOo0.OoooOOo.SJowARcXwM(module);
                return Unit.INSTANCE;
        }
    }

    static {
        StartGalleryRequestLambda startGalleryRequestLambda = new StartGalleryRequestLambda(0);
        ZERO_INSTANCE = startGalleryRequestLambda;

        ONE_INSTANCE = new StartGalleryRequestLambda(1);
    }

    public StartGalleryRequestLambda(int i) {
        super(0);
        this.switchId = i;
    }

    @Override
    public final Object invoke() {
        loadModule();
        return Unit.INSTANCE;
    }
}
