/*
 * Builds the theme-mode screen, where the user picks day, night or system theme, and fills a
 * native ad slot below the choices. onCreate inflates the layout and looks up each required child
 * view in a fixed order, then stores them all in the binding field. With that binding it sets the
 * toolbar title, marks the saved mode through updateRadioSelection, wires the back button and the
 * three option rows, and hands the ad container to AdDisplayHelper. updateRadioSelection reads
 * only the shared binding field, so it does nothing until onCreate has assigned it. onContentReady
 * separately passes the same screen event string to AutoIntAds.
 */
package com.syvitec.gallery.photoeditor.photo.album.presentation.theme.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.gson.Gson;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.binding.ActivityAiToolBinding;
import app.views.ViewFinder;
import app.binding2.EditorToolbarBinding;
import app.gallery.event.GalleryAction;
import app.ads.splash.AdBaseActivity;
import app.gallery.task.GalleryUtils;
import app.loader.MediaFileUtils;
import app.viewstate.ViewState;
import app.onboarding.OnboardingClickListener;
import app.theme.ThemeDialogAction;
import app.theme.ThemeModeAction;
import app.theme.ThemeUnitAction;
import com.selvenor.utility.PreferenceStore;
import ad.display.AdDisplayHelper;
import ad.display.AutoIntAds;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeActivity extends AdBaseActivity {
   /**
    * Equals the mode value that updateRadioSelection draws as day.
    */
   public static final int DEFAULT_THEME_MODE = 0;
   /**
    * Null until onCreate has found every required view; each reader in this class null-checks it
    * before use.
    */
   public ActivityAiToolBinding binding;

   public ThemeActivity() {
      super(null);
   }

   /** What ThemeModeAction stores the chosen mode in: the app's preference store (galleryTheme). */
   public final PreferenceStore getViewModel() {
      return getPreferenceStore();
   }

   @Override
   public final void onEventReceived(GalleryAction event) {
      // Only the null check runs; this screen reacts to no gallery events.
      Intrinsics.checkNotNullParameter(event, "event");
   }

   @Override
   public final void onContentReady() {
      Gson gson = AutoIntAds.gson;
      String screenEvent = this.getResources().getString(R.string.THEME_SCREEN_ACT_EVENT);
      Intrinsics.checkNotNullExpressionValue(screenEvent, "getString(...)");
      // The screen event is read from resources, the same string that onCreate passes to the
      // native-ad request, so both ad calls share one event name.
      AutoIntAds.showAutoInt(this, screenEvent, true, new ThemeDialogAction(this, 2));
   }

   /**
    * Maps a mode to the three radio images: 0 is day, 1 is night, 2 is system. The chosen image
    * gets ic_theme_select and the other two get ic_theme_unselect. For example, themeMode 1 marks
    * night as selected and resets day and system. Any other value changes nothing and leaves the
    * previous images in place. Every view is re-read from binding and null-checked, so a call made
    * before onCreate assigns binding is a silent no-op.
    */
   public final void updateRadioSelection(int themeMode) {
      if (themeMode != 0) {
         if (themeMode != 1) {
            // A mode that is neither 0, 1 nor 2 fails this test and falls out with no view
            // touched.
            if (themeMode == 2) {
               ActivityAiToolBinding currentBinding = this.binding;
               if (currentBinding != null) {
                  AppCompatImageView systemRadio = (AppCompatImageView) currentBinding.themeSystemRadio;
                  if (systemRadio != null) {
                     systemRadio.setImageResource(R.drawable.ic_theme_select);
                  }
               }
               currentBinding = this.binding;
               if (currentBinding != null) {
                  AppCompatImageView dayRadio = (AppCompatImageView) currentBinding.themeDayRadio;
                  if (dayRadio != null) {
                     dayRadio.setImageResource(R.drawable.ic_theme_unselect);
                  }
               }
               currentBinding = this.binding;
               if (currentBinding != null) {
                  AppCompatImageView nightRadio = (AppCompatImageView) currentBinding.themeNightRadio;
                  if (nightRadio != null) {
                     nightRadio.setImageResource(R.drawable.ic_theme_unselect);
                  }
               }
            }
         } else {
            // Mode 1 branch: night is selected, day and system are cleared.
            ActivityAiToolBinding currentBinding = this.binding;
            if (currentBinding != null) {
               AppCompatImageView nightRadio = (AppCompatImageView) currentBinding.themeNightRadio;
               if (nightRadio != null) {
                  nightRadio.setImageResource(R.drawable.ic_theme_select);
               }
            }
            currentBinding = this.binding;
            if (currentBinding != null) {
               AppCompatImageView dayRadio = (AppCompatImageView) currentBinding.themeDayRadio;
               if (dayRadio != null) {
                  dayRadio.setImageResource(R.drawable.ic_theme_unselect);
               }
            }
            currentBinding = this.binding;
            if (currentBinding != null) {
               AppCompatImageView systemRadio = (AppCompatImageView) currentBinding.themeSystemRadio;
               if (systemRadio != null) {
                  systemRadio.setImageResource(R.drawable.ic_theme_unselect);
               }
            }
         }
      } else {
         // Mode 0 branch: day is selected, night and system are cleared.
         ActivityAiToolBinding currentBinding = this.binding;
         if (currentBinding != null) {
            AppCompatImageView dayRadio = (AppCompatImageView) currentBinding.themeDayRadio;
            if (dayRadio != null) {
               dayRadio.setImageResource(R.drawable.ic_theme_select);
            }
         }
         currentBinding = this.binding;
         if (currentBinding != null) {
            AppCompatImageView nightRadio = (AppCompatImageView) currentBinding.themeNightRadio;
            if (nightRadio != null) {
               nightRadio.setImageResource(R.drawable.ic_theme_unselect);
            }
         }
         currentBinding = this.binding;
         if (currentBinding != null) {
            AppCompatImageView systemRadio = (AppCompatImageView) currentBinding.themeSystemRadio;
            if (systemRadio != null) {
               systemRadio.setImageResource(R.drawable.ic_theme_unselect);
            }
         }
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // The base activity must be created before any layout inflation or view setup.
      super.onCreate(savedInstanceState);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      ViewState nativeAdBinding = null;
      // Inflated with no parent and no attachment; the root is attached later by setContentView.
      View view = layoutInflater.inflate(R.layout.activity_theme, null, false);
      // Tracks the id of the view being looked up, for the error below
      int missingId = R.id.dayThemeLay;
      LinearLayoutCompat dayThemeLay = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.dayThemeLay, view);
      if (dayThemeLay != null) {
         missingId = R.id.nightThemeLay;
         LinearLayoutCompat nightThemeLay = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.nightThemeLay, view);
         if (nightThemeLay != null) {
            missingId = R.id.rl_native_ad;
            View nativeAdView = ViewFinder.findChildViewById(R.id.rl_native_ad, view);
            if (nativeAdView != null) {
               // rl_native_ad is wrapped through ViewState.bind, which gives access to the ad root
               // and adContainer used later.
               ViewState nativeAd = ViewState.bind(nativeAdView);
               missingId = R.id.systemThemeLay;
               LinearLayoutCompat systemThemeLay = (LinearLayoutCompat) ViewFinder.findChildViewById(R.id.systemThemeLay, view);
               if (systemThemeLay != null) {
                  missingId = R.id.themeDayRadio;
                  AppCompatImageView themeDayRadio = (AppCompatImageView) ViewFinder.findChildViewById(R.id.themeDayRadio, view);
                  if (themeDayRadio != null) {
                     missingId = R.id.themeNightRadio;
                     AppCompatImageView themeNightRadio = (AppCompatImageView) ViewFinder.findChildViewById(R.id.themeNightRadio,
                           view);
                     if (themeNightRadio != null) {
                        missingId = R.id.themeSystemRadio;
                        AppCompatImageView themeSystemRadio = (AppCompatImageView) ViewFinder.findChildViewById(R.id.themeSystemRadio,
                              view);
                        if (themeSystemRadio != null) {
                           missingId = R.id.toolBarLayout;
                           View toolBarView = ViewFinder.findChildViewById(R.id.toolBarLayout, view);
                           if (toolBarView != null) {
                              EditorToolbarBinding toolBar = EditorToolbarBinding.bind(toolBarView);
                              // The root is cast to RelativeLayout, so the activity_theme root
                              // must be one. binding is assigned before getRoot is used, and
                              // everything after this line reads it.
                              this.setContentView((this.binding = new ActivityAiToolBinding((RelativeLayout) view, dayThemeLay,
                                    nightThemeLay, nativeAd, systemThemeLay, themeDayRadio, themeNightRadio, themeSystemRadio,
                                    toolBar, 14)).getRoot());
                              ActivityAiToolBinding currentBinding = this.binding;
                              EditorToolbarBinding toolbarBinding;
                              TextView titleText;
                              if (currentBinding != null && (toolbarBinding = (EditorToolbarBinding) currentBinding.toolBarLayout) != null) {
                                 titleText = toolbarBinding.titleText;
                              } else {
                                 titleText = null;
                              }
                              if (titleText != null) {
                                 titleText.setText(this.getResources().getString(R.string.theme_mode));
                              }
                              // Marks the saved mode on open so that the radios match the stored
                              // preference.
                              this.updateRadioSelection(GalleryUtils.getCurrentThemeMode(this));
                              currentBinding = this.binding;
                              if (currentBinding != null) {
                                 EditorToolbarBinding backBinding = (EditorToolbarBinding) currentBinding.toolBarLayout;
                                 if (backBinding != null) {
                                    View backButton = backBinding.backButton;
                                    if (backButton != null) {
                                       // The back button is reached through the nested toolbar
                                       // binding, and each level is null-checked.
                                       backButton.setOnClickListener(new OnboardingClickListener(this, 3));
                                    }
                                 }
                              }
                              currentBinding = this.binding;
                              if (currentBinding != null) {
                                 LinearLayoutCompat dayLayout = (LinearLayoutCompat) currentBinding.dayThemeLay;
                                 if (dayLayout != null) {
                                    // Each row gets a ThemeModeAction whose number matches the
                                    // mode values in updateRadioSelection: 0 day, 1 night, 2
                                    // system.
                                    GalleryUtils.setOnClickAction(dayLayout, new ThemeModeAction(this, 0));
                                 }
                              }
                              currentBinding = this.binding;
                              if (currentBinding != null) {
                                 LinearLayoutCompat nightLayout = (LinearLayoutCompat) currentBinding.nightThemeLay;
                                 if (nightLayout != null) {
                                    // Night row, mode 1.
                                    GalleryUtils.setOnClickAction(nightLayout, new ThemeModeAction(this, 1));
                                 }
                              }
                              currentBinding = this.binding;
                              if (currentBinding != null) {
                                 LinearLayoutCompat systemLayout = (LinearLayoutCompat) currentBinding.systemThemeLay;
                                 if (systemLayout != null) {
                                    // System row, mode 2.
                                    GalleryUtils.setOnClickAction(systemLayout, new ThemeModeAction(this, 2));
                                 }
                              }
                              currentBinding = this.binding;
                              ViewState nativeAdState;
                              View nativeAdRoot;
                              // The ad root is visible only when both the binding and its nativeAd
                              // part exist. Otherwise nativeAdRoot stays null and visibility is
                              // left untouched.
                              if (currentBinding != null && (nativeAdState = (ViewState) currentBinding.nativeAd) != null) {
                                 nativeAdRoot = (RelativeLayout) nativeAdState.root;
                              } else {
                                 nativeAdRoot = null;
                              }
                              if (nativeAdRoot != null) {
                                 // 0 is View.VISIBLE, so the ad area is shown before the ad
                                 // request is made.
                                 nativeAdRoot.setVisibility(0);
                              }
                              String screenEvent = this.getResources().getString(R.string.THEME_SCREEN_ACT_EVENT);
                              String adTypeKey = this.getResources().getString(R.string.big_native_ad_type);
                              Intrinsics.checkNotNullExpressionValue(adTypeKey, "getString(...)");
                              // The ad type and the on/off flag are fetched by MediaFileUtils
                              // under keys held in string resources, so they are not hard-coded
                              // here.
                              String adType = MediaFileUtils.getFirebaseString(adTypeKey);
                              String enabledKey = this.getResources().getString(R.string.enable_app_theme_native);
                              Intrinsics.checkNotNullExpressionValue(enabledKey, "getString(...)");
                              // nativeEnabled is passed to the ad helper as its fifth argument;
                              // its effect is decided there.
                              boolean nativeEnabled = MediaFileUtils.getFirebaseBoolean(enabledKey);
                              currentBinding = this.binding;
                              if (currentBinding != null) {
                                 nativeAdBinding = (ViewState) currentBinding.nativeAd;
                              }
                              // Throws NullPointerException if the binding or its nativeAd part
                              // were null. Both were set on this path, so the check holds.
                              Intrinsics.checkNotNull(nativeAdBinding);
                              FrameLayout adContainer = (FrameLayout) nativeAdBinding.adContainer;
                              Intrinsics.checkNotNull(screenEvent);
                              // The helper is given non-null values for the event name and the
                              // container.
                              Intrinsics.checkNotNull(adContainer);
                              // All flags and the trailing numeric argument are passed as they
                              // stand. ThemeDialogAction with 0 is handed over alongside
                              // ThemeUnitAction.DEFAULT_INSTANCE.
                              AdDisplayHelper.showBannerOrNativeAd(this, screenEvent, adType, false, nativeEnabled, false, 1, false,
                                    adContainer, null, null, true, null, ThemeUnitAction.DEFAULT_INSTANCE,
                                    new ThemeDialogAction(this, 0), null, 77192);
                              // Returning here skips the missing-view error below, which is
                              // reachable only when a lookup failed.
                              return;
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Turns the id of the first missing view into its resource name for the exception message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
