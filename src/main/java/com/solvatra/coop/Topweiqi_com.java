/*
 * Fetches a small XML notice and copies the msg and dt_version attributes of its first dt element
 * into the static fields dt_msg and dt_version. getDt chains req, which reads url_dt through the
 * shared HttpClient, into parseDt, which builds a DOM with getDoc and reads the attributes. All
 * state is static and shared. error and errmsg hold the code and message of the latest failure and
 * are not reset on success. The other URL and COPY_ fields are not read by the methods here.
 */
package com.solvatra.coop;

import com.go.util.HttpClient;

import java.io.ByteArrayInputStream;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class Topweiqi_com {

    public static String error;
    public static String errmsg;

    //最新动态的请求结果
    public static String xmlRsp;
    //最新动态
    public static String url_dt = "http://www.go-portal.example/app/notice.xml";
    public static String URL1 = "http://www.go-portal.example/show/?id=143";
    public static String URL2 = "http://www.go-portal.example/show/?id=97";
    public static String URL3 = "http://www.go-portal.example";
    public static String URL4 = "http://www.go-portal.example/server";

    public static String URL   = URL3;       //当前url

    public static String dt_version 		= ""; //最新动态的版本
    public static String dt_msg 			= ""; //最新动态的信息

    public static String COPY_CONTACT 	 	= "400-0000-000";
    public static String COPY_WEIXIN 	 	= "围棋示例号"; //微信号
    public static String COPY_WEIBO 	 	= "围棋示例微博"; //微博号
    public static String COPY_QQ_PUBLIC 	= "10000001";
    public static String COPY_QQ_PRIVATE 	= "10000002";
    public static String COPY_QQ_TRAINING	= "10000003";

    public static String ERR_EX_DT		 	= "-113"; //最新动态异常
    public static String ERR_EX_DOC 	 	= "-202"; //网络数据异常

    /**
     * Appended to every errmsg, so messages end with a trailing space while it stays empty.
     */
    public static String contact = "";
    public static HttpClient hr = new HttpClient();


    /**
     * 获取并解析最新动态
     * @return 解析成功返回 true
     */
    public static boolean getDt() {
    	boolean success = true;
    	// The raw response is kept in xmlRsp before parsing; getDt returns false on empty text or
    	// any parse failure.
    	xmlRsp = req(url_dt);
    	success = parseDt(xmlRsp);
        return success;
    }


    private static Document getDoc(String src){
        Document doc = null;
        try {
           DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
           // setFeature throws when the parser does not know this feature; that is swallowed, so
           // parsing still goes ahead without the restriction.
           try {
               //不处理 DOCTYPE，防止外部实体
               factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
           } catch (Exception fe) {}
           DocumentBuilder builder = factory.newDocumentBuilder();
           InputSource insrc = new InputSource(new StringReader(src));
           doc = builder.parse(insrc);
        } catch (Exception ex) {
          error = ERR_EX_DOC;
          errmsg = "网络数据异常 "+ contact;
          doc = null;
        }
        return doc;
    }
    /**
     * 最新动态信息
     * @param xml
     * @return
     */
    private static boolean parseDt(String xml){
    	boolean success = false;
    	try {
	    	// Empty text returns false without touching error or errmsg; null text throws here and
	    	// ends in the catch.
	    	if (!xml.equals("")) {
	    		Document doc=getDoc(xml);
	            NodeList urlArr = doc.getElementsByTagName("dt");
	            // Only the first dt element is read; with none, item(0) is null, the call throws
	            // and ERR_EX_DT is reported.
	            dt_msg				= ((Element)urlArr.item(0)).getAttribute("msg");
	            dt_version 			= ((Element)urlArr.item(0)).getAttribute("dt_version");
	    		success = true;
    	} }catch(Exception ex){
    		error = ERR_EX_DT;
    		errmsg = "最新动态异常 "+ contact;
    		success = false;
    	}
        return success;
	}

    private static String req(String url) {
    	return hr.getAutoCharset(url);
    }

}
