package ad;

import android.os.AsyncTask;

import com.go.util.HttpClient;

/**
 * Sends one ad-log request (UserStat.logAct) in the background; the reply is not used.
 */
public class LogActTask extends AsyncTask<String, Integer, String> {
	@Override
	protected String doInBackground(String... urls) {
		try {
			return new HttpClient().get(urls[0], "UTF-8");
		} catch (Exception e) {
		} catch (Error e) {
		}
		return "";
	}
}
