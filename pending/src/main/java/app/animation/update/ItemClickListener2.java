package app.animation.update;

import android.content.res.Configuration;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BindingViewHolder;
import app.adapters.ColorAdapter;
import app.adapters.MultiViewAdapter;
import app.albums.AlbumRecyclerCallback;
import app.caller.ui2.SelectableListAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.functions.ArgAction;
import app.functions.NoArgAction;
import app.gallery.adapter.DefaultViewHolder;
import app.gallery.adapter.GalleryItemAdapter;
import app.lists.ListHolder;
import app.reels.ChoiceAdapter;
import app.reels.TopicViewHolder;
import app.topics.TopicListener;
import app.viewholders.LanguageBinding;
import colorpicker.adapter.ColorPickerAdapter;
import colorpicker.adapter.ColorViewHolder;
import com.syvitec.gallery.photoeditor.photo.album.R;
import com.syvitec.gallery.photoeditor.photo.album.presentation.language.activity.LanguageActivity;
import com.syvitec.gallery.photoeditor.photo.album.presentation.language.model.LanguageModel;
import gallery.search.ui.SearchItemViewHolder;
import subtitle.adapter.SubtitleTrackViewHolder;
import ui.adapter.ItemHolder;

import java.util.ArrayList;
import java.util.Locale;
import app.topics.TopicAdapter;

/**
 * One click handler shared by several adapters. The kind value picks the branch, and the adapter
 * must be the class that branch casts to, or onClick throws ClassCastException.
 */
public final class ItemClickListener2 implements View.OnClickListener {

  public final int kind;

  public final RecyclerView.Adapter adapter;

  public final int position;

