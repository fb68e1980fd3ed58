/*
 * Maps a destination string to an analytics event key and logs one click event for it, as the body
 * of a coroutine. The destination is compared in turn against a series of string resources; the
 * first match picks the key, and the home key is the fallback. The type field then chooses between
 * a push-notification event, a deep-link event, or a shortcut event whose name embeds the key.
 * create copies the captured destination, context and type into a new instance bound to the given
 * continuation, and invoke runs that copy's invokeSuspend, which completes without suspending.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.syvitec.gallery.photoeditor.photo.album.R;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// ShortcutClickAction is a suspendable coroutine task that logs analytics for push notification, deep link and shortcut clicks
public final class ShortcutClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Destination identifier compared with equals against the ACTIVITY_*, DIALOG_RATE_US and
     * EXTERNAL_URL resource strings; a value matching none of them, null included, is logged under
     * the home key.
     */
    public final String $destination;
    public final Context $context; // Context used to access string resources
    public final int $type; // Type used to determine how the event is logged


    /**
     * The arity 2 passed to super matches Function2, whose two arguments are the coroutine scope
     * and the continuation that invoke receives.
     */
    public ShortcutClickAction(String destination, Context context, int type,  Continuation continuation) {
        super(2, continuation);
         $destination = destination;
        $context = context;
        $type = type;
    }

    @Override
    public 
    Continuation create( Object obj,  Continuation continuation) {
        Context context = $context;
        int i = this.$type;
        // Each call yields a new instance that carries the same three captured values but is bound
        // to the continuation given here.
        return new ShortcutClickAction($destination, context, i, continuation);
    }

    @Override
    public 
    Object invoke( Object obj,  Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException; create does not keep the scope.
        return ((ShortcutClickAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in carries a failure; invoke passes Unit, so a normal
        // start continues.
        ResultKt.throwOnFailure(result);


        // Determine the eventKey based on the destination
        String eventKey = Intrinsics.areEqual($destination, $context.getString(R.string.ACTIVITY_FEEDBACK)) ? $context.getString(R.string.FEEDBACK_EVENT_KEY) :
                Intrinsics.areEqual($destination, $context.getString(R.string.ACTIVITY_BURST)) ? $context.getString(R.string.BURST_EVENT_KEY) :
                        Intrinsics.areEqual($destination, $context.getString(R.string.ACTIVITY_THEME)) ? $context.getString(R.string.THEME_EVENT_KEY) :
                                Intrinsics.areEqual($destination, $context.getString(R.string.ACTIVITY_ALL_ALBUM)) ? $context.getString(R.string.ALL_ALB_EVENT_KEY) :
                                        Intrinsics.areEqual($destination, $context.getString(R.string.ACTIVITY_SEARCH)) ? $context.getString(R.string.SEARCH_EVENT_KEY) :
                                                Intrinsics.areEqual($destination, $context.getString(R.string.ACTIVITY_LANGUAGE)) ? $context.getString(R.string.APP_LANG_EVENT_KEY) :
                                                        Intrinsics.areEqual($destination, $context.getString(R.string.ACTIVITY_MAP)) ? $context.getString(R.string.MAP_EVENT_KEY) :
                                                                Intrinsics.areEqual($destination, $context.getString(R.string.ACTIVITY_RECYCLE)) ? $context.getString(R.string.RECYCLE_EVENT_KEY) :
                                                                        Intrinsics.areEqual($destination, $context.getString(R.string.ACTIVITY_DUPLICATE)) ? $context.getString(R.string.DUPLICATE_EVENT_KEY) :
                                                                                Intrinsics.areEqual($destination, $context.getString(R.string.ACTIVITY_FAVOURITE)) ? $context.getString(R.string.FAV_EVENT_KEY) :
                                                                                        Intrinsics.areEqual($destination, $context.getString(R.string.ACTIVITY_VAULT_LOCK)) ? $context.getString(R.string.VAULT_LOCK_EVENT_KEY) :
                                                                                                Intrinsics.areEqual($destination, $context.getString(R.string.ACTIVITY_HOME)) ? $context.getString(R.string.HOME_EVENT_KEY) :
                                                                                                        Intrinsics.areEqual($destination, $context.getString(R.string.ACTIVITY_PAY_WALL)) ? $context.getString(R.string.PAYWALL_EVENT_KEY) :
                                                                                                                Intrinsics.areEqual($destination, $context.getString(R.string.EXTERNAL_URL)) ? $context.getString(R.string.URL_EVENT_KEY) :
                                                                                                                        Intrinsics.areEqual($destination, $context.getString(R.string.ACTIVITY_PHOTO_EDIT)) ? $context.getString(R.string.IMG_EDIT_KEY) :
                                                                                                                                Intrinsics.areEqual($destination, $context.getString(R.string.ACTIVITY_REMOVE_BG)) ? $context.getString(R.string.REMOVE_BG_KEY) :
                                                                                                                                        Intrinsics.areEqual($destination, $context.getString(R.string.ACTIVITY_COLOR_SPLASH)) ? $context.getString(R.string.COLOR_SPL_KEY) :
                                                                                                                                                Intrinsics.areEqual($destination, $context.getString(R.string.ACTIVITY_BLUR_BG)) ? $context.getString(R.string.BLUR_BG_KEY) :
                                                                                                                                                        Intrinsics.areEqual($destination, $context.getString(R.string.ACTIVITY_MOMENTS)) ? $context.getString(R.string.MOMENT_KEY) :
                                                                                                                                                                Intrinsics.areEqual($destination, $context.getString(R.string.ACTIVITY_ANIMATED)) ? $context.getString(R.string.ANIMATED_KEY) :
                                                                                                                                                                        Intrinsics.areEqual($destination, $context.getString(R.string.DIALOG_RATE_US)) ? $context.getString(R.string.RATEUS_DIALOG_KEY) :
                                                                                                                                                                                Intrinsics.areEqual($destination, $context.getString(R.string.ACTIVITY_MAIN_NEWS)) ? $context.getString(R.string.NEWS_KEY) :
                                                                                                                                                                                        Intrinsics.areEqual($destination, $context.getString(R.string.ACTIVITY_AI_TOOL)) ? $context.getString(R.string.AI_TOOL_KEY) :
                                                                                                                                                                                                Intrinsics.areEqual($destination, $context.getString(R.string.ACTIVITY_AI_AVATAR)) ? $context.getString(R.string.AI_AVATAR_KEY) :
                                                                                                                                                                                                        Intrinsics.areEqual($destination, $context.getString(R.string.ACTIVITY_SYSTEM_CLEANER)) ? $context.getString(R.string.SYSTEM_CLEANER_KEY) :
                                                                                                                                                                                                                $context.getString(R.string.HOME_EVENT_KEY);

        // Throws if the chain produced null, before length() is reached; an empty key skips
        // logging entirely, so a blank key resource produces no event.
        Intrinsics.checkNotNull(eventKey);
        if (eventKey.length() > 0) {
            // Types 0 and 1 log a fixed event name with the key in a "to" parameter, while any
            // other value, negative included, builds the event name from the key; for example,
            // type 0 with key "abc" logs push_noti_click with to=abc.
            int i = $type;
            if (i == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("to", eventKey); // Put the eventKey as a string parameter
                AnalyticsTracker.logEvent2(bundle, "push_noti_click"); // Log with event name "push_noti_click"
            } else if (i == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("to", eventKey);
                AnalyticsTracker.logEvent2(bundle, "deep_link_click");
            } else {
                // The combined name must fit logEvent2's 40-character limit, and the prefix
                // already takes 15 characters: a 10-character key gives a 25-character name that
                // is logged lowercased, but a 26-character key gives 41 and the event is silently
                // dropped.
                AnalyticsTracker.logEvent2(null, "shortcut_click_" + eventKey);
            }
        }
        // There is no suspension point, so the method returns Unit at once and the coroutine
        // finishes in one step.
        return Unit.INSTANCE;
    }
}
