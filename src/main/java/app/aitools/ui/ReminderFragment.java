/*
 * Inflates a reminder screen, binds its views, and drives three wheel pickers (date, hour and
 * minute), a horizontal color list and a vertical task list backed by a fragment-scoped
 * ReminderViewModel. onCreateView must run first, because it assigns binding, callerPreference,
 * reminderViewModel, adapter and colorListAdapter. Every other method reads these fields and
 * throws an uninitialized-property exception while they are still null. onResume refreshes the
 * task list, then applies light or dark colors from the stored theme mode, falling back to the
 * host activity's mode. observeReminders passes the search input to UiUtils.hideKeyboard, launches
 * a coroutine on UiUtils.mainScope and adds another observer of the view model's reminders tied to
 * the view lifecycle.
 */
package app.aitools.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.syvitec.gallery.photoeditor.photo.album.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import app.animation.update.ColorListAdapter;
import app.billing.TaggedWrapper;
import app.callbacks.FragmentObserver;
import app.caller.ui2.ColorAdapter;
import app.caller.ui2.TaskAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dates.DateUtilsKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.permission.UiUtils;
import androidx.lifecycle.ViewModelProvider;
import kotlin.reflect.KClass;
import app.reminder.ReminderViewModel;
import app.text.holder2.IntHolder;
import app.ui.binding.TimePickerBinding;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.LifecycleOwner;
import app.viewmodel.ViewModelFactory;
import app.views.ViewFinder;

/**
 * Picker, color and click behaviour live in separate helper classes (PickerSelectionListener,
 * ColorPickAction, ReminderModeClickListener), each built with this fragment and, for two of them,
 * an integer index. They reach back into the public fields below, which is why those fields are
 * public and mutable.
 */
public final class ReminderFragment extends BaseFragment {
   public static final int initialState = 0;
   /**
    * Holds the views found in onCreateView. Each method reloads it from this field before every
    * use and throws UninitializedPropertyAccessException through Intrinsics when it is null, so
    * any call before onCreateView fails.
    */
   public TimePickerBinding binding;
   /**
    * Obtained from a ViewModelProvider over this fragment's own ViewModelStore, so it is scoped to
    * the fragment rather than to the host activity. The same instance is handed to TaskAdapter and
    * observed for its reminders.
    */
   public ReminderViewModel reminderViewModel;
   /**
    * Created in onCreateView with a ColorPickAction for this fragment. It receives the seven color
    * holders right after it is attached to listView.
    */
   public ColorAdapter colorListAdapter;
   /**
    * TaskAdapter over the reminder view model, attached to resultList. onResume calls
    * notifyDataSetChanged on it every time, so it must exist before the first resume.
    */
   public TaskAdapter adapter;
   /**
    * Built from requireContext() in onCreateView. onResume reads its caller theme mode to choose
    * between applyLightColors and applyDarkColors.
    */
   public TaggedWrapper callerPreference;
   /**
    * Holds a color resource id, not a resolved color value. It starts at R.color.c1, the first of
    * the seven entries given to the color list.
    */
   public int selectedColorRes;
   /**
    * Starts as "Today", the same text the date picker shows at index 0.
    */
   public String todayLabel;
   /**
    * Starts as "0", matching the first entry of the hour list, which runs from "0" to "23".
    */
   public String selectedHour;
   /**
    * Starts as "0", matching the first entry of the minute list built in onCreateView.
    */
   public String selectedMinute;

   /**
    * Sets only plain defaults. No view, preference, adapter or view model exists until
    * onCreateView runs.
    */
   public ReminderFragment() {
      this.selectedColorRes = R.color.c1;
      this.todayLabel = "Today";
      this.selectedHour = "0";
      this.selectedMinute = "0";
   }

