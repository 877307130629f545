package mom.dad.lock.screen.view;

/**
 * Runs the shine animation of a SlideUnlockView: one step every 50 ms while the view is attached
 * (posts to a detached view wait until it is attached again).
 */
public class SlideController implements Runnable {

    private SlideUnlockView slideView;

    public void attachSlideView(SlideUnlockView view) {
        slideView = view;
        view.post(this);
    }

    @Override
    public void run() {
        slideView.advanceShine();
        slideView.postDelayed(this, 50);
    }
}
