package app.factory;

import android.view.ViewGroup;

import com.example.demoapp.caller.helper.CallerDataHelper$Companion;

import app.delegates.AdStateConstants;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class CallerViewState {
    public static final CallerDataHelper$Companion companion = new CallerDataHelper$Companion(null);
    // Lazily creates a default CallerViewState.
    public static final AdStateConstants defaultFactory = LazyKt.lazy(ContentFactory.INSTANCE);
    /**
     * Every field is public and mutable and starts null; nothing in this class assigns them.
     */
    public ViewGroup container;
    public Function0 contentFactory;
    public Function0 placeholderFactory;
    public Function1 transformer;
    public Function4 alignment;
    public Function0 entryFactory;
    public Function0 exitFactory;
    public String label;
    /**
     * Boxed, so null can mean no id.
     */
    public Integer resId;
}
