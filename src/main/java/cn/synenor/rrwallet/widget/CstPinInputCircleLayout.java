/*
 * Compound view with six circle views that show how many PIN characters have been entered. It
 * keeps the characters in a StringBuffer and gives circle n the active drawable when the buffer
 * length reaches n. setCircleTxt adds characters, delete removes the last one and clearCircleTxt
 * removes all of them. currentLenght keeps the length after the last change, so delete knows which
 * circle to reset. When the length becomes exactly six, the registered listener receives the
 * buffer contents. The normal and active drawables come from the CstInputPin styleable attributes.
 */
package cn.synenor.rrwallet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.util.MLog;

/**
 * @desc 输入pin码
 */

public class CstPinInputCircleLayout extends LinearLayout {
    /**
     * Set only by the two-argument constructor; otherwise it stays null.
     */
    public Context context;
    //正常、激活背景
    public Drawable normalDrawable, activeDrawable;
    private View viewOne;
    private View viewTwo;
    private View viewThree;
    private View viewFour;
    private View viewFive;
    private View viewSix;
    private IOnCompletedListeners completedListeners;
    /**
     * Holds the characters entered so far. Appending several characters at once can push it past
     * six; for example, adding "78" at length 5 gives length 7.
     */
    private StringBuffer stringBuffer;
    /**
     * The buffer length after the last append or delete; delete uses it to choose which circle to
     * reset.
     */
    private int currentLenght;

    public CstPinInputCircleLayout(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public CstPinInputCircleLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initView(context, attributeSet, 0);
    }

    public CstPinInputCircleLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet, defStyleAttr);
    }

    public void initView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        stringBuffer=new StringBuffer();
        LayoutInflater.from(context).inflate(R.layout.cst_input_pin, this);
        // The drawables are read only when at least two attributes are present: the first present
        // attribute, in index order, becomes the normal drawable and the second becomes the active
        // one. With fewer, both stay null and the circles get no background.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CstInputPin, defStyleAttr, 0);
        int lenght = typedArray.getIndexCount();
        if (lenght > 1) {
            int position = typedArray.getIndex(0);
            this.normalDrawable = typedArray.getDrawable(position);
            position = typedArray.getIndex(1);
            this.activeDrawable = typedArray.getDrawable(position);
            typedArray.recycle();
        }

        // Every circle starts out with the normal drawable.
        viewOne = findViewById(R.id.view_inputpin_one);
        viewOne.setBackgroundDrawable(normalDrawable);
        viewTwo = findViewById(R.id.view_inputpin_two);
        viewTwo.setBackgroundDrawable(normalDrawable);
        viewThree = findViewById(R.id.view_inputpin_three);
        viewThree.setBackgroundDrawable(normalDrawable);
        viewFour = findViewById(R.id.view_inputpin_four);
        viewFour.setBackgroundDrawable(normalDrawable);
        viewFive = findViewById(R.id.view_inputpin_five);
        viewFive.setBackgroundDrawable(normalDrawable);
        viewSix = findViewById(R.id.view_inputpin_six);
        viewSix.setBackgroundDrawable(normalDrawable);
    }

    /**
     * 动态展示输入值
     * @param input
     */
    public void setCircleTxt(String input) {
        // Input is taken only while the buffer holds fewer than six characters. At six, further
        // input is ignored until delete or clearCircleTxt runs.
        if (TextUtils.isEmpty(stringBuffer) || stringBuffer.length() < 6) {
            stringBuffer.append(input);
            currentLenght = stringBuffer.length();
            // Only the circle matching the new length changes. For example, "12" plus "3" gives 3
            // and fills the third circle, but "12" plus "34" gives 4 and fills only the fourth,
            // leaving the third normal. A length of 7 or more matches no case.
            switch (currentLenght) {
                case 1:
                    Log.d("1","bingo");
                    viewOne.setBackgroundDrawable(activeDrawable);
                    break;
                case 2:
                    Log.d("2","bingo");
                    viewTwo.setBackgroundDrawable(activeDrawable);
                    break;
                case 3:
                    Log.d("3","bingo");
                    viewThree.setBackgroundDrawable(activeDrawable);
                    break;
                case 4:
                    Log.d("4","bingo");
                    viewFour.setBackgroundDrawable(activeDrawable);
                    break;
                case 5:
                    Log.d("5","bingo");
                    viewFive.setBackgroundDrawable(activeDrawable);
                    break;
                case 6:
                    Log.d("6","bingo");
                    viewSix.setBackgroundDrawable(activeDrawable);
                    // Fires every time the length becomes six, including again after a delete
                    // followed by a new sixth character.
                    if (null!=completedListeners){
                        MLog.d();
                        completedListeners.onCompleted(stringBuffer.toString());
                    }
                    break;
            }
        }
    }

    /**
     * 删除数字
     */
    public void delete(){
        try {

            // Removes the last character, then resets the circle for the length before the
            // removal. For example, with "1234" the fourth circle returns to normal and
            // currentLenght becomes 3. On an empty buffer nothing changes.
            if (!TextUtils.isEmpty(stringBuffer.toString())&&stringBuffer.length()>0){
                stringBuffer=stringBuffer.deleteCharAt(stringBuffer.length()-1);
                switch (currentLenght){
                    case 1:
                        viewOne.setBackgroundDrawable(normalDrawable);
                        break;
                    case 2:
                        viewTwo.setBackgroundDrawable(normalDrawable);
                        break;
                    case 3:
                        viewThree.setBackgroundDrawable(normalDrawable);
                        break;
                    case 4:
                        viewFour.setBackgroundDrawable(normalDrawable);
                        break;
                    case 5:
                        viewFive.setBackgroundDrawable(normalDrawable);
                        break;
                    case 6:
                        viewSix.setBackgroundDrawable(normalDrawable);
                        break;
                }
                currentLenght=stringBuffer.length();
            }

        }catch (Exception e){

        }

    }
    /**
     * 清空
     */
    public void clearCircleTxt() {
        // Resets the buffer and all six circles whatever the current length is.
        stringBuffer.setLength(0);
        currentLenght=0;
        viewOne.setBackgroundDrawable(normalDrawable);
        viewTwo.setBackgroundDrawable(normalDrawable);
        viewThree.setBackgroundDrawable(normalDrawable);
        viewFour.setBackgroundDrawable(normalDrawable);
        viewFive.setBackgroundDrawable(normalDrawable);
        viewSix.setBackgroundDrawable(normalDrawable);
    }

    /**
     * 给外部提供“聆听完成事件
     */
    public void setOnCompletedListeners(IOnCompletedListeners completedListeners) {
        // Only one listener is kept: a new one replaces the old, and null stops the callback.
        this.completedListeners = completedListeners;
    }

    public interface IOnCompletedListeners {
        void onCompleted(String value);
    }
}
