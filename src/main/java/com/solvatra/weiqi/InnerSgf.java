/*
 * Resolves an album's ls.info file. It returns the asset path if the assets contain the file, else
 * an absolute path under the app's files directory if the file exists there, else "". Null is
 * returned if an exception escapes the outer steps, e.g. for a null album_path.
 */
package com.solvatra.weiqi;

import android.content.Context;

import java.io.File;
import java.io.InputStream;

public class InnerSgf
{
	/** 先找assets中的ls.info, 再找应用files目录下的; 都没有则返回"". */
	public static String      getLsInfoPath(Context context, String album_path)
	{
		String ret= null;
		try {
			String path= album_path.replace("//", "/");
			InputStream stream= null;
			try {
				stream= context.getResources().getAssets().
						open(path+ File.separator+ "ls.info");
			}catch(Exception e) {
		    }
			catch(Error e) {}
			// The asset is opened only to test that it exists, and the stream is closed at once.
			if(stream!=null)
			{
				stream.close();
				ret= path+ File.separator+ "ls.info";
			}
			else
			{
				String filesDir= context.getFilesDir().getAbsolutePath();
				String dir= filesDir+ File.separator+ path;
				ret= !new File(dir+ File.separator+ "ls.info").exists()? "":
					filesDir+ File.separator+ path+ File.separator+ "ls.info";
			}
		}catch(Exception e) {
	    }
		catch(Error e) {}
		return ret;    }
}
