/*
 * Holds the shared static state for browsing a Go video site: catalog lists, album specials, one
 * page of match videos, a resolved play url and the chosen play mode. Page urls, regexes and JSON
 * key names start with built-in defaults, and _loadPatterns can replace all of them from a server
 * listing, so it should run before the loaders that use them. Each _load method fetches text on
 * the caller's thread and passes it to a parse method. The parse method fills the static fields,
 * and the loader reports success as a boolean. Every loader and parser swallows all Exceptions and
 * Errors, so a failure shows up only as false. destroy tears the state down.
 */
package com.solvatra.coop;

import com.solvatra.weiqi.R;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.go.util.HttpClient;
import com.go.util.PrintRClient;
import com.solvatra.publicdata.PublicData;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Weiqitv
{
	/**
	 * Play modes stored in playWay; each value also indexes R.array.play_way_list in showPlayWays
	 * and setBtnWay.
	 */
	static final int PLAY_DIRECT=0;
	static final int PLAY_INNER=1;
	static final int PLAY_BROWSER=2;

	/**
	 * Filled by parseAlbum; the catalog activity picks curSpecial from this list by dialog index.
	 */
	public static List<weiqitvSpecial> specials;
	public static weiqitvSpecial curSpecial;
	
	/**
	 * Parallel lists: index i of both comes from row i of the catalogs listing.
	 */
	public static ArrayList<String> urlsCatalog=new ArrayList<String>();
	public static ArrayList<String> titlesCatalog=new ArrayList<String>();	
	
	/**
	 * matchVideos holds the current page, and titlesMatch and urlsMatch are rebuilt from it in the
	 * same order.
	 */
	public static List<weiqitvMatchVideo> matchVideos;
	public static ArrayList<String> titlesMatch;
	public static ArrayList<String> urlsMatch;
	public static ArrayList<String> urlsVideos;

	/**
	 * curPage is a 1-based page number appended to urlMatchVideosPage; totalPage comes from the
	 * response's total field.
	 */
	public static int curPage = 1;
	public static int totalPage = 0;
	
	static String urlMatchVideosPage="http://weiqitv.com/index/getPageMatchVideos?page=";
	static String urlVideoPlayPage="http://weiqitv.com/index/video_play?videoId=";
	
	/**
	 * Head regexes allow exactly one whitespace character at each gap; the opening bracket they
	 * consume is added back by the parser.
	 */
	static String jsonPatternSpecails="var(\\s)specials(\\s)=(\\s)\\[";
	static String jsonPatternVideo="var(\\s)video(\\s)=(\\s)\\{";
	/**
	 * Foot regexes allow any run of whitespace, including none, before the semicolon.
	 */
	static final String jsonArrayEnd="\\](\\s*)\\;";
	static final String jsonObjectEnd="\\}(\\s*)\\;";
	
	/**
	 * Keys for a response shaped like {"msg":{"total":N,"videos":[...]}} and for the url field of
	 * the page's video object.
	 */
	static String jsonMatchesVarName="msg";
	static String jsonMatchesTotalVarName="total";
	static String jsonMatchesVideosVarName="videos";
	static String jsonVideoVarName="letv_url";
	
	public static int playWay = PLAY_DIRECT;
	public static String urlVideo=null;
	
	/**
	 * Reads the first cell of eight rows in fixed order: two page urls, two head regexes, three
	 * match keys and the video key. With fewer rows, get throws partway, so earlier fields are
	 * already replaced while later ones keep their old values, and the result is false.
	 */
	public static boolean _loadPatterns()
	{
		boolean res = false;
		  
		try
		{
			ArrayList<ArrayList<String>> arls=PrintRClient.fetchPrintR(PublicData.home()+"/weiqitv/patterns.php?domain=weiqitv.com","UTF-8");
			
			// An empty lastMessage together with a non-empty result is the only case treated as
			// success.
			if(PrintRClient.lastMessage.equals("") && arls.size()!=0)
			{
				urlMatchVideosPage=arls.get(0).get(0);
				urlVideoPlayPage=arls.get(1).get(0);
				
				jsonPatternSpecails=arls.get(2).get(0);
				jsonPatternVideo=arls.get(3).get(0);
				
				jsonMatchesVarName=arls.get(4).get(0);
				jsonMatchesTotalVarName=arls.get(5).get(0);
				jsonMatchesVideosVarName=arls.get(6).get(0);
				
				jsonVideoVarName=arls.get(7).get(0);

				Log.i("$VID",urlMatchVideosPage+"\n"+urlVideoPlayPage+"\n"+
	    				jsonPatternSpecails+"\n"+jsonPatternVideo+"\n"+
	    				jsonMatchesVarName+"\n"+jsonMatchesTotalVarName+"\n"+
	    				jsonMatchesVideosVarName+jsonVideoVarName);
				
				res = true;
			}		
		}catch (Exception e){}
		catch (Error e){}
		
		return res;
	}
	
	/**
	 * The lists are cleared only after a successful fetch, so a failed fetch keeps the old
	 * catalog. A row without a second cell throws after the clear, which leaves the lists partly
	 * filled and returns false.
	 */
	public static boolean _loadCatalogs()
	{
		boolean res = false;
		  
		try
		{
			ArrayList<ArrayList<String>> arls=PrintRClient.fetchPrintR(PublicData.home()+"/weiqitv/catalogs.php?domain=weiqitv.com","UTF-8");
			
			if(PrintRClient.lastMessage.equals("") && arls.size()!=0)
			{
				resetCatalogData();
				
				for(int i=0;i<arls.size();i++)
				{
					urlsCatalog.add(arls.get(i).get(0));
					titlesCatalog.add(arls.get(i).get(1));
				}
				
				res = true;
			}		
		}catch (Exception e){}
		catch (Error e){}
		
		return res;
	}

	
	public static boolean _loadAlbums(String url)
	{
		boolean res = false;
		String data=null;
		  
		try
		{
			// A null response makes the equals call throw, and the catch turns that into false.
			data=(new HttpClient()).get(url,"UTF-8");
			if(!data.equals(""))
			{
				if(parseAlbum(data))
				{
					res = true;
				}				
			}
		}catch (Exception e){}
		catch (Error e){}
		
		return res;
	}
	
	public static boolean _loadVideo(String url)
	{
		boolean res = false;
		String data=null;
		  
		try
		{
			data=(new HttpClient()).get(url,"UTF-8");
			if(!data.equals(""))
			{
				if(parseVideo(data))
				{
					res = true;
				}				
			}
		}catch (Exception e){}
		catch (Error e){}
		
		return res;
	}
	
	/**
	 * Fetches the page numbered curPage, so callers set curPage first; titles and urls are rebuilt
	 * only when parsing succeeds.
	 */
	public static boolean _loadMatches()
	{
		boolean res=false;
		String data=null;
	    
		try
	    {
			data=(new HttpClient()).get(Weiqitv.urlMatchVideosPage+Weiqitv.curPage,"UTF-8");
	    	if(!data.equals(""))
	    	{	    		
	    		if(parseMatches(data))
	    		{
		    		setTitles();
		    		setUrls();
		    		res = true;
	    		}
	    	}
	    	
	    }catch (Exception e){}
	    catch (Error e){}  
	    
	    return res;
	}
	
	/**
	 * Also recreates the lists after destroy has set them to null.
	 */
	public static void resetCatalogData()
	{
		if(urlsCatalog==null)	urlsCatalog=new ArrayList<String>();
		else					urlsCatalog.clear();
	    
		if(titlesCatalog==null)	titlesCatalog=new ArrayList<String>();
		else					titlesCatalog.clear();
	}
	
	public static void showPlayWays(final Context context,final Button button)
	{
		try
		{
			String[] items=context.getResources().getStringArray(R.array.play_way_list);
			
			new AlertDialog.Builder(context).setItems(items, 
				    new DialogInterface.OnClickListener() {
				        public void onClick(DialogInterface dialog, int item)
				        {
				        	// The clicked index becomes the mode, so R.array.play_way_list must list
				        	// its entries in the order 0, 1, 2 of the PLAY_ constants.
				        	playWay = item;
				        	setBtnWay(context,button);
				        	
				        	if(playWay==PLAY_BROWSER)Toast.makeText(context,R.string.str_info_switch,Toast.LENGTH_SHORT).show();
				        }
				    }).show(); 
		}catch (Exception e){}
		 catch (Error e){}
	}
	/**
	 * A playWay outside the array's range throws, and the catch leaves the button label unchanged.
	 */
	public static void setBtnWay(Context context,Button button)
	{
		try
		{
			String[] items=context.getResources().getStringArray(R.array.play_way_list);
			String str=items[playWay];
			button.setText(str);
		}catch (Exception e){}
		 catch (Error e){}
	}
	
	/**
	 * Calls destroy on each special and match video before dropping the references; the catalog
	 * lists come back through resetCatalogData on the next catalog load.
	 */
	public static void destroy()
	{
		try
		{
			if(specials!=null)
			{
				for(int i=0;i<specials.size();i++)
				{
					specials.get(i).destroy();
				}
				
				specials.clear();
				specials = null;
			}
			
			if(curSpecial!=null)
			{
				curSpecial.destroy();
			}
			
			if(urlsCatalog!=null)
			{
				urlsCatalog.clear();
				urlsCatalog = null;
			}
			if(titlesCatalog!=null)
			{
				titlesCatalog.clear();
				titlesCatalog = null;
			}
			
			if(matchVideos!=null)
			{
				for(int i=0;i<matchVideos.size();i++)
				{
					matchVideos.get(i).destroy();
				}
				matchVideos = null;
			}
			if(titlesMatch!=null)
			{
				titlesMatch.clear();
				titlesMatch = null;
			}
			if(urlsMatch!=null)
			{
				urlsMatch.clear();
				urlsMatch = null;
			}
			if(urlsVideos!=null)
			{
				urlsVideos.clear();
				urlsVideos = null;
			}
		}catch (Exception e){}
		catch (Error e){}
	}
	
	/**
	 * Example: a page holding "var specials = [{a},{b}];" yields the head "var specials = [" and
	 * the foot "];", so json becomes "[{a},{b}]".
	 */
	public static boolean parseAlbum(String data)
	{
		boolean res = false;
		String json=null;
    	
    	int i;
    	
		try
		{
			Matcher m;
    		int f=Pattern.MULTILINE;
    		
    		m=Pattern.compile(jsonPatternSpecails,f).matcher(data);
    		if(m.find())
    		{
    			String jsonHead=m.group(0);
    			
    			// The foot is the first "];" after the head.
    			m=Pattern.compile(jsonArrayEnd,f).matcher(data);
    			
    			// Searching from just past the head skips any "];" that appears earlier in the
    			// page.
    			if(m.find(data.indexOf(jsonHead)+jsonHead.length()))
    			{
    				String jsonFoot=m.group(0);
    				
    				i=data.indexOf(jsonHead)+jsonHead.length();
					json="["+data.substring(i, data.indexOf(jsonFoot, i))+"]";
					
					// The old list is emptied before parsing, so if parseArray throws, specials
					// stays empty and the result is false.
					if(specials!=null)
					{
						specials.clear();
					}
					
					specials=JSON.parseArray(json, weiqitvSpecial.class);
		    		if(specials!=null)
		    		{
		    			res = true;
		    		}
    			}
    		}

		}catch (Exception e){}
		catch (Error e){}
		
		return res;
	}
	
	/**
	 * totalPage is assigned before the videos are parsed, so it can change even when the result is
	 * false. A non-numeric total makes Integer.valueOf throw.
	 */
	public static boolean parseMatches(String data)
	{
		boolean res = false;
		
		try
		{
		    JSONObject json_obj=JSON.parseObject(data);
		    
		    JSONObject js_obj=(JSONObject)json_obj.get(jsonMatchesVarName);
		    
		    totalPage=Integer.valueOf(js_obj.get(jsonMatchesTotalVarName).toString());		    
		    String json_array=js_obj.get(jsonMatchesVideosVarName).toString();

		    matchVideos=JSON.parseArray(json_array,weiqitvMatchVideo.class);
		    if(matchVideos!=null)
		    {
		    	res = true;
		    }	
		}catch (Exception e){}
			catch (Error e){}
		
		return res;
	}
	
	/**
	 * Example: "var video = {"k":"u"};" with jsonVideoVarName k gives the object {"k":"u"} and
	 * sets urlVideo to u.
	 */
	public static boolean parseVideo(String data)
	{
		boolean res = false;
		
		int i;
    	
		try
		{
			Matcher m;
    		int f=Pattern.MULTILINE;
    		
    		m=Pattern.compile(jsonPatternVideo,f).matcher(data);
    		if(m.find())
    		{
    			String jsonHead=m.group(0);
    			
    			// As in parseAlbum, the foot is the first "};" after the head.
    			m=Pattern.compile(jsonObjectEnd,f).matcher(data);
    			
    			if(m.find(data.indexOf(jsonHead)+jsonHead.length()))
    			{
    				String jsonFoot=m.group(0);
    				
    				i=data.indexOf(jsonHead)+jsonHead.length();
    				String json="{"+data.substring(i, data.indexOf(jsonFoot, i))+"}";

				    JSONObject js_obj=(JSONObject)JSON.parseObject(json);
				    // When the key is absent, get returns null and toString throws, so the result
				    // is false.
				    urlVideo=js_obj.get(jsonVideoVarName).toString();
				    
				    if(urlVideo!=null)
				    {
				    	// Trimming applies only while the key name is still the built-in default.
				    	if("letv_url".equals(jsonVideoVarName))	cutUrlVideo();
				    	
				    	res = true;
				    }	
    			}
    		}
		}catch (Exception e){}
			catch (Error e){}
		
		return res;
	}
	
	/**
	 * Example: name A, ct x and a docent name that prints as [] give <font
	 * color="#AE0000">A</font><br>x <font color="#013ADF"></font><br>.
	 */
	private static void setTitles()
	{
		 try
		 {
			 if(titlesMatch==null)	titlesMatch=new ArrayList<String>();
			 else					titlesMatch.clear();
			 
			 for(int i=0;i<matchVideos.size();i++)
			 {
				 String c=matchVideos.get(i).getDocentName().toString();
				 if(c.equals("[]"))	c="";
				 
				 String s;
				 s="<font color=\"#AE0000\">"+matchVideos.get(i).getName()+"</font><br>";
				 s+=matchVideos.get(i).getCt()+" ";
				 s+="<font color=\"#013ADF\">"+c+"</font><br>";
				 	
				 titlesMatch.add(s);
			 }
		 }catch (Exception e){}
		 	catch (Error e){}
	}
	
	/**
	 * Collects the video ids in matchVideos order, so urlsMatch.get(i) belongs to
	 * titlesMatch.get(i).
	 */
	private static void setUrls()
	{
		 try
		 {
			 if(urlsMatch==null)	urlsMatch=new ArrayList<String>();
			 else					urlsMatch.clear();
			 
			 for(int i=0;i<matchVideos.size();i++)
			 {
				 urlsMatch.add(matchVideos.get(i).get_id());
			 }
			 
		 }catch (Exception e){}
		 	catch (Error e){}
	}
	
	// keeps only the first two '&'-separated parts of the video url
	private static void cutUrlVideo()
	{
		 try
		 {
			 // Example: "a&b&c" becomes "a&b". With no '&', ss[1] throws and urlVideo stays as
			 // fetched.
			 String[] ss=urlVideo.split("&");
			 urlVideo=ss[0]+"&"+ss[1];
			 
		 }catch (Exception e){}
		 	catch (Error e){}
	}
}
