/*
 * Runs ResolveTag once outside a server. The arguments give the web root folder, the context path,
 * the request URI and the Accept-Language value, followed by name=value tag attributes. Spring
 * mocks build the page context, and each attribute becomes a setter call on the tag. After
 * doStartTag, the tag's output and any scripting variables it declares are printed.
 */
package com.bea.netuix.servlets.l10n.jsp.taglib;

import java.beans.Statement;
import java.util.Hashtable;
import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.VariableInfo;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;
import weblogic.servlet.internal.ServletRequestImpl;

/**
 * Runs the resolve tag with Spring's mocks in the JSP container's place (see the README).
 */
public class ResolveExample {

    static MockPageContext pageContext(String folder, String contextPath, String uri,
            String languages) {
        MockHttpServletRequest request = new MockHttpServletRequest("GET", uri);
        request.setContextPath(contextPath);
        request.addHeader("Accept-Language", languages);
        // Web root files are read from the given folder on disk, and the mock request is wrapped
        // in ServletRequestImpl before it reaches the page context.
        return new MockPageContext(new MockServletContext(folder, new FileSystemResourceLoader()),
            new ServletRequestImpl(request));
    }

    public static void main(String[] args) throws Exception {
        MockPageContext pageContext = pageContext(args[0], args[1], args[2], args[3]);
        ResolveTag tag = new ResolveTag();
        tag.setPageContext(pageContext);
        Hashtable attributes = new Hashtable();
        for (int i = 4; i < args.length; i++) {
            // The limit of 2 keeps any later '=' inside the value. For example, "id=logo" becomes
            // setId("logo") through reflection, and the same pair goes into attributes so
            // ResolveTagExtraInfo sees what the tag was given.
            String[] pair = args[i].split("=", 2);
            new Statement(tag, "set" + Character.toUpperCase(pair[0].charAt(0))
                + pair[0].substring(1), new Object[] {pair[1]}).execute();
            attributes.put(pair[0], pair[1]);
        }
        tag.doStartTag();
        String written = pageContext.getContentAsString();
        if (!written.isEmpty())
            System.out.println(written);
        VariableInfo[] variables =
            new ResolveTagExtraInfo().getVariableInfo(new TagData(attributes));
        // getVariableInfo returns null when no id attribute was passed, which is why the loop
        // checks for null.
        for (int i = 0; variables != null && i < variables.length; i++)
            System.out.println(variables[i].getVarName() + " = "
                + pageContext.getAttribute(variables[i].getVarName()));
    }
}
