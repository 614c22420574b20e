/*
 * Prepares a card that shows either a web address or an HTML fragment in a WebView. For each
 * tapped link it decides whether the link loads inside the view, opens in an outside app or is
 * ignored. The constructor reads the inherited mSectionData once: the value, whether it is HTML, a
 * base url (the value itself when it is an address), a policy for local links, a policy for remote
 * links and the local domains joined with '|'. An external-open style flag forces both policies to
 * ALLOW_IN_EXTERNAL_BROWSER. Data binding passes these fields to the static loadData adapter. The
 * adapter configures the WebView and installs a client whose shouldOverrideUrlLoading classifies
 * each url with isLocalLink and startsWithDomain and applies the matching policy. Finally it loads
 * the HTML or the address.
 */
package it.isplus.isplus.displayobjs.elements.urlitem;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Spanned;
import android.util.Base64;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;
import it.isplus.isplus.utility.MyWebClient;
import it.isplus.isplus.utility.Util;
import it.isplus.isplus.utility.WebViewJSInterface;

public class UrlItemViewModel extends DisplayObjsItemViewModel {

    private static final String TAG = UrlItemViewModel.class.getName();

    // *************************
    // *** GLOBAL CONSTANTS
    // *************************

    private static final String APP_NAME_FOR_JS = "app";    // Web Api for javascript features

    /**
     * Policies are compared case-insensitively, so "allow" acts like "ALLOW". Any other value,
     * including null, falls through to the default external open in the link handler.
     */
    private static final String ALLOW = "ALLOW";            // Policy per i link
    private static final String DENY = "DENY";              //  "
    private static final String ALLOW_IN_EXTERNAL_BROWSER = "ALLOW_IN_EXTERNAL_BROWSER"; //  "


    // *************************
    // *** BINDABLE BINDINGS
    // *************************

    private final ObservableField<String> mTitle;               // Card title (shows name varName)
    private final ObservableField<Spanned> mText;               // Element text
    private final ObservableField<String> mValue;               // Url o html da caricare
    /**
     * Null for HTML values or an empty value; otherwise the address itself. isLocalLink uses it as
     * the local prefix when no local domains are listed.
     */
    private final ObservableField<String> mUrlBase;                // Base url per webview

    private final ObservableField<String> mUrlLinkLocalDomainsPolicy;       // Policy per i link dei domini locali
    private final ObservableField<String> mUrlLinkRemoteDomainsPolicy;         // Policy per i link dei domini remoti
    private final ObservableField<String> mUrlLinkLocalDomainsArray;          // Domini locali separati da pipe
    /**
     * The constructor treats a null value here as not HTML.
     */
    private final ObservableField<Boolean> mValueIsHtml;
    // *************************
    // *** CONSTRUCTOR
    // *************************

