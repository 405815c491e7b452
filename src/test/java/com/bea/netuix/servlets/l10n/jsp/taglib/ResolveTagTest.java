/*
 * Checks ResolveTag against files under src/test/resources/web for a request to /ctx/a/page.jsp.
 * Each run builds a fresh page context from the given Accept-Language value. The tag and include
 * fields carry over between runs within one test, so attributes and an include URI set before one
 * run still apply to the next.
 */
package com.bea.netuix.servlets.l10n.jsp.taglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Hashtable;
import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.VariableInfo;
import org.junit.Test;
import org.springframework.mock.web.MockPageContext;

public class ResolveTagTest {

    /**
     * This one instance is reused across run calls, so setter values persist until release()
     * clears them.
     */
    private final ResolveTag tag = new ResolveTag();

    private MockPageContext pageContext;
    private String include;

    private String run(String languages, String page) throws Exception {
        pageContext = ResolveExample.pageContext("src/test/resources/web", "/ctx",
            "/ctx/a/page.jsp", languages);
        // With include set, a relative page is resolved against that included page; left null, it
        // is resolved against the request URI.
        pageContext.getRequest().setAttribute("javax.servlet.include.request_uri", include);
        tag.setPageContext(pageContext);
        tag.setPage(page);
        assertEquals(ResolveTag.SKIP_BODY, tag.doStartTag());
        return pageContext.getContentAsString();
    }

    @Test
    public void printsLocalizedPathForRequestLocales() throws Exception {
        assertEquals("/img/logo_fr_CA.gif", run("fr-CA", "/img/logo.gif"));
        // For fr-BE there is no fr_BE file, so the next candidate, fr, is used. With "ja,fr", the
        // ja locale finds nothing and the second locale is tried.
        assertEquals("/img/logo_fr.gif", run("fr-BE", "/img/logo.gif"));
        assertEquals("/img/logo_fr.gif", run("ja,fr", "/img/logo.gif"));
        assertEquals("/img/logo.gif", run("ja", "/img/logo.gif"));
        // The only dot comes before the last slash, so the extension is empty and the locale
        // suffix goes at the end.
        assertEquals("/a.b/x_fr", run("fr", "/a.b/x"));
    }

    @Test
    public void localeAttributesReplaceRequestLocalesUntilRelease() throws Exception {
        tag.setLanguage("de");
        assertEquals("/img/logo_de.gif", run("fr", "/img/logo.gif"));
        tag.setLanguage("it");
        // With a language set, the request locales are not consulted. No Italian file exists, so
        // the path comes back unchanged instead of falling back to fr.
        assertEquals("/img/logo.gif", run("fr", "/img/logo.gif"));
        tag.release();
        assertEquals("/img/logo_fr.gif", run("fr", "/img/logo.gif"));
    }

    @Test
    public void idKeepsResultAsPageAttributeAndDeclaresStringVariable() throws Exception {
        tag.setId("logo");
        // With id set, the tag writes nothing and keeps the result as a page attribute instead.
        assertEquals("", run("fr", "/img/logo.gif"));
        assertEquals("/img/logo_fr.gif", pageContext.getAttribute("logo"));
        Hashtable attributes = new Hashtable();
        assertNull(new ResolveTagExtraInfo().getVariableInfo(new TagData(attributes)));
        attributes.put("id", "logo");
        VariableInfo[] info = new ResolveTagExtraInfo().getVariableInfo(new TagData(attributes));
        assertEquals("1 logo java.lang.String " + VariableInfo.AT_BEGIN, info.length + " "
            + info[0].getVarName() + " " + info[0].getClassName() + " " + info[0].getScope());
    }

    @Test
    public void relativePageIsRebasedOnCurrentOrIncludedPage() throws Exception {
        // ../img/logo.gif against /a/page.jsp normalizes to /img/logo.gif.
        assertEquals("/img/logo_fr.gif", run("fr", "../img/logo.gif"));
        include = "/ctx/img/part.jsp";
        assertEquals("/img/logo_fr.gif", run("fr", "logo.gif"));
    }
}
