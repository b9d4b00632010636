/*
 * Holds 516 int constants, one per name, whose values form one unbroken run from 2131361792 (ALT)
 * to 2131362307 (ytImg), rising by exactly one per field in declaration order. Fields are ordered
 * by plain string comparison: uppercase names come first, and a name that is a prefix of another
 * comes before it. Because every field is a static final int set from a literal, Java treats each
 * one as a compile-time constant. Other classes copy the value into their own code, so they only
 * see a changed value once they are recompiled, and they can use these names as switch case
 * labels. There is no state and there are no methods; the class is only a lookup of fixed numbers
 * by name.
 */
package pl.weldevo.recorder;

// Resource ids of the app's views, menu items and navigation destinations.
public final class RecorderViewIds {

    /**
     * First and lowest id of the run. Every later field equals this value plus its position in the
     * list counted from zero, so SYM, sixth in the list, is 2131361792 + 5 = 2131361797. Because
     * the values are all distinct, any switch that lists several of these names as case labels
     * compiles; two equal values in one switch would be rejected.
     */
    public static final int ALT = 2131361792;

    public static final int CTRL = 2131361793;

    public static final int FUNCTION = 2131361794;

    public static final int META = 2131361795;

    public static final int SHIFT = 2131361796;

    public static final int SYM = 2131361797;

    /**
     * Lowercase names start here, after the six uppercase ones, because uppercase letters sort
     * before lowercase in string comparison. aboutAppTxt therefore gets 2131361798, one past SYM.
     */
    public static final int aboutAppTxt = 2131361798;

    /**
     * Destination name that the field action_menuFragment_to_aboutFragment (2131361855) refers to
     * in its own name. The two ints share nothing numerically; the link exists only in the naming.
     */
    public static final int aboutFragment = 2131361799;

    public static final int abtImg = 2131361800;

    public static final int abtText = 2131361801;

    public static final int abtTxt = 2131361802;

    public static final int acceptButton = 2131361803;

    public static final int acceptText = 2131361804;

    public static final int accessibility_action_clickable_span = 2131361805;

    /**
     * The 32 accessibility_custom_action_N ids cover N from 0 to 31 but follow string order, not
     * numeric order. _1 is 2131361807, _10 through _19 follow at 2131361808 to 2131361817, and _2
     * comes only at 2131361818. Adding N to the value of _0 does not give the id for N; always
     * name the constant.
     */
    public static final int accessibility_custom_action_0 = 2131361806;

    public static final int accessibility_custom_action_1 = 2131361807;

    public static final int accessibility_custom_action_10 = 2131361808;

    public static final int accessibility_custom_action_11 = 2131361809;

    public static final int accessibility_custom_action_12 = 2131361810;

    public static final int accessibility_custom_action_13 = 2131361811;

    public static final int accessibility_custom_action_14 = 2131361812;

    public static final int accessibility_custom_action_15 = 2131361813;

    public static final int accessibility_custom_action_16 = 2131361814;

    public static final int accessibility_custom_action_17 = 2131361815;

    public static final int accessibility_custom_action_18 = 2131361816;

    public static final int accessibility_custom_action_19 = 2131361817;

    public static final int accessibility_custom_action_2 = 2131361818;

    public static final int accessibility_custom_action_20 = 2131361819;

    public static final int accessibility_custom_action_21 = 2131361820;

    public static final int accessibility_custom_action_22 = 2131361821;

    public static final int accessibility_custom_action_23 = 2131361822;

    public static final int accessibility_custom_action_24 = 2131361823;

    public static final int accessibility_custom_action_25 = 2131361824;

    public static final int accessibility_custom_action_26 = 2131361825;

    public static final int accessibility_custom_action_27 = 2131361826;

    public static final int accessibility_custom_action_28 = 2131361827;

    public static final int accessibility_custom_action_29 = 2131361828;

    public static final int accessibility_custom_action_3 = 2131361829;

