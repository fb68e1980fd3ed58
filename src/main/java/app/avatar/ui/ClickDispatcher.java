package app.avatar.ui;

import android.view.View;

import com.selvenor.model.Model;
import com.selvenor.model.WelraTroCategoryResponse;

import app.ai.avatar.adapter.AvatarPackAdapter;

/**
 * A banner's tap in the avatar pack list: kind 1 a position banner, the two-argument form the top
 * banner. The banner goes to the adapter's item listener (WelraTroClickHandler), as a row's tap.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final AvatarPackAdapter adapter;
    public final Model banner;

    public ClickDispatcher(int kind, AvatarPackAdapter adapter, WelraTroCategoryResponse.PositionBanner banner) {
        this.kind = kind;
        this.adapter = adapter;
        this.banner = banner;
    }

    public ClickDispatcher(WelraTroCategoryResponse.TopBanner banner, AvatarPackAdapter adapter) {
        this.kind = 0;
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.invoke(this.banner);
    }
}
