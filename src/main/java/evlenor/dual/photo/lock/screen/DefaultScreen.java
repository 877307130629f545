/*
 * A final, empty concrete subclass of ScreenBase that adds no members.
 */
package evlenor.dual.photo.lock.screen;

public final class DefaultScreen extends ScreenBase {
}
