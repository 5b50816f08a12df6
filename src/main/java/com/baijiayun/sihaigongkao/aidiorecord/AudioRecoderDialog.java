/*
 * Popup for audio recording that shows a level drawable and a minutes:seconds label. Callers push
 * loudness through setLevel and elapsed time through setTime.
 */
package com.baijiayun.sihaigongkao.aidiorecord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;

public class AudioRecoderDialog extends BasePopupWindow {
    private ImageView imageView;
    private TextView textView;

    public AudioRecoderDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recoder_dialog,null);
        imageView =view.findViewById(android.R.id.progress);

        textView = view.findViewById(android.R.id.text1);
        setContentView(view);
    }

    /**
     * Maps a level of 0–100 onto drawable levels 3000–9000 using integer math. For example, level
     * 50 gives 3000 + 300000/100 = 6000.
     */
    public void setLevel(int level) {
        imageView.getDrawable().setLevel(3000 + 6000 * level / 100);
    }

    public void setTime(long timestramp) {
        textView.setText(ProgressTextUtils.getProgressText(timestramp));
    }
}
