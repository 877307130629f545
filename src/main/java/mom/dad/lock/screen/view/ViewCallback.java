package mom.dad.lock.screen.view;

/**
 * Told by a PhotoImageView each time the user moves its picture.
 */
public interface ViewCallback {

    void onImageMoved();
}
