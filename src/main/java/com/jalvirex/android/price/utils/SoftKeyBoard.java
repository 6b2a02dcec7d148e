/*
 * Builds a custom on-screen keyboard that floats over an Activity as its own window, pinned to the
 * bottom edge, with a numeric page and a letter page stacked inside one vertical container. Only
 * one page is visible at a time. Construction first inflates both pages into the hidden container,
 * then selects the starting page and adds the container to the window manager. Taps on either
 * inner page call the outer object's private dispatch methods, which forward to whichever optional
 * listeners the caller has set. The inner page classes are non-static, so they share the outer
 * activity, page type and listener fields. A caller shows and hides the container, can flip pages,
 * and finally calls distorySoftBoard to detach it.
 */
package com.jalvirex.android.price.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.android.price.R;

/**
 * Owns one container view that stays attached to the window manager from construction until
 * distorySoftBoard removes it.
 */
public class SoftKeyBoard
{
    /**
     * The single view handed to the window manager; child 0 is the numeric page and child 1 the
     * letter page.
     */
    private LinearLayout mMainLayout = null;
    /**
     * Set in initSoftBoard and cleared to null by distorySoftBoard, so a second teardown call does
     * nothing.
     */
    private WindowManager mWindowManager = null;;
    private Activity mActivity = null;
    /**
     * Created once in initSoftBoardLayout and never replaced, so references returned by getNumber
     * stay valid for this keyboard's lifetime.
     */
    private Number mNumber = null;
    private English mEnglish = null;
    /**
     * The six listener fields below are optional; while one is null, the matching key event is
     * dropped silently by its dispatch method.
     */
    private OnInputKeyWordsListener onInputKeyWordsListener=null;
    private OnDeleteWordsListener onDeleteWordsListener=null;
    private OnSwitchUpperCaseListener onSwitchUpperCaseListener=null;
    private OnEnterListener onEnterListener=null;
    private OnHideBoardListener onHideBoardListener=null;
    private OnCleanListener onCleanListener=null;
    // 1 = number board, 2 = letter board
    private int mType = 1;
    
    /**
     * Reflects only the last call to show or hide, not the real view visibility, so it reads true
     * even if the window was never added.
     */
    private boolean isShow = false;
    
    /**
     * Order matters: initSoftBoardLayout must run first, because initSoftBoard calls switchBoard
     * on the pages and adds mMainLayout to the window. Type 1 selects the numeric page and 2 the
     * letter page; any other value falls back to 1. The keyboard starts hidden until show() is
     * called.
     */
    public SoftKeyBoard(Activity a, int type)
    {
        mActivity = a;
        initSoftBoardLayout();
        initSoftBoard(type);
    }
    
	private void initSoftBoard(int type)
    {
        // If no window service is returned, nothing is attached and mWindowManager stays null, so
        // show() changes only the flag and teardown skips removal.
        mWindowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        
        if (mWindowManager != null)
        {
        	// TYPE_APPLICATION makes this a window of the Activity. FLAG_NOT_FOCUSABLE keeps input
        	// focus on the Activity's own views, so this keyboard never receives key events and
        	// reports presses only through listeners. It also lets touches outside the keyboard
        	// reach the window behind it. FLAG_LAYOUT_NO_LIMITS allows the window to extend past
        	// the screen edges.
        	WindowManager.LayoutParams wmparam = new WindowManager.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
        
	        wmparam.width = LayoutParams.MATCH_PARENT;
	        wmparam.height = LayoutParams.WRAP_CONTENT;
	        // Bottom gravity together with full width and wrap height places the keyboard as a
	        // strip along the bottom of the screen.
	        wmparam.gravity = Gravity.BOTTOM;
	        // The page is chosen before the view is attached, so the first show() already displays
	        // the requested page.
	        switchBoard(type);
	        // The container is still GONE here, so attaching it puts nothing on screen yet.
	        mWindowManager.addView(mMainLayout, wmparam);
        }
    }
    
