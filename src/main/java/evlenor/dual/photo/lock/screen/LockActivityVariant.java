package evlenor.dual.photo.lock.screen;

/**
 * Declares a final subclass of ScreenBase that adds no members of its own.
 */
public final  class LockActivityVariant extends ScreenBase {
}