    /**
     * After _3 (2131361829) come _30 and _31, then _4 through _9. _9 closes the group at
     * 2131361837, which is 31 past _0 at 2131361806, so the group still holds exactly 32
     * consecutive values.
     */
    public static final int accessibility_custom_action_30 = 2131361830;

    public static final int accessibility_custom_action_31 = 2131361831;

    public static final int accessibility_custom_action_4 = 2131361832;

    public static final int accessibility_custom_action_5 = 2131361833;

    public static final int accessibility_custom_action_6 = 2131361834;

    public static final int accessibility_custom_action_7 = 2131361835;

    public static final int accessibility_custom_action_8 = 2131361836;

    public static final int accessibility_custom_action_9 = 2131361837;

    public static final int action0 = 2131361838;

    public static final int action_bar = 2131361839;

    public static final int action_bar_activity_content = 2131361840;

    public static final int action_bar_container = 2131361841;

    public static final int action_bar_root = 2131361842;

    public static final int action_bar_spinner = 2131361843;

    public static final int action_bar_subtitle = 2131361844;

    public static final int action_bar_title = 2131361845;

    public static final int action_container = 2131361846;

    public static final int action_context_bar = 2131361847;

    public static final int action_divider = 2131361848;

    public static final int action_image = 2131361849;

    /**
     * Fields named action_<from>_to_<to> pair two destination names that also appear as fields of
     * this class, here listenFragment (2131362059) as the source. The pop entry has no _to_ part
     * in its name. Each action id is an independent number; nothing in its value points at either
     * destination.
     */
    public static final int action_listenFragment_pop = 2131361850;

    public static final int action_listenFragment_to_changeTitleFragment = 2131361851;

    public static final int action_listenFragment_to_deleteFragment = 2131361852;

    public static final int action_listenFragment_to_menuFragment = 2131361853;

    /**
     * This id (2131361854) and action_recorderFragment_to_listenFragment (2131361863) name
     * opposite directions between the same two destinations. They are separate constants, and
     * neither can be derived from the other.
     */
    public static final int action_listenFragment_to_recorderFragment = 2131361854;

    public static final int action_menuFragment_to_aboutFragment = 2131361855;

    public static final int action_menu_divider = 2131361856;

    public static final int action_menu_presenter = 2131361857;

    public static final int action_mode_bar = 2131361858;

    public static final int action_mode_bar_stub = 2131361859;

    public static final int action_mode_close_button = 2131361860;

    /**
     * The four action_recorderFragment_* ids sit together at 2131361861 to 2131361864 because
     * their names share a prefix. The listenFragment group at 2131361850 to 2131361854 repeats the
     * same targets, apart from swapping listenFragment for recorderFragment, under different
     * values.
     */
    public static final int action_recorderFragment_to_changeTitleFragment = 2131361861;

    public static final int action_recorderFragment_to_deleteFragment = 2131361862;

    public static final int action_recorderFragment_to_listenFragment = 2131361863;

    public static final int action_recorderFragment_to_menuFragment = 2131361864;

    /**
     * The only action name starting from splashFragment. Its source destination splashFragment is
     * declared much later at 2131362227, because string order places "action_" names before all
     * names starting with later letters.
     */
    public static final int action_splashFragment_to_homeFragment = 2131361865;

    public static final int action_text = 2131361866;

    public static final int actions = 2131361867;

    public static final int activeRecord = 2131361868;

    public static final int activity_chooser_view_content = 2131361869;

    public static final int add = 2131361870;

    public static final int adsBorderLayout = 2131361871;

    public static final int adsIcon = 2131361872;

    public static final int adsLayout = 2131361873;

    public static final int alertTitle = 2131361874;

    public static final int all = 2131361875;

    public static final int always = 2131361876;

    public static final int appIconImageViewGdpr = 2131361877;

    public static final int appNameTextViewGdpr = 2131361878;

    public static final int appSettingsTxt = 2131361879;

    public static final int arrow = 2131361880;

    public static final int arrowDown = 2131361881;

    public static final int arrowUp = 2131361882;

    public static final int async = 2131361883;

    public static final int authorsTxt = 2131361884;

