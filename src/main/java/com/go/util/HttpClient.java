/*
 * Fetches HTTP responses as strings. The static request opens an HTTPS connection and returns the
 * joined body lines, or the stack trace text when anything fails. Instance methods share a cookie
 * map: applyCookies sends it with each request, and extractCharset, used by the auto-charset
 * methods, picks UTF-8 from Content-Type and stores Set-Cookie values. readStream or
 * readStreamWithLeadingNewline then decodes the body. Every instance method uses the same 5 s
 * connect and 30 s read timeouts and disables caching.
 */
package com.go.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

public class HttpClient {
	String tag = "u_HR";

	/**
	 * debug
	 */
	private boolean debug = false;
	/**
	 * When false, no Cookie header is sent and Set-Cookie headers are not stored; getCookies and
	 * setCookies still work on the map.
	 */
	private boolean useCookies = true;
	private Map<String, String> cookies = new HashMap<String, String>();

	/**
	 * Any non-empty charset selects UTF-8 decoding, and an empty one uses the platform default.
	 * Each line gets a trailing "\n", so lines a and b give "a\nb\n".
	 */
	private static String readStream(InputStream is, String charset)
			throws IOException {
		StringBuilder sb = new StringBuilder();
		BufferedReader reader;
		if (charset.length() > 0) {
			reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
		} else {
			reader = new BufferedReader(new InputStreamReader(is));
		}
		String line = null;
		while ((line = reader.readLine()) != null) {
			sb.append(line).append("\n");
		}
		reader.close();
		return sb.toString();
	}

