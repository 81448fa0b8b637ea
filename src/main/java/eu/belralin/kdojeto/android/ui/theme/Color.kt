/*
 * Holds fixed ARGB colour constants for each role of a light scheme and a dark scheme, all fully
 * opaque because each literal starts with 0xFF. In both schemes the secondary roles alias primary
 * and the tertiary roles alias secondary, so editing a primary value changes all three roles at
 * once.
 */
package eu.belralin.kdojeto.android.ui.theme

import androidx.compose.ui.graphics.Color

val PrimaryLight            = Color(0xFF1F394F)
val OnPrimaryLight          = Color(0xFFFFFFFF)
val PrimaryContainerLight   = Color(0xFFD7E3FF)
val OnPrimaryContainerLight = Color(0xFF001B3F)

// Secondary and tertiary roles reuse the primary palette
val SecondaryLight            = PrimaryLight
val OnSecondaryLight          = OnPrimaryLight
val SecondaryContainerLight   = PrimaryContainerLight
val OnSecondaryContainerLight = OnPrimaryContainerLight

/**
 * Tertiary points at secondary rather than at primary directly, so redirecting secondary also
 * moves tertiary.
 */
val TertiaryLight            = SecondaryLight
val OnTertiaryLight          = OnSecondaryLight
val TertiaryContainerLight   = SecondaryContainerLight
val OnTertiaryContainerLight = OnSecondaryContainerLight

val ErrorLight            = Color(0xFFEA4335)
val OnErrorLight          = Color(0xFFFFFFFF)
val ErrorContainerLight   = Color(0xFFFFDAD6)
val OnErrorContainerLight = Color(0xFF410002)

/**
 * Background is light grey while surface is white, so the two are distinct in the light scheme.
 */
val BackgroundLight        = Color(0xFFF0F0F0)
val OnBackgroundLight      = Color(0xFF191C1E)
val SurfaceLight           = Color(0xFFFFFFFF)
val OnSurfaceLight         = Color(0xFF191C1E)
val SurfaceVariantLight    = Color(0xFFDFE1E5)
val OnSurfaceVariantLight  = Color(0xFF43474E)
val OutlineLight           = Color(0xFF73777F)

val PrimaryDark            = Color(0xFFA4C9FE)
val OnPrimaryDark          = Color(0xFF003061)
val PrimaryContainerDark   = Color(0xFF004787)
/**
 * This has the same value as PrimaryContainerLight, 0xFFD7E3FF, but is declared separately, so
 * editing one does not change the other.
 */
val OnPrimaryContainerDark = Color(0xFFD7E3FF)

val SecondaryDark            = PrimaryDark
val OnSecondaryDark          = OnPrimaryDark
val SecondaryContainerDark   = PrimaryContainerDark
val OnSecondaryContainerDark = OnPrimaryContainerDark

val TertiaryDark            = SecondaryDark
val OnTertiaryDark          = OnSecondaryDark
val TertiaryContainerDark   = SecondaryContainerDark
val OnTertiaryContainerDark = OnSecondaryContainerDark

val ErrorDark            = Color(0xFFF28B82)
val OnErrorDark          = Color(0xFF601410)
val ErrorContainerDark   = Color(0xFF8C1D18)
val OnErrorContainerDark = Color(0xFFF9DEDC)

/**
 * Unlike the light scheme, background and surface share one value here.
 */
val BackgroundDark        = Color(0xFF1A1C1E)
val OnBackgroundDark      = Color(0xFFE2E2E6)
val SurfaceDark           = Color(0xFF1A1C1E)
val OnSurfaceDark         = Color(0xFFE2E2E6)
val SurfaceVariantDark    = Color(0xFF43474E)
val OnSurfaceVariantDark  = Color(0xFFC3C7CF)
val OutlineDark           = Color(0xFF8D9199)
