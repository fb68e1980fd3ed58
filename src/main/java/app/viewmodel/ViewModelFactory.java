package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

/**
 * The process-wide Application view-model factory: view models with an (Application) constructor
 * (ReminderViewModel) are built with the app. Callers create it on first use and keep it in
 * {@link #instance}.
 */
public class ViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public static ViewModelFactory instance;

    public ViewModelFactory(Application application) {
        super(application);
    }
}
