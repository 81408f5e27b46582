/*
 * Holds one search's matches as three parallel lists that share one index per hit, plus two
 * counts: hits whose path contains ".sgf" and all other hits. InnerGameListA.find fills a fresh
 * instance and the list shows its titles. The getters turn a clicked row index back into a folder,
 * catalog position, path type or album title, returning "", -1 or "" instead of throwing on a bad
 * index.
 */
package com.solvatra.weiqi;

import java.util.ArrayList;

	class FindResult
	{
		final InnerGameListA					owner;
		FindResult(InnerGameListA act)
		{
			this.owner= act;
			paths= new ArrayList<String>();
			titles= new ArrayList<String>();
			details= new ArrayList<String>();

			sgf= album= 0;
		}
		
		/**
		 * Paths are relative to weiqi/. titles and details hold the text between '|' and '@', and
		 * the text after '@', of the same index line.
		 */
		ArrayList<String>						paths;
		ArrayList<String>		titles;
		ArrayList<String>		details;
		
		int sgf,album;
		
		  public void                 clear()  
		  {
			  if(paths!=null)
				  paths.clear();
			  if(titles!=null)
				  titles.clear();
			  if(details!=null)
				  details.clear();
			  
			  sgf= album= 0;
		  }
		  
		/**
		 * Scans the loaded index lines for a path equal to albumPathIntend and returns that line's
		 * title; no match or any exception gives "".
		 */
		public String	getAlbumName(String albumPathIntend)
		{try {	 for(int s= 0; s<owner.alIndexes.size(); s++)
		{   String tmp= owner.alIndexes.get(s);
			String sgf= tmp.substring(0, tmp.indexOf('|'));
			String album= tmp.substring(tmp.indexOf('|')+1, tmp.indexOf('@'));
			if(sgf.equals(albumPathIntend))
				return album;
		}
        }catch (Exception e) {
        }
        catch (Error e){
        }
		return "";}
		/**
		 * Cuts the file name off a result path, e.g. "game/art/x/a.sgf" gives "game/art/x". A path
		 * with no '/' or an out-of-range index gives "".
		 */
		public String	getAlbumPath(int target_folder)
		{
			String fileOrFolder= "";
			try {
				fileOrFolder= paths.get(target_folder);
				fileOrFolder= fileOrFolder.substring
						(0, fileOrFolder.
						    lastIndexOf('/'));
        }catch (Exception e) {
				fileOrFolder= "";
        }
        catch (Error e){
				fileOrFolder= "";
        }
			return fileOrFolder;
		}
		  
		/** -1: 出错, 0: album, 1: sgf */  public int	 getPathAttr(int target_folder) {
			int ret= -1;
			try {
				String     fileOrFolder= paths.get(target_folder).toLowerCase();
				ret= (fileOrFolder.contains(".sgf")? 1: 0                      );
				
        }catch (Exception e) {
        }
        catch (Error e){}
			return ret;
		}
		
		/** item所属的list.*/
		public int	getPathFromResId(int target_folder) {
			int ret= -1;
			try {
				String fileOrFolder= paths.get(target_folder);
				String     ls= "weiqi/"+ fileOrFolder.split("/")[0]+ "/"+
                			   fileOrFolder.split("/")[1]+ "/";
					for(int s= 0; s<InnerGameListA.catalogs.length; s++)
						if(ls.equals(InnerGameListA.catalogs[s]))
                    		return s;
        }catch (Exception e) {
        }
        catch (Error e){}
        return ret;
}
		public String	getPathType(int target_folder)
		{
			String type= "";
			try {
				String     fileOrFolder= paths.get(target_folder);
				type= fileOrFolder.split("/")[0];
        }catch (Exception e) {
        }
        catch (Error e){
        }
			return type;
		}
	}
