/*
 * Holds a chosen language item and applies its locale to an Android context's resources. It also
 * offers a static helper that starts a coroutine to run a bitmap flow loader on a lifecycle scope.
 * Callers assign the public response field, which the dependency container pre-fills when it
 * builds the singleton, and then call response(Context). That method forwards to applyLocale only
 * when an item is present. applyLocale maps the item's code string to a short language tag, makes
 * it the process default locale and writes it into the context's resource configuration.
 */
package app.image.load;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Size;

import java.util.Locale;

import app.dispatch3.DispatchingLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.gallery.item.LanguageItem;

public final class LocaleUtils {
    /**
     * The current language item. applyLocale dereferences it and its code without checks, so both
     * must be non-null before that method runs; response(Context) guards only the first.
     */
    public LanguageItem response;

    public LocaleUtils() {
    }

    /** The news reel's form (NewsActivity's adManager): made for the screen, with no language item yet. */
    public LocaleUtils(Context context) {
    }

    /**
     * The news reel's call before it sets its content: the chosen language item's locale goes to
     * the screen's resources (applyLocale); with no item chosen nothing changes.
     */
    public final void response(Context context) {
        if (response != null) {
            applyLocale(context);
        }
    }

    /**
     * Fire-and-forget: launch returns at once with the default start mode and its Job is dropped,
     * so results reach the caller only through dispatchingLambda, which the loader receives.
     * context and lifeCycleScope throw if null; str and size are passed on unchecked.
     */
    public static void applyLanguageAsync(Context context, String str, CoroutineScope lifeCycleScope, Size size, DispatchingLambda dispatchingLambda) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifeCycleScope, "lifeCycleScope");
        try {
            // The lambda is the coroutine body. Each call builds a new loader with its boolean
            // flag fixed to true, and load receives the coroutine's continuation so it can
            // suspend.
            BuildersKt.launch(lifeCycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new BitmapFlowLoader(size, context, true, str, dispatchingLambda).load(continuation));
        } catch (Exception e) {
            // Only exceptions thrown synchronously by launch itself arrive here; failures inside
            // the loader happen after this method has returned. The callback gets null first and
            // the exception second.
            dispatchingLambda.invoke(null, e);
        }
    }

    /**
     * Matching is exact and case-sensitive, so a name not in the table, or one written in
     * different case, falls back to "en".
     */
    public final void applyLocale(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String language;
        // The switch picks a case by the string's hash and then confirms it with equals. A
        // different string that shares a hash takes that case's first branch and also gets "en".
        switch (response.code.hashCode()) {
            case -1898802383:
                if (!response.code.equals("Polish")) {
                    language = "en";
                    break;
                } else {
                    language = "pl";
                    break;
                }
            case -1791347022:
                if (!response.code.equals("Marathi")) {
                    language = "en";
                    break;
                } else {
                    language = "mr";
                    break;
                }
            case -1550031926:
                if (!response.code.equals("Indonesian")) {
                    language = "en";
                    break;
                } else {
                    language = "in";
                    break;
                }
            case -1463714219:
                if (!response.code.equals("Portuguese")) {
                    language = "en";
                    break;
                } else {
                    language = "pt";
                    break;
                }
            case -1223004887:
                if (!response.code.equals("Gujarati")) {
                    language = "en";
                    break;
                } else {
                    language = "gu";
                    break;
                }
            case -1074763917:
                if (!response.code.equals("Russian")) {
                    language = "en";
                    break;
                } else {
                    language = "ru";
                    break;
                }
            case -688086063:
                if (!response.code.equals("Japanese")) {
                    language = "en";
                    break;
                } else {
                    language = "ja";
                    break;
                }
            case -666363110:
                if (!response.code.equals("Filipino")) {
                    language = "en";
                    break;
                } else {
                    // Example: code "Filipino" reaches this case and passes equals, so the tag
                    // becomes the three-letter "fil", and new Locale("fil") is built from it.
                    language = "fil";
                    break;
                }
            case -517823520:
                if (!response.code.equals("Italian")) {
                    language = "en";
                    break;
                } else {
                    language = "it";
                    break;
                }
            case -347177772:
                if (!response.code.equals("Spanish")) {
                    language = "en";
                    break;
                } else {
                    language = "es";
                    break;
                }
            case -143377541:
                if (!response.code.equals("Swedish")) {
                    language = "en";
                    break;
                } else {
                    language = "sv";
                    break;
                }
            case 2645006:
                if (!response.code.equals("Urdu")) {
                    language = "en";
                    break;
                } else {
                    language = "ur";
                    break;
                }
            case 60895824:
                if (!response.code.equals("English")) {
                    language = "en";
                    break;
                } else {
                    language = "en";
                    break;
                }
            case 69730482:
                if (!response.code.equals("Hindi")) {
                    language = "en";
                    break;
                } else {
                    language = "hi";
                    break;
                }
            case 72683671:
                if (!response.code.equals("Koren")) {
                    language = "en";
                    break;
                } else {
                    language = "ko";
                    break;
                }
            case 74107760:
                if (!response.code.equals("Malay")) {
                    language = "en";
                    break;
                } else {
                    language = "ms";
                    break;
                }
            case 80573603:
                if (!response.code.equals("Tamil")) {
                    language = "en";
                    break;
                } else {
                    language = "ta";
                    break;
                }
            case 986206080:
                if (!response.code.equals("Persian")) {
                    language = "en";
                    break;
                } else {
                    language = "fa";
                    break;
                }
            case 1903940809:
                if (!response.code.equals("Burmese")) {
                    language = "en";
                    break;
                } else {
                    language = "my";
                    break;
                }
            case 1969163468:
                if (!response.code.equals("Arabic")) {
                    language = "en";
                    break;
                } else {
                    language = "ar";
                    break;
                }
            case 2112439738:
                if (!response.code.equals("French")) {
                    language = "en";
                    break;
                } else {
                    language = "fr";
                    break;
                }
            case 2129449382:
                if (!response.code.equals("German")) {
                    language = "en";
                    break;
                } else {
                    language = "de";
                    break;
                }
            default:
                language = "en";
                break;
        }
        // The locale carries only a language, with no country or variant.
        Locale locale = new Locale(language);
        // This changes the JVM-wide default, so later Locale.getDefault() calls anywhere in the
        // process, such as number or date formatting, see the new language.
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "getConfiguration(...)");
        // Mutates the configuration object the resources return, then pushes it back with
        // updateConfiguration so the change takes effect. Only this context's resources are
        // updated, so views already inflated keep their existing text.
        configuration.locale = locale;
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