    private void initSoftBoardLayout()
    {
        mMainLayout = new LinearLayout(mActivity);
        mMainLayout.removeAllViews();
        // Vertical orientation stacks the two pages; because one of them is always GONE, only the
        // active page takes up height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mMainLayout.setOrientation(LinearLayout.VERTICAL);
        mMainLayout.setLayoutParams(params);
        
        if (mNumber == null)
        {
            mNumber = new Number();
        }
        
        if (mEnglish == null)
        {
            mEnglish = new English();
        }
        
        // The explicit indexes fix the stacking order: numeric page above the letter page.
        mMainLayout.addView(mNumber.getRootView(), 0);
        mMainLayout.addView(mEnglish.getRootView(), 1);
        
        // Starts hidden; a caller must call show() to display it.
        mMainLayout.setVisibility(View.GONE);
    }
    
    /**
     * Calls hide() before removal, so the hide listener fires during teardown as well. Anything
     * thrown by hide or removeView is printed and swallowed. The finally block clears
     * mWindowManager in every case, so repeated calls are no-ops.
     */
    public void distorySoftBoard()
    {
        if (mWindowManager != null)
        {
            try
            {
            	hide();
                mWindowManager.removeView(mMainLayout);
            }
            catch (Throwable e)
            {
            	e.printStackTrace();
            }
            finally
            {
                mWindowManager = null;
            }
        }
    }
    
    /**
     * Changes only the container's visibility; whichever page switchBoard last selected stays the
     * active one.
     */
    public void show()
    {
    	isShow = true;
        mMainLayout.setVisibility(View.VISIBLE);
    }
    
    /**
     * Notifies the hide listener on every call, even when the keyboard was already hidden.
     */
    public void hide()
    {
    	isShow = false;
        mMainLayout.setVisibility(View.GONE);
        onHideBoard();
    }
    
    /**
     * Returns only 1 or 2, because switchBoard rewrites any other value to 1 before storing it for
     * good.
     */
    public int getShowType()
    {
        return mType;
    }
    
    public boolean isShow()
    {
        return isShow;
    }
    
    /**
     * Stores the requested type first, then shows one page and hides the other. For example,
     * switchBoard(5) stores 5, reaches default, resets mType to 1 and shows the numeric page.
     * Hiding the letter page also resets its letters to lowercase, so returning to it always
     * starts in lowercase.
     */
    public void switchBoard(int type)
    {
        mType = type;
        
        switch (mType)
        {
            case 1:
            {
                mNumber.show();
                mEnglish.hide();
                
                break;
            }
            case 2:
            {
                mEnglish.show();
                mNumber.hide();
                break;
            }
            default:
            {
                mType = 1;
                
                mNumber.show();
                mEnglish.hide();
                break;
            }
        }
    }
    
    /**
     * Each setter replaces the previous listener; passing null stops delivery of that event.
     */
    public void setOnInputKeyWordsListener(OnInputKeyWordsListener l)
    {
        onInputKeyWordsListener = l;
    }
    
    public void setOnDeleteWordsListener(OnDeleteWordsListener l)
    {
        onDeleteWordsListener = l;
    }
    
    public void setOnSwitchUpperCaseListener(OnSwitchUpperCaseListener l)
    {
        onSwitchUpperCaseListener = l;
    }
    
    public void setOnEnterListener(OnEnterListener l)
    {
        onEnterListener = l;
    }    
    
    public void setOnHideBoardListener(OnHideBoardListener l)
    {
        onHideBoardListener = l;
    }
    
    public void setOnCleanListener(OnCleanListener l)
    {
    	onCleanListener = l;
    }
    
    /**
     * Called by the click handlers of both inner pages; str is the text of the pressed key, or " "
     * for the space key.
     */
    private void onInput(String str)
    {
        if (onInputKeyWordsListener != null)
        {
            onInputKeyWordsListener.onInput(str);
        }
    }
    
    private void onDelete()
    {
        if (onDeleteWordsListener != null)
        {
            onDeleteWordsListener.onDelete();
        }
    }
    
    /**
     * Receives the shift state after it has been toggled, not before.
     */
    private void onSwitchUpperCase(boolean isupper)
    {
        if (onSwitchUpperCaseListener != null)
        {
            onSwitchUpperCaseListener.onSwitchUpperCase(isupper);
        }
    }
    
    private void onEnter()
    {
        if (onEnterListener != null)
        {
            onEnterListener.onEnter();
        }
    }
    
