/*
 * Performs a blocking HTTP GET and returns the body as one string decoded with the given charset,
 * or null on failure with the message left in the static errmsg; the body is returned whatever the
 * status code.
 */
package com.solvatra.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class _Http {
	public static String errmsg;
	public static String get(String url, String enc) {
        StringBuffer buffer = null;
		DefaultHttpClient client = null;
		try {
	        buffer = new StringBuffer();
			client = new org.apache.http.impl.client.SystemDefaultHttpClient(); // takes the JVM proxy settings
	        HttpGet httpGet = new HttpGet(url);
	        HttpResponse response = client.execute(httpGet);
	        HttpEntity entity = response.getEntity();
	        InputStream inputStream = entity.getContent();
	        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, enc));
	        String str = null;
	        // readLine strips line endings, so the returned body has its lines joined with no
	        // separator.
	        while ((str = reader.readLine()) != null) {
	            buffer.append(str);
	        }
	        reader.close();
		} catch (Exception e) {
			errmsg = e.getMessage();
			return null;
		} catch (Error e) {
			errmsg = e.getMessage();
			return null;
		} finally {
			// Runs on success and failure alike, releasing the client's connections on each call.
			if (client != null) client.getConnectionManager().shutdown();
		}
        return buffer.toString();
	}

}
