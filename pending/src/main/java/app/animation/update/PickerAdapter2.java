/*
 * Serves four kinds of picker list from one RecyclerView adapter, with the constructor that is
 * called fixing the mode that every other method switches on. The three shared Object fields hold
 * different things in each mode, so each branch casts them to what its constructor stored: option
 * texts and values with a control view, crop ratio models, edit tab models, or audio track
 * options. getItemCount sizes the list, onCreateViewHolder inflates and checks the row layout for
 * the mode, and onBindViewHolder fills each row and attaches its click handler. selectedIndex is
 * read while rows are bound, so a changed value shows only on rows bound after the change.
 */
package app.animation.update;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitec.gallery.photoeditor.photo.album.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.adapters.ColorViewHolder;
import kotlin.jvm.internal.Intrinsics;
import app.compose.internal.ViewActionLambda2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.functions.TrackCallback;
import app.gallery.adapter.DefaultViewHolder;
import app.gallery.item.CropImageModel;
import app.gallery.task.GalleryUtils;
import app.model5.EditTabModel;
import app.player.gesture.TrackOption;
import app.photoedit.task.EditorTabClickHandler;
import app.playback.GenericLayoutBinding;
import app.prefs2.CameraController;
import androidx.core.content.ContextCompat;
import app.ui.dispatch.DebugLog;
import app.views.ViewFinder;
import subtitle.adapter.SubtitleTrackViewHolder;
import ui.binding.ItemBinding;

/**
 * Extends the raw RecyclerView.Adapter type, so holders arrive as plain ViewHolder and each bind
 * branch casts them back to the holder class that the matching create branch built.
 */
public final class PickerAdapter2 extends RecyclerView.Adapter {
   // Which list is shown: 0 text options, 1 crop ratios, 2 edit tabs, 3 audio tracks
   public final int mode;
   // The activity, or the option texts in mode 0
   public final Object source;
   // The item list, or the option values in mode 0
   public final Object items;
   // The click callback, or the owning control view in mode 0
   public final Object callback;
   /**
    * Position of the highlighted row. It starts at 0 unless the track constructor supplies it.
    * Mode 0 reads it directly, and modes 1 and 3 read it through the holder's adapter reference.
    */
   public int selectedIndex;

   /**
    * Builds the audio track list (mode 3). This is the only constructor that sets the starting
    * selection. A value outside the list is kept as given, and because binding compares positions
    * for equality, no row is then marked.
    */
   public PickerAdapter2(Activity activity, ArrayList list, int selectedIndex, TrackCallback callback) {
      this.mode = 3;
      Intrinsics.checkNotNullParameter(activity, "activity");
      this.source = activity;
      this.items = list;
      this.selectedIndex = selectedIndex;
      this.callback = callback;
   }

   /**
    * Both branches cast source to Activity, so a call is valid only in modes 1 to 3. In mode 0
    * source holds the String array and the cast throws ClassCastException.
    */
   public final Activity getActivity() {
      switch (this.mode) {
         case 1:
            return (Activity)this.source;
         default:
            return (Activity)this.source;
      }
   }

   public final int getSelectedIndex() {
      return this.selectedIndex;
   }

   /**
    * Finds the first tab whose tabType equals id by a linear scan, so items must hold EditTabModel
    * objects. For example, with tab types [3, 5, 7] and id 5 the index is 1, while id 9 gives -1
    * and falls back to 0.
    */
   public final void selectById(int id) {
      Iterator iterator = ((ArrayList)this.items).iterator();

      int index = 0;
      while(true){
         if (!iterator.hasNext()) {
            // -1 marks not found, which is also the result for an empty list, so the fallback then
            // picks 0.
            index = -1;
            break;
         }

         if (((EditTabModel)iterator.next()).tabType == id) {
            break;
         }
         index++;
      }
      // Falls back to the first item when the id is not in the list
      this.selectedIndex = index >= 0 && index < ((ArrayList)this.items).size() ? index : 0;
      ((Function2)this.callback).invoke(id, false);
   }

