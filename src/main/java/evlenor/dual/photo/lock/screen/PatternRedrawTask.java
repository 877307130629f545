package evlenor.dual.photo.lock.screen;

/**
 * Runnable that calls back into the pattern view.
 */

class PatternRedrawTask implements Runnable {
	final PatternView view;

    PatternRedrawTask(PatternView patternView) {
		view = patternView;
	}

	/**
	 * Does no work itself; everything happens in redrawPattern.
	 */
	@Override
	public void run() {
    	view.redrawPattern();
    }
}