   /**
    * Reads binding first, so it throws if called before onCreateView. launch returns a Job without
    * waiting for SaveReminderSuspendLambda to complete, so the observer below is registered
    * whatever state that block has reached.
    */
   public final void observeReminders() {
      TimePickerBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         EditText searchInput = binding.searchInput;
         // Throws if the binding's search input is null, naming it "editText" after the id it was
         // found under.
         Intrinsics.checkNotNullExpressionValue(searchInput, "editText");
         UiUtils.INSTANCE.hideKeyboard(searchInput);
         // Runs with the default coroutine context and start on UiUtils.mainScope, a scope held
         // outside this fragment, so the launched block is not cancelled with the fragment's
         // lifecycle by anything in this method.
         BuildersKt.launch(UiUtils.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveReminderSuspendLambda(this, null));
         ReminderViewModel viewModel = this.reminderViewModel;
         if (viewModel != null) {
            // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
            // this method must only run between view creation and view destruction.
            LifecycleOwner owner = this.getViewLifecycleOwner();
            FragmentObserver observer = new FragmentObserver(this, 1);
            // This is another FragmentObserver instance, registered with the fragment's view as
            // owner, on top of the one added in onCreateView.
            viewModel.reminders.observe(owner, observer);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("reminderViewModel");
            throw null;
         }
      }
   }

   /**
    * Re-reads this.binding before each of its six updates and throws if the binding is null, so
    * the method must only run while the view exists. The date, hour and minute pickers'
    * selected-item text and the search input text all get the same light text color resource. The
    * picker layout and the dialog layout each get their own light background resource.
    */
   public final void applyLightColors() {
      TimePickerBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         // Resources.getColor(int) resolves the resource to an ARGB int without a theme, so only
         // the plain resource value is used.
         int color = this.getResources().getColor(R.color.callercad_black_light);
         binding.datePicker.setSelectedItemTextColor(color);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            color = this.getResources().getColor(R.color.callercad_black_light);
            binding.hourPicker.setSelectedItemTextColor(color);
            binding = this.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               color = this.getResources().getColor(R.color.callercad_black_light);
               binding.minutesPicker.setSelectedItemTextColor(color);
               binding = this.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               } else {
                  color = this.getResources().getColor(R.color.callercad_white_special_light);
                  // The picker layout is the container that onCreateView hides at first. Its
                  // background is set here even while it is gone, so it is already right when
                  // shown.
                  binding.pickerLayout.setBackgroundColor(color);
                  binding = this.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  } else {
                     color = this.getResources().getColor(R.color.callercad_black_light);
                     binding.searchInput.setTextColor(color);
                     binding = this.binding;
                     if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     color = this.getResources().getColor(R.color.callercad_screen_bg_light);
                     binding.dialogLayout.setBackgroundColor(color);
                  }
               }
            }
         }
      }
   }

   /**
    * Mirrors applyLightColors step for step, with the dark counterpart of each color resource and
    * the same binding checks. onResume calls at most one of the two on each resume.
    */
   public final void applyDarkColors() {
      TimePickerBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         int color = this.getResources().getColor(R.color.callercad_black_dark);
         binding.datePicker.setSelectedItemTextColor(color);
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            color = this.getResources().getColor(R.color.callercad_black_dark);
            binding.hourPicker.setSelectedItemTextColor(color);
            binding = this.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               color = this.getResources().getColor(R.color.callercad_black_dark);
               binding.minutesPicker.setSelectedItemTextColor(color);
               binding = this.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               } else {
                  // Uses the dark special background for the picker layout; the light method uses
                  // the light variant for the same view.
                  color = this.getResources().getColor(R.color.callercad_white_special_dark);
                  binding.pickerLayout.setBackgroundColor(color);
                  // A second local replaces binding from here on, but it is still reloaded from
                  // this.binding before each use.
                  TimePickerBinding current = this.binding;
                  if (current == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  } else {
                     color = this.getResources().getColor(R.color.callercad_black_dark);
                     current.searchInput.setTextColor(color);
                     current = this.binding;
                     if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     color = this.getResources().getColor(R.color.callercad_screen_bg_dark);
                     current.dialogLayout.setBackgroundColor(color);
                  }
               }
            }
         }
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Throws if the inflater is null. The container may be null, because it is only used for
      // layout parameters.
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false, so the returned view is the layout's own root and the host
      // container adds it later.
      View view = inflater.inflate(R.layout.fragment_three, container, false);
      // missingId is set to each id just before its lookup. When a lookup returns null, every
      // later check is skipped and control falls to the throw at the end, with missingId still
      // naming that view. For example, if R.id.editText is absent, missingId holds R.id.editText
      // and the NullPointerException message names the editText resource.
      int missingId = R.id.btnAllow;
      // Several lookups here, such as btnAllow, constraintLayout2, createTaskButton and editImage,
      // are only tested for presence and never kept. The layout must still contain them or view
      // creation fails.
      if ((TextView)ViewFinder.findView(
              R.id.btnAllow, view
      )
              != null) {
         missingId = R.id.constraintLayout2;
         if ((ConstraintLayout)ViewFinder.findView(
                 R.id.constraintLayout2, view
         )
                 != null) {
            missingId = R.id.createTaskButton;
            if ((Button)ViewFinder.findView(
                    R.id.createTaskButton, view
            )
                    != null) {
               missingId = R.id.date_picker;
               // The date picker is kept, because it is handed to the binding and later filled
               // with date labels.
               WheelPicker datePicker = (WheelPicker)ViewFinder.findView(
                       R.id.date_picker, view
               );
               if (datePicker != null) {
                  missingId = R.id.editImage;
                  if ((ImageView)ViewFinder.findView(
                          R.id.editImage, view
                  )
                          != null) {
                     missingId = R.id.editText;
                     // The EditText under R.id.editText becomes the binding's search input, which
                     // observeReminders and the color methods use.
                     EditText searchInput = (EditText)ViewFinder.findView(
                             R.id.editText, view
                     );
                     if (searchInput != null) {
                        missingId = R.id.hour_picker;
                        WheelPicker hourPicker = (WheelPicker)ViewFinder.findView(
                                R.id.hour_picker, view
                        );
                        if (hourPicker != null) {
                           missingId = R.id.imgCloseReminder;
                           if ((ImageView)ViewFinder.findView(
                                   R.id.imgCloseReminder, view
                           )
                                   != null) {
                              missingId = R.id.mBAddCaller;
                              // The TextView under R.id.mBAddCaller becomes the binding's
                              // addCaller view, made visible and given a click listener further
                              // down.
                              TextView addCaller = (TextView)ViewFinder.findView(
                                      R.id.mBAddCaller, view
                              );
                              if (addCaller != null) {
                                 missingId = R.id.mCLAddData;
                                 // The ConstraintLayout under R.id.mCLAddData becomes
                                 // pickerLayout, hidden at first and recolored by the theme
                                 // methods.
                                 ConstraintLayout pickerLayout = (ConstraintLayout)ViewFinder.findView(
                                         R.id.mCLAddData, view
                                 );
                                 if (pickerLayout != null) {
                                    missingId = R.id.mCLReminder;
                                    if ((ConstraintLayout)ViewFinder.findView(
                                            R.id.mCLReminder, view
                                    )
                                            != null) {
                                       missingId = R.id.mRVColor;
                                       // The RecyclerView under R.id.mRVColor becomes listView,
                                       // the horizontal color list.
                                       RecyclerView listView = (RecyclerView)ViewFinder.findView(
                                               R.id.mRVColor, view
                                       );
                                       if (listView != null) {
                                          missingId = R.id.mTVCancel;
                                          TextView cancelText = (TextView)ViewFinder.findView(
                                                  R.id.mTVCancel, view
                                          );
                                          if (cancelText != null) {
                                             missingId = R.id.mTVSave;
                                             TextView confirmText = (TextView)ViewFinder.findView(
                                                     R.id.mTVSave, view
                                             );
                                             if (confirmText != null) {
                                                // Casts the inflated root itself, so the layout's
                                                // root element must be a ConstraintLayout or a
                                                // ClassCastException follows. The same object is
                                                // passed as both the first and the tenth binding
                                                // argument.
                                                ConstraintLayout rootLayout = (ConstraintLayout)view;
                                                missingId = R.id.minutes_picker;
                                                WheelPicker minutePicker = (WheelPicker)ViewFinder.findView(
                                                        R.id.minutes_picker, view
                                                );
                                                if (minutePicker != null) {
                                                   missingId = R.id.msgMain;
                                                   if ((RelativeLayout)ViewFinder.findView(
                                                           R.id.msgMain, view
                                                   )
                                                           != null) {
                                                      missingId = R.id.newDateButton;
                                                      if ((Button)ViewFinder.findView(
                                                              R.id.newDateButton, view
                                                      )
                                                              != null) {
                                                         missingId = R.id.newDateTextBox;
                                                         if ((TextView)ViewFinder.findView(
                                                                 R.id.newDateTextBox, view
                                                         )
                                                                 != null) {
                                                            missingId = R.id.newTimeButton;
                                                            if ((Button)ViewFinder.findView(
                                                                    R.id.newTimeButton, view
                                                            )
                                                                    != null) {
                                                               missingId = R.id.newTimeTextBox;
                                                               if ((TextView)ViewFinder.findView(
                                                                       R.id.newTimeTextBox, view
                                                               )
                                                                       != null) {
                                                                  missingId = R.id.permissionView;
                                                                  if ((RelativeLayout)ViewFinder.findView(
                                                                          R.id.permissionView, view
                                                                  )
                                                                          != null) {
                                                                     missingId = R.id.recyclerView;
                                                                     // The RecyclerView under R.id.recyclerView becomes
                                                                     // resultList, the vertical task list.
                                                                     RecyclerView resultList = (RecyclerView)ViewFinder.findView(
                                                                             R.id.recyclerView, view
                                                                     );
                                                                     if (resultList != null) {
                                                                        missingId = R.id.view;
                                                                        View separatorView = ViewFinder.findView(
                                                                                R.id.view, view
                                                                        );
                                                                        if (separatorView != null) {
                                                                           // binding is assigned only after every lookup has
                                                                           // passed, and every step below reads it back from
                                                                           // the field.
                                                                           this.binding = new TimePickerBinding( rootLayout, datePicker, searchInput, hourPicker, addCaller, pickerLayout, listView, cancelText, confirmText, rootLayout, minutePicker, resultList, separatorView );

                                                                           Context context = requireContext();
                                                                           Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                                                           // Created before the view model because onResume
                                                                           // depends on it. Storing it here means a view
                                                                           // recreation replaces it with a fresh instance.
                                                                           this.callerPreference = new TaggedWrapper(context);
                                                                           // A detached fragment, or an activity with no
                                                                           // application, ends view creation with
                                                                           // IllegalStateException before any view model is
                                                                           // requested.
                                                                           Activity activity = getActivity();
                                                                           if (activity == null)
                                                                              throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
                                                                           Application application = activity.getApplication();
                                                                           if (application == null) {
                                                                              throw new IllegalStateException(
                                                                                      "Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call."
                                                                              );
                                                                           } else {
                                                                              // ViewModelFactory.instance is a static filled on
                                                                              // first use. Later calls from any fragment reuse the
                                                                              // factory built with the first application seen
                                                                              // here.
                                                                              ViewModelFactory factory = ViewModelFactory.instance;
                                                                              if (factory == null) {
                                                                                 factory = new ViewModelFactory(application);
                                                                                 ViewModelFactory.instance = factory;
                                                                              }

                                                                              // Reads the static again after the possible
                                                                              // assignment above. checkNotNull throws if it is
                                                                              // somehow still null.
                                                                              ViewModelFactory sharedFactory = ViewModelFactory.instance;
                                                                              Intrinsics.checkNotNull(sharedFactory);
                                                                              ViewModelStore store = this.getViewModelStore();
                                                                              Intrinsics.checkNotNullParameter(store, "store");
                                                                              CreationExtras extras = CreationExtras.Empty.INSTANCE;
                                                                              Intrinsics.checkNotNullParameter(extras, "defaultCreationExtras");
                                                                              // The provider uses this fragment's store and empty
                                                                              // creation extras, so the factory receives no extras
                                                                              // such as saved-state data.
                                                                              ViewModelProvider provider = new ViewModelProvider(store, sharedFactory, extras);
                                                                              KClass<ReminderViewModel> modelClass = Reflection.getOrCreateKotlinClass(ReminderViewModel.class);
                                                                              // Kotlin reports no qualified name for local or
                                                                              // anonymous classes. ReminderViewModel is a named
                                                                              // class, so the name is present and the check
                                                                              // passes.
                                                                              String className = modelClass.getQualifiedName();
                                                                              if (className == null) {
                                                                                 throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                                              }
                                                                              // The key is the fixed prefix plus the class name,
                                                                              // the same key ViewModelProvider.get(Class) uses by
                                                                              // default. Any other default lookup of
                                                                              // ReminderViewModel on this store therefore returns
                                                                              // this same instance, and the factory only creates
                                                                              // one the first time for the store.
                                                                              this.reminderViewModel = (ReminderViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
                                                                              TimePickerBinding currentBinding = this.binding;
                                                                              if (currentBinding == null) {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                 throw null;
                                                                              }

                                                                              this.getActivity();
                                                                              // Orientation 1 is LinearLayoutManager.VERTICAL and
                                                                              // the final false means the list is not reversed.
                                                                              currentBinding.resultList.setLayoutManager(new LinearLayoutManager(this.getActivity(), 1, false));
                                                                              currentBinding = this.binding;
                                                                              if (currentBinding == null) {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                 throw null;
                                                                              }

                                                                              // Fixed size tells RecyclerView that adapter changes
                                                                              // do not alter the list's own dimensions, so item
                                                                              // updates skip a relayout of the RecyclerView
                                                                              // itself.
                                                                              currentBinding.resultList.setHasFixedSize(true);
                                                                              FragmentActivity hostActivity = this.requireActivity();
                                                                              Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity(...)");
                                                                              ReminderViewModel viewModel = this.reminderViewModel;
                                                                              if (viewModel == null) {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("reminderViewModel");
                                                                                 throw null;
                                                                              }

                                                                              // The adapter needs the host activity and the view
                                                                              // model, so it can only be built after both exist.
                                                                              // The field and the local are assigned in one
                                                                              // expression.
                                                                              TaskAdapter reminderAdapter = this.adapter = new TaskAdapter(hostActivity, viewModel);
                                                                              currentBinding = this.binding;
                                                                              if (currentBinding == null) {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                 throw null;
                                                                              }

                                                                              currentBinding.resultList.setAdapter(reminderAdapter);
                                                                              currentBinding = this.binding;
                                                                              if (currentBinding == null) {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                 throw null;
                                                                              }

                                                                              this.getActivity();
                                                                              // Orientation 0 is LinearLayoutManager.HORIZONTAL,
                                                                              // so the colors scroll sideways.
                                                                              currentBinding.listView.setLayoutManager(new LinearLayoutManager(this.getActivity(), 0, false));
                                                                              currentBinding = this.binding;
                                                                              if (currentBinding == null) {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                 throw null;
                                                                              }

                                                                              currentBinding.listView.setHasFixedSize(true);
                                                                              hostActivity = this.requireActivity();
                                                                              Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity(...)");
                                                                              // The ColorPickAction holds this fragment and is the
                                                                              // callback the color adapter receives. Its effect on
                                                                              // selectedColorRes is defined in that class.
                                                                              ColorPickAction colorAction = new ColorPickAction(this);
                                                                              // The field must be set here, because the next steps
                                                                              // read colorListAdapter back from the field rather
                                                                              // than using this local.
                                                                              ColorAdapter colorAdapter = this.colorListAdapter = new ColorAdapter(hostActivity, colorAction);
                                                                              currentBinding = this.binding;
                                                                              if (currentBinding == null) {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                 throw null;
                                                                              }

                                                                              currentBinding.listView.setAdapter(colorAdapter);
                                                                              viewModel = this.reminderViewModel;
                                                                              if (viewModel == null) {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("reminderViewModel");
                                                                                 throw null;
                                                                              }

                                                                              LifecycleOwner owner = this.getViewLifecycleOwner();
                                                                              FragmentObserver observer = new FragmentObserver(this, 1);
                                                                              // The lifecycle owner is the fragment's view, not the
                                                                              // host activity. observeReminders registers a fresh
                                                                              // FragmentObserver on the same reminders each time
                                                                              // it is called, in addition to this one.
                                                                              viewModel.reminders.observe(owner, observer);
                                                                              // Seven holders in order c1 to c7. Index 0 holds
                                                                              // R.color.c1, the default of selectedColorRes.
                                                                              ArrayList colors = CollectionsKt.arrayListOf(new IntHolder[] {new IntHolder(R.color.c1), new IntHolder(R.color.c2), new IntHolder(R.color.c3), new IntHolder(R.color.c4), new IntHolder(R.color.c5), new IntHolder(R.color.c6), new IntHolder(R.color.c7)});
                                                                              // The field is typed ColorListAdapter, so the
                                                                              // ColorAdapter stored in it must be assignable to
                                                                              // that type for this code to compile. setItems comes
                                                                              // from that type.
                                                                              ColorListAdapter listAdapter = this.colorListAdapter;
                                                                              if (listAdapter == null) {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("colorListAdapter");
                                                                                 throw null;
                                                                              }

                                                                              listAdapter.setItems(colors);
                                                                              DateTimeFormatter formatter = DateUtilsKt.dateFormatter();
                                                                              // LocalDate.now() uses the system default time zone,
                                                                              // so the labels follow the device's current date
                                                                              // when the view is created.
                                                                              LocalDate today = LocalDate.now();
                                                                              LocalDate tomorrow = DateUtilsKt.nextDay(today);
                                                                              // date labels for the next 365 days
                                                                              ArrayList<String> dates = new ArrayList<>();
                                                                              // Index 0 is always "Today", because plusDays(0)
                                                                              // equals today. The day equal to
                                                                              // DateUtilsKt.nextDay(today) becomes "Tomorrow", and
                                                                              // every other day is formatted. For example, index 5
                                                                              // shows today plus five days in the formatter's
                                                                              // pattern. The list covers today through today plus
                                                                              // 364.
                                                                              for (int day = 0; day < 365; day++) {
                                                                                 LocalDate dayOfMonth = today.plusDays(day);
                                                                                 String formattedDate = dayOfMonth.format(formatter);
                                                                                 // areEqual compares the LocalDate values with
                                                                                 // equals, so the match is by calendar day and not by
                                                                                 // object identity.
                                                                                 if (Intrinsics.areEqual(dayOfMonth, today)) {
                                                                                    dates.add("Today");
                                                                                 } else if (Intrinsics.areEqual(dayOfMonth, tomorrow)) {
                                                                                    dates.add("Tomorrow");
                                                                                 } else {
                                                                                    dates.add(formattedDate);
                                                                                 }
                                                                              }

                                                                              currentBinding = this.binding;
                                                                              if (currentBinding == null) {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                 throw null;
                                                                              }

                                                                              // setData replaces the picker's items with this
                                                                              // 365-entry list, so picker position i maps to today
                                                                              // plus i days.
                                                                              currentBinding.datePicker.setData(dates);
                                                                              currentBinding = this.binding;
                                                                              if (currentBinding == null) {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                 throw null;
                                                                              }

                                                                              // Index 0 marks this listener as the date picker's.
                                                                              // Index 1 goes to the hour picker and index 2 to the
                                                                              // minute picker.
                                                                              currentBinding.datePicker.setOnItemSelectedListener(new PickerSelectionListener(this, 0));
                                                                              ArrayList<String> numbers = new ArrayList<>();

                                                                              // Produces 24 unpadded strings, "0" through "23", so
                                                                              // hour nine appears as "9", in the same form as the
                                                                              // default selectedHour.
                                                                              for (int hour = 0; hour < 24; hour++) {
                                                                                 numbers.add(String.valueOf(hour));
                                                                              }

                                                                              currentBinding = this.binding;
                                                                              if (currentBinding == null) {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                 throw null;
                                                                              }

                                                                              currentBinding.hourPicker.setData(numbers);
                                                                              currentBinding = this.binding;
                                                                              if (currentBinding == null) {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                 throw null;
                                                                              }

                                                                              currentBinding.hourPicker.setOnItemSelectedListener(new PickerSelectionListener(this, 1));
                                                                              // minute values 0..58 in steps of 2, repeated 24 times
                                                                              ArrayList<String> minutes = new ArrayList<>();
                                                                              // After "58" is added, minute reaches 60, round goes
                                                                              // up and minute returns to 0. Twenty-four rounds of
                                                                              // 30 values give 720 entries, and index i holds (2 *
                                                                              // i) mod 60. For example, index 31 holds "2", the
                                                                              // second value of the second round.
                                                                              int round = 0;
                                                                              int minute = 0;
                                                                              while (round < 24) {
                                                                                 minutes.add(String.valueOf(minute));
                                                                                 minute += 2;
                                                                                 // The exact comparison with 60 works because minute
                                                                                 // starts at 0 and only ever moves in steps of 2.
                                                                                 if (minute == 60) {
                                                                                    round++;
                                                                                    minute = 0;
                                                                                 }
                                                                              }

                                                                              currentBinding = this.binding;
                                                                              if (currentBinding == null) {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                 throw null;
                                                                              }

                                                                              // The minute picker gets all 720 repeated entries.
                                                                              // The selection listener with index 2 handles the
                                                                              // chosen item from this list.
                                                                              currentBinding.minutesPicker.setData(minutes);
                                                                              currentBinding = this.binding;
                                                                              if (currentBinding == null) {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                 throw null;
                                                                              }

                                                                              currentBinding.minutesPicker.setOnItemSelectedListener(new PickerSelectionListener(this, 2));
                                                                              currentBinding = this.binding;
                                                                              if (currentBinding == null) {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                 throw null;
                                                                              }

                                                                              View addCallerView = currentBinding.addCaller;
                                                                              Intrinsics.checkNotNullExpressionValue(addCallerView, "mBAddCaller");
                                                                              // 0 is View.VISIBLE. The add button and the task
                                                                              // list start shown.
                                                                              addCallerView.setVisibility(0);
                                                                              currentBinding = this.binding;
                                                                              if (currentBinding == null) {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                 throw null;
                                                                              }

                                                                              View resultListView = currentBinding.resultList;
                                                                              Intrinsics.checkNotNullExpressionValue(resultListView, "recyclerView");
                                                                              resultListView.setVisibility(0);
                                                                              currentBinding = this.binding;
                                                                              if (currentBinding == null) {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                 throw null;
                                                                              }

                                                                              View pickerLayoutView = currentBinding.pickerLayout;
                                                                              Intrinsics.checkNotNullExpressionValue(pickerLayoutView, "mCLAddData");
                                                                              // 8 is View.GONE. The picker layout starts hidden
                                                                              // and takes no space until something makes it
                                                                              // visible.
                                                                              pickerLayoutView.setVisibility(8);
                                                                              currentBinding = this.binding;
                                                                              if (currentBinding == null) {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                 throw null;
                                                                              }

                                                                              // The three ReminderModeClickListener instances
                                                                              // share one class and are told apart by index: 0 for
                                                                              // the add button, 1 for cancel and 2 for save.
                                                                              currentBinding.addCaller.setOnClickListener(new ReminderModeClickListener(this, 0));
                                                                              currentBinding = this.binding;
                                                                              if (currentBinding == null) {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                 throw null;
                                                                              }

                                                                              currentBinding.cancelText.setOnClickListener(new ReminderModeClickListener(this, 1));
                                                                              currentBinding = this.binding;
                                                                              if (currentBinding == null) {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                 throw null;
                                                                              }

                                                                              currentBinding.confirmText.setOnClickListener(new ReminderModeClickListener(this, 2));
                                                                              currentBinding = this.binding;
                                                                              if (currentBinding == null) {
                                                                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                 throw null;
                                                                              }

                                                                              // Returns the binding's root, the same
                                                                              // ConstraintLayout that was inflated, so the
                                                                              // fragment's view is that layout.
                                                                              ConstraintLayout root = currentBinding.rootLayout;
                                                                              Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                              return root;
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

      // getResourceName gives the full package:type/entry name of the first missing id. Both the
      // missing-view path and the cast above end view creation with an exception rather than
      // returning null.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public final void onResume() {
      // The superclass call comes first, as Fragment requires. The adapter check below then throws
      // if onCreateView never completed.
      super.onResume();
      androidx.recyclerview.widget.RecyclerView.Adapter listAdapter = this.adapter;
      if (listAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }

      // Rebinds every row of the task list on each resume, so changes made while the fragment was
      // paused appear.
      listAdapter.notifyDataSetChanged();
      TaggedWrapper preference = this.callerPreference;
      if (preference == null) {
         Intrinsics.throwUninitializedPropertyAccessException("callerPreference");
         throw null;
      }

      // Mode 1 forces the light colors and mode 2 forces the dark ones. Any other stored value
      // falls through to the host activity's mode.
      switch(preference.getCallerThemeMode()) {
      case 1:
         this.applyLightColors();
         return;
      case 2:
         this.applyDarkColors();
         return;
      default:
         // When the fragment is not added, nothing is applied, and the views keep the colors from
         // the layout or from an earlier call.
         if (this.isAdded()) {
            FragmentActivity hostActivity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity(...)");
            // requireActivity cannot fail here because isAdded was just checked. In the activity's
            // mode, 1 gives light, 2 gives dark, and any other value also gives light.
            switch(this.getThemeMode(hostActivity)) {
            case 1:
               this.applyLightColors();
               return;
            case 2:
               this.applyDarkColors();
               return;
            default:
               this.applyLightColors();
               return;
            }
         }
      }
   }
}
