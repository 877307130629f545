package evlenor.dual.photo.lock.screen;

/**
 * Callback interface with one no-argument method, run when something is triggered.
 */
public interface OnTriggerListener {

    void onTriggered();

}
