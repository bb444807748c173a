// Stand-in for the app's backend server (not served here): news, notices and the home page widgets.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.obj;

final class NewsApi {

    private NewsApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        String zz = "/cloud-zzyapp-api";

        b.route("POST " + zz + "/small_my_news/query_my_news_list", r -> {
            Store.Account account = r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.News news : published(s, account)) {
                if (Store.contains(news.newsTitle, r.str("newsTitle"))) {
                    rows.add(newsRow(s, news));
                }
            }
            return Store.listPage(rows, r.integer("pageNum", 1), r.integer("pageSize", 10));
        });

        b.route("POST " + zz + "/small_my_news/query_my_news_top_three", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.News news : Store.page(published(s, r.user()), 1, 3)) {
                rows.add(newsRow(s, news));
            }
            return rows;
        });

        b.route("GET " + zz + "/small_my_news/query_my_news", r -> {
            r.user();
            Store.News news = null;
            for (Store.News n : s.news) {
                if (n.newsId.equals(r.q("newsId"))) {
                    news = n;
                }
            }
            if (news == null) {
                throw fail("新闻不存在");
            }
            Store.Org org = s.org(news.insId);
            return obj("newsId", news.newsId,
                    "newsTitle", news.newsTitle,
                    "insId", Collections.singletonList(Integer.valueOf(news.insId)),
                    "insName", org.insName,
                    "pushTime", news.pushTime,
                    "pushName", news.pushName,
                    "pushStatus", news.pushStatus,
                    "source", news.source,
                    "srcAuther", news.srcAuther,
                    "newsShortContext", news.newsShortContext,
                    "newsContext", news.newsContext,
                    "newsShortImg", news.imageId == null ? null : Integer.valueOf(news.imageId),
                    "newsShortImgVo", fileVo(s, news.imageId),
                    "newsAttc", news.attachId == null ? null : Integer.valueOf(news.attachId),
                    "newsAttcVo", fileVo(s, news.attachId));
        });

        b.route("POST " + zz + "/small_announcement/query_an_info_list_by_app", r -> {
            Store.Account account = r.user();
            String unitId = s.unitOf(account).insId;
            String status = r.str("anStatus");
            List<Store.Notice> found = new ArrayList<>();
            for (Store.Notice notice : s.notices) {
                if (notice.insId.equals(unitId) && (Store.empty(status) || status.equals(notice.anStatus))
                        && Store.contains(notice.anTitle, r.str("anTitle"))) {
                    found.add(notice);
                }
            }
            found.sort((x, y) -> y.pushTime.compareTo(x.pushTime));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Notice notice : found) {
                rows.add(obj("anId", Integer.valueOf(notice.anId),
                        "anTitle", notice.anTitle,
                        "shortContent", notice.shortContent,
                        "insId", notice.insId,
                        "insName", s.org(notice.insId).insName,
                        "pushTime", notice.pushTime,
                        "updateTime", notice.pushTime,
                        "createName", notice.createName,
                        "anStatus", notice.anStatus,
                        "anStatusStr", "1".equals(notice.anStatus) ? "已发布" : "未发布"));
            }
            return Store.listPage(rows, r.integer("pageNum", 1), r.integer("pageSize", 10));
        });

        // 详情: 读过即记为已读
        b.route("GET " + zz + "/small_announcement/get_announcement", r -> {
            Store.Account account = r.user();
            Store.Notice notice = null;
            for (Store.Notice n : s.notices) {
                if (n.anId.equals(r.q("anId"))) {
                    notice = n;
                }
            }
            if (notice == null) {
                throw fail("公告不存在");
            }
            notice.readers.putIfAbsent(account.accountId, Store.time(System.currentTimeMillis()));
            List<Map<String, Object>> readers = new ArrayList<>();
            List<Integer> readerIds = new ArrayList<>();
            for (Map.Entry<String, String> entry : notice.readers.entrySet()) {
                Store.Account reader = s.account(entry.getKey());
                readerIds.add(Integer.valueOf(reader.accountId));
                readers.add(obj("accountId", Integer.valueOf(reader.accountId), "accountName", reader.accountName,
                        "recTime", entry.getValue(), "recStatus", 1));
            }
            return obj("anId", Integer.valueOf(notice.anId),
                    "anTitle", notice.anTitle,
                    "anConText", notice.anConText,
                    "insName", s.org(notice.insId).insName,
                    "pushTime", notice.pushTime,
                    "updateName", notice.createName,
                    "anStatus", Integer.valueOf(notice.anStatus),
                    "topFlag", 0,
                    "anAttc", notice.attachId == null ? null : Integer.valueOf(notice.attachId),
                    "attachMent", fileVo(s, notice.attachId),
                    "recNum", String.valueOf(readers.size()),
                    "recIdList", readerIds,
                    "recList", readers);
        });

        b.route("POST " + zz + "/small_app_my_index/query_my_ins_app_index_list", r -> {
            String unitId = s.unitOf(r.user()).insId;
            List<Store.Widget> found = new ArrayList<>();
            for (Store.Widget widget : s.widgets) {
                if (widget.insId.equals(unitId)) {
                    found.add(widget);
                }
            }
            found.sort((x, y) -> Integer.compare(x.sort, y.sort));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Widget widget : found) {
                rows.add(obj("id", widget.id,
                        "contextType", widget.contextType,
                        "contextTypeName", "1".equals(widget.contextType) ? "链接" : "富文本",
                        "modelName", widget.modelName,
                        "modelUrl", widget.modelUrl == null ? "" : widget.modelUrl,
                        "modelContext", widget.modelContext == null ? "" : widget.modelContext,
                        "isSelect", "1",
                        "sort", widget.sort));
            }
            return rows;
        });
    }

    /** Published news of the person's unit, newest first. */
    private static List<Store.News> published(Store s, Store.Account account) {
        String unitId = s.unitOf(account).insId;
        List<Store.News> list = new ArrayList<>();
        for (Store.News news : s.news) {
            if ("1".equals(news.pushStatus) && news.insId.equals(unitId)) {
                list.add(news);
            }
        }
        list.sort((x, y) -> y.pushTime.compareTo(x.pushTime));
        return list;
    }

    private static Map<String, Object> newsRow(Store s, Store.News news) {
        return obj("newsId", news.newsId,
                "newsTitle", news.newsTitle,
                "newsShortContext", news.newsShortContext,
                "newsShortImg", news.imageId,
                "newsShortImgUrl", Store.attachUrl(news.imageId),
                "insId", news.insId,
                "insName", s.org(news.insId).insName,
                "pushTime", news.pushTime,
                "pushStatus", news.pushStatus,
                "source", news.source,
                "srcAuther", news.srcAuther);
    }

    /** An attachment as the detail screens read it (oldName, fileSize, attachUrl); null when there is none. */
    static Map<String, Object> fileVo(Store s, String attachId) {
        Store.Attachment attachment = attachId == null ? null : s.attachment(attachId);
        if (attachment == null) {
            return null;
        }
        return obj("id", Integer.valueOf(attachment.id),
                "oldName", attachment.name,
                "newName", attachment.id + "-" + attachment.name,
                "fileSize", Store.sizeDesc(attachment.bytes.length),
                "attcType", attachment.type,
                "attachUrl", Store.attachUrl(attachment.id));
    }
}
