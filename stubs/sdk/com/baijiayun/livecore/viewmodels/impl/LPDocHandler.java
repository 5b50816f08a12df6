/* Stand-in for the maker's live-class SDK: keeps the doc list view model's page list (one DocModel per page of each document, whiteboard
 * "0" first), the index of the page shown, and the homework lists, up to date with the room's document signals. A page's image is the
 * document's url_prefix followed by the page number (1-based) and ".png"; a one-page document without prefix uses its url. */
package com.baijiayun.livecore.viewmodels.impl;

import android.text.TextUtils;

import com.baijiayun.livecore.models.LPDocumentModel;
import com.baijiayun.livecore.models.file.homework.LPHomeworkModel;
import com.baijiayun.livecore.models.file.homework.LPResHomeworkAllModel;
import com.baijiayun.livecore.models.file.homework.LPResHomeworkDelModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocAddModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocAllModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomDocDelModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomPageChangeModel;
import com.baijiayun.livecore.models.roomresponse.LPRoomDocPageModel;
import com.baijiayun.livecore.utils.LPKVOSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Most document signals edit the private page list, then publish() sets a copy of it and the shown
 * page's flat index on the subjects. renumber() follows most edits, rewriting page and totalPage
 * for the touched document and every entry's index, which indexOf() reads; an unknown document or
 * page gives index 0. Whiteboard pages are inserted ahead of other documents, and a whiteboard
 * document gets one page unless multiWhiteboard is set. Homework replies with a search keyword go
 * to the search subject, others to the main list; lists are copied, extended or filtered, then set
 * whole.
 */
public class LPDocHandler {
    private final LPKVOSubject<List<LPDocListViewModel.DocModel>> docListSubject;
    private final LPKVOSubject<LPResHomeworkAllModel> homeworkListSubject;
    private final LPKVOSubject<LPResHomeworkAllModel> homeworkSearchResultSubject;
    private final LPKVOSubject<Integer> docPageIndexSubject;
    private final boolean multiWhiteboard;
    private final List<LPDocListViewModel.DocModel> pages = new ArrayList<>();
    private String shownDocId = "0";
    private int shownPage;

    public LPDocHandler(LPKVOSubject<List<LPDocListViewModel.DocModel>> docListSubject,
                        LPKVOSubject<LPResHomeworkAllModel> homeworkListSubject,
                        LPKVOSubject<LPResHomeworkAllModel> homeworkSearchResultSubject,
                        LPKVOSubject<Integer> docPageIndexSubject, boolean multiWhiteboard) {
        this.docListSubject = docListSubject;
        this.homeworkListSubject = homeworkListSubject;
        this.homeworkSearchResultSubject = homeworkSearchResultSubject;
        this.docPageIndexSubject = docPageIndexSubject;
        this.multiWhiteboard = multiWhiteboard;
    }

    public void onDocAll(LPResRoomDocAllModel model) {
        pages.clear();
        for (LPDocumentModel doc : model.docList) addPages(doc);
        if (model.docId != null) {
            shownDocId = model.docId;
            shownPage = model.page;
        }
        publish();
    }

    public void onDocAdd(LPResRoomDocAddModel model) {
        if (model.doc == null) return;
        addPages(model.doc);
        publish();
    }

    public void onDocDel(LPResRoomDocDelModel model) {
        removePages(model.docId);
        if (TextUtils.equals(shownDocId, model.docId)) {
            shownDocId = "0";
            shownPage = 0;
        }
        publish();
    }

    public void onPageChange(LPResRoomPageChangeModel model) {
        shownDocId = model.docId;
        shownPage = model.page;
        docPageIndexSubject.setParameter(indexOf(shownDocId, shownPage));
    }

    /** A whiteboard page added at model.page of model.docId. */
    public void onPageAdd(LPRoomDocPageModel model) {
        String docId = model.docId == null ? "0" : model.docId;
        int insertAt = pages.size();
        LPDocListViewModel.DocModel last = null;
        for (int i = 0; i < pages.size(); i++) {
            if (docId.equals(pages.get(i).docId)) {
                last = pages.get(i);
                insertAt = i + 1;
            }
        }
        LPDocListViewModel.DocModel page = new LPDocListViewModel.DocModel();
        page.docId = docId;
        page.pageId = model.pageId;
        if (last != null) {
            page.name = last.name;
            page.width = last.width;
            page.height = last.height;
            page.url = last.url;
        }
        pages.add(insertAt, page);
        renumber(docId);
        publish();
    }

    public void onPageDel(LPRoomDocPageModel model) {
        String docId = model.docId == null ? "0" : model.docId;
        for (int i = 0; i < pages.size(); i++) {
            if (docId.equals(pages.get(i).docId) && pages.get(i).pageId == model.pageId) {
                pages.remove(i);
                break;
            }
        }
        renumber(docId);
        publish();
    }

