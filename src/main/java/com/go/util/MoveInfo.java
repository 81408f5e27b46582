package com.go.util;

/**
 * The Chinese (lunar) year of a date as an index into the year icons, 0 being the dog year that
 * began on 2006-01-29. The year turns at each Spring Festival, listed below up to 2038.
 */
public class MoveInfo {

	static final int FIRST_YEAR = 2006;

	// Spring Festival of each year from 2006, as MMdd
	static final int[] SPRING_FESTIVAL = new int[] {
			129, 218, 207, 126, 214, 203, 123, 210, 131, 219,
			208, 128, 216, 205, 125, 212, 201, 122, 210, 129,
			217, 206, 126, 213, 203, 123, 211, 131, 219, 208,
			128, 215, 204 };

	/**
	 * date is "yyyy-MM-dd". Dates outside the table give the first or last index; text that does
	 * not parse gives 0.
	 */
	public int iconIndex(String date) {
		try {
			String[] parts = date.trim().split("-");
			int year = Integer.parseInt(parts[0]);
			int monthDay = Integer.parseInt(parts[1]) * 100 + Integer.parseInt(parts[2]);
			int index = year - FIRST_YEAR;
			if (index >= SPRING_FESTIVAL.length)
				return SPRING_FESTIVAL.length - 1;
			if (index >= 0 && monthDay < SPRING_FESTIVAL[index])
				index--;
			return index < 0 ? 0 : index;
		} catch (Exception e) {
			return 0;
		}
	}
}
