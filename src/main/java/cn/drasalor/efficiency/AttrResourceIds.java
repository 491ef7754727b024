/*
 * Integer ID constants for attribute resources, one per name. The names appear in case-sensitive
 * alphabetical order, and the values rise strictly with them, so no two names share a value.
 * Because each field is a static final int with a constant initializer, the Java compiler copies
 * the value into any class that reads it. A changed value therefore reaches only the classes that
 * are recompiled against this one. The class is final and declares no methods.
 */
package cn.drasalor.efficiency;

public final class AttrResourceIds {

    /**
     * The values from 2130968592 up to actionProviderClass's 2130968623 are consecutive, one per
     * constant, with no number skipped.
     */
    public static final int actionBarDivider = 2130968592;

    public static final int actionBarItemBackground = 2130968593;

    public static final int actionBarPopupTheme = 2130968594;

    public static final int actionBarSize = 2130968595;

    public static final int actionBarSplitStyle = 2130968596;

    public static final int actionBarStyle = 2130968597;

    public static final int actionBarTabBarStyle = 2130968598;

    public static final int actionBarTabStyle = 2130968599;

    public static final int actionBarTabTextStyle = 2130968600;

    public static final int actionBarTheme = 2130968601;

    public static final int actionBarWidgetTheme = 2130968602;

    public static final int actionButtonStyle = 2130968603;

    public static final int actionDropDownStyle = 2130968604;

    public static final int actionLayout = 2130968605;

    public static final int actionMenuTextAppearance = 2130968606;

    public static final int actionMenuTextColor = 2130968607;

    public static final int actionModeBackground = 2130968608;

    public static final int actionModeCloseButtonStyle = 2130968609;

    public static final int actionModeCloseDrawable = 2130968610;

    public static final int actionModeCopyDrawable = 2130968611;

    public static final int actionModeCutDrawable = 2130968612;

    public static final int actionModeFindDrawable = 2130968613;

    public static final int actionModePasteDrawable = 2130968614;

    public static final int actionModePopupWindowStyle = 2130968615;

    public static final int actionModeSelectAllDrawable = 2130968616;

    public static final int actionModeShareDrawable = 2130968617;

    public static final int actionModeSplitBackground = 2130968618;

    public static final int actionModeStyle = 2130968619;

    public static final int actionModeWebSearchDrawable = 2130968620;

    public static final int actionOverflowButtonStyle = 2130968621;

    public static final int actionOverflowMenuStyle = 2130968622;

    public static final int actionProviderClass = 2130968623;

    /**
     * The sequence skips 2130968624 here, so the values keep rising from this point but are not
     * contiguous.
     */
    public static final int actionViewClass = 2130968625;

    public static final int activityChooserViewStyle = 2130968626;

    public static final int alertDialogButtonGroupStyle = 2130968627;

    public static final int alertDialogCenterButtons = 2130968628;

    public static final int alertDialogStyle = 2130968629;

    public static final int alertDialogTheme = 2130968630;

    public static final int allowStacking = 2130968631;

    public static final int alphabeticModifiers = 2130968633;

    public static final int arrowHeadLength = 2130968636;

    public static final int arrowShaftLength = 2130968637;

    public static final int autoCompleteTextViewStyle = 2130968638;

    public static final int autoSizeMaxTextSize = 2130968639;

    public static final int autoSizeMinTextSize = 2130968640;

    public static final int autoSizePresetSizes = 2130968641;

    public static final int autoSizeStepGranularity = 2130968642;

    public static final int autoSizeTextType = 2130968643;

    /**
     * background at 2130968644 and backgroundSplit at 2130968651 are seven apart, one of several
     * wider steps in this table.
     */
    public static final int background = 2130968644;

    public static final int backgroundSplit = 2130968651;

    public static final int backgroundStacked = 2130968652;

    public static final int backgroundTint = 2130968653;

    public static final int backgroundTintMode = 2130968654;

    public static final int barLength = 2130968658;

    public static final int borderlessButtonStyle = 2130968673;

