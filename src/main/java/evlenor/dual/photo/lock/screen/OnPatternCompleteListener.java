package evlenor.dual.photo.lock.screen;

/**
 * Callback interface with one no-argument method, run when a pattern is completed.
 */
public interface OnPatternCompleteListener {
    
    void onComplete();

}
