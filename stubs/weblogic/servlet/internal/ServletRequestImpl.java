package weblogic.servlet.internal;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * Stand-in for the application server's own request class, with the members that
 * L10nTagSupport calls.
 */
public class ServletRequestImpl extends HttpServletRequestWrapper {

    public ServletRequestImpl(HttpServletRequest request) {
        super(request);
    }

    public static String getResolvedURI(ServletRequestImpl request) {
        return request.getRequestURI();
    }

    public static String getResolvedContextPath(ServletRequestImpl request) {
        return request.getContextPath();
    }
}
