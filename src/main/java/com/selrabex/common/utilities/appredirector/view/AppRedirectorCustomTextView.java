package com.selrabex.common.utilities.appredirector.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of the app-redirector dialog (dialog_app_redirector): its title and description,
 * which the dialog fills with the redirect's texts.
 */
public class AppRedirectorCustomTextView extends AppCompatTextView {

    public AppRedirectorCustomTextView(@NonNull Context context) {
        super(context);
    }

    public AppRedirectorCustomTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppRedirectorCustomTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