    public static final int auto = 2131361885;

    public static final int backIcon = 2131361886;

    public static final int backgroundImageView = 2131361887;

    public static final int backgroundView = 2131361888;

    public static final int baner_abt = 2131361889;

    public static final int barrier = 2131361890;

    public static final int beginning = 2131361891;

    public static final int bgActiveTapeItem = 2131361892;

    public static final int bgTape = 2131361893;

    public static final int bgTapeItem = 2131361894;

    public static final int bgTapePlaying = 2131361895;

    public static final int bg_apply = 2131361896;

    public static final int bg_baner = 2131361897;

    public static final int bg_cancel = 2131361898;

    public static final int bg_no_ads = 2131361899;

    public static final int blocking = 2131361900;

    public static final int bottom = 2131361901;

    public static final int bottomLine = 2131361902;

    public static final int bottom_border_guideline = 2131361903;

    public static final int bottom_buttons_guideline = 2131361904;

    public static final int bottom_logo_guideline = 2131361905;

    public static final int browser_actions_header_text = 2131361906;

    public static final int browser_actions_menu_item_icon = 2131361907;

    public static final int browser_actions_menu_item_text = 2131361908;

    public static final int browser_actions_menu_items = 2131361909;

    public static final int browser_actions_menu_view = 2131361910;

    public static final int buttonBack = 2131361911;

    public static final int buttonNo = 2131361912;

    public static final int buttonPanel = 2131361913;

    public static final int buttonPay = 2131361914;

    public static final int buttonPolicy = 2131361915;

    public static final int buttonYes = 2131361916;

    public static final int button_cancel = 2131361917;

    public static final int button_change_language_dismiss = 2131361918;

    public static final int button_change_language_ok = 2131361919;

    public static final int button_negative = 2131361920;

    public static final int button_ok = 2131361921;

    public static final int button_positive = 2131361922;

    public static final int buttonsBackground = 2131361923;

    /**
     * The five by*Button ids (Date, Dur, Name, Size, Type) are adjacent, 2131361924 to 2131361928,
     * only because their names sort together. Any code that loops over that numeric span would
     * pick up a different set as soon as a name sorting between them is added, so refer to each
     * one by name.
     */
    public static final int byDateButton = 2131361924;

    public static final int byDurButton = 2131361925;

    public static final int byNameButton = 2131361926;

    public static final int bySizeButton = 2131361927;

    public static final int byTypeButton = 2131361928;

    public static final int cancelButton = 2131361929;

    public static final int cancelText = 2131361930;

    public static final int cancel_action = 2131361931;

    public static final int center = 2131361932;

    public static final int center_horizontal = 2131361933;

    public static final int center_vertical = 2131361934;

    public static final int chains = 2131361935;

    public static final int changeLangTxt = 2131361936;

    public static final int changeNameLayout = 2131361937;

    /**
     * Destination id, 2131361938, named as the target in
     * action_listenFragment_to_changeTitleFragment and
     * action_recorderFragment_to_changeTitleFragment.
     */
    public static final int changeTitleFragment = 2131361938;

    public static final int checkMore = 2131361939;

    public static final int checkbox = 2131361940;

    public static final int checked = 2131361941;

    public static final int chronometer = 2131361942;

    public static final int clip_horizontal = 2131361943;

    public static final int clip_vertical = 2131361944;

    public static final int closeRateUs = 2131361945;

    /**
     * codec_aac (2131361946) and codec_amr (2131361947) are just two ids in alphabetical order.
     * Their numeric order says nothing about either codec, so compare them only for equality.
     */
    public static final int codec_aac = 2131361946;

    public static final int codec_amr = 2131361947;

    public static final int collapseActionView = 2131361948;

    public static final int contactTxt = 2131361949;

    public static final int container = 2131361950;

    public static final int containerGDPRInfo = 2131361951;

    public static final int content = 2131361952;

    public static final int contentPanel = 2131361953;

    public static final int coordinator = 2131361954;

    public static final int createdByTxt = 2131361955;

