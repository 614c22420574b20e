package it.isplus.isplus.ecommerce.product.model;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of url_list. The list is never null; a null table gives an empty list.
 */
public class ArticleUrls {

    private List<ArticleUrl> mArticleUrls = new ArrayList<>();

    public ArticleUrls(CXRDataTable urlList) {
        if (urlList != null) {
            for (CXRDataBlock row : urlList.getRows()) {
                mArticleUrls.add(new ArticleUrl(row));
            }
        }
    }

    public List<ArticleUrl> getArticleUrls() {
        return mArticleUrls;
    }
}
