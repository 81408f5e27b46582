/*
 * Turns each row of a fetched string table into an Article, in row order, all sharing one owner;
 * an exception stops the loop, keeping the rows already added.
 */
package com.solvatra.coop;

import java.util.ArrayList;

class ArticleList
{
	final ArticleListA owner;
	public ArrayList<Article> al;
	
	public ArticleList(ArticleListA owner, ArrayList<ArrayList<String>> al){
		this.owner = owner;
		try{
			this.al = new ArrayList<Article>();
			
			int n = al.size();
			for(int i=0; i<n; i++){
				ArrayList<String> a = al.get(i);
				Article article = new Article(owner, a);
				this.al.add(article);
			}
		}catch(Exception e){}
		catch(Error e){}
	}
}
