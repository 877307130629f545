/*
 * Binder that carries a LockService reference and hands it back from getService, so an in-process
 * holder of this binder can reach the service object.
 */
package evlenor.dual.photo.lock.screen;

import android.os.Binder;

public class LocalBinder extends Binder {
    final LockService service;

    public LocalBinder(LockService lockService) {
		service = lockService;
	}

	public LockService getService() {
        return service;
    }
}