    public static final int creators = 2131361956;

    public static final int custom = 2131361957;

    public static final int customPanel = 2131361958;

    public static final int dateText = 2131361959;

    public static final int decor_content_parent = 2131361960;

    public static final int default_activity_button = 2131361961;

    public static final int deleteButton = 2131361962;

    /**
     * Destination id, 2131361963, named as the target in both
     * action_listenFragment_to_deleteFragment and action_recorderFragment_to_deleteFragment.
     */
    public static final int deleteFragment = 2131361963;

    public static final int deleteImage = 2131361964;

    public static final int deleteItemButton = 2131361965;

    public static final int deletePopBg = 2131361966;

    public static final int deleteText = 2131361967;

    public static final int design_bottom_sheet = 2131361968;

    public static final int design_menu_item_action_area = 2131361969;

    public static final int design_menu_item_action_area_stub = 2131361970;

    public static final int design_menu_item_text = 2131361971;

    public static final int design_navigation_view = 2131361972;

    /**
     * The six devider* ids sort by the word after the prefix, so the order is Bottom, Middle, Top,
     * each with _1 before _2. Their values, 2131361973 to 2131361978, do not follow any position
     * on screen.
     */
    public static final int deviderBottom_1 = 2131361973;

    public static final int deviderBottom_2 = 2131361974;

    public static final int deviderMiddle_1 = 2131361975;

    public static final int deviderMiddle_2 = 2131361976;

    public static final int deviderTop_1 = 2131361977;

    public static final int deviderTop_2 = 2131361978;

    public static final int dialog_button = 2131361979;

    public static final int dimensions = 2131361980;

    public static final int direct = 2131361981;

    public static final int disableHome = 2131361982;

    public static final int divider_list_buttons = 2131361983;

    public static final int divider_title_list = 2131361984;

    public static final int editButton = 2131361985;

    public static final int editPopBg = 2131361986;

    public static final int editText = 2131361987;

    public static final int edit_query = 2131361988;

    public static final int end = 2131361989;

    public static final int end_padder = 2131361990;

    public static final int enterAlways = 2131361991;

    public static final int enterAlwaysCollapsed = 2131361992;

    public static final int exitUntilCollapsed = 2131361993;

    public static final int expand_activities_button = 2131361994;

    public static final int expanded_menu = 2131361995;

    public static final int fbImg = 2131361996;

    public static final int fgTape = 2131361997;

    public static final int fileName = 2131361998;

    public static final int fill = 2131361999;

    /**
     * First value past 2131362000. All values here are positive and stay far below
     * Integer.MAX_VALUE (2147483647). The highest, 2131362307, leaves 16121340 of headroom, so
     * sums or offsets built from these ids within that margin cannot overflow an int.
     */
    public static final int fill_horizontal = 2131362000;

    public static final int fill_vertical = 2131362001;

    public static final int filled = 2131362002;

    public static final int fixed = 2131362003;

    public static final int forever = 2131362004;

    public static final int forwardButton = 2131362005;

    public static final int forwardImage = 2131362006;

    public static final int forwardText = 2131362007;

    /**
     * fragmentTop (2131362008) and fragmentTop_ (2131362009) differ only by a trailing underscore.
     * They are distinct ids, and the shorter name sorts first because it is a prefix of the longer
     * one, so mixing them up silently targets a different entry.
     */
    public static final int fragmentTop = 2131362008;

    public static final int fragmentTop_ = 2131362009;

    public static final int fragment_container_view_tag = 2131362010;

    public static final int frameLayout = 2131362011;

    public static final int frameLayout4 = 2131362012;

    public static final int gdprIconImageView = 2131362013;

    public static final int ghost_view = 2131362014;

    public static final int glide_custom_view_target_tag = 2131362015;

    public static final int gone = 2131362016;

    public static final int group_divider = 2131362017;

    public static final int groups = 2131362018;

    public static final int headerContainerLayout = 2131362019;

    public static final int headerInfoTextViewGdpr = 2131362020;

    public static final int hideText = 2131362021;

