/*
 * Holds one int constant per bindable name, numbered 0 through 228 with no gaps, and each name
 * appears once. The numbers follow the ASCII order of the names and carry no meaning of their own,
 * so code should refer to a name through its field. Adding or removing a name renumbers every
 * constant that sorts after it. These are compile-time constants, so their values are copied into
 * each class that reads them, and a class compiled against an older numbering keeps the old
 * numbers until it is recompiled.
 */
package it.isplus.isplus;

/**
 * The class is not final and has the implicit public constructor, but nothing here needs an
 * instance because every member is static.
 */
public class BR {
  /**
   * The leading underscore sorts before every lowercase letter in ASCII, which is why this name
   * takes the first value, 0.
   */
  public static final int _all = 0;

  /**
   * From here the numbers rise by one per name in sorted order: action 1, activity 2, align 3. A
   * new name such as "address" would sort between activity and align, pushing align and everything
   * after it up by one.
   */
  public static final int action = 1;

  public static final int activity = 2;

  public static final int align = 3;

  public static final int articleAttachments = 4;

  public static final int articleUrls = 5;

  public static final int attachmentsOpened = 6;

  public static final int attivita = 7;

  public static final int attributeDistintiviOpened = 8;

  public static final int attributeListener = 9;

  public static final int attributes = 10;

  public static final int attributesOpened = 11;

  public static final int attributiDistintivi = 12;

  public static final int author = 13;

  public static final int brand = 14;

  public static final int button = 15;

  public static final int buttonBackground = 16;

  public static final int buttonList = 17;

  public static final int buttonModule = 18;

  public static final int buttonStream = 19;

  public static final int canBuy = 20;

  public static final int canDeleteImage = 21;

  public static final int cap = 22;

  public static final int categories = 23;

  public static final int changePasswordViewModel = 24;

  public static final int chartData = 25;

  public static final int charts = 26;

  /**
   * The order compares character codes and is not case-insensitive: checkDrawableIcon 27 and
   * checkMsg 28 come before checked 29 because uppercase 'D' and 'M' sort before lowercase 'e'.
   */
  public static final int checkDrawableIcon = 27;

  public static final int checkMsg = 28;

  public static final int checked = 29;

  public static final int checkedRememberUser = 30;

  public static final int children = 31;

  public static final int chipViewModel = 32;

  public static final int codice = 33;

  public static final int color = 34;

  public static final int commento = 35;

  public static final int completed = 36;

  public static final int component = 37;

  public static final int comune = 38;

  public static final int comuneprovincia = 39;

  public static final int context = 40;

  public static final int count = 41;

  public static final int date = 42;

  public static final int dateVisible = 43;

  public static final int descr = 44;

  public static final int description = 45;

  public static final int descriptionOpened = 46;

  public static final int descrizione = 47;

  public static final int descrizioneEcommerceConsegna = 48;

  public static final int descrizioneEcommerceRitiro = 49;

  public static final int dettaglio = 50;

  public static final int dettaglioHtml = 51;

  public static final int drawable = 52;

  public static final int drawableEnd = 53;

  public static final int drawableLeft = 54;

  public static final int durata = 55;

  public static final int email = 56;

  public static final int enableDescr = 57;

  public static final int enabled = 58;

  public static final int enabledField = 59;

  public static final int errorEmail = 60;

  public static final int errorField = 61;

  public static final int errorName = 62;

  /**
   * errorPassword 63, errorPassword1 64 and errorPassword2 65 are three distinct ids; the names
   * with digit suffixes follow the bare name because a shorter prefix sorts first.
   */
  public static final int errorPassword = 63;

  public static final int errorPassword1 = 64;

  public static final int errorPassword2 = 65;

  public static final int errorSurname = 66;

  public static final int file = 67;

  public static final int fileLoaded = 68;

  public static final int filenameLoaded = 69;

  public static final int files = 70;

  public static final int filesizeLoaded = 71;

  public static final int filter = 72;

  public static final int filtersViewModel = 73;

  public static final int finishLoad = 74;

  public static final int flag = 75;

  public static final int flagTipo = 76;

  public static final int follow = 77;

  public static final int fragment = 78;

  public static final int giacenza = 79;

  public static final int goneButtonAddToCart = 80;

  public static final int gpsLatitudine = 81;

  public static final int gpsLongitudine = 82;

  public static final int handler = 83;

  public static final int hasAttachments = 84;

  public static final int hasAttributes = 85;

  /**
   * hasAttributesDistintivi 86 and hasAttributiDistintivi 87 are separate ids that differ by one
   * letter, so a listener comparing against one will not react to a change reported with the
   * other.
   */
  public static final int hasAttributesDistintivi = 86;

  public static final int hasAttributiDistintivi = 87;

  public static final int hasDescription = 88;

  public static final int hasDettaglioHtml = 89;

  public static final int hasSubcategories = 90;

  public static final int hasUrls = 91;

  public static final int heightsize = 92;

  public static final int hideChildrenList = 93;

  public static final int hmap = 94;

  public static final int html = 95;

  public static final int icon = 96;

  public static final int id = 97;

  public static final int image = 98;

  public static final int imageBitmap = 99;