  /**
   * The position is fixed when the listener is built and used as the item index, so a listener
   * must be rebuilt when its item moves.
   */
  public ItemClickListener2(RecyclerView.Adapter adapter, int position, int kind) {
    this.kind = kind;
    this.adapter = adapter;
    this.position = position;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    int kind = this.kind;
    boolean changed = true;
    int index = this.position;
    final RecyclerView.Adapter adapter = this.adapter;
    switch (kind) {
      case 0: {
        PickerAdapter picker = (PickerAdapter) adapter;
        // Clicking the value that is already selected applies nothing, but the option dialog is
        // dismissed either way.
        if (index != picker.selectedIndex) {
          AlbumsOwner.applyValue((AlbumsOwner) picker.callback, ((float[]) picker.items)[index]);
        }
        ((AlbumsOwner) picker.callback).optionType.dismiss();
        return;
      }
      case 2: {
        PickerAdapter picker = (PickerAdapter) adapter;
        int ignored = DefaultViewHolder.VIEW_TYPE_DEFAULT;
        Intrinsics.checkNotNullParameter(picker, "this$0");
        int previous = picker.selectedIndex;
        // The selection is updated before both notifications so the old row redraws unselected and
        // the new one selected. When previous equals index, the same row is simply notified twice.
        picker.selectedIndex = index;
        picker.notifyItemChanged(previous);
        picker.notifyItemChanged(picker.selectedIndex);
        ((ArgAction) picker.callback).invoke(index);
        return;
      }
      case 3: {
        ColorAdapter colorAdapter = (ColorAdapter) adapter;
        int ignored = BindingViewHolder.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(colorAdapter, "this$0");
        int previous = colorAdapter.selectedIndex;
        colorAdapter.selectedIndex = index;
        colorAdapter.notifyItemChanged(previous);
        colorAdapter.notifyItemChanged(colorAdapter.selectedIndex);
        colorAdapter.listener.invoke(Integer.valueOf(index));
        return;
      }
      case 4: {
        SelectableListAdapter listAdapter = (SelectableListAdapter) adapter;
        Intrinsics.checkNotNullParameter(listAdapter, "this$0");
        int previous = listAdapter.selectedPosition;
        listAdapter.selectedPosition = index;
        listAdapter.notifyItemChanged(previous);
        listAdapter.notifyItemChanged(listAdapter.selectedPosition);
        // The item is read at the stored position, and an out-of-range position throws
        // IndexOutOfBoundsException.
        Object itemObj = ((ListHolder) listAdapter.dataSource).list.get(index);
        Intrinsics.checkNotNullExpressionValue(itemObj, "getItem(...)");
        listAdapter.onSelect.invoke(itemObj);
        return;
      }
      case 7: {
        MultiViewAdapter multiAdapter = (MultiViewAdapter) adapter;
        Intrinsics.checkNotNullParameter(multiAdapter, "this$0");
        ((TopicListener) multiAdapter.listener).onItemClick(index);
        return;
      }
      case 9: {
        MultiViewAdapter multiAdapter = (MultiViewAdapter) adapter;
        Intrinsics.checkNotNullParameter(multiAdapter, "this$0");
        ArrayList list = (ArrayList) multiAdapter.items;
        Intrinsics.checkNotNull(list);
        Object item = list.get(index);
        LanguageModel model = (LanguageModel) item;
        Intrinsics.checkNotNullParameter(model, "model");
        LanguageModel languageModel = ((LanguageActivity) multiAdapter.listener).currentModel;
        // The old model is deselected and written back at currentIndex so that row redraws
        // unselected. currentIndex must still point at that model.
        if (languageModel != null) {
            languageModel.setSelected(false);
        }
        LanguageModel languageModel2 = ((LanguageActivity) multiAdapter.listener).currentModel;
        if (languageModel2 != null) {
            int previousIndex = ((LanguageActivity) multiAdapter.listener).currentIndex;
            ArrayList list2 = (ArrayList) multiAdapter.items;
            if (list2 != null) {
                list2.set(previousIndex, languageModel2);
            }
            multiAdapter.notifyItemChanged(previousIndex);
        }
        model.setSelected(true);
        ArrayList list3 = (ArrayList) multiAdapter.items;
        if (list3 != null) {
            list3.set(index, model);
        }
        multiAdapter.notifyItemChanged(index);
        ((LanguageActivity) multiAdapter.listener).currentModel = model;
        ((LanguageActivity) multiAdapter.listener).currentIndex = index;
        LanguageModel languageModel3 = model;
        LanguageActivity listenerContext = (LanguageActivity) multiAdapter.listener;
        String languageCode = String.valueOf(languageModel3.getLanguageCode());
        listenerContext.getClass();
        // The prompt is resolved in the chosen language from a copy of the configuration, so the
        // activity's own configuration is left unchanged.
        Locale locale = new Locale(languageCode);
        Configuration configuration = new Configuration(listenerContext.getResources().getConfiguration());
        configuration.setLocale(locale);
        String localizedText = listenerContext.createConfigurationContext(configuration).getResources().getString(R.string.select_app_language);
        Intrinsics.checkNotNullExpressionValue(localizedText, "getString(...)");
        LanguageBinding binding = ((LanguageActivity) multiAdapter.listener).binding;
        if (binding != null) {
            binding.textView.setText(localizedText);
            return;
        } else {
            // Clicking before the binding is set throws here instead of updating the text.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
      }
      case 10: {
        GalleryItemAdapter galleryAdapter = (GalleryItemAdapter) adapter;
        int ignored = AlbumRecyclerCallback.VIEW_TYPE;
        Intrinsics.checkNotNullParameter(galleryAdapter, "this$0");
        ((ArgAction) galleryAdapter.listener).invoke(Integer.valueOf(index));
        return;
      }
      case 11: {
        MultiViewAdapter multiAdapter = (MultiViewAdapter) adapter;
        int ignored = SearchItemViewHolder.VIEW_TYPE;
        Intrinsics.checkNotNullParameter(multiAdapter, "this$0");
        ((ArgAction) multiAdapter.listener).invoke(Integer.valueOf(index));
        return;
      }
      default: {
        PickerAdapter picker = (PickerAdapter) adapter;
        int ignored = SubtitleTrackViewHolder.DEFAULT_PRIORITY;
        Intrinsics.checkNotNullParameter(picker, "this$0");
        // The selection is set and every row redrawn before the callback runs, so the callback
        // sees the new selectedIndex.
        picker.selectedIndex = index;
        picker.notifyDataSetChanged();
        ((NoArgAction) picker.callback).invoke();
        return;
      }
    }
  }
}
