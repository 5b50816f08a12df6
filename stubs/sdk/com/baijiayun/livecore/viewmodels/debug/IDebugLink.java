/* Stand-in for the maker's live-class SDK: a link whose state can be shown on and driven from the debug view. */
package com.baijiayun.livecore.viewmodels.debug;

import com.baijiayun.livecore.DebugConfig;

import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

public interface IDebugLink {
    PublishSubject<DebugConfig> getDebugPublishSubject();

    Flowable<Boolean> getObservableDebugStateUI();
}
