/* Stand-in for the maker's live-class SDK: one item of an upload: either its progress or its result. */
package com.baijiayun.livecore.models;

public class LPResponseWithProgressMergedModel<T, U> {
    public final T progressModel;
    public final U responseModel;

    public LPResponseWithProgressMergedModel(T progressModel, U responseModel) {
        this.progressModel = progressModel;
        this.responseModel = responseModel;
    }
}