    private void onHideBoard()
    {
        if (onHideBoardListener != null)
        {
            onHideBoardListener.onHide();
        }
    }
    
    private void onClean()
    {
    	if(onCleanListener!=null)
    	{
    		onCleanListener.onClean();
    	}
    }
    
    /**
     * Flips between the two pages. Because mType is only ever 1 or 2, every value other than 1 is
     * treated as 2 and sends the user to page 1.
     */
    private void onSwitch()
    {
        if (mType == 1)
        {
            switchBoard(2);
        }
        else
        {
            switchBoard(1);
        }
    }
    
    /**
     * Exposes the numeric page so a caller can reach individual keys through its getters, for
     * example to restyle them.
     */
    public Number getNumber()
    {
        return mNumber;
    }
    
    public English getEnglish()
    {
        return mEnglish;
    }
    
    //=====================键盘事件接口==========================
    
    public interface OnInputKeyWordsListener
    {
        /**
         * Gets the raw key text: numeric keys send their label exactly as displayed, letters
         * arrive already cased by the shift state, and space arrives as " ".
         */
        public void onInput(String str);
    }
    
    public interface OnDeleteWordsListener
    {
        public void onDelete();
    }
    
    public interface OnSwitchUpperCaseListener
    {
        /**
         * isUpper is the new state, already applied to every letter label.
         */
        public void onSwitchUpperCase(boolean isUpper);
    }
    
    public interface OnEnterListener
    {
        public void onEnter();
    }
    
    public interface OnHideBoardListener
    {
        /**
         * Fired by hide(), by distorySoftBoard through hide(), and by the numeric page's hide key.
         */
        public void onHide();
    }
    
    public interface OnCleanListener
    {
    	/**
    	 * Only the numeric page has a clean key, so this listener never fires while the letter
    	 * page is showing.
    	 */
    	public void onClean();
    }
    
    //=========================数字键盘===============================
    public class Number
    {
        /**
         * Root of the inflated numeric layout; show, hide and disappear act on this view alone.
         */
        private LinearLayout mContentLayout = null;
        
        private TextView m1 = null;
        
        private TextView m2 = null;
        
        private TextView m3 = null;
        
        private TextView m4 = null;
        
        private TextView m5 = null;
        
        private TextView m6 = null;
        
        private TextView m7 = null;
        
        private TextView m8 = null;
        
        private TextView m9 = null;
        
        private TextView m0 = null;        
        
        /**
         * m600, m601, m000 and m300 are treated like digit keys: whatever text each one displays
         * is sent as input.
         */
        private TextView m600 = null;        
        private TextView m601 = null;        
        
        private TextView m000 = null;        
        private TextView m300 = null;        
        
        
        
        private TextView mDot = null;

        
        private TextView mEnter = null;
        
        private TextView mHide = null;
        
        private TextView mDelete = null;
        
        private TextView mClean = null;
        
        private TextView mSwitch = null;
        
        /**
         * Holds all 15 keys that send their own label: ten digits, the four keys above and the
         * dot. findViewById must fill every slot before setListener loops over them, so a layout
         * missing any of these ids would make setListener throw.
         */
        private TextView[] mWordKeyGroup = new TextView[15];
        
        /**
         * findViewById must run before setListener, because the listeners are attached to the
         * views it looks up.
         */
        public Number()
        {
            findViewById();
            setListener();
        }
        
