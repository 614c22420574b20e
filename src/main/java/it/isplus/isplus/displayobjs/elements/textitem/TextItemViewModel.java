/*
 * Turns one section's field data into bindable values for a text card: a title with default header
 * size and left alignment, the body as markup for a WebView or as a styled Spanned for a text
 * view, and the external-link and selectable flags. The constructor reads everything once from the
 * inherited mSectionData and never changes the fields afterwards. Data binding calls the static
 * loadData adapter with the html and openExternal values. The adapter enables JavaScript and
 * storage and exposes a WebViewJSInterface under the name "app". Unless openExternal is set, it
 * installs a client that keeps http and https links inside the WebView and hands every other link
 * to an outside app. It then loads the markup.
 */
package it.isplus.isplus.displayobjs.elements.textitem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;
import it.isplus.isplus.utility.Util;
import it.isplus.isplus.utility.WebViewJSInterface;

public class TextItemViewModel extends DisplayObjsItemViewModel {

    private static final String TAG = TextItemViewModel.class.getName();

    // *************************
    // *** GLOBAL CONSTANTS
    // *************************

    private static final String APP_NAME_FOR_JS = "app";    // Web Api for javascript features


    // *************************
    // *** BINDABLE BINDINGS
    // *************************

    private final ObservableField<String> mTitle;               // Card title (shows name varName)
    /**
     * After construction at most one of mText and mHtml is non-null. Empty text leaves both null,
     * text flagged as HTML fills only mHtml, and any other text fills only mText.
     */
    private final ObservableField<Spanned> mText;               // Element text
    private final ObservableField<String> mHtml;                // Element text in html
    private final ObservableField<Boolean> mOpenExternal;       // Apre come federa in esterno
    /**
     * False whenever the section has no style props.
     */
    private final ObservableField<Boolean> mSelectable;         // Valore autorizzazione alla select del campo
    private final ObservableField<Integer> mTitlealign;         // Allineamento del titolo
    private final ObservableField<Float> mTitlesize;            // Size text title


