/*
 * Contract for browsing and downloading papers. The model loads filter options as EssayTestBean,
 * papers as PaperData for a year, subject, area and topic, and a download result for a String of
 * ids, each as an rx Observable. The view gets year and area lists for filtering, paper lists with
 * a total count, and paging and refresh signals.
 */
package com.bralabex.wheateandtest.mvp.contranct;

import com.bralabex.wheateandtest.bean.AreaBean;
import com.bralabex.wheateandtest.bean.DownLoadLNZTBean;
import com.bralabex.wheateandtest.bean.EssayTestBean;
import com.bralabex.wheateandtest.bean.PaperBean;
import com.bralabex.wheateandtest.bean.PaperData;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.List;

import rx.Observable;

public interface EssayTestContranct {
    interface EssayTestModel extends BaseModel {
        Observable<EssayTestBean> getPaperSelectOption();
        Observable<PaperData> getEssayTestData(String year, String subject, String area, String topic);
        Observable<DownLoadLNZTBean> downLoadSucess(String ids);
    }

    interface EssayTestView extends MvpView {
        void YearData(List<String> year);
        void AddressData(List<AreaBean> areas);
        void clearData();
        void showToastError(String msg);
        void showPaperData(List<PaperBean> data, int total);
        void StopRel();
        void  isMoreData(boolean isMore);
        void isNeedMoreData();
    }
    abstract class  EssayTestPresenter extends BasePreaenter<EssayTestView, EssayTestModel>{
        public abstract void getPaperSelectOption();
        /**
         * Takes an isClear flag that the model's getEssayTestData has no parameter for, placed
         * before topic.
         */
        public abstract void getEssayTestData(String year, String subject, String area,boolean isClear,String topic);
        public abstract void downLoadSucess(String ids);
    }
}
