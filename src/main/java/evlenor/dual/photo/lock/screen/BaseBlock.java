/*
 * Declares an abstract base class with no members, extended by both lock block variants.
 */
package evlenor.dual.photo.lock.screen;

abstract class BaseBlock {
}