    public static final int home = 2131362022;

    public static final int homeAsUp = 2131362023;

    public static final int icon = 2131362024;

    public static final int icon_frame = 2131362025;

    public static final int icon_group = 2131362026;

    public static final int ifRoom = 2131362027;

    public static final int image = 2131362028;

    public static final int imageViewClose = 2131362029;

    public static final int imageViewRewardedHeader = 2131362030;

    public static final int info = 2131362031;

    public static final int infoText = 2131362032;

    public static final int invisible = 2131362033;

    public static final int italic = 2131362034;

    public static final int itemNumber = 2131362035;

    public static final int itemRecord = 2131362036;

    public static final int item_touch_helper_previous_elevation = 2131362037;

    public static final int labeled = 2131362038;

    public static final int lang = 2131362039;

    public static final int langSettingsImg = 2131362040;

    public static final int largeLabel = 2131362041;

    public static final int left = 2131362042;

    public static final int leftConnector = 2131362043;

    public static final int leftWheel = 2131362044;

    public static final int left_vertical_guideline = 2131362045;

    public static final int lengthText = 2131362046;

    public static final int line1 = 2131362047;

    public static final int line3 = 2131362048;

    /**
     * linearLayout with no digit comes before linearLayout2 to linearLayout5 because a prefix
     * sorts first. linearLayoutBottom, linearLayoutContainer and linearLayoutTop then follow at
     * 2131362054 to 2131362056, since digits sort before letters.
     */
    public static final int linearLayout = 2131362049;

    public static final int linearLayout2 = 2131362050;

    public static final int linearLayout3 = 2131362051;

    public static final int linearLayout4 = 2131362052;

    public static final int linearLayout5 = 2131362053;

    public static final int linearLayoutBottom = 2131362054;

    public static final int linearLayoutContainer = 2131362055;

    public static final int linearLayoutTop = 2131362056;

    public static final int listMode = 2131362057;

    public static final int list_item = 2131362058;

    /**
     * Destination id, 2131362059. The action_listenFragment_* fields name it as their source, and
     * action_recorderFragment_to_listenFragment names it as a target.
     */
    public static final int listenFragment = 2131362059;

    public static final int listenFragmentLayout = 2131362060;

    public static final int listenSwitch = 2131362061;

    public static final int listenTextView = 2131362062;

    public static final int listenToSort = 2131362063;

    /**
     * The name starts with a lowercase m, so it sorts among the other m names at 2131362064. It
     * lies far from recordWaveformView at 2131362156, and the two values are separate ids.
     */
    public static final int mWaveformView = 2131362064;

    public static final int masked = 2131362065;

    public static final int media_actions = 2131362066;

    /**
     * Destination id, 2131362067, named as the target of both listenFragment and recorderFragment
     * actions and as the source of action_menuFragment_to_aboutFragment.
     */
    public static final int menuFragment = 2131362067;

    public static final int menuIcon = 2131362068;

    public static final int menuText = 2131362069;

    public static final int message = 2131362070;

    public static final int micPresetText = 2131362071;

    public static final int micSettingsImg = 2131362072;

    public static final int middle = 2131362073;

    public static final int middleDividerHeaderGdpr = 2131362074;

    public static final int mini = 2131362075;

    public static final int moreAbt = 2131362076;

    public static final int moreApps = 2131362077;

    public static final int moreButton = 2131362078;

    public static final int moreButtonHide = 2131362079;

    public static final int moreImg = 2131362080;

    public static final int mtrl_child_content_container = 2131362081;

    public static final int mtrl_internal_children_alpha_tag = 2131362082;

    public static final int multiply = 2131362083;

    public static final int nameBg = 2131362084;

    public static final int nameLine = 2131362085;

    public static final int nameText = 2131362086;

    /**
     * navHostFragment (2131362087) and nav_host_fragment_container (2131362089) are separate ids
     * with nav_controller_view_tag (2131362088) between them. Camel case and underscore spellings
     * do not alias each other.
     */
    public static final int navHostFragment = 2131362087;

