package com.example.demoapp.caller.helper;

import app.factory.CallerViewState;

/**
 * Accessor of the caller screens' configuration: one CallerViewState per process, made on first use.
 */
public final class CallerDataHelper$Companion {
    public CallerDataHelper$Companion(Object marker) {
    }

    public final CallerViewState with() {
        return (CallerViewState) CallerViewState.defaultFactory.getValue();
    }
}
