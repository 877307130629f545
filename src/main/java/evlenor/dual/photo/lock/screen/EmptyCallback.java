/*
 * Implements ViewCallback with an empty onImageMoved, so image moves trigger no action on the
 * photo screen.
 */
package evlenor.dual.photo.lock.screen;

import mom.dad.lock.screen.view.ViewCallback;

class EmptyCallback implements ViewCallback {

    final Couple_Photo photoScreen;

    EmptyCallback(Couple_Photo photo) {
        this.photoScreen = photo;
    }

    @Override
    public void onImageMoved() {
    }
}