    UrlItemViewModel(Context aContext, DisplayObjsVMCallback aDisplayObjsVMCallback, CGSectionData aSectionData) {
        super(aContext, aDisplayObjsVMCallback, aSectionData);
        mTitle = new ObservableField<>();
        mText = new ObservableField<>();
        mValue = new ObservableField<>();
        mUrlLinkLocalDomainsPolicy = new ObservableField<>();
        mUrlLinkRemoteDomainsPolicy = new ObservableField<>();
        mUrlLinkLocalDomainsArray = new ObservableField<>();
        mValueIsHtml = new ObservableField<>();
        mUrlBase = new ObservableField<>();

        // Imposto valori del viewmodel
        if(mSectionData != null) {
            // A null section leaves every field null. Any exception, for example null field props
            // or a value object that is not a String, stops setup at that step and is only
            // printed. Earlier fields keep their values and later ones stay null.
            try {
                mValueIsHtml.set(mSectionData.getFieldProps().getValueIsHtml());

                // Imposto titolo
                if(!SM.isEmpty(mSectionData.getFieldTitle())) {
                    mTitle.set(mSectionData.getFieldTitle());
                }
                else {
                    mTitle.set(null);
                }

                // Impostiamo se dobbiamo aprire il link in tutti i domini come federa in esterno
                if (mSectionData.getFieldStyleProps() != null && mSectionData.getFieldStyleProps().getFlLinkExternalOpen()) {
                    // Both policies become ALLOW_IN_EXTERNAL_BROWSER and the domain list stays
                    // null, so loadData installs no link client at all.
                    mUrlLinkLocalDomainsPolicy.set(ALLOW_IN_EXTERNAL_BROWSER);
                    mUrlLinkRemoteDomainsPolicy.set(ALLOW_IN_EXTERNAL_BROWSER);
                }
                else {
                    // Impostiamo le policy
                    mUrlLinkLocalDomainsPolicy.set(mSectionData.getFieldProps().getUrlLinkLocalDomainsPolicy());
                    mUrlLinkRemoteDomainsPolicy.set(mSectionData.getFieldProps().getUrlLinkRemoteDomainsPolicy());

                    // Costruiamo l'array dei domini di tipo stringa separati da pipe
                    CXRDataTable domains = mSectionData.getFieldProps().getUrlLinkLocalDomainsArray();
                    // Starts empty, so a missing table still stores an empty string, which
                    // isLocalLink treats as no local domains.
                    String domainsParam = "";

                    if(domains != null) {
                        // Rows with a null block or an empty domain are skipped, and each kept
                        // domain is followed by '|'.
                        for(int i = 0; i < domains.getNumRows(); i++) {
                            CXRDataBlock dtb = domains.getRow(i);
                            if(dtb != null && !SM.isEmpty(dtb.getString("domain"))) {
                                domainsParam += (dtb.getString("domain") + "|");
                            }
                        }

                        if(!SM.isEmpty(domainsParam)) {
                            // Drops the trailing pipe. Rows "site", "" and "other" give
                            // "site|other|" and then "site|other".
                            domainsParam = domainsParam.substring(0, domainsParam.length() - 1);
                        }
                    }

                    // Impostiamo la stringa con i valori dei domini
                    mUrlLinkLocalDomainsArray.set(domainsParam);
                }

                // Imposto text
                if (!SM.isEmpty(((String) mSectionData.getValueObject()))) {
                    String valueText = (String) mSectionData.getValueObject();

                    mValue.set(valueText);
                    // A null HTML flag counts as false, so the value serves as both the content
                    // and the base url.
                    if(mValueIsHtml.get() != null && mValueIsHtml.get()) {
                        mUrlBase.set(null);
                    }
                    else {
                        mUrlBase.set(mValue.get());
                    }


                }
                else {
                    // With no value both fields are null, and loadData then does nothing.
                    mUrlBase.set(null);
                    mValue.set(null);
                }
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
    public ObservableField<String> getValue() {
        return mValue;
    }

    @Bindable
    public ObservableField<String> getUrlBase() {
        return mUrlBase;
    }

    @Bindable
    public ObservableField<String> getUrlLinkLocalDomainsPolicy() {
        return mUrlLinkLocalDomainsPolicy;
    }

    @Bindable
    public ObservableField<String> getUrlLinkRemoteDomainsPolicy() {
        return mUrlLinkRemoteDomainsPolicy;
    }

    @Bindable
    public ObservableField<String> getUrlLinkLocalDomainsArray() {
        return mUrlLinkLocalDomainsArray;
    }

    @Bindable
    public ObservableField<Boolean> getValueIsHtml() {
        return mValueIsHtml;
    }
    // *************************
    // *** BIND
    // *************************

    @BindingAdapter({"app:value", "app:urlBase", "app:urlLocalDomainsPolicy", "app:urlRemoteDomainsPolicy", "app:urlLocalDomainsArray", "app:valueIsHtml"})
    public static void loadData(final WebView webView, final String value, final String urlBase, final String urlLocalDomainsPolicy, final String urlRemoteDomainsPolicy, final String urlLocalDomainsArray, boolean valueIsHtml) {
        // Data binding calls this with the six bound values. It does nothing when the view is null
        // or the value is empty, so a recycled WebView keeps its previous content and client.
        if (webView != null && !SM.isEmpty(value)) {
            // The chrome client and the link handlers both cast the WebView's context to Activity,
            // so the view must sit in an Activity context.
            webView.setWebChromeClient(new MyWebClient((Activity) webView.getContext()));

            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setGeolocationEnabled(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);

            // Api for javascript features
            WebViewJSInterface wvjsi = new WebViewJSInterface((Activity) webView.getContext());
            wvjsi.setWebView(webView);
            webView.addJavascriptInterface(wvjsi, APP_NAME_FOR_JS);

            // A client is installed unless both policies are ALLOW_IN_EXTERNAL_BROWSER. In that
            // case link taps are left to the WebView's current client or its default handling.
            if(!ALLOW_IN_EXTERNAL_BROWSER.equalsIgnoreCase(urlLocalDomainsPolicy) || !ALLOW_IN_EXTERNAL_BROWSER.equalsIgnoreCase(urlRemoteDomainsPolicy)) {
                // API 21 and later use the WebResourceRequest overload and older releases the
                // String one, with the same decisions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                            String url = Util.urlWithProtocol(request.getUrl().toString());

                            // Condizioni sui domini locali
                            boolean local = isLocalLink(url, urlBase, urlLocalDomainsArray);

                            // Both policies at DENY block every link, whatever its domain.
                            // Otherwise the local or the remote policy decides. True means the
                            // view must not load the url and false means it loads it. For example,
                            // with local ALLOW and remote ALLOW_IN_EXTERNAL_BROWSER, a link under
                            // the base url loads in the view and any other link opens an outside
                            // app.
                            if (DENY.equalsIgnoreCase(urlLocalDomainsPolicy) && DENY.equalsIgnoreCase(urlRemoteDomainsPolicy)) {
                                // Rimani sempre nella webview ma non caricare questo link
                                return true;
                            }
                            if (local) {
                                if (DENY.equalsIgnoreCase(urlLocalDomainsPolicy)) {
                                    // Non caricare questo link
                                    return true;
                                }
                                else if (ALLOW.equalsIgnoreCase(urlLocalDomainsPolicy)) {
                                    // Carica il link all'interno della webview
                                    return false;
                                }
                                else if (ALLOW_IN_EXTERNAL_BROWSER.equalsIgnoreCase(urlLocalDomainsPolicy)) {
                                    // Carica link in external browser
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    ((Activity) webView.getContext()).startActivity(intent);
                                    return true;
                                }
                            }
                            else {
                                if (DENY.equalsIgnoreCase(urlRemoteDomainsPolicy)) {
                                    // Non caricare questo link
                                    return true;
                                }
                                else if (ALLOW.equalsIgnoreCase(urlRemoteDomainsPolicy)) {
                                    // Carica il link all'interno della webview
                                    return false;
                                }
                                else if (ALLOW_IN_EXTERNAL_BROWSER.equalsIgnoreCase(urlRemoteDomainsPolicy)) {
                                    // Carica link in external browser
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    ((Activity) webView.getContext()).startActivity(intent);
                                    return true;
                                }
                            }

                            // Default comportamento, Carica link in external browser
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            // Reached when the matching policy is null or is none of the three
                            // constants. The link goes to an outside app and is never loaded in
                            // the view.
                            try {
                                ((Activity) webView.getContext()).startActivity(intent);
                            }
                            catch (ActivityNotFoundException e) {
                                // When no app on the device can open the url, the error is only
                                // printed and the tap is still reported as handled.
                                e.printStackTrace();
                            }
                            return true;
                        }
                    });
                }
                else {
                    // This client takes the url as a String for releases before API 21 and makes
                    // the same decisions as the one above.
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String request) {
                            String url = Util.urlWithProtocol(request);

                            // Condizioni sui domini locali
                            boolean local = isLocalLink(url, urlBase, urlLocalDomainsArray);

                            if (DENY.equalsIgnoreCase(urlLocalDomainsPolicy) && DENY.equalsIgnoreCase(urlRemoteDomainsPolicy)) {
                                // Rimani sempre nella webview ma non caricare questo link
                                return true;
                            }
                            if (local) {
                                if (DENY.equalsIgnoreCase(urlLocalDomainsPolicy)) {
                                    // Non caricare questo link
                                    return true;
                                }
                                else if (ALLOW.equalsIgnoreCase(urlLocalDomainsPolicy)) {
                                    // Carica il link all'interno della webview
                                    return false;
                                }
                                else if (ALLOW_IN_EXTERNAL_BROWSER.equalsIgnoreCase(urlLocalDomainsPolicy)) {
                                    // Carica link in external browser
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    ((Activity) webView.getContext()).startActivity(intent);
                                    return true;
                                }
                            }
                            else {
                                if (DENY.equalsIgnoreCase(urlRemoteDomainsPolicy)) {
                                    // Non caricare questo link
                                    return true;
                                }
                                else if (ALLOW.equalsIgnoreCase(urlRemoteDomainsPolicy)) {
                                    // Carica il link all'interno della webview
                                    return false;
                                }
                                else if (ALLOW_IN_EXTERNAL_BROWSER.equalsIgnoreCase(urlRemoteDomainsPolicy)) {
                                    // Carica link in external browser
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    ((Activity) webView.getContext()).startActivity(intent);
                                    return true;
                                }
                            }

                            // Default comportamento, Carica link in external browser
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            ((Activity) webView.getContext()).startActivity(intent);
                            return true;
                        }
                    });
                }
            }

            // HTML is sent as base64 of its default-charset bytes (UTF-8 on Android), so the
            // WebView decodes it instead of reading URL escapes. Addresses go through
            // Util.urlWithProtocol before loadUrl.
            if(valueIsHtml) {
                byte[] data = value.getBytes();
                String base64 = Base64.encodeToString(data, Base64.NO_PADDING);

                webView.loadData(base64, "text/html; charset=utf-8", "base64");
            }
            else {
                webView.loadUrl(Util.urlWithProtocol(value, true));
            }
        }
    }

    // Gestisce il tap sulle url
    private static boolean openUrl(WebView view, String url, String urlBase, String urlLocalDomainsPolicy, String urlRemoteDomainsPolicy, String urlLocalDomainsArray) {
        boolean local = UrlItemViewModel.isLocalLink(url, urlBase, urlLocalDomainsArray);

        if (DENY.equalsIgnoreCase(urlLocalDomainsPolicy) && DENY.equalsIgnoreCase(urlRemoteDomainsPolicy)) {
            // Rimani sempre nella webview ma non caricare questo link
            return true;
        }
        if (local) {
            if (DENY.equalsIgnoreCase(urlLocalDomainsPolicy)) {
                // Non caricare questo link
                return true;
            }
            else if (ALLOW.equalsIgnoreCase(urlLocalDomainsPolicy)) {
                // Carica il link all'interno della webview
                return false;
            }
            else if (ALLOW_IN_EXTERNAL_BROWSER.equalsIgnoreCase(urlLocalDomainsPolicy)) {
                return false;
            }
        }
        else {
            if (DENY.equalsIgnoreCase(urlRemoteDomainsPolicy)) {
                // Non caricare questo link
                return true;
            }
            else if (ALLOW.equalsIgnoreCase(urlRemoteDomainsPolicy)) {
                // Carica il link all'interno della webview
                return false;
            }
            else if (ALLOW_IN_EXTERNAL_BROWSER.equalsIgnoreCase(urlRemoteDomainsPolicy)) {
                return false;
            }
        }

        // Default comportamento, Carica link in external browser
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        ((Activity) view.getContext()).startActivity(intent);
        return true;
    }

    /**
     * An empty url counts as local. With no listed domains, the url, raw or with its protocol
     * removed, must start with urlBase at a boundary, and an empty urlBase makes every non-empty
     * url remote. With listed domains, each domain is tried raw against the raw url and stripped
     * against the stripped url, and the first boundary match wins.
     */
    private static boolean isLocalLink(String url, String urlBase, String urlLocalDomainsArray) {
        if(SM.isEmpty(url))
            return true;

        String urlWithoutProtocol = url;
        // replace removes every occurrence, not only a leading one, before the stripped form is
        // compared.
        urlWithoutProtocol = urlWithoutProtocol.replace("https://", "");
        urlWithoutProtocol = urlWithoutProtocol.replace("http://", "");

        if(SM.isEmpty(urlLocalDomainsArray)) {
            // Nessun dominio locale: confronto con la url base
            if(!SM.isEmpty(urlBase) && startsWithDomain(url, urlBase)) {
                return true;
            }
            else if(!SM.isEmpty(urlBase) && startsWithDomain(urlWithoutProtocol, urlBase)) {
                return true;
            }
        }
        else {
            // Se ci sono domini locali verifichiamo sulla url senza protocollo
            String[] domainsArray = urlLocalDomainsArray.split("\\|", -1);
            // The split keeps empty entries (limit -1). An empty entry matches only a url that
            // starts with '/', ':', '?' or '#'.
            for(String domainRaw : domainsArray) {
                String domainWithoutProtocol = domainRaw;

                domainWithoutProtocol = domainWithoutProtocol.replace("https://", "");
                domainWithoutProtocol = domainWithoutProtocol.replace("http://", "");

                if(startsWithDomain(url, domainRaw)) {
                    return true;
                }
                if(startsWithDomain(urlWithoutProtocol, domainWithoutProtocol)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Verifica che il prefisso termini su un confine di dominio o percorso
    private static boolean startsWithDomain(String url, String prefix) {
        // The prefix test is case-sensitive. With prefix "site", the strings "site", "site/page",
        // "site:8080" and "site?q" match and "sitemap" fails on 'm'. A prefix ending in '/'
        // matches any continuation.
        if(!url.startsWith(prefix)) {
            return false;
        }
        if(url.length() == prefix.length() || prefix.endsWith("/")) {
            return true;
        }
        char next = url.charAt(prefix.length());
        return next == '/' || next == ':' || next == '?' || next == '#';
    }
}
