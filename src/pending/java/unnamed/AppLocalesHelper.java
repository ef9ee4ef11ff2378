/*
 * Static helpers that move an app locale list between Configuration objects, the process default
 * and the nz1 wrapper, always going through a language-tag string.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class AppLocalesHelper {

    /**
     * destConfig is written only when the two locale lists differ; both the list and the legacy
     * single locale field are copied from compareConfig.
     */
    public static void copyLocalesIfChanged(Configuration srcConfig, Configuration compareConfig, Configuration destConfig) {
        LocaleList srcLocales = srcConfig.getLocales();
        LocaleList compareLocales = compareConfig.getLocales();
        if (!srcLocales.equals(compareLocales)) {
            destConfig.setLocales(compareLocales);
            destConfig.locale = compareConfig.locale;
        }
    }

    public static nz1 getAppLocales(Configuration configuration) {
        // Serializes the configuration's locales to a comma-separated tag string and builds the
        // nz1 from that text.
        return nz1.a(configuration.getLocales().toLanguageTags());
    }

    public static void setAppDefaultLocales(nz1 locales) {
        // Turns the wrapper back into tags and replaces the process-wide default LocaleList, so it
        // affects every later locale lookup in the process.
        LocaleList.setDefault(LocaleList.forLanguageTags(locales.a.a.toLanguageTags()));
    }

    public static void setConfigurationLocales(Configuration configuration, nz1 locales) {
        configuration.setLocales(LocaleList.forLanguageTags(locales.a.a.toLanguageTags()));
    }
}
