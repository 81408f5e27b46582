/*
 * Holds static state and network calls shared by the quiz screens. initGetQuizBundle fills one
 * shared request bundle, and loadQuiz downloads a quiz text into sgfQuiz. getDt fetches an XML
 * document, and parseDt copies the first dt element's msg and dt_version attributes. Parse
 * failures record a code in error and text in errmsg rather than throwing.
 */
package com.solvatra.coop;

import com.solvatra.weiqi.R;
import android.os.Bundle;

import com.go.util.HttpClient;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class Weiqibar_com {
	public static String errmsg;
	public static String error;
	public static String xmlRsp;
	public static String   date="";
	public static String   sgfQuiz="";
	public static String   url_dt = "http://www.weiqibar.com/dt.xml";
    public static String   dt_msg = "";
    public static String   dt_version = "";
    public static String   ERR_EX_DT = "-113";
    public static String   ERR_EX_DOC = "-202";
    public static String   contact = "";

    public static HttpClient hr = new HttpClient();

	/**
	 * Index 0 is a placeholder, so levels 1 to 3 index their own loading text directly.
	 */
	public static int         [] resLoadingMsg = {0,
		     		                R.string.sgfRoundQ1,
		                            R.string.sgfRoundQ2,
		                            R.string.sgfRoundQ3};
    public static Bundle bdlGetQuiz = new Bundle();

    /**
     * Parses the argument as XML text, not as a location. On failure it sets ERR_EX_DOC and
     * returns null.
     */
    private static Document getDoc(String inputUri)
    {
    	Document doc = null;
    	
    	try
    	{
	    	DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
	        DocumentBuilder builder = domFactory.newDocumentBuilder();	
	        doc = builder.parse(new InputSource(new StringReader(inputUri)));
	    }
    	catch (Exception e) 
	    {
	    	error = ERR_EX_DOC;
	    	errmsg = "网络数据异常 " + contact;
	    } 
    	return doc;
    }
    private static String req(String url){
    	return hr.getAutoCharset(url);
    }
    public static boolean getDt()
    {
    	xmlRsp = req(url_dt);
    	return parseDt(xmlRsp);
    }
    
    /**
     * Overwrites the one shared bundle and date, so each call replaces the previous request.
     */
    public static void initGetQuizBundle(String date, int level,String title, String message){
 	   try {
 		    Weiqibar_com.date= date;
 			
		    bdlGetQuiz.putString("action", "weiqibar get quiz");
			bdlGetQuiz.putString("date", date);
			bdlGetQuiz.putInt("level", level);
			bdlGetQuiz.putString("title", title);
			bdlGetQuiz.putString("message", message);
 		
 	} catch (Exception e) {
 	}		
    }
	public static void loadQuiz(String date,int level){
		   try {			
			   // Dashes become slashes, so a yyyy-MM-dd date at level 2 gives
			   // gibo/yyyy/MM/dd-2.gxt, and the page is read as GBK.
			   String uri = "http://weiqibar.com/gibo/"+date.replace('-', '/')+"-"+level+".gxt";
			   HttpClient httpClient = new HttpClient();
			   sgfQuiz = httpClient.get(uri,"gbk");	
		} catch (Exception e) {
		}
		
	}

    private static boolean parseDt(String xmlRsp)
    {
		// Get a NodeList by tag name
    	Document doc  = null;
    	boolean success = false;
    	try
    	{
			// Empty input returns false without setting an error, while null input throws and is
			// caught below.
			if (xmlRsp.equals(""))
			{
				return false;
			}
		    doc = getDoc(xmlRsp);		    
		    // If getDoc failed, doc is null and this throws, so the catch replaces ERR_EX_DOC with
		    // ERR_EX_DT. A document with no dt element fails the same way at the next line.
		    NodeList dts = doc.getElementsByTagName("dt");
	
		    Element elmMsg = (Element)dts.item(0);
		    dt_msg = elmMsg.getAttribute("msg");
		    dt_version = elmMsg.getAttribute("dt_version");
		    
		    success = true; 
	    }
    	catch (Exception e) 
	    {
	    	error = ERR_EX_DT;
	    	errmsg = "最新动态异常 "+contact;
	    } 		        
    	return success;
    }

}
