/*
 * Holds one video series and its videos, and derives from the videos the display titles, the ids
 * in the same order, and an order sorted by episode number.
 */
package com.solvatra.coop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class weiqitvSpecial {	
	String special_name;
	String sid;
	String cover;
	String detail;
	/**
	 * Order of this list fixes the order of the titles and ids below.
	 */
	ArrayList<weiqitvVideo> videos;
	
	public void destroy(){
		if(videos!=null){
			for(int i=0;i<videos.size();i++)
				videos.clear();
		}
		videos = null;
	}	
	
	public String getCover() {
		return cover;
	}

	public String getDetail() {
		return detail;
	}

	public String getSid() {
		return sid;
	}

	public String getSpecial_name() {
		return special_name;
	}
	
	/**
	 * Builds one line per video as number, name and tip. Number "0" shows as blank, and new_tip
	 * "1" adds a red "New!" HTML tag, so number "3", name "Ko" and tip "1" give "3 Ko <font
	 * color=\"#ff0000\">New!</font>".
	 */
	public ArrayList<String> getVideoTitles(){
		ArrayList<String> titles = new ArrayList<String>();
		if(videos!=null){
			for(int i=0;i<videos.size();i++){
				String number = videos.get(i).getNumber();
				number = number.equals("0") ? "" : number;
				String tip = videos.get(i).getNew_tip().equals("1") ? "<font color=\"#ff0000\">New!</font>"
						: "";
				titles.add(number
						+ " "
						+ videos.get(i).name
						+ " " 
						+ tip
						);
			}
		}
		return titles;
	}
	
	/**
	 * Ids in list order, so index i matches title i from getVideoTitles.
	 */
	public ArrayList<String> getVideoVids(){
		ArrayList<String> vids = new ArrayList<String>();
		if(videos!=null){
			for(int i=0;i<videos.size();i++){
				vids.add(videos.get(i).vid);
			}
		}
		return vids;
	}

	public List<weiqitvVideo> getVideos() {
		return videos;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setSpecial_name(String special_name) {
		this.special_name = special_name;
	}
		
	public void setVideos(ArrayList<weiqitvVideo> videos) {
		this.videos = videos;
	}

	/**
	 * Sorts the list in place, highest number first. Numbers that do not parse count as -1, so
	 * "10", "2", "abc" end up in that order.
	 */
	public void sortVideoByNumber() {
		if (videos != null) {
			Collections.sort(videos, new Comparator() {
				public int compare(Object o1, Object o2) {
					weiqitvVideo firstVideo = (weiqitvVideo) o1;
					weiqitvVideo secondVideo = (weiqitvVideo) o2;
					// higher numbers first
					return (firstVideo.getNumberAsInt() > secondVideo.getNumberAsInt() ? -1
							: (firstVideo.getNumberAsInt() == secondVideo.getNumberAsInt() ? 0 : 1));
				}
			});
		}
	}	
	
	@Override
	public String toString() {
		return "weiqitvSpecial [special_name=" + special_name + ", sid=" + sid
				+ ", cover=" + cover + ", detail=" + detail + ", videos="
				+ videos + "]";
	}
	
}
