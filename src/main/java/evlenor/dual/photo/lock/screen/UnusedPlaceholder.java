package evlenor.dual.photo.lock.screen;

/**
 * Declares a final class with no fields or methods.
 */
public final  class UnusedPlaceholder {
}
