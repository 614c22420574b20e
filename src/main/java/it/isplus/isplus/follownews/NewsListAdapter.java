/*
 * Feeds a RecyclerView of news cards from a server data table. Rows are filtered by subtype both
 * at construction and on append, each row picks one of several card layouts, and a tap on a card
 * is routed to a screen chosen by its subtype. The constructor builds three maps that the other
 * methods share: view type to layout (mCardType), layout code to view type (mCardViewType), and
 * subtype to action (mSubtypeRouter). getItemViewType turns a row's layout code into a view type,
 * and onCreateViewHolder inflates the layout for that type. onBindViewHolder stores the row's id,
 * url, external-open flag and subtype as view tags, and the holder's click listener reads those
 * tags to pick a handler. Thumbnails come from Picasso when the row has an image URL; otherwise
 * they come from a background fetch or a placeholder, cached in mArrayImages by news id.
 */
package it.isplus.isplus.follownews;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.utility.DM;
import com.britevo.xmlrpc.utility.SM;
import com.squareup.picasso.Picasso;

import it.isplus.isplus.R;
import it.isplus.isplus.aziende.views.GenAziendeActivity;
import it.isplus.isplus.data.CGNews;
import it.isplus.isplus.ecommerce.home.HomeActivity;
import it.isplus.isplus.follownews.model.AsyncTaskResults;
import it.isplus.isplus.follownews.model.ImageNews;
import it.isplus.isplus.taskmanager.views.TMStartRequestHomeActivity;
import it.isplus.isplus.taskmanager.views.TMTaskHomeActivity;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.Util;
import it.isplus.isplus.view.news_hashtag.NewsViewActivity;
import it.isplus.isplus.warehouse.home.WarehouseHomeActivity;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.MyViewHolder> {
  private final Activity mActivity;
  private final String mActivityCalling;
  /**
   * Holds only rows accepted by isRowShown. It starts as an empty table, so getItemCount is 0
   * until rows arrive.
   */
  private CXRDataTable mTableData = new CXRDataTable();
  /**
   * Drawable per news id, filled by the fetch callback and by placeholder assignment, so rebinding
   * the same news reuses the image instead of fetching it again.
   */
  private HashMap<String, Drawable> mArrayImages = new HashMap<>();
  private CXRDataBlock mBlockInitialParams;
  /**
   * View type index to layout resource id; the indexes follow the server's layout list order, or
   * the fixed default order when that list is absent.
   */
  private SparseIntArray mCardType = new SparseIntArray();
  /**
   * The inverse lookup, from a layout code to its view type index.
   */
  private HashMap<String, Integer> mCardViewType = new HashMap<>();
  /**
   * Action to run on tap, keyed by lower-case subtype because the click listener lowercases before
   * lookup.
   */
  private HashMap<String, SubtypeHandler> mSubtypeRouter = new HashMap<>();
  /**
   * True only when the company list has more than one row; isRowShown uses it to gate both
   * company-change subtypes.
   */
  private boolean mostraMagazziniEcommerce;


  /**
   * Callback for thumbnail fetches. It shows the image on the view that requested it, if that view
   * still shows the same news, and caches it by news id for later binds.
   */
  private AsyncTaskResults mAsyncTaskResults =
      new AsyncTaskResults() {
        @Override
        public void imageNewsResult(Drawable img, String newsId, ImageView imgView) {
          // RecyclerView recycles views, so by the time a fetch finishes the view may be bound to
          // another news item; its id tag then differs and the stale image is not shown there.
          if (Objects.equals(newsId, imgView.getTag(R.string.id))) {
            imgView.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.fade_in));
            imgView.setImageDrawable(img);
          }
          mArrayImages.put(newsId, img);
        }
      };

  public NewsListAdapter(
      Activity activity,
      CXRDataBlock params,
      CXRDataTable tableData,
      String activityCalling) {

    mActivity = activity;
    mBlockInitialParams = params;

    ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();
    // This must be set before the filtering loop below, because isRowShown reads it for the
    // company-change subtypes.
    if (cxr.getAziendaList() != null && cxr.getAziendaList().getNumRows() > 1) {
      mostraMagazziniEcommerce = true;
    } else {
      mostraMagazziniEcommerce = false;
    }

    // Rows are copied one by one into this adapter's own table, and only rows that pass isRowShown
    // are kept.
    for (int i = 0; i < tableData.getNumRows(); i++) {
      if (isRowShown(tableData.getRow(i))) {
        mTableData.addRow(tableData.getRow(i));
      }
    }
    mActivityCalling = activityCalling;
    // Known layout codes mapped to their resources; a server code missing from this map gets null
    // from get.
    HashMap<String, Integer> cardLayout = new HashMap<>();

    cardLayout.put("normal", R.layout.layout_item_news_list_normal);
    cardLayout.put("evidence", R.layout.layout_item_news_list_evidence);
    cardLayout.put("minimal", R.layout.layout_item_news_list_minimal);
    cardLayout.put("image_only", R.layout.layout_item_news_list_image_only);
    cardLayout.put("title_and_subtitle", R.layout.layout_item_news_list_title_subtitle);

    // The server's layout list is read only when params is non-null; otherwise the fixed
    // five-layout default below is used.
    CXRDataBlock respDefault = null;
    if (params != null) {
      respDefault = FollownewsManager.getInstance().getRespDefault();
    }

    if (respDefault != null && respDefault.getTable("news_layouts_list") != null) {
      // Example: a server list of minimal then normal makes view type 0 inflate the minimal layout
      // and type 1 the normal one, with mCardViewType mapping minimal to 0 and normal to 1.
      for (int i = 0; i < respDefault.getTable("news_layouts_list").getNumRows(); i++) {
        Log.i(
            "******************",
            "cardtype " + i + ": " + respDefault.getTable("news_layouts_list").getRow(i).getString("code"));
        mCardType.put(i, (cardLayout.get(respDefault.getTable("news_layouts_list").getRow(i).getString("code"))));
        mCardViewType.put(
            respDefault.getTable("news_layouts_list").getRow(i).getString("code"), i);
      }
    } else {
      mCardType.put(0, cardLayout.get("normal"));
      mCardType.put(1, cardLayout.get("evidence"));
      mCardType.put(2, cardLayout.get("minimal"));
      mCardType.put(3, cardLayout.get("image_only"));
      mCardType.put(4, cardLayout.get("title_and_subtitle"));
      mCardViewType.put("normal", 0);
      mCardViewType.put("evidence", 1);
      mCardViewType.put("minimal", 2);
      mCardViewType.put("image_only", 3);
      mCardViewType.put("title_and_subtitle", 4);
    }
    mSubtypeRouter.put(
        "news",
        (id, subtype, url, whereToOpen) -> {
          // When initial params exist, that same block is reused, so id_news, subtype and
          // activity_calling are written into the block given to the constructor rather than into
          // a copy.
          CXRDataBlock params1 = new CXRDataBlock();
          if (mBlockInitialParams != null) {
            params1 = mBlockInitialParams;
          }
          params1.set("id_news", id);
          params1.set("subtype", subtype);
          if (!SM.isEmpty(mActivityCalling)) {
            params1.set("activity_calling", mActivityCalling);
          }
          Intent action = new Intent(mActivity, NewsViewActivity.class);
          action.putExtra("params", params1);
          mActivity.startActivity(action);
        });
    mSubtypeRouter.put(
        "url",
        (id, subtype, url, whereToOpen) -> {
          // whereToOpen is the row's external-open flag. When true, the URL goes through
          // Util.urlWithProtocol and opens through ACTION_VIEW outside the app. When false, the
          // news handler shows the item inside the app.
          if (whereToOpen) {
            String correctUrl = Util.urlWithProtocol(url);
            Intent action = new Intent(Intent.ACTION_VIEW, Uri.parse(correctUrl));
            mActivity.startActivity(action);
          } else {
            // Interno
            mSubtypeRouter.get("news")
                .subtypeRoute(id, subtype, url, whereToOpen);
          }
        });
    mSubtypeRouter.put(
        "internal_magazzino",
        (id, subtype, url, whereToOpen) -> {
          Intent action = new Intent(mActivity, WarehouseHomeActivity.class);
          mActivity.startActivity(action);
        });
    mSubtypeRouter.put(
        "internal_ecommerce",
        (id, subtype, url, whereToOpen) -> {
          Intent action = new Intent(mActivity, HomeActivity.class);
          action.putExtra("fragment", "");
          mActivity.startActivity(action);
        });
    mSubtypeRouter.put(
        "internal_request",
        (id, subtype, url, whereToOpen) -> {
          Intent action = new Intent(mActivity, TMStartRequestHomeActivity.class);
          mActivity.startActivity(action);
        });
    mSubtypeRouter.put(
        "internal_attivita",
        (id, subtype, url, whereToOpen) -> {
          Intent action = new Intent(mActivity, TMTaskHomeActivity.class);
          mActivity.startActivity(action);
        });
    // The two company-change actions differ only in the skip_gps_position extra passed to the same
    // screen.
    mSubtypeRouter.put(
       "internal_cambia_azienda_no_gps",
        (id, subtype, url, whereToOpen) -> {
          Intent action = new Intent(mActivity, GenAziendeActivity.class);
          action.putExtra("skip_gps_position", true);
          mActivity.startActivity(action);
        });
    mSubtypeRouter.put(
       "internal_cambia_azienda",
        (id, subtype, url, whereToOpen) -> {
          Intent action = new Intent(mActivity, GenAziendeActivity.class);
          action.putExtra("skip_gps_position", false);
          mActivity.startActivity(action);
        });
  }

  /**
   * A row with no subtype is shown, and so is any row whose subtype is news or url, compared
   * without case. Each internal subtype is shown only when its server function is available. The
   * two company-change subtypes also need their resource flag on and more than one company. Every
   * other subtype is hidden, so a tap never reaches a subtype without a handler.
   */
  private boolean isRowShown(CXRDataBlock row) {
      // The raw row is wrapped in CGNews only so its subtype can be read.
      CGNews notizia = new CGNews();
      notizia.set("news", row);
      if (notizia.getSubtype() != null) {
        if ((notizia
                    .getSubtype()
                    .equalsIgnoreCase("internal_magazzino")
                && IsApplication.getInstance()
                    .getCXR()
                    .isFunctionAvailable("com.britevo.clacgest.movmag.getdefault"))
            || (notizia
                    .getSubtype()
                    .equalsIgnoreCase("internal_ecommerce")
                && IsApplication.getInstance()
                    .getCXR()
                    .isFunctionAvailable(
                        "com.britevo.clacgest.ecommerce.articolo.getdefault"))
            || (notizia
                    .getSubtype()
                    .equalsIgnoreCase("internal_request")
                && IsApplication.getInstance()
                    .getCXR()
                    .isFunctionAvailable("cxr.req.dynamic.detail"))
            || (notizia
                    .getSubtype()
                    .equalsIgnoreCase("internal_attivita")
                && IsApplication.getInstance()
                    .getCXR()
                    .isFunctionAvailable("cxr.tsm.dynamic.detail"))
            || (notizia
                    .getSubtype()
                    .equalsIgnoreCase(
                        "internal_cambia_azienda_no_gps")
                && IsApplication.getInstance()
                    .getCXR()
                    .isFunctionAvailable("cxr.azienda.dynamic.detail")
                && mActivity.getResources().getBoolean(R.bool.company_change_no_gps_enable)
                && mostraMagazziniEcommerce)
            || (notizia
                    .getSubtype()
                    .equalsIgnoreCase("internal_cambia_azienda")
                && IsApplication.getInstance()
                    .getCXR()
                    .isFunctionAvailable("cxr.azienda.dynamic.detail")
                && mActivity.getResources().getBoolean(R.bool.company_change_enable)
                && mostraMagazziniEcommerce)
            || notizia
                .getSubtype()
                .equalsIgnoreCase("news")
            || notizia
                .getSubtype()
                .equalsIgnoreCase("url")) {
          return true;
        }
      } else {
        return true;
      }
      return false;
  }


  @Override
  public int getItemViewType(int position) {
    if (mTableData != null) {
      // Returns the index registered for the row's layout code, and falls back to "normal" when
      // the code is empty. A code absent from mCardViewType also falls back to "normal".
      if (!SM.isEmpty(mTableData.getRow(position).getString("layout"))) {
        Integer type = mCardViewType.get(mTableData.getRow(position).getString("layout"));
        return type != null ? type : mCardViewType.get("normal");
      } else {
        return mCardViewType.get("normal");
      }
    } else {
      return mCardViewType.get("normal");
    }
  }

  @NonNull
  @Override
  public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Every registered layout is inflated on each call, and only the one at viewType is kept.
    // Example: with the default mapping, viewType 3 returns the image_only card and the other four
    // views are dropped.
    SparseArray<View> mCards = new SparseArray<>();

    for (int i = 0; i < mCardType.size(); i++) {
      View mCardi =
          LayoutInflater.from(parent.getContext()).inflate(mCardType.get(i), parent, false);
      mCards.append(i, mCardi);
    }

    View mCard;
    if (mTableData != null) {
      mCard = mCards.get(viewType);
    } else {
      mCard = mCards.get(mCardViewType.get("normal"));
    }
    return new MyViewHolder(mCard);
  }

  @Override
  public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

    // The tags set here are the only data the click listener reads, so they are rewritten on every
    // bind to replace values left by the row a recycled view showed before.
    if (mTableData != null) {
      CGNews info = new CGNews();
      info.set("news", mTableData.getRow(position));
      String newsId = info.getId();
      holder.mitemView.setTag(R.string.id, info.getId());
      holder.mitemView.setTag(R.string.url, info.getUrl());
      holder.mitemView.setTag(R.string.fl_url_external_open, info.getFlUrlExternalOpen());
      // A null subtype is stored as news, matching isRowShown, which shows such rows, so tapping
      // one opens the news detail.
      if (info.getSubtype() != null) {
        holder.mitemView.setTag(R.string.subtype, info.getSubtype());
      } else {
        holder.mitemView.setTag(R.string.subtype, "news");
      }

      if (holder.mTextTitle != null) {
        holder.mTextTitle.setText(info.getTitle());
      }


      // Testo autore + Data pubblicazione
      String notTimestamp = "";
      // The date is formatted only when the row has a timestamp and its show-date flag is set. A
      // ParseException leaves it as an empty string, and binding continues.
      if (!SM.isEmpty(info.getTimestampNotizia()) && info.getShowDateInList()) {
        try {
          notTimestamp =
              DM.convertToTimestampString(info.getTimestampNotizia(), "dd-MM-yyyy HH:mm");

        } catch (ParseException e) {
          e.printStackTrace();
        }
      }

      if (holder.mTextAuthor != null) {
        if (!SM.isEmpty(info.getPostedBy()) && info.getShowAuthorInList()) {
          // Produces "author - dd-MM-yyyy HH:mm". When the date is hidden or fails to parse, the
          // text ends in " - ".
          String author = info.getPostedBy() + " - " + notTimestamp;
          holder.mTextAuthor.setText(author);
        } else {
          holder.mTextAuthor.setText(notTimestamp);
        }
      }

      // The subtitle is cleared rather than skipped when absent, so a recycled card never keeps
      // the previous row's subtitle.
      if (holder.mTextSubTitle != null && !SM.isEmpty(info.getSubtitle())) {
        holder.mTextSubTitle.setText(info.getSubtitle());
      } else if (holder.mTextSubTitle != null) {
        holder.mTextSubTitle.setText("");
      }

      if (holder.mTextViewDistance != null
          && mActivity != null
          && mActivity.getResources() != null
          && mActivity.getResources().getConfiguration() != null) {
        // The distance text uses the current configuration locale and is shown with a " Km"
        // suffix, or cleared when none is returned.
        String dist = info.getGpsDistanceString(mActivity.getResources().getConfiguration().locale);
        if (!SM.isEmpty(dist)) {
          holder.mTextViewDistance.setText(String.format("%s Km", dist));
        } else {
          holder.mTextViewDistance.setText("");
        }
      }

      // Caricamento immagine news
      if (holder.mImageView != null) {
        // The id tag is set before any load starts, so the fetch callback can check whether this
        // view still shows the same news.
        holder.mImageView.setTag(R.string.id, newsId);
        // Image sources are tried in order. First, the row's image URL is loaded through Picasso
        // and scaled down to fit 2048x1600, never up. Next, when the server image function is
        // available, the cache is checked, then a thumbnail is fetched if has_image_thumb is true,
        // else a placeholder is used. Otherwise, the placeholder is shown.
        if (!SM.isEmpty(info.getImageUrl())) {
          holder.mImageView.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.fade_in));
          Picasso.get().load(info.getImageUrl()).resize(2048, 1600).onlyScaleDown().into(holder.mImageView);
        } else if (IsApplication.getInstance().getCXR().isFunctionAvailable("cxr.follownews.getimage")) {
          Log.i(
              "**********************",
              "carico immagine news id: " + newsId);
          Log.i(
              "**********************",
              "immagine in array? " + ((mArrayImages.get(newsId) != null) ? "si" : "no"));
          Log.i(
              "**********************",
              "has_image_thumb? "
                  + ((SM.isEmpty(mTableData.getRow(position).getString("has_image_thumb"))
                          || !mTableData
                              .getRow(position)
                              .getBoolean("has_image_thumb"))
                      ? "no"
                      : "si"));
          // The cache can hold a placeholder stored earlier, so a row that once got the
          // placeholder keeps it on later binds without another check.
          if (mArrayImages.get(newsId) != null) {
            holder.mImageView.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.fade_in));
            holder.mImageView.setImageDrawable(mArrayImages.get(newsId));
          } else if (!SM.isEmpty(mTableData.getRow(position).getString("has_image_thumb"))
                  && mTableData.getRow(position).getBoolean("has_image_thumb")) {
            // Asks for the THUMB image of this id, and the result comes back through
            // mAsyncTaskResults. THREAD_POOL_EXECUTOR lets several thumbnails load in parallel
            // instead of one at a time on AsyncTask's default serial executor.
            CXRRequest req= new CXRRequest();
            req.set("id", newsId);
            req.set("image_type", "THUMB");
            new ImageNews(
                    mActivity, req, holder.mImageView, mAsyncTaskResults)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
          } else {
            // Caricamento Logo ISPLUS
            holder.mImageView.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.fade_in));
            if (mActivity != null) {
              holder.mImageView.setImageDrawable(
                  AppCompatResources.getDrawable(
                      mActivity, R.drawable.isplus_placeholder_news));
              // Caching the placeholder makes later binds of this id take the cache branch and
              // skip the fetch decision.
              mArrayImages.put(
                  newsId,
                  AppCompatResources.getDrawable(
                      mActivity, R.drawable.isplus_placeholder_news));
            }
          }
        } else {
          // Caricamento Logo ISPLUS
          holder.mImageView.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.fade_in));
          if (mActivity != null) {
            holder.mImageView.setImageDrawable(
                    AppCompatResources.getDrawable(
                            mActivity, R.drawable.isplus_placeholder_news));
            mArrayImages.put(
                    newsId,
                    AppCompatResources.getDrawable(
                            mActivity, R.drawable.isplus_placeholder_news));
          }
        }

      }
    }
  }



  @Override
  public int getItemCount() {
    // Returns 0 when there is no table, so RecyclerView then requests no views.
    return mTableData == null ? 0 : mTableData.getNumRows();
  }

  public void addRowsFromTableData(CXRDataTable news) {
    // A null table is ignored. Otherwise the new rows are appended after the existing ones,
    // with the same subtype filtering the constructor applies, so callers announce
    // getItemCount() growth rather than the rows received.
    if (news != null) {
      if (mTableData == null) {
        mTableData = news;
      } else {
        for (int i = 0; i < news.getNumRows(); i++) {
          CXRDataBlock tmp = news.getRow(i);
          if (isRowShown(tmp)) {
            mTableData.addRowUntouched(tmp);
          }
        }
      }
    }
  }

  /**
   * Receives the id, the subtype as stored in the tag (original case), the url and the
   * external-open flag of the tapped card.
   */
  interface SubtypeHandler {
    void subtypeRoute(String id, String subtype, String url, boolean whereToOpen);
  }

  class MyViewHolder extends RecyclerView.ViewHolder {
    View mitemView;
    TextView mTextTitle;
    TextView mTextSubTitle;
    TextView mTextAuthor;
    TextView mTextViewDistance;
    ImageView mImageView;

    /**
     * Lookups return null for views a layout does not contain, such as a missing image in a
     * text-only card, which is why onBindViewHolder checks each one before use.
     */
    public MyViewHolder(final View itemView) {
      super(itemView);
      mitemView = itemView;
      mImageView = itemView.findViewById(R.id.news_image);
      mTextTitle = itemView.findViewById(R.id.news_title);
      mTextAuthor = itemView.findViewById(R.id.news_author);
      mTextViewDistance = itemView.findViewById(R.id.news_distance);
      mTextSubTitle = itemView.findViewById(R.id.news_subtitle);

      itemView.setOnClickListener(
          v -> {
            // Values are read from tags at click time, so they always belong to whichever row this
            // recycled view is bound to at that moment.
            String id = itemView.getTag(R.string.id).toString();
            String url = itemView.getTag(R.string.url).toString();
            boolean whereToOpen = (boolean) itemView.getTag(R.string.fl_url_external_open);
            String subtype = itemView.getTag(R.string.subtype).toString();
            // The subtype was set at bind time and is one the constructor kept, so a handler is
            // registered for its lower-case form.
            mSubtypeRouter.get(subtype.toLowerCase(Locale.ROOT))
                .subtypeRoute(id, subtype, url, whereToOpen);
          });
    }
  }
}
