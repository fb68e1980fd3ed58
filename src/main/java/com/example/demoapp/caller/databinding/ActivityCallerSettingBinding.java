/*
 * Looks up every view of activity_caller_setting once, in the private constructor, and exposes
 * them as public fields that CallerSettingActivity wires to its listeners and fills from the
 * preferences.
 */
package com.example.demoapp.caller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.syvitec.gallery.photoeditor.photo.album.R;

/**
 * View binding of activity_caller_setting (CallerSettingActivity).
 */
public final class ActivityCallerSettingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageView backButton;
    public final View callOptionRow;
    public final View missCallRow;
    public final AppCompatCheckBox missCallCheckBox;
    public final View completedCallRow;
    public final AppCompatCheckBox completedCallCheckBox;
    public final View noAnswerCallRow;
    public final AppCompatCheckBox noAnswerCallCheckBox;
    public final View unknownCallRow;
    public final AppCompatCheckBox unknownCallCheckBox;
    public final View reminderRow;
    public final AppCompatCheckBox reminderCheckBox;
    public final View themeRow;
    public final TextView themeModeText;
    public final View permissionRow;

    private ActivityCallerSettingBinding(View root) {
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        rootView = (LinearLayout) root;
        // findViewById returns null for an id that is not in the layout, so a field can end up
        // null without any error here; the back button, theme and permission fields are named
        // differently from their ids.
        backButton = root.findViewById(R.id.callerSettingBack);
        callOptionRow = root.findViewById(R.id.callOptionRow);
        missCallRow = root.findViewById(R.id.missCallRow);
        missCallCheckBox = root.findViewById(R.id.missCallCheckBox);
        completedCallRow = root.findViewById(R.id.completedCallRow);
        completedCallCheckBox = root.findViewById(R.id.completedCallCheckBox);
        noAnswerCallRow = root.findViewById(R.id.noAnswerCallRow);
        noAnswerCallCheckBox = root.findViewById(R.id.noAnswerCallCheckBox);
        unknownCallRow = root.findViewById(R.id.unknownCallRow);
        unknownCallCheckBox = root.findViewById(R.id.unknownCallCheckBox);
        reminderRow = root.findViewById(R.id.reminderRow);
        reminderCheckBox = root.findViewById(R.id.reminderCheckBox);
        themeRow = root.findViewById(R.id.callerThemeRow);
        themeModeText = root.findViewById(R.id.callerThemeModeText);
        permissionRow = root.findViewById(R.id.callerPermissionRow);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCallerSettingBinding inflate(LayoutInflater inflater) {
        // The only way to build this binding; the view is inflated with no parent and not
        // attached, so it gets its place only when the caller passes getRoot to setContentView.
        return new ActivityCallerSettingBinding(inflater.inflate(R.layout.activity_caller_setting, null, false));
    }
}
