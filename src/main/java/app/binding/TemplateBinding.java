/*
 * Holds the views of one of nine layouts in a shared set of generic fields, and layoutType records
 * which thirteen-argument constructor filled them. The two static factories look up each required
 * child by id, one at a time. They stop at the first lookup that comes back null and throw with
 * that id's resource name; otherwise they pass the views to the type 3 or type 2 constructor.
 * Every constructor takes thirteen arguments, so Java picks the overload from the argument types
 * alone, and the argument order in a factory decides which field each view lands in. The getters
 * read layoutType to map a field back to a given form's view, and several only cast, so they
 * assume the caller holds a matching form.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.selvenor.custom.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.syvitec.gallery.photoeditor.photo.album.R;

import app.animation.ViewState;
import app.binding2.EditorToolbarBinding;
import app.layout.IncludedLayout;
import app.views.ViewFinder;

// Holder shared by several layouts; layoutType tells which constructor filled the fields.
public final class TemplateBinding {
   /**
    * Slots have no fixed meaning across forms: the same field holds a text view in one form and a
    * layout in another. Read the constructor for a given layoutType to learn what each field
    * holds.
    */
   public final View actionView;
   public final View contentView;
   public final View descriptionView;
   /**
    * These three are Object-typed. Besides views, they take the ViewState argument (extraView,
    * types 0 and 1), the IncludedLayout argument (trailingView, types 0, 1, 6 and 7) and the
    * EditorToolbarBinding argument (endView, type 7), so callers must cast.
    */
   public final Object endView;
   public final Object extraView;
   public final View footerView;
   public final View leftLayout;
   /**
    * Ranges from 0 to 8, one value per constructor, and never changes after construction; getRoot,
    * getRelativeRoot and getPrimaryIcon branch on it.
    */
   public final int layoutType;
   public final View primaryIcon;
   public final View rootView;
   public final View secondaryView;
   public final Object trailingView;
   public final View sideView;
   public final View titleView;
   /** Set by the album menu form (type 3) only. */
   public View tertiaryView, primaryAction, secondaryAction;
   /** The processing form (type 0): the avatar processing screen's names for contentView and sideView. */
   public View progressBar, loadingLottie;

   /**
    * Type 2, built by inflate. The layout root goes in endView and rootView holds the ad_icon text
    * view, which is why getRoot special-cases type 2. The last six arguments are the shimmer
    * placeholders: the main shimmer in primaryIcon, then the cta, the two description bars, the
    * icon and the title.
    */
   public TemplateBinding(ConstraintLayout constraintLayout, MaterialTextView materialTextView, ShapeableImageView shapeableImageView, MaterialButton materialButton, MaterialTextView materialTextView2, MaterialTextView materialTextView3, ConstraintLayout constraintLayout2, ShimmerFrameLayout shimmerFrameLayout, ShapeableImageView shapeableImageView2, View view, View view2, ShapeableImageView shapeableImageView3, View view3) {
      this.layoutType = 2;
      this.endView = constraintLayout;
      this.rootView = materialTextView;
      this.extraView = shapeableImageView;
      this.titleView = materialButton;
      this.descriptionView = materialTextView2;
      this.actionView = materialTextView3;
      this.contentView = constraintLayout2;
      this.primaryIcon = shimmerFrameLayout;
      this.secondaryView = shapeableImageView2;
      this.footerView = view;
      this.leftLayout = view2;
      this.sideView = shapeableImageView3;
      this.trailingView = view3;
   }

   /**
    * Type 0 is the only constructor that also fills progressBar and loadingLottie, which alias
    * contentView and sideView, so either name reaches the same object. It differs from the type 1
    * overload by a third AppCompatImageView at the ninth position, where type 1 takes a
    * LinearLayoutCompat, and that type alone selects between them.
    */
   public TemplateBinding(RelativeLayout relativeLayout, ViewState viewState, AppCompatTextView appCompatTextView, ProgressBar progressBar, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, LinearLayoutCompat linearLayoutCompat, LottieAnimationView lottieAnimationView, IncludedLayout includedLayout, ConstraintLayout constraintLayout) {
      this.layoutType = 0;
      this.progressBar = progressBar;
      this.loadingLottie = lottieAnimationView;
      this.rootView = relativeLayout;
      this.extraView = viewState;
      this.titleView = appCompatTextView;
      this.contentView = progressBar;
      this.descriptionView = appCompatTextView2;
      this.actionView = appCompatTextView3;
      this.primaryIcon = appCompatImageView;
      this.secondaryView = appCompatImageView2;
      this.footerView = appCompatImageView3;
      this.leftLayout = linearLayoutCompat;
      this.sideView = lottieAnimationView;
      this.trailingView = includedLayout;
      this.endView = constraintLayout;
   }

   /**
    * Type 1 fills the same first eight slots as type 0. The ConstraintLayout before the
    * IncludedLayout goes to endView and the last one to footerView, while progressBar and
    * loadingLottie stay null.
    */
   public TemplateBinding(RelativeLayout relativeLayout, ViewState viewState, AppCompatTextView appCompatTextView, ProgressBar progressBar, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LinearLayoutCompat linearLayoutCompat, LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout, IncludedLayout includedLayout, ConstraintLayout constraintLayout2) {
      this.layoutType = 1;
      this.rootView = relativeLayout;
      this.extraView = viewState;
      this.titleView = appCompatTextView;
      this.contentView = progressBar;
      this.descriptionView = appCompatTextView2;
      this.actionView = appCompatTextView3;
      this.primaryIcon = appCompatImageView;
      this.secondaryView = appCompatImageView2;
      this.leftLayout = linearLayoutCompat;
      this.sideView = lottieAnimationView;
      this.endView = constraintLayout;
      this.trailingView = includedLayout;
      this.footerView = constraintLayout2;
   }

   /**
    * Type 5: the RelativeLayout root is in rootView, two RecyclerViews sit in extraView and
    * contentView, and the AppCompatEditText goes in endView, so for this form endView is a View
    * although it is typed Object.
    */
   public TemplateBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, RecyclerView recyclerView, AppCompatTextView appCompatTextView3, RecyclerView recyclerView2, LinearLayoutCompat linearLayoutCompat, RelativeLayout relativeLayout2, AppCompatTextView appCompatTextView4, LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3, AppCompatEditText appCompatEditText) {
      this.layoutType = 5;
      this.rootView = relativeLayout;
      this.primaryIcon = appCompatImageView;
      this.titleView = appCompatTextView;
      this.descriptionView = appCompatTextView2;
      this.extraView = recyclerView;
      this.actionView = appCompatTextView3;
      this.contentView = recyclerView2;
      this.leftLayout = linearLayoutCompat;
      this.secondaryView = relativeLayout2;
      this.footerView = appCompatTextView4;
      this.sideView = linearLayoutCompat2;
      this.trailingView = linearLayoutCompat3;
      this.endView = appCompatEditText;
   }

   /**
    * Type 6: the ConstraintLayout root goes in endView while rootView holds an inner
    * RelativeLayout, so getRoot and getPrimaryIcon return endView for this type. The ViewPager2
    * lands in footerView for getViewPager. The shimmer argument here is a different
    * ShimmerFrameLayout class from the one type 2 takes, named by its full package.
    */
   public TemplateBinding(ConstraintLayout constraintLayout, BottomNavigationView bottomNavigationView, View view, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, IncludedLayout includedLayout, com.facebook.shimmer.ShimmerFrameLayout shimmerFrameLayout, TextView textView, RelativeLayout relativeLayout, ViewPager2 viewPager2, ImageView imageView2, TextView textView2) {
      this.layoutType = 6;
      this.endView = constraintLayout;
      this.extraView = bottomNavigationView;
      this.titleView = view;
      this.descriptionView = imageView;
      this.actionView = linearLayout;
      this.contentView = linearLayout2;
      this.trailingView = includedLayout;
      this.primaryIcon = shimmerFrameLayout;
      this.secondaryView = textView;
      this.rootView = relativeLayout;
      this.footerView = viewPager2;
      this.leftLayout = imageView2;
      this.sideView = textView2;
   }

   /**
    * Type 8: the CardView root is in rootView, and the other slots hold six text views and six
    * LinearLayoutCompat views, with the sixth text view placed in primaryIcon.
    */
   public TemplateBinding(CardView cardView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView6, LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3, LinearLayoutCompat linearLayoutCompat4, LinearLayoutCompat linearLayoutCompat5, LinearLayoutCompat linearLayoutCompat6) {
      this.layoutType = 8;
      this.rootView = cardView;
      this.titleView = appCompatTextView;
      this.descriptionView = appCompatTextView2;
      this.actionView = appCompatTextView3;
      this.extraView = appCompatTextView4;
      this.contentView = appCompatTextView5;
      this.leftLayout = linearLayoutCompat;
      this.primaryIcon = appCompatTextView6;
      this.secondaryView = linearLayoutCompat2;
      this.footerView = linearLayoutCompat3;
      this.sideView = linearLayoutCompat4;
      this.trailingView = linearLayoutCompat5;
      this.endView = linearLayoutCompat6;
   }

   /**
    * Type 7: the RelativeLayout root is in rootView, contentView holds the ProgressBar and
    * sideView the animation view. endView holds an EditorToolbarBinding, which getRoot never reads
    * because it uses rootView for this type.
    */
   public TemplateBinding(RelativeLayout relativeLayout, LinearLayoutCompat linearLayoutCompat, LottieAnimationView lottieAnimationView, RelativeLayout relativeLayout2, RecyclerView recyclerView, ProgressBar progressBar, RelativeLayout relativeLayout3, AppCompatTextView appCompatTextView, FrameLayout frameLayout, IncludedLayout includedLayout, RelativeLayout relativeLayout4, AppCompatTextView appCompatTextView2, EditorToolbarBinding editorToolbarBinding) {
      this.layoutType = 7;
      this.rootView = relativeLayout;
      this.leftLayout = linearLayoutCompat;
      this.sideView = lottieAnimationView;
      this.extraView = relativeLayout2;
      this.actionView = recyclerView;
      this.contentView = progressBar;
      this.primaryIcon = relativeLayout3;
      this.titleView = appCompatTextView;
      this.secondaryView = frameLayout;
      this.trailingView = includedLayout;
      this.footerView = relativeLayout4;
      this.descriptionView = appCompatTextView2;
      this.endView = editorToolbarBinding;
   }

   /**
    * Type 3, built by bindAlbumMenu, which passes the root as both the first and the last
    * argument. As a result, leftLayout and endView hold the same LinearLayoutCompat, and getRoot
    * reads endView. rootView here is the add-to entry, not the root.
    */
   public TemplateBinding(LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3, LinearLayoutCompat linearLayoutCompat4, LinearLayoutCompat linearLayoutCompat5, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView3, AppCompatTextView appCompatTextView3, LinearLayoutCompat linearLayoutCompat6, LinearLayoutCompat linearLayoutCompat7) {
      this.layoutType = 3;
      this.leftLayout = linearLayoutCompat;
      this.rootView = linearLayoutCompat2;
      this.extraView = linearLayoutCompat3;
      this.contentView = linearLayoutCompat4;
      this.sideView = linearLayoutCompat5;
      this.primaryIcon = appCompatImageView;
      this.titleView = appCompatTextView;
      this.secondaryView = appCompatImageView2;
      this.descriptionView = appCompatTextView2;
      this.footerView = appCompatImageView3;
      this.actionView = appCompatTextView3;
      this.trailingView = linearLayoutCompat6;
      this.endView = linearLayoutCompat7;
      // The all-albums select menu's names: the rename entry, and the two entries that act on
      // one album only (change cover, rename).
      this.tertiaryView = linearLayoutCompat4;
      // These three alias existing slots: tertiaryView and secondaryAction are the same object as
      // contentView, and primaryAction the same object as sideView, so a change made through one
      // name shows through the other.
      this.primaryAction = linearLayoutCompat5;
      this.secondaryAction = linearLayoutCompat4;
   }

   /**
    * Type 4: rootView holds a RecyclerView rather than a parent layout, and the first argument, a
    * LinearLayoutCompat, goes to leftLayout. getRvBrush reads rootView and getStartIconView reads
    * contentView (the fourth image view); the Slider lands in sideView.
    */
   public TemplateBinding(LinearLayoutCompat linearLayoutCompat, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, RecyclerView recyclerView, LinearLayoutCompat linearLayoutCompat2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView4, Slider slider, AppCompatTextView appCompatTextView3, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6) {
      this.layoutType = 4;
      this.leftLayout = linearLayoutCompat;
      this.primaryIcon = appCompatImageView;
      this.secondaryView = appCompatImageView2;
      this.footerView = appCompatImageView3;
      this.rootView = recyclerView;
      this.extraView = linearLayoutCompat2;
      this.titleView = appCompatTextView;
      this.descriptionView = appCompatTextView2;
      this.contentView = appCompatImageView4;
      this.sideView = slider;
      this.actionView = appCompatTextView3;
      this.trailingView = appCompatImageView5;
      this.endView = appCompatImageView6;
   }

   /**
    * Builds the type 3 form from an already inflated view. The eleven children are looked up in a
    * fixed order, and the method returns only when all are non-null. id is updated before each
    * lookup, so when one comes back null the fall-through below reports that id. For example, if
    * changeCoverLayout comes back null, id still holds R.id.changeCoverLayout and the message
    * names it, though the seven later ids were never tried.
    */
   public static TemplateBinding bindAlbumMenu(View view) {
      int id = R.id.addToLayout;
      LinearLayoutCompat addToLayout = (LinearLayoutCompat)ViewFinder.findRequiredView(R.id.addToLayout, view);
      if (addToLayout != null) {
         id = R.id.albumDeleteLayout;
         LinearLayoutCompat albumDeleteLayout = (LinearLayoutCompat)ViewFinder.findRequiredView(R.id.albumDeleteLayout, view);
         if (albumDeleteLayout != null) {
            id = R.id.albumRenameLayout;
            LinearLayoutCompat albumRenameLayout = (LinearLayoutCompat)ViewFinder.findRequiredView(R.id.albumRenameLayout, view);
            if (albumRenameLayout != null) {
               id = R.id.changeCoverLayout;
               LinearLayoutCompat changeCoverLayout = (LinearLayoutCompat)ViewFinder.findRequiredView(R.id.changeCoverLayout, view);
               if (changeCoverLayout != null) {
                  id = R.id.coverIcon;
                  AppCompatImageView coverIcon = (AppCompatImageView)ViewFinder.findRequiredView(R.id.coverIcon, view);
                  if (coverIcon != null) {
                     id = R.id.coverTitle;
                     AppCompatTextView coverTitle = (AppCompatTextView)ViewFinder.findRequiredView(R.id.coverTitle, view);
                     if (coverTitle != null) {
                        id = R.id.deleteIcon;
                        AppCompatImageView deleteIcon = (AppCompatImageView)ViewFinder.findRequiredView(R.id.deleteIcon, view);
                        if (deleteIcon != null) {
                           id = R.id.deleteTitle;
                           AppCompatTextView deleteTitle = (AppCompatTextView)ViewFinder.findRequiredView(R.id.deleteTitle, view);
                           if (deleteTitle != null) {
                              id = R.id.pinIcon;
                              AppCompatImageView pinIcon = (AppCompatImageView)ViewFinder.findRequiredView(R.id.pinIcon, view);
                              if (pinIcon != null) {
                                 id = R.id.pinText;
                                 AppCompatTextView pinText = (AppCompatTextView)ViewFinder.findRequiredView(R.id.pinText, view);
                                 if (pinText != null) {
                                    id = R.id.pinToTopLayout;
                                    LinearLayoutCompat pinToTopLayout = (LinearLayoutCompat)ViewFinder.findRequiredView(R.id.pinToTopLayout, view);
                                    if (pinToTopLayout != null) {
                                       // The passed view itself must be a LinearLayoutCompat;
                                       // otherwise this cast throws ClassCastException, after all
                                       // eleven lookups have already succeeded.
                                       LinearLayoutCompat root = (LinearLayoutCompat)view;
                                       // Maps root to leftLayout and endView, addToLayout to
                                       // rootView, and the rename entry to contentView (and so to
                                       // tertiaryView and secondaryAction). The change cover entry
                                       // goes to sideView and primaryAction, and pinToTopLayout to
                                       // trailingView.
                                       return new TemplateBinding(root, addToLayout, albumDeleteLayout, albumRenameLayout, changeCoverLayout, coverIcon, coverTitle, deleteIcon, deleteTitle, pinIcon, pinText, pinToTopLayout, root);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null. getResourceName gives the full
      // package:type/entry name of the id that failed, and the NullPointerException carries it in
      // its message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates the small native template layout and builds the type 2 form from it. It uses the
    * same one-id-at-a-time lookup as bindAlbumMenu over twelve children, so the first missing id
    * is the one reported.
    */
   public static TemplateBinding inflate(LayoutInflater inflater) {
      // With a null parent and attachToRoot false, the inflater returns the layout's own root
      // unattached, so the caller must add it to a container. Without a parent, the root's XML
      // layout params are not applied.
      View view = inflater.inflate(R.layout.gnt_language_small_native_template_view, null, false);
      int id = R.id.ad_icon;
      MaterialTextView adIcon = (MaterialTextView)ViewFinder.findRequiredView(R.id.ad_icon, view);
      if (adIcon != null) {
         id = R.id.adLib_gnt_id_img_icon;
         ShapeableImageView iconImage = (ShapeableImageView)ViewFinder.findRequiredView(R.id.adLib_gnt_id_img_icon, view);
         if (iconImage != null) {
            id = R.id.adLib_gnt_id_txt_cta;
            MaterialButton ctaButton = (MaterialButton)ViewFinder.findRequiredView(R.id.adLib_gnt_id_txt_cta, view);
            if (ctaButton != null) {
               id = R.id.adLib_gnt_id_txt_description;
               MaterialTextView descriptionText = (MaterialTextView)ViewFinder.findRequiredView(R.id.adLib_gnt_id_txt_description, view);
               if (descriptionText != null) {
                  id = R.id.adLib_gnt_id_txt_primary;
                  MaterialTextView primaryText = (MaterialTextView)ViewFinder.findRequiredView(R.id.adLib_gnt_id_txt_primary, view);
                  if (primaryText != null) {
                     id = R.id.adLib_gnt_id_vg_adView_main;
                     ConstraintLayout adViewMain = (ConstraintLayout)ViewFinder.findRequiredView(R.id.adLib_gnt_id_vg_adView_main, view);
                     if (adViewMain != null) {
                        id = R.id.adLib_gnt_id_vg_shimmer_main;
                        ShimmerFrameLayout shimmerMain = (ShimmerFrameLayout)ViewFinder.findRequiredView(R.id.adLib_gnt_id_vg_shimmer_main, view);
                        if (shimmerMain != null) {
                           id = R.id.shimmer_cta;
                           ShapeableImageView shimmerCta = (ShapeableImageView)ViewFinder.findRequiredView(R.id.shimmer_cta, view);
                           if (shimmerCta != null) {
                              id = R.id.shimmer_description_1;
                              // The two description placeholders and the title placeholder are
                              // taken as plain View, so no cast can fail on them.
                              View shimmerDescription1 = ViewFinder.findRequiredView(R.id.shimmer_description_1, view);
                              if (shimmerDescription1 != null) {
                                 id = R.id.shimmer_description_2;
                                 View shimmerDescription2 = ViewFinder.findRequiredView(R.id.shimmer_description_2, view);
                                 if (shimmerDescription2 != null) {
                                    id = R.id.shimmer_icon;
                                    ShapeableImageView shimmerIcon = (ShapeableImageView)ViewFinder.findRequiredView(R.id.shimmer_icon, view);
                                    if (shimmerIcon != null) {
                                       id = R.id.shimmer_title;
                                       View shimmerTitle = ViewFinder.findRequiredView(R.id.shimmer_title, view);
                                       if (shimmerTitle != null) {
                                          // The inflated root must be a ConstraintLayout, and the
                                          // constructor stores it in endView, not rootView.
                                          ConstraintLayout root = (ConstraintLayout)view;
                                          return new TemplateBinding(root, adIcon, iconImage, ctaButton, descriptionText, primaryText, adViewMain, shimmerMain, shimmerCta, shimmerDescription1, shimmerDescription2, shimmerIcon, shimmerTitle);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Same failure path as bindAlbumMenu: id names the first child whose lookup returned null.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /** The processing form's pro banner (extraView), under the name the avatar limit callback reads. */
   public final ViewState getHeaderLayout() {
      // Only the type 0 and type 1 constructors store a ViewState in extraView, so every other
      // form returns null here, and callers must handle null.
      return extraView instanceof ViewState ? (ViewState) extraView : null;
   }

   public final RelativeLayout getRelativeRoot() {
      // Both branches cast rootView to RelativeLayout whatever the type. rootView holds a
      // RelativeLayout only in forms 0, 1, 5, 6 and 7.
      int type = this.layoutType;
      View root = this.rootView;
      switch (type) {
         case 0:
         case 1:
         case 5:
            return (RelativeLayout)root;
         default:
            return (RelativeLayout)root;
      }
   }

   /**
    * The layout's root view: for types 2 (the small native template), 3 (the album menu) and 6
    * (the news reel form) the root sits in endView, for the other types in rootView.
    */
   public final android.view.ViewGroup getRoot() {
      // The chosen slot holds a ViewGroup in all nine forms, so the cast holds for each. That is a
      // ConstraintLayout for types 2 and 6, the LinearLayoutCompat root for 3, a RelativeLayout
      // for 0, 1, 5 and 7, the CardView for 8 and the RecyclerView for 4.
      return (android.view.ViewGroup) (this.layoutType == 2 || this.layoutType == 3 || this.layoutType == 6 ? this.endView : this.rootView);
   }

   /** The photo editor's brush panel (layout type 4): its save button. */
   public final View getStartIconView() {
      // Returns contentView for any type. Only in type 4 is that the fourth AppCompatImageView;
      // elsewhere it is whatever that form stored there, such as the ProgressBar in types 0, 1 and
      // 7.
      return contentView;
   }

   /** The photo editor's brush panel (layout type 4): its colour list. */
   public final View getRvBrush() {
      // In type 4, rootView holds the RecyclerView. Other forms get their own rootView, for
      // example the RelativeLayout root in types 0 and 1.
      return rootView;
   }

   /**
    * The news reel form (type 6): its root ConstraintLayout (endView), under the name NewsActivity
    * sets as its content.
    */
   public final View getPrimaryIcon() {
      // Type 6 stores its shimmer layout in primaryIcon, so its root is taken from endView
      // instead; every other form gets its primaryIcon field as is.
      return layoutType == 6 ? (View) endView : primaryIcon;
   }

   /** The news reel form (type 6): its page pager (footerView). */
   public final ViewPager2 getViewPager() {
      // Casts footerView without a check. Only type 6 puts a ViewPager2 there; the other forms
      // store image views, text views or layouts in that slot.
      return (ViewPager2) footerView;
   }
}