    public static final int buttonBarButtonStyle = 2130968689;

    public static final int buttonBarNegativeButtonStyle = 2130968690;

    public static final int buttonBarNeutralButtonStyle = 2130968691;

    public static final int buttonBarPositiveButtonStyle = 2130968692;

    public static final int buttonBarStyle = 2130968693;

    public static final int buttonCompat = 2130968694;

    public static final int buttonGravity = 2130968695;

    public static final int buttonIconDimen = 2130968696;

    public static final int buttonPanelSideLayout = 2130968697;

    public static final int buttonStyle = 2130968698;

    public static final int buttonStyleSmall = 2130968699;

    public static final int buttonTint = 2130968700;

    public static final int buttonTintMode = 2130968701;

    public static final int checkboxStyle = 2130968711;

    public static final int checkedTextViewStyle = 2130968718;

    public static final int closeIcon = 2130968741;

    public static final int closeItemLayout = 2130968748;

    public static final int collapseContentDescription = 2130968749;

    public static final int collapseIcon = 2130968750;

    public static final int color = 2130968753;

    public static final int colorAccent = 2130968754;

    public static final int colorBackgroundFloating = 2130968755;

    public static final int colorButtonNormal = 2130968756;

    public static final int colorControlActivated = 2130968757;

    public static final int colorControlHighlight = 2130968758;

    public static final int colorControlNormal = 2130968759;

    public static final int colorError = 2130968760;

    public static final int colorPrimary = 2130968767;

    public static final int colorPrimaryDark = 2130968768;

    public static final int colorSwitchThumbNormal = 2130968774;

    public static final int commitIcon = 2130968775;

    public static final int contentDescription = 2130968779;

    public static final int contentInsetEnd = 2130968780;

    public static final int contentInsetEndWithActions = 2130968781;

    public static final int contentInsetLeft = 2130968782;

    public static final int contentInsetRight = 2130968783;

    public static final int contentInsetStart = 2130968784;

    public static final int contentInsetStartWithNavigation = 2130968785;

    public static final int controlBackground = 2130968792;

    public static final int customNavigationLayout = 2130968811;

    /**
     * From defaultQueryHint at 2130968816 through elevation at 2130968840, the 25 constants take
     * consecutive values with no gaps.
     */
    public static final int defaultQueryHint = 2130968816;

    public static final int dialogCornerRadius = 2130968817;

    public static final int dialogPreferredPadding = 2130968818;

    public static final int dialogTheme = 2130968819;

    public static final int displayOptions = 2130968820;

    public static final int divider = 2130968821;

    public static final int dividerHorizontal = 2130968822;

    public static final int dividerPadding = 2130968823;

    public static final int dividerVertical = 2130968824;

    public static final int drawableBottomCompat = 2130968825;

    public static final int drawableEndCompat = 2130968826;

    public static final int drawableLeftCompat = 2130968827;

    public static final int drawableRightCompat = 2130968828;

    public static final int drawableSize = 2130968829;

    public static final int drawableStartCompat = 2130968830;

    public static final int drawableTint = 2130968831;

    public static final int drawableTintMode = 2130968832;

    public static final int drawableTopCompat = 2130968833;

    public static final int drawerArrowStyle = 2130968834;

    /**
     * Sorting is case-sensitive: dropDownListViewStyle comes before
     * dropdownListPreferredItemHeight because an uppercase D sorts ahead of a lowercase d, and the
     * value order follows the same rule.
     */
    public static final int dropDownListViewStyle = 2130968835;

    public static final int dropdownListPreferredItemHeight = 2130968836;

    public static final int editTextBackground = 2130968837;

    public static final int editTextColor = 2130968838;

    public static final int editTextStyle = 2130968839;

    public static final int elevation = 2130968840;

    public static final int expandActivityOverflowButtonDrawable = 2130968860;

    public static final int firstBaselineToTopHeight = 2130968883;

    public static final int fontFamily = 2130968886;

    public static final int fontVariationSettings = 2130968894;

    public static final int gapBetweenBars = 2130968897;

