/*
 * Builds server request URLs by joining a base site with a fixed script path, and holds
 * query-string templates and user-facing error message prefixes for those requests. Each site
 * method returns the Settings default until GetOnlineParamTask.ui is non-null, then returns that
 * object's value. Every URL method calls its site method on each use, so URLs built after the
 * online parameters arrive use the new hosts. Kifu loading and the figure endpoints take their
 * host from PublicData.siteSafeAAE() instead. The templates mark values as {name} slots meant to
 * be filled in and appended to URL methods that end in '?'.
 */
package com.solvatra.util;

import com.solvatra.publicdata.PublicData;
import com.solvatra.weiqi.GetOnlineParamTask;
import com.solvatra.weiqi.Settings;

public class URLs {
	/**
	 * Constants ending in a colon are prefixes that leave room for error detail after them.
	 */
	public static final String errLoadKifu = "载入棋谱失败:";
	public static final String errNetwork = "网络异常，请重试。";
	
	/**
	 * The query templates are not final, so any code can reassign them at runtime. Every slot name
	 * appears as both key and placeholder, e.g. "p1={p1}" keeps the key p1 once {p1} is replaced.
	 */
	public static String qryKifuSearch = "p1={p1}&c1={c1}&p2={p2}&c2={c2}&d1={d1}&d2={d2}&re={re}&gn={gn}&page={page}&md5={md5}";
	public static String qryKifuSearchCond = "md5={md5}";
	/**
	 * Pairs with urlKifuLoad(), which resolves through PublicData.siteSafeAAE() rather than
	 * siteKifu().
	 */
	public static String qryKifuLoad = "kid={kid}&md5={md5}&rc4={rc4}";
	/**
	 * qryKifuGuides and qryKifuSeqSearch carry the same slots in the same order; only the endpoint
	 * they go to differs.
	 */
	public static String qryKifuGuides = "seqs={seqs}&md5={md5}&p1={p1}&c1={c1}&p2={p2}&c2={c2}&d1={d1}&d2={d2}&re={re}&gn={gn}";
	public static String qryKifuSeqSearch = "seqs={seqs}&md5={md5}&p1={p1}&c1={c1}&p2={p2}&c2={c2}&d1={d1}&d2={d2}&re={re}&gn={gn}";
	/**
	 * The stat templates identify the caller by the id_phone and id_wifimac slots, and the kifu
	 * stat template also names a kid.
	 */
	public static String qryKifuStat = "kid={kid}&id_phone={id_phone}&id_wifimac={id_wifimac}&md5={md5}";
	public static String qryKifuStatSeq = "id_phone={id_phone}&id_wifimac={id_wifimac}&md5={md5}";
	public static String qryTianrangStat = "id_phone={id_phone}&id_wifimac={id_wifimac}&md5={md5}";
	public static String qryYikeStat = "id_phone={id_phone}&id_wifimac={id_wifimac}&md5={md5}";

	public static String qryVipHonor = "id_phone={id_phone}&id_wifimac={id_wifimac}&md5={md5}";

	public static String qryNotices = "md5={md5}";
	public static String qryNoticeStat = "id={id}&count={count}&md5={md5}";

	/**
	 * The video templates have no md5 slot, unlike most other templates.
	 */
	public static String qryVideos = "album={album}";
	public static String qryVideoCount = "id={id}";

	public static String qryTaskList = "uid={uid}&id_phone={id_phone}&id_wifimac={id_wifimac}&md5={md5}";
	public static String qryTaskLastToId = "uid={uid}&id_phone={id_phone}&id_wifimac={id_wifimac}&catalog={catalog}&album={album}&md5={md5}";
	public static String qryTaskCreate = "uid={uid}&id_phone={id_phone}&id_wifimac={id_wifimac}&catalog={catalog}&album={album}&name={name}&createdate={createdate}&fromid={fromid}&toid={toid}&step={step}&md5={md5}";
	public static String qryTaskHandin = "id={id}&dates_done={dates_done}&md5={md5}";
	public static String qryTaskReset = "id={id}&createdate={createdate}&md5={md5}";
	public static String qryTaskDelete = "id={id}&md5={md5}";
	
	public static String qryFavAlbums = "uid={uid}&md5={md5}";
	public static String qryFavAlbumsInsert = "uid={uid}&catalog={catalog}&album={album}&name={name}&md5={md5}";
	public static String qryFavAlbumsDelete = "uid={uid}&catalog={catalog}&album={album}&md5={md5}";
	
