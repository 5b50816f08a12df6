/*
 * Inflates a bottom sheet holding a MyRatingBar and a text box. The rating bar's listener stores
 * the tapped star count. The post button checks that count and the trimmed text, then hands both
 * to the submit listener. Neither a failed check nor a submit closes the dialog.
 */
package com.baijiayun.sihaigongkao.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.databinding.DialogReleaseCommentBinding;

/**
 * Bottom dialog for rating an explanation and writing a comment. Posting needs a star rating and
 * some text; the dialog stays open until the caller dismisses it.
 */
public class ReleaseCommentDialog extends Dialog {
    private final DialogReleaseCommentBinding binding;
    private OnCommentSubmitListener onCommentSubmitListener;
    /**
     * Stars chosen, 0 until the first tap. MyRatingBar touches report 1 to 5, so any positive
     * value means the user has rated.
     */
    private int score;

    public ReleaseCommentDialog(Context context) {
        super(context, R.style.BottomDialog);
        binding = DialogReleaseCommentBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and as tall as its content, pinned to the bottom edge.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        binding.mRatingBar.setOnRatingChangeListener(ratingCount -> score = (int) ratingCount);
        binding.postCommentTv.setOnClickListener(v -> {
            // Trimmed, so text made only of spaces counts as empty.
            String content = binding.commentContextEd.getText().toString().trim();
            if (score <= 0) {
                Toast.makeText(context, "请先评分", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(context, "请输入评价内容", Toast.LENGTH_SHORT).show();
                return;
            }
            if (onCommentSubmitListener != null) {
                // The score is sent as a string, e.g. 4 stars becomes "4". Without a listener a
                // valid post does nothing.
                onCommentSubmitListener.OnCommentSubmit(content, String.valueOf(score));
            }
        });
    }

    public void setOnCommentSubmitListener(OnCommentSubmitListener onCommentSubmitListener) {
        this.onCommentSubmitListener = onCommentSubmitListener;
    }

    public interface OnCommentSubmitListener {
        void OnCommentSubmit(String content, String score);
    }
}
