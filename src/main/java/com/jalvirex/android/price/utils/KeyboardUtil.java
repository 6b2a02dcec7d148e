/*
 * Runs a custom on-screen keyboard inside a supplied layout and edits a single EditText. The
 * constructor loads the letter and number layouts from XML, finds the KeyboardView and a row of
 * prefix buttons, and starts on the number layout. Prefix-button clicks go to btnListener and key
 * presses go to listener.onKey, which edit the text, switch layouts, flip letter case or trigger a
 * search. isCanInput gates most of these edits, while showKeyboard and hideKeyboard switch the
 * layout's visibility and record it in isKeyShow.
 */
package com.jalvirex.android.price.utils;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.price.R;
import com.jalvirex.android.price.activities.SearchStockActivity;

import java.util.List;

public class KeyboardUtil {
	private Context mContext;
	private LinearLayout mKeyBoardInputLayout;
	private Keyboard mKeyEnglish, mKeyNumber;
	private KeyboardView mKeyboardView;
	private EditText mEditText;
	private LinearLayout mNumlL;
	private TextView btn600, btn601, btn000, btn002, btn300, btnABC;
	private String mActivityName;// 所属Activity名称,决定搜索键的处理

	/**
	 * True while the letter layout is shown with the prefix row hidden; false while the number
	 * layout and the row are shown, as at construction.
	 */
	public boolean isNumberKeyBoard = false;// 是否是数字键盘
	public boolean isUpperCase = false;// 是否是字母大写
	private boolean isCanInput = true;// 是否可以录入数据，在回调方法中从新刷新数据时可以把这个变量设置为false
										// 就限制不能向input内执行录入数据
	private boolean isKeyShow = false;// 判断键盘是否显示
	
	public KeyboardUtil(Context context, EditText edit,
			LinearLayout keyBoardInputLayout, String activityname) {
		this.mActivityName = activityname;
		this.mContext = context;
		this.mEditText = edit;
		this.mKeyBoardInputLayout = keyBoardInputLayout;
		this.mKeyEnglish = new Keyboard(mContext, R.xml.english);
		this.mKeyNumber = new Keyboard(mContext, R.xml.number);

		mKeyboardView = (KeyboardView) mKeyBoardInputLayout
				.findViewById(R.id.keyboard_view);
		mNumlL = (LinearLayout) mKeyBoardInputLayout
				.findViewById(R.id.num_ll);
		btn600 = (TextView) mKeyBoardInputLayout.findViewById(R.id.btn_600);
		btn601 = (TextView) mKeyBoardInputLayout.findViewById(R.id.btn_601);
		btn000 = (TextView) mKeyBoardInputLayout.findViewById(R.id.btn_000);
		btn002 = (TextView) mKeyBoardInputLayout.findViewById(R.id.btn_002);
		btn300 = (TextView) mKeyBoardInputLayout.findViewById(R.id.btn_300);
		btnABC = (TextView) mKeyBoardInputLayout.findViewById(R.id.btn_ABC);

		btn600.setOnClickListener(btnListener);
		btn601.setOnClickListener(btnListener);
		btn000.setOnClickListener(btnListener);
		btn002.setOnClickListener(btnListener);
		btn300.setOnClickListener(btnListener);
		btnABC.setOnClickListener(btnListener);

		mKeyboardView.setKeyboard(this.mKeyNumber);
		mKeyboardView.setEnabled(true);
		mKeyboardView.setPreviewEnabled(true);
		mKeyboardView.setOnKeyboardActionListener(listener);
	}