	/**
	 * The host is resolved again on each call instead of being cached, so these methods stay
	 * current after the online parameters load.
	 */
	public static String urlKifuSearch() {return siteKifu()+"/kifu/search.php?";}
	public static String urlKifuSearchCond() {return siteKifu()+"/kifu/search_cond.php?";}
	public static String urlKifuGuides() {return siteKifu()+"/kifu/guides.php?";}
	public static String urlKifuSeqSearch() {return siteKifu()+"/kifu/seq_search.php?";}
	public static String urlKifuLoad() {return PublicData.siteSafeAAE()+"/kifu/load2.php?";}
	public static String urlKifuStat() {return siteKifu()+"/kifu/stat.php?";}
	public static String urlKifuStatSeq() {return siteKifu()+"/kifu/stat_seq.php?";}
	public static String urlTianrangStat() {return siteKifu()+"/kifu/tianrang_stat.php?";}
	public static String urlYikeStat() {return siteKifu()+"/kifu/yike_stat.php?";}
	
	public static String urlNotices() {return siteNotices()+"/notices/get.php?";}
	public static String urlNoticeStat() {return siteNotices()+"/notices/stat.php?";}
	
	/**
	 * The paths in this group end without '?', so a caller adding a query must supply the
	 * separator itself.
	 */
	public static String urlBulletin() {return siteOthers()+"/bulletin_list.php";}
	public static String urlContacts() {return siteOthers()+"/contact_list.php";}
	public static String urlContactContent() {return siteOthers()+"/get_contact_content.php";}
	public static String urlCoop() {return siteOthers()+"/get_site.php";}
	public static String urlContri() {return siteOthers()+"/contri_list.php";}
	public static String urlVersion() {return siteOthers()+"/version_list.php";}
	public static String urlRevisedKifu() {return siteOthers()+"/get_revised_sgf.php";}
	public static String urlRevisedKifus() {return siteOthers()+"/get_revised_in_album.php";}
	public static String urlArticleInc() {return siteOthers()+"/article/inc.php?";}
	public static String urlArticleType() {return siteOthers()+"/article/type.php";}
	/**
	 * The page number is fixed at 1 inside the returned string.
	 */
	public static String urlArticles() {return siteOthers()+"/article/list.php?page=1";}
	
	public static String urlVideoAlbums() {return siteVideo()+"/video/albums_android.php?";}
	public static String urlVideos() {return siteVideo()+"/video/videos_android.php?";}
	public static String urlVideoCount() {return siteVideo()+"/video/count.php?";}
	
	/**
	 * Returns a directory path ending in '/', not a script.
	 */
	public static String urlMatches() {return siteMatch()+"/match/";}
	public static String urlMatch() {return siteMatch()+"/match/match.php";}
	public static String urlMatchResults() {return siteMatch()+"/match/result_list.php";}
	public static String urlMatchSigns() {return siteMatch()+"/match/sign_list.php";}
	public static String urlMatchToSign() {return siteMatch()+"/match/to_sign.php";}	
	public static String urlMatchSign() {return siteMatch()+"/match/sign.php";}
	public static String urlMatchGetSgf() {return siteMatch()+"/match/get_sgf.php";}
	public static String urlMatchHilights() {return siteMatch()+"/match/hilight_list.php";}
	public static String urlMatchHilightContent() {return siteMatch()+"/match/get_hilight_content.php";}
	
	public static String urlWorldCupWinnerHist() {return siteCup()+"/worldcup/winner_hist.php";}
	public static String urlWorldCupWinners() {return siteCup()+"/worldcup/winners.php";}
	public static String urlWorldCupLoserHist() {return siteCup()+"/worldcup/loser_hist.php";}
	public static String urlWorldCupLosers() {return siteCup()+"/worldcup/losers.php";}
	public static String urlWorldCupMatchHist() {return siteCup()+"/worldcup/match_hist.php";}
	public static String urlWorldCupMatches() {return siteCup()+"/worldcup/matchs.php";}
	public static String urlWorldCupToppers() {return siteCup()+"/worldcup/toppers.php";}

	public static String urlTaskList() {return sitePlan()+"/task/list.php?";}
	public static String urlTaskLastToId() {return sitePlan()+"/task/last_toid.php?";}
	public static String urlTaskCreate() {return sitePlan()+"/task/create.php?";}
	public static String urlTaskHandin() {return sitePlan()+"/task/handin.php?";}
	public static String urlTaskReset() {return sitePlan()+"/task/reset.php?";}
	public static String urlTaskDelete() {return sitePlan()+"/task/delete.php?";}
	