    public static final int nav_controller_view_tag = 2131362088;

    public static final int nav_host_fragment_container = 2131362089;

    public static final int navigation = 2131362090;

    public static final int navigation_header_container = 2131362091;

    public static final int never = 2131362092;

    public static final int newName = 2131362093;

    public static final int noAdsButton = 2131362094;

    public static final int noRecTxt = 2131362095;

    public static final int noRecords = 2131362096;

    public static final int none = 2131362097;

    public static final int normal = 2131362098;

    public static final int notification_background = 2131362099;

    public static final int notification_main_column = 2131362100;

    public static final int notification_main_column_container = 2131362101;

    public static final int off = 2131362102;

    public static final int offlinePrivacyPolicyTextView = 2131362103;

    public static final int on = 2131362104;

    public static final int outline = 2131362105;

    public static final int packed = 2131362106;

    public static final int pageImg = 2131362107;

    public static final int parallax = 2131362108;

    public static final int parent = 2131362109;

    public static final int parentPanel = 2131362110;

    public static final int parent_matrix = 2131362111;

    public static final int percent = 2131362112;

    public static final int pin = 2131362113;

    public static final int playButton = 2131362114;

    public static final int playImage = 2131362115;

    public static final int playSeekBar = 2131362116;

    public static final int playText = 2131362117;

    public static final int playTimer = 2131362118;

    public static final int privacyLink = 2131362119;

    public static final int privacyTxt = 2131362120;

    public static final int progress_circular = 2131362121;

    public static final int progress_horizontal = 2131362122;

    /**
     * The plain quality id is followed by quality_high, quality_low and quality_medium at
     * 2131362124, 2131362125 and 2131362126. That is alphabetical order, so a larger value does
     * not mean higher quality; compare these ids only for equality.
     */
    public static final int quality = 2131362123;

    public static final int quality_high = 2131362124;

    public static final int quality_low = 2131362125;

    public static final int quality_medium = 2131362126;

    public static final int radio = 2131362127;

    public static final int radio_button_select_language = 2131362128;

    public static final int rate = 2131362129;

    public static final int rateImg = 2131362130;

    public static final int rateUsFragmentAskForRateTextView = 2131362131;

    public static final int rateUsFragmentLaterTextView = 2131362132;

    public static final int rateUsFragmentNoTextView = 2131362133;

    public static final int rateUsFragmentYesTextView = 2131362134;

    public static final int rateUsImage = 2131362135;

    public static final int rateUsImageTint = 2131362136;

    public static final int rateUsTitle = 2131362137;

    public static final int recView = 2131362138;

    public static final int recordButton = 2131362139;

    /**
     * Each record*Item id is followed directly by its *Active partner, one higher, for Date
     * (2131362140 and 2131362141), Duration (2131362142 and 2131362143), Name (2131362147 and
     * 2131362148) and Size (2131362151 and 2131362152). That +1 only comes from string order, so
     * look up the partner by name, not by adding one.
     */
    public static final int recordDateItem = 2131362140;

    public static final int recordDateItemActive = 2131362141;

    public static final int recordDurationItem = 2131362142;

    public static final int recordDurationItemActive = 2131362143;

    public static final int recordFragmentLayout = 2131362144;

    public static final int recordImage = 2131362145;

    public static final int recordLengthText = 2131362146;

    public static final int recordNameItem = 2131362147;

    public static final int recordNameItemActive = 2131362148;

    public static final int recordNameText = 2131362149;

    public static final int recordReady = 2131362150;

    public static final int recordSizeItem = 2131362151;

    public static final int recordSizeItemActive = 2131362152;

    public static final int recordSwitch = 2131362153;

    public static final int recordText = 2131362154;

    public static final int recordTextView = 2131362155;

    public static final int recordWaveformView = 2131362156;

    /**
     * Destination id, 2131362157, named as the source of the four action_recorderFragment_* fields
     * and as the target of action_listenFragment_to_recorderFragment.
     */
    public static final int recorderFragment = 2131362157;

