/*
 * Base tag that turns a page path into a localised one: resolve first makes a relative path
 * absolute within the web application, then asks L10nResourceManager for a localised version. It
 * uses a locale built from the language, country and variant attributes, or the current request
 * when none was set. The locale setters and release share the isLocaleSet flag that picks between
 * the two.
 */
package com.bea.netuix.servlets.l10n.jsp.taglib;

import com.bea.netuix.servlets.l10n.L10nResourceManager;

/**
 * Provides support for localisation behavior.
 *
 */

public abstract class L10nTagSupport
    extends javax.servlet.jsp.tagext.TagSupport {

    private String page;

    private String language;
    private String country;
    private String variant;

    // Flag indicating whether locale was set using language, country, and/or
    // variant (rather than using the requests's Locale)
    private boolean isLocaleSet;

    public L10nTagSupport() {
        language = "";
        country = "";
        variant = "";
        isLocaleSet = false;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPage() {
        return page;
    }

    public void setLanguage(String language) {
        this.language = language;
        // Calling any locale setter, even with an empty string, switches resolve to the explicit
        // locale; unset parts stay empty strings.
        isLocaleSet = true;
    }

    public String getLanguage() {
        return language;
    }

    public void setCountry(String country) {
        this.country = country;
        isLocaleSet = true;
    }

    public String getCountry() {
        return country;
    }

    public void setVariant(String variant) {
        this.variant = variant;
        isLocaleSet = true;
    }

    public String getVariant() {
        return variant;
    }

    /**
     * Clears only the locale state, so a reused tag instance falls back to the request's locale
     * unless the attributes are set again.
     */
    public void release() {
        language = "";
        country = "";
        variant = "";
        isLocaleSet = false;
    }

    protected String resolve(String url)
        throws javax.servlet.jsp.JspException {

        url = resolveRelativePath(url);

        if (isLocaleSet) {
            // The manager takes an Enumeration of candidate locales; here it holds just the one
            // built from the attributes.
            java.util.Vector locales = new java.util.Vector();
            locales.add(new java.util.Locale(language, country, variant));
            url = L10nResourceManager.getInstance(pageContext.getServletContext())
                .resolve(url, locales.elements());
        }
        else {
            url = L10nResourceManager.getInstance(pageContext.getServletContext())
                .resolve(url, pageContext.getRequest());
        }

        return url;
    }

    private String resolveRelativePath(String url) {
        // Paths starting with '/' are returned as they are; the url must be non-empty for charAt
        // to succeed.
        if (url.charAt(0) != '/') {
            // During an include this attribute holds the included resource's URI, so relative
            // paths resolve against that page rather than the outer request.
            String orig = (String)
                pageContext.getRequest().getAttribute(
                    "javax.servlet.include.request_uri"
                );
            if (orig == null)
                orig =
                    weblogic.servlet.internal.ServletRequestImpl.
                        getResolvedURI(
                            (weblogic.servlet.internal.ServletRequestImpl)
                            pageContext.getRequest()
                        );
            int index = orig.lastIndexOf('/');
            if (index == -1)
                url = '/' + url;
            else {
                // Example: orig '/ctx/dir/page.jsp' and url 'img.gif' give index 8, which is not
                // the last character, so url becomes '/ctx/dir/img.gif'.
                if (index == orig.length()-1)
                    url = orig + url;
                else
                    url = orig.substring(0, index+1) + url;
            }
            // strip context first
            String contextPath =
                weblogic.servlet.internal.ServletRequestImpl.
                    getResolvedContextPath(
                        (weblogic.servlet.internal.ServletRequestImpl)
                            pageContext.getRequest()
                    );
            // Continuing the example with context path '/ctx', the first four characters are cut
            // and '/ctx/dir/img.gif' becomes '/dir/img.gif'.
            if (!contextPath.equals("/"))
                url = url.substring(contextPath.length());

            url = weblogic.utils.io.FilenameEncoder
                .resolveRelativeURIPath(url);
        }
        return url;
    }
}
