/*
 * Single-argument callback that reacts on the language selection screen to two kinds of input.
 * Variant 0 takes a result state: on success it rebuilds the activity's language list, chooses
 * which entry starts selected from stored preferences, hands that entry to the shared LocaleUtils
 * and refreshes the adapter. Other variants take a Boolean and pass it to the boolean overload,
 * which on true hides a layout and rebuilds the views, and on false either opens the system
 * settings screen or shows a toast. All changes go straight into fields of the activity passed in.
 */
package app.languageselection;

import android.content.Intent;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.example.inshortnews.features.languageselection.languageselection.LanguageSelectionActivity;
import com.example.inshortnews.features.languageselection.languageselection.models.LanguageData;
import com.example.inshortnews.features.languageselection.languageselection.models.Languages;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.binding.ScreenBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import app.gallery.item.LanguageItem;
import app.gallery.task.GalleryUtils;
import app.image.load.LocaleUtils;
import app.language.LanguageAdapter;
import androidx.activity.result.ActivityResultLauncher;
import app.prefs2.StringPref;
import app.result.ErrorState;
import app.result.ExceptionState;
import app.result.LoadingState;
import app.result.ResultState;
import app.result.SuccessState;

public final class LanguageSelectionCallback extends Lambda implements Function1 {
    // 0 handles the language list result; 1 and others handle a connectivity check
    public final int variant;
    /**
     * The screen whose language list, binding, adapter, preferences and selection this callback
     * reads and writes.
     */
    public final LanguageSelectionActivity activity;

