/*
 * Records microphone audio to a file as AMR narrowband and reports loudness while recording.
 * startRecord configures and starts a MediaRecorder, stamps startTime and kicks off a polling
 * loop. updateMicStatus reads the peak amplitude every SPACE ms, turns it into decibels for the
 * listener, and reposts itself on the shared Handler for as long as mMediaRecorder is non-null.
 * stopRecord stops and releases the recorder and clears that field, so the loop ends on its next
 * tick, then returns the elapsed milliseconds.
 */
package com.baijiayun.sihaigongkao.aidiorecord;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;

import com.baijiayun.sihaigongkao.ui.EditeInfoActivity;
import com.wangxiao.baselib.util.LogUtils;

import java.io.File;
import java.io.IOException;

public class AudioRecoderUtils {
    //存放录音的文件路径
    private String filePath;
    //录制音频
    private MediaRecorder mMediaRecorder;
    //播放音频
    private MediaPlayer mediaPlayer;
    private final String TAG = "MediaRecord";
    /**
     * 定义音频状态更新监听接口
     */
    public interface OnAudioStatusUpdateListener {
        //录音中....db为当前音量大小，传出来用于更新图标
        public void onUpdate(double db);
    }

    //用于更新音频
    private OnAudioStatusUpdateListener audioStatusUpdateListener;
    //录制的最长时间
    public static final int MAX_LENGTH = 1000 * 60 * 10;// 最长录制时间，单位毫秒
    /**
     * Read only in stopRecord, which casts it to EditeInfoActivity to show a toast, so recordings
     * under 200 ms need that activity here.
     */
    private Context mContext;
    //记录开始录音和结束录音的时间
    private long startTime;
    private long endTime;

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener audioStatusUpdateListener) {
        this.audioStatusUpdateListener = audioStatusUpdateListener;
    }

    /**
     * Output goes to /dev/null, so anything recorded through this instance is discarded.
     */
    public AudioRecoderUtils() {
        filePath = "/dev/null";
    }

    /**
     * 初始化
     *
     * @param filePath 录音的路径
     * @param context  上下文
     */
    public AudioRecoderUtils(File filePath, Context context) {
        //录音音频的保存地址
        this.filePath = filePath.getAbsolutePath();
        mContext = context;
    }

    /**
     * Created with no Looper argument, so it binds to the Looper of the constructing thread and
     * runs the polling Runnable there.
     */
    private final Handler mHandler = new Handler();
    private Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };

    /**
     * Divisor for the raw amplitude; at 1 the decibel value is measured against an amplitude of 1.
     */
    private int BASE = 1;
    private int SPACE = 100;// 间隔取样时间

    /**
     * 开始录音
     */
    public void startRecord() {
        // 开始录音
        /* ①Initial：实例化MediaRecorder对象 */
        if (mMediaRecorder == null)
            mMediaRecorder = new MediaRecorder();
        // The setters follow the order MediaRecorder's state machine demands: source, then format,
        // then encoder and output file, then prepare before start. Calls out of that order throw
        // IllegalStateException.
        try {
            /* ②setAudioSource/setVedioSource */
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);// 设置麦克风
            /* ②设置输出文件的格式：THREE_GPP/MPEG-4/RAW_AMR/Default THREE_GPP(3gp格式
             */
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            /* ②设置音频文件的编码：AAC/AMR_NB/AMR_MB/Default 声音的（波形）的采样 */
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            /* ③准备 */
            mMediaRecorder.setOutputFile(filePath);
            // MAX_LENGTH is 1000 * 60 * 10 = 600000 ms, so the recorder stops on its own after ten
            // minutes.
            mMediaRecorder.setMaxDuration(MAX_LENGTH);
            mMediaRecorder.prepare();
            /* ④开始 */
            mMediaRecorder.start();
            // Stamped only after start returns, so the length that stopRecord returns excludes
            // prepare time.
            startTime = System.currentTimeMillis();
            // Starts the polling loop; each run reposts itself SPACE ms later.
            updateMicStatus();
            LogUtils.i("ACTION_START", "startTime" + startTime);
        } catch (IllegalStateException e) {
            // Failures are logged and the recorder is released; startTime keeps its old
            // value.
            LogUtils.i(TAG, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
            mMediaRecorder.release();
            mMediaRecorder = null;
        } catch (IOException e) {
            LogUtils.i(TAG, "call startAmr(File mRecAudioFile) failed!" + e.getMessage());
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * 停止录音
     */
    public long stopRecord() {
        // The field is null when startRecord never ran, when it failed, or when stop already ran,
        // so 0 is returned without reading the clock.
        if (mMediaRecorder == null)
            return 0;
        endTime = System.currentTimeMillis();

        LogUtils.i("ACTION_END", "endTime"+endTime);
        LogUtils.i("ACTION_LENGTH", "Time" +(endTime - startTime));
        // Under 200 ms the recorder is still stopped and released, and the short length is
        // still returned.
        if (endTime - startTime < 200) {
            ((EditeInfoActivity)mContext).showToast("录制时间太短，请重新录制");
            try {
                // stop throws a RuntimeException when too little data was captured, so on this
                // short path the exception is caught and logged.
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                LogUtils.i(TAG, "stop failed!" + e.getMessage());
            }
        } else {
            mMediaRecorder.stop();
        }
        // reset and then release free the native recorder. Nulling the field ends the polling loop
        // and makes a second stopRecord return 0.
        mMediaRecorder.reset();
        mMediaRecorder.release();
        mMediaRecorder = null;
        // Example: a start at 10000 and a stop at 13500 returns 3500 ms.
        return endTime - startTime;
    }

    /**
     * 更新话筒状态
     */
    private void updateMicStatus() {

        // Once the field is null, the method neither reports nor reposts; this is how the polling
        // loop ends.
        if (mMediaRecorder != null) {
            // 获取当前音频录制的最大振幅
            double ratio = (double) mMediaRecorder.getMaxAmplitude() / BASE;

            double db = 0;// 分贝
            // An amplitude of 0 or 1 gives no callback. An amplitude of 1000 gives a ratio of
            // 1000, and 20 × log10(1000) = 60 dB.
            if (ratio > 1) {
                //10的ratio对数乘以20就是振幅的分贝数

                db = 20 * Math.log10(ratio);
                if (null != audioStatusUpdateListener) {
                    audioStatusUpdateListener.onUpdate(db);
                }
            }
            mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }
}
