/* Stand-in for the maker's live-class SDK: a PPT view's page and whiteboard state (a view model interface; LPPPTViewModel implements it). */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomPageChangeModel;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;

import java.util.List;

import io.reactivex.Observable;

public interface PPTVM {
    void start();

    void stop();

    Observable<LPJsonModel> getObservableOfH5RecordAdd();

    Observable<LPJsonModel> getObservableOfH5RecordAll();

    Observable<LPJsonModel> getObservableOfSnapShotUpdate();

    Observable<Boolean> getStudentSwitchPPTStateSubscribe();

    boolean getForbidStudentSwitchPPTState();

    void changePage(String docId, int page);

    boolean isMultiWhiteboardEnable();

    boolean addPPTWhiteboardPage();

    boolean deletePPTWhiteboardPage(int page);

    void requestGetH5RecordAll(String docName);

    void setWhiteboardPageInfo(WhiteboardView.DocPageInfo docPageInfo);

    int getMaxPage();

    /** What the PPT view shows. */
    interface LPPPTFragmentInterface {
        void initDocList(List<LPDocListViewModel.DocModel> docList);

        void updatePCPage(LPResRoomPageChangeModel model, boolean fromUser);

        void setMaxPage(int maxPage);

        void updatePage(int page, boolean fromUser, boolean scroll);
    }
}