    public LanguageSelectionCallback(LanguageSelectionActivity activity, int variant) {
        super(1);
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Holds the stored new-language code; stays empty when that preference is missing.
        String str = "";
        // Counter for the fallback search by title, declared here and used only in the variant 0
        // branch.
        int i = 0;
        switch (variant) {
            case 0:
                ResultState it = (ResultState) obj;
                // Only a SuccessState changes anything; error, exception and loading states, and
                // any other result type, fall through to return Unit with the screen untouched.
                if (!(it instanceof ErrorState) && !(it instanceof ExceptionState) && !(it instanceof LoadingState)) {
                    if (it instanceof SuccessState) {
                        LanguageSelectionActivity languageSelectionActivity = activity;
                        // The list is cleared before the emptiness test, so an empty response also
                        // leaves the screen with no languages.
                        languageSelectionActivity.languages.clear();
                        // The payload is cast to Languages; a different payload type throws here.
                        if (!((Languages) ((SuccessState) it).data).getData().isEmpty()) {
                            ScreenBinding layoutBinding = languageSelectionActivity.binding;
                            LinearLayoutCompat linearLayoutCompat = null;
                            if (layoutBinding != null) {
                                linearLayoutCompat = (LinearLayoutCompat) layoutBinding.emptyLayout;
                            }
                            if (linearLayoutCompat != null) {
                                // 8 is View.GONE: hides the empty-state layout when a binding is
                                // present.
                                linearLayoutCompat.setVisibility(8);
                            }
                            int i2 = 0;
                            // Each entry becomes a LanguageItem whose id is its position, so ids
                            // run 0, 1, 2 in response order.
                            for (Object next : ((Languages) ((SuccessState) it).data).getData()) {
                                int i3 = i2 + 1;
                                // The index only turns negative after passing the int maximum;
                                // then the overflow helper is called and the loop aborts.
                                if (i2 >= 0) {
                                    ArrayList languages = languageSelectionActivity.languages;
                                    languages.add(new LanguageItem(i2, ((LanguageData) next).getLanguage(), ((LanguageData) next).getCode()));
                                    i2 = i3;
                                } else {
                                    GalleryUtils.throwIndexOverflow();
                                    throw null;
                                }
                            }
                            StringPref languageCode = languageSelectionActivity.getPreferenceStore().getLanguageCode();
                            // The saved language code, falling back to "en" when the preference is
                            // absent or unset.
                            String orDefault = languageCode != null ? languageCode.getOrDefault("en") : null;
                            if (orDefault == null) {
                                orDefault = "en";
                            }
                            StringPref newLanguageCode = languageSelectionActivity.getPreferenceStore().getNewLanguageCode();
                            // The separately stored new code takes priority over the saved one;
                            // its default is empty, which matches only an item whose code is
                            // empty.
                            String orDefault2 = newLanguageCode != null ? newLanguageCode.getOrDefault("") : null;
                            if (orDefault2 != null) {
                                str = orDefault2;
                            }
                            ArrayList languages = languageSelectionActivity.languages;
                            // First choice: position of the first item whose code equals the
                            // new-language code, or -1 when none does.
                            Iterator it2 = languages.iterator();
                            int i4 = 0;
                            while (true) {
                                if (it2.hasNext()) {
                                    if (Intrinsics.areEqual(((LanguageItem) it2.next()).code, str)) {
                                        break;
                                    }
                                    i4++;
                                } else {
                                    i4 = -1;
                                    break;
                                }
                            }
                            // Example: items hi, en, ta with new code "" and saved code "ta" give
                            // -1 here, then index 2 in the next search.
                            if (i4 == -1) {
                                Iterator it3 = languages.iterator();
                                int i5 = 0;
                                while (true) {
                                    if (it3.hasNext()) {
                                        if (Intrinsics.areEqual(((LanguageItem) it3.next()).code, orDefault)) {
                                            break;
                                        }
                                        i5++;
                                    } else {
                                        i5 = -1;
                                        break;
                                    }
                                }
                                if (i5 != -1) {
                                    LanguageAdapter adapter = languageSelectionActivity.languageAdapter;
                                    if (adapter != null) {
                                        // The adapter is optional; without it only
                                        // selectedLanguage is updated.
                                        adapter.selectedPosition = i5;
                                    }
                                    Object obj2 = languages.get(i5);
                                    Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                                    languageSelectionActivity.selectedLanguage = (LanguageItem) obj2;
                                } else {
                                    // Last resort, run only when both code searches miss: the
                                    // first item titled exactly "English".
                                    Iterator it4 = languages.iterator();
                                    while (true) {
                                        if (it4.hasNext()) {
                                            if (Intrinsics.areEqual(((LanguageItem) it4.next()).title, "English")) {
                                                break;
                                            }
                                            i++;
                                        } else {
                                            i = -1;
                                            break;
                                        }
                                    }
                                    // If nothing matches at all, the adapter position and
                                    // selectedLanguage keep whatever they held before.
                                    if (i != -1) {
                                        LanguageAdapter adapter = languageSelectionActivity.languageAdapter;
                                        if (adapter != null) {
                                            adapter.selectedPosition = i;
                                        }
                                        Object obj3 = languages.get(i);
                                        Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
                                        languageSelectionActivity.selectedLanguage = (LanguageItem) obj3;
                                    }
                                }
                            } else {
                                LanguageAdapter adapter = languageSelectionActivity.languageAdapter;
                                if (adapter != null) {
                                    adapter.selectedPosition = i4;
                                }
                                Object obj4 = languages.get(i4);
                                Intrinsics.checkNotNullExpressionValue(obj4, "get(...)");
                                languageSelectionActivity.selectedLanguage = (LanguageItem) obj4;
                            }
                            // The chosen item is shared through the LocaleUtils dependency, so
                            // other code reading its response sees the same selection.
                            LocaleUtils localeUtils = (LocaleUtils) languageSelectionActivity.lazyDependency.getValue();
                            LanguageItem languageItem = languageSelectionActivity.selectedLanguage;
                            localeUtils.getClass();
                            // Throws if selectedLanguage is null at this point.
                            Intrinsics.checkNotNullParameter(languageItem, "<set-?>");
                            localeUtils.response = languageItem;
                            LanguageAdapter adapter = languageSelectionActivity.languageAdapter;
                            if (adapter != null) {
                                // Full refresh so the adapter redraws both the new list and the
                                // selected position.
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ScreenBinding layoutBinding2 = languageSelectionActivity.binding;
                            LinearLayoutCompat linearLayoutCompat2 = null;
                            if (layoutBinding2 != null) {
                                linearLayoutCompat2 = (LinearLayoutCompat) layoutBinding2.emptyLayout;
                            }
                            if (linearLayoutCompat2 != null) {
                                // 0 is View.VISIBLE: an empty language list shows the empty-state
                                // layout.
                                linearLayoutCompat2.setVisibility(0);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Unboxes the argument as a Boolean; a null or non-Boolean value throws.
                invoke(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            default:
                invoke(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Called by every variant except 0; its own switch repeats the variant test, so variant 0
     * calling it directly would take the default branch.
     */
    public final void invoke(boolean z) {
        LanguageSelectionActivity languageSelectionActivity = activity;
        switch (variant) {
            case 1:
                // True hides the topRightRadius layout (8 is View.GONE) and rebuilds the screen
                // through setupViews.
                if (z) {
                    ScreenBinding layoutBinding = languageSelectionActivity.binding;
                    LinearLayoutCompat linearLayoutCompat = null;
                    if (layoutBinding != null) {
                        linearLayoutCompat = (LinearLayoutCompat) layoutBinding.topRightRadius;
                    }
                    if (linearLayoutCompat != null) {
                        linearLayoutCompat.setVisibility(8);
                    }
                    languageSelectionActivity.setupViews();
                    return;
                }
                // False opens the system settings screen; nothing happens if the result launcher
                // is not set, and any result comes back through that launcher's own callback.
                Intent intent = new Intent("android.settings.SETTINGS");
                ActivityResultLauncher activityLauncher = languageSelectionActivity.resultLauncher;
                if (activityLauncher != null) {
                    activityLauncher.launch(intent, null);
                    return;
                }
                return;
            default:
                if (z) {
                    ScreenBinding layoutBinding2 = languageSelectionActivity.binding;
                    LinearLayoutCompat linearLayoutCompat2 = null;
                    if (layoutBinding2 != null) {
                        linearLayoutCompat2 = (LinearLayoutCompat) layoutBinding2.topRightRadius;
                    }
                    if (linearLayoutCompat2 != null) {
                        linearLayoutCompat2.setVisibility(8);
                    }
                    languageSelectionActivity.setupViews();
                } else {
                    // In the default branch, false only shows the no-connection message; nothing
                    // is retried.
                    GalleryUtils.showToast(languageSelectionActivity, languageSelectionActivity.getResources().getString(R.string.no_internet_connection));
                }
                return;
        }
    }
}
