package com.selrabex.common.utilities.feedback.custom.compress.constraint;

import java.io.File;

/** One rule a compressed image must meet; satisfy is applied until isSatisfied holds. */
public interface Constraint {
    boolean isSatisfied(File imageFile);

    File satisfy(File imageFile);
}
