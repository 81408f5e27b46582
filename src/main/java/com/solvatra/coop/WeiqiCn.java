/*
 * Cuts one SGF game record out of a fetched page text into the static liveSgf, with liveError
 * empty on success or holding a short error code.
 */
package com.solvatra.coop;

public class WeiqiCn {

    public static String liveError = "";
    public static String liveSgf = "";
    public static String liveUrl = "";

    public static void getLiveSgf(String sRarred){
        try {
            if (sRarred.equals("")){
                liveError = "Error 1";
                return;
            }
            // First choice is the text right after an sgf:" marker; otherwise the record is taken
            // to start at the last ( before the first PW[ property.
            int i = sRarred.indexOf("sgf:\"");
            if (-1 == i) {
               int ii = sRarred.indexOf("PW[");
               if (-1 == ii) {
                   liveError = "Error 2";
                   return;
               }
               i = sRarred.lastIndexOf("(",ii);
               if (-1 == i) {
                   liveError = "Error 3";
                   return;
               }
            } else i += "sgf:\"".length();

            liveSgf = sRarred.substring(i);
            // The record ends at the first ) after its start, kept inclusive: ...(;PW[x])... gives
            // (;PW[x]). On Error 4 liveSgf keeps the untrimmed tail.
            int e = liveSgf.indexOf(")");
            if (-1 == e) {
                liveError = "Error 4";
                return;
            }

            liveSgf = liveSgf.substring(0, e+1);
            liveError = "";
         } catch (Exception cx) {
            liveError = "Error ex sgf";
         } catch (java.lang.Error ce) {
            liveError = "Error e sgf";
         }
    }

 }
