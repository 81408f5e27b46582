/*
 * ListActivity that browses files under a storage root and returns a picked file's path through
 * setResult. The last directory (relative to the root) and the last picked position are kept in
 * the "droidweiqi" SpMan store. getFileDir fills the static FileListState names and paths lists in
 * step, so a list position indexes both, and builds a new adapter on the names. Directory clicks
 * reload the listing; a readable file click ends the activity with the path.
 */
package com.solvatra.util;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.go.board.FileListState;
import com.go.util.DirectoryLister;

import java.io.File;
import java.util.List;

public class FileExplorerA extends ListActivity {
	ListAdapter adpFileList;
	int num;
	String root, last_path;
	SpMan smDroidWeiqi;
	String[] roots;

	private void jumpToPos() {
		try {
			// The saved position is from the last picked file and is applied to whichever
			// directory is shown; failures are ignored.
			int pos = smDroidWeiqi.getInt("local_last_file", 0);
			adpFileList.setSelectItem(pos);
			setSelection(pos);
		} catch (Exception e) {
		}
	}

	final void showFileList() {
		pathAbs = new StringBuilder(String.valueOf(root)).append(last_path.equals("") ? ""
				: (File.separator + last_path)).toString();
		// Falls back to the root when the saved directory no longer exists.
		if (!new File(pathAbs).exists()) {
			pathAbs = root;
		}
		getFileDir(pathAbs);
		jumpToPos();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fexplorer);
		roots = _Sdcard.getCardPaths(this);
		for (int i = 0; i < roots.length; i++) {
			Log.i("sdcard local", roots[i]);
		}
		smDroidWeiqi = new SpMan(this, "droidweiqi");
		last_path = smDroidWeiqi.getString("local_last_path", "");
		// With no card only a toast appears and no list is built.
		if (roots.length == 0) {
			new _Toast(this, R.string.sdcard_not_mounted, Toast.LENGTH_LONG,
					true);
		} else if (1 == roots.length) {
			root = roots[0];
			showFileList();
		} else {
			// With several roots nothing is listed until the user picks one.
			new AlertDialog.Builder(this).setTitle(R.string.sdcard_choice).setItems(roots,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							root = roots[which];
							showFileList();
						}
					}).create().show();
		}

	}

	/**
	 * ListView中某项被选中后的回调
	 */
	@Override
	public void onListItemClick(ListView parent, View v, int position, long id) {

		adpFileList.notifyDataSetChanged();
		adpFileList.setSelectItem(position);
		File file = new File(FileListState.paths.get(position));
		if (file.canRead()) {
			String pathCurSelect = FileListState.paths.get(position);
			if (file.isDirectory()) {
				// Stored relative to the root, so it can be rejoined with a root chosen later.
				smDroidWeiqi.putString("local_last_path",
						pathCurSelect.substring(root.length()));
				pathAbs = pathCurSelect;
				getFileDir(pathAbs);
				jumpToPos();
			} else {
				smDroidWeiqi.putInt("local_last_file", position);
				Intent data = new Intent();
				data.putExtra("path", pathCurSelect);
				setResult(RESULT_OK, data);
				FileExplorerA.this.finish();
			}
		} else {
			new _Toast(this, R.string.sdcard_read, Toast.LENGTH_LONG, true);
		}
	}

	private String pathAbs;

	/**
	 * 将所给路径下的内容显示
	 * 
	 * @param path
	 *            路径
	 */
	public void getFileDir(String path) {
		try {
			FileListState.clear();
			File f = new File(path);
			// Below the root, index 0 is a back entry pointing to the parent directory.
			if (!path.equals(root)) {
				// 添加返回上级目录项
				FileListState.names
						.add(getString(R.string.tip_local_sgf_back));
				FileListState.paths.add(f.getParent());
				setTitle(path.replace(root, ""));
			} else {
				setTitle(R.string.local_reader);
			}
			List<File> files = DirectoryLister.listFiles(path);
			for (int i = 0; i < files.size(); i++) {
				File file = files.get(i);
				if (!file.isHidden()) {
					FileListState.names
							.add(file.isDirectory() ? "\u25CF" + file.getName()
									: file.getName());
					FileListState.paths.add(file.getPath());
				}
			}
			adpFileList = new ListAdapter(this, R.layout.fexplorer_item,
					FileListState.names, "#000001", "#000001",
					64);
			num = FileListState.names.size();
			setListAdapter(adpFileList);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Before a root is chosen pathAbs is null; getFileDir clears the lists, then the resulting
		// exception is caught, leaving an empty list.
		getFileDir(pathAbs);
		jumpToPos();
	}
}
