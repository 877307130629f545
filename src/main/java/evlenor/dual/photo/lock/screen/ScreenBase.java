/*
 * An abstract base class with no members, extended by DefaultScreen.
 */
package evlenor.dual.photo.lock.screen;

abstract class ScreenBase {
}
