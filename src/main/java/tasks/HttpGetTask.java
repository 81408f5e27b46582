package tasks;

import android.os.AsyncTask;

import com.go.util.HttpClient;

/**
 * GET in the background: params[0] the url, params[1] the charset. The result is the body ("" on
 * failure); callers that only need the request sent ignore it.
 */
public class HttpGetTask extends AsyncTask<String, Integer, String> {
	@Override
	protected String doInBackground(String... params) {
		try {
			return new HttpClient().get(params[0], params[1]);
		} catch (Exception e) {
		} catch (Error e) {
		}
		return "";
	}
}
