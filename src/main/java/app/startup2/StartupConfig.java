package app.startup2;

import app.viewmodel2.MainViewModel;

import androidx.lifecycle.MutableLiveData;

public final class StartupConfig extends MainViewModel {

    /**
     * Adds no fields; all state comes from MainViewModel.
     */
    public StartupConfig() {
        // The instance is created but not kept
        new MutableLiveData(Boolean.FALSE);
    }
}
