package app.panel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * One tool panel of the photo editor as its open/close steps see it: the panel's root (container,
 * panelLayout) and the views of that panel that those steps hide, tint or reset.
 */
public final class EditPanel {
    public final View container;
    public final View panelLayout;
    public TextView headerText;
    public View recyclerView;
    public View toolsView;
    public View sliderView;
    public View optionsLayout;
    public View paletteView;
    public View previewCard;
    public ImageView colorPickIcon;
    public ImageView pickerIcon;
    public BottomNavigationView bottomNavigation;
    public View shimmerLayout;

    public EditPanel(View root) {
        this.container = root;
        this.panelLayout = root;
    }
}
