package com.bea.netuix.servlets.l10n;

import java.util.Locale;
import java.util.ResourceBundle;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

/**
 * Finds the localized version of a web application's resource.
 */
public class L10nResourceManager {

    /**
     * Only candidate lists and bundle names are taken from this control, so its fallback setting
     * plays no part.
     */
    private static final ResourceBundle.Control CONTROL =
        ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT);

    private final ServletContext context;

    private L10nResourceManager(ServletContext context) {
        this.context = context;
    }

    /**
     * One manager per web application, kept as a servlet context attribute.
     */
    public static synchronized L10nResourceManager getInstance(ServletContext context) {
        // Synchronized so that two first calls cannot each store their own manager.
        String name = L10nResourceManager.class.getName();
        if (context.getAttribute(name) == null)
            context.setAttribute(name, new L10nResourceManager(context));
        return (L10nResourceManager) context.getAttribute(name);
    }

    public String resolve(String url, ServletRequest request) {
        return resolve(url, request.getLocales());
    }

    /**
     * Gives the first name that ResourceBundle would try which the context holds, locale by
     * locale: /img/logo_fr_CA.gif, then /img/logo_fr.gif; else url itself.
     */
    public String resolve(String url, java.util.Enumeration locales) {
        int dot = url.lastIndexOf('.');
        // A dot in a folder name is not an extension: /a.b/x keeps base /a.b/x and an empty
        // extension.
        if (dot < url.lastIndexOf('/'))
            dot = url.length();
        String base = url.substring(0, dot), extension = url.substring(dot);
        try {
            while (locales.hasMoreElements()) {
                Locale locale = (Locale) locales.nextElement();
                for (Locale candidate : CONTROL.getCandidateLocales(base, locale)) {
                    String name = CONTROL.toBundleName(base, candidate) + extension;
                    // ROOT names url itself, so it is skipped here so that later locales are still
                    // tried; ja,fr still finds the fr file.
                    if (!candidate.equals(Locale.ROOT) && context.getResource(name) != null)
                        return name;
                }
            }
        } catch (java.net.MalformedURLException e) {
            throw new IllegalArgumentException(url, e);
        }
        return url;
    }
}
