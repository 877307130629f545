package evlenor.dual.photo.lock.screen;

/**
 * Represents the way the pattern view will be displayed
 */
public enum PatternDisplayMode {

    /**
     * The pattern drawn is correct
     */
    Correct,

    /**
     * Animate the pattern
     */
    Animate,

    /**
     * The pattern is wrong
     */
    Wrong
}
