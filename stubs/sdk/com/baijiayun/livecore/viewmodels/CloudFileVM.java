/* Stand-in for the maker's live-class SDK: the room's cloud drive files. */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;

import java.util.List;

import io.reactivex.Observable;

public interface CloudFileVM {
    List<LPCloudFileModel> getCloudFileList();

    Observable<List<LPCloudFileModel>> getObservableOfCloudFileList();

    void requestCloudFileList();

    void destroy();
}
