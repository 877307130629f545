package evlenor.dual.photo.lock.screen;

/**
 * Final subclass of BaseBlock that adds no members of its own.
 */
public final class LockBlockVariantA extends BaseBlock {
}
