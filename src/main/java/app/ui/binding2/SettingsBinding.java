/*
 * Holds the views of a settings screen in twenty-six final fields set by the constructor, plus
 * three mutable View fields the constructor leaves unset. The final fields cover row layouts,
 * icons, a card, a divider, a switch, a name selector, a banner slot binding and a toolbar
 * binding. Callers reach rows and controls directly through these fields; the class attaches no
 * listeners and reads no widget state.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.card.MaterialCardView;

import app.album.BannerSlotBinding;
import app.binding2.EditorToolbarBinding;
import app.names.NameSelector;

public final class SettingsBinding {
    public final LinearLayoutCompat rootLayout;
    public final NameSelector headerItem;
    public final LinearLayoutCompat rowLayout;
    public final AppCompatImageView iconImage;
    public final MaterialCardView cardView;
    public final View dividerView;
    /**
     * The checked state lives on the widget itself; this class neither reads nor stores it.
     */
    public final SwitchCompat toggleSwitch;
    public final LinearLayoutCompat itemLayout;
    public final LinearLayoutCompat textLayout;
    public final AppCompatImageView arrowImage;
    public final LinearLayoutCompat ctaLayout;
    public final LinearLayoutCompat badgeLayout;
    public final LinearLayoutCompat groupLayout;
    public final AppCompatImageView checkImage;
    public final LinearLayoutCompat footerLayout;
    public final LinearLayoutCompat innerLayout;
    public final LinearLayoutCompat actionLayout;
    public final LinearLayoutCompat bottomLayout;
    /**
     * A nested binding object rather than a view; its views are reached through its own fields.
     */
    public final BannerSlotBinding bannerSlot;
    public final AppCompatImageView logoImage;
    public final AppCompatImageView badgeImage;
    public final AppCompatImageView shareImage;
    public final LinearLayoutCompat contentRow;
    public final LinearLayoutCompat extraLayout;
    public final LinearLayoutCompat tailLayout;
    /**
     * Typed as a toolbar binding rather than a View, so the toolbar's views are reached through
     * its fields.
     */
    public final EditorToolbarBinding holderView;
    /** The caller-settings row's subtitle, red dot and arrow, bound by SettingActivity. */
    public View callerSettingSubtitle;
    /**
     * Like callerSettingSubtitle, this field and icBackArrowCallSetting are not final and are
     * never set by the constructor, so each reads null until something assigns it.
     */
    public View callSettingsRedDot;
    public View icBackArrowCallSetting;

    /**
     * Takes twenty-seven positional arguments, fourteen of them LinearLayoutCompat and six
     * AppCompatImageView. A swap within either group still compiles yet binds the wrong view, so
     * keep the argument order in step with the field list.
     */
    public SettingsBinding(RelativeLayout root, LinearLayoutCompat rootLayout, NameSelector headerItem, LinearLayoutCompat rowLayout, AppCompatImageView iconImage, MaterialCardView cardView, View dividerView, SwitchCompat toggleSwitch, LinearLayoutCompat itemLayout, LinearLayoutCompat textLayout, AppCompatImageView arrowImage, LinearLayoutCompat ctaLayout, LinearLayoutCompat badgeLayout, LinearLayoutCompat groupLayout, AppCompatImageView checkImage, LinearLayoutCompat footerLayout, LinearLayoutCompat innerLayout, LinearLayoutCompat actionLayout, LinearLayoutCompat bottomLayout, BannerSlotBinding bannerSlot, AppCompatImageView logoImage, AppCompatImageView badgeImage, AppCompatImageView shareImage, LinearLayoutCompat contentRow, LinearLayoutCompat extraLayout, LinearLayoutCompat tailLayout, EditorToolbarBinding holderView) {
        this.rootLayout = rootLayout;
        this.headerItem = headerItem;
        this.rowLayout = rowLayout;
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.dividerView = dividerView;
        this.toggleSwitch = toggleSwitch;
        this.itemLayout = itemLayout;
        this.textLayout = textLayout;
        this.arrowImage = arrowImage;
        this.ctaLayout = ctaLayout;
        this.badgeLayout = badgeLayout;
        this.groupLayout = groupLayout;
        this.checkImage = checkImage;
        this.footerLayout = footerLayout;
        this.innerLayout = innerLayout;
        this.actionLayout = actionLayout;
        this.bottomLayout = bottomLayout;
        this.bannerSlot = bannerSlot;
        this.logoImage = logoImage;
        this.badgeImage = badgeImage;
        this.shareImage = shareImage;
        this.contentRow = contentRow;
        this.extraLayout = extraLayout;
        this.tailLayout = tailLayout;
        this.holderView = holderView;
    }
}
