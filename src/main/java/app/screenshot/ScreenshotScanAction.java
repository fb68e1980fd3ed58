/*
 * Coroutine body that checks whether a content Uri resolves to a new screenshot file and, if so,
 * looks it up in the media store. It turns the Uri into a path, matches it against four screenshot
 * folder prefixes, skips the path last saved in preferences and empty files, stores the new path
 * and sets the shared flag, then hands the path to queryMediaByPath with ModelLauncher.instance as
 * callback. Exceptions inside the scan are printed rather than rethrown.
 */
package app.screenshot;

import android.content.Context;
import android.net.Uri;

import com.selvenor.utility.PreferenceStore;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.io.PrintStream;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import app.imaging.TypedHolder;
import kotlin.jvm.internal.Ref;
import app.gallery.util.MediaUtilsKt;
import app.prefs2.StringPref;

public final class ScreenshotScanAction extends SuspendLambda implements Function2<Object, Object, Object> {
	public final TypedHolder resolver;
	public final Context context;
	public final Uri uri;
	/**
	 * Flag shared with the caller through Ref; set true when a new screenshot path is recorded,
	 * and if already true on entry it lets a path outside the screenshot folders still go on to
	 * the media query.
	 */
	public final Ref.BooleanRef state;

	public ScreenshotScanAction(TypedHolder resolver, Context context, Uri path, Ref.BooleanRef state, Continuation continuation) {
		super(2, continuation);
		this.resolver = resolver;
		this.context = context;
		this.uri = path;
		this.state = state;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		Uri uri = this.uri;
		Ref.BooleanRef scanState = state;
		return new ScreenshotScanAction(resolver, context, uri, scanState, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return ((ScreenshotScanAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TypedHolder resolver = this.resolver;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        try {
            // Resolves the Uri to a filesystem path through the resolver's holder.
            String queryFilePath = TypedHolder.queryDataPath(resolver, context, uri);
            
            if (queryFilePath == null) {
				return unit; // Exit if file path is null
			}

            // Prefix matches are case-sensitive, because the false argument turns off ignoreCase.
            boolean isScreenshotPath = StringsKt.startsWith(queryFilePath, context.getString(R.string.PICTURES_SCREENSHOT), false);
            Ref.BooleanRef scanState = state;

            // Only a path in one of the screenshot folders is recorded and marks the scan state as found
            if (isScreenshotPath || StringsKt.startsWith(queryFilePath, context.getString(R.string.PICTURES_SCREENSHOTS), false) ||
                StringsKt.startsWith(queryFilePath, context.getString(R.string.DCIM_SCREENSHOT), false) ||
                StringsKt.startsWith(queryFilePath, context.getString(R.string.DCIM_SCREENSHOTS), false)) {

                Object lastVisitedPathValue = null;

                // The holder's extra field is a Lazy yielding the PreferenceStore; if
                // getLastSsPath returns null the saved value stays null, and the comparison below
                // then never matches a non-null path.
                Lazy lazy = (Lazy) resolver.extra;
                StringPref preferenceStore = ((PreferenceStore) lazy.getValue()).getLastSsPath();

                if (preferenceStore != null) {
					lastVisitedPathValue = preferenceStore.getValue();
				}

                // Skips a screenshot already handled, so the same file seen twice in a row
                // triggers no second query.
                if (Intrinsics.areEqual(lastVisitedPathValue, queryFilePath)) {
					return unit; // Exit if last visited path matches
				}

                // Check if the file is empty
                if (new java.io.File(queryFilePath).length() == 0L) {
					return unit; // Exit if file is empty
				}

                // Update last visited SS path preference
                lazy = (Lazy) resolver.extra;
                preferenceStore = ((PreferenceStore) lazy.getValue()).getLastSsPath();

                if (preferenceStore != null) {
					preferenceStore.setValue(queryFilePath);
				} // Save new path

                scanState.element = true; // Mark the scan state as found
            }

            if (!scanState.element) {
				return unit; // Exit if the scan state was not found
			}

            // Existence is checked here because a path outside the screenshot folders reaching
            // this point skipped the length check above.
            if (!new java.io.File(queryFilePath).exists()) {
				return unit; // Exit if the file does not exist
			}

            // Query media by path
            MediaUtilsKt.queryMediaByPath(context, queryFilePath, ModelLauncher.instance);

        } catch (Exception e) {
            // Only the message is printed, and it may be null; the stack trace is dropped and the
            // coroutine still returns Unit.
            String error = (String) e.getMessage();
            PrintStream out = System.out;
            out.println(error);
        }

        return unit; // Return the Unit
	}
}
