package app.handler;

import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.navigation.NavigationBarView;

/**
 * A screen's handler of its activity results (the picked sticker) and of its bottom navigation's
 * item choices (onMenuItemClick).
 */
public interface ResultCallback extends ActivityResultCallback<Object>,
        NavigationBarView.OnItemSelectedListener {

    boolean onMenuItemClick(MenuItem item);

    @Override
    default boolean onNavigationItemSelected(MenuItem item) {
        return onMenuItemClick(item);
    }
}