	/**
	 * Task error prefixes that match urlTask* and qryTask* requests.
	 */
	public static final String errLoadTaskCreate = "创建计划失败:";
	public static final String errLoadTaskDelete = "删除计划失败:";
	public static final String errLoadTaskHandin = "记录失败:";
	public static final String errLoadTaskList = "读取计划列表失败:";
	public static final String errLoadTaskListNone = "您尚未自建学习计划；请点击右上角新建。";
	public static final String errLoadTaskReset = "重置计划失败:";
	/**
	 * Has no trailing colon, so it reads as a whole message; the favourites group uses the same
	 * text.
	 */
	public static final String errLoadTaskAffectRow = "数据无变化";
	public static final String errLoadTaskLastToid = "获取计划信息失败:";
	
	/**
	 * Starts from the built-in Settings default and takes the value from GetOnlineParamTask.ui
	 * without checking it. For example, before the online parameters load, urlTaskList() yields
	 * Settings.SITE_PLAN + "/task/list.php?".
	 */
	public static String sitePlan() {
		String site = Settings.SITE_PLAN;
		if (GetOnlineParamTask.ui != null)
			site = GetOnlineParamTask.ui.getSitePlan();
		return site;
	}
	
	/**
	 * Follows the same default-then-override pattern as sitePlan(), here for the cup endpoints;
	 * the site methods below differ only in the Settings field and ui getter they use.
	 */
	public static String siteCup() {
		String site = Settings.SITE_CUP;
		if (GetOnlineParamTask.ui != null)
			site = GetOnlineParamTask.ui.getSiteCup();
		return site;
	}

	public static String siteOthers() {
		String site = Settings.SITE_OTHERS;
		if (GetOnlineParamTask.ui != null)
			site = GetOnlineParamTask.ui.getSiteOthers();
		return site;
	}

	public static String siteMatch() {
		String site = Settings.SITE_MATCH;
		if (GetOnlineParamTask.ui != null)
			site = GetOnlineParamTask.ui.getSiteMatch();
		return site;
	}

	public static String siteVideo() {
		String site = Settings.SITE_VIDEO;
		if (GetOnlineParamTask.ui != null)
			site = GetOnlineParamTask.ui.getSiteVideo();
		return site;
	}

	/**
	 * Backs every kifu URL except urlKifuLoad() and the figure URLs.
	 */
	public static String siteKifu() {
		String site = Settings.SITE_KIFU;
		if (GetOnlineParamTask.ui != null)
			site = GetOnlineParamTask.ui.getSiteKifu();
		return site;
	}

	public static String siteNotices() {
		String site = Settings.SITE_NOTICES;
		if (GetOnlineParamTask.ui != null)
			site = GetOnlineParamTask.ui.getSiteNotices();
		return site;
	}
	
	/**
	 * These URLs carry their {slot} placeholders inside the path itself, so no separate qry
	 * template goes with them.
	 */
	public static String urlFigCata() {return PublicData.siteSafeAAE()+"/kifu/figure/get_catalog.php";}
	public static String urlFigCond() {return PublicData.siteSafeAAE()+"/kifu/figure/get_cond.php?id_catalog={id_catalog}";}
	public static String urlFigCache() {return PublicData.siteSafeAAE()+"/kifu/figure/get_cache.php?id_cond={id_cond}&num={num}&page={page}";}
	
	/**
	 * Listing goes to siteOthers() while insert and delete go to sitePlan(); the hosts can differ
	 * once online parameters override them.
	 */
	public static String urlFavAlbums() {return siteOthers()+"/wrongs/list_fav_albums.php?";}
	public static String urlFavAlbumsInsert() {return sitePlan()+"/wrongs/insert_fav_album.php?";}
	public static String urlFavAlbumsDelete() {return sitePlan()+"/wrongs/delete_fav_album_by_uid_catalog_album.php?";}
	
	public final static String errLoadFavAlbums = "读取收藏夹失败:";
	public final static String errLoadFavAlbumsDelete = "删除收藏失败:";
	public final static String errLoadFavAlbumsInsert = "新增收藏失败:";
	public final static String errSearch = "搜索失败:";
	public final static String errLoadFavAlbumsAffectRow = "数据无变化";
	/**
	 * This is a complete message with no colon, used where nothing was found rather than where a
	 * request failed.
	 */
	public final static String errLoadFavAlbumsNone = "尚无收藏: 请进入某个专辑后再收藏。若您是VIP，请检查是否处于登录状态。";
	public final static String errNoRecord = "未找到符合条件的棋谱。";
	
}
