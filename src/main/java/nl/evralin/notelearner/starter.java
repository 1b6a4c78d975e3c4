/*
 * An Android service module that no client can bind to, since onBind returns null.
 */
package nl.evralin.notelearner;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The starter service module. No other module calls any of its members.
 */
public class starter extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
