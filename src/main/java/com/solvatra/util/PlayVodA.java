/*
 * Plays a video URL from the launching intent in a full-screen, landscape VideoView. While the
 * video prepares, a static Handler reruns a Runnable every second, and each tick takes a _Network
 * speed sample and rewrites a flickering text view with the current speed, the megabytes received
 * and the average rate. onPrepared stops that loop, hides the text, seeks to the saved position,
 * and then starts playback when the position is 0 or pauses when a saved position is non-zero. The
 * position survives recreation under the "Position" key, and isAutoRunning and handler are static,
 * so they are shared across instances.
 */
package com.solvatra.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.solvatra.coop.WeiqitvIntroA;

public class PlayVodA extends Activity {
	VideoView vv;
	/**
	 * Playback position in milliseconds. Zero means a fresh load, which shows the load-time toast
	 * and starts playback in onPrepared.
	 */
	int pos = 0;
	private MediaController mc;
	// Preset
	private String strSpeedTitle;
	private String strSpeedAvgTitle;
	private String strBufferredTitle;
	/**
	 * tmBegin is set in onResume and tmEnd in onPrepared; their difference is the reported load
	 * time.
	 */
	long tmBegin, tmEnd;

	// Periodic speed indicator
	static Handler handler = new Handler();
	/**
	 * Checks the static flag on each tick, so clearing isAutoRunning ends the loop at the next
	 * tick even if a callback is still queued.
	 */
	Runnable runnable = new Runnable() {
		public void run() {
			if (!isAutoRunning) {
				handler.removeCallbacks(runnable);
			} else {
				_Network.speedShot();
				setTv();
				handler.postDelayed(this, 1000);
			}
		}
	};
	static boolean isAutoRunning = false;
	FlickerTextView tv;

	private final String TAG = "$" + "VID";
	boolean prepared;

	/**
	 * Called after preparation. It sizes the view to _Screen.w by _Screen.h, read after
	 * _Screen.init, and centres it in the RelativeLayout.
	 */
	final void resizeVideo() {
		_Screen.init(this);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				_Screen.w, _Screen.h);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		vv.setLayoutParams(lp);
		vv.invalidate();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// requestWindowFeature must run before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.play_vod);

		strSpeedTitle = PlayVodA.this.getString(R.string.msg_speed_net);
		strSpeedAvgTitle = PlayVodA.this
				.getString(R.string.msg_speed_avg);
		strBufferredTitle = PlayVodA.this
				.getString(R.string.msg_buffered);
		tv = (FlickerTextView) findViewById(R.id.tv_speed);

		/* get Vod file name */
		int quality = 1;
		String url = "";
		int duration = 100;
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		if (null == url) {
			url = "";
		}
		quality = intent.getIntExtra("quality", quality);
		duration = intent.getIntExtra("duration", duration);
		// With the default duration of 100, this gives 16 seconds, as traced at the formula below.
		int secondsEst = timeESTLoad(duration, quality);
		tv.setText("Loading ... in EST WIFI 10M " + secondsEst + " seconds");

		if (null == mc) {
			mc = new MediaController(this);
		}

