package app.factory;

import android.view.ViewGroup;

import com.example.demoapp.caller.helper.CallerDataHelper$Companion;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class CallerViewState {
    public static final CallerDataHelper$Companion Companion = new CallerDataHelper$Companion(null);
    // Lazily creates a default CallerViewState.
    public static final Lazy defaultFactory = LazyKt.lazy(ContentFactory.INSTANCE);
    /**
     * Every field is public and mutable and starts null; nothing in this class assigns them.
     */
    public ViewGroup container;
    public Function0 contentFactory;
    public Function0 placeholderFactory;
    public Function1 transformer;
    public Function4 alignment;
    public Function0 entryFactory;
    public Function0 exitFactory;
    public String label;
    /** Closes the after-call screen that is showing (set by CallEndActivity). */
    public Function0 callEndAction;
    /**
     * Boxed, so null can mean no id.
     */
    public Integer resId;

    /**
     * Refreshed by CustomViewReceiver on each caller broadcast (on its IO scope): the app's name and
     * icon, which the call popup shows (MediaUtilsKt.showCallPopup reads label and resId), then the
     * caller card's grid of the newest photos (RecentImagesLoader, which hands them to
     * SetupViewCoroutine on the main scope).
     */
    public final void updateState(android.content.Context context, com.syvitec.gallery.photoeditor.photo.album.service.CustomViewReceiver receiver) {
        label = context.getString(com.syvitec.gallery.photoeditor.photo.album.R.string.app_name);
        resId = com.syvitec.gallery.photoeditor.photo.album.R.drawable.ic_app_icon;
        new app.gallery.find.RecentImagesLoader(context, this, receiver, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
