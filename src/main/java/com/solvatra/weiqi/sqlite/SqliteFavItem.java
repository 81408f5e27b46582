/*
 * Holds one favorite item with its book id, names, timestamps, wrong and right counters, and
 * source text. Being Parcelable lets it travel in Intents and Bundles. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and CREATOR builds instances
 * through that constructor. setSource passes its argument through ErrorLog.crypt before storing
 * it.
 */
package com.solvatra.weiqi.sqlite;

import android.os.Parcel;
import android.os.Parcelable;

import com.go.util.ErrorLog;

/**
 * 收藏夹中的对象
 */
public class SqliteFavItem implements Parcelable{
	Integer id;
	Integer bid;
	String name;
	String name_from;
	String time_add;
	String time_last;
	Integer count_wrong;
	Integer count_right;
	String source;

	/**
	 * Used when the item is filled through its setters.
	 */
	public SqliteFavItem(){
	}

	public SqliteFavItem(Parcel p){
		this();
		// Reads in exactly the order writeToParcel writes. Any mismatch would shift every later
		// field.
		id = p.readInt();
		bid = p.readInt();
		name = p.readString();
		name_from = p.readString();
		time_add = p.readString();
		time_last = p.readString();
		count_wrong =p.readInt();
		count_right = p.readInt();
		// source is assigned directly rather than through setSource, so the value already passed
		// through crypt is not passed through it a second time.
		source = p.readString();
	}
	public Integer getBid() {
		return bid;
	}
	public Integer getCount_right() {
		return count_right;
	}
	public Integer getCount_wrong() {
		return count_wrong;
	}
	public Integer getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getName_from() {
		return name_from;
	}
	public String getSource() {
		return source;
	}
	public String getTime_add() {
		return time_add;
	}
	public String getTime_last() {
		return time_last;
	}

	public void setBid(Integer bid) {
		this.bid = bid;
	}
	public void setCount_right(Integer count_right) {
		this.count_right = count_right;
	}
	public void setCount_wrong(Integer count_wrong) {
		this.count_wrong = count_wrong;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setName_from(String name_from) {
		this.name_from = name_from;
	}
	public void setSource(String source) {
		// Stores the result of ErrorLog.crypt, not the argument, so getSource and the parcel
		// carry the transformed value.
		this.source = ErrorLog.crypt(source , "gobiblesqlite");
	}
	public void setTime_add(String time_add) {
		this.time_add = time_add;
	}
	public void setTime_last(String time_last) {
		this.time_last = time_last;
	}

	@Override
	public String toString() {
		return "SqliteFavItem [id=" + id + ", bid=" + bid + ", name=" + name
				+ ", name_from=" + name_from + ", time_add=" + time_add
				+ ", time_last=" + time_last + ", count_wrong=" + count_wrong
				+ ", count_right=" + count_right + ", source=" + source + "]";
	}
	@Override
	public int describeContents() {
		// 0 means the parcel holds no special objects such as file descriptors.
		return 0;
	}
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// writeInt takes an int, so the Integer fields are unboxed here. id, bid, count_wrong and
		// count_right must all be set before parcelling, or a NullPointerException is thrown.
		out.writeInt(id);
		out.writeInt(bid);
		out.writeString(name);
		out.writeString(name_from);
		out.writeString(time_add);
		out.writeString(time_last);
		out.writeInt(count_wrong);
		out.writeInt(count_right);
		// Writes the stored source as it stands, already passed through crypt by setSource.
		out.writeString(source);
	}

	/**
	 * Android looks up a public static field named CREATOR to rebuild instances and arrays from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<SqliteFavItem> CREATOR = new Creator<SqliteFavItem>() {

		@Override
		public SqliteFavItem[] newArray(int size) {
			return new SqliteFavItem[size];
		}

		@Override
		public SqliteFavItem createFromParcel(Parcel source) {
			return new SqliteFavItem(source);
		}
	};


}
