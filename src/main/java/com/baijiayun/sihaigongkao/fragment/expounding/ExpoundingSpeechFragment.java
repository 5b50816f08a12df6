/*
 * Lets the user dictate text: tapping the start area either asks for the audio-recording
 * permission and, once it is granted, starts a speech recognizer session, or stops the running
 * session. The recognizer is created in onViewCreated and reports back through onEvent. onEvent
 * maps event names to codes, forwards final recognition text to the registered
 * OnRecogResultListener, feeds volume to the wave animation and resets the UI on exit. isRunning
 * records whether a session is active, and the click handler reads it to choose between start and
 * stop. Hiding, pausing and destroying the view all call stop, and onDestroyView also cancels the
 * recognizer and unregisters from it.
 */
package com.baijiayun.sihaigongkao.fragment.expounding;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ext.PermissionExtKt;
import com.baijiayun.sihaigongkao.speechrecog.AutoCheck;
import com.baijiayun.sihaigongkao.speechrecog.RecogResult;
import com.baijiayun.sihaigongkao.speechrecog.WaveLineView;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.util.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpoundingSpeechFragment extends Fragment implements EventListener {
    private View rootView;
    private FrameLayout flStart;
    private TextView tvComplete;
    private ImageView ivYuyin;
    private WaveLineView waveLine;
    private EventManager asr;
    /**
     * True between start and stop; the click handler reads it to decide whether a tap starts a
     * session or stops it.
     */
    private boolean isRunning;
    private TextView tvTip;
    /**
     * Receives only final recognition results; while it is null, results are logged but not
     * delivered anywhere.
     */
    private OnRecogResultListener listener;
    private Context mContext;



    @Override
    public void onAttach(Context content) {
        super.onAttach(content);
        // Kept for creating the recognizer and the AutoCheck; it is set here, before onViewCreated
        // uses it.
        mContext = content;
    }


    /**
     * The arguments bundle is empty because the fragment takes no parameters.
     */
    public static ExpoundingSpeechFragment newInstance(){
        Bundle args = new Bundle();
        ExpoundingSpeechFragment fragment = new ExpoundingSpeechFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so if onCreateView runs again on the same instance the same
        // views are returned and re-bound in onViewCreated.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.fragment_expounding_speech,container,false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every view creation starts idle, matching the UI state that stop restores.
        isRunning = false;
        flStart = rootView.findViewById(R.id.fl_start);
        tvComplete = rootView.findViewById(R.id.tv_complete);
        ivYuyin = rootView.findViewById(R.id.iv_yuyin);
        tvTip = rootView.findViewById(R.id.tv_tip);
        waveLine = rootView.findViewById(R.id.wave_line_view);
        initListener();
        // A new recognizer is created on each view creation, and onDestroyView unregisters this
        // fragment from it, so each registration is paired with one removal.
        asr = EventManagerFactory.create(mContext, "asr");
        asr.registerListener(this); //  EventListener 中 onEvent方法
    }

    private void initListener() {
        // Starting goes through the permission request, so recognition only begins after
        // RECORD_AUDIO is granted.
        flStart.setOnClickListener(v -> {
            if(isRunning){
                stop();

            }else{
                requestPermissions();
            }
        });
    }

    public void stop(){
        // Does nothing until onViewCreated has set asr and waveLine, so calls from lifecycle
        // callbacks that arrive before then are no-ops. Calling it again, as the asr.exit event
        // does, repeats the same steps with the same result.
        if(asr != null && waveLine != null){
            LogUtils.i("停止语音识别");
            isRunning = false;
            ivYuyin.setVisibility(View.VISIBLE);
            tvComplete.setVisibility(View.GONE);
            tvTip.setText("点击按钮,输入语音");
            asr.send("asr.stop", null, null, 0, 0);
            waveLine.setVisibility(View.GONE);
            waveLine.stopAnim();
        }

    }


    /**
     * Switches the UI to the recording state first, then builds the parameters and sends the start
     * command.
     */
    private void start(){
        LogUtils.i("开始语音识别");
        isRunning = true;
        ivYuyin.setVisibility(View.GONE);
        tvComplete.setVisibility(View.VISIBLE);
        tvTip.setText("语音输入中...");

        // Parameters are collected in a map and then serialized to JSON for the asr.start command
        // below.
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("appid", "");
        params.put("key", "");
        params.put("secret", "");
        params.put("accept-audio-volume", true);
        params.put("enable.long.speech", true);
        params.put("vad.endpoint-timeout",0);

        params.put("pid",15372);

        // 测试需要在handleMessage查看识别校验结果
        new AutoCheck(mContext.getApplicationContext(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == AutoCheck.MSG_CHECKED) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized(autoCheck) {
                        String message = autoCheck.obtainErrorMessage();
                        LogUtils.d("Speech check = "+message);
                    }
                }
            }
        } , false).checkAsr(params);

        String json = new JSONObject(params).toString();
        asr.send("asr.start",json, null, 0, 0);
        LogUtils.d("Speech 输入参数："+json);
        waveLine.setVisibility(View.VISIBLE);
        waveLine.startAnim();
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        String logTxt = "";
        LogUtils.d("Speech name "+" = " + name);
        LogUtils.d("Speech params "+" = " + params);
        // Any event name not listed keeps the code -1 and gets only the two log lines above.
        // asr.finish maps to 6, but the second switch has no branch for 6, so it is also only
        // logged.
        int eventType = -1;
        switch (name){
            case "asr.ready":
                eventType = 0;
                break;
            case "asr.begin":
                eventType = 1;
                break;
            case "asr.end":
                eventType = 2;
                break;
            case "asr.partial":
                eventType = 3;
                break;
            case "asr.volume":
                eventType = 4;
                break;
            case "asr.long-speech.finish":
                eventType = 5;
                break;
            case "asr.finish":
                eventType = 6;
                break;
            case "asr.exit":
                eventType = 7;
                break;
        }
        switch (eventType){
            case 0:
                logTxt = "Speech ready";
                LogUtils.d(logTxt);
                break;
            case 1:
                logTxt = "Speech begin";
                LogUtils.d(logTxt);
                break;
            case 2:
                logTxt = "Speech end";
                LogUtils.d(logTxt);
                break;
            case 3:
                // asr.partial carries both intermediate and final results. Only a final one is
                // delivered, and only its first candidate string is passed on.
                RecogResult recogResult = RecogResult.parseJson(params);
                String[] results = recogResult.getResultsRecognition();
                if (recogResult.isFinalResult()) {
                    LogUtils.d("Speech 识别结束，结果是 ="+ results[0]);
                    if(listener != null){
                        listener.onRecogResultListener(results[0]);
                    }
                } else if (!recogResult.isPartialResult()) {
                    recogResult.isNluResult();
                }
                break;
            case 4:
                // If the volume JSON fails to parse, volumePercent stays at -1 and that value is
                // what the wave view receives.
                Volume vol = parseVolumeJson(params);
                waveLine.setVolume(vol.volumePercent);
                break;
            case 5:
                LogUtils.e("Speech 长语音识别结束");
                break;
            // asr.exit ends the session from the recognizer's side, so the UI is reset through
            // stop, the same way as a user tap.
            case 7:
                stop();
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment ends any running session; showing it again does not restart one.
        if(hidden){
            LogUtils.e("hidden");
            stop();
        }else{
            LogUtils.e("show");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("ExpoundingSpeechFragment onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground always ends recognition and resets the UI.
        stop();
        LogUtils.e("ExpoundingSpeechFragment onPause");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.e("ExpoundingSpeechFragment onDestroy");
        // stop runs first, so the UI is reset and the stop command is sent before the recognizer
        // is cancelled. After unregisterListener this fragment receives no further events.
        stop();
        asr.send("asr.cancel", "{}", null, 0, 0);
        asr.unregisterListener(this);
        if(waveLine != null){
            waveLine.release();
        }
    }

    /**
     * Holds the parsed volume fields; -1 marks a value that was not read.
     */
    private class Volume {
        private int volumePercent = -1;
        private int volume = -1;
        private String origalJson;
    }

    /**
     * volume-percent is read before volume. If the first read fails, both fields stay at -1; if
     * only the second fails, volumePercent is set and volume stays at -1.
     */
    private Volume parseVolumeJson(String jsonStr) {
        Volume result = new Volume();
        result.origalJson = jsonStr;
        try {
            JSONObject json = new JSONObject(jsonStr);
            result.volumePercent = json.getInt("volume-percent");
            result.volume = json.getInt("volume");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }



    /**
     * Callback for final recognized text; onEvent calls it with the first candidate of a final
     * result.
     */
    public interface OnRecogResultListener{
        void onRecogResultListener(String result);
    }

    public void setOnRecogResultListener(OnRecogResultListener listener){
        this.listener = listener;
    }

    /**
     * Asks for RECORD_AUDIO with a rationale message. On grant it calls start; on denial it shows
     * a toast and leaves the fragment idle. Both lambdas return null to satisfy the Kotlin
     * function types of the extension.
     */
    private void requestPermissions(){
        ArrayList<String> perList = new ArrayList<>();
        perList.add(Manifest.permission.RECORD_AUDIO);
        PermissionExtKt.requestPermission(this,perList,"语音识别需要录音权限,请打开", () -> {
            start();
            return null;
        }, () -> {
            ToastUtil.showToast(getContext(),"缺少必要的权限,无法使用该功能");
            return null;
        });
    }
}
