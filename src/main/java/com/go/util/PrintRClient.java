/*
 * Downloads a page through HttpClient.get and splits text in the print_r array layout into lists
 * of item values. lastMessage is a shared status string: "" after a parsed reply, the raw reply
 * when it holds no array, and a network message when the fetch is empty or fails.
 */
package com.go.util;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrintRClient {
	public static String lastMessage = null;

	/**
	 * Returns "" instead of throwing for a null list or an out-of-range index.
	 */
	public static String getItemOrEmpty(ArrayList<String> array, int i) {
		String result = "";
		try {
			result = array.get(i);
		} catch (Exception e) {
		} catch (Error e) {
		}
		return result;
	}

	/**
	 * 解析print_r格式的输入, 返回Array中各项的值; 如果参数不含有[.*] => 将
	 * lastMessage 赋值为参数本身; 获取错误时 lastMessage 保持不变
	 */
	static ArrayList<String> parsePrintR(String input) {
		ArrayList<String> result = new ArrayList<String>();
		try {
			Pattern pattern = Pattern.compile("\\[.*\\] => ");
			Matcher searcher = pattern.matcher(input);
			if (searcher.find()) {
				// For "\n [0] => x\n [1] => y\n)", the leading remainder is skipped, "x" is
				// trimmed, and "y" is cut at the last "\n)". If the last part lacks "\n)",
				// substring throws and the items gathered so far are returned.
				String[] ar = input.split("\\[.*\\] => ");
				for (int i = 1; i < ar.length; i++) {
					if (i != ar.length - 1) {
						result.add(ar[i].trim());
					} else {
						int index = ar[i].lastIndexOf("\n)");
						result.add(ar[i].substring(0, index));
					}
				}
			} else {
				lastMessage = input;
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
		return result;
	}

	/**
	 * 首先解析 print_r 解析 逻辑是 存在Array 并且 Array不是无效数组; 若不存在Array 全局变量lastMessage
	 * 会保存url返回值
	 */
	public static ArrayList<ArrayList<String>> fetchPrintR(String url,
			String charset) {
		ArrayList<ArrayList<String>> result = new ArrayList<ArrayList<String>>();
		String response;
		try {
			response = (new HttpClient()).get(url, charset);
			if (response.equals("")) {
				lastMessage = "请检查网络";
			} else {
				Pattern pattern = Pattern.compile("Array\n\\(");
				Matcher searcher = pattern.matcher(response);
				if (searcher.find()) {
					String[] ar = response.split("Array\n\\(");
					// An ar[1] equal to "\n)" is an empty array and leaves the result empty;
					// ar[0], the text before the first array, is never parsed.
					if (!ar[1].equals("\n)")) {
						for (int i = 1; i < ar.length; i++) {
							result.add(parsePrintR(ar[i]));
						}
						lastMessage = "";
					} else {
						lastMessage = "";
					}
				} else {
					lastMessage = response;
				}
			}
		} catch (Exception e) {
			lastMessage = "请检查网络";
		} catch (Error e) {
			lastMessage = "请检查网络";
		}
		return result;
	}
}
