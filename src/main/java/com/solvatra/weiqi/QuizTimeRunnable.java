/*
 * One-second countdown tick for the quiz timer. Each run updates the time path and takes one
 * second off the remaining time, then either reposts itself, stops when a game ends with no
 * backup, or on timeout leaves discussion, returns to the start and restarts the timer.
 */
package com.solvatra.weiqi;

import android.widget.Toast;

class QuizTimeRunnable implements Runnable {
	
	final BoardActivity board;
	
	QuizTimeRunnable(BoardActivity ba) {
		board = ba;
	}

	@Override
	public void run() {
		if (!board.isQuizTimeRunning) {//函数执行时为已停止，有可能正要关闭，一般不会进
			board.hdlrQuizTime.removeCallbacks(board.runQuizTime);//最好还是消除
			return;
		}
		
		board.setPathByTime("");
		
		board.currentQuizTimeLeft--;
		if (board.steps.isFinished() && null == board.bdBackup) {//对弈结束，未复盘
			board._stopQuizTime();
			// A finished game stops the clock and marks the time as used up.
			board.currentQuizTimeLeft = -1;// 已用完
		} else if (board.currentQuizTimeLeft < 0) {//超时
			board._stopQuizTime();
			Toast.makeText(board.activity, "(⊙_⊙;)超时", Toast.LENGTH_SHORT).show();
			board.quitDiscuss();
			board.menuToBegin();
			board._startQuizTime();
		} else {
			board.hdlrQuizTime.postDelayed(this, 1000);
		}
	}

}