    /** An H5 courseware reports its own page count once loaded. */
    public void updateH5DocPageCount(String docId, int totalPage) {
        int first = -1;
        LPDocListViewModel.DocModel template = null;
        for (int i = 0; i < pages.size(); i++) {
            if (TextUtils.equals(docId, pages.get(i).docId)) {
                if (first < 0) first = i;
                template = pages.get(i);
            }
        }
        if (template == null || totalPage <= 0) return;
        removePages(docId);
        for (int p = 0; p < totalPage; p++) {
            LPDocListViewModel.DocModel page = copy(template);
            page.page = p;
            pages.add(first + p, page);
        }
        renumber(docId);
        publish();
    }

    public void onHomeworkAll(LPResHomeworkAllModel model) {
        LPKVOSubject<LPResHomeworkAllModel> subject = TextUtils.isEmpty(model.getSearchKeyword()) ? homeworkListSubject : homeworkSearchResultSubject;
        LPResHomeworkAllModel merged = subject.getParameter() == null ? new LPResHomeworkAllModel() : subject.getParameter().copy();
        merged.searchKeyword = model.getSearchKeyword();
        merged.hasMore = model.isHasMore();
        if (model.getHomeworkModelList() != null) merged.homeworkModelList.addAll(model.getHomeworkModelList());
        subject.setParameter(merged);
    }

    public void onHomeworkAdd(LPHomeworkModel homework) {
        if (homework == null) return;
        LPResHomeworkAllModel merged = homeworkListSubject.getParameter() == null ? new LPResHomeworkAllModel() : homeworkListSubject.getParameter().copy();
        merged.homeworkModelList.add(0, homework);
        homeworkListSubject.setParameter(merged);
    }

    public void onHomeworkDel(LPResHomeworkDelModel model) {
        for (LPKVOSubject<LPResHomeworkAllModel> subject : new LPKVOSubject[]{homeworkListSubject, homeworkSearchResultSubject}) {
            LPResHomeworkAllModel all = subject.getParameter();
            if (all == null) continue;
            LPResHomeworkAllModel merged = all.copy();
            for (Iterator<LPHomeworkModel> it = merged.homeworkModelList.iterator(); it.hasNext(); ) {
                if (TextUtils.equals(it.next().getHomeworkId(), model.homeworkId)) it.remove();
            }
            subject.setParameter(merged);
        }
    }

    public void destroy() {
        pages.clear();
    }

    // ------------------------------------------------------------------

    private void addPages(LPDocumentModel doc) {
        int count = Math.max(1, doc.pageInfoModel != null && doc.pageInfoModel.totalPages > 0 ? doc.pageInfoModel.totalPages : doc.pageCount);
        boolean whiteboard = "0".equals(doc.id);
        if (whiteboard && !multiWhiteboard) count = 1;
        for (int p = 0; p < count; p++) {
            LPDocListViewModel.DocModel page = new LPDocListViewModel.DocModel();
            page.docId = doc.id;
            page.id = doc.id;
            page.name = doc.name;
            page.page = p;
            page.pageId = p;
            page.totalPage = count;
            page.width = doc.width;
            page.height = doc.height;
            String prefix = doc.pageInfoModel != null && !TextUtils.isEmpty(doc.pageInfoModel.urlPrefix) ? doc.pageInfoModel.urlPrefix : doc.urlPrefix;
            page.url = !TextUtils.isEmpty(prefix) ? prefix + (p + 1) + ".png" : doc.pageInfoModel != null && doc.pageInfoModel.url != null ? doc.pageInfoModel.url : doc.url;
            page.pptUrl = doc.pptHtmlUrl;
            page.isH5Doc = !TextUtils.isEmpty(doc.pptHtmlUrl);
            page.homeworkId = doc.homeworkId;
            page.isHomework = doc.isHomework;
            page.remarkInfo = doc.remarkInfo;
            page.docExtraModel = doc.extraModel;
            if (whiteboard) {
                pages.add(countPages("0"), page);
            } else {
                pages.add(page);
            }
        }
        renumber(doc.id);
    }

    private int countPages(String docId) {
        int n = 0;
        for (LPDocListViewModel.DocModel page : pages) if (docId.equals(page.docId)) n++;
        return n;
    }

    private void removePages(String docId) {
        pages.removeIf(page -> TextUtils.equals(docId, page.docId));
    }

    private void renumber(String docId) {
        int total = countPages(docId);
        int p = 0;
        for (LPDocListViewModel.DocModel page : pages) {
            if (TextUtils.equals(docId, page.docId)) {
                page.page = p++;
                page.totalPage = total;
            }
        }
        for (int i = 0; i < pages.size(); i++) pages.get(i).index = i;
    }

    private int indexOf(String docId, int page) {
        for (LPDocListViewModel.DocModel m : pages) {
            if (TextUtils.equals(docId, m.docId) && m.page == page) return m.index;
        }
        return 0;
    }

    private void publish() {
        docListSubject.setParameter(new ArrayList<>(pages));
        docPageIndexSubject.setParameter(indexOf(shownDocId, shownPage));
    }

    private static LPDocListViewModel.DocModel copy(LPDocListViewModel.DocModel m) {
        try {
            return (LPDocListViewModel.DocModel) m.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
