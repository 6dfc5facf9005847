/*
 * Inflates its layout into itself and wires the views to two optional listeners. Icon taps go to
 * OnClickItemToolbarListener, and every change of the search text goes to
 * OnTextSearchChangedListener as a full string. visibleSearchView swaps the title and the search
 * box and drives the soft keyboard through KeyboardUtils. Listeners can be set or replaced at any
 * time, because each click or edit reads the listener field when it happens.
 */
package com.sylaza.vietmobi.music.ui.widgets.toolbar;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sylaza.vietmobi.music.databinding.LayoutCustomToolbarBinding;
import com.sylaza.vietmobi.music.ui.utils.KeyboardUtils;

/**
 * App bar of layout_custom_toolbar: a left icon, a title, two right icons and a search field
 * that takes the title's place while shown.
 */
public class ToolbarApp extends FrameLayout {

    private LayoutCustomToolbarBinding binding;
    private OnClickItemToolbarListener onClickItemToolbarListener;
    private OnTextSearchChangedListener onTextSearchChangedListener;

    public ToolbarApp(Context context) {
        super(context);
        init();
    }

    public ToolbarApp(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflating with attach set to true makes the layout this frame's child.
        binding = LayoutCustomToolbarBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.ivLeft.setOnClickListener(v -> {
            // The null check means taps made before a listener is set do nothing.
            if (onClickItemToolbarListener != null) onClickItemToolbarListener.onItemLeft();
        });
        binding.ivRight.setOnClickListener(v -> {
            if (onClickItemToolbarListener != null) onClickItemToolbarListener.onItemRight();
        });
        binding.ivRightNext.setOnClickListener(v -> {
            // Unlike the other two callbacks, this one passes the tapped view itself.
            if (onClickItemToolbarListener != null) onClickItemToolbarListener.onItemRightNext(v);
        });
        // Clearing the text fires afterTextChanged, so the listener also receives the empty
        // string.
        binding.imageClear.setOnClickListener(v -> binding.edtSearch.setText(""));
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports every change, including setText from code, not only typing.
                if (onTextSearchChangedListener != null) onTextSearchChangedListener.onTextSearchChanged(s.toString());
            }
        });
        // Starts with the title shown and the search hidden; this also asks KeyboardUtils to hide
        // the keyboard while the view is being built.
        visibleSearchView(false);
    }

    public void setIconLeftToolbar(int drawableRes) {
        binding.ivLeft.setImageResource(drawableRes);
    }

    public void setIconRightToolbar(int drawableRes) {
        binding.ivRight.setImageResource(drawableRes);
    }

    public void setTitleToolbar(String title) {
        binding.title.setText(title);
    }

    /**
     * True shows the search field in place of the title, focused with the keyboard up; false
     * shows the title and hides the keyboard.
     */
    public void visibleSearchView(boolean visible) {
        binding.rlSearch.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.title.setVisibility(visible ? View.GONE : View.VISIBLE);
        if (visible) {
            // Focus is requested before the keyboard is shown so that typing goes to the search
            // field.
            binding.edtSearch.requestFocus();
            KeyboardUtils.showKeyboard(binding.edtSearch, getContext());
        } else {
            // Hiding leaves the text as it is, so showing the search again brings back the old
            // query.
            KeyboardUtils.hideSoftKeyboard(binding.edtSearch, getContext());
        }
    }

    public void visibleivRightNext(boolean visible) {
        binding.ivRightNext.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnClickItemToolbar(OnClickItemToolbarListener listener) {
        this.onClickItemToolbarListener = listener;
    }

    public void setOnTextSearchChangedListener(OnTextSearchChangedListener listener) {
        this.onTextSearchChangedListener = listener;
    }

    public interface OnClickItemToolbarListener {
        void onItemLeft();

        void onItemRight();

        void onItemRightNext(View anchor);
    }

    public interface OnTextSearchChangedListener {
        void onTextSearchChanged(String text);
    }
}
