/*
 * Shows one person's profile, fetched by the presenter for the yur_userb_id extra: photos in a
 * ViewPager, the text fields of the returned bean, and an optional voice clip. The left and right
 * buttons send tags "2" and "1" through the presenter's like. When the screen was opened from the
 * card stack (from=main), they also set result 1 or 2 so that screen slides its top card away. A
 * like extra of "1" or "2" leaves card_left_btn1 as the only vote button, and "1" also shows the
 * WeChat and QQ contacts. The voice clip is prepared asynchronously once the data arrives and
 * plays only after preparation completes.
 */
package com.baijiayun.sihaigongkao.ui;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.MyPagerAdapter;
import com.baijiayun.sihaigongkao.bean.MerryGetUserInfoBean;
import com.baijiayun.sihaigongkao.mvp.contract.MerryDetailContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.MerryDetailPresenter;
import com.bumptech.glide.Glide;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.util.GlideApp;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MerryDetailActivity extends MvpActivity<MerryDetailPresenter> implements MerryDetailContranct.MerryDetailView {

    @BindView(R.id.main_viewpager)
    ViewPager mainViewpager;
    @BindView(R.id.constellation)
    TextView constellation;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.report)
    ImageView report;
    @BindView(R.id.hobby)
    TextView hobby;
    @BindView(R.id.reporttv)
    TextView reporttv;
    @BindView(R.id.weixin_tv)
    TextView weixinTv;
    @BindView(R.id.qq_number)
    TextView qqNumber;
    @BindView(R.id.card_left_btn)
    Button cardLeftBtn;
    @BindView(R.id.card_right_btn)
    Button cardRightBtn;
    @BindView(R.id.card_left_btn1)
    Button cardLeftBtn1;
    @BindView(R.id.speak)
    TextView speak;
    @BindView(R.id.speak_img)
    ImageView speakImg;

    private MyPagerAdapter adapter;
    /**
     * Pages for the photo pager, one per non-empty photo URL in order 1 to 6; the pager adapter is
     * built on this same list.
     */
    public List<View> views = new ArrayList<View>();
    /**
     * Null until getMerryDetailData runs; the click handlers check it, so votes or reports tapped
     * before the fetch returns do nothing.
     */
    MerryGetUserInfoBean.DataBean data;
    /**
     * Created with the activity, set up once by initstartPlay and released in onDestroy.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Set only by the OnPreparedListener, so it stays false if setDataSource fails or preparation
     * errors out, and the play icon then does nothing.
     */
    private boolean prepared;
    /**
     * The speaker icon's frame animation, taken from speakImg when playback starts; the completion
     * and error listeners stop it.
     */
    AnimationDrawable anim;
    @Override
    protected MerryDetailPresenter onCreatePresenter() {
        return new MerryDetailPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_merry_detail);
        // The detail request goes out right after the layout is set; its answer arrives in
        // getMerryDetailData.
        mPresenter.getMerryDetail(getIntent().getStringExtra("yur_userb_id"));
    }

    @Override
    public void getMerryDetailData(MerryGetUserInfoBean.DataBean data) {
        this.data = data;
        // Preparation starts as soon as a voice URL is known, so the clip can be ready by the time
        // the icon is tapped.
        if(!TextUtils.isEmpty(data.getYui_voice_url())){
            initstartPlay(data.getYui_voice_url());
        }
        // Without a voice URL, the plain speak text replaces the playable icon.
        if(TextUtils.isEmpty(data.getYui_voice_url())){
            speakImg.setVisibility(View.GONE);
            speak.setVisibility(View.VISIBLE);
        } else {
            speakImg.setVisibility(View.VISIBLE);
            speak.setVisibility(View.GONE);
        }

        // A like extra of "1" shows the contacts and leaves only card_left_btn1; "2" leaves only
        // card_left_btn1 without contacts; any other value keeps the buttons as the layout sets
        // them.
        if (getIntent().hasExtra("like")) {
            if ("1".equals(getIntent().getStringExtra("like"))) {
                cardLeftBtn1.setVisibility(View.VISIBLE);
                cardLeftBtn.setVisibility(View.GONE);
                cardRightBtn.setVisibility(View.GONE);
                weixinTv.setText("微信号：" + data.getYui_weixin());
                qqNumber.setText("Q Q号：" + data.getYui_qq());
                cardRightBtn.setVisibility(View.GONE);
            } else if ("2".equals(getIntent().getStringExtra("like"))) {
                cardLeftBtn1.setVisibility(View.VISIBLE);
                cardLeftBtn.setVisibility(View.GONE);
                cardRightBtn.setVisibility(View.GONE);
            }
        }
        nameTv.setText(data.getYui_nicename());
        hobby.setText(data.getYui_hobby());
        address.setText(data.getBorn_area());
        // Sex "1" gets the blue and green backgrounds and ♂; any other value, null included, gets
        // violet, red and ♀. For example, sex "2" with age 24 shows "♀ 24".
        if ("1".equals(data.getYui_sex())) {
            sex.setBackgroundResource(R.drawable.blue);
            constellation.setBackgroundResource(R.drawable.green);
        } else {
            sex.setBackgroundResource(R.drawable.violet);
            constellation.setBackgroundResource(R.drawable.red);
        }
        constellation.setText(data.getConstellatory());
        sex.setText(("1".equals(data.getYui_sex()) ? "♂ " : "♀ ") + data.getUser_age());
        // Each non-empty photo URL adds one page and empty slots leave no gap, so photos 1 and 3
        // alone give a two-page pager; only the first photo loads without a placeholder.
        if (!TextUtils.isEmpty(data.getYui_photo1())) {
            View view = getLayoutInflater().inflate(R.layout.merry_img_item, null, false);
            ImageView imageView = view.findViewById(R.id.img);
            Glide.with(this).load(data.getYui_photo1()).into(imageView);
            views.add(view);
        }
        if (!TextUtils.isEmpty(data.getYui_photo2())) {
            View view = getLayoutInflater().inflate(R.layout.merry_img_item, null, false);
            ImageView imageView = view.findViewById(R.id.img);
            GlideApp.with(this).load(data.getYui_photo2()).placeholder(R.drawable.img_place_course_list).into(imageView);
            views.add(view);
        }
        if (!TextUtils.isEmpty(data.getYui_photo3())) {
            View view = getLayoutInflater().inflate(R.layout.merry_img_item, null, false);
            ImageView imageView = view.findViewById(R.id.img);
            GlideApp.with(this).load(data.getYui_photo3()).placeholder(R.drawable.img_place_course_list).into(imageView);
            views.add(view);
        }
        if (!TextUtils.isEmpty(data.getYui_photo4())) {
            View view = getLayoutInflater().inflate(R.layout.merry_img_item, null, false);
            ImageView imageView = view.findViewById(R.id.img);
            GlideApp.with(this).load(data.getYui_photo4()).placeholder(R.drawable.img_place_course_list).into(imageView);
            views.add(view);
        }
        if (!TextUtils.isEmpty(data.getYui_photo5())) {
            View view = getLayoutInflater().inflate(R.layout.merry_img_item, null, false);
            ImageView imageView = view.findViewById(R.id.img);
            GlideApp.with(this).load(data.getYui_photo5()).placeholder(R.drawable.img_place_course_list).into(imageView);
            views.add(view);
        }
        if (!TextUtils.isEmpty(data.getYui_photo6())) {
            View view = getLayoutInflater().inflate(R.layout.merry_img_item, null, false);
            ImageView imageView = view.findViewById(R.id.img);
            GlideApp.with(this).load(data.getYui_photo6()).placeholder(R.drawable.img_place_course_list).into(imageView);
            views.add(view);
        }
        adapter = new MyPagerAdapter(views);
        mainViewpager.setAdapter(adapter);
        mainViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void showErrorTst(String msg) {
        showToast(msg);
    }

    @Override
    public void hidLoadDiaLog() {
        hideLoadingDialog();
    }

    @Override
    public void showLoadDiaLog(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.card_left_btn, R.id.card_right_btn, R.id.card_left_btn1,R.id.reporttv, R.id.report, R.id.speak_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.card_left_btn:
                // setResult does not close the screen; the card stack sees result 1 only once this
                // activity finishes.
                if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").equals("main")) {
                    setResult(1);
                }
                if(data !=null){
                    // Tag "2" pairs with result 1 here, the same tag the stack's left button
                    // sends.
                    mPresenter.like(data.getUser_id(), "2");
                }
                break;
            case R.id.card_right_btn:
                if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").equals("main")) {
                    setResult(2);
                }
                if(data !=null){
                    mPresenter.like(data.getUser_id(), "1");
                }
                break;
            // This button votes "2" but sets no result, so the card stack removes nothing for it.
            case R.id.card_left_btn1:
                if(data !=null){
                    mPresenter.like(data.getUser_id(), "2");
                }
                break;
            // The report icon only reveals the reporttv label; tapping that label hides it again
            // and opens the report list for this user.
            case R.id.report:
                reporttv.setVisibility(View.VISIBLE);
                break;
            case R.id.reporttv:
                reporttv.setVisibility(View.GONE);
                if (data == null) {
                    break;
                }
                ToActivityUtil.toNextActivity(this, ReportListActivity.class, new String[]{"user_id"}, new String[]{data.getUser_id()});
                break;
            case R.id.speak_img:
                // Taps before preparation completes are ignored; after playback completes, a tap
                // plays the clip again from the start.
                if (!prepared) {
                    break;
                }
                mediaPlayer.start();
                // speakImg's drawable must be an AnimationDrawable or this cast throws.
                anim = (AnimationDrawable) speakImg.getDrawable();
                anim.start();
                break;
            default:
                break;
        }
    }

    /**
     * setDataSource can throw IOException, which is only printed; the player then never prepares,
     * and prepared stays false.
     */
    public void initstartPlay(String url) {
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    prepared = true;
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // anim is assigned in the same click that starts playback, so it is set by the
                    // time playback completes.
                    anim.stop();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // an error while preparing can arrive before playback was ever started
                    if (anim != null) {
                        anim.stop();
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.setLooping(false);
            mediaPlayer.prepareAsync();//异步控制 prepare方法会导致界面阻塞
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCurrentPage(int currentPage) {

    }
    @Override
    protected void onDestroy() {
        // Releasing frees the player's native resources; nothing uses it after this point.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
