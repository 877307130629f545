package evlenor.dual.photo.lock.screen;

/**
 * Callback interface with one no-argument method, run when an animation ends.
 */
public interface OnAnimationEndListener {

    void onAnimationEnd();
}
