/*
 * Holds static paging and download state for a remote SGF list. page_index is empty for page one
 * and a two-digit string from 02 upward; incPage and decPage step it, and page turns it into a
 * display number. loadSgf downloads one game into sgf, and initGetSgfBundle fills the shared
 * bdlGetSgf with an action, title and message.
 */
package com.solvatra.coop;

import android.os.Bundle;

import com.go.util.HttpClient;

import java.net.URLEncoder;
import java.text.DecimalFormat;

public class Weiqi_tom_com {

    public static String sgf = "";
    public static String page_index = "";
    public static Bundle bdlGetSgf = new Bundle();


    public static void decPage() {
        try {
            // 02 steps back to the empty first-page marker, and 03 becomes 02; non-numeric text is
            // left as it is.
            if ((!page_index.equals("")) && (!page_index.equals("02"))) {
                Integer i = Integer.parseInt(page_index);
                i--;
                DecimalFormat df = new DecimalFormat("00");
                page_index = df.format(i);
            } else {
                page_index = "";    //第一页
            }
        } catch (Exception ex) {}
    }

    public static void incPage() {
        try {
            if (page_index.equals("")) {
                page_index = "02";   //第2页
            } else {
                Integer i = Integer.parseInt(page_index);
                i++;
                // Format 00 pads to at least two digits, so 09 becomes 10 and 99 becomes 100.
                DecimalFormat df = new DecimalFormat("00");
                page_index = df.format(i);
            }
        } catch (Exception ex) {}
    }

    public static void initGetSgfBundle(String title, String msg) {
        try {
         bdlGetSgf.putString("action", "get sgf");
         bdlGetSgf.putString("title", title);
         bdlGetSgf.putString("message", msg);
        } catch (Exception e) {}
    }

    public static String loadSgf(String orig){
        String uri = null;
        try {
            orig = orig.replace("../../", "");
            // Encoding the whole string also escapes / : ? = &, so these are put back; other
            // characters stay percent-encoded and spaces become +.
            uri = URLEncoder.encode(ParseTomSgfList.workPath + orig,"UTF-8")
                  .replace("%2F", "/").replace("%3A", ":")
                 .replace("%3F", "?").replace("%3D", "=").replace("%26", "&");

            sgf = new HttpClient().get(uri, "gbk");
        }catch (Error e) {
            uri = null;
        }
        catch (Exception e) {
            uri = null;
        }
        // Returns the encoded URL, or null after any failure, in which case sgf keeps its old
        // value.
        return uri;
    }

    public static String page(){
        String page="";
        try {
            if (!page_index.equals("")) {
                // Drops the padding, so 05 gives 5; non-numeric text returns empty.
                page = "" + Integer.parseInt(page_index);
            } else page = "1";
        }catch (Exception ex) {}
        return page;
    }

}
