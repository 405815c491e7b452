/*
 * Declares to the JSP container a String scripting variable named by the tag's id, new and visible
 * from the start of the tag; with no id, no variable is declared.
 */
package com.bea.netuix.servlets.l10n.jsp.taglib;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

public class ResolveTagExtraInfo extends TagExtraInfo {
    
    public VariableInfo[] getVariableInfo ( TagData data )
    {
      String id = data.getId();
      if (id == null) return null;
    
      return new VariableInfo[]{
               new VariableInfo ( id, "java.lang.String",
                                  true, VariableInfo.AT_BEGIN )
             };
    }         
}
