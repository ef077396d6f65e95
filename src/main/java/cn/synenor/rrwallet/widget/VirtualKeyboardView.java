/*
 * Provides a numeric keypad that slides up from the bottom: a tappable back strip above a grid of
 * twelve keys whose labels come from a fixed list. Grid taps become add or delete callbacks on the
 * one registered listener, and show and hide switch visibility with slide-in and slide-out
 * animations.
 */
package cn.synenor.rrwallet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.synenor.rrwallet.R;
import cn.synenor.rrwallet.adapters.KeyBoardAdapter;

import java.util.ArrayList;

public class VirtualKeyboardView extends LinearLayout {
    private OnTextChangeListener onTextChangeListener;
    private GridView mInputView;
    private Animation animationIn;
    private Animation animationOut;
    private ArrayList<String> valueList;

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        // Routes through the three-argument constructor so init runs once.
        this(context, attrs, 0);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 设置方向
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.BOTTOM);

        animationIn = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in);
        animationOut = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out);

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Both children take layout params from this view but are not attached yet; they are added
        // below with the back strip first, so it sits above the grid.
        mInputView = (GridView) layoutInflater.inflate(R.layout.view_pass_input, this, false);

        View layoutBack = layoutInflater.inflate(R.layout.view_pass_back, this, false);

        initValueList();
        setupView();
        layoutBack.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                hide();
            }
        });
        addView(layoutBack);
        addView(mInputView);

    }


    public void show() {
        // Acts only from INVISIBLE, so calling show while the keyboard is already shown does not
        // replay the slide-in.
        if (getVisibility() == View.INVISIBLE) {
            setVisibility(View.VISIBLE);
            startAnimation(animationIn);
        }

    }

    public void hide() {
        // Likewise only a visible keyboard is animated out, so repeated hides are ignored.
        if (getVisibility() == View.VISIBLE) {
            startAnimation(animationOut);
            setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Fills twelve entries laid out as a phone keypad: positions 0 to 8 hold 1 to 9, position 9 is
     * blank, position 10 holds 0 and position 11 is blank.
     */
    private void initValueList() {
        valueList = new ArrayList<>();
        for (int i = 1; i < 10; i++) {
            valueList.add(String.valueOf(i));
        }
        valueList.add("");
        valueList.add("0");
        valueList.add("");
    }

    private void setupView() {


        KeyBoardAdapter keyBoardAdapter = new KeyBoardAdapter(valueList);
        mInputView.setAdapter(keyBoardAdapter);

        mInputView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (onTextChangeListener != null) {
                    // Position 10 passes this test and adds "0"; position 9, the blank key, falls
                    // through and does nothing, and no key sends anything while no listener is
                    // set.
                    if (position < 11 && position != 9) { //点击0~9按钮
                        onTextChangeListener.onAdd(valueList.get(position));
                    } else {
                        if (position == 11) { //点击退格键
                            onTextChangeListener.onDelete();
                        }
                    }
                }

            }
        });
    }



    public interface OnTextChangeListener {
        void onDelete();

        void onAdd(String text);
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }
}