	/**
	 * Instance field initializers run before the constructor body, so this listener already exists
	 * when the constructor registers it. Each prefix button appends its three digits to the end of
	 * the text rather than at the cursor, so pressing 600 then 601 gives 600601.
	 */
	private View.OnClickListener btnListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (isCanInput != true) {
				return;
			}
			int id = v.getId();
			if (id == R.id.btn_600) {
				mEditText.getText().append("600");
			} else if (id == R.id.btn_601) {
				mEditText.getText().append("601");
			} else if (id == R.id.btn_000) {
				mEditText.getText().append("000");
			} else if (id == R.id.btn_002) {
				mEditText.getText().append("002");
			} else if (id == R.id.btn_300) {
				mEditText.getText().append("300");
			} else if (id == R.id.btn_ABC) {
				// ABC toggles the same way as KEYCODE_MODE_CHANGE in onKey, keeping
				// isNumberKeyBoard, the row visibility and the active layout in step.
				if (isNumberKeyBoard) {
					isNumberKeyBoard = false;
					mNumlL.setVisibility(View.VISIBLE);
					mKeyboardView.setKeyboard(mKeyNumber);
				} else {
					isNumberKeyBoard = true;
					mNumlL.setVisibility(View.GONE);
					mKeyboardView.setKeyboard(mKeyEnglish);
				}
			}
		}
	};

	private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
		@Override
		public void swipeUp() {
		}

		@Override
		public void swipeRight() {
		}

		@Override
		public void swipeLeft() {
		}

		@Override
		public void swipeDown() {
		}

		@Override
		public void onText(CharSequence text) {
		}

		@Override
		public void onRelease(int primaryCode) {
		}

		@Override
		public void onPress(int primaryCode) {
		}

		@Override
		public void onKey(int primaryCode, int[] keyCodes) {
			// start is the cursor position used by both delete and insert below.
			Editable editable = mEditText.getText();
			int start = mEditText.getSelectionStart();
			// Cancel hides the keyboard even while input is disabled.
			if (primaryCode == Keyboard.KEYCODE_CANCEL) {
				hideKeyboard();
			} else if (primaryCode == Keyboard.KEYCODE_DELETE) {
				if (isCanInput != true) {
					return;
				}
				if (editable != null && editable.length() > 0) {
					// Removes the one character before the cursor; at position 0 nothing is
					// deleted.
					if (start > 0) {
						editable.delete(start - 1, start);
					}
				}
			} else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
				if (isCanInput != true) {
					return;
				}
				if (isNumberKeyBoard) {
					isNumberKeyBoard = false;
					mNumlL.setVisibility(View.VISIBLE);
					mKeyboardView.setKeyboard(mKeyNumber);
				} else {
					isNumberKeyBoard = true;
					mNumlL.setVisibility(View.GONE);
					mKeyboardView.setKeyboard(mKeyEnglish);
				}
			} else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
				if (isCanInput != true) {
					return;
				}
				// changeKey relabels the letter keys, and setting the keyboard again makes the
				// view draw the new labels.
				changeKey();
				mKeyboardView.setKeyboard(mKeyEnglish);
			} else if (primaryCode == 6) {
				editable.clear();
			} else if (primaryCode == 7) {// 搜索键点击
				if (isCanInput != true) {
					return;
				}
				// Only the activity name SearchStockActivity triggers a search, through that
				// activity's static instance; for any other name the key does nothing.
				if (mActivityName.equals("SearchStockActivity")) {
					SearchStockActivity.getInstance().searchData();
				}
			} else {
				if (isCanInput != true) {
					return;
				}
				// Any other code is treated as a character value and inserted at the cursor, so
				// the layouts' key codes are character codes; for example 65 inserts A.
				editable.insert(start, Character.toString((char) primaryCode));
				Log.i("YUNCUNCHU", "" + (char) primaryCode + "|||"
						+ Character.toString((char) primaryCode));
			}
		}
	};

	public synchronized void setCanInput(boolean iscan) {
		isCanInput = iscan;
	}

	public boolean isCanInput() {
		return isCanInput;
	}

	/**
	 * Flips isUpperCase and every single-letter key: the label changes case and codes[0] moves by
	 * 32, the gap between lower- and upper-case ASCII letters, so a at 97 becomes A at 65.
	 */
	private void changeKey() {
		List<Keyboard.Key> keylist = mKeyEnglish.getKeys();
		if (isUpperCase) {// 大写切换小写
			isUpperCase = false;
			for (Keyboard.Key key : keylist) {
				if (key.label != null && isword(key.label.toString())) {
					key.label = key.label.toString().toLowerCase();
					key.codes[0] = key.codes[0] + 32;
				}
			}
		} else {// 小写切换大写
			isUpperCase = true;
			for (Keyboard.Key key : keylist) {
				if (key.label != null && isword(key.label.toString())) {
					key.label = key.label.toString().toUpperCase();
					key.codes[0] = key.codes[0] - 32;
				}
			}
		}
	}

	public void showKeyboard() {
		int visibility = mKeyBoardInputLayout.getVisibility();
		// Acts only from GONE; a layout that is INVISIBLE stays hidden and isKeyShow is left
		// unchanged.
		if (visibility == View.GONE) {
			mKeyBoardInputLayout.setVisibility(View.VISIBLE);
			isKeyShow = true;
		}
	}

	public void hideKeyboard() {
		int visibility = mKeyBoardInputLayout.getVisibility();
		// Acts only from VISIBLE, so an INVISIBLE layout leaves isKeyShow as it was.
		if (visibility == View.VISIBLE) {
			mKeyBoardInputLayout.setVisibility(View.GONE);
			isKeyShow = false;
		}
	}

	/**
	 * Lower-cases the label and checks that it occurs in the alphabet string, so A or z match
	 * while digits and symbols do not.
	 */
	private boolean isword(String str) {
		String wordstr = "abcdefghijklmnopqrstuvwxyz";
		if (wordstr.indexOf(str.toLowerCase()) > -1) {
			return true;
		}
		return false;
	}

	/**
	 * Reflects only changes made through showKeyboard and hideKeyboard, not visibility set
	 * elsewhere on the layout.
	 */
	public boolean isShow() {
		return isKeyShow;
	}
}
