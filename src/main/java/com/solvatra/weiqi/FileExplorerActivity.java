/*
 * Lets the user browse game-record files on a chosen storage card, sort and delete them, and open
 * sgf, gib or zgf records on the board screen or import zip archives. onCreate picks the storage
 * root, and showFileList rebuilds the last directory through getFileDir, which fills the shared
 * FileListState names and paths lists so that list positions and paths stay aligned. A tap goes
 * through dealFile. It enters directories, unzips archives, splits large records on a worker
 * thread, or starts loadSgf, whose thread parses into lastLocalSgf and signals hdlrLoadSgfStr to
 * open BoardActivity. When the activity is launched with a file, dealFile runs from onCreate
 * before any root is selected.
 */
package com.solvatra.weiqi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.go.board.FileListState;
import com.go.board.SgfParser;
import com.go.util.DirectoryLister;
import com.go.util.EncodingDetector;
import com.solvatra.social.Bulletin;
import com.solvatra.util.BaiduStatWrap;
import com.solvatra.util.ListAdapter;
import com.solvatra.util.SimpleDialog;
import com.solvatra.util.SpMan;
import com.solvatra.util._DroidFile;
import com.solvatra.util._Misc;
import com.solvatra.util._Sdcard;
import com.solvatra.util._Toast;
import com.solvatra.util._UI;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class FileExplorerActivity extends ListActivity
{
	/**
	 * One instance is created per button, and each one dispatches by comparing the clicked view's
	 * identity against the owner's button fields.
	 */
	static class ClickEvent implements View.OnClickListener
	{
		final FileExplorerActivity owner;

		ClickEvent(FileExplorerActivity owner)
		{
			this.owner = owner;
		}

		@Override
		public void onClick(View v)
		{
			if (v == owner.tvLocalHelpBtn)
			{
				Bulletin.publish(owner, "", owner
						.getString(R.string.local_droidweiqi_help_content), null);

			}
			else if (v == owner.tvLocalCreateBtn)
			{
				owner.localCreate();
			}
			else if (v == owner.tvLocalDefDirBtn)
			{
				owner.pathAbs = owner.root + File.separator
						+ owner.getString(R.string.local_droidweiqi_dir);
				owner.getFileDir(owner.pathAbs);
			}
			else if (v == owner.tvSort)
			{
				// Cycles name, then time, then time desc, then back to name, and saves the choice
				// under "local_order", which onCreate reads back. An unrecognised value is left
				// unchanged but is still saved and the list is still redrawn.
				if (owner.local_order.equals("name"))
				{
					owner.local_order = "time";
					owner.tvSort.setText(R.string.sort_by_time);
				}
				else if (owner.local_order.equals("time"))
				{
					owner.local_order = "time desc";
					owner.tvSort.setText(R.string.sort_by_time_desc);
				}
				else if (owner.local_order.equals("time desc"))
				{
					owner.local_order = "name";
					owner.tvSort.setText(R.string.sort_by_name);
				}
				SharedPreferences.Editor editor = owner.prefs.edit();
				editor.putString("local_order", owner.local_order);
				editor.commit();
				owner.showFileList();
			}
		}
	}

	/**
	 * Lets the anonymous listeners and dialogs refer to the activity without qualifying this.
	 */
	final Activity activity = this;
	private ListView m_listView;

	TextView tvLocalCreateBtn;
	TextView tvLocalHelpBtn;
	TextView tvLocalDefDirBtn;
	TextView tvSort;

	LinearLayout ll;

	/**
	 * The primary card path, used only to mark that card's entry in roots.
	 */
	private String root_default;

	/**
	 * roots holds the dialog labels, with the primary card carrying a flag suffix. roots_pro keeps
	 * the raw paths that dealFile searches for.
	 */
	String roots[];
	String roots_pro[];
	/**
	 * root is the selected card with the flag stripped. pathAbs is the directory currently listed.
	 */
	String root;
	String pathAbs;
	String last_path;
	/**
	 * Sent to BoardActivity, and replaced by the values the board returns in onActivityResult.
	 */
	String proType = "local";
	String type = "local";
	SharedPreferences prefs;
	ListAdapter adpFileList;

	SpMan smDroidWeiqi;

	String local_order;
	// 上次打开的文件在列表中的位置（下标）
	public static int lastPosition = -1;
	/**
	 * Reset to an empty default record before every load, so a failed parse leaves a blank game
	 * instead of the previous one.
	 */
	public static SgfParser lastLocalSgf;

	/**
	 * The entry count of the current listing, including the back entry, which is passed to the
	 * board.
	 */
	int num;
	/**
	 * Set when the activity was launched to open a file. In that case a successful load finishes
	 * the activity instead of returning to the list.
	 */
	boolean isCalledByFile = false;
	String callingFile = "";

	/**
	 * Re-applies the theme index from Settings to the background and adapter colours. Exceptions
	 * are swallowed, for example when no listing exists yet.
	 */
	final void changeStyle()
	{
		try
		{
			int i = Settings.checkStyle(this);
			ll.setBackgroundResource(Settings.RES_GOLIST[i]);
			adpFileList.setColorText(Settings.GOLIST_TEXT[i]);
			adpFileList.setColorBookmark(Settings.GOLIST_BOOKMARK[i]);
			setListAdapter(adpFileList);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * position indexes FileListState.paths, so the listing must not change between the prompt and
	 * the confirmation.
	 */
	final void confirmDeleteLocalFile(final int position)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				deleteLocal(position);
			}
		});
		builder.setNegativeButton(R.string.str_cancel, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});
		builder.setMessage(R.string.del_file_confirm).create().show();
	}

	/**
	 * Request code for enterBoard(int), which onActivityResult matches.
	 */
	private final int REQ_LOCAL_BOARD = 1;

	/**
	 * Resolves a path from the list or from an external launch, then either enters a directory or
	 * handles the file by its extension. noSplitFilePos is the list index, or -1 when the path did
	 * not come from the list.
	 */
	private void dealFile(String target, int noSplitFilePos)
	{
		try
		{
			// 去掉路径中多余的目录段
			target = target.replace("/external_files/", "/");
			// For example, "/external_files/games/a.sgf" becomes "/games/a.sgf".
			target = target.replace("/external/", "/");
			target = target.replace("/ext/", "/");
			// A path containing none of the card paths is taken as relative to the primary card.
			// For example, "/games/a.sgf" becomes _Sdcard.getPath() + "/games/a.sgf".
			boolean isProExternalSdcard = true;
			for (int i = 0; i < roots_pro.length; i++)
			{
				if (target.contains(roots_pro[i]))
				{
					isProExternalSdcard = false;
					break;
				}
			}
			if (isProExternalSdcard)
			{
				target = _Sdcard.getPath() + target;
			}
			File fTarget = new File(target);

			if (fTarget.canRead())
			{
				if (fTarget.isDirectory())
				{
					// Stored relative to root so showFileList can rebuild it. With root "/mnt/x"
					// and target "/mnt/x/go/pro", the stored value is "/go/pro".
					smDroidWeiqi.putString("local_sgf_last_path", target
							.substring(root.length()));
					pathAbs = target;
					getFileDir(pathAbs);
					jumpToPos();
				}
				else
				{
					// The index is remembered both for jumpToPos and for the
					// enterBoard(lastPosition) call made once loading completes.
					if (-1 != noSplitFilePos)
					{
						smDroidWeiqi.putInt("local_sgf_last_sgf",
								noSplitFilePos);
						lastPosition = noSplitFilePos;
					}
					// Files opened from another app are copied into the imported directory. A name
					// without a dot gets ".sgf" appended.
					if (isCalledByFile)
					{
						int iSlash = target.lastIndexOf(File.separator);
						if (-1 != iSlash)
						{
							String pureFilename = target.substring(iSlash + 1);
							if (-1 == pureFilename.lastIndexOf('.'))
							{
								pureFilename += ".sgf";
							}
							DirectoryLister.copyFile(target, _Sdcard.getPath() + File.separator
									+ getString(R.string.local_droidweiqi_dir)
									+ File.separator
									+ getString(R.string.local_imported_dir)
									+ File.separator + pureFilename);
						}
					}

					// The extension defaults to sgf when there is no dot. An unsupported extension
					// only produces a warning and is then treated as sgf.
					String extension = "sgf";
					int iLastDot;
					if (-1 != (iLastDot = target.lastIndexOf('.')))
					{
						extension = target.substring(iLastDot + 1)
								.toLowerCase();
					}
					if (!extension.equals("sgf") && !extension.equals("gib")
							&& !extension.equals("zgf")
							&& !extension.equals("zip"))
					{
						new _Toast(this, extension + ":"
								+ getString(R.string.unsupported_format), Toast.LENGTH_SHORT,
								true);
						extension = "sgf";
					}
					// A zip is extracted into a folder named after the archive. For example,
					// ".../games/pack.zip" becomes "<droidweiqi dir>/<imported dir>/pack", because
					// the substring keeps the leading slash and stops at the ".zip" dot.
					if (extension.equals("zip"))
					{
						String unzipRoot = getString(R.string.local_droidweiqi_dir)
								+ "/"
								+ getString(R.string.local_imported_dir);
						// 保证工程目录存在
						_Sdcard.mkdir(unzipRoot);
						int iDirectorySlash = target.lastIndexOf('/');
						if (-1 == iDirectorySlash)
						{
							new _Toast(this, R.string.unsupported_format, Toast.LENGTH_SHORT,
									true);
							return;
						}

						// 解压到以zip文件名命名的目录
						String unzipTo = unzipRoot
								+ target.substring(iDirectorySlash,
										iLastDot);
						_Sdcard.mkdir(unzipTo);
						FileInputStream fisZip = new FileInputStream(target);
						// A return value of 0 from Unzip is reported as success, and any other
						// value as failure.
						if (0 == _DroidFile.Unzip(_Sdcard.getPath() + "/"
								+ unzipTo, fisZip))
							Bulletin.publish(this, "", R.string.import_success,
									R.layout.dialog_ok);
						else
							Bulletin.publish(this, "", R.string.import_fail,
									R.layout.dialog_ok);
					}
					else
					{
						// Files over 10 MiB (10,485,760 bytes) are refused outright.
						if (fTarget.length() > 10 * 1048576L)
						{
							Bulletin.publish(this, "",
									getString(R.string.str_file_too_large),
									null);
							return;
						}

						File fSplitBy2 = new File(target + "__");
						if (fSplitBy2.exists())
						{
							// 弹出信息指示此文件已经被拆分
							new _Toast(this, getString(R.string._notice_1)
									+ target.substring(target.lastIndexOf('/'))
									+ "__", Toast.LENGTH_LONG, true);
						}
						else
						{
							// Files above 512 KiB (524,288 bytes) are split into pieces. Smaller
							// files are parsed directly.
							if (fTarget.length() > 512 * 1024L)
							{
								// 512KB以上，显示正在拆分提示
								new _Toast(this, getString(R.string._notice_2)
										+ target.substring(target
												.lastIndexOf('/')) + "__",
										Toast.LENGTH_LONG, true);
								splitSgf(target, fTarget.length());
							}
							else
							{
								loadSgf(target);
							}
						}
					}
				}
			}
			else
			{
				Bulletin.publish(activity, "", getString(R.string.file_not_accessible) + "\n" + target, null);
				return;
			}
		}
		catch (Exception e)
		{
		}
		catch (Error e)
		{
		}
	}

	/**
	 * pos must refer to the current listing. The list is rebuilt afterwards so the deleted entry
	 * disappears.
	 */
	final void deleteLocal(int pos)
	{
		DirectoryLister.deleteFile(new File(FileListState.paths.get(pos)));
		getFileDir(pathAbs);
	}

	/**
	 * Opens the board for a result and passes the list index and count, so the board can report
	 * back a position that onActivityResult reopens.
	 */
	private void enterBoard(int pos)
	{
		try
		{
			Intent it = new Intent();
			it.putExtra("proType", proType);
			it.putExtra("type", type);
			it.putExtra("target", FileListState.paths.get(pos));
			it.putExtra("from", getString(R.string.local_sgf_from));
			it.putExtra("title", FileListState.names.get(pos));
			it.putExtra("brief", "");
			it.putExtra("pos", pos);
			it.putExtra("num", num);
			it.setClass(this, BoardActivity.class);
			startActivityForResult(it, REQ_LOCAL_BOARD);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
		catch (Exception e)
		{
		}
		catch (Error e)
		{
		}
	}

	/**
	 * The content argument is not used. The board is started without a result, at position 0.
	 */
	private void enterBoard(String content)
	{
		try
		{
			Intent it = new Intent();
			it.putExtra("proType", proType);
			it.putExtra("pos", 0);
			it.putExtra("num", 0);
			it.setClass(this, BoardActivity.class);
			startActivity(it);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
		catch (Exception e)
		{
		}
		catch (Error e)
		{
		}
	}

	// 恢复上次选中的位置
	private void jumpToPos()
	{
		try
		{
			// The saved index comes from whichever file was last opened, so it is applied to the
			// current listing as it stands. The default is 0.
			int pos = smDroidWeiqi.getInt("local_sgf_last_sgf", 0);
			adpFileList.setSelectItem(pos);
			this.setSelection(pos);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Must be called on the UI thread, because it shows a dialog that only hdlrLoadSgfStr
	 * dismisses. Encoding detection, format conversion and parsing all run on a worker thread.
	 */
	final void loadSgf(final String dbPath)
	{
		_UI._showProgDialog(this, "Loading", dbPath);
		lastLocalSgf = new SgfParser("(;FF[4]KM[7.5]HA[0])", false, false);
		new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					String ext = EncodingDetector.detect(dbPath);
					_DroidFile f = new _DroidFile(dbPath, ext);
					String sgf = f.toString();

					// gib and zgf texts are converted to sgf first. Only an sgf with a special
					// header has its variations flattened.
					if (SgfParser.isGibFormat(sgf))
					{
						sgf = SgfParser.convertGib(sgf);
					}
					else if (SgfParser.isZgfFormat(sgf))
					{
						sgf = SgfParser.convertZgf(sgf);
					}
					else
					{
						// 特殊格式判断
						if (SgfParser.isSpecialHeader(sgf))
						{
							sgf = SgfParser.flattenVariations(sgf);
						}
					}
					Log.d("$AD Sgf", "begin");

					// The "key_read_mode" preference holds a number as a string, and the value 1
					// enables solo branches.
					SgfParser.soloBranchEnabled = 1 == Integer.parseInt(prefs.getString("key_read_mode",
							String.valueOf(Settings.READ_MODE)));
					lastLocalSgf = new SgfParser(sgf, false, false);
					Log.d("$AD Sgf", "end");
				}
				catch (Exception e)
				{
				}
				catch (Error e)
				{
				}
				// Sent outside the try block so the dialog is dismissed, and the board opened,
				// even when parsing fails.
				hdlrLoadSgfStr.sendEmptyMessage(0);
			}
		}.start();
	}

	/**
	 * Runs on the UI thread after a split and re-lists the directory, so the new "__" folder
	 * appears.
	 */
	Handler hdlrSplitSgf = new Handler()
	{
		@Override
		public void handleMessage(Message m)
		{
			_UI.dismissProgDialog(FileExplorerActivity.this);
			getFileDir(pathAbs);
		}
	};

	/**
	 * For an external launch, opens the board and closes this screen. Otherwise it opens the entry
	 * remembered in lastPosition.
	 */
	final Handler hdlrLoadSgfStr = new Handler()
	{
		@Override
		public void handleMessage(Message m)
		{
			_UI.dismissProgDialog(FileExplorerActivity.this);
			if (isCalledByFile)
			{
				enterBoard(callingFile);
				FileExplorerActivity.this.finish();
			}
			else
			{
				enterBoard(lastPosition);
			}
		}
	};

	/**
	 * Opens an empty board in save mode for creating a new local record.
	 */
	final void localCreate()
	{
		try
		{
			Intent it = new Intent();
			it.putExtra("type", "local");
			it.putExtra("subtype", "save");
			it.setClass(this, BoardActivity.class);
			startActivity(it);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Rebuilds pathAbs from the saved relative path, and falls back to the default directory when
	 * that path is empty or no longer exists. Does nothing while root is null, meaning no card
	 * exists or none has been chosen yet.
	 */
	final void showFileList()
	{
		last_path = smDroidWeiqi.getString("local_sgf_last_path", "");
		if (null != root)
		{
			// With root "/mnt/x" and last_path "/go", this yields "/mnt/x//go". getFileDir
			// collapses the double slash in pathAbs.
			pathAbs = root
					+ File.separator
					+ (last_path.equals("") ? getString(R.string.local_droidweiqi_dir)
							: last_path);
			if (false == new File(pathAbs).exists())
			{
				pathAbs = root
						+ File.separator
						+ getString(R.string.local_droidweiqi_dir);
			}
			getFileDir(pathAbs);
			jumpToPos();
		}
	}

	private void splitSgf(final String dbPathIn, final long lSize)
	{
		_UI._showProgDialog(this, "Spliting...", dbPathIn);
		// 防止阻塞
		new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					String dbPath = dbPathIn;
					// 将文件拆分到同名加__的目录，例如 game.sgf 拆分到 game.sgf__ 目录
					String dbPath2 = dbPath + "__/";
					_Sdcard.mkdir("", dbPath2);

					// dealFile calls this method only for sizes above 512 KiB, so in that path GBK
					// is always used and detection is skipped.
					String encoding = "GBK";
					if (lSize < 512 * 1024L)
					{
						encoding = EncodingDetector.detect(dbPath);
					}
					_DroidFile f = new _DroidFile(dbPath, encoding);

					String sgf = f.toString();

					Log.d("$AD SPLIT SGF", "begin");
					ArrayList<String> sgfs = SgfParser.splitVariations(SgfParser.escapeSgfSpecials(sgf), dbPathIn.substring(0, dbPathIn.lastIndexOf('/'))+"/", dbPath2);
					Log.d("$AD SPLIT SGF", "end");

					// 无法拆分时直接加载原文件
					if (0 == sgfs.size())
					{
						// When nothing could be split, the empty folder is removed so the next tap
						// does not treat the file as already split, and the whole record is loaded
						// instead.
						_Sdcard.rmdir(new File(dbPath2));
						_UI.dismissProgDialog(FileExplorerActivity.this);
						loadSgf(dbPathIn);
						return;
					}
					for (int i = 0; i < sgfs.size(); i++)
					{
						// Pieces are numbered with two digits. For example, i = 0 gives "01.sgf"
						// and i = 11 gives "12.sgf".
						String recordTempPath = String.format("%02d", i + 1);
						recordTempPath = dbPath2 + recordTempPath + ".sgf";
						System.out.println(recordTempPath);
						DirectoryLister.writeFile(recordTempPath, sgfs.get(i));
					}
				}
				catch (Exception | Error e)
				{
					// A partially written folder is removed on failure for the same reason, so the
					// file is not reported as already split.
					_Sdcard.rmdir(new File(dbPathIn + "__/"));
				}
				// Not reached after the fallback return, because loadSgf's own handler takes over
				// in that case.
				hdlrSplitSgf.sendEmptyMessage(0);
			}
		}.start();
	}

	/**
	 * Rebuilds the shared names and paths lists for filePath and creates a new adapter with the
	 * current style's colours. Any exception is swallowed, which leaves the lists cleared or
	 * partly filled.
	 */
	public void getFileDir(String filePath)
	{
		try
		{
			// This normalises pathAbs, not filePath. The title line below does the same for the
			// displayed path.
			pathAbs = pathAbs.replace("//", "/");
			FileListState.clear();
			File f = new File(filePath);
			// Below the root, index 0 is the back entry pointing to the parent directory. This is
			// why the long-click handler ignores position 0.
			if (!filePath.equals(root))
			{
				FileListState.names.add(getString(R.string.back_folder));
				FileListState.paths.add(f.getParent());
				setTitle(filePath.replace("//", "/"));
			}
			else
			{
				setTitle(R.string.str_select_directory);
			}

			List<File> lstFiles = null;
			// An unrecognised order falls back to sorting by name.
			if (local_order.equals("name"))
			{
				lstFiles = DirectoryLister.listByName(filePath);
			}
			else if (local_order.equals("time"))
			{
				lstFiles = DirectoryLister.listByTime(filePath, false);
			}
			else if (local_order.equals("time desc"))
			{
				lstFiles = DirectoryLister.listByTime(filePath, true);
			}
			else
			{
				lstFiles = DirectoryLister.listByName(filePath);
			}
			for (int i = 0; i < lstFiles.size(); i++)
			{
				File in = lstFiles.get(i);
				// Hidden entries are skipped, and directories are prefixed with a star.
				if (!in.getName().startsWith("."))
				{
					FileListState.names.add(in.isDirectory() ? "\u2605"
							+ in.getName() : in.getName());
					FileListState.paths.add(in.getPath());
				}
			}
			int i = Settings.checkStyle(this);
			adpFileList = new ListAdapter(this, R.layout.list_item,
					FileListState.names, Settings.GOLIST_TEXT[i],
					Settings.GOLIST_BOOKMARK[i],
					Settings.GOLIST_BOOKMARK_ALPHA[i]);
			num = FileListState.names.size();
			setListAdapter(adpFileList);
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.file_explorer);

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		local_order = prefs.getString("local_order", "name");

		ll = (LinearLayout) this.findViewById(R.id.droidweiqi_main_ll);
		tvLocalHelpBtn = (TextView) findViewById(R.id.local_help);
		tvLocalCreateBtn = (TextView) findViewById(R.id.local_create);
		tvLocalDefDirBtn = (TextView) findViewById(R.id.local_def_dir);
		tvLocalHelpBtn.setOnClickListener(new ClickEvent(this));
		tvLocalCreateBtn.setOnClickListener(new ClickEvent(this));
		tvLocalDefDirBtn.setOnClickListener(new ClickEvent(this));
		tvSort = (TextView) findViewById(R.id.local_sort);
		tvSort.setOnClickListener(new ClickEvent(this));
		m_listView = getListView();
		m_listView
				.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
				{
					@Override
					public boolean onItemLongClick(AdapterView<?> adapterView,
							View view, int position, long id)
					{
						// 如果是父路径
						if (0 != position)
						{
							// Deletion is allowed only inside the default directory under the
							// current root.
							if (!pathAbs.startsWith(root + File.separator
									+ getString(R.string.local_droidweiqi_dir)))
							{
								new SimpleDialog(activity, Settings.icon,
										R.string.file_delete_limit,
										getString(R.string.file_delete_limit),
										R.string.str_ok, 1.0f);
							}
							else
							{
								// The listing is rebuilt before the prompt so the highlighted
								// position matches the paths that deleteLocal will use.
								getFileDir(pathAbs);
								adpFileList.setSelectItem(position);
								FileExplorerActivity.this.setSelection(position);
								confirmDeleteLocalFile(position);
							}
						}
						return true;
					}
				});

		if (local_order.equals("name"))
		{
			tvSort.setText(R.string.sort_by_name);
		}
		else if (local_order.equals("time"))
		{
			tvSort.setText(R.string.sort_by_time);
		}
		else if (local_order.equals("time desc"))
		{
			tvSort.setText(R.string.sort_by_time_desc);
		}
		// 获取多个SDcard（或者内部存储器）路径
		root_default = _Sdcard.getPath();
		roots_pro = _Sdcard.getCardPaths(this);
		roots = _Sdcard.getCardPaths(this);
		// 标记默认存储卡
		for (int i = 0; i < roots.length; i++)
		{
			Log.i("sdcard local", roots[i]);
			// Only the label in roots changes. roots_pro keeps the raw path.
			if (root_default != null && root_default.equals(roots[i]))
				roots[i] += " " + getString(R.string.primary_sdcard_flag);
		}

		// Makes sure the default directory and its imported subdirectory exist before any listing
		// or copy.
		_Sdcard.mkdir(getString(R.string.local_droidweiqi_dir));
		_Sdcard.mkdir(getString(R.string.local_droidweiqi_dir) + "/"
				+ getString(R.string.local_imported_dir));

		smDroidWeiqi = new SpMan(this, "droidweiqi");
		// A non-null path means the activity was launched to open a file. With several cards, the
		// card chooser is then skipped.
		callingFile = _Misc.getCalledFilePath(activity);
		if (null != callingFile)
		{
			isCalledByFile = true;
			dealFile(callingFile, -1);
		}

		// Scenario 1: no sdcard available
		if (0 == roots.length)
		{
			new _Toast(this, R.string.no_sdcard, Toast.LENGTH_LONG, true);
		}
		// Scenario 2: only one sdcard available
		else if (1 == roots.length)
		{
			root = roots[0];
			root = getRealRoot();
			showFileList();
		}
		// Scenario 3: multiple sdcards found
		else
		{
			if (!isCalledByFile)
			{
				new AlertDialog.Builder(this)
						.setTitle(R.string.choose_sdcard)
						.setItems(roots, new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog,
									int which)
							{
								root = roots[which];
								root = getRealRoot();
								showFileList();
								changeStyle();
							}
						}).create().show();
			}
		}
	}

	/**
	 * Strips the flag suffix from root. For example, "/mnt/x <flag>" becomes "/mnt/x".
	 */
	String getRealRoot()
	{
		String traceRoot = " " + getString(R.string.primary_sdcard_flag);
		if (root.endsWith(traceRoot))
		{
			int index = root.indexOf(traceRoot);
			root = root.substring(0, index);
		}
		return root;
	}

	/**
	 * Reopens the entry whose position the board returned, by simulating a click that goes through
	 * onListItemClick. A missing position becomes -1, and any resulting exception is swallowed.
	 */
	@Override
	protected void onActivityResult(int req, int res, Intent data)
	{
		if (res == Activity.RESULT_OK && REQ_LOCAL_BOARD == req)
		{
			if (null != data)
			{
				try
				{
					int pos = data.getIntExtra("pos", -1);

					proType = data.getStringExtra("proType");
					type = data.getStringExtra("type");

					ListView lv = getListView();
					lv.performItemClick(lv.getAdapter().getView(pos, null,
							null), pos, lv.getItemIdAtPosition(pos));
				}
				catch (Exception e)
				{
				}
				catch (Error e)
				{
				}
			}
		}

		super.onActivityResult(req, res, data);
	}

	/**
	 * Re-lists the directory on every resume so that files saved or split elsewhere appear, then
	 * restores the colours and the selection.
	 */
	@Override
	protected void onResume()
	{
		BaiduStatWrap.onResume(this);

		super.onResume();
		// 设置亮度
		Settings.setBrightnessByPref(this);
		showFileList();
		changeStyle();
		jumpToPos();
	}

	@Override
	protected void onPause()
	{
		BaiduStatWrap.onPause(this);

		super.onPause();
	}

	/**
	 * Back always finishes with a fade. Volume up finishes only when the "key_volkey_func"
	 * preference equals 5, and every other key gets the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = true;
		if (KeyEvent.KEYCODE_BACK == keyCode)
		{
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
		else if (KeyEvent.KEYCODE_VOLUME_UP == keyCode)
		{
			if (5 == Integer
					.valueOf(
							PreferenceManager.getDefaultSharedPreferences(this)
									.getString("key_volkey_func",
											Settings.VOLKEY_FUNC + ""))
					.intValue())
			{
				finish();
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
			else
			{
				result = super.onKeyDown(keyCode, event);
			}
		}
		else
		{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * Clears isCalledByFile so that a completed load opens the board for this list position
	 * instead of finishing the activity.
	 */
	@Override
	public void onListItemClick(ListView v, View view, int position, long id)
	{
		adpFileList.notifyDataSetChanged();
		adpFileList.setSelectItem(position);
		isCalledByFile = false;
		dealFile(FileListState.paths.get(position), position);
	}
}