	/**
	 * The cast makes a non-HTTPS URL throw inside the try, so that case also comes back as stack
	 * trace text. Lines are joined with no separator.
	 */
	public static String request(String urlStr, String method, String param,
			String charset) {
		try {
			URL url = new URL(urlStr);
			HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(30000);
			conn.setUseCaches(false);
			conn.setRequestMethod(method);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-type",
					"application/x-www-form-urlencoded");
			// Only POST writes param; for other methods doOutput is still set, but nothing is
			// sent.
			if (method.equals("POST")) {
				OutputStreamWriter out = new OutputStreamWriter(
						conn.getOutputStream());
				out.write(param);
				out.close();
			}
			StringBuffer temp = new StringBuffer();
			BufferedReader in = new BufferedReader(new InputStreamReader(
					conn.getInputStream(), charset));
			String str = null;
			while ((str = in.readLine()) != null) {
				temp.append(str);
			}
			in.close();
			return temp.toString();
		} catch (Exception e) {
			return MiscUtils.stackTraceToString(e);
		} catch (Error e) {
			return MiscUtils.stackTraceToString(e);
		}
	}

	/**
	 * 方法执行时 HTTP头的Content部分将会被解析成charset
	 */
	private String extractCharset(HttpURLConnection huc) {
		String charsetString = "";
		int td = 1;
		while (true) {
			String HTTPHeaderKey = huc.getHeaderFieldKey(td);
			String HTTPHeaderValue = huc.getHeaderField(td++);
			if (HTTPHeaderKey == null) {
				break;
			}
			// 下方可以扩展Header识别
			// 例如 如果设计Content-Encoding的比较到gzip那么给inputStream套一个gzip
			if (HTTPHeaderKey.equalsIgnoreCase("Content-Type")) {
				if (HTTPHeaderValue.toLowerCase(Locale.ENGLISH).indexOf("utf-8") >= 0) {
					charsetString = "UTF-8";
				}
			}
			if (useCookies) {
				if (HTTPHeaderKey.equalsIgnoreCase("Set-Cookie")) {
					// 没有属性部分时整个值就是cookie
					int attributesStart = HTTPHeaderValue.indexOf(";");
					String cookie = attributesStart >= 0 ? HTTPHeaderValue
							.substring(0, attributesStart) : HTTPHeaderValue;
					int equalSignPosition = cookie.indexOf('=');
					if (equalSignPosition > 0) {
						cookies.put(cookie.substring(0, equalSignPosition),
								cookie.substring(equalSignPosition + 1));
					} else {
						cookies.put(cookie, "");
					}
				}
			}
		}
		return charsetString;
	}

	/**
	 * 向HTTP输出流中输出body
	 */
	private static void writeBody(OutputStream os, String body)
			throws IOException {
		OutputStreamWriter osw = new OutputStreamWriter(os);
		osw.write(body);
		osw.close();
	}

	/**
	 * 返回的InputStream reader 如果charset的Length 大于0 则用charset呼出String 否则用系统Default
	 */
	private static String readStreamWithLeadingNewline(InputStream is,
			String charset) throws IOException {
		StringBuilder sb = new StringBuilder();

		BufferedReader reader;
		if (charset.length() > 0) {
			reader = new BufferedReader(new InputStreamReader(is, charset));
		} else {
			reader = new BufferedReader(new InputStreamReader(is));
		}

		String line = null;
		while ((line = reader.readLine()) != null) {
			sb.append("\n").append(line);
		}
		reader.close();
		return sb.toString();
	}

	/**
	 * 检查HTTP头是否是gzip编码
	 */
	private boolean isGzipEncoded(HttpURLConnection huc) {
		int td = 1;
		while (true) {
			String HTTPHeaderKey = huc.getHeaderFieldKey(td);
			String HTTPHeaderValue = huc.getHeaderField(td++);
			if (HTTPHeaderKey == null) {
				break;
			}
			if (HTTPHeaderKey.equalsIgnoreCase("Content-Encoding")) {
				if (HTTPHeaderValue.toLowerCase(Locale.ENGLISH)
						.indexOf("gzip") >= 0) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 将Cookie字符串添加到HTTP头
	 */
	private void applyCookies(HttpURLConnection huc) {
		if (useCookies) {
			StringBuilder sb = new StringBuilder();
			for (Map.Entry<String, String> entry : cookies.entrySet()) {
				sb.append(entry.getKey());
				if (entry.getValue().length() > 0) {
					sb.append("=").append(entry.getValue());
				}
				sb.append("; ");
			}
			String result = sb.toString().trim();
			if (result.length() > 0) {
				huc.setRequestProperty("Cookie", result);
			}
		}
	}

	/**
	 * Writes every entry as key=value;, even when the value is empty, as in "a=1;b=;", a form that
	 * setCookies reads back into the same map.
	 */
	public String getCookies() {
		StringBuilder sb = new StringBuilder();
		for (String key : cookies.keySet()) {
			String value = cookies.get(key);
			sb.append(key).append("=").append(value).append(";");
		}
		return sb.toString();
	}

	/**
	 * 用给定的字符集 来获取url的响应
	 */
	public String get(String url, String charsetString) {
		try {
			HttpURLConnection huc = (HttpURLConnection) new URL(url)
					.openConnection();
			huc.setConnectTimeout(5000);
			huc.setReadTimeout(30000);
			huc.setUseCaches(false); // 保证获取的是最新信息
			applyCookies(huc);
			InputStream sis = huc.getInputStream();
			return readStreamWithLeadingNewline(sis, charsetString);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * 用给定的字符集向url发送一个请求
	 */
	public String post(String path, String content, String charsetString) {
		try {
			URL url = new URL(path);
			HttpURLConnection huc = (HttpURLConnection) url.openConnection();
			huc.setConnectTimeout(5000);
			huc.setReadTimeout(30000);
			huc.setUseCaches(false);
			huc.setRequestMethod("POST");
			huc.setDoOutput(true);
			huc.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			applyCookies(huc);
			// The body is written before getInputStream, which sends the request and reads the
			// response.
			OutputStream os = huc.getOutputStream();
			writeBody(os, content);
			InputStream sis = huc.getInputStream();
			return readStreamWithLeadingNewline(sis, charsetString);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * 设定Cookie字符串
	 */
	public void setCookies(String cookiesStr) {
		cookies.clear();
		for (String cookie : cookiesStr.split(";")) {
			int equalSignPosition = cookie.indexOf('=');
			if (equalSignPosition > 0) {
				cookies.put(cookie.substring(0, equalSignPosition),
						cookie.substring(equalSignPosition + 1));
			}
		}
	}

	public String getAutoCharset(String url) {
		try {
			HttpURLConnection huc = (HttpURLConnection) new URL(url)
					.openConnection();
			huc.setConnectTimeout(5000);// 连接超时设置
			huc.setReadTimeout(30000); // 读取超时设置
			huc.setUseCaches(false); // 保证获得最新信息
			applyCookies(huc);
			String cs = extractCharset(huc);
			InputStream sis = huc.getInputStream();
			return readStream(sis, cs);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * 用给定的字符集 来获取url的响应
	 */
	public String getGzip(String url, String charsetString) {
		try {
			HttpURLConnection huc = (HttpURLConnection) new URL(url)
					.openConnection();
			huc.setConnectTimeout(5000);
			huc.setReadTimeout(30000);
			huc.setUseCaches(false); // 保证获取的是最新信息
			applyCookies(huc);

			// isGzipEncoded reads the response headers first, and only a Content-Encoding
			// containing gzip wraps the stream. Unlike get, a failure returns null.
			if (isGzipEncoded(huc)) {
				InputStream sis = huc.getInputStream();
				InputStream gs = new GZIPInputStream(sis);
				return readStreamWithLeadingNewline(gs, charsetString);
			} else {
				InputStream sis = huc.getInputStream();
				return readStreamWithLeadingNewline(sis, charsetString);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 检测url的content-tpe然后 用那个字符集提取响应
	 */
	public String postAutoCharset(String addr, String content) {
		try {
			URL url = new URL(addr);
			HttpURLConnection huc = (HttpURLConnection) url.openConnection();
			huc.setConnectTimeout(5000);// 连接超时设置
			huc.setReadTimeout(30000); // 读取超时设置
			huc.setUseCaches(false); // 保证获得最新信息
			huc.setRequestMethod("POST");
			huc.setDoOutput(true);
			huc.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			applyCookies(huc);
			OutputStream os = huc.getOutputStream();
			writeBody(os, content);
			// Headers are read only after writeBody, because reading them completes the request.
			String cs = extractCharset(huc);
			InputStream sis = huc.getInputStream();
			return readStream(sis, cs);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
