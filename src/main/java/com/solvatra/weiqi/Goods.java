/*
 * Tracks how many trial uses remain for each board style, stored as ints in the "goods"
 * SharedPreferences under the style's name from _Settings.STRING_STYLE. Only styles for which
 * _Goods.isEnergyStyle is true are read from the store; the others report
 * _Goods.ULTIMATE_TRIAL_COUNT. A style with nothing stored falls back to _Goods.DEF_TRIAL_COUNT,
 * which set_DEF_TRIAL_COUNT_ByOnlineParam can overwrite in place. Every method catches any
 * Exception or Error and returns its initial or fallback value.
 */
package com.solvatra.weiqi;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvatra.publicdata._Goods;
import com.solvatra.publicdata._Settings;

import java.util.ArrayList;

public class Goods {	
	public static int WARN_TRIAL_COUNT = 5;
		
	public static boolean hasBoard(Context context){
		boolean bRet = false;
		
		try {			
			if(_Goods.getBoardNum(context) > 0){
				bRet = true;
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
		
		return bRet;
	}
	
	public static int getTrialCount(Context context, int indexBoard){
		int trialCount = 0;
		
		try {
			SharedPreferences goods = context.getSharedPreferences("goods", 0);
			
			if(!_Goods.isEnergyStyle(indexBoard)){			
				trialCount = _Goods.ULTIMATE_TRIAL_COUNT;
			}else{
				// The style's name is the preference key, and its DEF_TRIAL_COUNT entry is the
				// default when nothing is stored yet.
				String boardName = _Settings.STRING_STYLE[indexBoard];
	            int dfTrialCount = _Goods.DEF_TRIAL_COUNT[indexBoard];				
				trialCount = goods.getInt(boardName, dfTrialCount);
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
		
		return trialCount;
	}
	
	public static void setTrialCount(Context context, int indexBoard, int trialCount){		
		try {
			// Non-energy styles are not written, since reads for them ignore the store.
			if(_Goods.isEnergyStyle(indexBoard)){				
				SharedPreferences goods = context.getSharedPreferences("goods", 0);;
	 	        SharedPreferences.Editor editgoods;
	 	        
	 	        editgoods = goods.edit();
	 	        
	 	        String boardName = _Settings.STRING_STYLE[indexBoard];
	 	        editgoods.putInt(boardName, trialCount);
	 	        
	 	        editgoods.commit();		
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
	
	public static void decTrialCount(Context context, int indexBoard){		
		try {
			if(_Goods.isEnergyStyle(indexBoard)){			
				SharedPreferences goods = context.getSharedPreferences("goods", 0);;
	 	        SharedPreferences.Editor editgoods;
	 	        
	 	        editgoods = goods.edit();
	 	        
	 	        String boardName = _Settings.STRING_STYLE[indexBoard];
	            int dfTrialCount = _Goods.DEF_TRIAL_COUNT[indexBoard];
	            
	            int trialCount = goods.getInt(boardName, dfTrialCount);
	            // A count at or below the default drops by one, while a stored count above the
	            // default is reset to the default. Example with default 5: nothing stored gives 4,
	            // 3 gives 2, and 7 gives 5.
	            if(trialCount <= dfTrialCount){
	            	editgoods.putInt(boardName, trialCount - 1);
	            }else{
	            	editgoods.putInt(boardName, dfTrialCount);
	            }
	 	        
	 	        editgoods.commit();		
			}
		} catch (Exception e) {
		} catch (Error e) {
		}
	}
	
	public static void resetTrialCounts(Context context){
		try {
			SharedPreferences goods = context.getSharedPreferences("goods", 0);;
			
	        for(int i = 0; i < _Settings.NAME_STYLE.length; i++){
	            int trialCount = getTrialCount(context, i);
	            
	            // Styles reporting the ultimate count are left alone. This covers every non-energy
	            // style and any energy style whose stored count equals that value; all others are
	            // reset to their default.
	            if( _Goods.ULTIMATE_TRIAL_COUNT != trialCount){	            	
	            	SharedPreferences.Editor editgoods = goods.edit();
					String boardName = _Settings.STRING_STYLE[i];
	            	
				    int dfTrialCount = _Goods.DEF_TRIAL_COUNT[i];			        	            	

				    editgoods.putInt(boardName, dfTrialCount);
				    editgoods.commit();			
	            }	            	             
	        }
		} catch (Exception e) {
		} catch (Error e) {
		}		
	}
	
	static int[] getBoardTrialLeft(Context context){
		int[] boardTrialLefts = null;
		
		try {
			boardTrialLefts = new int[_Settings.NAME_STYLE.length];
			SharedPreferences goods = context.getSharedPreferences("goods", 0);
			
			for(int i = 0; i < _Settings.NAME_STYLE.length; i++){
				if(!_Goods.isEnergyStyle(i)){
					boardTrialLefts[i] = _Goods.ULTIMATE_TRIAL_COUNT;
				}else{
					String boardName = _Settings.STRING_STYLE[i];
					int dfTrialCount = _Goods.DEF_TRIAL_COUNT[i];
					
					int trialCount = goods.getInt(boardName, dfTrialCount);
					boardTrialLefts[i] = trialCount;
				}
			}
		} catch (Exception e) {
			// Returns null on failure; the callers below then raise an exception inside their own
			// try and return an empty result.
			boardTrialLefts = null;
		} catch (Error e) {
			boardTrialLefts = null;
		}
		
		return boardTrialLefts;
	}
	
	public static String getBoardTrialLeftString(Context context){
		String boardTrialLeftString = "";
		
		int[] boardTrialLefts = getBoardTrialLeft(context);
		
		try {
			for(int i = 0; i < boardTrialLefts.length; i++){
				// Each value is preceded by a comma, e.g. counts 5, 0, 2 give ",5,0,2".
				boardTrialLeftString += ",";
				boardTrialLeftString += boardTrialLefts[i];
			}
		} catch (Exception e) {
		} catch (Error e) {
		}		
		
		return boardTrialLeftString;
	}
	
	public static String getBoardString(Context context){
		String boardString = "";
		
		try {
			SharedPreferences goods = context.getSharedPreferences("goods", 0);
			
			for(int i = 0; i < _Settings.NAME_STYLE.length; i++){
				boardString += ",";
				
				// Each style adds one comma-led field: "!" for a non-energy style, the name for an
				// energy style whose stored count equals the ultimate count, and nothing
				// otherwise, e.g. ",!,,name".
				if(!_Goods.isEnergyStyle(i)){					
					boardString += "!";
					continue;
				}
				
				String boardName = _Settings.STRING_STYLE[i];
				
				int dfCount = _Goods.DEF_TRIAL_COUNT[i];			
				int iTrialCount = goods.getInt(boardName, dfCount);
				
				if( _Goods.ULTIMATE_TRIAL_COUNT == iTrialCount){
					boardString += boardName;
				}
			}
		} catch (Exception e) {
			boardString = "";
		} catch (Error e) {
			boardString = "";
		}
		
		return boardString;
	}
	
	public static ArrayList<Integer> getIndexOfBoardTrialLeft(Context context){				
		int[] boardTrialLefts = getBoardTrialLeft(context);
		ArrayList<Integer> indexOfBoard = new ArrayList<Integer>();
		
		try {
			for(int i = 0; i < boardTrialLefts.length; i++){
				// Only styles with a positive count are listed, so exhausted styles are dropped.
				// Non-energy styles are included whenever the ultimate count is positive.
				if(boardTrialLefts[i] > 0){
					indexOfBoard.add(i);
				}
			}
		} catch (Exception e) {
		} catch (Error e) {
		}		
		
		return indexOfBoard;		
	}
		
	public static void set_DEF_TRIAL_COUNT_ByOnlineParam(){
		try {
			String trialString = GetOnlineParamTask.ui.getBoardTrial();
							
			// Expects comma-separated integers in style order. Parsing stops at the first bad or
			// surplus entry, and the defaults before it stay replaced.
			String[] strTrials = trialString.split(",");
			
			for(int i = 0; i < strTrials.length; i++){
				_Goods.DEF_TRIAL_COUNT[i] = Integer.parseInt(strTrials[i]);
			}
		} catch (Exception e) {
		} catch (Error e) {
		}		
	}
}