        private void findViewById()
        {
            LayoutInflater inflater = mActivity.getLayoutInflater();
            // Inflated without a parent, so the root's own layout_ attributes are not applied. The
            // outer vertical container supplies default params when the page is added to it.
            mContentLayout = (LinearLayout) inflater.inflate(R.layout.soft_keyboard_number, null);
            m0     = (TextView) mContentLayout.findViewById(R.id.softboard_0);
            m1     = (TextView) mContentLayout.findViewById(R.id.softboard_1);
            m2     = (TextView) mContentLayout.findViewById(R.id.softboard_2);
            m3     = (TextView) mContentLayout.findViewById(R.id.softboard_3);
            m4     = (TextView) mContentLayout.findViewById(R.id.softboard_4);
            m5     = (TextView) mContentLayout.findViewById(R.id.softboard_5);
            m6     = (TextView) mContentLayout.findViewById(R.id.softboard_6);
            m7     = (TextView) mContentLayout.findViewById(R.id.softboard_7);
            m8     = (TextView) mContentLayout.findViewById(R.id.softboard_8);
            m9     = (TextView) mContentLayout.findViewById(R.id.softboard_9);
            m600   = (TextView) mContentLayout.findViewById(R.id.softboard_600);
            m601   = (TextView) mContentLayout.findViewById(R.id.softboard_601);
            m000   = (TextView) mContentLayout.findViewById(R.id.softboard_000);
            m300   = (TextView) mContentLayout.findViewById(R.id.softboard_300);       
            mDot   = (TextView) mContentLayout.findViewById(R.id.softboard_dot);
            mEnter   = (TextView) mContentLayout.findViewById(R.id.softboard_enter);
            mHide   = (TextView) mContentLayout.findViewById(R.id.softboard_hide);
            mClean   = (TextView) mContentLayout.findViewById(R.id.softboard_clean);
            mSwitch   = (TextView) mContentLayout.findViewById(R.id.softboard_switchabc);
            mDelete   = (TextView) mContentLayout.findViewById(R.id.softboard_delete);
            
            // The array order only sets the order in which listeners are attached; no key is ever
            // looked up by its index.
            mWordKeyGroup[0] = m1;
            mWordKeyGroup[1] = m2;
            mWordKeyGroup[2] = m3;
            mWordKeyGroup[3] = m4;
            mWordKeyGroup[4] = m5;
            mWordKeyGroup[5] = m6;
            mWordKeyGroup[6] = m7;
            mWordKeyGroup[7] = m8;
            mWordKeyGroup[8] = m9;
            mWordKeyGroup[9] = m0;
            mWordKeyGroup[10] = m600;
            mWordKeyGroup[11] = m601;
            mWordKeyGroup[12] = m000;
            mWordKeyGroup[13] = m300;
            mWordKeyGroup[14] = mDot;
        }
        
        /**
         * Returns the key's current label unchanged; the cast assumes the label is held as a plain
         * String.
         */
        public String getKey(TextView view)
        {
            return (String) view.getText();
        }
        
        public void show()
        {
            mContentLayout.setVisibility(View.VISIBLE);
        }
        
        /**
         * GONE removes the page from layout, so the other page takes its place without leaving a
         * gap.
         */
        public void hide()
        {
            mContentLayout.setVisibility(View.GONE);
        }
        
        /**
         * INVISIBLE hides the keys but keeps their space in the layout; afterwards isShow reports
         * false.
         */
        public void disappear()
        {
            mContentLayout.setVisibility(View.INVISIBLE);
        }
        
        /**
         * True only for VISIBLE, so both hide() and disappear() make it return false.
         */
        public boolean isShow()
        {
            return mContentLayout.getVisibility() == View.VISIBLE;
        }
        
