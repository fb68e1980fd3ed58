package app.album;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.syvitec.gallery.photoeditor.photo.album.R;

/**
 * The binding of an included banner slot (SettingsBinding.bannerSlot, NewsListBinding,
 * NewsSectionBinding): the slot's RelativeLayout (root), shown or hidden as the banner loads or
 * fails, and the FrameLayout the banner goes in (adFrame, id fl_ad).
 */
public final class BannerSlotBinding {
    public RelativeLayout root;
    public FrameLayout adFrame;

    public BannerSlotBinding() {
    }

    public static BannerSlotBinding bind(View view) {
        BannerSlotBinding binding = new BannerSlotBinding();
        binding.root = (RelativeLayout) view;
        binding.adFrame = view.findViewById(R.id.fl_ad);
        return binding;
    }
}
