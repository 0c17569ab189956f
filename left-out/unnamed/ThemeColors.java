/*
 * Builds a fixed table of 244 public static Logger3 constants, plus one shared instance, by
 * passing one R.color constant and the integer 1 to each Logger3 constructor. All state is static
 * and final and the class has no methods, so callers read the fields directly. The first read of
 * any field triggers class initialization. That runs the instance initializer first, then the
 * static block, in source order. The block constructs a ThemePalette and then assigns every field
 * exactly once. The fields form four parallel variant sets, Light, Dark, DarkPure and DarkBlue,
 * covering 15 app-level kinds and 46 mdTheme roles: 15 × 4 + 46 × 4 = 60 + 184 = 244.
 */
package unnamed;

import app.dalsatix.passstore.R;

/**
 * Final, and its only constructor is private, so no subclass or outside instance can exist. Every
 * value lives in static fields that are shared by all code using this loaded class, and changing
 * the table means editing both the declarations and the static block.
 */
public final class ThemeColors {
   /**
    * Declared before the static block, so Java creates it first, while every Logger3 field below
    * is still null. The constructor is empty and reads nothing, so this early creation touches no
    * unassigned field. Any logic added to the constructor would run at that point and see nulls.
    */
   public static final ThemeColors instance = new ThemeColors();
   /**
    * Every Logger3 field here is a blank static final, so the compiler rejects the class unless
    * the static block assigns it exactly once. A new field therefore needs a matching assignment,
    * and a removed field needs its assignment removed as well. This first group holds the primary
    * text level with the suffixes Light, Dark, DarkPure and DarkBlue, in that order.
    */
   public static final Logger3 textColorPrimaryLight;
   public static final Logger3 textColorPrimaryDark;
   public static final Logger3 textColorPrimaryDarkPure;
   public static final Logger3 textColorPrimaryDarkBlue;
   /**
    * The secondary text level uses the same four suffixes in the same order as the primary level.
    * The static block assigns them in this order too, so each declaration lines up with its
    * assignment.
    */
   public static final Logger3 textColorSecondaryLight;
   public static final Logger3 textColorSecondaryDark;
   public static final Logger3 textColorSecondaryDarkPure;
   public static final Logger3 textColorSecondaryDarkBlue;
   /**
    * The tertiary level closes the text kinds: 3 levels × 4 suffixes = 12 text fields.
    */
   public static final Logger3 textColorTertiaryLight;
   public static final Logger3 textColorTertiaryDark;
   public static final Logger3 textColorTertiaryDarkPure;
   public static final Logger3 textColorTertiaryDarkBlue;
   /**
    * Custom backgrounds follow the same three-level layout as the text fields: a base level,
    * Secondary and Tertiary, each with four suffixes, for 12 fields.
    */
   public static final Logger3 customBackgroundLight;
   public static final Logger3 customBackgroundDark;
   public static final Logger3 customBackgroundDarkPure;
   public static final Logger3 customBackgroundDarkBlue;
   /**
    * Second custom background level; its R.color names put "secondary" between "custom_background"
    * and the variant suffix, matching the field name.
    */
   public static final Logger3 customBackgroundSecondaryLight;
   public static final Logger3 customBackgroundSecondaryDark;
   public static final Logger3 customBackgroundSecondaryDarkPure;
   public static final Logger3 customBackgroundSecondaryDarkBlue;
   /**
    * Tertiary custom background level, the last of the 12 custom background fields.
    */
   public static final Logger3 customBackgroundTertiaryLight;
   public static final Logger3 customBackgroundTertiaryDark;
   public static final Logger3 customBackgroundTertiaryDarkPure;
   public static final Logger3 customBackgroundTertiaryDarkBlue;
   /**
    * Card backgrounds also have three levels, but the middle one is Container and the last is
    * Secondary. There is no Tertiary card level, so a name built on the custom background pattern
    * has no card counterpart.
    */
   public static final Logger3 cardBackgroundLight;
   public static final Logger3 cardBackgroundDark;
   public static final Logger3 cardBackgroundDarkPure;
   public static final Logger3 cardBackgroundDarkBlue;
   /**
    * Container card level; its R.color names carry "container" in the same position that
    * "secondary" takes in the other groups.
    */
   public static final Logger3 cardBackgroundContainerLight;
   public static final Logger3 cardBackgroundContainerDark;
   public static final Logger3 cardBackgroundContainerDarkPure;
   public static final Logger3 cardBackgroundContainerDarkBlue;
   /**
    * Secondary card level, declared after Container. 3 levels × 4 suffixes = 12 card fields.
    */
   public static final Logger3 cardBackgroundSecondaryLight;
   public static final Logger3 cardBackgroundSecondaryDark;
   public static final Logger3 cardBackgroundSecondaryDarkPure;
   public static final Logger3 cardBackgroundSecondaryDarkBlue;
   /**
    * The divider group breaks the suffix pattern. It has Dark, DarkPure and DarkBlue, and its
    * light slot is TransLight, declared last. No field named dividerColorLight exists, so the
    * light-variant divider is dividerColorTransLight, whose R.color name is
    * divider_color_trans_light.
    */
   public static final Logger3 dividerColorDark;
   public static final Logger3 dividerColorDarkPure;
   public static final Logger3 dividerColorDarkBlue;
   /**
    * This is the only field with a Trans part in its name. Like the others, it is still built with
    * the second argument 1.
    */
   public static final Logger3 dividerColorTransLight;
   /**
    * The status image background has a single level with the usual four suffixes, starting again
    * with Light.
    */
   public static final Logger3 statusImageBackgroundLight;
   public static final Logger3 statusImageBackgroundDark;
   public static final Logger3 statusImageBackgroundDarkPure;
   public static final Logger3 statusImageBackgroundDarkBlue;
   /**
    * Status backgrounds have a base level and a Secondary level, each in Light, Dark, DarkPure,
    * DarkBlue order, for 8 fields.
    */
   public static final Logger3 statusBackgroundLight;
   public static final Logger3 statusBackgroundDark;
   public static final Logger3 statusBackgroundDarkPure;
   public static final Logger3 statusBackgroundDarkBlue;
   /**
    * Secondary status level; its R.color names insert "secondary" after "status_background".
    */
   public static final Logger3 statusBackgroundSecondaryLight;
   public static final Logger3 statusBackgroundSecondaryDark;
   public static final Logger3 statusBackgroundSecondaryDarkPure;
   public static final Logger3 statusBackgroundSecondaryDarkBlue;
   /**
    * Retweeted status backgrounds mirror the status backgrounds: base and Secondary, four suffixes
    * each. With the status image and status groups, the status kinds come to 4 + 8 + 8 = 20
    * fields.
    */
   public static final Logger3 statusRetweetedBackgroundLight;
   public static final Logger3 statusRetweetedBackgroundDark;
   public static final Logger3 statusRetweetedBackgroundDarkPure;
   public static final Logger3 statusRetweetedBackgroundDarkBlue;
   /**
    * These are the last app-level fields. Up to here there are 15 kinds × 4 = 60 fields; the
    * mdTheme sets start next.
    */
   public static final Logger3 statusRetweetedBackgroundSecondaryLight;
   public static final Logger3 statusRetweetedBackgroundSecondaryDark;
   public static final Logger3 statusRetweetedBackgroundSecondaryDarkPure;
   public static final Logger3 statusRetweetedBackgroundSecondaryDarkBlue;
   /**
    * First of four mdTheme sets, each with the same 46 roles in the same order. The count works
    * out as follows. Primary, Secondary, Tertiary and Error quartets give 16. Background and
    * Surface pairs give 4 more, for 20. Outline, OutlineVariant and Scrim bring it to 23, and the
    * three Inverse roles to 26. Three Fixed quartets add 12 for 38. SurfaceBright makes 39, and
    * five SurfaceContainer levels make 44. OnBackground and OnSurfaceVariant are already inside
    * the pairs, and the remaining two are the SurfaceVariant pair, giving 46.
    */
   public static final Logger3 mdThemeLightPrimary;
   public static final Logger3 mdThemeLightOnPrimary;
   public static final Logger3 mdThemeLightPrimaryContainer;
   public static final Logger3 mdThemeLightOnPrimaryContainer;
   /**
    * Each quartet repeats one shape: the role, On plus the role, the role's Container, and On plus
    * the role's Container. Secondary follows the same shape as Primary.
    */
   public static final Logger3 mdThemeLightSecondary;
   public static final Logger3 mdThemeLightOnSecondary;
   public static final Logger3 mdThemeLightSecondaryContainer;
   public static final Logger3 mdThemeLightOnSecondaryContainer;
   public static final Logger3 mdThemeLightTertiary;
   public static final Logger3 mdThemeLightOnTertiary;
   public static final Logger3 mdThemeLightTertiaryContainer;
   public static final Logger3 mdThemeLightOnTertiaryContainer;
   /**
    * Error uses the same four-field shape as Primary, Secondary and Tertiary, which makes Error
    * the fourth quartet.
    */
   public static final Logger3 mdThemeLightError;
   public static final Logger3 mdThemeLightOnError;
   public static final Logger3 mdThemeLightErrorContainer;
   public static final Logger3 mdThemeLightOnErrorContainer;
   /**
    * Background and Surface each come with an On role, and SurfaceVariant comes with
    * OnSurfaceVariant. These three pairs fill the 6 slots between the quartets and Outline.
    */
   public static final Logger3 mdThemeLightBackground;
   public static final Logger3 mdThemeLightOnBackground;
   public static final Logger3 mdThemeLightSurface;
   public static final Logger3 mdThemeLightOnSurface;
   public static final Logger3 mdThemeLightSurfaceVariant;
   public static final Logger3 mdThemeLightOnSurfaceVariant;
   /**
    * Outline and OutlineVariant come before Scrim, which stands alone without an On counterpart.
    */
   public static final Logger3 mdThemeLightOutline;
   public static final Logger3 mdThemeLightOutlineVariant;
   public static final Logger3 mdThemeLightScrim;
   /**
    * The three Inverse roles follow Scrim; InverseOnSurface puts On after Inverse, unlike the
    * other On names.
    */
   public static final Logger3 mdThemeLightInverseSurface;
   public static final Logger3 mdThemeLightInverseOnSurface;
   public static final Logger3 mdThemeLightInversePrimary;
   /**
    * The Fixed roles come in sets of four for each of primary, secondary and tertiary: Fixed,
    * OnFixed, FixedDim and OnFixedVariant, so 3 × 4 = 12 fields.
    */
   public static final Logger3 mdThemeLightPrimaryFixed;
   public static final Logger3 mdThemeLightOnPrimaryFixed;
   public static final Logger3 mdThemeLightPrimaryFixedDim;
   public static final Logger3 mdThemeLightOnPrimaryFixedVariant;
   public static final Logger3 mdThemeLightSecondaryFixed;
   public static final Logger3 mdThemeLightOnSecondaryFixed;
   public static final Logger3 mdThemeLightSecondaryFixedDim;
   public static final Logger3 mdThemeLightOnSecondaryFixedVariant;
   public static final Logger3 mdThemeLightTertiaryFixed;
   public static final Logger3 mdThemeLightOnTertiaryFixed;
   public static final Logger3 mdThemeLightTertiaryFixedDim;
   public static final Logger3 mdThemeLightOnTertiaryFixedVariant;
   /**
    * SurfaceBright is followed by five SurfaceContainer levels, ordered from Lowest through Low,
    * plain and High to Highest. This is the last run of each mdTheme set.
    */
   public static final Logger3 mdThemeLightSurfaceBright;
   public static final Logger3 mdThemeLightSurfaceContainerLowest;
   public static final Logger3 mdThemeLightSurfaceContainerLow;
   public static final Logger3 mdThemeLightSurfaceContainer;
   public static final Logger3 mdThemeLightSurfaceContainerHigh;
   public static final Logger3 mdThemeLightSurfaceContainerHighest;
   /**
    * The Dark mdTheme set has the same 46 roles in the same order as the Light set. Only the
    * variant part of the name changes, and its R.color names use the md_theme_dark_ prefix.
    */
   public static final Logger3 mdThemeDarkPrimary;
   public static final Logger3 mdThemeDarkOnPrimary;
   public static final Logger3 mdThemeDarkPrimaryContainer;
   public static final Logger3 mdThemeDarkOnPrimaryContainer;
   public static final Logger3 mdThemeDarkSecondary;
   public static final Logger3 mdThemeDarkOnSecondary;
   public static final Logger3 mdThemeDarkSecondaryContainer;
   public static final Logger3 mdThemeDarkOnSecondaryContainer;
   public static final Logger3 mdThemeDarkTertiary;
   public static final Logger3 mdThemeDarkOnTertiary;
   public static final Logger3 mdThemeDarkTertiaryContainer;
   public static final Logger3 mdThemeDarkOnTertiaryContainer;
   public static final Logger3 mdThemeDarkError;
   public static final Logger3 mdThemeDarkOnError;
   public static final Logger3 mdThemeDarkErrorContainer;
   public static final Logger3 mdThemeDarkOnErrorContainer;
   public static final Logger3 mdThemeDarkBackground;
   public static final Logger3 mdThemeDarkOnBackground;
   /**
    * Surface roles in the Dark set sit in the same relative place as in the Light set, which keeps
    * the two sets side by side line for line.
    */
   public static final Logger3 mdThemeDarkSurface;
   public static final Logger3 mdThemeDarkOnSurface;
   public static final Logger3 mdThemeDarkSurfaceVariant;
   public static final Logger3 mdThemeDarkOnSurfaceVariant;
   public static final Logger3 mdThemeDarkOutline;
   public static final Logger3 mdThemeDarkOutlineVariant;
   public static final Logger3 mdThemeDarkScrim;
   public static final Logger3 mdThemeDarkInverseSurface;
   public static final Logger3 mdThemeDarkInverseOnSurface;
   public static final Logger3 mdThemeDarkInversePrimary;
   public static final Logger3 mdThemeDarkPrimaryFixed;
   public static final Logger3 mdThemeDarkOnPrimaryFixed;
   public static final Logger3 mdThemeDarkPrimaryFixedDim;
   public static final Logger3 mdThemeDarkOnPrimaryFixedVariant;
   public static final Logger3 mdThemeDarkSecondaryFixed;
   public static final Logger3 mdThemeDarkOnSecondaryFixed;
   public static final Logger3 mdThemeDarkSecondaryFixedDim;
   public static final Logger3 mdThemeDarkOnSecondaryFixedVariant;
   public static final Logger3 mdThemeDarkTertiaryFixed;
   public static final Logger3 mdThemeDarkOnTertiaryFixed;
   public static final Logger3 mdThemeDarkTertiaryFixedDim;
   public static final Logger3 mdThemeDarkOnTertiaryFixedVariant;
   public static final Logger3 mdThemeDarkSurfaceBright;
   public static final Logger3 mdThemeDarkSurfaceContainerLowest;
   public static final Logger3 mdThemeDarkSurfaceContainerLow;
   public static final Logger3 mdThemeDarkSurfaceContainer;
   public static final Logger3 mdThemeDarkSurfaceContainerHigh;
   public static final Logger3 mdThemeDarkSurfaceContainerHighest;
   /**
    * The DarkPure mdTheme set uses R.color names with the md_theme_dark_pure_ prefix. No role name
    * starts with Pure or Blue, so mdThemeDarkPurePrimary cannot be confused with a Dark-set field
    * such as mdThemeDarkPrimary.
    */
   public static final Logger3 mdThemeDarkPurePrimary;
   public static final Logger3 mdThemeDarkPureOnPrimary;
   public static final Logger3 mdThemeDarkPurePrimaryContainer;
   public static final Logger3 mdThemeDarkPureOnPrimaryContainer;
   public static final Logger3 mdThemeDarkPureSecondary;
   public static final Logger3 mdThemeDarkPureOnSecondary;
   public static final Logger3 mdThemeDarkPureSecondaryContainer;
   public static final Logger3 mdThemeDarkPureOnSecondaryContainer;
   public static final Logger3 mdThemeDarkPureTertiary;
   public static final Logger3 mdThemeDarkPureOnTertiary;
   public static final Logger3 mdThemeDarkPureTertiaryContainer;
   public static final Logger3 mdThemeDarkPureOnTertiaryContainer;
   public static final Logger3 mdThemeDarkPureError;
   public static final Logger3 mdThemeDarkPureOnError;
   public static final Logger3 mdThemeDarkPureErrorContainer;
   public static final Logger3 mdThemeDarkPureOnErrorContainer;
   public static final Logger3 mdThemeDarkPureBackground;
   public static final Logger3 mdThemeDarkPureOnBackground;
   /**
    * DarkPure surface roles keep the shared order, so each line here pairs with the same role in
    * the Light and Dark sets.
    */
   public static final Logger3 mdThemeDarkPureSurface;
   public static final Logger3 mdThemeDarkPureOnSurface;
   public static final Logger3 mdThemeDarkPureSurfaceVariant;
   public static final Logger3 mdThemeDarkPureOnSurfaceVariant;
   public static final Logger3 mdThemeDarkPureOutline;
   public static final Logger3 mdThemeDarkPureOutlineVariant;
   public static final Logger3 mdThemeDarkPureScrim;
   public static final Logger3 mdThemeDarkPureInverseSurface;
   public static final Logger3 mdThemeDarkPureInverseOnSurface;
   public static final Logger3 mdThemeDarkPureInversePrimary;
   public static final Logger3 mdThemeDarkPurePrimaryFixed;
   public static final Logger3 mdThemeDarkPureOnPrimaryFixed;
   public static final Logger3 mdThemeDarkPurePrimaryFixedDim;
   public static final Logger3 mdThemeDarkPureOnPrimaryFixedVariant;
   public static final Logger3 mdThemeDarkPureSecondaryFixed;
   public static final Logger3 mdThemeDarkPureOnSecondaryFixed;
   public static final Logger3 mdThemeDarkPureSecondaryFixedDim;
   public static final Logger3 mdThemeDarkPureOnSecondaryFixedVariant;
   public static final Logger3 mdThemeDarkPureTertiaryFixed;
   public static final Logger3 mdThemeDarkPureOnTertiaryFixed;
   public static final Logger3 mdThemeDarkPureTertiaryFixedDim;
   public static final Logger3 mdThemeDarkPureOnTertiaryFixedVariant;
   public static final Logger3 mdThemeDarkPureSurfaceBright;
   public static final Logger3 mdThemeDarkPureSurfaceContainerLowest;
   public static final Logger3 mdThemeDarkPureSurfaceContainerLow;
   public static final Logger3 mdThemeDarkPureSurfaceContainer;
   public static final Logger3 mdThemeDarkPureSurfaceContainerHigh;
   public static final Logger3 mdThemeDarkPureSurfaceContainerHighest;
   /**
    * The DarkBlue mdTheme set is the last of the four. It has the same 46 roles in the same order,
    * and its R.color names use the md_theme_dark_blue_ prefix.
    */
   public static final Logger3 mdThemeDarkBluePrimary;
   public static final Logger3 mdThemeDarkBlueOnPrimary;
   public static final Logger3 mdThemeDarkBluePrimaryContainer;
   public static final Logger3 mdThemeDarkBlueOnPrimaryContainer;
   public static final Logger3 mdThemeDarkBlueSecondary;
   public static final Logger3 mdThemeDarkBlueOnSecondary;
   public static final Logger3 mdThemeDarkBlueSecondaryContainer;
   public static final Logger3 mdThemeDarkBlueOnSecondaryContainer;
   public static final Logger3 mdThemeDarkBlueTertiary;
   public static final Logger3 mdThemeDarkBlueOnTertiary;
   public static final Logger3 mdThemeDarkBlueTertiaryContainer;
   public static final Logger3 mdThemeDarkBlueOnTertiaryContainer;
   public static final Logger3 mdThemeDarkBlueError;
   public static final Logger3 mdThemeDarkBlueOnError;
   public static final Logger3 mdThemeDarkBlueErrorContainer;
   public static final Logger3 mdThemeDarkBlueOnErrorContainer;
   public static final Logger3 mdThemeDarkBlueBackground;
   public static final Logger3 mdThemeDarkBlueOnBackground;
   public static final Logger3 mdThemeDarkBlueSurface;
   public static final Logger3 mdThemeDarkBlueOnSurface;
   public static final Logger3 mdThemeDarkBlueSurfaceVariant;
   public static final Logger3 mdThemeDarkBlueOnSurfaceVariant;
   public static final Logger3 mdThemeDarkBlueOutline;
   public static final Logger3 mdThemeDarkBlueOutlineVariant;
   public static final Logger3 mdThemeDarkBlueScrim;
   public static final Logger3 mdThemeDarkBlueInverseSurface;
   public static final Logger3 mdThemeDarkBlueInverseOnSurface;
   public static final Logger3 mdThemeDarkBlueInversePrimary;
   public static final Logger3 mdThemeDarkBluePrimaryFixed;
   public static final Logger3 mdThemeDarkBlueOnPrimaryFixed;
   public static final Logger3 mdThemeDarkBluePrimaryFixedDim;
   public static final Logger3 mdThemeDarkBlueOnPrimaryFixedVariant;
   public static final Logger3 mdThemeDarkBlueSecondaryFixed;
   public static final Logger3 mdThemeDarkBlueOnSecondaryFixed;
   public static final Logger3 mdThemeDarkBlueSecondaryFixedDim;
   public static final Logger3 mdThemeDarkBlueOnSecondaryFixedVariant;
   public static final Logger3 mdThemeDarkBlueTertiaryFixed;
   public static final Logger3 mdThemeDarkBlueOnTertiaryFixed;
   public static final Logger3 mdThemeDarkBlueTertiaryFixedDim;
   public static final Logger3 mdThemeDarkBlueOnTertiaryFixedVariant;
   /**
    * The final run of the whole table: SurfaceBright and the five DarkBlue container levels bring
    * the field count to 244.
    */
   public static final Logger3 mdThemeDarkBlueSurfaceBright;
   public static final Logger3 mdThemeDarkBlueSurfaceContainerLowest;
   public static final Logger3 mdThemeDarkBlueSurfaceContainerLow;
   public static final Logger3 mdThemeDarkBlueSurfaceContainer;
   public static final Logger3 mdThemeDarkBlueSurfaceContainerHigh;
   public static final Logger3 mdThemeDarkBlueSurfaceContainerHighest;

