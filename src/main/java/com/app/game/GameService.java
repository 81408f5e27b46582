/*
 * Sends requests to a game server and keeps the parsed replies in static fields that the rest of
 * the program reads. Each public operation fills a template, set earlier through its setter, by
 * literal placeholder replacement. It then records the body in lastRequest, sends it to serverUrl
 * through request, keeps the reply in lastResponse and passes it to a handler. The handlers check
 * the response element's error attribute through isSuccess, then parse the reply again and load
 * the shared GameList, GameInfo, UserInfo2, TeachRoomList or MatchRoomList objects. Failures are
 * reported mostly through errorCode and errorMessage rather than exceptions, and all of this state
 * is static and overwritten by the next call.
 */
package com.app.game;

import com.go.util.DirectoryLister;
import com.go.util.HttpClient;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GameService {

	// 最新动态服务器
	public static String newsUrl;

	// 服务器地址
	public static String serverUrl;

	/**
	 * The body of the most recent request and its raw reply; checkNews overwrites lastResponse but
	 * leaves lastRequest as it was.
	 */
	public static String lastRequest;
	public static String lastResponse;

	// XML模板
	private static String registerTemplate;
	private static String loginTemplate;
	private static String favourListTemplate;
	private static String detailTemplate;
	private static String createTemplate;
	private static String opTemplate;
	private static String submitTemplate;
	private static String listTemplate;
	private static String extTemplate;
	private static String teachRoomTemplate;
	private static String teachMatchTemplate;
	private static String teachJoinTemplate;

	/**
	 * Filled by hasError from the response's error and errmsg attributes, or by the catch blocks
	 * of each operation; after a successful call errorCode holds the server's "0".
	 */
	public static String errorCode;
	public static String errorMessage;
	/**
	 * One shared client, used both for the posted requests and for the news GET.
	 */
	public static HttpClient httpClient = new HttpClient();

	// 错误码定义
	public static String codeSuccess = "0";
	public static String codeMinusOne = "-1";
	public static String codeOne = "1";
	public static String codeTwo = "2";
	public static String codeThree = "3";
	public static String codeFour = "4";
	public static String codeFive= "5";
	public static String codeSix = "6";
	public static String codeSeven = "7";
	/**
	 * Client-side codes set by this class's catch blocks: most name the operation whose template
	 * substitution failed, codeNetworkError marks a reply with no readable response element, and
	 * codeOtherError marks one that could not be parsed as XML.
	 */
	public static String codeLoginError = "-101";
	public static String codeRegisterError = "-102";
	public static String codeCreateError = "-105";
	public static String codeOpError = "-106";
	public static String codeSubmitError = "-107";
	public static String codeListError = "-108";
	public static String codeExtError = "-109";
	public static String codeMatchError = "-110";
	public static String codeTeachJoinError = "-111";
	public static String codeTeachRoomError = "-112";
	public static String codeNewsError = "-113";
	public static String codeDetailError = "-114";
	public static String codeNetworkError = "-201";
	public static String codeOtherError = "-202";

	/**
	 * Appended to every error message built in this class; it is empty unless set from outside.
	 */
	public static String errorSuffix = "";

	// 服务路径
	public static String registerPath = "playnrt/mo_user_reg.xml";
	public static String loginPath = "playnrt/mo_user_login.xml";
	public static String spacePath = "playnrt/mo_user_space.xml";
	public static String detailPath = "playnrt/mo_get_detail.xml";
	public static String createPath = "playnrt/mo_game_create.xml";
	public static String opPath = "playnrt/mo_game_op.xml";
	public static String playPath = "playnrt/mo_game_play.xml";
	public static String listPath = "playnrt/mo_game_list.xml";
	public static String extPath = "playnrt/mo_game_ext.xml";
	public static String teachRoomPath = "playnrt/mo_teach_room_query.xml";
	public static String teachMatchPath = "playnrt/mo_teach_match_query.xml";
	public static String teachJoinPath = "playnrt/mo_teach_match_join.xml";

	// 对局列表
	public static GameList gameList = new GameList();
	// 对局详细信息
	public static GameInfo gameDetail = new GameInfo();
	// 对局详细信息缓存
	public static GameCache gameCache = new GameCache();

	// 自己的资料
	public static UserInfo2 selfUser = new UserInfo2();
	// 其他玩家资料
	public static UserInfo2 otherUser = new UserInfo2();

	// 对手资料
	public static UserInfo2 firstUser = new UserInfo2();
	/**
	 * firstUser and secondUser are filled from the first two user elements of a getDetail("users")
	 * reply.
	 */
	public static UserInfo2 secondUser = new UserInfo2();

	// 最新动态
	public static String newsMessage = "";
	/**
	 * Both are taken from the first dt element by parseNews and stay unchanged when checkNews
	 * fails.
	 */
	public static String newsVersion = "";

	// 指导室列表
	public static TeachRoomList teachRoomList = new TeachRoomList();
	// 指导室
	public static TeachRoom teachRoom = new TeachRoom();
	// 指导比赛列表
	public static MatchRoomList matchRoomList = new MatchRoomList();
	// 指导比赛
	public static MatchRoom matchRoom = new MatchRoom();

	// 解析XML
	private static Document parseXml(String input) {
		// Returns null instead of throwing when the input cannot be encoded or parsed, after
		// setting codeOtherError, so callers must check for null. The string is turned into UTF-8
		// bytes before parsing.
		Document doc = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// The feature flags sit in their own try so that a parser which rejects them still
			// goes on to parse the document.
			try {
				// 禁止外部实体
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception e) {
				// 解析器不支持这些特性时忽略
			}
			factory.setExpandEntityReferences(false);
			doc = factory.newDocumentBuilder()
					.parse(new ByteArrayInputStream(input.getBytes("utf-8")));
		} catch (Exception e) {
			errorCode = codeOtherError;
			errorMessage = "网络数据异常 " + errorSuffix;
		}
		return doc;
	}

	/**
	 * A template must be set before its operation runs; a template left null makes that
	 * operation's replace call throw, which is reported with the operation's own error code.
	 */
	public static void setRegisterTemplate(String val) {
		registerTemplate = val;
	}

	public static void setLoginTemplate(String val) {
		loginTemplate = val;
	}

	public static void setFavourListTemplate(String val) {
		favourListTemplate = val;
	}

	public static void setDetailTemplate(String val) {
		detailTemplate = val;
	}

	public static void setCreateTemplate(String val) {
		createTemplate = val;
	}

	public static void setOpTemplate(String val) {
		opTemplate = val;
	}

	public static void setSubmitTemplate(String val) {
		submitTemplate = val;
	}

	public static void setListTemplate(String val) {
		listTemplate = val;
	}

	public static void setExtTemplate(String val) {
		extTemplate = val;
	}

	public static void setTeachRoomTemplate(String val) {
		teachRoomTemplate = val;
	}

	public static void setTeachMatchTemplate(String val) {
		teachMatchTemplate = val;
	}

	public static void setTeachJoinTemplate(String val) {
		teachJoinTemplate = val;
	}

	// 响应是否成功
	private static boolean isSuccess(String response) {
		// Parses the reply only to read its status and then discards the Document, so each handler
		// parses the same string again to load data. Example: <response error="0"/> gives true,
		// while error="-3" gives false with errorCode "-3".
		if ("".equals(response))
			return false;
		Document doc = parseXml(response);
		return !(doc == null || hasError(doc));
	}

	/**
	 * & is replaced first so the entities produced by the later replacements are not escaped
	 * twice, and $ becomes a numeric reference; for example "a&b$x" becomes "a&amp;b&#36;x".
	 */
	private static String escapeXml(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;").replace("$", "&#36;");
	}

	// 读取错误代码
	private static boolean hasError(Document doc) {
		// Starts as true so that a missing or unreadable response element counts as an error. With
		// no response element, item(0) is null and getAttribute throws, giving codeNetworkError. A
		// missing error attribute reads as "", which differs from "0" and also counts as an error.
		boolean hasError = true;
		try {
			Element user = (Element) doc.getElementsByTagName("response").item(
					0);
			errorCode = user.getAttribute("error");
			errorMessage = user.getAttribute("errmsg");
			hasError = !errorCode.equals(codeSuccess);
		} catch (Exception e) {
			errorCode = codeNetworkError;
			errorMessage = "网络数据异常 " + errorSuffix;
		}
		return hasError;
	}

	// 是否为自己的资料
	private static boolean isSelf(Document doc) {
		// Compares the first user element's uid with selfUser.uid. Before login that uid is null,
		// so the comparison is false and the reply goes to otherUser; with no user element at all
		// the result is also false.
		try {
			Element user = (Element) doc.getElementsByTagName("user").item(0);
			if (user.getAttribute("uid").equals(selfUser.uid))
				return true;
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	private static String request(String url, String postdata) {
		String ret;
		boolean isSocket = !url.startsWith("http://") && !url.startsWith("https://");
		if (isSocket) {
			DirectoryLister lister = new DirectoryLister(url, "utf-8");
			ret = lister.toString();
		} else {
			ret = httpClient.postAutoCharset(url, postdata);
		}

		// Callers then pass this empty string to isSuccess, which returns false without parsing,
		// so "-2" and this message are kept.
		if(ret.equals("")){
			GameService.errorCode = "-2";
			GameService.errorMessage = "请检查网络或网速。";
		}
		
		return ret;
	}

	/**
	 * The login reply carries both the user and the game list, so both shared objects are loaded
	 * from the one Document.
	 */
	private static boolean handleLogin(String response) {
		if (!isSuccess(response))
			return false;
		Document doc = parseXml(response);
		selfUser.loadFromDocument(doc);
		gameList.loadFromDocument(doc);
		return true;
	}

	private static boolean handleFavourList(String response) {
		if (!isSuccess(response))
			return false;
		Document doc = parseXml(response);
		gameList.loadFromDocument(doc);
		return true;
	}

	/**
	 * The game record and its chat HTML are both built from the same reply.
	 */
	private static boolean handleGameDetail(String response) {
		if (!isSuccess(response))
			return false;
		Document doc = parseXml(response);
		gameDetail.loadFromDocument(doc);
		GameInfo.buildChatHtml(doc);
		return true;
	}

	private static boolean handleSgf(String response) {
		if (!isSuccess(response))
			return false;
		Document doc = parseXml(response);
		gameDetail.loadSgf(doc);
		return true;
	}

	/**
	 * The reply goes into selfUser when its uid matches the logged-in user, and into otherUser
	 * otherwise.
	 */
	private static boolean handleUserInfo(String response) {
		if (!isSuccess(response))
			return false;
		Document doc = parseXml(response);
		if (isSelf(doc))
			selfUser.loadFromDocument(doc);
		else
			otherUser.loadFromDocument(doc);
		return true;
	}

	/**
	 * A reply with only one user does not fail here: item(1) is null, and
	 * UserInfo2.loadFromElement catches the resulting error and sets secondUser.loaded to false.
	 */
	private static boolean handleUsersList(String response) {
		if (!isSuccess(response))
			return false;
		Document doc = parseXml(response);
		try {
			NodeList users = doc.getElementsByTagName("user");
			firstUser.loadFromElement((Element) users.item(0));
			secondUser.loadFromElement((Element) users.item(1));
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	private static boolean handleGameList(String response) {
		if (!isSuccess(response))
			return false;
		Document doc = parseXml(response);
		gameList.loadFromDocument(doc);
		return true;
	}

	/**
	 * Only the chat HTML is rebuilt; gameDetail is left untouched.
	 */
	private static boolean handleExt(String response) {
		if (!isSuccess(response))
			return false;
		Document doc = parseXml(response);
		GameInfo.buildChatHtml(doc);
		return true;
	}

	private static boolean handleTeachRoomList(String response) {
		if (!isSuccess(response))
			return false;
		Document doc = parseXml(response);
		teachRoomList.loadFromDocument(doc);
		return true;
	}

	private static boolean handleMatchList(String response) {
		if (!isSuccess(response))
			return false;
		Document doc = parseXml(response);
		matchRoomList.loadFromDocument(doc);
		return true;
	}

	/**
	 * Unlike the other handlers, this one reads no response status. An empty reply returns false
	 * without touching errorCode. For an unparsable reply, parseXml returns null and sets
	 * codeOtherError, and the null dereference below then replaces that with codeNewsError. A
	 * reply without a dt element ends the same way.
	 */
	private static boolean parseNews(String response) {
		try {
			if (response.equals("")) {
				return false;
			}
			Document doc = parseXml(response);
			NodeList news = doc.getElementsByTagName("dt");
			newsMessage = ((Element) news.item(0)).getAttribute("msg");
			newsVersion = ((Element) news.item(0)).getAttribute("dt_version");
		} catch (Exception e) {
			errorCode = codeNewsError;
			errorMessage = "最新动态异常 " + errorSuffix;
			return false;
		}
		return true;
	}

	/**
	 * Used only for news, and not routed through request, so an empty reply gets no "-2" code.
	 */
	private static String httpGet(String url) {
		return httpClient.getAutoCharset(url);
	}

	/*
	 * * 登录
	 * @param	username	用户名
	 * @param	password	密码
	 * @return	true->成功
	 */
	public static boolean login(String username, String password) {
		// On success selfUser and gameList hold the reply, and the stored selfUser.uid is what
		// isSelf later uses to route getDetail replies.
		String postData;
		try {
			// String.replace substitutes every occurrence literally and in sequence. The values
			// are XML-escaped first, so they cannot add markup or placeholders. A
			// null template or a null argument throws, which gives codeLoginError.
			postData = loginTemplate.replace("$account", escapeXml(username))
					.replace("$password", escapeXml(password));
		} catch (Exception e) {
			errorCode = codeLoginError;
			errorMessage = "登录异常 " + errorSuffix;
			return false;
		}
		// lastRequest is updated only after the body has been built, so a template failure leaves
		// the previous request in place.
		lastRequest = postData;
		lastResponse = request(serverUrl, postData);
		return handleLogin(lastResponse);
	}

	/*
	 * * 获取收藏对局列表
	 * @param	favour_only	是否只取收藏
	 * @return	true->成功
	 */
	public static boolean listFavourites(String favour_only) {
		// favour_only replaces its placeholder as given, and a failure is reported with
		// codeLoginError, the same code login uses.
		String postData;
		try {
			postData = favourListTemplate.replace("$favour_only",
					favour_only);
		} catch (Exception e) {
			errorCode = codeLoginError;
			errorMessage = "登录列表异常 " + errorSuffix;
			return false;
		}
		lastRequest = postData;
		lastResponse = request(serverUrl, postData);
		return handleFavourList(lastResponse);
	}

	/*
	 * * 用户注册
	 * @param	username	用户名
	 * @param	loginname	密码
	 * @param	email		E-mail
	 * @param	rank		等级
	 * @return	true->成功
	 */
	public static boolean register(String username, String loginname,
			String email, String rank) {
		// Unlike the other operations, the request call sits inside the try, so an exception
		// thrown while sending is also reported as codeRegisterError. loginname fills $password,
		// and rank is inserted as given. Nothing is loaded on success.
		try {
			String postData = registerTemplate
					.replace("$username", escapeXml(username))
					.replace("$password", escapeXml(loginname)).replace("$email", escapeXml(email))
					.replace("$rank", rank);
			lastRequest = postData;
			lastResponse = request(serverUrl, postData);
		} catch (Exception e) {
			errorCode = codeRegisterError;
			errorMessage = "注册异常 " + errorSuffix;
			return false;
		}
		return isSuccess(lastResponse);
	}

	/*
	 * * 获取详细信息
	 * @param	type	get_type
	 * @param	param	par_account
	 * @return	true->成功
	 */
	public static boolean getDetail(String type, String param) {
		String postData;
		try {
			// The users type sends "username" as the item but is still dispatched on the original
			// type below, to handleUsersList. Example: getDetail("uid", "42") sends item uid and
			// param 42, and the reply goes through handleUserInfo.
			if (type.equals("users")) {
				postData = detailTemplate.replace("$item", "username").replace(
						"$param", param);
			} else {
				postData = detailTemplate.replace("$item", type).replace(
						"$param", param);
			}
		} catch (Exception e) {
			errorCode = codeDetailError;
			errorMessage = "获取详细数据异常 " + errorSuffix;
			return false;
		}
		lastRequest = postData;
		lastResponse = request(serverUrl, postData);
		// Any other type still sends the request, but it returns false with no handler and leaves
		// errorCode as it was, unless request set "-2".
		if (type.equals("game")) {
			return handleGameDetail(lastResponse);
		} else if (type.equals("sgf")) {
			return handleSgf(lastResponse);
		} else if (type.equals("username") || type.equals("uid")) {
			return handleUserInfo(lastResponse);
		} else if (type.equals("users")) {
			return handleUsersList(lastResponse);
		}
		return false;
	}

	/*
	 * * 创建对局
	 * @param	createParams	建局参数
	 * @return	true->成功
	 */
	public static boolean createGame(GameCreateParams createParams) {
		String postData;
		try {
			// Each field of createParams replaces its placeholder verbatim, and a null field makes
			// replace throw, which is reported as codeCreateError. Success is judged only by the
			// response status and nothing is loaded.
			postData = createTemplate.replace("$game_id",
					createParams.gameId).replace("$type", createParams.type)
					.replace("$size", createParams.size)
					.replace("$sente", createParams.sente)
					.replace("$handicaps", createParams.handicaps)
					.replace("$limit_time", createParams.limitTime)
					.replace("$limit_rank", createParams.limitRank)
					.replace("$limit_opponent", createParams.limitOpponent)
					.replace("$deposit", createParams.deposit);
		} catch (Exception e) {
			errorCode = codeCreateError;
			errorMessage = "创建异常 " + errorSuffix;
			return false;
		}
		lastRequest = postData;
		lastResponse = request(serverUrl, postData);
		return isSuccess(lastResponse);
	}

	/*
	 * * 操作对局
	 * @param	game_id
	 * @param	op			操作
	 * @param	param		参数
	 * @return	true->成功
	 */
	public static boolean gameOp(String game_id, String op, String param) {
		String postData;
		try {
			// Success is judged only by the response status; no shared object changes.
			postData = opTemplate.replace("$game_id", game_id).replace(
					"$op", op).replace("$param", param);
		} catch (Exception e) {
			errorCode = codeOpError;
			errorMessage = "操作异常 " + errorSuffix;
			return false;
		}
		lastRequest = postData;
		lastResponse = request(serverUrl, postData);
		return isSuccess(lastResponse);
	}

	/*
	 * * 提交（认输、数子）
	 * @param	action		操作
	 * @param	game_id		对局编号
	 * @param	moves		传递数据
	 * @param	game_ver	对局版本
	 * @param	win_color	输赢方颜色
	 * @param	result		盘面
	 * @param	black		黑方
	 * @param	white		白方
	 * @return	true->成功
	 */
	public static boolean submitMoves(String action, String game_id,
			String moves, String game_ver, String win_color, String result,
			String black, String white) {
		String postData;
		try {
			// The eight values are substituted in the order shown; $game_id and $game_ver are
			// distinct placeholders, so neither replacement touches the other.
			postData = submitTemplate.replace("$action", action)
					.replace("$game_id", game_id).replace("$moves", moves)
					.replace("$game_ver", game_ver)
					.replace("$win_color", win_color)
					.replace("$result", result).replace("$black", black)
					.replace("$white", white);
		} catch (Exception e) {
			errorCode = codeSubmitError;
			errorMessage = "提交（认输、数子）异常 " + errorSuffix;
			return false;
		}
		lastRequest = postData;
		lastResponse = request(serverUrl, postData);
		return isSuccess(lastResponse);
	}

	/*
	 * * 获取对局列表
	 * @param	username
	 * @param	states
	 * @param	extra
	 * @param	page_index
	 * @param	page_item_cnt
	 * @return	true->成功
	 */
	public static boolean listGames(String username, String states,
			String extra, String page_index, String page_item_cnt) {
		String postData;
		try {
			// On success the shared gameList is reloaded; login and listFavourites fill the same
			// object, so whichever call ran last determines its contents.
			postData = listTemplate.replace("$username", username)
					.replace("$states", states)
					.replace("$extra", extra)
					.replace("$page_index", page_index)
					.replace("$page_item_cnt", page_item_cnt);
		} catch (Exception e) {
			errorCode = codeListError;
			errorMessage = "列表异常 " + errorSuffix;
			return false;
		}
		lastRequest = postData;
		lastResponse = request(serverUrl, postData);
		return handleGameList(lastResponse);
	}

	/*
	 * * 对局扩展操作
	 * @param	game_id
	 * @param	op			操作
	 * @param	player_num
	 * @return	true->成功
	 */
	public static boolean gameExt(String game_id, String op, String player_num) {
		String postData;
		try {
			// This template uses $gameid without an underscore, plus $ext, and player_num fills
			// $param.
			postData = extTemplate.replace("$gameid", game_id).replace(
					"$ext", op).replace("$param", player_num);
		} catch (Exception e) {
			errorCode = codeExtError;
			errorMessage = "扩展异常 " + errorSuffix;
			return false;
		}
		lastRequest = postData;
		lastResponse = request(serverUrl, postData);
		return handleExt(lastResponse);
	}

	/*
	 * * 查询指导室信息
	 * @param	room_id
	 * @param	page_index
	 * @param	item_count
	 * @return	true->成功
	 */
	public static boolean queryTeachRoom(String room_id, String page_index,
			String item_count) {
		String postData;
		try {
			// item_count fills $page_item_cnt, and the reply is loaded into the shared
			// teachRoomList.
			postData = teachRoomTemplate
					.replace("$room_id", room_id)
					.replace("$page_index", page_index)
					.replace("$page_item_cnt", item_count);
		} catch (Exception e) {
			errorCode = codeTeachRoomError;
			errorMessage = "指导房间异常 " + errorSuffix;
			return false;
		}
		lastRequest = postData;
		lastResponse = request(serverUrl, postData);
		return handleTeachRoomList(lastResponse);
	}

	/*
	 * * 查询指导比赛
	 * @param	room_id
	 * @param	page_index
	 * @param	item_count
	 * @return	true->成功
	 */
	public static boolean queryTeachMatch(String room_id, String page_index,
			String item_count) {
		String postData;
		try {
			// Same placeholders as queryTeachRoom, but the reply is loaded into matchRoomList.
			postData = teachMatchTemplate
					.replace("$room_id", room_id)
					.replace("$page_index", page_index)
					.replace("$page_item_cnt", item_count);
		} catch (Exception e) {
			errorCode = codeMatchError;
			errorMessage = "指导比赛异常 " + errorSuffix;
			return false;
		}
		lastRequest = postData;
		lastResponse = request(serverUrl, postData);
		return handleMatchList(lastResponse);
	}

	/*
	 * * 指导报名
	 * @param	match_id
	 * @param	handicaps
	 * @return	true->成功
	 */
	public static boolean joinTeachMatch(String match_id, String handicaps) {
		String postData;
		try {
			// Only the response status is checked; matchRoomList is not refreshed.
			postData = teachJoinTemplate.replace("$match_id", match_id)
					.replace("$handicaps", handicaps);
		} catch (Exception e) {
			errorCode = codeTeachJoinError;
			errorMessage = "指导报名异常 " + errorSuffix;
			return false;
		}
		lastRequest = postData;
		lastResponse = request(serverUrl, postData);
		return isSuccess(lastResponse);
	}

	/*
	 * * 获取最新动态
	 * @return	true->成功
	 */
	public static boolean checkNews() {
		// A GET on newsUrl is used instead of request, so lastRequest is untouched.
		lastResponse = httpGet(newsUrl);
		return parseNews(lastResponse);
	}

}
