package app.animation.update;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.syvitec.gallery.photoeditor.photo.album.R;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.player.gesture.TrackOption;
import subtitle.adapter.SubtitleTrackViewHolder;
import ui.binding.ItemBinding;
import kotlin.jvm.internal.Intrinsics;
import app.gallery.adapter.DefaultViewHolder;
import app.gallery.item.CropImageModel;
import app.prefs2.CameraController;
import app.ui.dispatch.DebugLog;
import app.views.ViewFinder;

/**
 * One adapter serves four lists, and the mode set by the constructor decides what each Object
 * field holds. Every switch treats any mode other than 0, 1 and 2 as the audio-track list, so the
 * casts must match the mode. The build keeps modes 1 (crop ratios) and 3 (the player's audio and
 * subtitle tracks); the text options and edit tabs wait in pending/ as PickerAdapter2.
 */
public final class PickerAdapter extends RecyclerView.Adapter {
   // Which list is shown: 0 text options, 1 crop ratios, 2 edit tabs, 3 audio tracks
   public final int mode;
   // The activity, or the option texts in mode 0
   public final Object source;
   // The item list, or the option values in mode 0
   public final Object items;
   // The click callback, or the owning control view in mode 0
   public final Object callback;
   public int selectedIndex;

   /**
    * Both branches cast source, so this works only in modes 1 to 3. In mode 0 source is a String[]
    * and the cast throws.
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

   @Override
   public int getItemCount() {
      return ((ArrayList)this.items).size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (this.mode == 2) {
         bindTab(holder, position);
         return;
      }
      if (this.mode == 3) {
         bindTrack(holder, position);
         return;
      }
      DefaultViewHolder ratioHolder = (DefaultViewHolder)holder;
      Intrinsics.checkNotNullParameter(ratioHolder, "holder");
      Object item = ((ArrayList)this.items).get(position);
      Intrinsics.checkNotNullExpressionValue(item, "get(...)");
      CropImageModel ratio = (CropImageModel)item;
      // Selection is read through the holder's owner, which onCreateViewHolder sets to this
      // adapter.
      CameraController binding = ratioHolder.item;
      ((AppCompatTextView)binding.label).setText(ratio.size);
      ((AppCompatImageView)binding.secondary).setImageDrawable(ContextCompat.getDrawable(ratioHolder.owner.getActivity(), ratio.cropImg));
      AppCompatImageView backgroundView = (AppCompatImageView)binding.callback;
      Drawable backgroundDrawable;
      // The background is optional. Setting null clears a drawable left behind by a recycled
      // row.
      if (ratio.background != null) {
         int backgroundRes = ratio.background.intValue();
         backgroundDrawable = ContextCompat.getDrawable(ratioHolder.owner.getActivity(), backgroundRes);
      } else {
         backgroundDrawable = null;
      }
      backgroundView.setImageDrawable(backgroundDrawable);
      // Both branches set both colours so a recycled row never keeps an old highlight.
      if (ratioHolder.owner.selectedIndex == position) {
         ((AppCompatImageView)binding.secondary).setColorFilter(ContextCompat.getColor(ratioHolder.owner.getActivity(), R.color.dark_blue));
         ((AppCompatTextView)binding.label).setTextColor(ContextCompat.getColor(ratioHolder.owner.getActivity(), R.color.dark_blue));
      } else {
         ((AppCompatTextView)binding.label).setTextColor(ContextCompat.getColor(ratioHolder.owner.getActivity(), R.color.dialog_color));
         ((AppCompatImageView)binding.secondary).setColorFilter(ContextCompat.getColor(ratioHolder.owner.getActivity(), R.color.dialog_color));
      }

      binding.getLayout().setOnClickListener(new ItemClickListener(ratioHolder.owner, position, 2));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (this.mode == 2) {
         return createTabHolder(parent);
      }
      if (this.mode == 3) {
         return createTrackHolder(parent);
      }
      Intrinsics.checkNotNullParameter(parent, "parent");
      // missingId always names the view about to be looked up, so the exception reports the
      // first one absent. The lookups must stay in this order.
      View view = DebugLog.inflate(parent, R.layout.item_ratio, parent, false);
      int missingId = R.id.ratioImg;
      AppCompatImageView ratioImage = (AppCompatImageView)ViewFinder.findView(R.id.ratioImg, view);
      if (ratioImage != null) {
         missingId = R.id.ratioImg_background;
         AppCompatImageView ratioBackground = (AppCompatImageView)ViewFinder.findView(R.id.ratioImg_background, view);
         if (ratioBackground != null) {
            missingId = R.id.ratioText;
            AppCompatTextView ratioText = (AppCompatTextView)ViewFinder.findView(R.id.ratioText, view);
            if (ratioText != null) {
               // Row holders get this adapter as owner, which binding relies on for the
               // activity and selectedIndex.
               return new DefaultViewHolder(this, new CameraController((LinearLayoutCompat)view, ratioImage, ratioBackground, ratioText, 9));
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }


   /**
    * selectedIndex starts at 0, so the first ratio is highlighted until a click changes it.
    */
   public PickerAdapter(Activity activity, ArrayList list, Function1 callback) {
      this.mode = 1;
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(list, "ratioList");
      this.source = activity;
      this.items = list;
      this.callback = callback;
   }

