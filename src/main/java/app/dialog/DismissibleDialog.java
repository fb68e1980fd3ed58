package app.dialog;

/**
 * A dialog that DismissClickListener closes (the details dialog's OK button and its header).
 */
public interface DismissibleDialog {
    void dismiss();
}
