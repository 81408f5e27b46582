package com.solvatra.coop;

import java.util.ArrayList;

class Article
{
	final ArticleListA owner;
	String id;	// Major key
	String pubtime;	// When publishing the article
	String title;	// Title of an article
	String recommender;	// Who recommend it
	String author;
	String site;	//	domain.com
	String url;	
	String brief;	// Short brief
	String click;
	
	/**
	 * Fields are read by position 0..8 from one server row. A shorter row stops at the first
	 * missing index and leaves the remaining fields null.
	 */
	public Article(ArticleListA owner, ArrayList<String> al){
		this.owner = owner;
		try{
			id = al.get(0);
			pubtime = al.get(1);
			title = al.get(2);
			recommender = al.get(3);
			author = al.get(4);
			site = al.get(5);
			url = al.get(6);
			brief = al.get(7);
			click = al.get(8);
		}catch(Exception e){}
		catch(Error e){}
	}
}
