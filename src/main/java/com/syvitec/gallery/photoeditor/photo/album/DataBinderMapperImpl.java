/*
 * Data-binding mapper for this module. It maps the item_language layout to LanguageItemBinding
 * after checking the view's tag. It also returns three other mappers as its dependencies. Any
 * other layout id makes getDataBinder return null.
 */
package com.syvitec.gallery.photoeditor.photo.album;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.binding.BindingMapper;
import app.binding.DataBindingBase;
import app.ui.binding2.LanguageItemBinding;

public class DataBinderMapperImpl extends BindingMapper {
  private static final int LAYOUT_ITEMLANGUAGE = 1;

  /**
   * SparseIntArray.get returns 0 for a missing key, so local layout codes must start at 1 for the
   * positive check in getDataBinder to work.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
  }

  @Override
  public final List<BindingMapper> collectDependencies() {
    ArrayList<BindingMapper> result = new ArrayList<BindingMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selrabex.inshortnews.DataBinderMapperImpl());
    result.add(new com.selrabex.lockscreencompose.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final DataBindingBase getDataBinder(View view, int layoutId) {
    // Only the item_language layout is bound by this module
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The key is the view's layout; any layout but item_language yields 0, and so null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMLANGUAGE: {
          // The tag must match exactly; for example, a view tagged "layout/item_language_1" throws
          // here instead of returning null.
          if ("layout/item_language_0".equals(tag)) {
            return new LanguageItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
}