    public static final int goIcon = 2130968899;

    public static final int height = 2130968904;

    public static final int hideOnContentScroll = 2130968910;

    public static final int homeAsUpIndicator = 2130968916;

    public static final int homeLayout = 2130968917;

    public static final int icon = 2130968920;

    public static final int iconTint = 2130968926;

    public static final int iconTintMode = 2130968927;

    public static final int iconifiedByDefault = 2130968928;

    public static final int imageButtonStyle = 2130968929;

    public static final int indeterminateProgressStyle = 2130968930;

    public static final int initialActivityCount = 2130968935;

    public static final int isLightTheme = 2130968938;

    public static final int itemPadding = 2130968948;

    public static final int lastBaselineToBottomHeight = 2130968968;

    public static final int layout = 2130968969;

    /**
     * The value jumps from layout's 2130968969 to lineHeight's 2130969033, a step of 64.
     */
    public static final int lineHeight = 2130969033;

    /**
     * From listChoiceBackgroundIndicator at 2130969036 through logoDescription at 2130969052, the
     * 17 constants take consecutive values.
     */
    public static final int listChoiceBackgroundIndicator = 2130969036;

    public static final int listChoiceIndicatorMultipleAnimated = 2130969037;

    public static final int listChoiceIndicatorSingleAnimated = 2130969038;

    public static final int listDividerAlertDialog = 2130969039;

    public static final int listItemLayout = 2130969040;

    public static final int listLayout = 2130969041;

    public static final int listMenuViewStyle = 2130969042;

    public static final int listPopupWindowStyle = 2130969043;

    public static final int listPreferredItemHeight = 2130969044;

    public static final int listPreferredItemHeightLarge = 2130969045;

    public static final int listPreferredItemHeightSmall = 2130969046;

    public static final int listPreferredItemPaddingEnd = 2130969047;

    public static final int listPreferredItemPaddingLeft = 2130969048;

    public static final int listPreferredItemPaddingRight = 2130969049;

    public static final int listPreferredItemPaddingStart = 2130969050;

    public static final int logo = 2130969051;

    public static final int logoDescription = 2130969052;

    public static final int maxButtonHeight = 2130969074;

    public static final int measureWithLargestChild = 2130969078;

    public static final int menu = 2130969079;

    public static final int multiChoiceItemLayout = 2130969081;

    public static final int navigationContentDescription = 2130969082;

    public static final int navigationIcon = 2130969083;

    public static final int navigationMode = 2130969084;

    public static final int numericModifiers = 2130969087;

    public static final int overlapAnchor = 2130969088;

    public static final int paddingBottomNoButtons = 2130969089;

    public static final int paddingEnd = 2130969091;

    public static final int paddingStart = 2130969094;

    public static final int paddingTopNoTitle = 2130969095;

    public static final int panelBackground = 2130969096;

    public static final int panelMenuListTheme = 2130969097;

    public static final int panelMenuListWidth = 2130969098;

    public static final int popupMenuStyle = 2130969108;

    public static final int popupTheme = 2130969109;

    public static final int popupWindowStyle = 2130969110;

    public static final int preserveIconSpacing = 2130969114;

    public static final int progressBarPadding = 2130969116;

    public static final int progressBarStyle = 2130969117;

    /**
     * queryBackground at 2130969526 follows progressBarStyle at 2130969117, a step of 409, the
     * widest in the table.
     */
    public static final int queryBackground = 2130969526;

    public static final int queryHint = 2130969527;

    public static final int radioButtonStyle = 2130969528;

    public static final int ratingBarStyle = 2130969530;

    public static final int ratingBarStyleIndicator = 2130969531;

    public static final int ratingBarStyleSmall = 2130969532;

    public static final int searchHintIcon = 2130969539;

    public static final int searchIcon = 2130969540;

    public static final int searchViewStyle = 2130969541;

    public static final int seekBarStyle = 2130969542;

    public static final int selectableItemBackground = 2130969543;

    public static final int selectableItemBackgroundBorderless = 2130969544;

