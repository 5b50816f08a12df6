/* Stand-in for the maker's live-class SDK: the room's media signals (a view model interface; LPMediaViewModel implements it). */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.models.LPPlayerViewUpdateModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;

import io.reactivex.Observable;

/**
 * Declares the media view model's calls: player-view updates, cloud-video broadcasts, extra-stream
 * termination and media publishing.
 */
public interface LPMediaVM {
    void setKeepAlive(boolean keepAlive);

    Observable<LPPlayerViewUpdateModel> getObservableOfPlayerViewUpdate();

    void requestPlayerViewUpdate(LPPlayerViewUpdateModel lpPlayerViewUpdateModel);

    LPPlayerViewUpdateModel getPlayerViewUpdate();

    LPError sendBroadcastOfCloudVideoSpeed(String fid, float speed);

    LPError sendBroadcastOfCloudVideoStatus(String fid, LPConstants.LPCloudVideoStatus status);

    LPError sendBroadcastOfCloudVideoTime(String fid, int time);

    LPError sendBroadcastOfTerminateExtraStream(LPConstants.MediaSourceType type);

    void sendMediaPublish(boolean isDouble);

    String getMediaCoursewareUrl(String fid);

    Observable<IMediaModel> getObservableOfCloudVideo();

    Observable<String> getObservableOfTerminateExtraStream();
}