		vv = (VideoView) findViewById(R.id.vv);
		vv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
		vv.setDrawingCacheEnabled(true);
		vv.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				Log.e(TAG, "OnErrorListener: " + what + "," + extra);
				// Returning false leaves the error unhandled, so the view's default error handling
				// and the completion listener still run.
				return false;
			}
		});
		vv.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Back resets the shared received-byte counter. Before preparation ends the
				// process exits; after it, returning false lets the default back handling proceed.
				if (KeyEvent.KEYCODE_BACK == keyCode) {
					Log.d(TAG, "prepared: " + prepared);
					_Network.totalRxBytes = 0;
					if (!prepared) {
						System.exit(0);// Force Exit for prepare period
					}
				}
				return false;
			}
		});
		vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				Log.d(TAG, "onCompletion");
			}
		});
		vv.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				/* close speed indicator */
				stopCheckSpeed();

				/* Start playing */
				tv.stopFlicker();
				tv.setVisibility(View.GONE);
				vv.seekTo(pos);
				if (0 == pos) {
					tmEnd = System.currentTimeMillis();
					// For example, 3250 ms between onResume and preparation shows "Loaded in 3.25
					// seconds."
					Toast.makeText(
							PlayVodA.this,
							"Loaded in " + (tmEnd - tmBegin) / (float) 1000
									+ " seconds.", Toast.LENGTH_LONG).show();
					vv.start();
					prepared = true;
					Log.d(TAG, "prepared");
				} else {
					vv.pause();
					prepared = true;
					Log.d(TAG, "paused");
				}

				/* resize video */
				resizeVideo();
			}

		});
		try {
			vv.requestFocus();
			vv.setMediaController(mc);
			vv.setVideoURI(Uri.parse(url));

			startCheckSpeed();
		} catch (Exception e) {
			Log.e(TAG, "Error " + e.getMessage());
			System.exit(0);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// Captures the position and pauses. onRestoreInstanceState reads it back, so the next
		// onPrepared pauses at that point instead of starting.
		pos = vv.getCurrentPosition();
		savedInstanceState.putInt("Position", pos);
		vv.pause();
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		pos = savedInstanceState.getInt("Position");
		vv.seekTo(pos);
	}

	@Override
	protected void onResume() {
		// The indicator is hidden only after a previous preparation; on resume it is shown again
		// with the loading text, and tmBegin restarts the load timer.
		if (View.GONE == tv.getVisibility()) {
			tv.setVisibility(View.VISIBLE);
			tv.bringToFront();
			tv.setText(getString(R.string.msg_vod_loading));
			tv.startFlicker();
		}
		tmBegin = System.currentTimeMillis();
		BaiduStatWrap.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		BaiduStatWrap.onPause(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The handler is static and outlives this activity, so any pending tick is removed here.
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}

	final void setTv() {
		String strSpeedT = strSpeedTitle;
		// A speed of 51200 formats as "50.00" KB/s, and a totalRxBytes of 3145728 formats as
		// "3.00" MB.
		String strSpeedK = String.format("%.2f", _Network.speed / (float) 1024),
				strBufferred = String.format("%.2f", _Network.totalRxBytes
						/ (float) 1024 / (float) 1024);

		// Compares speed in KB/s with WeiqitvIntroA.speed_valve_min; below it, the text turns red
		// and the slow label replaces the speed title.
		if ((_Network.speed / (float) 1024) < WeiqitvIntroA.speed_valve_min) { // Kbytes
			FlickerTextView.color = Color.RED;
			strSpeedT = getString(R.string.msg_speed_slow);
		} else {
			FlickerTextView.color = Color.GREEN;
		}

		String strSpeedAvg = "";
		try {
			// Average MB/s is megabytes received times 1000 over the milliseconds since
			// _Network.startTimeStamp. For example, 3 MB over 6000 ms gives "0.50". On failure the
			// value stays empty.
			strSpeedAvg = String
					.format("%.2f",
							(_Network.totalRxBytes / (float) 1024 / (float) 1024)
									* 1000
									/ (float) (System.currentTimeMillis() - _Network.startTimeStamp)); // Mbytes
		} catch (Exception ex) {
		}

		tv.setText(strSpeedT
				+ strSpeedK
				+ " KB/s, "
				+ strBufferredTitle
				+ strBufferred
				+ " MB"
				+ ", "
				+ strSpeedAvgTitle
				+ strSpeedAvg
				+ " MB/s"
		);
	}

	private void startCheckSpeed() {
		// The first tick runs after 500 ms and later ticks every 1000 ms. The flag and the speed
		// baseline are set on this thread before that first tick can run.
		handler.postDelayed(runnable, 500);
		isAutoRunning = true;
		_Network.initSpeedShot();
	}

	/**
	 * Estimates the loading time from the duration.
	 * 
	 * @param duration
	 * @param quality
	 * @return The number of seconds
	 */
	private int timeESTLoad(int duration, int quality) {
		// 0.1215 * 100 + 3.3247 = 15.4747, which truncates to 15, and adding 1 gives 16.
		return (int) (0.1215 * duration + 3.3247) + 1;
	}

	final void stopCheckSpeed() {
		try {
			// The flag check lets repeated calls, such as from onPrepared, do nothing after the
			// first.
			if (isAutoRunning) {
				handler.removeCallbacks(runnable);
				isAutoRunning = false;
			}
		} catch (Exception ex) {
		} catch (Error ex) {
		}
	}
}
