/*
 * Two license levels, with STANDARD at ordinal 0 and PROFESSIONAL at 1.
 */
package app.di;

public enum LicenseTier {
    STANDARD,
    PROFESSIONAL
}