    TextItemViewModel(Context aContext, DisplayObjsVMCallback aDisplayObjsVMCallback, CGSectionData aSectionData) {
        super(aContext, aDisplayObjsVMCallback, aSectionData);
        mTitle = new ObservableField<>();
        mText = new ObservableField<>();
        mHtml = new ObservableField<>();
        mSelectable = new ObservableField<>();
        mTitlesize = new ObservableField<>();
        mTitlealign = new ObservableField<>();
        mOpenExternal = new ObservableField<>();

        // Imposto valori del viewmodel
        if(mSectionData != null) {
            // A null section leaves every field null. Any exception, such as a value object that
            // is not a String, stops setup at that step and is only printed. Fields set before it
            // keep their values and the later ones stay null.
            try {
                // Imposto titolo
                if(!SM.isEmpty(mSectionData.getFieldTitle())) {
                    mTitle.set(mSectionData.getFieldTitle());

                    // Impostiamo il font-size e l'allineamento di default del titolo
                    mTitlesize.set(getDimensionFromStyle("header"));
                    // Size and alignment come from the inherited style helpers, using the "header"
                    // and "left" keys.
                    mTitlealign.set(getTextAlignFromStyle("left"));
                }
                else {
                    // With no title, the size and alignment fields stay null as well.
                    mTitle.set(null);
                }

                // Impostiamo se dobbiamo aprire il link come federa in esterna
                if (mSectionData.getFieldStyleProps() != null && mSectionData.getFieldStyleProps().getFlLinkExternalOpen()) {
                    mOpenExternal.set(mSectionData.getFieldStyleProps().getFlLinkExternalOpen());
                }
                else {
                    mOpenExternal.set(false);
                }

                // Imposto text
                if (!SM.isEmpty(((String) mSectionData.getValueObject()))) {
                    // Newlines become <br> because both Html.fromHtml and WebView rendering treat
                    // a bare newline as whitespace. For example "a\nb" becomes "a<br>b" and shows
                    // on two lines.
                    String valueText = ((String) mSectionData.getValueObject()).replace("\n", "<br>");

                    // The HTML flag sends the markup, changed only by the <br> step, straight to
                    // the WebView and skips Html.fromHtml.
                    if(mSectionData.getFieldStyleProps() != null && mSectionData.getFieldStyleProps().getTextInHtml()) {
                        mHtml.set(valueText);
                        mText.set(null);
                    }
                    else {
                        // From API 24 the overload with flags is used; older releases only have
                        // the single-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            mText.set(Html.fromHtml(valueText, Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_MODE_LEGACY));
                        }
                        else{
                            mText.set(Html.fromHtml(valueText));
                        }
                        mHtml.set(null);
                    }
                }
                else {
                    mText.set(null);
                }

                // Impostiamo la select del layout
                mSelectable.set(mSectionData.getFieldStyleProps() != null && mSectionData.getFieldStyleProps().getTextSelectable());
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    // *************************
    // *** Bindables
    // *************************

    @Bindable
    public ObservableField<String> getTitle() {
        return mTitle;
    }

    @Bindable
    public ObservableField<Spanned> getText() {
        return mText;
    }

    @Bindable
    public ObservableField<String> getHtml() {
        return mHtml;
    }

    @Bindable
    public ObservableField<Boolean> getOpenExternal() {
        return mOpenExternal;
    }

    @Bindable
    public ObservableField<Boolean> getSelectable() {
        return mSelectable;
    }

    @Bindable
    public ObservableField<Integer> getTitlealign() {
        return mTitlealign;
    }

    @Bindable
    public ObservableField<Float> getTitlesize() {
        return mTitlesize;
    }


    // *************************
    // *** BIND
    // *************************

    @BindingAdapter({"app:textHtml", "app:openExternal"})
    public static void loadData(WebView webView, String textHtml, boolean openExternal) {
        // Empty or null html leaves the WebView untouched, so a recycled view keeps its previous
        // page and client.
        if (!SM.isEmpty(textHtml)) {
            // getBytes uses the platform default charset, which is UTF-8 on Android and matches
            // the declared mime charset. Passing "base64" as the encoding makes the WebView decode
            // the data instead of reading it as URL-encoded text.
            byte[] data = textHtml.getBytes();
            String base64 = Base64.encodeToString(data, Base64.NO_PADDING);

            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setGeolocationEnabled(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);

            // Api for javascript features
            WebViewJSInterface wvjsi = new WebViewJSInterface((Activity) webView.getContext());
            // The WebView's context is cast to Activity, so the view must live in an Activity
            // context.
            wvjsi.setWebView(webView);
            webView.addJavascriptInterface(wvjsi, APP_NAME_FOR_JS);

            // When openExternal is true, no client is installed here, and link taps go to whatever
            // client the WebView already has or to its default handling.
            if (!openExternal) {
                // API 21 and later get the WebResourceRequest overload and older releases the
                // String one. Both apply the same rule.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                String url = Util.urlWithProtocol(request.getUrl().toString());

                                // Se il contenuto ha una url dell'applicazione lasciare comportamento di default
                                if (URLUtil.isNetworkUrl(url)) {
                                    // Removing "app" before a network page loads keeps that page
                                    // away from the JavaScript bridge. Returning false lets the
                                    // WebView load the url itself.
                                    view.removeJavascriptInterface(APP_NAME_FOR_JS);
                                    return false;
                                }
                                else {
                                    // Apri altre url con l'external browser del device
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    ((Activity) webView.getContext()).startActivity(intent);
                                    // Returning true marks the tap as handled, so a non-network
                                    // url, for example a mailto or tel scheme, is never loaded
                                    // inside the view.
                                    return true;
                                }
                            }
                            return true;
                        }
                    });
                }
                else {
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String request) {
                            String url = Util.urlWithProtocol(request);

                            // Se il contenuto ha una url dell'applicazione lasciare comportamento di default
                            if (URLUtil.isNetworkUrl(url)) {
                                view.removeJavascriptInterface(APP_NAME_FOR_JS);
                                return false;
                            }
                            else {
                                // Apri altre url con l'external browser del device
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                ((Activity) webView.getContext()).startActivity(intent);
                                return true;
                            }
                        }
                    });
                }
            }

            webView.loadData(base64, "text/html; charset=utf-8", "base64");
        }
    }
}
