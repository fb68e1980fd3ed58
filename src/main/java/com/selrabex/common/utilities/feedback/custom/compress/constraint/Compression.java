package com.selrabex.common.utilities.feedback.custom.compress.constraint;

import java.util.ArrayList;
import java.util.List;

/** The constraints of one compression run, applied in the order they were added. */
public final class Compression {
    private final List<Constraint> constraints = new ArrayList<>();

    public final void constraint(Constraint constraint) {
        constraints.add(constraint);
    }

    public final List<Constraint> getConstraints$FeedbackModule_productionRelease() {
        return constraints;
    }
}
