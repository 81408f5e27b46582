package com.go.util;

import java.util.ArrayList;
import java.util.Random;

public class RandomUtils {
	/**
	 * 在参数返回一个范围 内的随机数
	 * 
	 * @param min
	 *            范围最小值
	 * @param max
	 *            范围最大值
	 * @return 范围在(min,max)之间的随机数
	 */
	public static int randomInRange(int min, int max) {
		// max must not be below min. With min=1 and max=3, nextInt gives 0..2 and the result is 1..3.
		Random rand = new Random();
		int randomNum = rand.nextInt(max - min + 1);
		return randomNum % (max - min + 1) + min;
	}

	/**
	 * An empty list throws from get(0).
	 */
	public static int minValue(ArrayList<Integer> dis) {
		int min = dis.get(0);

		if (1 == dis.size()) {
			return min;
		}
		for (int i = 1; i < dis.size(); i++) {
			if (min > dis.get(i)) {
				min = dis.get(i);
			}
		}
		return min;
	}
}
