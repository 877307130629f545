package evlenor.dual.photo.lock.screen;

/**
 * Callback interface with one no-argument method, run when a passcode changes.
 */
public interface OnPasscodeChangeListener {
    void onChanged();
}
