package app.names;

/**
 * The binding of the settings layout's included header (SettingsBinding.headerItem). The settings
 * screen reads none of its views, so it holds nothing.
 */
public final class NameSelector {
}
