/*
 * Holds static MediaPlayer instances for effect sounds and for a looping background track. init
 * builds them once from the application context, gives each one an error listener that retries
 * prepareAsync, and then scales all volumes to the system music level. destroy resets and releases
 * them and clears inited, so init can build them again. play starts an effect only when canPlay
 * finds sounds enabled and none of the six effect players busy, so an overlapping effect is
 * dropped rather than queued. The background source is chosen from the "bgmusic" preference.
 */
package com.solvatra.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnErrorListener;
import android.util.Log;

import com.solvatra.weiqi.R;

public class Sounds {
	public static boolean inited = false;
	public static MediaPlayer mpBg;
	public static MediaPlayer mpPlay = null;
	public static MediaPlayer mpLeaf = null;
	public static MediaPlayer mpBranchOrComment = null;
	/**
	 * Three capture players are built from take1, take2 and take3, and canPlay checks each of
	 * them.
	 */
	public static MediaPlayer[] mpCapture = new MediaPlayer[3];
	public static MediaPlayer mpYear;

	/**
	 * init reads this to create mpYear, so it has to be assigned before init runs.
	 */
	public static int resYear;

	public static boolean isSilent = false;

	// 0 means silent, any other value enables sounds
	public static void setSilent(int isSilent) {
		if (isSilent == 0)
			Sounds.isSilent = true;
		else
			Sounds.isSilent = false;
	}

	public static boolean canPlay() {
		boolean can = true;
		try {
			// mpBg and mpYear are not checked, so background music never blocks an effect. A
			// player that is still null, as before init, throws here, and the catch answers false.
			if (isSilent || 
					mpPlay.isPlaying() ||
					mpLeaf.isPlaying() ||
					mpBranchOrComment.isPlaying() ||
					mpCapture[0].isPlaying() ||
					mpCapture[1].isPlaying() ||
					mpCapture[2].isPlaying())
				can = false;
		} catch (Exception | Error e) {
			can = false;
		}
		return can;
	}

	public static void destroy() {
		try {
			destroyMp(mpPlay);
			destroyMp(mpLeaf);
			destroyMp(mpBranchOrComment);
			destroyMp(mpCapture[0]);
			destroyMp(mpCapture[1]);
			destroyMp(mpCapture[2]);
			destroyMp(mpBg);
			destroyMp(mpYear);
			inited = false;
			Log.e("$AD Sounds", "destroy");
		} catch (Exception | Error e) {
		}
	}

	/**
	 * A null player throws; the exception is ignored, so destroy goes on with the remaining
	 * players.
	 */
	private static void destroyMp(MediaPlayer mp) {
		try {
			mp.reset();
			mp.release();
		} catch (Exception | Error e) {
		}
	}

	/**
	 * inited stops repeated calls from rebuilding the players and turns false again only in
	 * destroy. It is still false at the setPlaySound call, so setPlaySound skips setVolumes;
	 * volumes are set once at the end, when every player exists.
	 */
	public static void init(Context context) {
		if (inited == false)
			try {
				Context appContext = context.getApplicationContext();

				setPlaySound(appContext, R.raw.play1);

				// A player left from an earlier init is released before its replacement is
				// created.
				if (mpLeaf != null)
					mpLeaf.release();
				mpLeaf = MediaPlayer.create(appContext, R.raw.leaf);
				mpLeaf.setOnErrorListener(new OnErrorListener() {
					@Override
					public boolean onError(MediaPlayer mp, int what, int extra) {
						try {
							// On a playback error the player is prepared again asynchronously, and
							// any failure of that call is ignored.
							mpLeaf.prepareAsync();
						} catch (Exception | Error e) {
						} // 啓動失敗
						return false; // falseの場合はリスナーOnCompletionListenerが呼ばれる。trueは呼ばれない
					}
				});

				if (mpBranchOrComment != null)
					mpBranchOrComment.release();
				mpBranchOrComment = MediaPlayer.create(appContext, R.raw.remark);
				mpBranchOrComment
						.setOnErrorListener(new OnErrorListener() {
							@Override
							public boolean onError(MediaPlayer mp, int what,
									int extra) {
								try {
									mpBranchOrComment.prepareAsync();
								} catch (Exception | Error e) {
								} // 啓動失敗
								return false; // falseの場合はリスナーOnCompletionListenerが呼ばれる。trueは呼ばれない
							}
						});

				if (mpCapture[0] != null)
					mpCapture[0].release();
				mpCapture[0] = MediaPlayer.create(appContext, R.raw.take1);
				mpCapture[0].setOnErrorListener(new OnErrorListener() {
					@Override
					public boolean onError(MediaPlayer mp, int what, int extra) {
						try {
							mpCapture[0].prepareAsync();
						} catch (Exception | Error e) {
						}
						return false;
					}
				});

				if (mpCapture[1] != null)
					mpCapture[1].release();
				mpCapture[1] = MediaPlayer.create(appContext, R.raw.take2);
				mpCapture[1].setOnErrorListener(new OnErrorListener() {
					@Override
					public boolean onError(MediaPlayer mp, int what, int extra) {
						try {
							mpCapture[1].prepareAsync();
						} catch (Exception | Error e) {
						}
						return false;
					}
				});

				if (mpCapture[2] != null)
					mpCapture[2].release();
				mpCapture[2] = MediaPlayer.create(appContext, R.raw.take3);
				mpCapture[2].setOnErrorListener(new OnErrorListener() {
					@Override
					public boolean onError(MediaPlayer mp, int what, int extra) {
						try {
							mpCapture[2].prepareAsync();
						} catch (Exception | Error e) {
						}
						return false;
					}
				});

				setMpBg(appContext);

				if (mpYear != null)
					mpYear.release();
				mpYear = MediaPlayer.create(appContext, resYear);
				mpYear.setOnErrorListener(new OnErrorListener() {
					@Override
					public boolean onError(MediaPlayer mp, int what, int extra) {
						try {
							mpYear.prepareAsync();
						} catch (Exception | Error e) {
						} // 啓動失敗
						return false; // falseの場合はリスナーOnCompletionListenerが呼ばれる。trueは呼ばれない
					}
				});

				// setVolumes sets seven players in order, so a null player throws and the players
				// after it keep their volumes.
				setVolumes();

				// This is reached only if no step above threw; otherwise inited stays false and
				// the next init call redoes every step.
				inited = true;
				Log.i("$AD Sounds", "init");
			} catch (Exception | Error e) {
			}
	}

