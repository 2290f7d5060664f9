/*
 * Vertical bubble for a contact fast scroller that shows the current letter large, above a list of
 * secondary letters whose rows LetterAdapter fills. Padding, background and, on Lollipop and
 * later, a rounded outline from RoundOutlineProvider are set in initView. The children are looked
 * up later, in onFinishInflate. setLetter refreshes both parts when the letter changes and passes
 * the selection listener on to the adapter, and onMeasure caps the height at 280dp.
 */
package com.melmerix.callassistant.business.call.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.util.DimenUtils;

import java.util.List;

public class ContactFastScrollerHint extends LinearLayout {
    private static final String TAG = "ContactFastScrollerHint";
    private TextView letterView;
    private RecyclerView letterList;
    private LetterAdapter adapter;

    public ContactFastScrollerHint(Context context) {
        super(context);
        initView(context);
    }

    public ContactFastScrollerHint(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContactFastScrollerHint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.contact_fast_scroll_indicator, this);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(0, 0, 0, DimenUtils.dpToPx(10));
        setBackgroundResource(R.drawable.contact_fast_scroll_indicator_bg);
        // View outlines exist only from API 21, so older devices draw just the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOutlineProvider(new RoundOutlineProvider(this));
        }
    }

    /**
     * letterView, letterList and adapter are first assigned here, so setLetter depends on this
     * having run.
     */
    protected void onFinishInflate() {
        super.onFinishInflate();
        letterView = (TextView) findViewById(R.id.indicator_letter);
        letterList = (RecyclerView) findViewById(R.id.indicator_letter_list);
        letterView.setOnClickListener(new HintClickListener(this));
        adapter = new LetterAdapter(this);
        letterList.setAdapter(adapter);
        letterList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public final void setLetter(String currentLetter, List<String> secondaryLetters, OnLetterSelectedListener listener) {
        // The check compares against the text already shown, so repeating the same letter skips
        // rebinding the list and the relayout even when secondaryLetters differ.
        if (!TextUtils.equals(currentLetter, this.letterView.getText())) {
            this.letterView.setText(currentLetter);
            this.letterView.setTypeface(Typeface.DEFAULT);
            this.adapter.setLetters(currentLetter, secondaryLetters);
            this.requestLayout();
        }

        // The listener is replaced on every call, whether or not the letter changed.
        adapter.setListener(listener);
    }

    /**
     * The parent's width spec is passed on unchanged; with AT_MOST, a short list keeps its natural
     * height and only a taller one is limited.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced by "at most 280dp".
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(DimenUtils.dpToPx(280), View.MeasureSpec.AT_MOST));
    }
}