    public static final int recyclerView_languages = 2131362158;

    public static final int recycler_view = 2131362159;

    public static final int resetAds = 2131362160;

    public static final int resetAdsImg = 2131362161;

    public static final int rewindButton = 2131362162;

    public static final int rewindImage = 2131362163;

    public static final int rewindText = 2131362164;

    public static final int right = 2131362165;

    public static final int rightConnector = 2131362166;

    public static final int rightWheel = 2131362167;

    public static final int right_icon = 2131362168;

    public static final int right_side = 2131362169;

    public static final int right_vertical_guideline = 2131362170;

    public static final int ringtoneButton = 2131362171;

    public static final int ringtoneText = 2131362172;

    public static final int root_lay = 2131362173;

    public static final int saveButton = 2131362174;

    public static final int saveImage = 2131362175;

    public static final int saveText = 2131362176;

    public static final int save_image_matrix = 2131362177;

    public static final int save_non_transition_alpha = 2131362178;

    public static final int save_scale_type = 2131362179;

    public static final int screen = 2131362180;

    public static final int scroll = 2131362181;

    public static final int scrollIndicatorDown = 2131362182;

    public static final int scrollIndicatorUp = 2131362183;

    public static final int scrollView = 2131362184;

    public static final int scrollable = 2131362185;

    public static final int search_badge = 2131362186;

    public static final int search_bar = 2131362187;

    public static final int search_button = 2131362188;

    public static final int search_close_btn = 2131362189;

    public static final int search_edit_frame = 2131362190;

    public static final int search_go_btn = 2131362191;

    public static final int search_mag_icon = 2131362192;

    public static final int search_plate = 2131362193;

    public static final int search_src_text = 2131362194;

    public static final int search_voice_btn = 2131362195;

    public static final int seekBarHelper = 2131362196;

    public static final int seekbar = 2131362197;

    public static final int seekbar_value = 2131362198;

    public static final int select_dialog_listview = 2131362199;

    public static final int selected = 2131362200;

    public static final int sendTxt = 2131362201;

    public static final int settingsTxt = 2131362202;

    public static final int shareButton = 2131362203;

    public static final int shareText = 2131362204;

    public static final int shortcut = 2131362205;

    public static final int showCustom = 2131362206;

    public static final int showHome = 2131362207;

    public static final int showTitle = 2131362208;

    public static final int sizeText = 2131362209;

    public static final int smallLabel = 2131362210;

    public static final int snackbar_action = 2131362211;

    public static final int snackbar_text = 2131362212;

    public static final int snap = 2131362213;

    public static final int snapMargins = 2131362214;

    /**
     * Destination-style name at 2131362215. No action_ field in this class names sortFragment as
     * its source or target.
     */
    public static final int sortFragment = 2131362215;

    public static final int sortIcon = 2131362216;

    public static final int sortLayout = 2131362217;

    public static final int sortPopBg = 2131362218;

    public static final int sortText = 2131362219;

    public static final int soundQualityText = 2131362220;

    public static final int soundSettingsImg = 2131362221;

    public static final int soundWave = 2131362222;

    public static final int soundWaveText = 2131362223;

    public static final int spacer = 2131362224;

    public static final int spinner = 2131362225;

    public static final int splash = 2131362226;

    /**
     * Destination id, 2131362227, named as the source in action_splashFragment_to_homeFragment. It
     * sits next to splash (2131362226) and splashPlace (2131362228) only because the names share a
     * prefix.
     */
    public static final int splashFragment = 2131362227;

    public static final int splashPlace = 2131362228;

    public static final int split_action_bar = 2131362229;

    public static final int spread = 2131362230;

    public static final int spread_inside = 2131362231;

    public static final int src_atop = 2131362232;

    public static final int src_in = 2131362233;

    public static final int src_over = 2131362234;

    public static final int standard = 2131362235;

    public static final int start = 2131362236;

    public static final int status_bar_latest_event_content = 2131362237;

    public static final int storage = 2131362238;

    public static final int storageText = 2131362239;

    public static final int stretch = 2131362240;