        private void setListener()
        {
            // Each handler reads the label from the tapped view at click time, so a label changed
            // later through a getter is what gets sent.
            for (TextView tv : mWordKeyGroup)
            {
                tv.setOnClickListener(new OnClickListener()
                {
                    public void onClick(View v)
                    {
                        TextView textview = (TextView) v;
                        onInput(getKey(textview));
                    }
                });
            }
            mDelete.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					onDelete();
				}
            	
            });
            mEnter.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					onEnter();
				}
            	
            });
            
            mSwitch.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					onSwitch();
				}
            	
            });
            // Tells the hide listener and then hides the whole keyboard, not just this page,
            // through the outer object.
            mHide.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					onHideBoard();
					SoftKeyBoard.this.hide();
				}
            });
            // Only fires the clean listener; this class changes no text itself and leaves the
            // effect of clean to the caller.
            mClean.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					onClean();
				}
            });
        }
        /**
         * Used by initSoftBoardLayout to place this page inside the outer container.
         */
        public LinearLayout getRootView()
        {
            return mContentLayout;
        }
        
        /**
         * The key getters below return the live views, so any change made through them shows up on
         * the keyboard at once.
         */
        public TextView getM1()
        {
            return m1;
        }
        
        public TextView getM2()
        {
            return m2;
        }
        
        public TextView getM3()
        {
            return m3;
        }
        
        public TextView getM4()
        {
            return m4;
        }
        
        public TextView getM5()
        {
            return m5;
        }
        
        public TextView getM6()
        {
            return m6;
        }
        
        public TextView getM7()
        {
            return m7;
        }
        
        public TextView getM8()
        {
            return m8;
        }
        
        public TextView getM9()
        {
            return m9;
        }

        public TextView getM0()
        {
            return m0;
        }

        public TextView getM600()
        {
            return m600;
        }
        public TextView getM601()
        {
        	return m601;
        }
        public TextView getM000()
        {
        	return m000;
        }
        public TextView getM300()
        {
        	return m300;
        }
        public TextView getmDot()
        {
            return mDot;
        }
        public TextView getmEnter()
        {
            return mEnter;
        }

		public TextView getmHide() {
			return mHide;
		}

		public TextView getmDelete() {
			return mDelete;
		}
		
		public TextView getmClean()
		{
			return mClean;
		}

		public TextView getmSwitch() {
			return mSwitch;
		}
    }
    
    //========================英文键盘========================
    public class English
    {
        /**
         * Root of the inflated letter layout, shown and hidden independently of the numeric page.
         */
        private LinearLayout mContentLayout = null;
        
        private TextView mA = null;
        
        private TextView mB = null;
        
        private TextView mC = null;
        
        private TextView mD = null;
        
        private TextView mE = null;
        
        private TextView mF = null;
        
        private TextView mG = null;
        
        private TextView mH = null;
        
        private TextView mI = null;
        
        private TextView mJ = null;
        
        private TextView mK = null;
        
        private TextView mL = null;
        
        private TextView mM = null;
        
        private TextView mN = null;
        
        private TextView mO = null;
        
        private TextView mP = null;
        
        private TextView mQ = null;
        
        private TextView mR = null;
        
        private TextView mS = null;
        
        private TextView mT = null;
        
        private TextView mU = null;
        
        private TextView mV = null;
        
        private TextView mW = null;
        
        private TextView mX = null;
        
        private TextView mY = null;
        
        private TextView mZ = null;
        
        /**
         * The shift key; setUpperCase swaps its icon between the uppercase and lowercase
         * drawables.
         */
        private ImageView mUpper = null;
        
        /**
         * On this page delete is an ImageView, unlike the numeric page's TextView.
         */
        private ImageView mDelete = null;
        
        private TextView mSpace = null;
        
        private TextView mSwitch = null;
        
        private TextView mEnter = null;
        
        /**
         * Holds the 26 letter keys a through z; setUpperCase rewrites every label in it and
         * setListener attaches a handler to each one.
         */
        private TextView[] mWordKeyGroup = new TextView[26];
        
        /**
         * Starts false, so letters are sent in lowercase until the shift key is pressed.
         */
        private boolean isUpper = false;
        
        public English()
        {
            findViewById();
            setListener();
        }
        
        /**
         * Chooses the case from the isUpper flag rather than from the label. For example, label
         * "a" with isUpper true returns "A", and label "Q" with isUpper false returns "q".
         */
        public String getKey(TextView view)
        {
            String text = (String) view.getText();
            
            if (isUpperCase())
            {
                text = text.toUpperCase();
            }
            else
            {
                text = text.toLowerCase();
            }
            
            return text;
        }
        
        /**
         * Rewrites every letter label to the requested case and sets the shift icon to match, then
         * stores the flag. For example, upper=true turns "a" into "A" on all 26 keys and shows the
         * uppercase drawable. The method does not notify the shift listener itself; only the shift
         * key's handler does that.
         */
        public void setUpperCase(boolean upper)
        {
            for (TextView tv : mWordKeyGroup)
            {
                String tempStr = (String) tv.getText();
                
                if (upper == true)
                {
                    tv.setText(tempStr.toUpperCase());
                    mUpper.setImageResource(R.drawable.uppercase);
                }
                else
                {
                    tv.setText(tempStr.toLowerCase());
                    mUpper.setImageResource(R.drawable.lowercase);
                }
            }
            
            isUpper = upper;
        }
        
        public boolean isUpperCase()
        {
            return isUpper;
        }
        
        public void show()
        {
            mContentLayout.setVisibility(View.VISIBLE);
        }
        
        public void hide()
        {
            setUpperCase(false); // 默认弹出隐藏小写
            mContentLayout.setVisibility(View.GONE);
        }
        
        public void disappear()
        {
            mContentLayout.setVisibility(View.INVISIBLE);
        }
        
        /**
         * True only while the page is VISIBLE.
         */
        public boolean isShow()
        {
            return mContentLayout.getVisibility() == View.VISIBLE;
        }
        
        /**
         * The ids softboard_enter and softboard_delete are also used by the numeric layout. They
         * are looked up inside this page's own root, so they resolve to this page's keys.
         */
        private void findViewById()
        {
            LayoutInflater inflater = mActivity.getLayoutInflater();
            mContentLayout = (LinearLayout) inflater.inflate(R.layout.soft_keyboard_english, null);
            mA = (TextView) mContentLayout.findViewById(R.id.softboard_a);
            mB = (TextView) mContentLayout.findViewById(R.id.softboard_b);
            mC = (TextView) mContentLayout.findViewById(R.id.softboard_c);
            mD = (TextView) mContentLayout.findViewById(R.id.softboard_d);
            mE = (TextView) mContentLayout.findViewById(R.id.softboard_e);
            mF = (TextView) mContentLayout.findViewById(R.id.softboard_f);
            mG = (TextView) mContentLayout.findViewById(R.id.softboard_g);
            mH = (TextView) mContentLayout.findViewById(R.id.softboard_h);
            mI = (TextView) mContentLayout.findViewById(R.id.softboard_i);
            mJ = (TextView) mContentLayout.findViewById(R.id.softboard_j);
            mK = (TextView) mContentLayout.findViewById(R.id.softboard_k);
            mL = (TextView) mContentLayout.findViewById(R.id.softboard_l);
            mM = (TextView) mContentLayout.findViewById(R.id.softboard_m);
            mN = (TextView) mContentLayout.findViewById(R.id.softboard_n);
            mO = (TextView) mContentLayout.findViewById(R.id.softboard_o);
            mP = (TextView) mContentLayout.findViewById(R.id.softboard_p);
            mQ = (TextView) mContentLayout.findViewById(R.id.softboard_q);
            mR = (TextView) mContentLayout.findViewById(R.id.softboard_r);
            mS = (TextView) mContentLayout.findViewById(R.id.softboard_s);
            mT = (TextView) mContentLayout.findViewById(R.id.softboard_t);
            mU = (TextView) mContentLayout.findViewById(R.id.softboard_u);
            mV = (TextView) mContentLayout.findViewById(R.id.softboard_v);
            mW = (TextView) mContentLayout.findViewById(R.id.softboard_w);
            mX = (TextView) mContentLayout.findViewById(R.id.softboard_x);
            mY = (TextView) mContentLayout.findViewById(R.id.softboard_y);
            mZ = (TextView) mContentLayout.findViewById(R.id.softboard_z);
            mUpper = (ImageView) mContentLayout.findViewById(R.id.softboard_uppercase);
            mDelete = (ImageView) mContentLayout.findViewById(R.id.softboard_delete);
            mSpace = (TextView) mContentLayout.findViewById(R.id.softboard_space);
            mSwitch = (TextView) mContentLayout.findViewById(R.id.softboard_switch123);
            mEnter = (TextView) mContentLayout.findViewById(R.id.softboard_enter);
            
            
            mWordKeyGroup[0] = mA;
            mWordKeyGroup[1] = mB;
            mWordKeyGroup[2] = mC;
            mWordKeyGroup[3] = mD;
            mWordKeyGroup[4] = mE;
            mWordKeyGroup[5] = mF;
            mWordKeyGroup[6] = mG;
            mWordKeyGroup[7] = mH;
            mWordKeyGroup[8] = mI;
            mWordKeyGroup[9] = mJ;
            mWordKeyGroup[10] = mK;
            mWordKeyGroup[11] = mL;
            mWordKeyGroup[12] = mM;
            mWordKeyGroup[13] = mN;
            mWordKeyGroup[14] = mO;
            mWordKeyGroup[15] = mP;
            mWordKeyGroup[16] = mQ;
            mWordKeyGroup[17] = mR;
            mWordKeyGroup[18] = mS;
            mWordKeyGroup[19] = mT;
            mWordKeyGroup[20] = mU;
            mWordKeyGroup[21] = mV;
            mWordKeyGroup[22] = mW;
            mWordKeyGroup[23] = mX;
            mWordKeyGroup[24] = mY;
            mWordKeyGroup[25] = mZ;
        }
        
        /**
         * Letter keys send their cased label. Space sends a literal single space. Shift, delete,
         * enter and switch each call their matching outer dispatch method. This page has no hide
         * or clean key.
         */
        private void setListener()
        {
            for (TextView tv : mWordKeyGroup)
            {
                tv.setOnClickListener(new OnClickListener()
                {
                    public void onClick(View v)
                    {
                        TextView textview = (TextView) v;
                        onInput(getKey(textview));
                    }
                });
            }
            
            // The state is flipped first, so the listener gets the new value. Pressing shift from
            // lowercase calls setUpperCase(true), and the listener then receives true.
            mUpper.setOnClickListener(new OnClickListener()
            {
                public void onClick(View v)
                {
                    setUpperCase(!isUpperCase());
                    onSwitchUpperCase(isUpperCase());
                }
            });
            
            mDelete.setOnClickListener(new OnClickListener()
            {
                public void onClick(View v)
                {
                    onDelete();
                }
            });
            
            mEnter.setOnClickListener(new OnClickListener()
            {
                public void onClick(View v)
                {
                    onEnter();
                }
            });
            
            // Sends a fixed single space instead of the key's label.
            mSpace.setOnClickListener(new OnClickListener()
            {
                public void onClick(View v)
                {
                    onInput(" ");
                }
            });
            
            // Switching back to the numeric page hides this one, which resets its letters to
            // lowercase.
            mSwitch.setOnClickListener(new OnClickListener()
            {
                public void onClick(View v)
                {
                    onSwitch();
                }
            });
        }
        
        /**
         * Used by initSoftBoardLayout to place this page second in the outer container.
         */
        public LinearLayout getRootView()
        {
            return mContentLayout;
        }
        
        /**
         * Like the numeric page's getters, these return the live key views for outside restyling.
         */
        public TextView getmA()
        {
            return mA;
        }
        
        public TextView getmB()
        {
            return mB;
        }
        
        public TextView getmC()
        {
            return mC;
        }
        
        public TextView getmD()
        {
            return mD;
        }
        
        public TextView getmE()
        {
            return mE;
        }
        
        public TextView getmF()
        {
            return mF;
        }
        
        public TextView getmG()
        {
            return mG;
        }
        
        public TextView getmH()
        {
            return mH;
        }
        
        public TextView getmI()
        {
            return mI;
        }
        
        public TextView getmJ()
        {
            return mJ;
        }
        
        public TextView getmK()
        {
            return mK;
        }
        
        public TextView getmL()
        {
            return mL;
        }
        
        public TextView getmM()
        {
            return mM;
        }
        
        public TextView getmN()
        {
            return mN;
        }
        
        public TextView getmO()
        {
            return mO;
        }
        
        public TextView getmP()
        {
            return mP;
        }
        
        public TextView getmQ()
        {
            return mQ;
        }
        
        public TextView getmR()
        {
            return mR;
        }
        
        public TextView getmS()
        {
            return mS;
        }
        
        public TextView getmT()
        {
            return mT;
        }
        
        public TextView getmU()
        {
            return mU;
        }
        
        public TextView getmV()
        {
            return mV;
        }
        
        public TextView getmW()
        {
            return mW;
        }
        
        public TextView getmX()
        {
            return mX;
        }
        
        public TextView getmY()
        {
            return mY;
        }
        
        public TextView getmZ()
        {
            return mZ;
        }
        
        /**
         * The shift key's icon is reset by every setUpperCase call, so any icon set through this
         * getter is overwritten on the next case change.
         */
        public ImageView getmUpper()
        {
            return mUpper;
        }
        
        public ImageView getmDelete()
        {
            return mDelete;
        }
        
        public TextView getmSpace()
        {
            return mSpace;
        }
        
        public TextView getmSwitch()
        {
            return mSwitch;
        }
        
        public TextView getmEnter()
        {
            return mEnter;
        }
    }
}
