/*
 * Fetches a cloud SGF off the UI thread into boardActivity.strCloudSgf and then posts one message
 * to hdlrCloudSgf with the bundle from _UI.setRequest. BoardActivity.subtype picks the source: a
 * live URL (with extra steps for yikeweiqi.com), WeiqiCn's live page, or a PrintR listing. If the
 * fetch throws, strCloudSgf becomes "" and the bundle is rebuilt with an empty request, so the
 * handler still gets a message.
 */
package com.solvatra.weiqi;

import android.os.Bundle;
import android.os.Message;

import com.go.util.HttpClient;
import com.go.util.PrintRClient;
import com.solvatra.coop.WeiqiCn;
import com.solvatra.coop.Yike;
import com.solvatra.util.WebGet;
import com.solvatra.util._JSON;
import com.solvatra.util._UI;

import java.util.ArrayList;

import org.json.JSONObject;

class CloudSgfLoadThread extends Thread {
	
	final BoardActivity boardActivity;
	CloudSgfLoadThread(BoardActivity activity) {
		super();
		boardActivity = activity;
	}

	public void run() {
		
		Bundle bundle;
		try {
			
			if (BoardActivity.subtype.equals("duiyi_live")) {
				bundle = _UI.setRequest(null,
						boardActivity.urlCloudSgf);
				
				String url=boardActivity.urlCloudSgf;
				
				if (boardActivity.urlCloudSgf.contains("yikeweiqi.com")) {
				
					// The yikeweiqi.com query reports what the client already holds: 120 hands and
					// 3000 content bytes append "&client_step=120&sgf_len=3000".
					url = boardActivity.urlCloudSgf + "&client_step="
							+ Yike.live.getHandsCount() + "&sgf_len="
							+ Yike.live.getContent().getBytes().length;
				}
				
				String response = new HttpClient().getGzip(
						url, "UTF-8");
			
				if (boardActivity.urlCloudSgf.contains("yikeweiqi.com")) {
					
					Yike.parseLive2(response);

					boardActivity.autoReload = Integer
							.valueOf(Yike.live.refresh);

					// The refresh interval from the response is floored at 20, so 5 becomes 20 and
					// 30 stays 30.
					if (boardActivity.autoReload < 20)
						boardActivity.autoReload = 20;

					String black = "PB["
							+ Yike.live.getBlackPlayer() + "]";
					String white = "PW["
							+ Yike.live.getWhitePlayer() + "]";
					String date = "DT["
							+ Yike.live.getGameDate() + "]";
					String name = "N["
							+ Yike.live.getGameName()
							+ ", 解说："
							+ Yike.live.getLiveMember()
							+ "]";

					String header = black + white + date + name;
					// Half-width parentheses in names are swapped for full-width ones so the
					// header text cannot open or close an SGF game tree.
					header = header.replace("(", "（").replace(")", "）");
					boardActivity.strCloudSgf = boardActivity
							.appendSgfHeader(
									Yike.live.getContent(),
									header);
				} else {
					
					// Other live hosts answer JSON, and its "move" field is the SGF, with
					// "(;FF[4])" given as the default.
					JSONObject json = new JSONObject(response);
					boardActivity.strCloudSgf = _JSON
							.getJSonStr(json, "move",
									"(;FF[4])");
				}
			} else if (BoardActivity.subtype
					.equals("duiyi_live2")) {
			
				bundle = _UI.setRequest(null,
						WeiqiCn.liveUrl);
				String content = new WebGet(WeiqiCn.liveUrl,
						"UTF-8", 0, 0).Content();
				WeiqiCn.getLiveSgf(content);
				boardActivity.strCloudSgf = WeiqiCn.liveSgf;
			} else {
				
				bundle = _UI.setRequest(null,
						boardActivity.urlCloudSgf);
				ArrayList rows = PrintRClient
						.fetchPrintR(
								boardActivity.urlCloudSgf,
								"UTF-8");
				// The SGF is the first cell of the first row.
				boardActivity.strCloudSgf = ((String) ((ArrayList) rows
						.get(0)).get(0));
		
			}
		} catch (Exception e) {
			boardActivity.strCloudSgf = "";
			bundle = _UI.setRequest(null, "");
		} catch (Error e) {
			boardActivity.strCloudSgf = "";
			bundle = _UI.setRequest(null, "");
		}
		
		Message message = new Message();
		message.setData(bundle);
		boardActivity.hdlrCloudSgf.sendMessage(message);
	}
}