   @Override
   public int getItemCount() {
      // Mode 0 counts the option texts, not the values array, so each text gets a row even if the
      // two arrays differ in length. Every other mode counts its list.
      switch (this.mode) {
         case 0:
            return ((String[])this.source).length;
         case 1:
            return ((ArrayList)this.items).size();
         case 2:
            return ((ArrayList)this.items).size();
         default:
            return ((ArrayList)this.items).size();
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch (this.mode) {
         case 0: {
            CheckableViewHolder optionHolder = (CheckableViewHolder)holder;
            String[] texts = (String[])this.source;
            // Keeps a position past the text array from indexing out of bounds; such a row keeps
            // whatever text its recycled view held.
            if (position < texts.length) {
               optionHolder.text.setText(texts[position]);
            }
            // The selected row gets both the selected state and a visible check mark. INVISIBLE on
            // the other rows keeps the check mark's space, so the text stays aligned across rows.
            if (position == this.selectedIndex) {
               optionHolder.itemView.setSelected(true);
               optionHolder.check.setVisibility(View.VISIBLE);
            } else {
               optionHolder.itemView.setSelected(false);
               optionHolder.check.setVisibility(View.INVISIBLE);
            }

            // The listener captures this adapter and the bound position, so a click reports the
            // position at bind time.
            optionHolder.itemView.setOnClickListener(new ItemClickListener2(this, position, 0));
            break;
         }
         case 1: {
            DefaultViewHolder ratioHolder = (DefaultViewHolder)holder;
            Intrinsics.checkNotNullParameter(ratioHolder, "holder");
            Object item = ((ArrayList)this.items).get(position);
            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
            CropImageModel ratio = (CropImageModel)item;
            // Fills the ratio row: label gets the size text, secondary gets the ratio icon, and
            // the callback view shows the optional background.
            CameraController binding = ratioHolder.item;
            ((AppCompatTextView)binding.label).setText(ratio.size);
            ((AppCompatImageView)binding.secondary).setImageDrawable(ContextCompat.getDrawable(ratioHolder.owner.getActivity(), ratio.cropImg));
            AppCompatImageView backgroundView = (AppCompatImageView)binding.callback;
            Drawable backgroundDrawable;
            // background is a nullable Integer resource id. A null id clears the image, so a
            // recycled row does not keep the previous ratio's background.
            if (ratio.background != null) {
               int backgroundRes = ratio.background.intValue();
               backgroundDrawable = ContextCompat.getDrawable(ratioHolder.owner.getActivity(), backgroundRes);
            } else {
               backgroundDrawable = null;
            }
            backgroundView.setImageDrawable(backgroundDrawable);
            // The selected ratio tints both icon and label dark blue and the others use the dialog
            // colour. Both branches set both views, so a recycled row never keeps a stale tint.
            if (ratioHolder.owner.selectedIndex == position) {
               ((AppCompatImageView)binding.secondary).setColorFilter(ContextCompat.getColor(ratioHolder.owner.getActivity(), R.color.dark_blue));
               ((AppCompatTextView)binding.label).setTextColor(ContextCompat.getColor(ratioHolder.owner.getActivity(), R.color.dark_blue));
            } else {
               ((AppCompatTextView)binding.label).setTextColor(ContextCompat.getColor(ratioHolder.owner.getActivity(), R.color.dialog_color));
               ((AppCompatImageView)binding.secondary).setColorFilter(ContextCompat.getColor(ratioHolder.owner.getActivity(), R.color.dialog_color));
            }

            // The click listener goes on the row's root layout and carries the holder's owning
            // adapter and the position.
            binding.getLayout().setOnClickListener(new ItemClickListener2(ratioHolder.owner, position, 2));
            break;
         }
         case 2: {
            ColorViewHolder tabHolder = (ColorViewHolder)holder;
            Intrinsics.checkNotNullParameter(tabHolder, "holder");
            Object item = ((ArrayList)this.items).get(position);
            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
            EditTabModel tab = (EditTabModel)item;
            // Tab rows show only a name and an icon. No selection highlight is applied here, so
            // selectedIndex has no visible effect in this mode.
            GenericLayoutBinding binding = tabHolder.binding;
            ((AppCompatTextView)binding.quaternary).setText(tab.tabName);
            ((AppCompatImageView)binding.tertiary).setImageDrawable(ContextCompat.getDrawable(tabHolder.adapter.getActivity(), tab.image));
            LinearLayoutCompat root = (LinearLayoutCompat)binding.primary;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // The click action captures the adapter, position and tab model, so the handler
            // receives the tab object itself, not only its index.
            GalleryUtils.setOnClickAction(root, new ViewActionLambda2(tabHolder.adapter, position, tab, 2));
            break;
         }
         default: {
            SubtitleTrackViewHolder trackHolder = (SubtitleTrackViewHolder)holder;
            Intrinsics.checkNotNullParameter(trackHolder, "holder");
            Object item = ((ArrayList)this.items).get(position);
            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
            TrackOption option = (TrackOption)item;
            ItemBinding binding = trackHolder.cue;
            binding.title.setText(option.label);
            // Resource id 0 clears the icon, so only the selected track shows the mark, even in
            // recycled rows.
            if (trackHolder.track.selectedIndex == position) {
               binding.icon.setImageResource(R.drawable.ic_video_speed_select);
            } else {
               binding.icon.setImageResource(0);
            }

            // Like the other listeners, this one captures the holder's adapter and the bound
            // position.
            ItemClickListener2 clickListener = new ItemClickListener2(trackHolder.track, position, 12);
            binding.layoutRoot.setOnClickListener(clickListener);
            break;
         }
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch (this.mode) {
         case 0: {
            // Mode 0 inflates its row with the control view's context, since mode 0 holds no
            // activity.
            return new CheckableViewHolder(LayoutInflater.from(((GammaMatrix)this.callback).getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, parent, false));
         }
         case 1: {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = DebugLog.inflate(parent, R.layout.item_ratio, parent, false);
            // missingId is advanced before each lookup, so if a view is absent the exception names
            // the first one that failed. For example, if ratioImg is found but the background view
            // is not, the message names ratioImg_background.
            int missingId = R.id.ratioImg;
            AppCompatImageView ratioImage = (AppCompatImageView)ViewFinder.findView(R.id.ratioImg, view);
            if (ratioImage != null) {
               missingId = R.id.ratioImg_background;
               AppCompatImageView ratioBackground = (AppCompatImageView)ViewFinder.findView(R.id.ratioImg_background, view);
               if (ratioBackground != null) {
                  missingId = R.id.ratioText;
                  AppCompatTextView ratioText = (AppCompatTextView)ViewFinder.findView(R.id.ratioText, view);
                  if (ratioText != null) {
                     return new DefaultViewHolder(this, new CameraController((LinearLayoutCompat)view, ratioImage, ratioBackground, ratioText, 9));
                  }
               }
            }

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
         }
         case 2: {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = DebugLog.inflate(parent, R.layout.item_edit, parent, false);
            // The root layout is used both as the root and as the click target passed to the
            // binding.
            LinearLayoutCompat root = (LinearLayoutCompat)view;
            int missingId = R.id.imgTab;
            AppCompatImageView tabImage = (AppCompatImageView)ViewFinder.findView(R.id.imgTab, view);
            if (tabImage != null) {
               missingId = R.id.textTab;
               AppCompatTextView tabText = (AppCompatTextView)ViewFinder.findView(R.id.textTab, view);
               if (tabText != null) {
                  return new ColorViewHolder(this, new GenericLayoutBinding(root, root, tabImage, tabText, 8));
               }
            }

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
         }
         default: {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = DebugLog.inflate(parent, R.layout.item_audio_track, parent, false);
            // Track rows need the select icon and the name text. A missing one stops creation with
            // an exception that names it, rather than failing later while a row is bound.
            int missingId = R.id.audioSelect;
            AppCompatImageView selectImage = (AppCompatImageView)ViewFinder.findView(R.id.audioSelect, view);
            if (selectImage != null) {
               missingId = R.id.audioTrackName;
               AppCompatTextView trackName = (AppCompatTextView)ViewFinder.findView(R.id.audioTrackName, view);
               if (trackName != null) {
                  return new SubtitleTrackViewHolder(this, new ItemBinding((LinearLayoutCompat)view, selectImage, trackName, 1));
               }
            }

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
         }
      }
   }

   /**
    * Builds the edit tab list (mode 2). It rejects a null activity or list, and selectedIndex
    * starts at 0.
    */
   public PickerAdapter2(Activity activity, ArrayList list, EditorTabClickHandler handler) {
      this.mode = 2;
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(list, "editTabList");
      this.source = activity;
      this.items = list;
      this.callback = handler;
   }

   /**
    * Builds the crop ratio list (mode 1). The activity is also used to load the drawables and
    * colours while rows are bound.
    */
   public PickerAdapter2(Activity activity, ArrayList list, Function1 callback) {
      this.mode = 1;
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(list, "ratioList");
      this.source = activity;
      this.items = list;
      this.callback = callback;
   }

   /**
    * Builds the text option list (mode 0). No arguments are null-checked, and texts is stored in
    * source, which is what getItemCount counts.
    */
   public PickerAdapter2(GammaMatrix controlView, String[] texts, float[] values) {
      this.mode = 0;
      this.callback = controlView;
      this.source = texts;
      this.items = values;
   }
}
