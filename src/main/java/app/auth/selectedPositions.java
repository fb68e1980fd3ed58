package app.auth;

/** Shows the prompt of the given fragment once a delay asked for by its view model is over. */
public final class selectedPositions implements Runnable {
    public final BiometricPromptFragment fragment;

    public selectedPositions(BiometricPromptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showPrompt();
    }
}
