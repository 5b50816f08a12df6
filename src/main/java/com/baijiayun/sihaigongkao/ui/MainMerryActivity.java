/*
 * Shows people as a stack of cards in a RecyclerView laid out by OverLayCardLayoutManager, filled
 * by the presenter's getMerryInfoList for the sex filter in mShowSex and page 0. The like and
 * dislike buttons send a verdict on the top card through the presenter and then slide that card
 * off. A swipe in any direction drops the card from the list without calling the presenter. A
 * reload turns on the wave overlay and sets isAnimatinLoading, and the list callback or StopResh
 * clears both. The filter changes through the title popup (selectItem) or the profile editor's
 * result, and the detail screen's result also removes the top card.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.FriendsCardAdapter;
import com.baijiayun.sihaigongkao.bean.CardDataItem;
import com.baijiayun.sihaigongkao.mvp.contract.MerryInfoListContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.MerryInfoListPresenter;
import com.baijiayun.sihaigongkao.until.friendscard.OverLayCardLayoutManager;
import com.baijiayun.sihaigongkao.view.WaveView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.call.MerryPopuCall;
import com.bralabex.wheateandtest.popuwindow.MerryPopuWindow;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class MainMerryActivity extends MvpActivity<MerryInfoListPresenter> implements MerryInfoListContranct.MerryInfoListView, MerryPopuCall {
    public Button leftButton;
    public Button rightButton;
    public Button record;
    private FriendsCardAdapter mAdapter;
    /**
     * Backing list shared with the adapter, with index 0 as the top card that like() and
     * startRemoveAnimation act on; it is only refilled in place with clear and addAll, so the
     * adapter keeps the same list object.
     */
    private ArrayList<CardDataItem> mData;
    private RecyclerView mRv;
    /**
     * dialog屏障
     */
    private RelativeLayout animationLayout;
    private WaveView mWaveView;
    /**
     * isAnimatinLoading is true while a list request is pending and blocks the filter popup;
     * isAnimationStart is true during the 300 ms removal slide and blocks further likes.
     */
    private boolean isAnimatinLoading, isAnimationStart;
    private TopBarView title;
    private ViewManager mWindowManager;
    private TextView mNightView;
    /**
     * Filter sent to the presenter and shown in the title by setTittle: 0 all, 1 men, 2 women.
     */
    public int mShowSex;
    /**
     * Page index passed to the presenter; it is only ever set to 0, so every load asks for the
     * first page.
     */
    private int currentPage;
    @Override
    protected MerryInfoListPresenter onCreatePresenter() {
        return new MerryInfoListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merry_main);
        title = findViewById(R.id.top_tittle);
        animationLayout = findViewById(R.id.animationLayout);
        leftButton = findViewById(R.id.card_left_btn1);
        rightButton = findViewById(R.id.card_right_btn1);
        record = findViewById(R.id.home_button);
        // Setting a click listener, even null, makes the barrier layout clickable, so while it is
        // visible it takes taps meant for the cards and buttons below.
        animationLayout.setOnClickListener(null);
        title.showRMore("找考友", "编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 is also used for the detail screen; onActivityResult tells the
                // two apart by result code alone.
                Intent intent = new Intent(MainMerryActivity.this, EditeInfoActivity.class);
                intent.putExtra("isEditeUserInfo", "1");
                startActivityForResult(intent, 1);
            }
        });
        title.setTitleImgRight(getResources().getDrawable(R.drawable.select_down));
        // The launching intent must carry mShowSex as a decimal string; a missing or non-numeric
        // extra makes parseInt throw.
        mShowSex = Integer.parseInt(getIntent().getStringExtra("mShowSex"));
        setTittle();
        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToActivityUtil.toNextActivity(MainMerryActivity.this, LikeAcitivity.class);
            }
        });
        title.setTittleTextAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a list request is pending the popup does not open, so the filter cannot
                // change in the middle of a load.
                if (isAnimatinLoading) {
                    return;
                }
                MerryPopuWindow popuWin = new MerryPopuWindow(MainMerryActivity.this);
                popuWin.showPopWin(findViewById(R.id.top_tittle));
                // Registering this activity as the MerryPopuCall is how the chosen entry comes
                // back, through selectItem.
                popuWin.setMcall(MainMerryActivity.this);
            }
        });
        mWaveView = findViewById(R.id.wave_view);
        // Unlike refreshData, this first load changes only the flag and the wave and leaves
        // animationLayout's visibility as the layout sets it.
        isAnimatinLoading = true;
        mWaveView.setDuration(5000);
        mWaveView.setStyle(Paint.Style.STROKE);
        mWaveView.setColor(getResources().getColor(R.color.main_bg));
        mWaveView.setInterpolator(new LinearOutSlowInInterpolator());
        mWaveView.start();
        mRv = findViewById(R.id.rv_friends);
        mData = new ArrayList<>();
        mAdapter = new FriendsCardAdapter(mData);
        OverLayCardLayoutManager manager = new OverLayCardLayoutManager(this);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
        // Swipes on the cards go to callback below, which removes the swiped card from mData.
        new ItemTouchHelper(callback).attachToRecyclerView(mRv);
        currentPage = 0;
        mPresenter.getMerryInfoList(mShowSex, currentPage);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button sends tag "2" and the right sends "1", the same tags the detail
                // screen's left and right buttons send.
                like("2");
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                like("1");
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the picture open the detail screen for that card's user_id;
                // from=main makes that screen return result 1 or 2 after a vote.
                if (view.getId() == R.id.iv_pic) {
                    Intent intent = new Intent(MainMerryActivity.this, MerryDetailActivity.class);
                    intent.putExtra("yur_userb_id", mData.get(position).getUser_id());
                    intent.putExtra("from", "main");
                    MainMerryActivity.this.startActivityForResult(intent, 1);
                }
            }
        });
    }

    private void like(String tag) {
        // With no cards, or while a slide is running, a tap sends nothing.
        if (mData.isEmpty() || isAnimationStart) {
            return;
        }
        mPresenter.like(mData.get(0).getUser_id(), tag);
        startRemoveAnimation();
    }

    /**
     * Slides the first card 1000 px left and 1000 px down over 300 ms, then drops that card from
     * mData if it is still there.
     */
    private void startRemoveAnimation() {
        // The slide runs on the top card's view, found at adapter position 0 through the layout
        // manager.
        View view = mRv.getLayoutManager().findViewByPosition(0);
        // The card object is kept rather than its index, so if mData is reloaded during the 300 ms
        // slide, indexOf gives -1 and nothing is removed from the new list.
        final CardDataItem card = mData.get(0);
        TranslateAnimation animation = new TranslateAnimation(0, -1000, 0, 1000);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimationStart = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimationStart = false;
                int index = mData.indexOf(card);
                if (index >= 0) {
                    removeData(index);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    private void setTittle() {
        // Values other than 0, 1 and 2 leave the previous title text in place.
        if (mShowSex == 0) {
            title.setTitleText("全部");
        } else if (mShowSex == 1) {
            title.setTitleText("找男生");
        } else if (mShowSex == 2) {
            title.setTitleText("找女生");
        }
    }

    public void startAnimation() {
        isAnimatinLoading = true;
        animationLayout.setVisibility(View.VISIBLE);
        mWaveView.start();
    }

    public void stopAnimation() {
        isAnimatinLoading = false;
        animationLayout.setVisibility(View.GONE);
        mWaveView.stop();
    }

    public void day() {

    }

    public void night() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 3 comes from the profile editor with mShowSex for the sex saved there, and page 0
        // is reloaded with it. Results 1 and 2 come from the detail screen, which has already sent
        // the like, so only the top card is animated off here.
        if (resultCode == 3) {
            mShowSex = Integer.parseInt(data.getStringExtra("mShowSex"));
            setTittle();
            refreshData();
        } else if (resultCode == 1 || resultCode == 2) {
            startRemoveAnimation();
        }
    }

    /**
     * Drag directions are 0 and swipes are allowed in all four directions; onMove returns false,
     * so cards are never reordered.
     */
    private ItemTouchHelper.Callback callback = new ItemTouchHelper.SimpleCallback(0,
            ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                              RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                                float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void onSwiped(final RecyclerView.ViewHolder viewHolder, int i) {
            // Swiping removes the card only from the local list; unlike like(), no verdict is
            // sent.
            int position = viewHolder.getLayoutPosition();
            LogUtils.i("friends 滑动删除 position = " + position);
            removeData(position);
        }
    };

    private void removeData(int position) {
        mData.remove(position);
        // notifyDataSetChanged makes the layout manager lay out the whole stack again, so the card
        // that was at index 1 is drawn as the new top.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 没有更多数据了
     */
    @Override
    public void NoData() {
    }

    /**
     * Nothing is cleared here; the barrier covers the old cards until getMerryInfoListData
     * replaces them with the first page.
     */
    private void refreshData() {
        startAnimation();
        currentPage = 0;
        mPresenter.getMerryInfoList(mShowSex,currentPage);
    }

    @Override
    public void isLoadMoreData(boolean isLoadMoreData) {
    }

    @Override
    public void selectItem(int position) {
        mShowSex = position;
        setTittle();
        refreshData();
    }

    @Override
    public void getMerryInfoListData(List<CardDataItem> data) {
        // Each result replaces the whole list rather than appending to it.
        stopAnimation();
        mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }
    @Override
    public void StopResh() {
        stopAnimation();
    }

    @Override
    public void showErrorTst(String msg) {
        showToast(msg);
    }
}
