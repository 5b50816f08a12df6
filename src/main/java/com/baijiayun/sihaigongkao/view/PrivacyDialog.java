/*
 * Builds the consent dialog from a data-bound layout, with an HTML summary in its web view and a
 * link row that opens the full policy page. The back key and outside taps are turned off, so the
 * agree and disagree buttons are the only way out.
 */
package com.baijiayun.sihaigongkao.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.databinding.PrivatDialogBinding;
import com.baijiayun.sihaigongkao.ui.WebSimpleActivity;

/**
 * First-run consent dialog. It can only be left through agree or disagree; each closes the dialog
 * and then runs the caller's listener.
 */
public class PrivacyDialog extends Dialog {
    /**
     * Full policy page, opened by the link row through WebSimpleActivity.
     */
    private static final String PRIVACY_URL = "https://www.exam-portal.example/portal/Article/userHelp/id/2550.html";
    private static final String SUMMARY = "<p>感谢您使用我们的产品。我们非常重视您的个人信息和隐私保护。</p>"
            + "<p>为了向您提供课程学习、题库练习、下载与支付等服务，我们会按照《隐私政策》收集和使用必要的信息，"
            + "包括设备信息、账号信息以及您主动开启的相机、相册、麦克风等权限。</p>"
            + "<p>未经您的同意，我们不会向第三方提供您的个人信息。请您在点击同意前仔细阅读《隐私政策》的全部内容。</p>";

    public PrivacyDialog(Context context, View.OnClickListener agreeListener, View.OnClickListener disagreeListener) {
        super(context, R.style.HintDialogTheme);
        PrivatDialogBinding binding = PrivatDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The summary is inline HTML, so no base URL is given.
        binding.privateDialogWebview.loadDataWithBaseURL(null, SUMMARY, "text/html", "utf-8", null);
        // Opens the page over the dialog without closing it, so the user comes back to the same
        // choice.
        binding.tvPrivat.setOnClickListener(v -> WebSimpleActivity.Companion.startSimpleWeb(context, PRIVACY_URL, "隐私政策"));
        // Dismissing before the listener runs lets it open other screens with this dialog already
        // gone. A null listener just closes the dialog.
        binding.tvAgree.setOnClickListener(v -> {
            dismiss();
            if (agreeListener != null) agreeListener.onClick(v);
        });
        binding.tvDisagree.setOnClickListener(v -> {
            dismiss();
            if (disagreeListener != null) disagreeListener.onClick(v);
        });
    }
}