   /**
    * Audio and subtitle tracks (mode 3): a tick marks the selected row. Unlike the ratio
    * constructor, this one does not check the list, so it must be non-null before the first
    * getItemCount.
    */
   public PickerAdapter(Activity activity, ArrayList list, int selectedIndex, Function0 callback) {
      this.mode = 3;
      Intrinsics.checkNotNullParameter(activity, "activity");
      this.source = activity;
      this.items = list;
      this.selectedIndex = selectedIndex;
      this.callback = callback;
   }

   private void bindTrack(RecyclerView.ViewHolder holder, int position) {
      SubtitleTrackViewHolder trackHolder = (SubtitleTrackViewHolder)holder;
      Intrinsics.checkNotNullParameter(trackHolder, "holder");
      Object item = ((ArrayList)this.items).get(position);
      Intrinsics.checkNotNullExpressionValue(item, "get(...)");
      TrackOption option = (TrackOption)item;
      ItemBinding binding = trackHolder.cue;
      binding.title.setText(option.label);
      if (trackHolder.track.selectedIndex == position) {
         binding.icon.setImageResource(R.drawable.ic_video_speed_select);
      } else {
         // Resource 0 clears the tick left from a previously selected row.
         binding.icon.setImageResource(0);
      }

      ItemClickListener clickListener = new ItemClickListener(trackHolder.track, position, 12);
      binding.layoutRoot.setOnClickListener(clickListener);
   }

   private RecyclerView.ViewHolder createTrackHolder(ViewGroup parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = DebugLog.inflate(parent, R.layout.item_audio_track, parent, false);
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

   /**
    * The photo editor's tool tabs (mode 2): each EditTabModel's icon and name; a tap selects the
    * tab and hands its tabType to the callback (AlbumMenuListener 0) with the log flag set.
    */
   public PickerAdapter(Activity activity, ArrayList list, kotlin.jvm.functions.Function2 callback) {
      this.mode = 2;
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(list, "editTabList");
      this.source = activity;
      this.items = list;
      this.callback = callback;
   }

   /** The list this adapter shows (mode 1 and 2 hold ArrayLists). */
   public final int getViewType() {
      return this.mode;
   }

   private RecyclerView.ViewHolder createTabHolder(ViewGroup parent) {
      View view = DebugLog.inflate(parent, R.layout.item_edit, parent, false);
      return new RecyclerView.ViewHolder(view) {
      };
   }

   private void bindTab(RecyclerView.ViewHolder holder, int position) {
      app.model5.EditTabModel tab = (app.model5.EditTabModel) ((ArrayList) this.items).get(position);
      View root = holder.itemView;
      ((AppCompatTextView) root.findViewById(R.id.textTab)).setText(tab.tabName);
      ((AppCompatImageView) root.findViewById(R.id.imgTab)).setImageDrawable(ContextCompat.getDrawable(getActivity(), tab.image));
      root.setOnClickListener(v -> {
         this.selectedIndex = position;
         ((kotlin.jvm.functions.Function2) this.callback).invoke(tab.tabType, true);
      });
   }

   /**
    * Selects the tab whose tabType is id (the first tab when none is) and hands id to the callback
    * without the log flag.
    */
   public final void selectById(int id) {
      int index = 0;
      ArrayList list = (ArrayList) this.items;
      while (index < list.size() && ((app.model5.EditTabModel) list.get(index)).tabType != id) {
         index++;
      }
      this.selectedIndex = index < list.size() ? index : 0;
      ((kotlin.jvm.functions.Function2) this.callback).invoke(id, false);
   }

   /**
    * The crop preset of the selected ratio row (mode 1), in the order the editor lists them:
    * free, 1:1, 4:5, story (9:16), 5:4, 4:3, 3:2.
    */
   public final int getSelectedCropType() {
      int[] types = {R.integer.CROP_FREE, R.integer.CROP_IG_1_1, R.integer.CROP_IG_4_5,
            R.integer.CROP_INSTA_STORY, R.integer.CROP_FB_5_4, R.integer.CROP_IG_4_3, R.integer.CROP_IG_3_2};
      int index = this.selectedIndex >= 0 && this.selectedIndex < types.length ? this.selectedIndex : 0;
      return getActivity().getResources().getInteger(types[index]);
   }
}