    public static final int showAsAction = 2130969551;

    public static final int showDividers = 2130969552;

    public static final int showText = 2130969554;

    public static final int showTitle = 2130969555;

    public static final int singleChoiceItemLayout = 2130969557;

    public static final int spinBars = 2130969565;

    public static final int spinnerDropDownItemStyle = 2130969566;

    public static final int spinnerStyle = 2130969567;

    public static final int splitTrack = 2130969568;

    public static final int srcCompat = 2130969569;

    /**
     * This name keeps its underscores exactly as written, and callers must use it in that form.
     */
    public static final int state_above_anchor = 2130969576;

    public static final int subMenuArrow = 2130969587;

    public static final int submitBackground = 2130969588;

    public static final int subtitle = 2130969589;

    public static final int subtitleTextAppearance = 2130969590;

    public static final int subtitleTextColor = 2130969591;

    public static final int subtitleTextStyle = 2130969592;

    public static final int suggestionRowLayout = 2130969596;

    public static final int switchMinWidth = 2130969597;

    public static final int switchPadding = 2130969598;

    public static final int switchStyle = 2130969599;

    public static final int switchTextAppearance = 2130969600;

    public static final int textAllCaps = 2130969627;

    public static final int textAppearanceLargePopupMenu = 2130969638;

    public static final int textAppearanceListItem = 2130969640;

    public static final int textAppearanceListItemSecondary = 2130969641;

    public static final int textAppearanceListItemSmall = 2130969642;

    public static final int textAppearancePopupMenuHeader = 2130969644;

    public static final int textAppearanceSearchResultSubtitle = 2130969645;

    public static final int textAppearanceSearchResultTitle = 2130969646;

    public static final int textAppearanceSmallPopupMenu = 2130969647;

    public static final int textColorAlertDialogListItem = 2130969650;

    public static final int textColorSearchUrl = 2130969651;

    public static final int textLocale = 2130969655;

    public static final int theme = 2130969657;

    public static final int thickness = 2130969659;

    public static final int thumbTextPadding = 2130969663;

    public static final int thumbTint = 2130969664;

    public static final int thumbTintMode = 2130969665;

    public static final int tickMark = 2130969669;

    public static final int tickMarkTint = 2130969670;

    public static final int tickMarkTintMode = 2130969671;

    public static final int tint = 2130969672;

    public static final int tintMode = 2130969673;

    public static final int title = 2130969674;

    public static final int titleMargin = 2130969676;

    public static final int titleMarginBottom = 2130969677;

    public static final int titleMarginEnd = 2130969678;

    public static final int titleMarginStart = 2130969679;

    public static final int titleMarginTop = 2130969680;

    public static final int titleMargins = 2130969681;

    public static final int titleTextAppearance = 2130969682;

    public static final int titleTextColor = 2130969683;

    public static final int titleTextStyle = 2130969684;

    public static final int toolbarNavigationButtonStyle = 2130969686;

    public static final int toolbarStyle = 2130969687;

    public static final int tooltipForegroundColor = 2130969688;

    public static final int tooltipFrameBackground = 2130969689;

    public static final int tooltipText = 2130969691;

    public static final int track = 2130969692;

    public static final int trackTint = 2130969697;

    public static final int trackTintMode = 2130969698;

    public static final int viewInflaterClass = 2130969705;

    public static final int voiceIcon = 2130969706;

    public static final int windowActionBar = 2130969726;

    public static final int windowActionBarOverlay = 2130969727;

    public static final int windowActionModeOverlay = 2130969728;

    public static final int windowFixedHeightMajor = 2130969729;

    public static final int windowFixedHeightMinor = 2130969730;

    public static final int windowFixedWidthMajor = 2130969731;

    public static final int windowFixedWidthMinor = 2130969732;

    public static final int windowMinWidthMajor = 2130969733;

    public static final int windowMinWidthMinor = 2130969734;

    /**
     * windowNoTitle, at 2130969735, holds the largest value in the table.
     */
    public static final int windowNoTitle = 2130969735;
}
