/* Stand-in for the maker's live-class SDK: the room's cloud drive files, fetched from the live web server. */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;
import com.baijiayun.livecore.models.request.LPReqCloudFileAllModel;
import com.baijiayun.livecore.viewmodels.CloudFileVM;
import com.uber.autodispose.AutoDispose;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Holds the cloud file list in a BehaviorSubject, initially empty; each request's reply replaces
 * it (a null list gives empty) until destroy completes it.
 */
public class LPCloudFileViewModel extends LPBaseViewModel implements CloudFileVM {
    private final BehaviorSubject<List<LPCloudFileModel>> files = BehaviorSubject.createDefault(new ArrayList<>());

    public LPCloudFileViewModel(LPSDKContext sdkContext) {
        super(sdkContext);
    }

    @Override
    public List<LPCloudFileModel> getCloudFileList() {
        return files.getValue();
    }

    @Override
    public Observable<List<LPCloudFileModel>> getObservableOfCloudFileList() {
        return files;
    }

    @Override
    public void requestCloudFileList() {
        LPReqCloudFileAllModel req = new LPReqCloudFileAllModel();
        req.roomId = String.valueOf(getLPSDKContext().getRoomInfo().roomId);
        req.token = getLPSDKContext().getRoomToken();
        getLPSDKContext().getWebServer().getCloudFiles(req)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(all -> files.onNext(all.list == null ? new ArrayList<>() : all.list), Throwable::printStackTrace);
    }

    @Override
    public void onDestroy() {
        files.onComplete();
    }
}
