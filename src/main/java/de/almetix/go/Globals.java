/*
 * Static fields shared across the app, plus AppInfo holding the app name and version.
 */
package de.almetix.go;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;

final class Globals {

	static String _externalInputPathFileName;
	static String _autoSaveGamePathFileName;
	
	static Handler _mainHandler;
	static MainActivity _mainActivity;
	static View _scoreView;
	static BoardView _boardView;
	static AppInfo _appInfo;
	static Gtp _gtp;
	static Resources _resources;

	static final class AppInfo {

		String _appName;
		String _appVersion;
		
		
		/**
		 * Reads the name and version from the package manager, which needs _mainActivity to be set
		 * first, then overwrites both with fixed values; on any exception the same fixed values
		 * are used.
		 */
		AppInfo() {
			try {
				PackageManager pm = Globals._mainActivity.getPackageManager();
				PackageInfo packageInfo =
					pm.getPackageInfo(MainActivity._PACKAGE_NAME, 0);
				_appName =
					packageInfo.applicationInfo.loadLabel(pm).toString();
				_appVersion = packageInfo.versionName;
				_appName = "com.example.weiqi.ai";
				_appVersion = "1.0";
			} catch (Exception e) {
				_appName = "com.example.weiqi.ai";
				_appVersion = "1.0";
			}
		}
	}
}