    public static final int subIcon = 2131362241;

    public static final int submenuarrow = 2131362242;

    public static final int submit_area = 2131362243;

    public static final int switchButton = 2131362244;

    public static final int switchWidget = 2131362245;

    public static final int switch_left = 2131362246;

    public static final int switch_right = 2131362247;

    public static final int tabMode = 2131362248;

    /**
     * The eight tag_* ids run from 2131362249 to 2131362256 and are kept together only by their
     * shared prefix. Each one is a separate int, like every other field here.
     */
    public static final int tag_accessibility_actions = 2131362249;

    public static final int tag_accessibility_clickable_spans = 2131362250;

    public static final int tag_accessibility_heading = 2131362251;

    public static final int tag_accessibility_pane_title = 2131362252;

    public static final int tag_screen_reader_focusable = 2131362253;

    public static final int tag_transition_group = 2131362254;

    public static final int tag_unhandled_key_event_manager = 2131362255;

    public static final int tag_unhandled_key_listeners = 2131362256;

    public static final int tape = 2131362257;

    public static final int tapeItem = 2131362258;

    public static final int tapeNoRec = 2131362259;

    public static final int text = 2131362260;

    public static final int text2 = 2131362261;

    public static final int textSpacerNoButtons = 2131362262;

    public static final int textSpacerNoTitle = 2131362263;

    public static final int textStart = 2131362264;

    public static final int textView = 2131362265;

    /**
     * textView, textViewButtonPositive and textViewRewardDescription sort before the textView_*
     * names at 2131362268 to 2131362270, because uppercase letters sort before the underscore
     * character in string order.
     */
    public static final int textViewButtonPositive = 2131362266;

    public static final int textViewRewardDescription = 2131362267;

    public static final int textView_choose_language_title = 2131362268;

    public static final int textView_translation_info_content1 = 2131362269;

    public static final int textView_translation_info_content2 = 2131362270;

    public static final int textView_translation_info_title = 2131362271;

    public static final int text_input_password_toggle = 2131362272;

    public static final int textinput_counter = 2131362273;

    public static final int textinput_error = 2131362274;

    public static final int textinput_helper_text = 2131362275;

    public static final int time = 2131362276;

    public static final int timer = 2131362277;

    public static final int title = 2131362278;

    public static final int titleDividerNoCustom = 2131362279;

    public static final int titleText = 2131362280;

    public static final int title_template = 2131362281;

    public static final int top = 2131362282;

    public static final int topFragment = 2131362283;

    public static final int topPanel = 2131362284;

    public static final int top_border_guideline = 2131362285;

    public static final int top_buttons_guideline = 2131362286;

    public static final int touch_outside = 2131362287;

    /**
     * The five transition_* ids, 2131362288 to 2131362292, follow the letters after the prefix:
     * current, layout, position, scene, transform.
     */
    public static final int transition_current_scene = 2131362288;

    public static final int transition_layout_save = 2131362289;

    public static final int transition_position = 2131362290;

    public static final int transition_scene_layoutid_cache = 2131362291;

    public static final int transition_transform = 2131362292;

    public static final int twImg = 2131362293;

    public static final int typeText = 2131362294;

    public static final int unchecked = 2131362295;

    public static final int uniform = 2131362296;

    public static final int unlabeled = 2131362297;

    public static final int up = 2131362298;

    public static final int useLogo = 2131362299;

    public static final int view_offset_helper = 2131362300;

    public static final int visible = 2131362301;

    public static final int visible_removing_fragment_view_tag = 2131362302;

    public static final int voiceNotes = 2131362303;

    public static final int withText = 2131362304;

    public static final int wrap = 2131362305;

    public static final int wrap_content = 2131362306;

    /**
     * Last and highest id, 2131362307, which is ALT plus 515. That gives 516 fields in one gapless
     * run. Inserting a name elsewhere in string order would move the values of every later field
     * by one, and each class that reads them holds its own inlined copy until it is recompiled.
     */
    public static final int ytImg = 2131362307;

}
