/*
 * Handles clicks on the board screen: onClick tests the clicked view against each button of the
 * shared BoardActivity, runs the matching action, then, unless that branch returned, refreshes
 * comment and path and sets the play, discussion and move buttons. Whether bdBackup is set splits
 * the behavior: with it, the backward branch and comment buttons quit the discussion and the
 * forward ones do not navigate. The tail also sets the IGS move button's label, which decides what
 * its next click does.
 */
package com.solvatra.weiqi;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.app.game.GameService;
import com.solvatra.coop.Duiyi_sina_com_cn;
import com.solvatra.coop.OnlineGameListA;
import com.solvatra.coop.Weiqi_tom_com;
import com.solvatra.coop.Www_eweiqi_com;
import com.solvatra.util.Sounds;
import com.solvatra.util._Toast;

import app.igs.IgsGame;

class BoardClickEvent implements android.view.View.OnClickListener
{
	String me;
	final BoardActivity boardActivity;

	BoardClickEvent(BoardActivity boardActivity){
		this.boardActivity = boardActivity;
		me = "CE@BA"; 
	}
	
	/**
	 * One if-else chain matched by identity, so each click runs at most one action; branches that
	 * return skip the shared updates after the chain.
	 */
	public void onClick(View v) 
	{
		// Stops auto-play and clears isForwardPressed first; with a backup board set it leaves the
		// discussion instead of moving to the previous branch.
		if (v == boardActivity.btnBranchB)
		{
			boardActivity.stopAutoRun(false);
			boardActivity.isForwardPressed = false;

			if (boardActivity.bdBackup != null)
			{
				boardActivity.quitDiscuss();
			}
			else boardActivity.toPrevBranch();
		}
		else if (v == boardActivity.btnCommentB)
		{
			boardActivity.stopAutoRun(false);
			boardActivity.isForwardPressed = false;

			// With a backup board this quits the discussion; otherwise jump 1 steps back ten moves
			// and any other jump value goes to the previous comment.
			if (boardActivity.bdBackup != null)
			{
				boardActivity.quitDiscuss();
			}
			else if (1 == boardActivity.jump) boardActivity.backTen();
			else boardActivity.toPrevComment();
		}	
		else if (v == boardActivity.btnB)
		{			
			// In read mode, pass_dumb 1 keeps stepping back while the comment is empty; the loop
			// halts at the start, the end or a branch point, so it cannot run past the first move.
			if (boardActivity.useReadMode()) 
			{
                boardActivity.backward_read();
                // skip back over moves without a comment
                if (boardActivity.pass_dumb==1)
                	while (boardActivity.getComment().equals("") && 
                		!boardActivity.steps.isAtStart() && !boardActivity.steps.isAtEnd() && !boardActivity.steps.isAtBranch())
                		boardActivity.backward_read();
			}
			else boardActivity.dealBtnBClicked();
		}

		else if(v == boardActivity.btnForward) 
		{
			boardActivity.dealForwardClicked();
          
            // Reaching the last move ends auto-play; steps may be null here, so it is checked
            // first.
            if (boardActivity.steps != null && boardActivity.steps.isAtEnd() && boardActivity.isAutoRunning) 
            	boardActivity.stopAutoRun(true);
		}				
		
		else if(v == boardActivity.btnF)
		{
			// When switchAutoRun returns false, one forward step is taken instead.
			if(!boardActivity.switchAutoRun()) boardActivity.dealForwardClicked();
			boardActivity.bv.hasAutoZoomed = false;  //to allow zooming for another time
		}
		else if (v == boardActivity.btnCommentF)
		{
			boardActivity.stopAutoRun(false);
			boardActivity.isForwardPressed = false;
			// Unlike the backward buttons, the forward comment and branch buttons do nothing more
			// while a backup board is set.
			if (boardActivity.bdBackup == null)
			{
				if (1 == boardActivity.jump) boardActivity.forwardTen();
				else boardActivity.toNextComment();
			}
		}
		else if(v == boardActivity.btnZoomout)
		{
			boardActivity.bv.zoomout();
		}
		else if (v == boardActivity.btnBranchF)
		{
			boardActivity.stopAutoRun(false); 
			boardActivity.isForwardPressed = false;
			
			if(boardActivity.bdBackup==null)
			{
				boardActivity.toNextBranch();
			}
		}	
		else if (v == boardActivity.btnQuitDiscuss)
		{
			boardActivity.isForwardPressed = false;
		
			// A local game opened from saves is handed to nrtToSave as SGF rather than just
			// leaving the discussion; subtype is static on BoardActivity.
			if (boardActivity.type.equals("local") && BoardActivity.subtype.equals("save"))
				boardActivity.nrtToSave(boardActivity.getGameBySgf(), boardActivity.getString(R.string.nrt_from_save));
			else boardActivity.quitDiscuss();
		}
		else if (v == boardActivity.btnPlay)
		{	
			boardActivity.isForwardPressed = false;
			// An exam already taken ignores the play button; otherwise the sound plays only when
			// play() returns true.
			if((boardActivity.type.equals("exam") && boardActivity.isExamed)) ;
			else if(boardActivity.play()) boardActivity.playSound();
		}	
		
		else if (v == boardActivity.nrt_btnPlayGiveup)
		{
			// Resigning needs nrtCanPlay(); otherwise only a short toast is shown.
			if (boardActivity.nrtCanPlay())
			{
				boardActivity.nrtPlayGiveupConfirm();
			}
			else Toast.makeText(boardActivity, R.string.nrt_can_not_play_giveup_msg, Toast.LENGTH_SHORT).show();
		}
		else if (v == boardActivity.nrt_btnMore)
		{			
			// duiyi games get nrtMore, online and cloud games onlineMore; other types ignore the
			// button.
			if (boardActivity.type.equals("duiyi")) 
				boardActivity.nrtMore();
			else if (boardActivity.type.equals("online") || boardActivity.type.equals("cloud"))
				boardActivity.onlineMore();
		}
		else if (v == boardActivity.nrt_btnOpFavor)
		{			
			// A gameFavour of "1" makes this button remove the favorite. Any other value adds it.
			if(GameService.gameDetail.gameFavour.equals("1"))
				boardActivity.nrtOpFavor("delete");
			else
			    boardActivity.nrtOpFavor("add");
		}
		else if (v == boardActivity.nrt_btnPlayResult)
		{
			boardActivity.nrtEnterUIPlayResult();
			// The domain is computed before the redraw so the board shows it.
			boardActivity.calcDomain();
			boardActivity.invalidateBoard();
		}
		else if (v == boardActivity.nrt_btnPlayResultConfirm)
		{
			boardActivity.nrtExitUIPlayResult();
			// Confirming clears the domain flag and spread before nrtPlayResult; cancel clears
			// them too and also empties the path and comment text.
			boardActivity.calc.isCalcDomain = false;
			boardActivity.spread=null;
			boardActivity.nrtPlayResult();
		}
		else if (v == boardActivity.nrt_btnPlayResultCancel)
		{
			boardActivity.nrtExitUIPlayResult();
			boardActivity.tvPath.setText("");
			boardActivity.tvComment.setText("");
			boardActivity.calc.isCalcDomain = false;
			boardActivity.spread=null;
		}
		else if (v == boardActivity.nrt_btnPlayMove)
		{
			boardActivity.nrtPlayMoves();

			//如果有放大，就缩小
			if (boardActivity.bv.isZoomed)
				boardActivity.bv.zoomout();
		}
		else if (v == boardActivity.nrt_btnPlayChat)
		{
			boardActivity.nrtToChat();
			// Returns here and in the other early branches skip the comment, path and button
			// updates at the end of onClick.
			return;
		}
		else if (v == boardActivity.igs_btnPlayChat)
		{
			boardActivity.igsToChat();
			return;
		}
		else if (v == boardActivity.nrt_btnPlayReload)
		{
			// Reload picks its loader by the static proType: duiyi reloads the game, cloud reloads
			// the SGF, and online goes by the live site below.
			if(BoardActivity.proType.equals("duiyi")) 
				boardActivity.nrtReloadGame();
			else if(BoardActivity.proType.equals("online"))
			{
				// urlLive is compared with the text form of each Settings site constant; an
				// unmatched site reloads nothing.
				if(OnlineGameListA.urlLive.equals(""+Settings.LIVE_TOM))
					boardActivity.onlineLoading(Weiqi_tom_com.bdlGetSgf);
				else if(OnlineGameListA.urlLive.equals(""+Settings.LIVE_SINA))
					boardActivity.onlineLoading(Duiyi_sina_com_cn.bdlGetSgf);
				else if(OnlineGameListA.urlLive.equals(""+Settings.LIVE_EWEIQI))
					boardActivity.onlineLoading(Www_eweiqi_com.bdlGetSgf);
			}
			else if(BoardActivity.proType.equals("cloud"))
				boardActivity.cloudLoadSgf("刷新中...");				
		}
		
		//navi
		else if(v == boardActivity.btnRecommend)
		{
			boardActivity.switchRecommend();
		}
		else if(v == boardActivity.btnPrev)
		{
			boardActivity.prev();
		}
		else if(v == boardActivity.btnNext)
		{
			boardActivity.next();
		}
		else if(v == boardActivity.btnAuto)
		{
			
		}
		else if(v == boardActivity.btnMore)
		{
			boardActivity.menuOpenByGear();
		}
	
		else if(v == boardActivity.btnDigit)
		{
			boardActivity.listCursors();
		}	
		else if(v == boardActivity.btnSound)
		{
			// Sound toggles between 1 and 0; the toast appears only when turning sound on, Sounds
			// gets the new value, and it is stored as text under key_sound with a synchronous
			// commit.
			SharedPreferences.Editor editor = boardActivity.prefs.edit();
			
        	if(boardActivity.sound == 0)
        	{
        		boardActivity.sound = 1;
        		boardActivity.btnSound.setBackgroundResource(R.drawable.settings_sound_on);
        		new _Toast(boardActivity, R.string.note, Toast.LENGTH_LONG, true);        		
        	}  
        	else
        	{
        		boardActivity.sound = 0;
        		boardActivity.btnSound.setBackgroundResource(R.drawable.settings_sound_off);
        	}
        	Sounds.setSilent(boardActivity.sound);
        	
        	editor.putString("key_sound", ""+boardActivity.sound);
        	editor.commit();  //Commit the values
        	
		}
		else if (v == boardActivity.btnShare)
		{
			boardActivity.saveBoardImg();
			boardActivity.showShares();
		}
		else if (v == boardActivity.btnBoardHelp)
		{
			boardActivity.boardHelp();
			return;
		}
		else if (v == boardActivity.btnHint)
		{
			boardActivity.switchABC();
			boardActivity.invalidateBoard();
			return;
		}
		else if (v == boardActivity.btnQuiz)
		{
			boardActivity.switchQuiz();
			boardActivity.invalidateBoard();
			return;
		}
		else if (v == boardActivity.btnStyles)
		{
			boardActivity.listStyles();
			return;
		}
		else if (v == boardActivity.btnInflu)
		{
			// Unlike the hint and quiz toggles, this one falls through to the shared updates after
			// redrawing.
			boardActivity.switchInflu();
			boardActivity.invalidateBoard();
		}
		else if (v == boardActivity.igs_btnPlayMove)
		{
			// The label decides the action: the tail of onClick sets the move label while a backup
			// board exists on our IGS turn, and the pass label when there is none, so a click
			// sends the current move or asks to confirm a pass.
			if(boardActivity.igs_btnPlayMove.getText().toString().equals(boardActivity.getString(R.string.igs_play_move)))
			{
				IgsGame.sendMoveToServer(boardActivity.steps.getCurrentMove());
				// the tried move leaves trial mode: the server's echo plays it, as the opponent's moves
				boardActivity.quitDiscuss();
				if (boardActivity.bv.isZoomed)
					boardActivity.bv.zoomout();	
			}
			else if	(boardActivity.igs_btnPlayMove.getText().toString().equals(boardActivity.getString(R.string.igs_play_pass)))
			{
				boardActivity.igsPlayPassConfirm();
			}
		}
		else if (v == boardActivity.igs_btnPlayGiveup)
		{
			boardActivity.igsPlayGiveupConfirm();
		}
		else if (v == boardActivity.igs_btnPlayResult)
		{
			// Same order as the duiyi result button: enter the result UI, compute the domain, then
			// redraw.
			boardActivity.igsEnterUIPlayResult();
			boardActivity.calcDomain();
			boardActivity.invalidateBoard();
		}
		else if (v == boardActivity.igs_btnPlayResultConfirm)
		{
			IgsGame.sendDone();
		}
		else if (v == boardActivity.igs_btnPlayResultCancel)
		{			
			boardActivity.igsPlayResultCancel(false);
		}
		else if (v == boardActivity.igs_btnMore)
		{
			boardActivity.igsMore();
		}
		else if (v == boardActivity.tvPath)
		{
			boardActivity.info();
		}
		else if (v == boardActivity.local_btnABW)
		{		
			// local_abwe picks the setup tool: 3 here, 1 for AB, 2 for AW, 0 for AE. Each of the
			// four branches gives its own button the pressed background and the other three their
			// plain ones, so only one shows pressed.
			boardActivity.local_abwe = 3;
			
			boardActivity.local_btnABW.setBackgroundResource(R.drawable.local_abwe_abw_bk_in_press);
			boardActivity.local_btnAB.setBackgroundResource(R.drawable.local_abwe_ab_bk);
			boardActivity.local_btnAW.setBackgroundResource(R.drawable.local_abwe_btnaw_bk);
			boardActivity.local_btnAE.setBackgroundResource(R.drawable.local_abwe_btnae_bk);
		}
		else if (v == boardActivity.local_btnAB)
		{			
			boardActivity.local_abwe = 1;
			
			boardActivity.local_btnABW.setBackgroundResource(R.drawable.local_abwe_abw_btnab_bk);
			boardActivity.local_btnAB.setBackgroundResource(R.drawable.local_abwe_ab_bk_in_press);
			boardActivity.local_btnAW.setBackgroundResource(R.drawable.local_abwe_btnaw_bk);
			boardActivity.local_btnAE.setBackgroundResource(R.drawable.local_abwe_btnae_bk);
		}
		else if (v == boardActivity.local_btnAW)
		{			
			boardActivity.local_abwe = 2;
			
			boardActivity.local_btnABW.setBackgroundResource(R.drawable.local_abwe_abw_btnab_bk);
			boardActivity.local_btnAB.setBackgroundResource(R.drawable.local_abwe_ab_bk);
			boardActivity.local_btnAW.setBackgroundResource(R.drawable.local_abwe_aw_bk_in_press);
			boardActivity.local_btnAE.setBackgroundResource(R.drawable.local_abwe_btnae_bk);
		}
		else if (v == boardActivity.local_btnAE)
		{			
			boardActivity.local_abwe = 0;
			
			boardActivity.local_btnABW.setBackgroundResource(R.drawable.local_abwe_abw_btnab_bk);
			boardActivity.local_btnAB.setBackgroundResource(R.drawable.local_abwe_ab_bk);
			boardActivity.local_btnAW.setBackgroundResource(R.drawable.local_abwe_btnaw_bk);
			boardActivity.local_btnAE.setBackgroundResource(R.drawable.local_abwe_ae_bk_in_press);
		}
		else if (v == boardActivity.local_btnPL)
		{
			boardActivity.local_select_pl();
		}
		else if(v == boardActivity.local_btnLoad)
		{
			boardActivity.local_load();
		}
		
		
		
		// While it is not the computer's turn, the comment and path are refreshed after any action
		// that did not return.
		if (!boardActivity.isComputerTurn) 
		{
			boardActivity.setComment();
			boardActivity.setPath();
		}
		// 8 is View.GONE, so the play button hides after any click except while playing an IGS
		// game.
		if (!(boardActivity.type.equals("igs") && IgsGame.isPlaying())) boardActivity.setVis(boardActivity.btnPlay, 8);
		
		//////////////////BACKUP BEGIN
		if(boardActivity.bdBackup != null)
		{
			// In discussion the quit button shows (0 is View.VISIBLE), except while an IGS game is
			// being played.
			if (!(boardActivity.type.equals("igs") && IgsGame.isPlaying())) 
				boardActivity.setVis(boardActivity.btnQuitDiscuss, 0);
			
			if(boardActivity.type.equals("duiyi")) 
			{
				// Both ifs nest: the move button reappears only on our turn in a duiyi game with no
				// result application pending, back at the backed-up move count and with no domain shown.
				if (GameService.gameDetail.isTurnToMove() && GameService.gameDetail.applyPlayer.equals(""))
				if(boardActivity.step == boardActivity.stepBackup.getMoveCount()
					 && !boardActivity.calc.isCalcDomain) 
					boardActivity.setVis(boardActivity.nrt_btnPlayMove, 0);
			}
			else if(boardActivity.type.equals("igs") && IgsGame.isPlaying())
			{	
				// On our IGS turn in discussion the button offers the tried move; otherwise its
				// label stays as it was. With no backup board any igs game gets the pass label.
				if(IgsGame.isMyTurn())
					boardActivity.igs_btnPlayMove.setText(R.string.igs_play_move);	
			}
		}
		else if (boardActivity.type.equals("igs"))
			boardActivity.igs_btnPlayMove.setText(R.string.igs_play_pass);
		//////////////////BACKUP END
		boardActivity.bv.resetTouch();
	}
}