  public static final int imageLoaded = 100;

  public static final int imageUrl = 101;

  public static final int images = 102;

  public static final int indicator = 103;

  public static final int indicatorAttachments = 104;

  public static final int indicatorAttributes = 105;

  public static final int indicatorDescription = 106;

  public static final int indicatorUrls = 107;

  public static final int info = 108;

  public static final int inhibitionReasonSelected = 109;

  public static final int inputType = 110;

  public static final int insegna = 111;

  public static final int isCheckMsgError = 112;

  public static final int isTypeTitle = 113;

  public static final int key = 114;

  public static final int label = 115;

  public static final int languageSelected = 116;

  public static final int list = 117;

  public static final int loading = 118;

  public static final int logged = 119;

  public static final int loginViewModel = 120;

  public static final int logo = 121;

  public static final int maxLines = 122;

  public static final int movMagInsertData = 123;

  public static final int name = 124;

  public static final int nazione = 125;

  public static final int note = 126;

  public static final int numeroPagamento = 127;

  public static final int odl = 128;

  public static final int openExternal = 129;

  public static final int password = 130;

  public static final int password1 = 131;

  public static final int password2 = 132;

  public static final int payed = 133;

  public static final int placeholder = 134;

  public static final int position = 135;

  public static final int price = 136;

  public static final int priceListino = 137;

  public static final int primoPagemento = 138;

  public static final int products = 139;

  public static final int productsVisible = 140;

  public static final int provincia = 141;

  public static final int quantity = 142;

  public static final int readonly = 143;

  public static final int ready = 144;

  public static final int recapito = 145;

  public static final int recoveryPasswordViewModel = 146;

  public static final int registration = 147;

  public static final int registrationViewModel = 148;

  public static final int roleListViewModel = 149;

  public static final int rolesList = 150;

  public static final int rolesSelected = 151;

  public static final int scaleTypeImage = 152;

  public static final int secondaryQuantity = 153;

  public static final int selectable = 154;

  public static final int showBtnReturn = 155;

  public static final int showBtnVerifyEmail = 156;

  public static final int showButton = 157;

  public static final int showCap = 158;

  public static final int showCapture = 159;

  public static final int showComune = 160;

  public static final int showDescription = 161;

  public static final int showDescrizione = 162;

  public static final int showFlag = 163;

  public static final int showGetPosition = 164;

  public static final int showGiacenza = 165;

  public static final int showImage = 166;

  public static final int showImageLeft = 167;

  public static final int showImageRight = 168;

  public static final int showMap = 169;

  public static final int showNazione = 170;

  public static final int showOpenMap = 171;

  public static final int showOther = 172;

  public static final int showOtherInfo = 173;

  public static final int showPrice = 174;

  public static final int showPriceListino = 175;

  public static final int showProgressBar = 176;

  public static final int showProvincia = 177;

  public static final int showQuantity = 178;

  public static final int showSelectedRole = 179;

  public static final int showTipo = 180;

  public static final int showUnit = 181;

  public static final int showVia = 182;

  /**
   * signupClickable 183 and singup 184 are unrelated ids; 'g' sorts before 'n', which puts
   * signupClickable first.
   */
  public static final int signupClickable = 183;

  public static final int singup = 184;

  public static final int size = 185;

  public static final int started = 186;

  public static final int string = 187;

  public static final int subCategories = 188;

  public static final int subtitle = 189;

  public static final int successList = 190;

  public static final int surname = 191;

  public static final int text = 192;

  public static final int textEditable = 193;

  public static final int textStileItalic = 194;

  public static final int textVisible = 195;

  public static final int time = 196;

  public static final int timeVisible = 197;

  public static final int tipo = 198;

  public static final int title = 199;

  public static final int titlealign = 200;

  public static final int titlesize = 201;

  public static final int total = 202;

  public static final int ts = 203;

  public static final int txtVerifyEmail = 204;

  public static final int txtVerifyEmailColor = 205;

  public static final int type = 206;

  public static final int unit = 207;

  public static final int url = 208;

  public static final int urlBase = 209;

  public static final int urlLinkLocalDomainsArray = 210;

  public static final int urlLinkLocalDomainsPolicy = 211;

  public static final int urlLinkRemoteDomainsPolicy = 212;

  public static final int urlsOpened = 213;

  public static final int value = 214;

  public static final int valueIsHtml = 215;

  public static final int via = 216;

  public static final int viewEvidence = 217;

  public static final int viewImageOnly = 218;

  public static final int viewMinimal = 219;

  /**
   * viewModel 220 and viewmodel 223 are distinct ids. viewNormal 221 and viewTitleSubtitle 222
   * fall between them because the uppercase letter after "view" sorts before lowercase 'm'.
   */
  public static final int viewModel = 220;

  public static final int viewNormal = 221;

  public static final int viewTitleSubtitle = 222;

  public static final int viewmodel = 223;

  public static final int visible = 224;

  public static final int visibleCheck = 225;

  public static final int visuaQuantSecondaria = 226;

  public static final int warehouseLabel = 227;

  /**
   * This is the highest value, 228; counting _all there are 229 constants.
   */
  public static final int zoom = 228;
}
