/*
 * Splits a number from 1 to 999 into named numeral parts and a form code from 1 to 6, which
 * toString uses to join those parts with "-" and "|". Input outside that range returns before
 * anything is set, so form stays 0 and toString gives "". Example: 25 gives tens=digits[2] and
 * ones=digits[5] with form 2, printed as tens-ones.
 */
package com.go.board;

public class KanjiNumber {
	
	/**
	 * Index n holds the numeral for n, and index 0 repeats the one at index 10, so digits[n%10] is
	 * defined for every remainder.
	 */
	public static final String[] digits = {"十","一","二","三","四","五","六","七","八","九","十"};
	
	public int value;
	public String single, ones, tens,
				hundreds, tensAfterHundred, onesAfterHundred,
				hundred, hundredsDigit, hundredWord;
	public int form=0;
	
	public KanjiNumber(int i, boolean opt3For2){
		if(i<1 || i>999) return;
		value=i;
		this.form=this.buildParts(value);
	}
	
	public int buildParts(int n){
		
		int out=0;
		try{
			if(n<=10) {
				single=digits[n];
				out = 1;
			} else if(100==n) {
				single="百";
				out=1;
			} else if(n<100) {
				tens=digits[n/10];
				if("一".equals(tens)) tens="十";
				ones=digits[n%10];
				out=2;
			} else if(n%100==0) {
				tens=digits[n/100];
				ones="百";
				out=2;
			} else if(n<=110) {
				hundreds=digits[n%10];
				hundred="百";
				out=3;
			} else if(n<=110) {
				hundreds="十";
				hundred="百";
				out=3;
			} else if(n<200) {
				tensAfterHundred=digits[(n/10)%10];
				if("一".equals(tensAfterHundred)) tensAfterHundred="十";
				onesAfterHundred=digits[n%10];
				hundred="百";
				out=4;			
			} else {
				// Example: 345 gives nn=4 and oo=5, so the hundreds digit is digits[3] and the
				// result takes form 6; 305 and 310 take form 5 with digits[5] and digits[10].
				int nn=(n/10)%10;
				int oo=n%10;
				hundredsDigit=digits[n/100];
				hundredWord="百";
				if(0==nn) {
					hundreds=digits[n-(n/100)*100];
					out=5;
				} else if(1==nn && 0==oo) {
					hundreds=digits[n-(n/100)*100];
					out=5;
				} else {
					tensAfterHundred=digits[(n/10)%10];
					if("一".equals(tensAfterHundred)) tensAfterHundred="十";
					onesAfterHundred=digits[n%10];
					out=6;
				}
			}
		} catch(Exception | Error ex){
			out=0;
		}
		return out;
	}
	
	@Override
	public String toString(){
		String out="";
		
		switch(form){
		case 1:
			out=single;
			break;
		case 2:
			out=tens + "-" + ones;
			break;
		case 3:
			out=hundreds+"|"+hundred;
			break;
		case 4:
			out=tensAfterHundred+"-"+onesAfterHundred+"|"+hundred;
			break;
		case 5:
			out=hundreds+"|"+hundredsDigit+"-"+hundredWord;
			break;
		case 6:
			out=tensAfterHundred+"-"+onesAfterHundred+"|"+hundredsDigit+"-"+hundredWord;
			break;
		}
		
		return out;
	}
}