   /**
    * Private and empty, so only the instance initializer above creates an object. The constructor
    * reads no static field, so it is unaffected by running before the static block.
    */
   private ThemeColors() {}

   static {
      // Runs first in the block, ahead of every field assignment, and the created object is not
      // stored. If its construction reads any ThemeColors field, it sees null. If it throws,
      // initialization of this class fails: the first access reports ExceptionInInitializerError
      // and later accesses report NoClassDefFoundError.
      new ThemePalette();
      // Each field is paired with the R.color constant whose name is the field name in snake case,
      // with the mdTheme role part keeping its camel case. For example, textColorPrimaryLight maps
      // to text_color_primary_light and mdThemeLightOnPrimary maps to md_theme_light_onPrimary.
      // Every call passes the same second argument, 1. Keeping this pairing when adding a field
      // makes each field traceable to its entry.
      textColorPrimaryLight = new Logger3(R.color.text_color_primary_light, 1);
      textColorPrimaryDark = new Logger3(R.color.text_color_primary_dark, 1);
      textColorPrimaryDarkPure = new Logger3(R.color.text_color_primary_dark_pure, 1);
      textColorPrimaryDarkBlue = new Logger3(R.color.text_color_primary_dark_blue, 1);
      textColorSecondaryLight = new Logger3(R.color.text_color_secondary_light, 1);
      textColorSecondaryDark = new Logger3(R.color.text_color_secondary_dark, 1);
      textColorSecondaryDarkPure = new Logger3(R.color.text_color_secondary_dark_pure, 1);
      textColorSecondaryDarkBlue = new Logger3(R.color.text_color_secondary_dark_blue, 1);
      textColorTertiaryLight = new Logger3(R.color.text_color_tertiary_light, 1);
      textColorTertiaryDark = new Logger3(R.color.text_color_tertiary_dark, 1);
      textColorTertiaryDarkPure = new Logger3(R.color.text_color_tertiary_dark_pure, 1);
      textColorTertiaryDarkBlue = new Logger3(R.color.text_color_tertiary_dark_blue, 1);
      // Assignments run top to bottom in declaration order. If any Logger3 constructor call
      // throws, the fields after it are never assigned and the whole class initialization fails,
      // so no caller can observe a partly filled table.
      customBackgroundLight = new Logger3(R.color.custom_background_light, 1);
      customBackgroundDark = new Logger3(R.color.custom_background_dark, 1);
      customBackgroundDarkPure = new Logger3(R.color.custom_background_dark_pure, 1);
      customBackgroundDarkBlue = new Logger3(R.color.custom_background_dark_blue, 1);
      customBackgroundSecondaryLight = new Logger3(R.color.custom_background_secondary_light, 1);
      customBackgroundSecondaryDark = new Logger3(R.color.custom_background_secondary_dark, 1);
      customBackgroundSecondaryDarkPure = new Logger3(R.color.custom_background_secondary_dark_pure, 1);
      customBackgroundSecondaryDarkBlue = new Logger3(R.color.custom_background_secondary_dark_blue, 1);
      customBackgroundTertiaryLight = new Logger3(R.color.custom_background_tertiary_light, 1);
      customBackgroundTertiaryDark = new Logger3(R.color.custom_background_tertiary_dark, 1);
      customBackgroundTertiaryDarkPure = new Logger3(R.color.custom_background_tertiary_dark_pure, 1);
      customBackgroundTertiaryDarkBlue = new Logger3(R.color.custom_background_tertiary_dark_blue, 1);
      // The card assignments follow the declaration order base, Container, Secondary, each in
      // Light, Dark, DarkPure, DarkBlue order.
      cardBackgroundLight = new Logger3(R.color.card_background_light, 1);
      cardBackgroundDark = new Logger3(R.color.card_background_dark, 1);
      cardBackgroundDarkPure = new Logger3(R.color.card_background_dark_pure, 1);
      cardBackgroundDarkBlue = new Logger3(R.color.card_background_dark_blue, 1);
      cardBackgroundContainerLight = new Logger3(R.color.card_background_container_light, 1);
      cardBackgroundContainerDark = new Logger3(R.color.card_background_container_dark, 1);
      cardBackgroundContainerDarkPure = new Logger3(R.color.card_background_container_dark_pure, 1);
      cardBackgroundContainerDarkBlue = new Logger3(R.color.card_background_container_dark_blue, 1);
      cardBackgroundSecondaryLight = new Logger3(R.color.card_background_secondary_light, 1);
      cardBackgroundSecondaryDark = new Logger3(R.color.card_background_secondary_dark, 1);
      cardBackgroundSecondaryDarkPure = new Logger3(R.color.card_background_secondary_dark_pure, 1);
      cardBackgroundSecondaryDarkBlue = new Logger3(R.color.card_background_secondary_dark_blue, 1);
      // The divider assignments keep the declared order, so TransLight is assigned after DarkBlue,
      // unlike the other groups, where Light comes first.
      dividerColorDark = new Logger3(R.color.divider_color_dark, 1);
      dividerColorDarkPure = new Logger3(R.color.divider_color_dark_pure, 1);
      dividerColorDarkBlue = new Logger3(R.color.divider_color_dark_blue, 1);
      dividerColorTransLight = new Logger3(R.color.divider_color_trans_light, 1);
      // Status image, status and retweeted status assignments together set 20 fields, the same
      // count as their declarations.
      statusImageBackgroundLight = new Logger3(R.color.status_image_background_light, 1);
      statusImageBackgroundDark = new Logger3(R.color.status_image_background_dark, 1);
      statusImageBackgroundDarkPure = new Logger3(R.color.status_image_background_dark_pure, 1);
      statusImageBackgroundDarkBlue = new Logger3(R.color.status_image_background_dark_blue, 1);
      statusBackgroundLight = new Logger3(R.color.status_background_light, 1);
      statusBackgroundDark = new Logger3(R.color.status_background_dark, 1);
      statusBackgroundDarkPure = new Logger3(R.color.status_background_dark_pure, 1);
      statusBackgroundDarkBlue = new Logger3(R.color.status_background_dark_blue, 1);
      statusBackgroundSecondaryLight = new Logger3(R.color.status_background_secondary_light, 1);
      statusBackgroundSecondaryDark = new Logger3(R.color.status_background_secondary_dark, 1);
      statusBackgroundSecondaryDarkPure = new Logger3(R.color.status_background_secondary_dark_pure, 1);
      statusBackgroundSecondaryDarkBlue = new Logger3(R.color.status_background_secondary_dark_blue, 1);
      statusRetweetedBackgroundLight = new Logger3(R.color.status_retweeted_background_light, 1);
      statusRetweetedBackgroundDark = new Logger3(R.color.status_retweeted_background_dark, 1);
      statusRetweetedBackgroundDarkPure = new Logger3(R.color.status_retweeted_background_dark_pure, 1);
      statusRetweetedBackgroundDarkBlue = new Logger3(R.color.status_retweeted_background_dark_blue, 1);
      statusRetweetedBackgroundSecondaryLight = new Logger3(R.color.status_retweeted_background_secondary_light, 1);
      statusRetweetedBackgroundSecondaryDark = new Logger3(R.color.status_retweeted_background_secondary_dark, 1);
      statusRetweetedBackgroundSecondaryDarkPure = new Logger3(R.color.status_retweeted_background_secondary_dark_pure, 1);
      // The last app-level assignment; after this line, 60 of the 244 fields hold values.
      statusRetweetedBackgroundSecondaryDarkBlue = new Logger3(R.color.status_retweeted_background_secondary_dark_blue, 1);
      // The Light mdTheme assignments are 46 lines, and every R.color name starts with
      // md_theme_light_ followed by the role name in camel case.
      mdThemeLightPrimary = new Logger3(R.color.md_theme_light_primary, 1);
      mdThemeLightOnPrimary = new Logger3(R.color.md_theme_light_onPrimary, 1);
      mdThemeLightPrimaryContainer = new Logger3(R.color.md_theme_light_primaryContainer, 1);
      mdThemeLightOnPrimaryContainer = new Logger3(R.color.md_theme_light_onPrimaryContainer, 1);
      mdThemeLightSecondary = new Logger3(R.color.md_theme_light_secondary, 1);
      mdThemeLightOnSecondary = new Logger3(R.color.md_theme_light_onSecondary, 1);
      mdThemeLightSecondaryContainer = new Logger3(R.color.md_theme_light_secondaryContainer, 1);
      mdThemeLightOnSecondaryContainer = new Logger3(R.color.md_theme_light_onSecondaryContainer, 1);
      mdThemeLightTertiary = new Logger3(R.color.md_theme_light_tertiary, 1);
      mdThemeLightOnTertiary = new Logger3(R.color.md_theme_light_onTertiary, 1);
      mdThemeLightTertiaryContainer = new Logger3(R.color.md_theme_light_tertiaryContainer, 1);
      mdThemeLightOnTertiaryContainer = new Logger3(R.color.md_theme_light_onTertiaryContainer, 1);
      mdThemeLightError = new Logger3(R.color.md_theme_light_error, 1);
      mdThemeLightOnError = new Logger3(R.color.md_theme_light_onError, 1);
      mdThemeLightErrorContainer = new Logger3(R.color.md_theme_light_errorContainer, 1);
      mdThemeLightOnErrorContainer = new Logger3(R.color.md_theme_light_onErrorContainer, 1);
      mdThemeLightBackground = new Logger3(R.color.md_theme_light_background, 1);
      mdThemeLightOnBackground = new Logger3(R.color.md_theme_light_onBackground, 1);
      mdThemeLightSurface = new Logger3(R.color.md_theme_light_surface, 1);
      mdThemeLightOnSurface = new Logger3(R.color.md_theme_light_onSurface, 1);
      mdThemeLightSurfaceVariant = new Logger3(R.color.md_theme_light_surfaceVariant, 1);
      mdThemeLightOnSurfaceVariant = new Logger3(R.color.md_theme_light_onSurfaceVariant, 1);
      mdThemeLightOutline = new Logger3(R.color.md_theme_light_outline, 1);
      mdThemeLightOutlineVariant = new Logger3(R.color.md_theme_light_outlineVariant, 1);
      mdThemeLightScrim = new Logger3(R.color.md_theme_light_scrim, 1);
      mdThemeLightInverseSurface = new Logger3(R.color.md_theme_light_inverseSurface, 1);
      mdThemeLightInverseOnSurface = new Logger3(R.color.md_theme_light_inverseOnSurface, 1);
      mdThemeLightInversePrimary = new Logger3(R.color.md_theme_light_inversePrimary, 1);
      // The Fixed assignments go through primary, secondary and tertiary in turn: Fixed, onFixed,
      // FixedDim, onFixedVariant each time, for 12 lines.
      mdThemeLightPrimaryFixed = new Logger3(R.color.md_theme_light_primaryFixed, 1);
      mdThemeLightOnPrimaryFixed = new Logger3(R.color.md_theme_light_onPrimaryFixed, 1);
      mdThemeLightPrimaryFixedDim = new Logger3(R.color.md_theme_light_primaryFixedDim, 1);
      mdThemeLightOnPrimaryFixedVariant = new Logger3(R.color.md_theme_light_onPrimaryFixedVariant, 1);
      mdThemeLightSecondaryFixed = new Logger3(R.color.md_theme_light_secondaryFixed, 1);
      mdThemeLightOnSecondaryFixed = new Logger3(R.color.md_theme_light_onSecondaryFixed, 1);
      mdThemeLightSecondaryFixedDim = new Logger3(R.color.md_theme_light_secondaryFixedDim, 1);
      mdThemeLightOnSecondaryFixedVariant = new Logger3(R.color.md_theme_light_onSecondaryFixedVariant, 1);
      mdThemeLightTertiaryFixed = new Logger3(R.color.md_theme_light_tertiaryFixed, 1);
      mdThemeLightOnTertiaryFixed = new Logger3(R.color.md_theme_light_onTertiaryFixed, 1);
      mdThemeLightTertiaryFixedDim = new Logger3(R.color.md_theme_light_tertiaryFixedDim, 1);
      mdThemeLightOnTertiaryFixedVariant = new Logger3(R.color.md_theme_light_onTertiaryFixedVariant, 1);
      // The surfaceBright and container assignments end each mdTheme set. The container levels run
      // from Lowest to Highest, matching the declarations.
      mdThemeLightSurfaceBright = new Logger3(R.color.md_theme_light_surfaceBright, 1);
      mdThemeLightSurfaceContainerLowest = new Logger3(R.color.md_theme_light_surfaceContainerLowest, 1);
      mdThemeLightSurfaceContainerLow = new Logger3(R.color.md_theme_light_surfaceContainerLow, 1);
      mdThemeLightSurfaceContainer = new Logger3(R.color.md_theme_light_surfaceContainer, 1);
      mdThemeLightSurfaceContainerHigh = new Logger3(R.color.md_theme_light_surfaceContainerHigh, 1);
      mdThemeLightSurfaceContainerHighest = new Logger3(R.color.md_theme_light_surfaceContainerHighest, 1);
      // The Dark mdTheme assignments begin here. After the Light set they bring the running total
      // to 60 + 46 = 106, and this set ends at 152.
      mdThemeDarkPrimary = new Logger3(R.color.md_theme_dark_primary, 1);
      mdThemeDarkOnPrimary = new Logger3(R.color.md_theme_dark_onPrimary, 1);
      mdThemeDarkPrimaryContainer = new Logger3(R.color.md_theme_dark_primaryContainer, 1);
      mdThemeDarkOnPrimaryContainer = new Logger3(R.color.md_theme_dark_onPrimaryContainer, 1);
      mdThemeDarkSecondary = new Logger3(R.color.md_theme_dark_secondary, 1);
      mdThemeDarkOnSecondary = new Logger3(R.color.md_theme_dark_onSecondary, 1);
      mdThemeDarkSecondaryContainer = new Logger3(R.color.md_theme_dark_secondaryContainer, 1);
      mdThemeDarkOnSecondaryContainer = new Logger3(R.color.md_theme_dark_onSecondaryContainer, 1);
      mdThemeDarkTertiary = new Logger3(R.color.md_theme_dark_tertiary, 1);
      mdThemeDarkOnTertiary = new Logger3(R.color.md_theme_dark_onTertiary, 1);
      mdThemeDarkTertiaryContainer = new Logger3(R.color.md_theme_dark_tertiaryContainer, 1);
      mdThemeDarkOnTertiaryContainer = new Logger3(R.color.md_theme_dark_onTertiaryContainer, 1);
      mdThemeDarkError = new Logger3(R.color.md_theme_dark_error, 1);
      mdThemeDarkOnError = new Logger3(R.color.md_theme_dark_onError, 1);
      mdThemeDarkErrorContainer = new Logger3(R.color.md_theme_dark_errorContainer, 1);
      mdThemeDarkOnErrorContainer = new Logger3(R.color.md_theme_dark_onErrorContainer, 1);
      mdThemeDarkBackground = new Logger3(R.color.md_theme_dark_background, 1);
      mdThemeDarkOnBackground = new Logger3(R.color.md_theme_dark_onBackground, 1);
      mdThemeDarkSurface = new Logger3(R.color.md_theme_dark_surface, 1);
      mdThemeDarkOnSurface = new Logger3(R.color.md_theme_dark_onSurface, 1);
      mdThemeDarkSurfaceVariant = new Logger3(R.color.md_theme_dark_surfaceVariant, 1);
      mdThemeDarkOnSurfaceVariant = new Logger3(R.color.md_theme_dark_onSurfaceVariant, 1);
      mdThemeDarkOutline = new Logger3(R.color.md_theme_dark_outline, 1);
      mdThemeDarkOutlineVariant = new Logger3(R.color.md_theme_dark_outlineVariant, 1);
      mdThemeDarkScrim = new Logger3(R.color.md_theme_dark_scrim, 1);
      mdThemeDarkInverseSurface = new Logger3(R.color.md_theme_dark_inverseSurface, 1);
      mdThemeDarkInverseOnSurface = new Logger3(R.color.md_theme_dark_inverseOnSurface, 1);
      mdThemeDarkInversePrimary = new Logger3(R.color.md_theme_dark_inversePrimary, 1);
      mdThemeDarkPrimaryFixed = new Logger3(R.color.md_theme_dark_primaryFixed, 1);
      mdThemeDarkOnPrimaryFixed = new Logger3(R.color.md_theme_dark_onPrimaryFixed, 1);
      mdThemeDarkPrimaryFixedDim = new Logger3(R.color.md_theme_dark_primaryFixedDim, 1);
      mdThemeDarkOnPrimaryFixedVariant = new Logger3(R.color.md_theme_dark_onPrimaryFixedVariant, 1);
      mdThemeDarkSecondaryFixed = new Logger3(R.color.md_theme_dark_secondaryFixed, 1);
      mdThemeDarkOnSecondaryFixed = new Logger3(R.color.md_theme_dark_onSecondaryFixed, 1);
      mdThemeDarkSecondaryFixedDim = new Logger3(R.color.md_theme_dark_secondaryFixedDim, 1);
      mdThemeDarkOnSecondaryFixedVariant = new Logger3(R.color.md_theme_dark_onSecondaryFixedVariant, 1);
      mdThemeDarkTertiaryFixed = new Logger3(R.color.md_theme_dark_tertiaryFixed, 1);
      mdThemeDarkOnTertiaryFixed = new Logger3(R.color.md_theme_dark_onTertiaryFixed, 1);
      mdThemeDarkTertiaryFixedDim = new Logger3(R.color.md_theme_dark_tertiaryFixedDim, 1);
      mdThemeDarkOnTertiaryFixedVariant = new Logger3(R.color.md_theme_dark_onTertiaryFixedVariant, 1);
      mdThemeDarkSurfaceBright = new Logger3(R.color.md_theme_dark_surfaceBright, 1);
      mdThemeDarkSurfaceContainerLowest = new Logger3(R.color.md_theme_dark_surfaceContainerLowest, 1);
      mdThemeDarkSurfaceContainerLow = new Logger3(R.color.md_theme_dark_surfaceContainerLow, 1);
      mdThemeDarkSurfaceContainer = new Logger3(R.color.md_theme_dark_surfaceContainer, 1);
      mdThemeDarkSurfaceContainerHigh = new Logger3(R.color.md_theme_dark_surfaceContainerHigh, 1);
      mdThemeDarkSurfaceContainerHighest = new Logger3(R.color.md_theme_dark_surfaceContainerHighest, 1);
      // The DarkPure mdTheme assignments use md_theme_dark_pure_ names and bring the total to 198.
      mdThemeDarkPurePrimary = new Logger3(R.color.md_theme_dark_pure_primary, 1);
      mdThemeDarkPureOnPrimary = new Logger3(R.color.md_theme_dark_pure_onPrimary, 1);
      mdThemeDarkPurePrimaryContainer = new Logger3(R.color.md_theme_dark_pure_primaryContainer, 1);
      mdThemeDarkPureOnPrimaryContainer = new Logger3(R.color.md_theme_dark_pure_onPrimaryContainer, 1);
      mdThemeDarkPureSecondary = new Logger3(R.color.md_theme_dark_pure_secondary, 1);
      mdThemeDarkPureOnSecondary = new Logger3(R.color.md_theme_dark_pure_onSecondary, 1);
      mdThemeDarkPureSecondaryContainer = new Logger3(R.color.md_theme_dark_pure_secondaryContainer, 1);
      mdThemeDarkPureOnSecondaryContainer = new Logger3(R.color.md_theme_dark_pure_onSecondaryContainer, 1);
      mdThemeDarkPureTertiary = new Logger3(R.color.md_theme_dark_pure_tertiary, 1);
      mdThemeDarkPureOnTertiary = new Logger3(R.color.md_theme_dark_pure_onTertiary, 1);
      mdThemeDarkPureTertiaryContainer = new Logger3(R.color.md_theme_dark_pure_tertiaryContainer, 1);
      mdThemeDarkPureOnTertiaryContainer = new Logger3(R.color.md_theme_dark_pure_onTertiaryContainer, 1);
      mdThemeDarkPureError = new Logger3(R.color.md_theme_dark_pure_error, 1);
      mdThemeDarkPureOnError = new Logger3(R.color.md_theme_dark_pure_onError, 1);
      mdThemeDarkPureErrorContainer = new Logger3(R.color.md_theme_dark_pure_errorContainer, 1);
      mdThemeDarkPureOnErrorContainer = new Logger3(R.color.md_theme_dark_pure_onErrorContainer, 1);
      mdThemeDarkPureBackground = new Logger3(R.color.md_theme_dark_pure_background, 1);
      mdThemeDarkPureOnBackground = new Logger3(R.color.md_theme_dark_pure_onBackground, 1);
      mdThemeDarkPureSurface = new Logger3(R.color.md_theme_dark_pure_surface, 1);
      mdThemeDarkPureOnSurface = new Logger3(R.color.md_theme_dark_pure_onSurface, 1);
      mdThemeDarkPureSurfaceVariant = new Logger3(R.color.md_theme_dark_pure_surfaceVariant, 1);
      mdThemeDarkPureOnSurfaceVariant = new Logger3(R.color.md_theme_dark_pure_onSurfaceVariant, 1);
      mdThemeDarkPureOutline = new Logger3(R.color.md_theme_dark_pure_outline, 1);
      mdThemeDarkPureOutlineVariant = new Logger3(R.color.md_theme_dark_pure_outlineVariant, 1);
      mdThemeDarkPureScrim = new Logger3(R.color.md_theme_dark_pure_scrim, 1);
      mdThemeDarkPureInverseSurface = new Logger3(R.color.md_theme_dark_pure_inverseSurface, 1);
      mdThemeDarkPureInverseOnSurface = new Logger3(R.color.md_theme_dark_pure_inverseOnSurface, 1);
      mdThemeDarkPureInversePrimary = new Logger3(R.color.md_theme_dark_pure_inversePrimary, 1);
      mdThemeDarkPurePrimaryFixed = new Logger3(R.color.md_theme_dark_pure_primaryFixed, 1);
      mdThemeDarkPureOnPrimaryFixed = new Logger3(R.color.md_theme_dark_pure_onPrimaryFixed, 1);
      mdThemeDarkPurePrimaryFixedDim = new Logger3(R.color.md_theme_dark_pure_primaryFixedDim, 1);
      mdThemeDarkPureOnPrimaryFixedVariant = new Logger3(R.color.md_theme_dark_pure_onPrimaryFixedVariant, 1);
      mdThemeDarkPureSecondaryFixed = new Logger3(R.color.md_theme_dark_pure_secondaryFixed, 1);
      mdThemeDarkPureOnSecondaryFixed = new Logger3(R.color.md_theme_dark_pure_onSecondaryFixed, 1);
      mdThemeDarkPureSecondaryFixedDim = new Logger3(R.color.md_theme_dark_pure_secondaryFixedDim, 1);
      mdThemeDarkPureOnSecondaryFixedVariant = new Logger3(R.color.md_theme_dark_pure_onSecondaryFixedVariant, 1);
      mdThemeDarkPureTertiaryFixed = new Logger3(R.color.md_theme_dark_pure_tertiaryFixed, 1);
      mdThemeDarkPureOnTertiaryFixed = new Logger3(R.color.md_theme_dark_pure_onTertiaryFixed, 1);
      mdThemeDarkPureTertiaryFixedDim = new Logger3(R.color.md_theme_dark_pure_tertiaryFixedDim, 1);
      mdThemeDarkPureOnTertiaryFixedVariant = new Logger3(R.color.md_theme_dark_pure_onTertiaryFixedVariant, 1);
      mdThemeDarkPureSurfaceBright = new Logger3(R.color.md_theme_dark_pure_surfaceBright, 1);
      mdThemeDarkPureSurfaceContainerLowest = new Logger3(R.color.md_theme_dark_pure_surfaceContainerLowest, 1);
      mdThemeDarkPureSurfaceContainerLow = new Logger3(R.color.md_theme_dark_pure_surfaceContainerLow, 1);
      mdThemeDarkPureSurfaceContainer = new Logger3(R.color.md_theme_dark_pure_surfaceContainer, 1);
      mdThemeDarkPureSurfaceContainerHigh = new Logger3(R.color.md_theme_dark_pure_surfaceContainerHigh, 1);
      mdThemeDarkPureSurfaceContainerHighest = new Logger3(R.color.md_theme_dark_pure_surfaceContainerHighest, 1);
      // The DarkBlue mdTheme assignments use md_theme_dark_blue_ names; the 46 lines bring the
      // total to 244.
      mdThemeDarkBluePrimary = new Logger3(R.color.md_theme_dark_blue_primary, 1);
      mdThemeDarkBlueOnPrimary = new Logger3(R.color.md_theme_dark_blue_onPrimary, 1);
      mdThemeDarkBluePrimaryContainer = new Logger3(R.color.md_theme_dark_blue_primaryContainer, 1);
      mdThemeDarkBlueOnPrimaryContainer = new Logger3(R.color.md_theme_dark_blue_onPrimaryContainer, 1);
      mdThemeDarkBlueSecondary = new Logger3(R.color.md_theme_dark_blue_secondary, 1);
      mdThemeDarkBlueOnSecondary = new Logger3(R.color.md_theme_dark_blue_onSecondary, 1);
      mdThemeDarkBlueSecondaryContainer = new Logger3(R.color.md_theme_dark_blue_secondaryContainer, 1);
      mdThemeDarkBlueOnSecondaryContainer = new Logger3(R.color.md_theme_dark_blue_onSecondaryContainer, 1);
      mdThemeDarkBlueTertiary = new Logger3(R.color.md_theme_dark_blue_tertiary, 1);
      mdThemeDarkBlueOnTertiary = new Logger3(R.color.md_theme_dark_blue_onTertiary, 1);
      mdThemeDarkBlueTertiaryContainer = new Logger3(R.color.md_theme_dark_blue_tertiaryContainer, 1);
      mdThemeDarkBlueOnTertiaryContainer = new Logger3(R.color.md_theme_dark_blue_onTertiaryContainer, 1);
      mdThemeDarkBlueError = new Logger3(R.color.md_theme_dark_blue_error, 1);
      mdThemeDarkBlueOnError = new Logger3(R.color.md_theme_dark_blue_onError, 1);
      mdThemeDarkBlueErrorContainer = new Logger3(R.color.md_theme_dark_blue_errorContainer, 1);
      mdThemeDarkBlueOnErrorContainer = new Logger3(R.color.md_theme_dark_blue_onErrorContainer, 1);
      mdThemeDarkBlueBackground = new Logger3(R.color.md_theme_dark_blue_background, 1);
      mdThemeDarkBlueOnBackground = new Logger3(R.color.md_theme_dark_blue_onBackground, 1);
      mdThemeDarkBlueSurface = new Logger3(R.color.md_theme_dark_blue_surface, 1);
      mdThemeDarkBlueOnSurface = new Logger3(R.color.md_theme_dark_blue_onSurface, 1);
      mdThemeDarkBlueSurfaceVariant = new Logger3(R.color.md_theme_dark_blue_surfaceVariant, 1);
      mdThemeDarkBlueOnSurfaceVariant = new Logger3(R.color.md_theme_dark_blue_onSurfaceVariant, 1);
      mdThemeDarkBlueOutline = new Logger3(R.color.md_theme_dark_blue_outline, 1);
      mdThemeDarkBlueOutlineVariant = new Logger3(R.color.md_theme_dark_blue_outlineVariant, 1);
      mdThemeDarkBlueScrim = new Logger3(R.color.md_theme_dark_blue_scrim, 1);
      mdThemeDarkBlueInverseSurface = new Logger3(R.color.md_theme_dark_blue_inverseSurface, 1);
      mdThemeDarkBlueInverseOnSurface = new Logger3(R.color.md_theme_dark_blue_inverseOnSurface, 1);
      mdThemeDarkBlueInversePrimary = new Logger3(R.color.md_theme_dark_blue_inversePrimary, 1);
      mdThemeDarkBluePrimaryFixed = new Logger3(R.color.md_theme_dark_blue_primaryFixed, 1);
      mdThemeDarkBlueOnPrimaryFixed = new Logger3(R.color.md_theme_dark_blue_onPrimaryFixed, 1);
      mdThemeDarkBluePrimaryFixedDim = new Logger3(R.color.md_theme_dark_blue_primaryFixedDim, 1);
      mdThemeDarkBlueOnPrimaryFixedVariant = new Logger3(R.color.md_theme_dark_blue_onPrimaryFixedVariant, 1);
      mdThemeDarkBlueSecondaryFixed = new Logger3(R.color.md_theme_dark_blue_secondaryFixed, 1);
      mdThemeDarkBlueOnSecondaryFixed = new Logger3(R.color.md_theme_dark_blue_onSecondaryFixed, 1);
      mdThemeDarkBlueSecondaryFixedDim = new Logger3(R.color.md_theme_dark_blue_secondaryFixedDim, 1);
      mdThemeDarkBlueOnSecondaryFixedVariant = new Logger3(R.color.md_theme_dark_blue_onSecondaryFixedVariant, 1);
      mdThemeDarkBlueTertiaryFixed = new Logger3(R.color.md_theme_dark_blue_tertiaryFixed, 1);
      mdThemeDarkBlueOnTertiaryFixed = new Logger3(R.color.md_theme_dark_blue_onTertiaryFixed, 1);
      mdThemeDarkBlueTertiaryFixedDim = new Logger3(R.color.md_theme_dark_blue_tertiaryFixedDim, 1);
      mdThemeDarkBlueOnTertiaryFixedVariant = new Logger3(R.color.md_theme_dark_blue_onTertiaryFixedVariant, 1);
      mdThemeDarkBlueSurfaceBright = new Logger3(R.color.md_theme_dark_blue_surfaceBright, 1);
      mdThemeDarkBlueSurfaceContainerLowest = new Logger3(R.color.md_theme_dark_blue_surfaceContainerLowest, 1);
      mdThemeDarkBlueSurfaceContainerLow = new Logger3(R.color.md_theme_dark_blue_surfaceContainerLow, 1);
      mdThemeDarkBlueSurfaceContainer = new Logger3(R.color.md_theme_dark_blue_surfaceContainer, 1);
      mdThemeDarkBlueSurfaceContainerHigh = new Logger3(R.color.md_theme_dark_blue_surfaceContainerHigh, 1);
      // Final assignment. Once the block completes, class initialization finishes. Under Java's
      // class initialization lock, threads that raced on first access waited until this point, and
      // every thread then sees all 244 fields assigned.
      mdThemeDarkBlueSurfaceContainerHighest = new Logger3(R.color.md_theme_dark_blue_surfaceContainerHighest, 1);
   }
}
