/*
 * Holds static per-exam lookup tables and three lookups over them: exam name to index, index and
 * position to a per-question score, and index and total score to a grade Tile. Every twelve-entry
 * array, and each row of si and gi, is indexed by the same exam index. getExamID supplies that
 * index from _Grade.exams. getGradeInfo then scans that exam's Tile ranges for the first one
 * holding a total.
 */
package com.solvatra.weiqi;

import com.go.board.Tile;
import com.solvatra.publicdata._Grade;

public class Grade
{
	/**
	 * Each score array has num[i] + 1 entries because index 0 holds a leading 0. For example,
	 * scoreXlgy has 181 entries, so num[0] is 180.
	 */
	static int[] num = {180, 27, 27, 27, 29, 20, 20, 40, 20, 40, 20, 40};
	/**
	 * Each totalScore entry equals the sum of that exam's score array and the upper bound of the
	 * last Tile in its gi row. For exam 4, 29 entries of 10 give 290, and giWgzs ends at 290.
	 */
	static int[] totalScore = {1800, 400, 400, 390, 290,  100,100, 200,100, 200,100, 200};
	static int[] num_energy = {108,16,16,16, 17, 12,12,24,12,24,12,24};
	static int[] cost = {100,      80, 90,100, 120, 80,80, 80,80, 80,80, 80};
	
