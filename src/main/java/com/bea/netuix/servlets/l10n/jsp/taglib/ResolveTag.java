/*
 * Tag that resolves its page attribute to a localised path, then either stores it as a page-scope
 * attribute named by id or prints it to the page output, never evaluating its body.
 */
package com.bea.netuix.servlets.l10n.jsp.taglib;

import javax.servlet.jsp.JspException;

/**
 * Provides support for localisation behavior.
 *
 */

public class ResolveTag extends L10nTagSupport {

    public int doStartTag()
        throws javax.servlet.jsp.JspException {

        String l10nPath = resolve(getPage());
        if (id != null) {
            pageContext.setAttribute(id, l10nPath);
        } else {
            try {
                pageContext.getOut().print(l10nPath);
            } catch (java.io.IOException ioe) {
                throw new JspException(ioe);
            }
        }

        return SKIP_BODY;
    }
}