	public static void play(MediaPlayer mp) {
		try {
			if (canPlay())
				mp.start();
		} catch (Exception | Error e) {
		}
	}

	public static void playBgMusic() {
		try {
			// It needs init to have finished and the track to be idle, so repeated calls do not
			// restart the track.
			if (inited && mpBg != null && !mpBg.isPlaying())
				mpBg.start();
		} catch (Exception | Error e) {
		}
	}

	public static void playYear() {
		play(mpYear);
	}

	public static void setMpBg(Context context) {
		try {
			SpMan smDr = new SpMan(context, "droidweiqi");
			SpMan smG = new SpMan(context, "goods2use");
			// "none" drops the background player, "default" uses the bundled gsls resource, and
			// any other string is taken as a data source path. The "music" flag in goods2use is
			// set to true only in that last case.
			String bgmusic = smDr.getString("bgmusic", "none");
			if (bgmusic.equals("none")) {
				destroyMp(mpBg);
				smG.putBoolean("music", false);
			} else if (bgmusic.equals("default")) {
				setMpBg(context, R.raw.gsls);
				smG.putBoolean("music", false);
			} else {
				setMpBg(bgmusic);
				smG.putBoolean("music", true);
			}
		} catch (Exception | Error e) {
		}
	}

	private static void setMpBg(Context context, int id) {
		if (mpBg != null)
			mpBg.release();
		mpBg = MediaPlayer.create(context, R.raw.gsls);
		mpBg.setOnErrorListener(new OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				try {
					mpBg.prepareAsync();
				} catch (Exception | Error e) {
				} // 啓動失敗
				return false; // falseの場合はリスナーOnCompletionListenerが呼ばれる。trueは呼ばれない
			}
		});
		// The background track repeats until it is stopped or released.
		mpBg.setLooping(true);
	}

	private static void setMpBg(String path) {
		if (mpBg != null)
			mpBg.release();
		mpBg = new MediaPlayer();
		try {
			mpBg.setDataSource(path);
			// The player is prepared synchronously. If the path cannot be opened, the exception is
			// ignored and the player is left unprepared.
			mpBg.prepare();
		} catch (Exception e) {
		}
		mpBg.setOnErrorListener(new OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				try {
					mpBg.prepareAsync();
				} catch (Exception | Error e) {
				} // 啓動失敗
				return false; // falseの場合はリスナーOnCompletionListenerが呼ばれる。trueは呼ばれない
			}
		});
		mpBg.setLooping(true);
	}

	/**
	 * This can be called after init to swap the mpPlay sound, and volumes are then applied again
	 * because inited is already true.
	 */
	public static void setPlaySound(Context context, int res) {
		try {
			Context appContext = context.getApplicationContext();
			if (mpPlay != null)
				mpPlay.release();
			mpPlay = MediaPlayer.create(appContext, res);
			mpPlay.setOnErrorListener(new OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					try {
						mpPlay.prepareAsync();
					} catch (Exception | Error e) {
					} // 啓動失敗
					return false; // falseの場合はリスナーOnCompletionListenerが呼ばれる。trueは呼ばれない
				}
			});
			if (inited)
				setVolumes();
		} catch (Exception | Error e) {
		}
	}

	public static void setVolumes() {
		try {
			int v = AudioMan.audio.getStreamVolume(AudioManager.STREAM_MUSIC), mv = AudioMan.audio
					.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Player volumes are set from the system music volume on every call. For example,
			// volume 6 of max 15 gives 0.4 on both channels.
			AudioMan.volume = v;
			// The cached maximum is replaced only when the system value differs from it.
			if (mv != AudioMan.maxVolume)
				AudioMan.maxVolume = mv;
			float nv = (float) AudioMan.volume / (float) AudioMan.maxVolume;
			mpPlay.setVolume(nv, nv);
			mpLeaf.setVolume(nv, nv);
			mpBranchOrComment.setVolume(nv, nv);
			mpCapture[0].setVolume(nv, nv);
			mpCapture[1].setVolume(nv, nv);
			mpCapture[2].setVolume(nv, nv);
			// mpYear is not adjusted here.
			mpBg.setVolume(nv, nv);
		} catch (Exception | Error e) {
		}
	}

	public static void beep() {
		// Like warn, it goes through play, so no sound plays while muted or while another effect
		// is playing.
		play(mpLeaf);
	}

	public static void warn() {
		play(mpBranchOrComment);
	}
}