	static int[] scoreXlgy,scoreJpquicktest1to2,scoreJpquicktest3to4, scoreJpquicktest5to6, scoreWgzs, scoreWy, scoreWy40;
	static int[][] si;
	static Tile[] giXlgy,giJpquicktest1to2,giJpquicktest3to4, giJpquicktest5to6, giWgzs, giWy, giWy40;
	static Tile[][] gi;
	static{	
		scoreXlgy = new int[]{0,
			    10,10,10,10,10,  10,10,10,10,10,  10,10,10,10,10,
			    10,10,10,10,10,  10,10,10,10,10,  10,10,10,10,10,
			    10,10,10,10,10,  10,10,10,10,10,  10,10,10,10,10,
			    10,10,10,10,10,  10,10,10,10,10,  10,10,10,10,10,
			    10,10,10,10,10,  10,10,10,10,10,  10,10,10,10,10,
			    10,10,10,10,10,  10,10,10,10,10,  10,10,10,10,10,
			    10,10,10,10,10,  10,10,10,10,10,  10,10,10,10,10,
			    10,10,10,10,10,  10,10,10,10,10,  10,10,10,10,10,
			    10,10,10,10,10,  10,10,10,10,10,  10,10,10,10,10,
			    10,10,10,10,10,  10,10,10,10,10,  10,10,10,10,10,
			    10,10,10,10,10,  10,10,10,10,10,  10,10,10,10,10,
			    10,10,10,10,10,  10,10,10,10,10,  10,10,10,10,10 };
		scoreJpquicktest1to2 =  new int[]{0, 20,10,10,10,  15,15,10,20,10, 
			    			       15,20,20,20,15,   20,10,10,15,15,
			    			       20,20,15,20,10,   10,15,10};
		scoreJpquicktest3to4 = new int[]{0,15,20,20, 20,10,10, 10, 10,20,
										10,20,10,15, 15,10,20, 10,10,15,
										15,20,15,20, 15,15,20, 10};
		scoreJpquicktest5to6 = new int[]{0, 20,10,15,20,10,10,20,10,20,
				                         15,20,15,20,10,15,10,15,15,10,
				                         10,15,20,15,10,10,10,20};
		
		scoreWgzs = new int[]{0,10,10,10,10,  10,10,10,10,10,  10,10,10,10,10,  
			                  10,10,10,10,10,  10,10,10,10,10,  10,10,10,10,10};
		scoreWy = new int[]{0,5,5,5,5,5,  5,5,5,5,5, 5,5,5,5,5, 5,5,5,5,5};
		scoreWy40 = new int[]{0, 
				                                        5,5,5,5,5,  5,5,5,5,5, 5,5,5,5,5, 
				                                        5,5,5,5,5,  5,5,5,5,5,  5,5,5,5,5,
				                                        5,5,5,5,5,  5,5,5,5,5 };
		// Rows 5, 6, 8 and 10 refer to the same scoreWy array, and rows 7, 9 and 11 to the same
		// scoreWy40. A change to one of them therefore shows in every row that shares it.
		si = new int[][]{scoreXlgy, scoreJpquicktest1to2, scoreJpquicktest3to4, scoreJpquicktest5to6, scoreWgzs, scoreWy, scoreWy, scoreWy40, scoreWy, scoreWy40, scoreWy, scoreWy40};
		
		// getGradeInfo reads each Tile's first argument as the inclusive lower bound and its
		// second as the inclusive upper bound. In every table here the ranges ascend without gaps
		// from 0 up to the exam's total.
		giXlgy = new Tile[]{
				new Tile(0,100,0, 'K'),
				new Tile(101,200,10, 'K'),
				new Tile(201,300,9, 'K'),
				new Tile(301,400,8, 'K'),
				new Tile(401,500,7, 'K'),
				                      new Tile(501,600,6, 'K'),
				                      new Tile(601,700,5, 'K'),
				                      new Tile(701,800,4, 'K'),
				                      new Tile(801,900,3, 'K'),	                      		                      
				                      new Tile(901,1000,2, 'K'),
				                      new Tile(1001,1100,1, 'K'),
				                      new Tile(1101,1260,1, 'D'),
				                      new Tile(1261,1440,2, 'D'),
				                      new Tile(1441,1600,3, 'D'),
				                      new Tile(1601,1650,4, 'D'),
				                      new Tile(1651,1700,5, 'D'),
				                      new Tile(1701,1750,6, 'D'),
				                      new Tile(1751,1800,7, 'D')
				};
		giJpquicktest1to2 = new Tile[]{
				new Tile(0,119,5, 'K'),
				new Tile(120,159,4, 'K'),
				new Tile(160,199,3, 'K'),
				new Tile(200,239,2, 'K'),
				new Tile(240,279,1, 'K'),
				new Tile(280,319,1, 'D'),
				new Tile(320,400,2, 'D')
				};
		giJpquicktest3to4 = new Tile[]{
				new Tile(0,119,3, 'K'),
				new Tile(120,159,2, 'K'),
				new Tile(160,199,1, 'K'),
				new Tile(200,239,1, 'D'),
				new Tile(240,279,2, 'D'),
				new Tile(280,319,3, 'D'),
				new Tile(320,400,4, 'D')
				};
		giJpquicktest5to6 = new Tile[]{
				new Tile(0,119,1, 'K'),
				new Tile(120,159,1, 'D'),
				new Tile(160,199,2, 'D'),
				new Tile(200,239,3, 'D'),
				new Tile(240,279,4, 'D'),
				new Tile(280,319,5, 'D'),
				new Tile(320,400,6, 'D')
				};
		giWgzs = new Tile[]{
				new Tile(0,155,5, 'K'),
				new Tile(156,159,4, 'K'),
				new Tile(160,169,3, 'K'),
				new Tile(170,179,2, 'K'),
				new Tile(180,189,1, 'K'),
				                         new Tile(190,209,1, 'D'),
				                         new Tile(210,219,2, 'D'),
				                         new Tile(220,229,3, 'D'),
				                         new Tile(230,239,4, 'D'),
				                         new Tile(240,249,5, 'D'),
				                         new Tile(250,253,1, 'P'),
				                         new Tile(254,257,2, 'P'),
				                         new Tile(258,261,3, 'P'),
				                         new Tile(262,265,4, 'P'),
				                         new Tile(266,269,5, 'P'),
				                                                  new Tile(270,274,6, 'P'),
				                                                  new Tile(275,279,7, 'P'),
				                                                  new Tile(280,284,8, 'P'),
				                                                  new Tile(285,290,9, 'P')
		};
		giWy = new Tile[]{
				new Tile(0,79,13, 'K'),
				                       new Tile(80,94,7, 'K'),
				                                                 new Tile(95,100,1, 'K')
		};
		giWy40 = new Tile[]{
				new Tile(0,159,13, 'K'),
				                       new Tile(160,189,7, 'K'),
				                                                new Tile(190,200,1, 'K')
		};
		
		// The rows of gi use the same twelve indices as si, with giWy and giWy40 shared the same
		// way.
		gi = new Tile[][]{giXlgy, giJpquicktest1to2, giJpquicktest3to4, giJpquicktest5to6, giWgzs, 
				giWy, giWy, giWy40, giWy, giWy40, giWy, giWy40};
	}
	/**
	 * Searches _Grade.exams linearly using equals. A name that is not in the list gets 0, the same
	 * index as the first exam, so callers can't tell a miss from a real match on it.
	 */
	static int getExamID(String exam)
	{
		for(int i=0; i<_Grade.exams.length; i++)
			if(_Grade.exams[i].equals(exam))
				return i;
		return 0;
	}
	/**
	 * Returns the first Tile whose inclusive row-to-col range contains score. For example, exam 1
	 * with score 250 skips 0-119 through 200-239 and stops at Tile(240,279,1,'K'). A score below 0
	 * or above the last bound, such as 401 for exam 1, matches nothing and yields null.
	 */
	static Tile getGradeInfo(int examID, int score)
	{
		for(int i=0; i<Grade.gi[examID].length; i++)
		{
			int min = Grade.gi[examID][i].getRow();
			int max = Grade.gi[examID][i].getCol();
			if(score>=min && score<=max)
				return Grade.gi[examID][i];
		}
		return null;
	}
	/**
	 * Returns the single entry at position rightCount, not a running sum. Valid positions run from
	 * 0 to num[examID]; anything outside that range throws ArrayIndexOutOfBoundsException. For
	 * exam 1, position 1 gives 20.
	 */
	static int getScore(int examID, int rightCount)
	{
		return si[examID][rightCount];
	}
}
