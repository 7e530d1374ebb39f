/*
 * A single process-wide handler that places itself in front of whatever default handler existed
 * when init ran. init must run with a usable context before any crash, because the notice is shown
 * with that context. On a crash, the handler logs the exception, shows a toast from a thread of
 * its own, sleeps NOTICE_MILLIS, and then delegates to the stored handler.
 */
package org.cocos2dx.games;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

/**
 * Installed as the default uncaught-exception handler: it logs the crash, tells the player, and
 * then hands the exception on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final String TAG = "CrashHandler";
	// Time for the player to see the notice before the earlier handler ends the process.
	private static final long NOTICE_MILLIS = 2000;
	/**
	 * Created eagerly, so getInstance always returns this one object.
	 */
	private static final CrashHandler instance = new CrashHandler();
	/**
	 * Stays null when no default handler existed. A crash then ends after the notice with nothing
	 * further called by this class.
	 */
	private Thread.UncaughtExceptionHandler mDefaultHandler;
	private Context mContext;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	public void init(Context context) {
		// Assigned before the check, so a repeated init still switches to the newer context.
		mContext = context;
		// A second init must not keep this handler as the earlier one.
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e(TAG, "uncaught exception in " + thread.getName(), ex);
		// The crashed thread may have no looper, so the notice gets a thread of its own.
		Thread notice = new Thread() {
			@Override
			public void run() {
				// A Toast needs a looper on the thread that shows it. Looper.loop never returns,
				// which is why the thread is a daemon and cannot keep the process alive.
				Looper.prepare();
				Toast.makeText(mContext, R.string.cc2dx_games_notice_exception, Toast.LENGTH_LONG).show();
				Looper.loop();
			}
		};
		notice.setDaemon(true);
		notice.start();
		try {
			Thread.sleep(NOTICE_MILLIS);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so the earlier handler can still see the interruption.
			Thread.currentThread().interrupt();
		}
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}
}
